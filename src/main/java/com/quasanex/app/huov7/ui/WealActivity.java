package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainWebActivity;

/**
 * The welfare page, shown in a WebView under the title bar.
 */
public class WealActivity extends PlainWebActivity {

    public static void start(Context context, String url) {
        context.startActivity(newIntent(context, WealActivity.class, "福利", url));
    }
}
