package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Settings; plain for now: the title bar with a back button.
 */
public class SettingActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, SettingActivity.class, "设置"));
    }
}
