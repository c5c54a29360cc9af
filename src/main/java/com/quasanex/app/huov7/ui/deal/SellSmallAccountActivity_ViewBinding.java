/*
 * Connects SellSmallAccountActivity's fields to the views in its layout and sends taps on thirteen
 * of those views to the activity's single onClick(View). The constructor looks up every view as
 * required, casts it where the activity field needs a widget type, and installs a ButterKnife
 * DebouncingOnClickListener on each clickable one. The listened views are also kept in private
 * fields, so unbind can remove the listeners without reading the activity's fields. Use it in this
 * order: construct once after the layout is set, then call unbind once. A second unbind throws.
 */
package com.quasanex.app.huov7.ui.deal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.feedback.view.ZzImageBoxNew;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.qijin189.huosuapp.R;

public class SellSmallAccountActivity_ViewBinding<T extends SellSmallAccountActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view* field holds a view that got a click listener here. unbind needs it to clear that
   * listener after the activity's own fields have been set to null.
   */
  private View viewIvTitleLeft;

  private View viewLlSelectGame;

  private View viewTvGameName;

  private View viewLlSelecSmallAccount;

  private View viewTvLittleAccount;

  private View viewEtServer;

  private View viewTvGoodsTitle;

  private View viewTvGoodsDes;

  private View viewEtSecondPwd;

  private View viewTvCommit;

  private View viewLlGoodsTitle;

  private View viewLlGoodsDes;

  private View viewLlSecondPwd;

  @UiThread
  public SellSmallAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title-bar ids (loadview, tv_titleName, iv_titleLeft) come from com.qijin189.huosuapp.R
    // and the rest from com.quasanex.app.huov7.R. A view moved between layouts must stay in the R
    // class used here.
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    // The scroll container holds no listener, so a single typed lookup both finds and casts it.
    target.sv_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.sv_container, "field 'sv_container'", NestedScrollView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // Clickable views are fetched as a plain View first, because setOnClickListener and the view*
    // field need the View. Only then is it cast for the typed activity field. A missing id or a
    // wrong type throws, and the message names the field.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // Each listener only forwards to target.onClick(v). The activity tells the taps apart by
    // v.getId(), and ButterKnife's debouncing drops a second tap that arrives before its posted
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_select_game, "field 'll_select_game' and method 'onClick'");
    // Stored uncast, so the activity field only needs to accept a plain View.
    target.ll_select_game = view;
    viewLlSelectGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_game_name, "field 'tv_game_name' and method 'onClick'");
    target.tv_game_name = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    viewTvGameName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_charge_container and tv_charge are bound for display only and get no click handling.
    target.ll_charge_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_charge_container, "field 'll_charge_container'", LinearLayout.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_charge, "field 'tv_charge'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_selec_small_account, "field 'll_selec_small_account' and method 'onClick'");
    // Like ll_select_game, this container is given to the activity as an uncast View.
    target.ll_selec_small_account = view;
    viewLlSelecSmallAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_little_account, "field 'tv_little_account' and method 'onClick'");
    target.tv_little_account = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_little_account, "field 'tv_little_account'", TextView.class);
    viewTvLittleAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The server EditText also forwards taps to onClick, as well as being bound as a field.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.et_server, "field 'et_server' and method 'onClick'");
    target.et_server = Utils.castView(view, com.quasanex.app.huov7.R.id.et_server, "field 'et_server'", EditText.class);
    viewEtServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price, cost description and coin views are display or input fields with no listener.
    target.et_price = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_cost_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_cost_des, "field 'tv_cost_des'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_coin, "field 'tv_coin'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_goods_title, "field 'tv_goods_title' and method 'onClick'");
    target.tv_goods_title = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    viewTvGoodsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_goods_des, "field 'tv_goods_des' and method 'onClick'");
    target.tv_goods_des = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_goods_des, "field 'tv_goods_des'", TextView.class);
    viewTvGoodsDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.et_second_pwd, "field 'et_second_pwd' and method 'onClick'");
    // Although its id names an edit field, this view is cast to TextView. The activity field must
    // accept a TextView, and any view that is not a TextView throws here.
    target.et_second_pwd = Utils.castView(view, com.quasanex.app.huov7.R.id.et_second_pwd, "field 'et_second_pwd'", TextView.class);
    viewEtSecondPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image box is bound by its custom type ZzImageBoxNew. If the layout holds another class,
    // the lookup throws.
    target.imagebox = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.imagebox, "field 'imagebox'", ZzImageBoxNew.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three containers set no activity field; only a listener is installed. For that reason
    // unbind clears their listeners but sets no target field for them.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_goods_title, "method 'onClick'");
    viewLlGoodsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_goods_des, "method 'onClick'");
    viewLlGoodsDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_second_pwd, "method 'onClick'");
    viewLlSecondPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding. It first sets every activity view field to null, then removes each
   * listener through the view* references, then drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call fails fast instead of running into the view* fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadview = null;
    target.sv_container = null;
    target.tv_titleName = null;
    target.iv_titleLeft = null;
    target.ll_select_game = null;
    target.tv_game_name = null;
    target.ll_charge_container = null;
    target.tv_charge = null;
    target.ll_selec_small_account = null;
    target.tv_little_account = null;
    target.et_server = null;
    target.et_price = null;
    target.tv_cost_des = null;
    target.tv_coin = null;
    target.tv_goods_title = null;
    target.tv_goods_des = null;
    target.et_second_pwd = null;
    target.imagebox = null;
    target.tv_commit = null;

    // Clearing each listener removes the anonymous listener, and with it the listener's hold on
    // the activity, from the view.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewLlSelectGame.setOnClickListener(null);
    viewLlSelectGame = null;
    viewTvGameName.setOnClickListener(null);
    viewTvGameName = null;
    viewLlSelecSmallAccount.setOnClickListener(null);
    viewLlSelecSmallAccount = null;
    viewTvLittleAccount.setOnClickListener(null);
    viewTvLittleAccount = null;
    viewEtServer.setOnClickListener(null);
    viewEtServer = null;
    viewTvGoodsTitle.setOnClickListener(null);
    viewTvGoodsTitle = null;
    viewTvGoodsDes.setOnClickListener(null);
    viewTvGoodsDes = null;
    viewEtSecondPwd.setOnClickListener(null);
    viewEtSecondPwd = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLlGoodsTitle.setOnClickListener(null);
    viewLlGoodsTitle = null;
    viewLlGoodsDes.setOnClickListener(null);
    viewLlGoodsDes = null;
    viewLlSecondPwd.setOnClickListener(null);
    viewLlSecondPwd = null;

    // Set last, so a failure part way through leaves target non-null.
    this.target = null;
  }
}
