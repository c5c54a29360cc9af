package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The user's messages; plain for now: the title bar with a back button.
 */
public class MessageNewActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, MessageNewActivity.class, "消息中心"));
    }
}
