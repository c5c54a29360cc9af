package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Game comments; plain for now: the title bar with a back button.
 */
public class CommentFragmentActivity extends PlainActivity {

    public static void start(Context context, int type, String gameId) {
        start(context, type, gameId, 0);
    }

    public static void start(Context context, int type, String gameId, int tab) {
        context.startActivity(newIntent(context, CommentFragmentActivity.class, "游戏点评"));
    }
}
