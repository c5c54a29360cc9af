/*
 * Wires up the views that GoodsDetailActivity declares for binding in a single pass on the UI
 * thread, and unbind() takes them all down again. The constructor looks up each id under source
 * and casts it when the target field has a concrete widget type. It then writes the view into the
 * activity's field. For clickable views it also keeps the found View in a private field and
 * attaches a debouncing listener that forwards to target.onClick. Two clickable views, tv_favor
 * and iv_kefu, get a listener but no activity field. unbind() may run only once, after the
 * constructor: it clears the activity's fields, then the listeners, then its own target.
 */
package com.quasanex.app.huov7.ui.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LoadStatusView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.qijin189.huosuapp.R;

/**
 * Binds GoodsDetailActivity's views from source and routes nine clickable views to target.onClick,
 * and unbind() reverses both. Ids come from two R classes: com.qijin189.huosuapp.R for the title
 * bar and loadview, and com.quasanex.app.huov7.R for the rest. Each id must exist in the class it is
 * read from.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields; it is null after unbind, and that is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Each of these private View fields keeps one clickable view so unbind() can remove its
   * listener, including views that have no matching activity field.
   */
  private View titleLeftView;

  private View titleRightView;

  private View downloadView;

  private View buyView;

  private View serviceView;

  private View moreView;

  private View favoriteView;

  private View kefuView;

  private View favorView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // missing field and method; one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the widget type in the layout must
    // match the field.
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs its
    // next posted task, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class passes the clicked view itself, so target.onClick must tell
        // the nine views apart by their ids.
        target.onClick(v);
      }
    });
    // Views without a listener are found and cast in one call.
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // Unlike iv_titleLeft and tv_titleName, this title view's id is read from
    // com.quasanex.app.huov7.R.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tv_titleRight' and method 'onClick'");
    target.tv_titleRight = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    // Fields are assigned in lookup order, so a missing id stops the constructor with the earlier
    // fields already set and no later ones.
    target.scrollView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.iv_game_icon = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_game_icon, "field 'iv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_server, "field 'tv_server'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_download, "field 'tv_download' and method 'onClick'");
    target.tv_download = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_download, "field 'tv_download'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_small_account = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_small_account, "field 'tv_small_account'", TextView.class);
    target.tv_recharge_total = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recharge_total, "field 'tv_recharge_total'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_created_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
    // This container is kept as a plain View, so no cast is done and any widget type in the layout
    // is accepted.
    target.ll_audit_status_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_audit_status_container, "field 'll_audit_status_container'");
    target.tv_game_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_des, "field 'tv_game_des'", TextView.class);
    target.tv_second_password = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_second_password, "field 'tv_second_password'", TextView.class);
    target.recyclerView_image = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_image, "field 'recyclerView_image'", RecyclerView.class);
    target.tv_related_goods = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_related_goods, "field 'tv_related_goods'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_more, "field 'tv_more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_related_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_related_container, "field 'll_related_container'", LinearLayout.class);
    target.recyclerView_related = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_related, "field 'recyclerView_related'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_favorite, "field 'iv_favorite' and method 'onClick'");
    target.iv_favorite = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_buy, "field 'tv_buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_favor and iv_kefu are wired only for clicks: the description names the method alone, and
    // no activity field is written for them.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_favor, "method 'onClick'");
    favorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the bound views.
    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_titleRight = null;
    target.loadview = null;
    target.scrollView = null;
    target.iv_game_icon = null;
    target.tv_game_name = null;
    target.tv_server = null;
    target.tv_goods_title = null;
    target.tv_download = null;
    target.tv_time = null;
    target.tv_small_account = null;
    target.tv_recharge_total = null;
    target.tv_price = null;
    target.tv_created_date = null;
    target.ll_audit_status_container = null;
    target.tv_game_des = null;
    target.tv_second_password = null;
    target.recyclerView_image = null;
    target.tv_related_goods = null;
    target.tv_more = null;
    target.ll_related_container = null;
    target.recyclerView_related = null;
    target.iv_favorite = null;
    target.tv_buy = null;
    target.tv_service = null;

    // Each listener captures target, so it is removed before its View is dropped; a listener left
    // attached would keep the activity reachable from the view.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    favorView.setOnClickListener(null);
    favorView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;

    // Cleared last, because this is the marker that makes a repeat unbind() throw.
    this.target = null;
  }
}
