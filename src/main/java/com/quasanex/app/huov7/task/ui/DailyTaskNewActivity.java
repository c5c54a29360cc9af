package com.quasanex.app.huov7.task.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The daily tasks; plain for now: the title bar with a back button.
 */
public class DailyTaskNewActivity extends PlainActivity {

    public static void start(Context context, boolean flag) {
        context.startActivity(newIntent(context, DailyTaskNewActivity.class, "每日任务"));
    }
}
