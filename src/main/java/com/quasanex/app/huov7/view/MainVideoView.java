package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The video view of the home lists: one shared instance (GlobalVideoViewInstance) is moved from
 * row to row.
 */
public class MainVideoView extends VideoView {
    /** true: the video is scaled to fill the view. */
    private boolean changeScale;

    public MainVideoView(Context context) {
        super(context);
    }

    public MainVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCurUrl() {
        return mUrl;
    }

    public void setChangeScale(boolean changeScale) {
        this.changeScale = changeScale;
    }
}
