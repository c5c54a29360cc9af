/*
 * Connects a VipCenterActivity to its layout. The constructor stores the banner in the activity's
 * field and attaches one shared click listener to eighteen views, keeping each view in a field of
 * its own; unbind undoes all of it. Every id must exist in source, since each lookup is required
 * and throws when the id is missing. A binding serves one activity and can be unbound once, and
 * the target field doubles as the bound flag.
 */
package com.quasanex.app.huov7.vip.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.liang530.views.convenientbanner.ConvenientBanner;
import com.quasanex.app.huov7.R;

public class VipCenterActivity_ViewBinding<T extends VipCenterActivity> implements Unbinder {
    protected T target;
    /**
     * The clickable views are held only so unbind can take their listener off again.
     */
    private View tvCheckVipGrowthDetailView;
    private View tvVipRuleView;
    private View tvOpenOrRenewView;
    private View rlVipExchangeContainerView;
    private View ivBannerView;
    private View ivTitleLeftView;
    private View tvGotoTaskHallView;
    private View llCostReliefContainerView;
    private View tvVipBuyRecordView;
    private View llPrivilegeContainerView;
    private View llNicknameContainerView;
    private View llVipContainerView;
    private View llTaskBonusContainerView;
    private View llSignBonusContainerView;
    private View llRecyclerValueAddContainerView;
    private View llVipGrowthSystemContainerView;
    private View tvGrowthSystemDesView;
    private View tvOpenOrRenewVipView;

    /**
     * Runs on the main thread, as it sets listeners on views.
     */
    @UiThread
    public VipCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws at once when the id is missing or the view is not a ConvenientBanner, instead of
        // leaving the field null.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        // One debouncing listener serves all eighteen views, so a click that follows another too
        // closely is dropped instead of running onClick twice.
        DebouncingOnClickListener clicks = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity gets the clicked view and has to tell the eighteen apart itself.
                target.onClick(v);
            }
        };
        // Reused for every lookup; each view is also copied to its own field for unbind.
        View view;
        // The text only goes into the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_check_vip_growth_detail, "method 'onClick'");
        // Kept so unbind can reach this view; the same pattern repeats for each view below.
        tvCheckVipGrowthDetailView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.tv_vip_rule, "method 'onClick'");
        tvVipRuleView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.tv_open_or_renew, "method 'onClick'");
        tvOpenOrRenewView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.rl_vip_exchange_container, "method 'onClick'");
        rlVipExchangeContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onClick'");
        ivBannerView = view;
        view.setOnClickListener(clicks);
        // The title bar's left image goes through the same onClick as the rest, not a separate
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
        ivTitleLeftView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.tv_goto_task_hall, "method 'onClick'");
        tvGotoTaskHallView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_cost_relief_container, "method 'onClick'");
        llCostReliefContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.tv_vip_buy_record, "method 'onClick'");
        tvVipBuyRecordView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_privilege_container, "method 'onClick'");
        llPrivilegeContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_nickname_container, "method 'onClick'");
        llNicknameContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_vip_container, "method 'onClick'");
        llVipContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_task_bonus_container, "method 'onClick'");
        llTaskBonusContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_sign_bonus_container, "method 'onClick'");
        llSignBonusContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_recycler_value_add_container, "method 'onClick'");
        llRecyclerValueAddContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.ll_vip_growth_system_container, "method 'onClick'");
        llVipGrowthSystemContainerView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.tv_growth_system_des, "method 'onClick'");
        tvGrowthSystemDesView = view;
        view.setOnClickListener(clicks);
        view = Utils.findRequiredView(source, R.id.tv_open_or_renew_vip, "method 'onClick'");
        tvOpenOrRenewVipView = view;
        view.setOnClickListener(clicks);
    }

    /**
     * An override of unbind must call this one so the listeners are still removed.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, rather than failing on the cleared view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The banner is the only view written into the activity, so it is the only activity field
        // cleared.
        target.convenientBanner = null;
        // Each listener is removed before its reference is dropped, so these views no longer call
        // into the activity after unbinding.
        tvCheckVipGrowthDetailView.setOnClickListener(null);
        tvCheckVipGrowthDetailView = null;
        tvVipRuleView.setOnClickListener(null);
        tvVipRuleView = null;
        tvOpenOrRenewView.setOnClickListener(null);
        tvOpenOrRenewView = null;
        rlVipExchangeContainerView.setOnClickListener(null);
        rlVipExchangeContainerView = null;
        ivBannerView.setOnClickListener(null);
        ivBannerView = null;
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvGotoTaskHallView.setOnClickListener(null);
        tvGotoTaskHallView = null;
        llCostReliefContainerView.setOnClickListener(null);
        llCostReliefContainerView = null;
        tvVipBuyRecordView.setOnClickListener(null);
        tvVipBuyRecordView = null;
        llPrivilegeContainerView.setOnClickListener(null);
        llPrivilegeContainerView = null;
        llNicknameContainerView.setOnClickListener(null);
        llNicknameContainerView = null;
        llVipContainerView.setOnClickListener(null);
        llVipContainerView = null;
        llTaskBonusContainerView.setOnClickListener(null);
        llTaskBonusContainerView = null;
        llSignBonusContainerView.setOnClickListener(null);
        llSignBonusContainerView = null;
        llRecyclerValueAddContainerView.setOnClickListener(null);
        llRecyclerValueAddContainerView = null;
        llVipGrowthSystemContainerView.setOnClickListener(null);
        llVipGrowthSystemContainerView = null;
        tvGrowthSystemDesView.setOnClickListener(null);
        tvGrowthSystemDesView = null;
        tvOpenOrRenewVipView.setOnClickListener(null);
        tvOpenOrRenewVipView = null;
        // Cleared last, so the check at the top sees a fully unbound object.
        this.target = null;
    }
}
