package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The user's favourites; plain for now: the title bar with a back button.
 */
public class MyFavoriteActivity extends PlainActivity {

    public static void start(Context context, int tab) {
        context.startActivity(newIntent(context, MyFavoriteActivity.class, "我的收藏"));
    }
}
