package com.quasanex.app.huov7.comment.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Writing a comment on a game; plain for now: the title bar with a back button.
 */
public class CommentOnActivity extends PlainActivity {

    public static void start(Context context, String gameId, String gameName) {
        context.startActivity(newIntent(context, CommentOnActivity.class, "写点评"));
    }
}
