package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: keeps the context and log tag, and gives each screen one hook to
 * style its status bar.
 */
public class ImmerseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        initStatusBar();
    }

    /**
     * Runs before the screen sets its content. The default keeps the theme's status bar.
     */
    protected void initStatusBar() {
    }
}
