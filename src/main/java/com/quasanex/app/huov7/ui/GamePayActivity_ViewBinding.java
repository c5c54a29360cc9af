/*
 * Looks up the payment screen's views in an inflated layout and stores them in the target
 * GamePayActivity's fields. Clicks on the submit button, the two title bar controls and the coupon
 * usage description all go to the target's single onClick(View). The constructor does every lookup
 * at once, so the layout must contain every id or construction fails partway. The four clickable
 * views are also kept in this object's own fields, because unbind() needs them to detach listeners
 * after the target's fields are cleared. unbind() is meant to run once and empties both the target
 * and this binding.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class GamePayActivity_ViewBinding<T extends GamePayActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null check in unbind() relies on this to
     * detect a second call.
     */
    protected T target;

    /**
     * Held only so unbind() can remove the listener; the three View fields below serve the same
     * purpose.
     */
    private View btnSubmitView;

    private View ivTitleLeftView;

    private View tvTitleRightView;

    private View tvCouponUseDescView;

    @UiThread
    public GamePayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, and the quoted text names the field in that message.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_gameName, "field 'tvGameName'", TextView.class);
        target.recyclerMoney = Utils.findRequiredViewAsType(source, R.id.recycler_money, "field 'recyclerMoney'", RecyclerView.class);
        target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_inputMoney, "field 'etInputMoney'", EditText.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.tvAilebi = Utils.findRequiredViewAsType(source, R.id.tv_ailebi, "field 'tvAilebi'", TextView.class);
        target.tvUseCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_useCouponHint, "field 'tvUseCouponHint'", TextView.class);
        target.recyclerviewCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'", RecyclerView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        // Reused for each clickable view: it is found untyped first and then cast, so one lookup
        // serves both the field and the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it,
        // so rapid repeat taps on submit do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onClick, which must tell the views apart by
                // v.getId().
                target.onClick(v);
            }
        });
        target.tvRewardScoreHint = Utils.findRequiredViewAsType(source, R.id.tv_rewardScoreHint, "field 'tvRewardScoreHint'", TextView.class);
        target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_payDesc, "field 'tvPayDesc'", TextView.class);
        // The title bar ids are taken from the com.qijin189.huosuapp R class, not from the
        // com.quasanex one used elsewhere.
        view = Utils.findRequiredView(source, com.qijin189.huosuapp.R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, com.qijin189.huosuapp.R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, com.qijin189.huosuapp.R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityGamePay = Utils.findRequiredViewAsType(source, R.id.activity_game_pay, "field 'activityGamePay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_couponUseDesc, "field 'tvCouponUseDesc' and method 'onClick'");
        target.tvCouponUseDesc = Utils.castView(view, R.id.tv_couponUseDesc, "field 'tvCouponUseDesc'", TextView.class);
        tvCouponUseDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loadview = Utils.findRequiredViewAsType(source, com.qijin189.huosuapp.R.id.loadview, "field 'loadview'", LoadStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null here means unbind() already ran, so a second call throws instead of dereferencing
        // the cleared view fields below.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target's fields drops the activity's references to views of a layout it no
        // longer uses.
        target.tvUserName = null;
        target.tvGameName = null;
        target.recyclerMoney = null;
        target.etInputMoney = null;
        target.textView2 = null;
        target.tvAilebi = null;
        target.tvUseCouponHint = null;
        target.recyclerviewCoupon = null;
        target.tvPayMoney = null;
        target.btnSubmit = null;
        target.tvRewardScoreHint = null;
        target.tvPayDesc = null;
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.activityGamePay = null;
        target.tvCouponUseDesc = null;
        target.loadview = null;

        // Each listener captures target, so removing it breaks the path from the view back to the
        // activity. The view field is needed for this call, which is why it is nulled only
        // afterwards.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvCouponUseDescView.setOnClickListener(null);
        tvCouponUseDescView = null;

        // Marks the binding as cleared for the check at the top of unbind().
        this.target = null;
    }
}
