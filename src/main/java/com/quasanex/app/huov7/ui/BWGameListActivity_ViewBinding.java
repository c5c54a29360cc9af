/*
 * Wires BWGameListActivity to its layout: five views go into fields, and three buttons get
 * debounced click handlers that all call the activity's onClick. The constructor must run before
 * the activity uses those fields, and unbind undoes it exactly once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class BWGameListActivity_ViewBinding implements Unbinder {
  private BWGameListActivity target;

  /**
   * The three click views are kept here, apart from target's fields, because only one of them has
   * a field and unbind needs all three to remove their listeners.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewTitleDown;

  @UiThread
  public BWGameListActivity_ViewBinding(final BWGameListActivity target, View source) {
    this.target = target;

    View view;
    target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.qijin189.huosuapp.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // handler; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, com.qijin189.huosuapp.R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, com.qijin189.huosuapp.R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener forwards to doClick, which passes the tapped view on so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, com.qijin189.huosuapp.R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.qijin189.huosuapp.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, com.qijin189.huosuapp.R.id.tv_titleRight, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_down, "method 'onClick'");
    viewTitleDown = view;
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
    BWGameListActivity target = this.target;
    // Fails if unbind already ran, because target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huo_sdk_rl_title = null;
    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;

    // Listeners are removed so the buttons no longer hold the activity through the anonymous
    // handlers.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleDown.setOnClickListener(null);
    viewTitleDown = null;
  }
}
