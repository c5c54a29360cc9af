/*
 * Exposes a CardView as the root view under the ViewBinding contract, with getRoot returning the
 * stored field unchanged.
 */
package com.quasanex.app.huov7.databinding;

import androidx.annotation.NonNull;
import android.support.v7.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemExchangeLimittimeLayoutBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
