/*
 * Binds TransactionListFragment's recycler view, swipe layout and hint container from the inflated
 * view into the fragment's fields, and clears them again on unbind. findRequiredViewAsType fails
 * when a view is missing or has the wrong type, so the layout must contain all three ids.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class TransactionListFragment_ViewBinding<T extends TransactionListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TransactionListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.ll_hint = Utils.findRequiredViewAsType(source,com.quasanex.app.huov7.R.id.ll_hint,"field 'll_hint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swrefresh = null;
        target.ll_hint = null;

        this.target = null;
    }
}
