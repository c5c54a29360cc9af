/*
 * Binds SelectServerActivity's six views from source and routes back-arrow clicks to
 * target.onClick through a debouncing listener. unbind() clears the fields, removes the listener
 * and drops target, and a second call throws. Lookups run in declaration order, so a missing id
 * stops binding with the earlier fields already set.
 */
package com.quasanex.app.huov7.ui.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.qijin189.huosuapp.R;

public class SelectServerActivity_ViewBinding<T extends SelectServerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the back arrow's listener.
   */
  private View titleLeftView;

  @UiThread
  public SelectServerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Title bar ids come from com.qijin189.huosuapp.R and the rest from com.quasanex.app.huov7.R, so
    // each must exist in that class.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    // castView throws unless the found view is an ImageView.
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    // The listener holds target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // The RoundedImageView and SViewPager fields need those widget types, or subclasses of them,
    // in the layout, or findRequiredViewAsType throws.
    target.iv_game_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.viewpager, "field 'viewpager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so once it is null unbind() only throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_game_img = null;
    target.tv_game_name = null;
    target.tablayout = null;
    target.viewpager = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    // Cleared last so that a repeat call is caught at the null check.
    this.target = null;
  }
}
