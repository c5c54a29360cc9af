package com.quasanex.app.huov7.http;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseApplication;

/**
 * The server's addresses. The base URL is the string resource api_base_url; the system property
 * huov7.baseUrl overrides it (the tests and the start run point it at the stand-in server).
 */
public class AppApi {

    public static String getUrl(String path) {
        String base = System.getProperty("huov7.baseUrl");
        if (base == null) {
            base = BaseApplication.getInstance().getString(R.string.api_base_url);
        }
        return base + path;
    }

    public static HttpParams getCommonHttpParams(String path) {
        HttpParams httpParams = new HttpParams();
        String token = LoginControl.getToken();
        if (token != null) {
            httpParams.put("user_token", token);
        }
        return httpParams;
    }
}
