package com.quasanex.app.huov7.task.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The task hall; plain for now: the title bar with a back button.
 */
public class TaskHallMainActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, TaskHallMainActivity.class, "任务大厅"));
    }
}
