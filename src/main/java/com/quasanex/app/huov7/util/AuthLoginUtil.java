package com.quasanex.app.huov7.util;

import android.content.Context;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.LoginActivityV1;

/**
 * Sign-in checks: asks the server whether the kept token is still signed in, and opens the
 * sign-in screen.
 */
public class AuthLoginUtil {
    private static final AuthLoginUtil instance = new AuthLoginUtil();

    public static AuthLoginUtil getInstance() {
        return instance;
    }

    public void checkLogin(Context context, final OnLoginListener listener) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<Object> callback = new HttpNoLoginCallbackDecode<Object>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                listener.onLoginSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onLoginFailed(msg);
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Opens the sign-in screen. oneKeyLogin asks for the one-tap sign-in service, which this
     * build does not have: the account form opens either way.
     */
    public void startLogin(Context context, boolean oneKeyLogin) {
        LoginActivityV1.start(context);
    }

    /**
     * Asks the server (user/verifyInfo) whether the signed-in user may exchange: a bound phone
     * first, then a verified real name. A failed request reports onPhoneCheckFailed.
     */
    public void checkVerify(Context context, final OnVerifyListener listener) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<VerifyInfo> callback = new HttpCallbackDecode<VerifyInfo>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(VerifyInfo data) {
                if (data == null || !data.mobile_bound) {
                    listener.onPhoneUnbound();
                } else if (!data.real_name) {
                    listener.onRealNameUnverified();
                } else {
                    listener.onVerified();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.onPhoneCheckFailed();
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/verifyInfo"), httpParamsBuild.getHttpParams(), callback);
    }

    /** The reply of user/verifyInfo. */
    static class VerifyInfo {
        boolean mobile_bound;
        boolean real_name;
    }

    public interface OnVerifyListener {
        void onPhoneUnbound();

        void onRealNameUnverified();

        void onPhoneCheckFailed();

        void onVerified();
    }

    public interface OnLoginListener {
        void onLoginFailed(String msg);

        void onLoginSuccess();
    }
}
