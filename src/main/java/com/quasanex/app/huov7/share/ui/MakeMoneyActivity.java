package com.quasanex.app.huov7.share.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Inviting friends to earn; plain for now: the title bar with a back button.
 */
public class MakeMoneyActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, MakeMoneyActivity.class, "邀请赚钱"));
    }
}
