// Stand-in for the app maker's RxVolley wrapper: parses the whole JSON reply into T and splits it by the envelope's code.
package com.quasanex.rxvolley;

import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class HttpJsonCallBackDialog<T> extends HttpCallback {

    private static final Gson GSON = new Gson();

    /** Set by NetRequest when the request shows a loading dialog. */
    ProgressDialog dialog;

    /** Called with the parsed reply when its code is 200. */
    public abstract void onDataSuccess(T t);

    /** Called when the reply is JSON but its code is not 200. */
    public void onJsonSuccess(int code, String msg, String json) {
    }

    /** Called when no usable reply came (network error, HTTP error or a body that is not JSON). */
    public void onFailure(int errorNo, String strMsg, String detail) {
    }

    @Override
    public void onPreStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String body) {
        int code;
        String msg = null;
        T data;
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) {
                onFailure(-1, "not a JSON object", body);
                return;
            }
            JsonObject object = root.getAsJsonObject();
            code = object.has("code") && !object.get("code").isJsonNull() ? object.get("code").getAsInt() : 0;
            if (object.has("msg") && !object.get("msg").isJsonNull()) {
                msg = object.get("msg").getAsString();
            }
            data = GSON.fromJson(root, dataType());
        } catch (RuntimeException e) {
            onFailure(-1, e.toString(), body);
            return;
        }
        if (code == 200) {
            onDataSuccess(data);
        } else {
            onJsonSuccess(code, msg, body);
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(errorNo, strMsg, strMsg);
    }

    /** The type argument given by the subclass, e.g. GameDetail for new HttpJsonCallBackDialog<GameDetail>(){}. */
    private Type dataType() {
        Class<?> cls = getClass();
        while (cls != null && cls != HttpJsonCallBackDialog.class) {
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
