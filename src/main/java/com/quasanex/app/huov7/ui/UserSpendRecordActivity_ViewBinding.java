/*
 * Wires the spend-record screen's views into fields of a UserSpendRecordActivity and later
 * releases them. The constructor looks up five required views in source and stores each in the
 * target. It routes clicks on the title's left icon to target.onClick through a debouncing
 * listener. unbind undoes all of this: it clears the fields, detaches the listener and drops the
 * target, and can succeed only once.
 */
package com.quasanex.app.huov7.ui;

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

public class UserSpendRecordActivity_ViewBinding<T extends UserSpendRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the target's own field for this view is
   * nulled before the listener is removed.
   */
  private View titleLeftView;

  @UiThread
  public UserSpendRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the message names both in the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;
    target.tvTitleRight = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
