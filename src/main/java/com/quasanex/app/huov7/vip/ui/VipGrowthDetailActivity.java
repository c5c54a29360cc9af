package com.quasanex.app.huov7.vip.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The VIP growth value details; plain for now: the title bar with a back button.
 */
public class VipGrowthDetailActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, VipGrowthDetailActivity.class, "成长值明细"));
    }
}
