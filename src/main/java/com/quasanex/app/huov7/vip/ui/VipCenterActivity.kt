/*
 * Drives a VIP membership screen: it loads the member's status from user/vip/info, then draws the
 * header, experience bar, daily-experience dial and activity banner from that one response.
 * Loading runs on create, on pull-to-refresh, on a login-success bus message and on a
 * VipCenterUpdateEvent. Every path ends in showVipInfo, which stops the refresh spinner and
 * branches on the VIP status, or falls back to a not-logged-in layout when data is missing or the
 * request fails. Clicks either open pages directly, show a privilege dialog, or first post to
 * user/isLogin through checkLoginAndRun, whose success hands a target code to openTargetPage. The
 * class registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.quasanex.app.huov7.vip.ui

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.HuodongNoticeBean
import com.quasanex.app.huov7.model.WebRequestBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity
import com.quasanex.app.huov7.task.ui.DailyTaskNewActivity
import com.quasanex.app.huov7.ui.HuodongWebActivity
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.util.VipIconSetUtil
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent
import com.quasanex.app.huov7.vip.model.VipInfoBean
import com.quasanex.app.huov7.vip.model.VipInfoDataBean
import com.quasanex.app.huov7.vip.view.VipPrivilegeIntroduceDialogUtil
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.liang530.views.convenientbanner.ConvenientBanner
import com.liang530.views.convenientbanner.listener.OnItemClickListener

import kotlinx.android.synthetic.main.activity_vip_center.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnRefreshListener so that the swipe gesture on swiperefresh calls onRefresh, which
 * issues the same request as the first load.
 */
class VipCenterActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so everything shown comes from the network request
            // made in initViews.
            val intent = Intent(context, VipCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * ButterKnife fills this field in onCreate, while the other views are reached through the
     * synthetic layout properties.
     */
    @BindView(R.id.convenientBanner)
    lateinit var convenientBanner: ConvenientBanner<Any>

    /**
     * Set from the last response that carried data, and read by the single-image banner click,
     * which opens entry 0. It stays null until such a response arrives, and a later failure does
     * not clear it.
     */
    var activityInfoList: ArrayList<HuodongNoticeBean>? = null

    /**
     * showVipInfo stores a new animator here for the expired case and for the active case below
     * level 10, and startExpAnimation sets up and starts whatever is stored.
     */
    private var expAnimator: ValueAnimator? = null

    /**
     * The indicators' page listener, replaced when a refresh rebuilds the indicators.
     */
    private var indicatorPageListener: ViewPager.OnPageChangeListener? = null

    /**
     * 前往开通vip
     */
    val OPEN_VIP_CODE = 0x01
    /**
     * 前往查看成长详情
     */
    val GROWTH_DETAIL_CODE = 0x02
    /**
     * 前往查看兑换券
     */
    val EXCHANGE_CODE = 0x03
    /**
     * 会员购买记录
     */
    val BUY_RECORD_CODE = 0x04


    /**
     * Length in milliseconds shared by the number-count animations and the experience-bar
     * animation.
     */
    val ANIM_DURATION = 800L

    /**
     * Both texts are filled from the latest successful response and passed to every privilege
     * dialog. Before that they stay empty.
     */
    private var recycleAccountText = ""
    private var dealCostText = ""

    /**
     * 特权图标
     */
    private val privilegeIconResIds = arrayListOf(R.mipmap.vip_tag, R.mipmap.beautiful_nickname,
            R.mipmap.task_bonus, R.mipmap.recycler_value_add, R.mipmap.sign_bonus, R.mipmap.retroactive_privilege,
            R.mipmap.cost_relief)

    /**
     * A linear curve makes the experience bar move at a constant rate across the 800 ms.
     */
    private var interpolator: TimeInterpolator = LinearInterpolator()

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist. Registering on the
     * bus before the first request means an update event posted while loading still triggers a
     * reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_center)
        ButterKnife.bind(this)
        // Paired with the unregister in onDestroy, so the bus releases the activity when it is
        // destroyed.
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * Replaces the ImmerseActivity status-bar setup with a translucent status bar.
     */
    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
    }

    private fun initViews() {
        // The refresh spinner cycles through these four colours.
        swiperefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)
        swiperefresh.setOnRefreshListener(this)
        isb_current_exp.setThumbDrawable(resources.getDrawable(R.mipmap.seekbar_thumb_icon))
        // The first load. Later loads come from onRefresh and the two bus subscribers.
        requestVipInfo()
    }

    /**
     * Renders a response, with null meaning no usable data. Views that a branch does not set keep
     * the values from the layout or from the previous render.
     */
    private fun showVipInfo(info: VipInfoBean?) {
        // Both request callbacks end here, so the spinner stops on success and on failure alike.
        swiperefresh?.isRefreshing = false
        // The response can arrive after the activity is destroyed, so the avatar load is skipped
        // in that case. The default portrait resource is passed for a missing avatar.
        if (!isDestroyed) {
            GlideUtils.loadImage(riv_head_img, info?.getAvatar(), R.mipmap.default_portrait_icon)
        }
        if (info != null) {
            // The dial is set up as a 180° arc with a 1-second progress animation on every render,
            // before any branch sets its scale.
            dv_current_date_exp.setArcAngle(180f, 180f)
            dv_current_date_exp.setProgressAnimTime(1000)
            dv_current_date_exp.setValueLevelPattern("{level}")
            // Status 0 means not opened, 1 expired and 2 active. Any other value skips the header,
            // bar and dial updates, and only the banner section below runs.
            when (info.getVipStatus()) {
                //未开通
                0 -> {
                    // An empty nickname is treated as logged out, so the button asks the user to
                    // log in. It still leads to the same agreement and login check.
                    if (info.getNickname().isNullOrEmpty()) {
                        tv_nickname.text = "未登录"
                        tv_open_or_renew.text = "立即登录"
                    } else {
                        tv_nickname.text = "${info.getNickname()}"
                        tv_open_or_renew.text = "立即开通"
                    }
                    iv_current_vip_level.visibility = View.GONE
                    tv_year_vip.visibility = View.GONE
                    tv_validity_tip.text = "您当前还不是会员，开通立享会员特权"
                    tv_vip_validity_date.visibility = View.GONE
                    tv_expire.visibility = View.GONE
                    tv_desc.visibility = View.INVISIBLE
                    tv_open_or_renew_vip.text = "立即开通"

                    tv_extra_score.text = "0"
                    tv_extra_money.text = "0"

                    // The bar is reset to an empty 0–100 range, because there is no level band to
                    // show.
                    isb_current_exp.min = 0f
                    isb_current_exp.max = 100f
                    isb_current_exp.setProgress(0f)

                    tv_distance_exp.text = "${info.getFirstBuyText()}"

                    tv_speed.visibility = View.GONE
                    iv_speed.visibility = View.GONE

                    // The dial's scale runs from 0 to today's total, with the value pinned at 0.
                    dv_current_date_exp.setCalibration(0, info.getExperienceTodayTotal().toInt())
                    dv_current_date_exp.setValue(0, true, true)

                    // Shows the level-1 icon greyed out as the first level to reach.
                    VipIconSetUtil.setInactiveLevelIcon(1, iv_current_level)
                }
                // Expired: the saved totals still count up, and the bar still shows the level
                // band, but growth is marked as stopped.
                1 -> {
                    //过期了
                    tv_nickname.text = "${info.getNickname()}"
                    iv_current_vip_level.visibility = View.VISIBLE
                    VipIconSetUtil.setInactiveLevelIcon(info.getLevel(), iv_current_vip_level)
                    tv_year_vip.visibility = View.GONE
                    tv_validity_tip.text = "您的会员已于"
                    tv_vip_validity_date.visibility = View.VISIBLE
                    tv_vip_validity_date.text = "${info.getExpireTime()}"
                    tv_vip_validity_date.setTextColor(resources.getColor(R.color.red_ea1963))
                    tv_expire.visibility = View.VISIBLE
                    tv_desc.visibility = View.VISIBLE
                    tv_open_or_renew.text = "立即续费"
                    tv_open_or_renew_vip.text = "立即续费"

                    tv_extra_score.setDuration(ANIM_DURATION)
                    tv_extra_score.setNumberWithAnim(info.getExtraScore())

                    tv_extra_money.setDuration(ANIM_DURATION)
                    tv_extra_money.setNumberWithAnim(info.getSaveMoney())

                    //过期后
                    isb_current_exp.max = info.getNextExperienceLevelVal()
                    isb_current_exp.min = info.getCurrentExperienceLevelVal()
                    // The bar runs from the current level's threshold to the member's experience.
                    // With thresholds 100 and 300 and experience 180, it animates from 100 to 180
                    // in 800 ms.
                    expAnimator = ValueAnimator.ofInt(info.getCurrentExperienceLevelVal().toInt(), info.getExperienceValue().toInt())
                    startExpAnimation()

                    // The remaining points are the next threshold minus the experience, truncated
                    // to an int. The example above gives "还有120点升级".
                    tv_distance_exp.text = String.format("还有%s点升级", (info.getNextExperienceLevelVal().minus(info.getExperienceValue())).toInt())


                    tv_speed.visibility = View.VISIBLE
                    iv_speed.visibility = View.GONE
                    tv_speed.text = "成长加速已停止"


                    dv_current_date_exp.setCalibration(0, info.getExperienceTodayTotal().toInt())
                    // The dial's scale shows today's total, but the value stays at 0 while the
                    // membership is expired.
                    dv_current_date_exp.setValue(0, true, true)
                    VipIconSetUtil.setInactiveLevelIcon(info.getLevel(), iv_current_level)
                    // The next-level icon is always the current level plus 1, drawn greyed out.
                    VipIconSetUtil.setInactiveLevelIcon(info.getLevel().plus(1), iv_next_level)
                }
                // Active member: the nickname is shown in the VIP colour and the level icon is
                // drawn active.
                2 -> {
                    tv_nickname.text = "${info.getNickname()}"
                    tv_nickname.setTextColor(resources.getColor(R.color.color_vip))
                    iv_current_vip_level.visibility = View.VISIBLE
                    VipIconSetUtil.setActiveLevelIcon(info.getLevel(), iv_current_vip_level)
                    // Only the value 1 shows the annual-member tag.
                    if (info.isYearVip() == 1) {
                        tv_year_vip.visibility = View.VISIBLE
                    } else {
                        tv_year_vip.visibility = View.GONE
                    }
                    tv_validity_tip.text = "会员有效期至："
                    tv_vip_validity_date.visibility = View.VISIBLE
                    tv_vip_validity_date.text = "${info.getExpireTime()}"
                    // Below level 10, the numbers, bar, dial and level icons are updated. At level
                    // 10 or above, only tv_expire and tv_desc are hidden, and those other views
                    // keep their earlier contents.
                    if (info.getLevel() < 10) {
                        tv_expire.visibility = View.GONE
                        tv_desc.visibility = View.GONE

                        tv_extra_score.setDuration(ANIM_DURATION)
                        tv_extra_score.setNumberWithAnim(info.getExtraScore())

                        tv_extra_money.setDuration(ANIM_DURATION)
                        tv_extra_money.setNumberWithAnim(info.getSaveMoney())

                        //未过期 推荐充值
                        isb_current_exp.max = info.getNextExperienceLevelVal()
                        isb_current_exp.min = info.getCurrentExperienceLevelVal()
                        expAnimator = ValueAnimator.ofInt(info.getCurrentExperienceLevelVal().toInt(), info.getExperienceValue().toInt())
                        startExpAnimation()

                        tv_distance_exp.text = String.format("还有%s点升级", (info.getNextExperienceLevelVal().minus(info.getExperienceValue())).toInt())

                        tv_speed.visibility = View.VISIBLE
                        iv_speed.visibility = View.VISIBLE
                        tv_speed.text = "成长加速中"

                        dv_current_date_exp.setCalibration(0, info.getExperienceTodayTotal().toInt())
                        // Unlike the expired branch, the dial shows today's experience against
                        // today's total.
                        dv_current_date_exp.setValue(info.getExperienceToday().toInt(), true, true)

                        VipIconSetUtil.setActiveLevelIcon(info.getLevel(), iv_current_level)
                        VipIconSetUtil.setInactiveLevelIcon(info.getLevel().plus(1), iv_next_level)

                    } else {
                        tv_expire.visibility = View.GONE
                        tv_desc.visibility = View.GONE
                    }
                    tv_open_or_renew.text = "立即续费"
                    tv_open_or_renew_vip.text = "立即续费"
                }
            }

            // A null or empty activity list hides the whole banner area.
            if (null == info.getActivityInfo() || info.getActivityInfo().size <= 0) {
                rl_banner_container.visibility = View.GONE
            } else {
                rl_banner_container.visibility = View.VISIBLE
                // More than one entry gets a carousel with indicators. Exactly one entry gets a
                // static image instead.
                if (info.getActivityInfo().size > 1) {
                    iv_banner.visibility = View.GONE
                    convenientBanner.visibility = View.VISIBLE
                    ll_indicators.visibility = View.VISIBLE
                    // The click listener captures this render's info, so a tap maps its position
                    // to the list from this response.
                    convenientBanner.setPages(VipImageHolderCreator, info.getActivityInfo()).setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            onBannerClick(info.getActivityInfo().get(position))
                        }
                    })
                    // Rebuilt on every render, so the indicator count always matches the new list
                    // size.
                    setupBannerIndicators(info.getActivityInfo().size)
                    // Turning starts only if the banner is not already turning. The inner size
                    // check is always true in this branch, so the banner flips every 4000 ms.
                    if (!convenientBanner.isTurning()) {
                        //开始自动翻页
                        if (info.getActivityInfo().size > 1) {
                            convenientBanner.startTurning(4000)
                        } else {
                            convenientBanner.stopTurning()
                        }
                    }
                } else {
                    iv_banner.visibility = View.VISIBLE
                    convenientBanner.visibility = View.GONE
                    ll_indicators.visibility = View.GONE
                    // A tap on this image goes through onClick's iv_banner case, which opens
                    // activityInfoList[0].
                    GlideUtils.loadImage(iv_banner, info.getActivityInfo().get(0).getImage(), R.mipmap.default_icon_4)
                }
            }
        } else {
            // Not-logged-in layout, also used for failed requests. The banner area and
            // activityInfoList are left as they were.
            tv_nickname.text = "未登录"
            iv_current_vip_level.visibility = View.GONE
            tv_year_vip.visibility = View.GONE
            tv_validity_tip.text = "您当前还不是会员，无法享受特权"
            tv_vip_validity_date.visibility = View.GONE
            tv_expire.visibility = View.GONE
            tv_desc.visibility = View.INVISIBLE
            tv_open_or_renew.text = "立即开通"
            tv_open_or_renew_vip.text = "立即开通"

            tv_extra_score.text = "0"
            tv_extra_money.text = "0"

            isb_current_exp.min = 0f
            isb_current_exp.max = 100f
            tv_distance_exp.text = "开通会员后可立享积分翻倍等特权，首开更有6折优惠哦！"

            tv_speed.visibility = View.GONE
            iv_speed.visibility = View.GONE


            // With no daily total known, the dial gets a fixed 0–100 scale at 0.
            dv_current_date_exp.setCalibration(0, 100)
            dv_current_date_exp.setValue(0, true, true)
        }
    }

    /**
     * Does nothing when expAnimator is null. Each update sets the bar's progress from the animated
     * value.
     */
    private fun startExpAnimation() {
        expAnimator?.run {
            this.duration = ANIM_DURATION
            this.interpolator = this@VipCenterActivity.interpolator
            this.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    L.d(TAG, "animatedValue is  ${animation?.animatedValue}")
                    // ofInt yields Int values, which go through a string to become a Float. For
                    // example, 150 becomes "150" and then 150f.
                    isb_current_exp.setProgress(animation?.animatedValue.toString().toFloat())
                }
            })
            this.start()
        }
    }

    /**
     * 初始化指示器
     *
     * @param count
     */
    private fun setupBannerIndicators(count: Int) {
        // Clearing first keeps indicators from piling up across refreshes.
        ll_indicators.removeAllViews()
        //获得ViewPager
        val bannerPager = convenientBanner.viewPager
        // Each indicator starts as a 7×5 dp view. The raw 40-pixel left margin is overwritten
        // right away, when selectIndicator(0, count) resets every child to a 20-pixel margin.
        for (i in 0 until count) {
            val img = View(applicationContext)
            img.setBackgroundResource(R.drawable.vip_rec_indicator)
            val lp = LinearLayout.LayoutParams(BaseAppUtil.dip2px(mContext, 7f), BaseAppUtil.dip2px(mContext, 5f))
            lp.leftMargin = 40
            img.layoutParams = lp
            ll_indicators.addView(img)
        }
        selectIndicator(0, count)
        // Removing the previous listener leaves only one attached, so a listener holding an older
        // count never fires.
        indicatorPageListener?.let { bannerPager.removeOnPageChangeListener(it) }
        indicatorPageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The pager position can exceed count, so selectIndicator reduces it with a
                // modulo.
                selectIndicator(position, count)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        bannerPager.addOnPageChangeListener(indicatorPageListener!!)
    }

    /**
     * 改变指示器状态
     *
     * @param position 当前指针位置
     * @param count
     */
    private fun selectIndicator(position: Int, count: Int) {
        // The focused indicator is widened to 15×5 dp with the focus drawable, and the rest get
        // 7×5 dp. With count 3 and position 4, 4 % 3 = 1 selects the second indicator.
        // ll_indicators must already hold count children.
        for (i in 0 until count) {
            if (i == position % count) {
                val lp = LinearLayout.LayoutParams(BaseAppUtil.dip2px(mContext, 15f), BaseAppUtil.dip2px(mContext, 5f))
                lp.leftMargin = 20
                ll_indicators.getChildAt(i).layoutParams = lp
                ll_indicators.getChildAt(i).setBackgroundResource(R.drawable.vip_rec_focus_indicator)
            } else {
                val lp = LinearLayout.LayoutParams(BaseAppUtil.dip2px(mContext, 7f), BaseAppUtil.dip2px(mContext, 5f))
                lp.leftMargin = 20
                ll_indicators.getChildAt(i).layoutParams = lp
                ll_indicators.getChildAt(i).setBackgroundResource(R.drawable.vip_rec_indicator)
            }
        }
    }

    /**
     * A pull-to-refresh reloads the member data.
     */
    override fun onRefresh() {
        requestVipInfo()
    }

    /**
     * Posts the common parameters for user/vip/info. A response with data caches the list and
     * dialog texts and then renders. Null data or a failure renders the not-logged-in layout.
     */
    private fun requestVipInfo() {
        val httpParams = AppApi.getCommonHttpParams("user/vip/info")
        RxVolleyUtil.post(AppApi.getUrl("user/vip/info"), httpParams, object : HttpJsonCallBackDialog<VipInfoDataBean>() {
            override fun onDataSuccess(vipInfoBean: VipInfoDataBean?) {
                val data = vipInfoBean?.getData()
                if (data != null) {
                    // These are cached before rendering, so the banner click and the dialogs use
                    // this response's values.
                    activityInfoList = data.getActivityInfo()
                    recycleAccountText = data.getVipRecycleAccountText()
                    dealCostText = data.getVipDealCostTextNew()
                    showVipInfo(data)
                } else {
                    showVipInfo(null)
                }
            }

            override fun onFailure(errorNo: Int, errorMsg: String?, response: String?) {
                showVipInfo(null)
            }
        })
    }

    /**
     * Every listed view goes through one debounced handler.
     */
    @OnClick(R.id.tv_check_vip_growth_detail, R.id.tv_vip_rule, R.id.tv_open_or_renew, R.id.rl_vip_exchange_container,
            R.id.iv_banner, R.id.iv_titleLeft, R.id.tv_goto_task_hall, R.id.ll_cost_relief_container, R.id.tv_vip_buy_record,
            R.id.ll_privilege_container, R.id.ll_nickname_container, R.id.ll_vip_container, R.id.ll_task_bonus_container,
            R.id.ll_sign_bonus_container, R.id.ll_recycler_value_add_container, R.id.ll_vip_growth_system_container,
            R.id.tv_growth_system_des, R.id.tv_open_or_renew_vip)
    fun onClick(view: View) {
        // Clicks that come too quickly after the last one are dropped.
        if (CommonUtil.isFastClick()) {
            return
        }
        // Any exception thrown while navigating or showing a dialog is caught and only logged.
        try {
            when (view.id) {
                R.id.iv_titleLeft -> {
                    finish()
                }
                R.id.tv_open_or_renew, R.id.tv_open_or_renew_vip -> {
                    // The agreement checkbox must be ticked before the login check runs. Otherwise
                    // a toast asks the user to read the agreement.
                    if (!cb_rule.isChecked) {
                        T.show(mContext, "请您阅读《星乐VIP服务协议》")
                        return
                    }
                    checkLoginAndRun(OPEN_VIP_CODE)
                }
                R.id.tv_vip_rule -> {
                    val vipRuleUrl = AppApi.getUrl("vip/index")
                    SnatchTreasureRuleActivity.start(mContext, "会员协议", vipRuleUrl)
                }
                R.id.rl_vip_exchange_container -> {
                    checkLoginAndRun(EXCHANGE_CODE)
                }
                R.id.iv_banner -> {
                    if (null != activityInfoList) {
                        onBannerClick(activityInfoList!![0])
                    }
                }
                R.id.tv_check_vip_growth_detail -> {
                    checkLoginAndRun(GROWTH_DETAIL_CODE)
                }
                R.id.tv_goto_task_hall -> {
                    DailyTaskNewActivity.start(mContext, false)
                }
                R.id.ll_cost_relief_container -> {
                    // The index selects an entry in privilegeIconResIds, whose order goes 0
                    // vip_tag, 1 nickname, 2 task bonus, 3 recycle value-add, 4 sign bonus, 5
                    // retroactive, 6 cost relief. Each container here passes the matching index.
                    VipPrivilegeIntroduceDialogUtil(mContext).showDialog(6, privilegeIconResIds, recycleAccountText, dealCostText)
                }
                R.id.ll_privilege_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).showDialog(5, privilegeIconResIds, recycleAccountText, dealCostText)
                }
                R.id.ll_nickname_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).showDialog(1, privilegeIconResIds, recycleAccountText, dealCostText)
                }
                R.id.ll_vip_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).showDialog(0, privilegeIconResIds, recycleAccountText, dealCostText)
                }
                R.id.ll_task_bonus_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).showDialog(2, privilegeIconResIds, recycleAccountText, dealCostText)
                }
                R.id.ll_sign_bonus_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).showDialog(4, privilegeIconResIds, recycleAccountText, dealCostText)
                }
                R.id.ll_recycler_value_add_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).showDialog(3, privilegeIconResIds, recycleAccountText, dealCostText)
                }
                R.id.tv_vip_buy_record -> {
                    checkLoginAndRun(BUY_RECORD_CODE)
                }
                // Both the container and its description open the same level-notes page.
                R.id.ll_vip_growth_system_container, R.id.tv_growth_system_des -> {
                    val notesUrl = AppApi.getUrl("user/vip/notes")
                    VipLevelDetailWebActivity.start(mContext, notesUrl)
                }
                else -> return
            }
        } catch (e: Exception) {
            L.d(TAG, "$e")
        }
    }


    /**
     * 判断登录状态
     *
     * @param target 目标页面
     */
    private fun checkLoginAndRun(target: Int) {
        // Sends an empty CommPageRequstBean as JSON, together with its authkey, to user/isLogin.
        // Success opens the target page, and on failure only code "500" shows the message.
        val requestBean = CommPageRequstBean()
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val httpCallbackDecode = object : HttpCallbackDecode<Any>(mContext, paramsBuild.authkey) {
            override fun onDataSuccess(data: Any) {
                openTargetPage(target)
            }

            override fun onFailure(code: String, msg: String) {
                L.d(TAG, "$code $msg")
                if ("500".equals(code)) {
                    T.show(mContext, msg)
                }
            }
        }

        // The callback shows toasts, shows no loading indicator, and makes the loading state
        // non-cancellable.
        httpCallbackDecode.isShowTs = true
        httpCallbackDecode.isLoadingCancel = false
        httpCallbackDecode.isShowLoading = false

        RxVolley.post(AppApi.getUrl("user/isLogin"), paramsBuild.httpParams, httpCallbackDecode)
    }

    /**
     * 打开目标页面
     *
     * @param target
     */
    private fun openTargetPage(target: Int) {
        // Maps a target code to a page. An unknown code opens nothing.
        if (target == OPEN_VIP_CODE) {
            val vipBuyUrl = AppApi.getUrl("user/vip/buy")
            VipBuyWebActivity.start(mContext, "星乐会员", vipBuyUrl)
        } else if (target == GROWTH_DETAIL_CODE) {
            VipGrowthDetailActivity.start(mContext)
        } else if (target == EXCHANGE_CODE) {
            VipExchangeActivity.start(mContext)
        } else if (target == BUY_RECORD_CODE) {
            VipBuyRecordActivity.start(mContext)
        }
    }

    /**
     * Any String posted on the bus reaches this method, but only the login-success tag reloads the
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(tag: String) {
        if (LoginActivityV1.LOGIN_SUCCESS == tag) {
            requestVipInfo()
        }
    }

    /**
     * Any VipCenterUpdateEvent reloads the data, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: VipCenterUpdateEvent) {
        requestVipInfo()
    }

    /**
     * banner点击事件
     * @param data 活动bean
     */
    private fun onBannerClick(data: HuodongNoticeBean?) {
        /**
         * target_url_type
         * 1 直接内部打开
         * 2 指定内部web页打开
         * 3 app内部跳转
         */

        var url = ""
        // Only one of url and appClass is filled, based on target_url_type.
        var appClass = ""

        // The banner id is sent as the web page's parameters. A null data gives the string "null".
        val webRequestBean = WebRequestBean()
        webRequestBean.id = "${data?.id}"
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean))
        // Type "1" uses target_url as a full URL, type "2" resolves it through AppApi.getUrl, and
        // type "3" treats it as an activity class name. Any other type, or null, leaves both
        // empty, so nothing opens.
        when (data?.target_url_type) {
            "1" -> url = data?.target_url ?: ""
            "2" -> url = AppApi.getUrl(data?.target_url)
            "3" -> appClass = data?.target_url ?: ""
        }
        try {
            if (!TextUtils.isEmpty(url)) {
                // The login flag is true only when login_require is 2. The second flag is true
                // only for type "1".
                HuodongWebActivity.start(mContext, data?.login_require == 2, data?.target_url_type == "1", url, paramsBuild.httpParams.getUrlParams().toString(), "${data?.id}", "星乐会员")
            }
            if (!TextUtils.isEmpty(appClass)) {
                val intent = Intent()
                // The class is resolved in this app's package, so a name that does not exist
                // throws, and the empty catch swallows it.
                intent.setClassName(mContext, appClass)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy, matching the register in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
