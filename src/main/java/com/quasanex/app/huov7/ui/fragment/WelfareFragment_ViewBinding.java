/*
 * Connects WelfareFragment's view fields and click handler to a root view, and undoes that in
 * unbind. The constructor finds each required view by id and stores it in the fragment's field as
 * the declared type. On each of the ten clickable views it sets a listener that forwards to
 * target.onClick. It also keeps those ten views in its own fields so unbind can take their
 * listeners off. unbind nulls each bound field on the fragment, removes the ten listeners and
 * clears target, so calling it a second time throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.viewpager.SViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * T may be WelfareFragment or a subclass. The bound fields have package access, so this class in
 * the same package assigns them directly.
 */
public class WelfareFragment_ViewBinding<T extends WelfareFragment> implements Unbinder {
  /**
   * Set to null by unbind; unbind reads a null here as "already cleared".
   */
  protected T target;

  /**
   * Clickable views are kept here because several, such as the rebate-apply views, have no field
   * on the fragment, and unbind still has to remove their listeners.
   */
  private View viewTvMyGift;

  private View viewIvMyGift;

  private View viewIvShowAllGift;

  private View viewTvTabCommonGift;

  private View viewTvTabTimelimitGift;

  private View viewTvRebateApply;

  private View viewIvRebateApply;

  private View viewLlAllRebateContainer;

  private View viewLlGameIntroContainer;

  private View viewLlVipIntroContainer;

  @UiThread
  public WelfareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes clicks.
    View view;
    // Finds the view and casts it to the field's type in one step.
    target.expandTextRebate = Utils.findRequiredViewAsType(source, R.id.expand_text_rebate, "field 'expandTextRebate'", ExpandableTextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
    target.rcyGameImgs = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'rcyGameImgs'", RecyclerView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    target.rlGameIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_game_introduce, "field 'rlGameIntroduce'", LinearLayout.class);
    target.expandTextVip = Utils.findRequiredViewAsType(source, R.id.expand_text_vip, "field 'expandTextVip'", ExpandableTextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
    target.divider_view = Utils.findRequiredView(source, R.id.divider_view, "field 'divider_view'");
    target.ll_gift_title_container = Utils.findRequiredView(source, R.id.ll_gift_title_container, "field 'll_gift_title_container'");
    // The description names both the field and onClick because this view serves both.
    view = Utils.findRequiredView(source, R.id.tv_my_gift, "field 'tv_my_gift' and method 'onClick'");
    // Casts the view already found instead of looking it up a second time.
    target.tv_my_gift = Utils.castView(view, R.id.tv_my_gift, "field 'tv_my_gift'", TextView.class);
    viewTvMyGift = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick, which tells them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_gift, "field 'iv_my_gift' and method 'onClick'");
    target.iv_my_gift = Utils.castView(view, R.id.iv_my_gift, "field 'iv_my_gift'", ImageView.class);
    viewIvMyGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.qijin189.huosuapp.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_all_gift, "field 'iv_show_all_gift' and method 'onClick'");
    target.iv_show_all_gift = Utils.castView(view, R.id.iv_show_all_gift, "field 'iv_show_all_gift'", ImageView.class);
    viewIvShowAllGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_common_gift, "field 'tv_tab_common_gift' and method 'onClick'");
    target.tv_tab_common_gift = Utils.castView(view, R.id.tv_tab_common_gift, "field 'tv_tab_common_gift'", TextView.class);
    viewTvTabCommonGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_timelimit_gift, "field 'tv_tab_timelimit_gift' and method 'onClick'");
    target.tv_tab_timelimit_gift = Utils.castView(view, R.id.tv_tab_timelimit_gift, "field 'tv_tab_timelimit_gift'", TextView.class);
    viewTvTabTimelimitGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_gift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vp_gift'", SViewPager.class);
    // This view has no field on the fragment. It is only kept here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_rebate_apply, "method 'onClick'");
    viewTvRebateApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rebate_apply, "method 'onClick'");
    viewIvRebateApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container click that the fragment forwards to the expandable rebate text.
    view = Utils.findRequiredView(source, R.id.ll_all_rebate_container, "method 'onClick'");
    viewLlAllRebateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_intro_container, "method 'onClick'");
    viewLlGameIntroContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container click that the fragment forwards to the expandable VIP text.
    view = Utils.findRequiredView(source, R.id.ll_vip_intro_container, "method 'onClick'");
    viewLlVipIntroContainer = view;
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
    // The guard runs before any field is touched, so a second call changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, the fragment's null checks on views such as rcyGameImgs, expandTextVip,
    // recyclerLike and rlLikeGame make setGame, updateDescriptions and setRecommendList skip the
    // view updates.
    target.expandTextRebate = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.rcyGameImgs = null;
    target.expandTextView = null;
    target.rlGameIntroduce = null;
    target.expandTextVip = null;
    target.llVip = null;
    target.recyclerLike = null;
    target.rlLikeGame = null;
    target.divider_view = null;
    target.ll_gift_title_container = null;
    target.tv_my_gift = null;
    target.iv_my_gift = null;
    target.recyclerView = null;
    target.iv_show_all_gift = null;
    target.tv_tab_common_gift = null;
    target.tv_tab_timelimit_gift = null;
    target.vp_gift = null;

    // Removing each listener drops the anonymous class's reference to target as well.
    viewTvMyGift.setOnClickListener(null);
    viewTvMyGift = null;
    viewIvMyGift.setOnClickListener(null);
    viewIvMyGift = null;
    viewIvShowAllGift.setOnClickListener(null);
    viewIvShowAllGift = null;
    viewTvTabCommonGift.setOnClickListener(null);
    viewTvTabCommonGift = null;
    viewTvTabTimelimitGift.setOnClickListener(null);
    viewTvTabTimelimitGift = null;
    viewTvRebateApply.setOnClickListener(null);
    viewTvRebateApply = null;
    viewIvRebateApply.setOnClickListener(null);
    viewIvRebateApply = null;
    viewLlAllRebateContainer.setOnClickListener(null);
    viewLlAllRebateContainer = null;
    viewLlGameIntroContainer.setOnClickListener(null);
    viewLlGameIntroContainer = null;
    viewLlVipIntroContainer.setOnClickListener(null);
    viewLlVipIntroContainer = null;
    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
