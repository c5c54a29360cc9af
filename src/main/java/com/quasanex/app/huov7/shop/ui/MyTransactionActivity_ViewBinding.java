/*
 * Binds MyTransactionActivity's title icon, title text, right title view, tab layout and pager
 * into its fields. Taps on the left icon and the right title view reach its onClick through
 * debounced listeners. unbind clears all five fields and both listeners, and can be called only
 * once.
 */
package com.quasanex.app.huov7.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.qijin189.huosuapp.R;

public class MyTransactionActivity_ViewBinding<T extends MyTransactionActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  private View viewTitleRight;

  @UiThread
  public MyTransactionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for detaching in unbind.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // The same find, cast and keep sequence is used for the right title view, which is also both a
    // field and a click target.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tv_titleRight' and method 'onClick'");
    target.tv_titleRight = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.viewpager, "field 'viewpager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a repeated unbind throws instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_titleRight = null;
    target.tablayout = null;
    target.viewpager = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    this.target = null;
  }
}
