/*
 * Connects a view holder's image, title, time and background fields to the matching views under an
 * inflated item view, looking each one up by id. Unbinding nulls those fields and drops the holder
 * reference, so each binding can be released once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewsAll_Active_ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAll_Active_ListAdapter.ViewHolder target;

  @UiThread
  public NewsAll_Active_ListAdapter$ViewHolder_ViewBinding(NewsAll_Active_ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source and throws if the id is absent or the view is not of the
    // requested class.
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAll_Active_ListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsImage = null;
    target.tvNewsTitle = null;
    target.tvNewsTime = null;
    target.ll_background = null;
  }
}
