/*
 * Binds the seven views of ChooseSmallAccountActivity by id and routes taps on the title-left and
 * commit views to the activity's onClick. Each lookup fails with an exception naming the field
 * when the id is missing or has the wrong type. The two clickable views are kept so that unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.quasanex.app.huov7.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.qijin189.huosuapp.R;

public class ChooseSmallAccountActivity_ViewBinding<T extends ChooseSmallAccountActivity> implements Unbinder {
  protected T target;

  /**
   * These are held only so unbind can remove the click listeners installed in the constructor.
   */
  private View titleLeftView;
  private View commitView;

  @UiThread
  public ChooseSmallAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both. It
    // appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    // A DebouncingOnClickListener ignores repeat clicks fired in quick succession, so commit or
    // back cannot run twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the listener can capture it. After unbind the listener is removed, so
        // this call cannot outlive the binding.
        target.onClick(clicked);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.iv_game_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_game_img = null;
    target.tv_game_name = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.tv_commit = null;

    // Removing the listeners drops their references to the activity. The kept views are then
    // cleared as well.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
