package com.quasanex.app.huov7.share.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The users the user has invited; plain for now: the title bar with a back button.
 */
public class ShareUserListActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, ShareUserListActivity.class, "我的邀请"));
    }
}
