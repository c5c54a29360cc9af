package com.quasanex.app.huov7.vip.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainWebActivity;

/**
 * The VIP purchase page, shown in a WebView under the title bar.
 */
public class VipBuyWebActivity extends PlainWebActivity {

    public static void start(Context context, String title, String url) {
        context.startActivity(newIntent(context, VipBuyWebActivity.class, title, url));
    }
}
