/*
 * Connects a MyGameItemViewProvider.ViewHolder to the views of its inflated row and later lets
 * them go. The constructor finds the icon and name views in the row and stores them in the
 * holder's fields. unbind nulls those fields and drops the holder, and it may run only once after
 * construction.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * Binds the two row views of MyGameItemViewProvider.ViewHolder (ButterKnife's generated form; no
 * annotation processor runs in this build).
 */
public class MyGameItemViewProvider$ViewHolder_ViewBinding<T extends MyGameItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyGameItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same holder; clearing it in unbind is how a second unbind is
    // detected.
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // type, and the quoted text names the field in the error.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameIcon = null;
    target.tvName = null;

    this.target = null;
  }
}
