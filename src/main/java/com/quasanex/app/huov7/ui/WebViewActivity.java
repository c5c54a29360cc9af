package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainWebActivity;

/**
 * A page (such as a news item's detail) in a WebView under the given title.
 */
public class WebViewActivity extends PlainWebActivity {

    public static void start(Context context, String title, String url, String gameId, String type) {
        context.startActivity(newIntent(context, WebViewActivity.class, title, url));
    }
}
