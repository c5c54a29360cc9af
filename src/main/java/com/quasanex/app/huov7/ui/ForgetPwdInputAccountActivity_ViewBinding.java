/*
 * Binds the account-entry screen's views to an activity and later releases them. The constructor
 * looks up each required view under source and stores it in a field of target. It sends clicks on
 * the submit button and on the back container to the same target.onViewClicked, which must tell
 * the two apart by the view it receives. Both clicked views are also kept in this class so that
 * unbind can detach their listeners. unbind may run only once after construction, because a second
 * call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ForgetPwdInputAccountActivity_ViewBinding<T extends ForgetPwdInputAccountActivity> implements Unbinder {
  /**
   * Stays non-null between construction and the first unbind, and unbind uses it to detect a
   * second call.
   */
  protected T target;

  private View submitView;

  private View backContainerView;

  @UiThread
  public ForgetPwdInputAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not an
    // ImageView, so a layout that lacks it fails here rather than later.
    target.huoSdkIvUser = Utils.findRequiredViewAsType(source, R.id.huo_sdk_iv_user, "field 'huoSdkIvUser'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.huoSdkEtAccount = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_account, "field 'huoSdkEtAccount'", EditText.class);
    // The view is fetched once without a type so that the same instance can both fill the typed
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener drops further clicks that arrive right after one is handled, so a
    // quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'tvErrorHint'", TextView.class);
    target.llErrorHint = Utils.findRequiredViewAsType(source, R.id.ll_error_hint, "field 'llErrorHint'", LinearLayout.class);
    // Only the listener is wanted here, so the container is not stored on target, only in
    // backContainerView.
    view = Utils.findRequiredView(source, R.id.ll_back_container, "method 'onViewClicked'");
    backContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.huoSdkIvUser = null;
    target.viewLine = null;
    target.huoSdkEtAccount = null;
    target.btnSubmit = null;
    target.tvErrorHint = null;
    target.llErrorHint = null;

    // The listeners are detached because each one holds a reference to target through its
    // anonymous class.
    submitView.setOnClickListener(null);
    submitView = null;
    backContainerView.setOnClickListener(null);
    backContainerView = null;

    this.target = null;
  }
}
