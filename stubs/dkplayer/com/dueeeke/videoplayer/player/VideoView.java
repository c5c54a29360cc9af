// Stand-in for DKPlayer (com.dueeeke.videoplayer): the video view. A player is a renderer, so this
// one keeps the player's state (url, playing or paused, position, mute) and plays nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    protected String mUrl;
    private PlayerFactory playerFactory;
    private BaseVideoController controller;
    private boolean started;
    private boolean playing;
    private boolean mute;
    private long position;
    private long skipPosition;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            controller.setVideoView(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPlayerFactory(PlayerFactory factory) {
        playerFactory = factory;
    }

    /** The position (ms) the next start() begins at. */
    public void skipPositionWhenPlay(int position) {
        skipPosition = position;
    }

    public void start() {
        started = true;
        playing = true;
        position = skipPosition;
        skipPosition = 0;
    }

    public void pause() {
        playing = false;
    }

    /** Plays on after pause(); does nothing before start() or after release(). */
    public void resume() {
        if (started) {
            playing = true;
        }
    }

    public void release() {
        started = false;
        playing = false;
        position = 0;
    }

    public void seekTo(long pos) {
        position = pos;
    }

    public void setMute(boolean isMute) {
        mute = isMute;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Fullscreen is never entered here. */
    public boolean isFullScreen() {
        return false;
    }

    public long getCurrentPosition() {
        return position;
    }
}
