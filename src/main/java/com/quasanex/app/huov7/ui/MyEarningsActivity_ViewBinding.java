/*
 * Connects MyEarningsActivity's view fields and click handler to views inside a root view. The
 * constructor fills the back button, title and amount fields and sends clicks on the back button
 * and both transform views to onClick. unbind clears those fields, detaches the listeners and
 * refuses a second call.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  private View viewTitleLeft;

  private View viewTransformRecord;

  private View viewTransform;

  @UiThread
  public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView throws if the view is not
    // an ImageView.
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
    // The amount id comes from the com.quasanex.app.huov7 R class, unlike the title ids above.
    target.tv_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_transform_record, "method 'onClick'");
    viewTransformRecord = view;
    // Debouncing drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_transform, "method 'onClick'");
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
    MyEarningsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_amount = null;

    // Removing the listeners stops these views from calling into an activity whose bindings are
    // gone.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTransformRecord.setOnClickListener(null);
    viewTransformRecord = null;
    viewTransform.setOnClickListener(null);
    viewTransform = null;
  }
}
