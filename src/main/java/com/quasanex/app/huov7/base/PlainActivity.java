package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * Base of the plain screens: the shared title bar showing the title the screen was started with,
 * and a back button that finishes.
 */
public class PlainActivity extends ImmerseActivity {
    protected static final String EXTRA_TITLE = "title";

    /**
     * An intent for the screen carrying its title; from a context that is no Activity the screen
     * opens in a new task.
     */
    protected static Intent newIntent(Context context, Class<? extends Activity> screen, String title) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
    }

    protected int getLayoutId() {
        return R.layout.activity_plain;
    }
}
