/*
 * Binds the RecyclerView into a SelectServerFragment and routes the commit button's clicks to its
 * onClick. unbind may run once: it nulls the field, detaches the listener and clears target, so a
 * second call throws.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class SelectServerFragment_ViewBinding<T extends SelectServerFragment> implements Unbinder {
  protected T target;

  private View commitView;

  @UiThread
  public SelectServerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // tv_commit is bound only for its click and has no field on the target. That makes commitView
    // the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_commit, "method 'onClick'");
    commitView = view;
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

    target.recyclerView = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
