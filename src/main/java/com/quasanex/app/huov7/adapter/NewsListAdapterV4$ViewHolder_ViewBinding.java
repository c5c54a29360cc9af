/*
 * Binds the one title view of a news row holder and later clears it; the constructor fills the
 * field from the row's root view, and unbind empties it again.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewsListAdapterV4$ViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapterV4.ViewHolder target;

  @UiThread
  public NewsListAdapterV4$ViewHolder_ViewBinding(NewsListAdapterV4.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapterV4.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
