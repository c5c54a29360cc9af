/*
 * Lays a click layer and two sound buttons over the home video player. A tap anywhere on the layer
 * goes to the optional video click listener. Both buttons share one handler that reads the mute
 * state from the top button, flips it, and writes it to the global SdkConstant flag, to the player
 * if one is set, and to both buttons, so top and bottom stay in step.
 */
package com.quasanex.app.huov7.video.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * Controls over the home video: a tap on the video reports a click, and two sound buttons (top
 * and bottom corner) switch mute for the player and for the app (SdkConstant.isMute). A selected
 * sound button means muted.
 */
public class MainVideoController extends BaseVideoController {
    /**
     * Its selected flag is the mute state every sound click reads, whichever button was pressed.
     */
    private final ImageView soundControl;
    private final ImageView soundBottomControl;
    private OnVideoClickListener onVideoClickListener;

    public MainVideoController(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoClickListener != null) {
                    onVideoClickListener.onVideoClick();
                }
            }
        });
        // Both fields are set here, before any click can reach the shared handler that uses them.
        soundControl = addSoundButton(Gravity.TOP | Gravity.END);
        soundBottomControl = addSoundButton(Gravity.BOTTOM | Gravity.END);
    }

    private ImageView addSoundButton(int gravity) {
        StateListDrawable icon = new StateListDrawable();
        // StateListDrawable takes the first matching entry, so the selected (muted) icon goes
        // first and the empty set, which matches any state, goes last.
        icon.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(android.R.drawable.ic_lock_silent_mode));
        icon.addState(new int[0], getResources().getDrawable(android.R.drawable.ic_lock_silent_mode_off));
        ImageView button = new ImageView(getContext());
        button.setImageDrawable(icon);
        int size = BaseAppUtil.dip2px(getContext(), 36);
        addView(button, new LayoutParams(size, size, gravity));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a top button that is unselected (sound on) gives mute = true.
                boolean mute = !soundControl.isSelected();
                SdkConstant.isMute = mute;
                if (videoView != null) {
                    videoView.setMute(mute);
                }
                soundControl.setSelected(mute);
                soundBottomControl.setSelected(mute);
            }
        });
        return button;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public View getSoundControl() {
        return soundControl;
    }

    public View getSoundBottomControl() {
        return soundBottomControl;
    }

    public interface OnVideoClickListener {
        void onVideoClick();
    }
}
