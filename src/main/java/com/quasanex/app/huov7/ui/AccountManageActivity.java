package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Account management; plain for now: the title bar with a back button.
 */
public class AccountManageActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, AccountManageActivity.class, "账号管理"));
    }
}
