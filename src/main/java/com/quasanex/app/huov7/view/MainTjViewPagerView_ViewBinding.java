/*
 * Connects MainTjViewPagerView to its inflated layout. The constructor finds each required child
 * view, casts it into the target's fields, and wires the three tab labels to target.onClick
 * through debouncing listeners. unbind undoes this by clearing the fields and listeners. It may be
 * called only once per binding.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainTjViewPagerView_ViewBinding<T extends MainTjViewPagerView> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields have been cleared.
     */
    private View tabOneView;
    private View tabTwoView;
    private View moreView;

    @UiThread
    public MainTjViewPagerView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message thrown when the id is not in
        // the layout.
        view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onClick'");
        target.tvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
        tabOneView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding them, so the
        // pager is not switched twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onClick'");
        target.tvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
        tabTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpList'", com.liang530.views.viewpager.SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of
        // dereferencing the cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvMore = null;
        target.vpList = null;

        tabOneView.setOnClickListener(null);
        tabOneView = null;
        tabTwoView.setOnClickListener(null);
        tabTwoView = null;
        moreView.setOnClickListener(null);
        moreView = null;

        // Clearing the target last marks this binding as spent for the check above.
        this.target = null;
    }
}
