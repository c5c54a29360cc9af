// Stand-in for the RxVolley library: real HTTP with HttpURLConnection on a background thread, callbacks on the main thread.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RxVolley {

    public static void post(String url, HttpParams params, HttpCallback callback) {
        send("POST", url, params, callback);
    }

    public static void get(String url, HttpParams params, HttpCallback callback) {
        send("GET", url, params, callback);
    }

    private static void send(final String method, final String url, final HttpParams params, final HttpCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (callback != null) {
            callback.onPreStart();
        }
        // Each request gets its own new daemon thread instead of the Volley request queue the
        // library sends through, so nothing here is queued, cached or retried.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String body = null;
                String error = null;
                try {
                    HttpURLConnection connection = open(method, url, params);
                    try {
                        code = connection.getResponseCode();
                        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                        body = in == null ? "" : readAll(in);
                    } finally {
                        connection.disconnect();
                    }
                    if (code < 200 || code >= 300) {
                        error = body.length() > 0 ? body : "HTTP " + code;
                    }
                } catch (IOException e) {
                    error = e.toString();
                }
                final int resultCode = code;
                final String resultBody = body;
                final String resultError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (resultError == null) {
                            callback.onSuccess(resultBody);
                        } else {
                            callback.onFailure(resultCode, resultError);
                        }
                        callback.onFinish();
                    }
                });
            }
        }, "RxVolley " + method);
        thread.setDaemon(true);
        thread.start();
    }

    private static HttpURLConnection open(String method, String url, HttpParams params) throws IOException {
        String target = url;
        if ("GET".equals(method) && params != null) {
            String query = params.getUrlParams();
            if (query.length() > 0) {
                target = url + (url.contains("?") ? "&" : "?") + query;
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            HttpParams body = params != null ? params : new HttpParams();
            connection.setRequestProperty("Content-Type", body.getContentType());
            OutputStream out = connection.getOutputStream();
            try {
                body.writeTo(out);
            } finally {
                out.close();
            }
        }
        return connection;
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
