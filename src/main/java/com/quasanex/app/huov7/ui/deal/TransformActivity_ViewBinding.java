/*
 * Binds TransformActivity's title-bar and transfer views, and sends taps on the back icon, the
 * "all" button and the confirm button to its onClick(View). The constructor installs the bindings
 * and unbind removes them. unbind may be called only once.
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

public class TransformActivity_ViewBinding<T extends TransformActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the three clickable views, so that unbind can clear their listeners after
   * the activity's fields are set to null.
   */
  private View viewIvTitleLeft;

  private View viewTvAllTransform;

  private View viewTvConfirm;

  /**
   * Every lookup is required; a missing id or wrong view type throws with the field name in the
   * message. Title-bar ids come from com.qijin189.huosuapp.R, the rest from com.quasanex.app.huov7.R.
   */
  @UiThread
  public TransformActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is fetched as a View for its listener, then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards only. TransformActivity.onClick tells the buttons apart by id.
        target.onClick(v);
      }
    });
    // These three views only show or take text and get no listener.
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_all_transform, "field 'tv_all_transform' and method 'onClick'");
    target.tv_all_transform = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_all_transform, "field 'tv_all_transform'", TextView.class);
    viewTvAllTransform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets the activity fields to null first, then removes each listener through this class's own
   * references, and drops the target last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.et_number = null;
    target.tv_count = null;
    target.tv_all_transform = null;
    target.tv_confirm = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvAllTransform.setOnClickListener(null);
    viewTvAllTransform = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    // Setting target to null last is what makes a later unbind throw.
    this.target = null;
  }
}
