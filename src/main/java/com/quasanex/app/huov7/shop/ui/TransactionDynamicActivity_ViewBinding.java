/*
 * Binds TransactionDynamicActivity's title icon, title text, swipe-refresh layout and recycler
 * view into its fields. A debounced listener routes taps on the left icon to the activity's
 * onClick. unbind clears the fields and that listener, and is valid only once.
 */
package com.quasanex.app.huov7.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class TransactionDynamicActivity_ViewBinding<T extends TransactionDynamicActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  @UiThread
  public TransactionDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left icon is both a field and a click target, so it is found once and kept for detaching
    // in unbind.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of these ids must exist in the layout, or findRequiredViewAsType throws.
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.swrefresh = null;
    target.recyclerView = null;

    // Removing the listener ends the icon's hold on the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
