/*
 * Binds DealInfomationActivity's four view fields from source and routes clicks on the back icon
 * and on tv_mechanism to target.onClick through debouncing listeners. unbind reverses this: it
 * clears the fields, detaches both listeners and drops target, and it throws on a second call.
 */
package com.quasanex.app.huov7.ui.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class DealInfomationActivity_ViewBinding<T extends DealInfomationActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  /**
   * Holds the tv_mechanism view so unbind can remove its click listener.
   */
  private View mechanismView;

  @UiThread
  public DealInfomationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_mechanism, "field 'tv_mechanism' and method 'onClick'");
    target.tv_mechanism = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_mechanism, "field 'tv_mechanism'", TextView.class);
    mechanismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_desc is required like the others, so a layout without it fails here, before
    // loadSellConfig could read its text.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind fail on a second call instead of dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_mechanism = null;
    target.tv_desc = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    mechanismView.setOnClickListener(null);
    mechanismView = null;

    this.target = null;
  }
}
