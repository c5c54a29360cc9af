package com.quasanex.app.huov7.ui;

import android.content.Context;

import com.quasanex.app.huov7.base.PlainActivity;

/**
 * The downloads; plain for now: the title bar with a back button.
 */
public class DownloadManagerActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, DownloadManagerActivity.class, "下载管理"));
    }
}
