/*
 * Passes GET and POST requests straight to RxVolley unchanged, so the callback gets RxVolley's own
 * results.
 */
package com.quasanex.app.huov7.util;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

public class RxVolleyUtil {

    public static void get(String url, HttpParams params, HttpCallback callback) {
        RxVolley.get(url, params, callback);
    }

    public static void post(String url, HttpParams params, HttpCallback callback) {
        RxVolley.post(url, params, callback);
    }
}
