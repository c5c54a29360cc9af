/*
 * Looks up MyGameListActivity's recycler view, title icon, title text and swipe-refresh layout by
 * id, and stores them in the activity's fields. Clicks on the left icon and the right title view
 * are routed to the activity's onClick. unbind reverses all of this and may run only once.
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

public class MyGameListActivity_ViewBinding<T extends MyGameListActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  private View viewTitleRight;

  @UiThread
  public MyGameListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one tap
    // cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The right title view gets only a listener and no field, so it is held here just to detach
    // that listener in unbind.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the constructor set target and the end of this method
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    this.target = null;
  }
}
