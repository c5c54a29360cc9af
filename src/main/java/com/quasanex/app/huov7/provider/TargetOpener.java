package com.quasanex.app.huov7.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;

/**
 * Opens the target of a tapped banner or notice, as the home screens do for their popups:
 * target type "1" is a URL opened as is, "2" a server path, "3" an activity class name, "4" a
 * game id. A target that needs sign-in (login_require 2) opens only once the user is signed in.
 */
final class TargetOpener {

    private TargetOpener() {
    }

    static void open(final Context context, final String id, final boolean loginRequire,
                     final String type, final String url) {
        if (!loginRequire) {
            openNow(context, id, false, type, url);
            return;
        }
        AuthLoginUtil.getInstance().checkLogin(context, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onLoginFailed(String msg) {
                AuthLoginUtil.getInstance().startLogin(context, false);
            }

            @Override
            public void onLoginSuccess() {
                openNow(context, id, true, type, url);
            }
        });
    }

    private static void openNow(Context context, String id, boolean loginRequire, String type, String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        if ("1".equals(type) || "2".equals(type)) {
            WebRequestBean webRequestBean = new WebRequestBean();
            webRequestBean.setId(id);
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean));
            String targetUrl = "1".equals(type) ? url : AppApi.getUrl(url);
            HuodongWebActivity.start(context, loginRequire, "1".equals(type), targetUrl,
                    httpParamsBuild.getHttpParams().getUrlParams(), id);
        } else if ("3".equals(type)) {
            Intent intent = new Intent();
            intent.setClassName(context, url);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // a class name this build does not have opens nothing
            }
        } else if ("4".equals(type)) {
            GameDetailV4Activity.launch(context, url);
        }
    }
}
