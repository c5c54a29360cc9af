/*
 * Stacks a centred spinner and a full-size failure text in a white frame. showLoading and showFail
 * pick which child shows, and showSuccess hides the whole frame. When a refresh listener is set,
 * tapping the failure text returns to loading and then asks the listener to reload, which should
 * end with showSuccess or showFail.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a screen while its data loads: a spinner while loading, a tap-to-retry text when the
 * load failed, nothing once it succeeded.
 */
public class LoadStatusView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView failView;
    private OnLoadRefreshListener onLoadRefreshListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failView = new TextView(context);
        failView.setText("加载失败，点击重试");
        failView.setGravity(Gravity.CENTER);
        failView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing and the failure text stays.
                if (onLoadRefreshListener != null) {
                    // Loading is shown before the callback, so a listener that answers at once
                    // with showFail or showSuccess is not overwritten.
                    showLoading();
                    onLoadRefreshListener.onLoadRefresh();
                }
            }
        });
        failView.setVisibility(GONE);
        addView(failView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        failView.setVisibility(GONE);
    }

    public void showFail() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        failView.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        // Children keep their last visibility here; the next showLoading or showFail sets both
        // again.
        setVisibility(GONE);
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }

    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }
}
