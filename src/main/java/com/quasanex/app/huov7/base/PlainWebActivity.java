/*
 * Adds a WebView below PlainActivity's title bar, with JavaScript on, loading the URL extra the
 * screen's intent carries.
 */
package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasanex.app.huov7.R;

/**
 * Base of the web screens: the plain title bar over a WebView that loads the URL the screen was
 * started with.
 */
public class PlainWebActivity extends PlainActivity {
    protected static final String EXTRA_URL = "url";

    protected static Intent newIntent(Context context, Class<? extends Activity> screen, String title, String url) {
        // Reuses PlainActivity's builder, so the title extra and the NEW_TASK rule for
        // non-Activity contexts apply here too.
        Intent intent = newIntent(context, screen, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view exists because getLayoutId below makes super.onCreate set activity_plain_web.
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_web;
    }
}
