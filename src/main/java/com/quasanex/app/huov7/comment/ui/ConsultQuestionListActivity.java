package com.quasanex.app.huov7.comment.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The questions asked about a game; plain for now: the title bar with a back button.
 */
public class ConsultQuestionListActivity extends PlainActivity {

    public static void start(Context context, String gameId) {
        context.startActivity(newIntent(context, ConsultQuestionListActivity.class, "游戏问答"));
    }
}
