/*
 * Wires three views of the gift detail layout to GiftCarDetailActivity.onClick through debouncing
 * click listeners, without assigning any view fields on the target. Each clicked view is kept here
 * so unbind() can remove its listener. A second unbind() throws IllegalStateException because
 * target is already null.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class GiftCarDetailActivity_ViewBinding<T extends GiftCarDetailActivity> implements Unbinder {
    protected T target;

    private View ivTitleLeftView;

    private View tvTitleRightView;

    private View tvGiftGetView;

    @UiThread
    public GiftCarDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Here the bare R resolves to com.qijin189.huosuapp.R because of the import. The other two
        // ids are fully qualified from com.quasanex.app.huov7.R.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
        ivTitleLeftView = view;
        // Each listener captures the final target parameter, so the activity stays reachable from
        // these views until unbind() removes the listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "method 'onClick'");
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_gift_get, "method 'onClick'");
        tvGiftGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The view fields below are not null-checked, so this guard is what keeps a repeat call
        // from dereferencing them after they were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvGiftGetView.setOnClickListener(null);
        tvGiftGetView = null;

        this.target = null;
    }
}
