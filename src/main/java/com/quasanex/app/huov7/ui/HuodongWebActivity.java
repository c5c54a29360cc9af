package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.text.TextUtils;

import com.quasanex.app.huov7.base.PlainWebActivity;

/**
 * An activity page in a WebView. A raw URL is loaded as given; any other URL gets the encoded
 * params as its query.
 */
public class HuodongWebActivity extends PlainWebActivity {

    public static void start(Context context, boolean loginRequire, boolean isRawUrl, String url, String urlParams, String id) {
        start(context, loginRequire, isRawUrl, url, urlParams, id, "活动");
    }

    public static void start(Context context, boolean loginRequire, boolean isRawUrl, String url, String urlParams, String id, String title) {
        if (!isRawUrl && !TextUtils.isEmpty(urlParams)) {
            url = url + "?" + urlParams;
        }
        context.startActivity(newIntent(context, HuodongWebActivity.class, title, url));
    }
}
