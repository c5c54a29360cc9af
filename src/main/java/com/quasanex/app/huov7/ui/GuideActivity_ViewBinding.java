/*
 * Binds the guide layout's view pager, root layout and skip label into GuideActivity and sends
 * clicks on the skip label to its onClick through a debouncing listener. unbind() clears the three
 * fields, removes the listener and empties target. Calling it twice throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    private View tvSkipView;

    @UiThread
    public GuideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.activityGuid = Utils.findRequiredViewAsType(source, R.id.activity_guid, "field 'activityGuid'", RelativeLayout.class);
        View view;
        // One lookup serves both the tvSkip field and its listener; a missing id, or a view that
        // is not a TextView, fails binding here.
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        tvSkipView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewpager = null;
        target.activityGuid = null;
        target.tvSkip = null;

        // tvSkipView is kept separately because target.tvSkip is already null at this point.
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;

        this.target = null;
    }
}
