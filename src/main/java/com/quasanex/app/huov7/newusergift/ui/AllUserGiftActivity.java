package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The newcomers' gift screen; plain for now: the title bar with a back button.
 */
public class AllUserGiftActivity extends PlainActivity {

    public static void start(Context context, boolean taskStarted) {
        context.startActivity(newIntent(context, AllUserGiftActivity.class, "新人福利"));
    }
}
