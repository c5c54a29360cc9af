/*
 * Binds the views of a SelectGamePayActivity to its fields and sends clicks on the back icon, the
 * right title text and the search button to its onClick method. The constructor finds each view by
 * id in source, casts it to the field's type and stores it on the target. The three clickable
 * views are also kept in private fields so that unbind can reach them. unbind undoes all of this,
 * and after it a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class SelectGamePayActivity_ViewBinding<T extends SelectGamePayActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. Null here means the bindings are
   * already released.
   */
  protected T target;

  /**
   * Each view that has a listener is held here as well, so that unbind can detach the listener
   * after the target's fields are nulled.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View btnSearchView;

  @UiThread
  public SelectGamePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Drops a click that arrives while an earlier debounced click is still pending, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same target.onClick, so the activity must tell them
        // apart by the View it receives, for example by its id.
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etGameName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_game_name, "field 'etGameName'", EditText.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, com.quasanex.app.huov7.R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.activitySelectGamePay = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.activity_select_game_pay, "field 'activitySelectGamePay'", LinearLayout.class);
    target.recGameRecyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recGame, "field 'recGameRecyclerView'", RecyclerView.class);
    target.swrefreshRecGame = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.swrefresh_recGame, "field 'swrefreshRecGame'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.etGameName = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.activitySelectGamePay = null;
    target.recGameRecyclerView = null;
    target.swrefreshRecGame = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, and through
    // them the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
