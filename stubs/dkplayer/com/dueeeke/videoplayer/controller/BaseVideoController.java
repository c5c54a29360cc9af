// Stand-in for DKPlayer (com.dueeeke.videoplayer): the view laid over a video view that holds its controls.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

public class BaseVideoController extends FrameLayout {
    protected VideoView videoView;

    public BaseVideoController(Context context) {
        super(context);
    }

    /** Called by VideoView.setVideoController. */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }
}
