/*
 * Exposes a LinearLayout as the root view under the ViewBinding contract; getRoot returns the
 * stored field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentExchangeCouponBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
