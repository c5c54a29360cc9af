/*
 * Binds WriteSellContentActivity's back icon, title and input field, and sends taps on the back
 * icon and the commit button to its onClick(View). The commit button gets a listener but no
 * activity field. The constructor binds everything, and unbind clears the fields and listeners
 * once.
 */
package com.quasanex.app.huov7.ui.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class WriteSellContentActivity_ViewBinding<T extends WriteSellContentActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the two clickable views, so that unbind can remove their listeners.
   */
  private View viewIvTitleLeft;

  private View viewTvCommit;

  @UiThread
  public WriteSellContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.et_input_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_input_content, "field 'et_input_content'", EditText.class);
    // Looked up for its listener only, so the activity has no tv_commit field to set or clear.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to onClick, which checks the view id to tell commit from back.
        target.onClick(v);
      }
    });
  }

  /**
   * Sets the three activity fields to null, then clears both listeners, then drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.et_input_content = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
