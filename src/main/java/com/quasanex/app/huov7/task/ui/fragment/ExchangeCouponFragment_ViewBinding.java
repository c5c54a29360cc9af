/*
 * Butter Knife binder: the constructor finds swrefresh and recyclerView in the source view by id
 * and writes them into the fragment's fields, and unbind sets them back to null. Because unbind
 * also clears target, a second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class ExchangeCouponFragment_ViewBinding implements Unbinder {
  private ExchangeCouponFragment target;

  @UiThread
  public ExchangeCouponFragment_ViewBinding(ExchangeCouponFragment target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared before the fragment's
    // fields are reset.
    ExchangeCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
