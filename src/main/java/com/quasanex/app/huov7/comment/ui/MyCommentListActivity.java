package com.quasanex.app.huov7.comment.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The user's comments; plain for now: the title bar with a back button.
 */
public class MyCommentListActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, MyCommentListActivity.class, "我的点评"));
    }
}
