/*
 * Binds ChooseSaleGameActivity's five view fields from source and sends clicks on the title's back
 * icon and on tv_tip to target.onClick through debouncing listeners. unbind nulls those fields,
 * removes both listeners and clears target, and it throws if called again.
 */
package com.quasanex.app.huov7.ui.deal;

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

public class ChooseSaleGameActivity_ViewBinding<T extends ChooseSaleGameActivity> implements Unbinder {
  protected T target;

  /**
   * Views given listeners are kept here so unbind can still detach them after the target's fields
   * are cleared.
   */
  private View titleLeftView;

  private View tipView;

  @UiThread
  public ChooseSaleGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The one View variable is reused for each clickable view; its value is copied into
    // titleLeftView or tipView before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // tv_tip and swrefresh use ids from com.quasanex.app.huov7.R while the rest use the imported
    // R; every id must still be found in source, or the lookup throws.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_tip, "field 'tv_tip' and method 'onClick'");
    target.tv_tip = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_tip, "field 'tv_tip'", TextView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_tip = null;
    target.swrefresh = null;
    target.recyclerView = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    // Both stored views must be released; only views that had listeners are tracked, so
    // tv_titleName and the others need no cleanup here.
    tipView.setOnClickListener(null);
    tipView = null;

    this.target = null;
  }
}
