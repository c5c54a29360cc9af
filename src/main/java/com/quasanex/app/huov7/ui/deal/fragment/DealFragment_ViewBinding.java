/*
 * Binds the deal screen's views into a DealFragment and sends their clicks to it. The constructor
 * looks up every view by id in the inflated layout and stores it in the matching field of the
 * target. Twelve of those views also get a click listener that forwards to the target's single
 * onClick. A private reference to each of them is kept so that unbind can later remove the
 * listeners. unbind reverses all of this once: it nulls every target field, detaches each listener
 * and clears its own target.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

/**
 * The bound is T extends DealFragment, so a subclass of DealFragment can be bound by this same
 * class through the fields it inherits.
 */
public class DealFragment_ViewBinding<T extends DealFragment> implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null afterwards. unbind relies on that
   * null to reject a second call.
   */
  protected T target;

  /**
   * This and the eleven fields below each hold a view that got a click listener. unbind nulls the
   * target's fields before it detaches the listeners, so these separate references are what it
   * uses to reach the views.
   */
  private View ivSellAccountView;

  private View ivDealDynamicView;

  private View ivDealRecordView;

  private View ivKefuView;

  private View tvTitleRightView;

  private View tvSellAccountView;

  private View tvDealDynamicView;

  private View tvDealRecordView;

  private View tvKefuView;

  private View tvSelectedView;

  private View tvGameSearchView;

  private View llPriceSortView;

  /**
   * This must run after the layout has been inflated into source, and on the UI thread. If a
   * required id is missing, or a view has the wrong type, the Utils lookups throw and the binding
   * is never completed.
   */
  @UiThread
  public DealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Ids come from two R classes, this one and com.quasanex.app.huov7.R. Both must resolve to ids
    // that exist in the source layout.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // This one local is reused for each clickable view in turn. Each view is copied into its
    // private field before the local is overwritten.
    View view;
    // A clickable view is fetched untyped first and then cast. The same object is both the target
    // field and the listener host. The description names both the field and the method, so a
    // failure message says what needed the view.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_sell_account, "field 'iv_sell_account' and method 'onClick'");
    target.iv_sell_account = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_sell_account, "field 'iv_sell_account'", ImageView.class);
    ivSellAccountView = view;
    // All twelve listeners call the same target.onClick, so that method must tell the sources
    // apart by v.getId(). The debouncing base class ignores a click that arrives while an earlier
    // one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_deal_dynamic, "field 'iv_deal_dynamic' and method 'onClick'");
    target.iv_deal_dynamic = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_deal_dynamic, "field 'iv_deal_dynamic'", ImageView.class);
    ivDealDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_deal_record, "field 'iv_deal_record' and method 'onClick'");
    target.iv_deal_record = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_deal_record, "field 'iv_deal_record'", ImageView.class);
    ivDealRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_kefu, "field 'iv_kefu' and method 'onClick'");
    target.iv_kefu = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only as fields, such as this toolbar, take one typed lookup and get no listener.
    // So no private reference is kept for them.
    target.toolbar = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tv_titleRight' and method 'onClick'");
    target.tv_titleRight = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_sell_account, "field 'tv_sell_account' and method 'onClick'");
    target.tv_sell_account = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_sell_account, "field 'tv_sell_account'", TextView.class);
    tvSellAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_deal_dynamic, "field 'tv_deal_dynamic' and method 'onClick'");
    target.tv_deal_dynamic = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_deal_dynamic, "field 'tv_deal_dynamic'", TextView.class);
    tvDealDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_deal_record, "field 'tv_deal_record' and method 'onClick'");
    target.tv_deal_record = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_deal_record, "field 'tv_deal_record'", TextView.class);
    tvDealRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_kefu, "field 'tv_kefu' and method 'onClick'");
    target.tv_kefu = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_selected, "field 'tv_selected' and method 'onClick'");
    target.tv_selected = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_selected, "field 'tv_selected'", TextView.class);
    tvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_game_search, "field 'tv_game_search' and method 'onClick'");
    target.tv_game_search = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_game_search, "field 'tv_game_search'", TextView.class);
    tvGameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks are taken on the LinearLayout itself. The three views bound right after it are fields
    // only and get no listener.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_price_sort, "field 'll_price_sort' and method 'onClick'");
    target.ll_price_sort = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_price_sort, "field 'll_price_sort'", LinearLayout.class);
    llPriceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price_sort = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_price_sort, "field 'tv_price_sort'", TextView.class);
    target.iv_price_asc = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_price_asc, "field 'iv_price_asc'", ImageView.class);
    target.iv_price_desc = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_price_desc, "field 'iv_price_desc'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all twenty-one target fields keeps the fragment from holding the views after the
    // binding is released.
    target.appBarLayout = null;
    target.iv_sell_account = null;
    target.iv_deal_dynamic = null;
    target.iv_deal_record = null;
    target.iv_kefu = null;
    target.toolbar = null;
    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_titleRight = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.tv_sell_account = null;
    target.tv_deal_dynamic = null;
    target.tv_deal_record = null;
    target.tv_kefu = null;
    target.tv_selected = null;
    target.tv_game_search = null;
    target.ll_price_sort = null;
    target.tv_price_sort = null;
    target.iv_price_asc = null;
    target.iv_price_desc = null;

    // Each anonymous listener captures target. Removing the listener drops that link from the view
    // back to the fragment, and then the private reference is cleared.
    ivSellAccountView.setOnClickListener(null);
    ivSellAccountView = null;
    ivDealDynamicView.setOnClickListener(null);
    ivDealDynamicView = null;
    ivDealRecordView.setOnClickListener(null);
    ivDealRecordView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvSellAccountView.setOnClickListener(null);
    tvSellAccountView = null;
    tvDealDynamicView.setOnClickListener(null);
    tvDealDynamicView = null;
    tvDealRecordView.setOnClickListener(null);
    tvDealRecordView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    tvGameSearchView.setOnClickListener(null);
    tvGameSearchView = null;
    llPriceSortView.setOnClickListener(null);
    llPriceSortView = null;

    // Clearing target last makes any later unbind hit the check at the top.
    this.target = null;
  }
}
