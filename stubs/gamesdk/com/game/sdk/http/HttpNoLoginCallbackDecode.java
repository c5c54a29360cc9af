// Stand-in for the game SDK library: a reply reader for requests that may run signed out, so "not signed in" (code 1002) opens no sign-in screen and shows no toast.
package com.game.sdk.http;

import android.content.Context;

public abstract class HttpNoLoginCallbackDecode<T> extends HttpCallbackDecode<T> {

    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey);
    }

    @Override
    boolean opensLogin() {
        return false;
    }

    @Override
    public void onFailure(String code, String msg) {
        if (!NOT_SIGNED_IN.equals(code)) {
            super.onFailure(code, msg);
        }
    }
}
