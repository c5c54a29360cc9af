package com.quasanex.app.huov7.vip.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The VIP purchase records; plain for now: the title bar with a back button.
 */
public class VipBuyRecordActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, VipBuyRecordActivity.class, "购买记录"));
    }
}
