// Stand-in for the liang530 base library: keeps the sign-in token and the user info in SP.
package com.liang530.control;

import android.text.TextUtils;

import com.liang530.log.SP;

public class LoginControl {

    private static final String KEY_TOKEN = "login_user_token";
    private static final String KEY_USER_INFO = "login_user_info";

    public static void saveToken(String token) {
        SP.putString(KEY_TOKEN, token).commit();
    }

    /** The saved token, or null when signed out. */
    public static String getToken() {
        String token = SP.getString(KEY_TOKEN, null);
        return TextUtils.isEmpty(token) ? null : token;
    }

    /** userInfo is the user bean as JSON. */
    public static void saveUserInfo(String userInfo) {
        SP.putString(KEY_USER_INFO, userInfo).commit();
    }
}
