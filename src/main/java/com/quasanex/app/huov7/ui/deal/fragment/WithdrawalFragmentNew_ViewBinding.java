/*
 * Connects WithdrawalFragmentNew's title and amount views to its fields, and routes clicks on the
 * transfer and transfer-record views to its single onClick. Clicks go through
 * DebouncingOnClickListener, which drops a click that follows another too closely. unbind clears
 * the fields, detaches both listeners and then the target, and throws if it is called twice.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class WithdrawalFragmentNew_ViewBinding<T extends WithdrawalFragmentNew> implements Unbinder {
    protected T target;

    private View viewTransformRecord;

    private View viewTransform;

    @UiThread
    public WithdrawalFragmentNew_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        // The click views are kept in fields only so unbind can detach their listeners later.
        viewTransformRecord = Utils.findRequiredView(source, R.id.tv_transform_record, "method 'onClick'");
        viewTransformRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTransform = Utils.findRequiredView(source, R.id.tv_transform, "method 'onClick'");
        viewTransform.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tv_amount = null;

        // The listeners are removed so the views no longer refer back to the fragment through
        // target.
        viewTransformRecord.setOnClickListener(null);
        viewTransformRecord = null;
        viewTransform.setOnClickListener(null);
        viewTransform = null;

        this.target = null;
    }
}
