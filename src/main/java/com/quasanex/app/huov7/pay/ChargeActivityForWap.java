package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PlainWebActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A wap pay page in a WebView. The page gets the user's token and, when given, the goods id and
 * the pending order's id as its query. The pay pages end on the result page (account/payResult);
 * when it has loaded, a PayResultEvent is posted.
 */
public class ChargeActivityForWap extends PlainWebActivity {

    public static void start(Context context, String url, String title, Integer id) {
        start(context, url, title, id, null);
    }

    public static void start(Context context, String url, String title, Integer id, String orderId) {
        HttpParams httpParams = AppApi.getCommonHttpParams(url);
        if (id != null) {
            httpParams.put("id", id);
        }
        if (orderId != null) {
            httpParams.put("order_id", orderId);
        }
        String query = httpParams.getUrlParams();
        if (query.length() > 0) {
            url = url + "?" + query;
        }
        context.startActivity(newIntent(context, ChargeActivityForWap.class, title, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WebView) findViewById(R.id.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.contains("account/payResult")) {
                    EventBus.getDefault().post(new PayResultEvent());
                }
            }
        });
    }
}
