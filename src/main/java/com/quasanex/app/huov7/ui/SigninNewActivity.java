package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Daily sign-in; plain for now: the title bar with a back button.
 */
public class SigninNewActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, SigninNewActivity.class, "每日签到"));
    }
}
