package com.quasanex.app.huov7.vip.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainWebActivity;

/**
 * The VIP level notes page, shown in a WebView under the title bar.
 */
public class VipLevelDetailWebActivity extends PlainWebActivity {

    public static void start(Context context, String url) {
        context.startActivity(newIntent(context, VipLevelDetailWebActivity.class, "等级说明", url));
    }
}
