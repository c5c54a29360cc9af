package com.quasanex.app.huov7.snatchtreasure.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainWebActivity;

/**
 * A rule page, shown in a WebView under the title bar.
 */
public class SnatchTreasureRuleActivity extends PlainWebActivity {

    public static void start(Context context, String title, String url) {
        context.startActivity(newIntent(context, SnatchTreasureRuleActivity.class, title, url));
    }
}
