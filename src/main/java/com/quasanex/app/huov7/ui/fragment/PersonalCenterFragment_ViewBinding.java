/*
 * Connects PersonalCenterFragment's view fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id and stores the ones the fragment
 * declares as fields. For clickable views it installs a debouncing listener that forwards to
 * either target.onClick or target.onClickNoLogin. Every view given a listener is also kept in a
 * private field, so unbind can detach its listener and drop the reference. Some views are stored
 * only, some only get a listener, and some get both; unbind is meant to run once after the
 * constructor.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.qijin189.huosuapp.R;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
  /**
   * Fragment being bound; non-null from construction until unbind, which uses its null state to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each of these private fields holds one view that received a click listener, so unbind can
   * remove exactly those listeners. There are 25 of them, matching the 25 listener blocks in the
   * constructor.
   */
  private View viewRivHeadImg;

  private View viewTvNickName;

  private View viewTvEditData;

  private View viewTvCurVersion;

  private View viewLlSnatchTreasureContainer;

  private View viewLlSettingContainer;

  private View viewLlScoreContainer;

  private View viewTvScoreMall;

  private View viewLlVipContainer;

  private View viewLlZyxDesContainer;

  private View viewRlMsgContainer;

  private View viewTvRecharge;

  private View viewLlSinginContainer;

  private View viewLlRechargeRecordContainer;

  private View viewLlGiftBagContainer;

  private View viewLlTaskHallContainer;

  private View viewLlFootprintContainer;

  private View viewLlCommentOnContainer;

  private View viewLlAnswerContainer;

  private View viewLlContactServiceContainer;

  private View viewLlInvitationContainer;

  private View viewLlFeedbackContainer;

  private View viewLlTrumpetRecycleContainer;

  private View viewLlRechargeContainer;

  private View viewLlFavoriteContainer;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // source or the view is not of the requested class, so a layout change surfaces here rather
    // than as a later null.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    // Ids come from two different R classes; both sets of ids must be present in the same inflated
    // layout for binding to succeed.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_title_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rl_title_container, "field 'rl_title_container'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_title, "field 'tv_title'", TextView.class);
    // One local is reused for every clickable view: it is looked up, optionally cast into a
    // fragment field, saved for unbind, then given a listener.
    View view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.riv_head_img, "field 'riv_head_img' and method 'onClick'");
    target.riv_head_img = Utils.castView(view, R.id.riv_head_img, "field 'riv_head_img'", ImageView.class);
    // Saved before the listener is attached so unbind can later clear this exact view's listener.
    viewRivHeadImg = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so one fragment handler can serve many views by
        // checking which view it got.
        target.onClick(v);
      }
    });
    // tv_nickName is routed to onClickNoLogin instead of onClick; which handler a view uses is
    // fixed here, not in the fragment.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName' and method 'onClickNoLogin'");
    target.tv_nickName = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    viewTvNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // vip_level is stored as a plain View with no cast, so the fragment field can hold any view
    // type.
    target.vip_level = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.vip_level, "field 'vip_level'");
    target.tv_year_vip = Utils.findRequiredViewAsType(source, R.id.tv_year_vip, "field 'tv_year_vip'", TextView.class);
    target.iv_current_vip_level = Utils.findRequiredViewAsType(source, R.id.iv_current_vip_level, "field 'iv_current_vip_level'", ImageView.class);
    target.tv_account_num = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_account_num, "field 'tv_account_num'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_verify_status = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_verify_status, "field 'tv_verify_status'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_edit_data, "field 'tv_edit_data' and method 'onClick'");
    target.tv_edit_data = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_edit_data, "field 'tv_edit_data'", TextView.class);
    viewTvEditData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_coin_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_coin_amount, "field 'tv_coin_amount'", TextView.class);
    target.tv_score_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score_amount, "field 'tv_score_amount'", TextView.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // iv_task_status is cast to RoundedImageView, so the layout must use that class for this id or
    // binding throws.
    target.iv_task_status = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_task_status, "field 'iv_task_status'", RoundedImageView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_answer_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
    target.tv_be_praised_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_be_praised_count, "field 'tv_be_praised_count'", TextView.class);
    // tv_curVersion is both stored in the fragment and sent to onClickNoLogin, like tv_nickName.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_curVersion, "field 'tv_curVersion' and method 'onClickNoLogin'");
    target.tv_curVersion = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_curVersion, "field 'tv_curVersion'", TextView.class);
    viewTvCurVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // ll_snatch_treasure_container is the last view that is both stored in the fragment and given
    // a listener; later clickable views are listener-only.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_snatch_treasure_container, "field 'll_snatch_treasure_container' and method 'onClickNoLogin'");
    target.ll_snatch_treasure_container = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_snatch_treasure_container, "field 'll_snatch_treasure_container'", LinearLayout.class);
    viewLlSnatchTreasureContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // v_space_fill and ll_not_open_vip_container are kept as plain View references, like
    // vip_level.
    target.v_space_fill = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.v_space_fill, "field 'v_space_fill'");
    target.ll_not_open_vip_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_not_open_vip_container, "field 'll_not_open_vip_container'");
    target.iv_not_vip = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_not_vip, "field 'iv_not_vip'", ImageView.class);
    target.tv_not_vip_tip = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_not_vip_tip, "field 'tv_not_vip_tip'", TextView.class);
    // This container is cast to LinearLayout while ll_not_open_vip_container above is not, so only
    // this one must be a LinearLayout in the layout.
    target.ll_device_info_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_device_info_container, "field 'll_device_info_container'", LinearLayout.class);
    target.tv_umeng_devicetoken = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_umeng_devicetoken, "field 'tv_umeng_devicetoken'", TextView.class);
    // Listener-only binding: the view is found and kept privately for unbind but is not written
    // into any fragment field, so the fragment can only reach it through the click callback.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_setting_container, "method 'onClickNoLogin'");
    viewLlSettingContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_score_container, "method 'onClickNoLogin'");
    viewLlScoreContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // tv_score_mall is still in the onClickNoLogin group, which runs from ll_setting_container to
    // ll_zyx_des_container.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_score_mall, "method 'onClickNoLogin'");
    viewTvScoreMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_vip_container, "method 'onClickNoLogin'");
    viewLlVipContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_zyx_des_container, "method 'onClickNoLogin'");
    viewLlZyxDesContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // From here on every listener-only view is routed to onClick instead of onClickNoLogin.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.rl_msg_container, "method 'onClick'");
    viewRlMsgContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_recharge and ll_recharge_container, bound further below, are separate views, but both go
    // to onClick, so the fragment must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_recharge, "method 'onClick'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_singin_container, "method 'onClick'");
    viewLlSinginContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_recharge_record_container, "method 'onClick'");
    viewLlRechargeRecordContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_gift_bag_container, "method 'onClick'");
    viewLlGiftBagContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern: the view is kept for unbind and its clicks forwarded to onClick with the view
    // itself.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_task_hall_container, "method 'onClick'");
    viewLlTaskHallContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_footprint_container, "method 'onClick'");
    viewLlFootprintContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_comment_on_container, "method 'onClick'");
    viewLlCommentOnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_answer_container, "method 'onClick'");
    viewLlAnswerContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookup uses findRequiredView, so removing this container from the layout makes construction
    // throw instead of skipping the binding.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_contact_service_container, "method 'onClick'");
    viewLlContactServiceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_invitation_container, "method 'onClick'");
    viewLlInvitationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_feedback_container, "method 'onClick'");
    viewLlFeedbackContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_trumpet_recycle_container, "method 'onClick'");
    viewLlTrumpetRecycleContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_recharge_container is handled through onClick like tv_recharge, so both arrive at the
    // same handler.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_recharge_container, "method 'onClick'");
    viewLlRechargeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding; after this the constructor has attached 25 listeners, 8 to onClickNoLogin
    // and 17 to onClick.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_favorite_container, "method 'onClick'");
    viewLlFavoriteContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases every view the constructor stored, in three steps: fragment fields, then listeners,
   * then target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: target is nulled only at the end of a successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are nulled so the fragment keeps no references to the old views; code that
    // reads them after unbind sees null.
    target.swiperefresh = null;
    target.nestedScrollView = null;
    target.rl_title_container = null;
    target.tv_title = null;
    target.riv_head_img = null;
    target.tv_nickName = null;
    // The plain-View fields are cleared the same way as the typed ones.
    target.vip_level = null;
    target.tv_year_vip = null;
    target.iv_current_vip_level = null;
    target.tv_account_num = null;
    target.tv_mobile = null;
    target.tv_verify_status = null;
    target.tv_edit_data = null;
    target.tv_coin_amount = null;
    target.tv_score_amount = null;
    target.tv_msg_count = null;
    target.iv_task_status = null;
    target.tv_played_count = null;
    target.tv_comment_count = null;
    target.tv_answer_count = null;
    target.tv_be_praised_count = null;
    target.tv_curVersion = null;
    // ll_snatch_treasure_container is cleared here as a field and again below as a listener view,
    // because it was bound both ways.
    target.ll_snatch_treasure_container = null;
    target.v_space_fill = null;
    target.ll_not_open_vip_container = null;
    target.iv_not_vip = null;
    target.tv_not_vip_tip = null;
    target.ll_device_info_container = null;
    // The fragment-field list ends here; listener-only views have no fragment field, so they are
    // released only through their private references below.
    target.tv_umeng_devicetoken = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the fragment through the captured target.
    viewRivHeadImg.setOnClickListener(null);
    viewRivHeadImg = null;
    viewTvNickName.setOnClickListener(null);
    viewTvNickName = null;
    viewTvEditData.setOnClickListener(null);
    viewTvEditData = null;
    viewTvCurVersion.setOnClickListener(null);
    viewTvCurVersion = null;
    viewLlSnatchTreasureContainer.setOnClickListener(null);
    viewLlSnatchTreasureContainer = null;
    // Listener-only views are released here the same way as the views that are also fragment
    // fields.
    viewLlSettingContainer.setOnClickListener(null);
    viewLlSettingContainer = null;
    viewLlScoreContainer.setOnClickListener(null);
    viewLlScoreContainer = null;
    viewTvScoreMall.setOnClickListener(null);
    viewTvScoreMall = null;
    viewLlVipContainer.setOnClickListener(null);
    viewLlVipContainer = null;
    viewLlZyxDesContainer.setOnClickListener(null);
    viewLlZyxDesContainer = null;
    // The onClick group starts here, mirroring the order in the constructor.
    viewRlMsgContainer.setOnClickListener(null);
    viewRlMsgContainer = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewLlSinginContainer.setOnClickListener(null);
    viewLlSinginContainer = null;
    viewLlRechargeRecordContainer.setOnClickListener(null);
    viewLlRechargeRecordContainer = null;
    viewLlGiftBagContainer.setOnClickListener(null);
    viewLlGiftBagContainer = null;
    viewLlTaskHallContainer.setOnClickListener(null);
    viewLlTaskHallContainer = null;
    viewLlFootprintContainer.setOnClickListener(null);
    viewLlFootprintContainer = null;
    viewLlCommentOnContainer.setOnClickListener(null);
    viewLlCommentOnContainer = null;
    viewLlAnswerContainer.setOnClickListener(null);
    viewLlAnswerContainer = null;
    viewLlContactServiceContainer.setOnClickListener(null);
    viewLlContactServiceContainer = null;
    viewLlInvitationContainer.setOnClickListener(null);
    viewLlInvitationContainer = null;
    viewLlFeedbackContainer.setOnClickListener(null);
    viewLlFeedbackContainer = null;
    viewLlTrumpetRecycleContainer.setOnClickListener(null);
    viewLlTrumpetRecycleContainer = null;
    viewLlRechargeContainer.setOnClickListener(null);
    viewLlRechargeContainer = null;
    // Last listener release, matching the final binding in the constructor.
    viewLlFavoriteContainer.setOnClickListener(null);
    viewLlFavoriteContainer = null;

    // Cleared last so the guard above throws on any later unbind.
    this.target = null;
  }
}
