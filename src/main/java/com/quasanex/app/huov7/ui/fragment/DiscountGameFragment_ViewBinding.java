/*
 * Fills three view fields of a DiscountGameFragment (the swipe-refresh layout, its list and an
 * image) from a root view, and clears them all on unbind. The constructor must run first, and
 * unbind may run only once per binding.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

public class DiscountGameFragment_ViewBinding<T extends DiscountGameFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DiscountGameFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent from source or the view has another type, so a
        // layout lacking any of these views fails here rather than at first use.
        target.srf_main_newgame = Utils.findRequiredViewAsType(source, R.id.srf_main_newgame, "field 'srf_main_newgame'", SwipeRefreshLayout.class);
        target.recy_main_newgame = Utils.findRequiredViewAsType(source, R.id.recy_main_newgame, "field 'recy_main_newgame'", RecyclerView.class);
        target.iv_newuser_welfare = Utils.findRequiredViewAsType(source, R.id.iv_newuser_welfare, "field 'iv_newuser_welfare'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.srf_main_newgame = null;
        target.recy_main_newgame = null;
        target.iv_newuser_welfare = null;
        this.target = null;
    }
}
