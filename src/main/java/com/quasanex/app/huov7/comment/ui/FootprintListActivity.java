package com.quasanex.app.huov7.comment.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The games the user has looked at; plain for now: the title bar with a back button.
 */
public class FootprintListActivity extends PlainActivity {

    public static void start(Context context, boolean isVip) {
        context.startActivity(newIntent(context, FootprintListActivity.class, "我的足迹"));
    }
}
