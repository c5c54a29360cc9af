/*
 * Binds the views of a SelectMiBaoActivity to its fields and sends clicks on the back icon, the
 * phone row and the email row to its onViewClicked method. Plain views are fetched and cast in one
 * call. Each clickable view is first found, then cast, and then kept in a private field along with
 * its listener. unbind nulls each field, removes the three listeners and drops the target, so it
 * works only once per binding.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class SelectMiBaoActivity_ViewBinding<T extends SelectMiBaoActivity> implements Unbinder {
  /**
   * Null only after unbind, and the null check in unbind relies on that.
   */
  protected T target;

  private View ivTitleLeftView;

  private View llMibaoPhoneView;

  private View llMibaoEmailView;

  @UiThread
  public SelectMiBaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id shows in the error
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back icon and both rows share onViewClicked, so the activity has to branch on the
        // clicked view.
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The right title text has no handler in this screen, so it is only bound and gets no
    // listener.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvMibaoPhone = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_mibao_phone, "field 'tvMibaoPhone'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_mibao_phone, "field 'llMibaoPhone' and method 'onViewClicked'");
    target.llMibaoPhone = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_mibao_phone, "field 'llMibaoPhone'", LinearLayout.class);
    llMibaoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMibaoEmail = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_mibao_email, "field 'tvMibaoEmail'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_mibao_email, "field 'llMibaoEmail' and method 'onViewClicked'");
    target.llMibaoEmail = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_mibao_email, "field 'llMibaoEmail'", LinearLayout.class);
    llMibaoEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvMibaoPhone = null;
    target.llMibaoPhone = null;
    target.tvMibaoEmail = null;
    target.llMibaoEmail = null;

    // Removes the listeners so that the rows and icon no longer reference the activity through
    // them.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llMibaoPhoneView.setOnClickListener(null);
    llMibaoPhoneView = null;
    llMibaoEmailView.setOnClickListener(null);
    llMibaoEmailView = null;

    this.target = null;
  }
}
