/*
 * Binds four views of VipExchangeActivity from a root view in the constructor and clears them
 * again in unbind.
 */
package com.quasanex.app.huov7.vip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public final class VipExchangeActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value marks the bindings as live, and unbind uses it to detect a second call.
   */
  private VipExchangeActivity activity;

  @UiThread
  public VipExchangeActivity_ViewBinding(VipExchangeActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_titleLeft, "field 'ivBack'", ImageView.class);
    activity.etVipExchangeCode = Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.et_vip_exchange_code, "field 'etVipExchangeCode'", EditText.class);
    activity.tvExchange = Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    activity.tv_vip_exchange_tip = Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.tv_vip_exchange_tip, "field 'tv_vip_exchange_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    VipExchangeActivity target = this.activity;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails at the check
    // above.
    this.activity = null;

    // Nulling each field lets the activity drop its references to the views.
    target.ivBack = null;
    target.etVipExchangeCode = null;
    target.tvExchange = null;
    target.tv_vip_exchange_tip = null;
  }
}
