/*
 * Binds the registration screen's views to a RegisterActivity and sends clicks on six of them to
 * the activity's single onClick method. The constructor looks up every view by id under source.
 * Input fields and containers are only cast and assigned. Clickable views also get a debouncing
 * listener, and their View is kept in a private field for unbind. unbind nulls each target field,
 * then detaches each listener, and throws if it is called again.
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

import com.qijin189.huosuapp.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Private View fields exist only for views that got a click listener, so unbind can remove it
   * without going through target.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View tvGetAuthCodeView;

  private View btnRegisterView;

  private View tvAgreementView;

  private View tvSwitchRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source. Because binding stops at the first failure, fields
    // bound before this point stay assigned.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The listener captures target, not this binding, so clicks still reach the activity even if
    // the binding object itself is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    // The three phone-form inputs need no click handling, so a single combined find-and-cast call
    // assigns each.
    target.etPhone = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhonePassword = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_phonePassword, "field 'etPhonePassword'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_authCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    // Tapping the auth code view goes through the same onClick as the register button, so the
    // activity must check which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The account-form inputs are bound at the same time as the phone-form ones, and both sets
    // stay assigned whichever form is showing.
    target.etAccount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_confirmPwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, com.quasanex.app.huov7.R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_switch_register, "field 'tvSwitchRegister' and method 'onClick'");
    target.tvSwitchRegister = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_switch_register, "field 'tvSwitchRegister'", TextView.class);
    tvSwitchRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both form containers are bound here; this class never changes their visibility.
    target.llPhoneRegister = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
    target.llAccountRegister = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_account_register, "field 'llAccountRegister'", LinearLayout.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Catches a repeated unbind before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, sixteen in all. A field added to the
    // constructor needs a matching line here.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.etPhone = null;
    target.etPhonePassword = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.btnRegister = null;
    target.tvAgreement = null;
    target.tvSwitchRegister = null;
    target.llPhoneRegister = null;
    target.llAccountRegister = null;
    target.tvRegisterTitle = null;

    // Removing each listener stops the view from keeping the activity reachable through the
    // captured target.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSwitchRegisterView.setOnClickListener(null);
    tvSwitchRegisterView = null;

    // Set last so that a later unbind call hits the check above.
    this.target = null;
  }
}
