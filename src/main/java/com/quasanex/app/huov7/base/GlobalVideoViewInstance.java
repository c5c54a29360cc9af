package com.quasanex.app.huov7.base;

import android.content.Context;

import com.quasanex.app.huov7.view.MainVideoView;

/**
 * The one video view the home lists share. It is made on the application context, so it can be
 * moved between screens.
 */
public class GlobalVideoViewInstance {
    private static MainVideoView videoView;

    public static MainVideoView getVideoViewInstance(Context context) {
        if (videoView == null) {
            videoView = new MainVideoView(context.getApplicationContext());
        }
        return videoView;
    }
}
