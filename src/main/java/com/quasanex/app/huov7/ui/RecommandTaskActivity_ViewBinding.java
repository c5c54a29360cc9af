/*
 * Binds the views of a RecommandTaskActivity layout to the activity's fields and sends clicks on
 * four of them to its single onClick method. The constructor finds each view by id under source,
 * casts it to the field's type and stores it on target. For clickable views it also keeps the View
 * in a private field so that unbind can detach the listener later. unbind undoes all of this and
 * may run only once per binding.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.AdImageView;
import com.qijin189.huosuapp.R;

public class RecommandTaskActivity_ViewBinding<T extends RecommandTaskActivity> implements Unbinder {
  /**
   * Holds the activity until unbind clears it; unbind uses the null value to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other three View fields do
   * the same for their views.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View btnInviteView;

  private View btnAwardRecordView;

  @UiThread
  public RecommandTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, with the quoted text
    // in the message. Lookups run in order, so a failure here leaves any fields assigned earlier
    // already set on target.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. All
    // four clickable views call the same target.onClick, so that method must tell them apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // listener.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activityRecommandTask = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.activity_recommand_task, "field 'activityRecommandTask'", LinearLayout.class);
    target.ivTgytop = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_tgytop, "field 'ivTgytop'", AdImageView.class);
    target.tvRewardDesc = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rewardDesc, "field 'tvRewardDesc'", TextView.class);
    target.tvRewardScore = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rewardScore, "field 'tvRewardScore'", TextView.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_inviteCount, "field 'tvInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, com.quasanex.app.huov7.R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_award_record, "field 'btnAwardRecord' and method 'onClick'");
    target.btnAwardRecord = Utils.castView(view, com.quasanex.app.huov7.R.id.btn_award_record, "field 'btnAwardRecord'", Button.class);
    btnAwardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvInviteDesc = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_inviteDesc, "field 'tvInviteDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.activityRecommandTask = null;
    target.ivTgytop = null;
    target.tvRewardDesc = null;
    target.tvRewardScore = null;
    target.tvInviteCount = null;
    target.btnInvite = null;
    target.btnAwardRecord = null;
    target.tvInviteDesc = null;

    // Clearing the listener breaks the path from the view back to target through the anonymous
    // class that captured it.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    btnAwardRecordView.setOnClickListener(null);
    btnAwardRecordView = null;

    // Cleared last, so a later call fails at the check above.
    this.target = null;
  }
}
