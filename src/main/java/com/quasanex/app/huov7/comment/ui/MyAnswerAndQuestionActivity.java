package com.quasanex.app.huov7.comment.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The user's questions and answers; plain for now: the title bar with a back button.
 */
public class MyAnswerAndQuestionActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, MyAnswerAndQuestionActivity.class, "我的问答"));
    }
}
