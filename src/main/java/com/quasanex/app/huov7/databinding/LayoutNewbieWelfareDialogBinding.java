/*
 * Holds the three controls of layout_newbie_welfare_dialog: close, go and the do-not-remind
 * checkbox. They are found once at inflate time and exposed as final fields, with getRoot giving
 * the LinearLayout root.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quasanex.app.huov7.R;

/**
 * Binding for layout_newbie_welfare_dialog, written as the view binding generator would.
 */
public final class LayoutNewbieWelfareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final CheckBox cbNotRemind;

  private LayoutNewbieWelfareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnGo, @NonNull CheckBox cbNotRemind) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.cbNotRemind = cbNotRemind;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewbieWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so whoever uses the binding attaches the root itself.
    View root = inflater.inflate(R.layout.layout_newbie_welfare_dialog, null, false);
    // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
    return new LayoutNewbieWelfareDialogBinding((LinearLayout) root, root.findViewById(R.id.btn_close),
        root.findViewById(R.id.btn_go), root.findViewById(R.id.cb_not_remind));
  }
}
