// Stand-in for the game SDK library: reads the {code, msg, data} reply and hands data, parsed into T, to the caller; a "not signed in" reply (code 1002) opens the app's sign-in screen.
package com.game.sdk.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;
import com.quasanex.app.huov7.util.AuthLoginUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class HttpCallbackDecode<T> extends HttpCallback {

    /** The server's code for "not signed in": the sign-in screen opens, then onFailure is called. */
    static final String NOT_SIGNED_IN = "1002";

    private final Context context;
    private boolean showTs = true;
    private boolean loadingCancel = true;
    private boolean showLoading = true;
    private ProgressDialog loadingDialog;

    /** Replies are not encrypted, so authkey is not needed to read them. */
    public HttpCallbackDecode(Context context, String authkey) {
        this.context = context;
    }

    /** The third argument (DiscountGameFragment passes true) changes nothing here. */
    public HttpCallbackDecode(Context context, String authkey, boolean flag) {
        this(context, authkey);
    }

    /** Called with the reply's data when its code is 200. */
    public abstract void onDataSuccess(T data);

    /** Called first when the reply's code is 200, with that code and the reply's msg; hands on to onDataSuccess(data). */
    public void onDataSuccess(T data, String code, String msg) {
        onDataSuccess(data);
    }

    /** Called with the reply's code and msg when the code is not 200, or with the HTTP status when no usable reply came. Shows msg when showTs is on. */
    public void onFailure(String code, String msg) {
        if (showTs && context != null && !TextUtils.isEmpty(msg)) {
            com.game.sdk.log.T.show(context, msg);
        }
    }

    @Override
    public void onSuccess(String body) {
        String code;
        String msg;
        T data;
        try {
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            code = text(object.get("code"));
            msg = text(object.get("msg"));
            data = "200".equals(code) ? GsonUtil.getGson().<T>fromJson(object.get("data"), dataType()) : null;
        } catch (RuntimeException e) {
            onFailure("-1", e.toString());
            return;
        }
        if ("200".equals(code)) {
            onDataSuccess(data, code, msg);
        } else {
            if (NOT_SIGNED_IN.equals(code) && opensLogin() && context != null) {
                AuthLoginUtil.getInstance().startLogin(context, false);
            }
            onFailure(code, msg);
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(String.valueOf(errorNo), strMsg);
    }

    @Override
    public void onPreStart() {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(loadingCancel);
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /** HttpNoLoginCallbackDecode, for requests that may run signed out, opens no sign-in screen. */
    boolean opensLogin() {
        return true;
    }

    public boolean isShowTs() {
        return showTs;
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public boolean isLoadingCancel() {
        return loadingCancel;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** The type argument given by the subclass, e.g. ResultBean for new HttpCallbackDecode<ResultBean>(...){}. */
    private Type dataType() {
        Class<?> cls = getClass();
        while (cls != null && cls != HttpCallbackDecode.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
