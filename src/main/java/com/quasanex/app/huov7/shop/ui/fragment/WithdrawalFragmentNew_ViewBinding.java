/*
 * Connects WithdrawalFragmentNew's view fields and click handler to views inside a root view. The
 * constructor looks up the title and amount views and sends clicks on the two transform views to
 * onClick, and unbind undoes all of it.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class WithdrawalFragmentNew_ViewBinding implements Unbinder {
  private WithdrawalFragmentNew target;

  private View viewTransformRecord;

  private View viewTransform;

  @UiThread
  public WithdrawalFragmentNew_ViewBinding(final WithdrawalFragmentNew target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The view is kept in a field so unbind can detach its listener; findRequiredView throws when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_transform_record, "method 'onClick'");
    viewTransformRecord = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transform, "method 'onClick'");
    viewTransform = view;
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
    WithdrawalFragmentNew target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_amount = null;

    viewTransformRecord.setOnClickListener(null);
    viewTransformRecord = null;
    viewTransform.setOnClickListener(null);
    viewTransform = null;
  }
}
