// Stand-in for the game SDK library: a reply reader for requests that may run signed out, so "not signed in" (code 1002) shows no toast and opens no sign-in screen.
package com.game.sdk.http;

import android.content.Context;

public abstract class HttpNoLoginCallbackDecode<T> extends HttpCallbackDecode<T> {

    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey);
    }

    @Override
    public void onFailure(String code, String msg) {
        if (!"1002".equals(code)) {
            super.onFailure(code, msg);
        }
    }
}
