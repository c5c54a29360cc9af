/*
 * Binds the game detail screen's views to an activity and later releases them. The constructor
 * looks up every required view under source, casts it to its declared type and assigns it to a
 * field of target. Ten clickable views all route to target.onClick, which must branch on the view
 * it receives. Eight of those views are also stored on target, while the favorite and comment-on
 * containers get only a listener. Each clickable view is also kept in a private field here so that
 * unbind can clear the target's fields, detach the ten listeners and drop target. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.qijin189.huosuapp.R;

/**
 * T is the activity type whose fields are filled, so a subclass of GameDetailV4Activity can reuse
 * this binding.
 */
public class GameDetailV4Activity_ViewBinding<T extends GameDetailV4Activity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind treats null as having already run.
   */
  protected T target;

  /**
   * These ten fields hold exactly the views given click listeners, so that unbind can remove each
   * one; views that are only read are not kept here.
   */
  private View moreServerView;

  private View titleLeftView;

  private View newsTitleView;

  private View shareIconView;

  private View downManagerView;

  private View shareTextView;

  private View moreNewsView;

  private View consultView;

  private View favoriteContainerView;

  private View commentOnContainerView;

  @UiThread
  public GameDetailV4Activity_ViewBinding(final T target, View source) {
    // Assigned first because unbind relies on it and every click listener captures the final
    // parameter of the same name.
    this.target = target;

    View view;
    // Ids come from two R classes, the imported one and com.quasanex.app.huov7.R. Whichever class
    // defines an id, it must exist in the layout under source.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_top_bg, "field 'iv_top_bg'", RoundedImageView.class);
    target.iv_bottom_bg = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_bottom_bg, "field 'iv_bottom_bg'", ImageView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    // findRequiredView without a type leaves the field as a plain View, so only View methods such
    // as visibility changes apply to it without a cast.
    target.line_server = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.line_server, "field 'line_server'");
    target.llServerLine = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_server_line, "field 'llServerLine'", LinearLayout.class);
    target.ll_no_server_tip = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_no_server_tip, "field 'll_no_server_tip'");
    // The view is fetched once with a message naming both the field and the method, then castView
    // types it for the field, so one instance serves as both the field value and the click source.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_more_server, "field 'tv_more_server' and method 'onClick'");
    target.tv_more_server = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_more_server, "field 'tv_more_server'", TextView.class);
    moreServerView = view;
    // The debouncing listener drops further clicks that arrive right after one is handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHeadView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    // The title's left icon is bound the same way as the other clickable views, so its click also
    // reaches target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // If either R class lacks an id, the reference itself fails to compile; if the id exists but
    // is not in this layout, binding throws at runtime.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_news_title, "field 'tvNewsTitle' and method 'onClick'");
    target.tvNewsTitle = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    newsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share icon and the share text are separate views, each with its own stored reference and
    // its own listener, even though both call the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'iv_downManager' and method 'onClick'");
    target.iv_downManager = Utils.castView(view, R.id.iv_downManager, "field 'iv_downManager'", ImageView.class);
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNews = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.iv_favorite = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    target.lineServerInfo = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.line_server_info, "field 'lineServerInfo'");
    target.llServerInfo = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_server_info, "field 'llServerInfo'", LinearLayout.class);
    // The same pattern repeats for each clickable view: a lookup with the field and method named
    // in the message, a cast into the typed field, a copy into a private field, then the listener.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_more_news, "field 'tv_more_news' and method 'onClick'");
    target.tv_more_news = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_more_news, "field 'tv_more_news'", TextView.class);
    moreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.tv_qus_and_answer_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_qus_and_answer_count, "field 'tv_qus_and_answer_count'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_consult, "field 'tv_consult' and method 'onClick'");
    target.tv_consult = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_consult, "field 'tv_consult'", TextView.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_comment = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.rl_bottom_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.rl_bottom_container, "field 'rl_bottom_container'");
    // Only the listener is needed here, so the container is found but not stored on target; the
    // message names just the method.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_favorite_container, "method 'onClick'");
    favoriteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the favorite container, this view exists only as a click source and is kept solely in
    // commentOnContainerView for unbind.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_comment_on_container, "method 'onClick'");
    commentOnContainerView = view;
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
    // This check makes unbind valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned on target in the constructor is nulled here, so the activity no longer
    // holds views from the layout after unbind.
    target.swiperefresh = null;
    target.iv_top_bg = null;
    target.iv_bottom_bg = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.llSizeType = null;
    target.line_server = null;
    target.llServerLine = null;
    target.ll_no_server_tip = null;
    target.tv_more_server = null;
    target.llHeadView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.toolbar = null;
    target.tablayout = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.gameDetailDownView = null;
    target.loadview = null;
    target.tvNewsTitle = null;
    target.ivShare = null;
    target.iv_downManager = null;
    target.tvShare = null;
    target.llNews = null;
    target.iv_favorite = null;
    target.lineServerInfo = null;
    target.llServerInfo = null;
    target.tv_more_news = null;
    target.tv_played_count = null;
    target.tv_qus_and_answer_count = null;
    target.tv_consult = null;
    target.iv_comment = null;
    target.rl_bottom_container = null;

    // Each listener captures target, so detaching the listeners removes the last references from
    // the views back to the activity; the private fields are then nulled as well.
    moreServerView.setOnClickListener(null);
    moreServerView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    newsTitleView.setOnClickListener(null);
    newsTitleView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    moreNewsView.setOnClickListener(null);
    moreNewsView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    favoriteContainerView.setOnClickListener(null);
    favoriteContainerView = null;
    commentOnContainerView.setOnClickListener(null);
    commentOnContainerView = null;

    // Cleared last, after the checks and cleanup that read it, so a later unbind call hits the
    // guard above.
    this.target = null;
  }
}
