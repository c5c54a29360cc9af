package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * One feedback's detail; plain for now: the title bar with a back button.
 */
public class FeedbackDetailActivity extends PlainActivity {

    public static void start(Context context, int feedbackId) {
        context.startActivity(newIntent(context, FeedbackDetailActivity.class, "反馈详情"));
    }
}
