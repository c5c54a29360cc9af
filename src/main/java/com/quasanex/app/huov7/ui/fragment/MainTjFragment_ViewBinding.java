/*
 * Wires MainTjFragment to its inflated layout: the constructor looks up each required view by id,
 * stores it into the fragment's fields, and routes clicks on four views to the fragment's single
 * onClick. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind then nulls both the fragment's fields and these references, and a second unbind throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainTjFragment_ViewBinding<T extends MainTjFragment> implements Unbinder {
  protected T target;

  private View ivBoxView;

  private View ivTjDownManagerView;

  private View ivFirstRechargeView;

  private View rlSearchView;

  /**
   * A required view that is missing from the layout makes the lookup throw, so the layout must
   * contain every id used here.
   */
  @UiThread
  public MainTjFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_title_bg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'iv_title_bg'", ImageView.class);
    target.recyMainTj = Utils.findRequiredViewAsType(source, R.id.recy_main_tj, "field 'recyMainTj'", RecyclerView.class);
    target.srfMainTj = Utils.findRequiredViewAsType(source, R.id.srf_main_tj, "field 'srfMainTj'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClick'");
    target.rl_search = view;
    rlSearchView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so quick double taps don't open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box, "field 'iv_box' and method 'onClick'");
    target.iv_box = Utils.castView(view, R.id.iv_box, "field 'iv_box'", ImageView.class);
    ivBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_recharge, "field 'iv_first_recharge' and method 'onClick'");
    target.iv_first_recharge = Utils.castView(view, R.id.iv_first_recharge, "field 'iv_first_recharge'", ImageView.class);
    ivFirstRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The download-manager view only gets a click handler and is not stored on the fragment, so it
    // is tracked here alone for unbind.
    view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "method 'onClick'");
    ivTjDownManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared right after this check, so calling unbind twice fails here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_bg = null;
    target.recyMainTj = null;
    target.srfMainTj = null;
    target.rl_search = null;
    target.iv_box = null;
    target.iv_first_recharge = null;

    // Listeners are removed so the detached views no longer hold the fragment through their click
    // handlers.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivBoxView.setOnClickListener(null);
    ivBoxView = null;
    ivFirstRechargeView.setOnClickListener(null);
    ivFirstRechargeView = null;
    ivTjDownManagerView.setOnClickListener(null);
    ivTjDownManagerView = null;
  }
}
