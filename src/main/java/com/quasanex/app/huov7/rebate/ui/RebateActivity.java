package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Rebate applications; plain for now: the title bar with a back button.
 */
public class RebateActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, RebateActivity.class, "返利申请"));
    }
}
