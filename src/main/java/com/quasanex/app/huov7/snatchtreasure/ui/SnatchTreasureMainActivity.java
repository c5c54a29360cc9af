package com.quasanex.app.huov7.snatchtreasure.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The snatch-treasure draw; plain for now: the title bar with a back button.
 */
public class SnatchTreasureMainActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, SnatchTreasureMainActivity.class, "夺宝"));
    }
}
