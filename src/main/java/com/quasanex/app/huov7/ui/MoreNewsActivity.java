/*
 * Places a NewsListFragmentV4 into fl_content of a plain fragment layout. The fragment gets null
 * as its first argument and the game id that start put in the intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PlainActivity;
import com.quasanex.app.huov7.ui.fragment.NewsListFragmentV4;

/**
 * All news of one game: hosts the news list.
 */
public class MoreNewsActivity extends PlainActivity {
    private static final String EXTRA_GAME_ID = "gameId";

    public static void start(Context context, String gameId) {
        context.startActivity(newIntent(context, MoreNewsActivity.class, "资讯").putExtra(EXTRA_GAME_ID, gameId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier list, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            // If the intent has no gameId extra, the fragment receives null.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, NewsListFragmentV4.newInstance(null, getIntent().getStringExtra(EXTRA_GAME_ID)))
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_fragment;
    }
}
