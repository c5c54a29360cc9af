package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PlainActivity;

/**
 * Search; plain for now: the title bar and the search field et_search.
 */
public class SearchActivity extends PlainActivity {

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean goodsMode) {
        context.startActivity(newIntent(context, SearchActivity.class, "搜索"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}
