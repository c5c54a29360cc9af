package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainWebActivity;

/**
 * The customer-service page, shown in a WebView under the title bar.
 */
public class CustomerServiceWebActivity extends PlainWebActivity {

    public static void start(Context context, String url) {
        context.startActivity(newIntent(context, CustomerServiceWebActivity.class, "联系客服", url));
    }
}
