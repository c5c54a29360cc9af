/*
 * Binds one limited-time coupon exchange row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row, ViewHolder caches its views once, and onBindViewHolder fills amount, use
 * condition, price, stock, purchase limit and the remaining-time display from an
 * ExchangeLimitTimeBean. bindCouponState turns the four counts into the progress bar, the limit
 * text and the action button's state; it runs on each bind and again after a successful exchange.
 * A button tap goes through a login check, a score and stock check, a verification check and then
 * the exchange dialog, whose result code updates the row, the bean and, on success, posts
 * UpdateScoreEvent.
 */
package com.quasanex.app.huov7.task.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import android.support.v7.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.task.model.ExchangeLimitTimeBean
import com.quasanex.app.huov7.task.model.UpdateScoreEvent
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.ExchangeCouponAndLimitTipDialogUtil
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil
import com.quasanex.app.huov7.view.countDown.AbsCountdownHook
import com.quasanex.app.huov7.view.countDown.CountDownDefault
import com.quasanex.app.huov7.view.countDown.CountdownManager
import com.quasanex.app.huov7.view.countDown.TextViewTimer
import com.game.sdk.log.T

import me.drakeet.multitype.ItemViewProvider

import org.greenrobot.eventbus.EventBus

/**
 * Row provider for ExchangeLimitTimeBean items; it keeps no state of its own, so everything a row
 * needs comes from the bean and the holder.
 */
class ExchangeLimitTimeBeanProvider : ItemViewProvider<ExchangeLimitTimeBean, ExchangeLimitTimeBeanProvider.ViewHolder>() {


    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_exchange_limittime_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Holders are reused, so every view property that any bean might change is set again here
     * rather than assumed from the layout.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: ExchangeLimitTimeBean) {
        val context = holder.itemView.context
        // A countdown registered for an earlier item of this holder stops once the tag changes.
        holder.itemView.tag = bean
        holder.amountView.text = bean.amount.toString()
        // withAmount 0 shows the no-threshold text; otherwise it is the spend threshold, so
        // withAmount 100 gives "满100元使用".
        if (bean.withAmount == 0) {
            holder.useConditionView.text = "全平台BT通用无门槛"
        } else {
            holder.useConditionView.text = "满" + bean.withAmount + "元使用"
        }
        holder.priceView.text = bean.price.toString() + "积分"
        // Kept as var because a successful exchange ("200") increments these local copies and
        // writes them back to the bean, so a later rebind shows the new counts.
        var memTookNum = bean.memTookNum
        val takeNumLimit = bean.takeNumLimit
        var tookNum = bean.tookNum
        val totalNum = bean.totalNum//限购数/总库存
        // Visibility and colour are reset on every bind, since a recycled holder keeps whatever
        // the previous row left.
        holder.limitCountView.visibility = View.VISIBLE
        holder.limitCountSuffixView.visibility = View.VISIBLE
        holder.limitCountView.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
        bindCouponState(context, holder, memTookNum, takeNumLimit, tookNum, totalNum, bean.validDays)
        // Default label for the countdown branch; the more-than-a-day branch below replaces it
        // with the day count.
        holder.preTextView.text = "结束"

        // The listener captures this holder, the bean and the local counters, so a result updates
        // exactly the state this bind created.
        val onExchangeListener = object : ExchangeCouponAndLimitTipDialogUtil.OnExchangeCouponListener {
            override fun onExchangeResult(code: String) {
                when (code) {
                    "400001" -> {
                        T.show(context, "优惠券已被抢光")
                        // Forces the sold-out look without touching tookNum: with totalNum 50 the
                        // row reads "50/50" and the bar is full.
                        holder.progressBar.progress = 100
                        holder.snatchedCountView.text = totalNum.toString() + "/" + totalNum
                        holder.statusDesView.setTextColor(context.resources.getColor(R.color.white))
                        holder.statusDesView.setBackgroundResource(R.drawable.snatch_coupon_use_bt_bg)
                        holder.statusDesView.text = "已抢光"
                    }
                    "400002" -> {
                    }
                    "200" -> {
                        T.show(context, "兑换成功")
                        memTookNum++
                        tookNum++
                        bean.memTookNum = memTookNum
                        bean.tookNum = tookNum
                        // Re-evaluates the button with the new counts; for example memTookNum
                        // going from 0 to 1 with takeNumLimit 1 switches it to the disabled "已限购"
                        // state.
                        bindCouponState(context, holder, memTookNum, takeNumLimit, tookNum, totalNum, bean.validDays)
                        // Any EventBus subscriber for UpdateScoreEvent is told to refresh the
                        // score after the exchange.
                        EventBus.getDefault().post(UpdateScoreEvent())
                    }
                }
            }

            override fun onExchangeCancel() {}
        }
        // Setting the listener on every bind replaces the one left by the holder's previous row.
        holder.statusDesView.setOnClickListener {
            AuthLoginUtil.getInstance().checkLogin(context, object : AuthLoginUtil.OnLoginListener {

                override fun onLoginSuccess() {

                    // These checks run only after login succeeds. Exchange requires currentScore to be at
                    // least the price and some stock to remain.
                    if (ScoreMallNewActivity.currentScore < bean.price) {
                        T.show(context, "您的积分不足")
                        return
                    }
                    // tookNum is the local copy, so increments from successful exchanges since
                    // this bind count toward the stock check.
                    if (tookNum >= totalNum) {
                        T.show(context, "商品无库存")
                        return
                    }

                    // Only onVerified reaches the exchange dialog; an unbound phone and a failed
                    // phone check both open the dialog with 2, an unverified real name opens it
                    // with 1.
                    AuthLoginUtil.getInstance().checkVerify(context, object : AuthLoginUtil.OnVerifyListener {

                        override fun onPhoneUnbound() {
                            ExchangeVerifyOrBindDialogUtil.getInstance().showDialog(context, 2)
                        }

                        override fun onRealNameUnverified() {
                            ExchangeVerifyOrBindDialogUtil.getInstance().showDialog(context, 1)
                        }

                        override fun onPhoneCheckFailed() {
                            ExchangeVerifyOrBindDialogUtil.getInstance().showDialog(context, 2)
                        }

                        override fun onVerified() {
                            // The result of this dialog arrives asynchronously through
                            // onExchangeListener above.
                            ExchangeCouponAndLimitTipDialogUtil().showExchangeDialog(context, bean.price, bean.goodsId, bean.couponId, bean.couponBatchCode, onExchangeListener)
                        }
                    })
                }

                override fun onLoginFailed(s: String?) {
                    // On login failure this calls startLogin with false for the same context.
                    AuthLoginUtil.getInstance().startLogin(context, false)
                }

            })
        }

        //倒计时
        val dayMillis = 86400000L
        // The comparison below is strict, so exactly 86400000 ms left still gets a live countdown.
        val remainMillisecond = bean.remainMillisecond
        // Above a day (86400000 ms) only a whole-day count is shown, rounded down. For example,
        // 200000000 / 86400000 = 2 gives "2天 结束". Otherwise a live countdown runs, registered
        // under the goods id.
        if (remainMillisecond > dayMillis) {
            holder.countDownView.visibility = View.GONE
            val day = remainMillisecond / dayMillis
            holder.preTextView.text = day.toString() + "天 结束"
        } else {
            holder.countDownView.visibility = View.VISIBLE
            // The hook starts from the bean's remaining time; when it finishes the button is
            // disabled and grey, overriding whatever bindCouponState chose.
            val countDown = object : AbsCountdownHook(remainMillisecond) {
                override fun onCountdownFinish() {
                    holder.statusDesView.isClickable = false
                    holder.statusDesView.isEnabled = false
                    holder.statusDesView.setTextColor(context.resources.getColor(R.color.text_gray))
                    holder.statusDesView.setBackgroundResource(R.drawable.snatch_coupon_end_bt_bg)
                    holder.statusDesView.text = "已结束"
                }

                override fun getTimerView(): TextViewTimer {
                    return holder.countDownView
                }

                // Uses reference identity, so even an equal but distinct bean object counts as
                // detached.
                override fun isViewAttached(): Boolean {
                    return holder.itemView.tag === bean
                }

            }
            holder.countDownView.setListener(CountDownDefault())
            // The key is the goods id as text, so goodsId 123 registers under "123".
            CountdownManager.getInstance().register(bean.goodsId.toString(), countDown)
        }

    }


    /**
     * Precondition: totalNum must not be 0, since the percentage divides by it and Int division by
     * zero throws ArithmeticException.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCouponState(context: Context, holder: ViewHolder, memTookNum: Int, takeNumLimit: Int, tookNum: Int, totalNum: Int, validDay: Int) {
        // Integer arithmetic rounds down: tookNum 3 of totalNum 8 gives 300 / 8 = 37.
        val percent = tookNum * 100 / totalNum
        holder.progressBar.progress = percent
        holder.snatchedCountView.text = tookNum.toString() + "/" + totalNum
        holder.limitCountPreView.text = "限购"
        holder.limitCountView.text = memTookNum.toString()
        // A takeNumLimit of -1 means no per-user limit: the count texts are cleared, the suffix
        // says "无限购", and the button depends only on remaining stock.
        if (takeNumLimit == -1) {
            holder.limitCountPreView.text = ""
            holder.limitCountView.text = ""
            holder.limitCountSuffixView.text = "无限购  有效期" + validDay + "天"
            holder.statusDesView.isClickable = true
            holder.statusDesView.isEnabled = true
            holder.limitCountPreView.setTextColor(context.resources.getColor(R.color.text_gray))
            holder.limitCountSuffixView.setTextColor(context.resources.getColor(R.color.text_gray))
            // Sold out still leaves the button enabled here; a tap is then stopped by the stock
            // check in the click handler.
            if (tookNum < totalNum) {
                holder.statusDesView.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
                holder.statusDesView.setBackgroundResource(R.drawable.snatch_coupon_bt_bg)
                holder.statusDesView.text = "立即抢购"
            } else {
                holder.statusDesView.setTextColor(context.resources.getColor(R.color.white))
                holder.statusDesView.setBackgroundResource(R.drawable.snatch_coupon_use_bt_bg)
                holder.statusDesView.text = "已抢光"
            }
        } else {
            // Together with the prefix and count this reads, for memTookNum 1, takeNumLimit 2 and
            // validDay 7, "限购1/2  有效期7天".
            holder.limitCountSuffixView.text = "/" + takeNumLimit + "  有效期" + validDay + "天"
            // Below the per-user limit the button is enabled and shows either the buy or the
            // sold-out style; at or above the limit it is disabled regardless of stock.
            if (memTookNum < takeNumLimit) {
                holder.statusDesView.isClickable = true
                holder.statusDesView.isEnabled = true
                holder.limitCountPreView.setTextColor(context.resources.getColor(R.color.text_gray))
                holder.limitCountSuffixView.setTextColor(context.resources.getColor(R.color.text_gray))
                if (tookNum < totalNum) {
                    holder.statusDesView.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
                    holder.statusDesView.setBackgroundResource(R.drawable.snatch_coupon_bt_bg)
                    holder.statusDesView.text = "立即抢购"
                } else {
                    holder.statusDesView.setTextColor(context.resources.getColor(R.color.white))
                    holder.statusDesView.setBackgroundResource(R.drawable.snatch_coupon_use_bt_bg)
                    holder.statusDesView.text = "已抢光"
                }
            } else {
                holder.statusDesView.isClickable = false
                holder.statusDesView.isEnabled = false
                // Reaching the limit turns the limit prefix and suffix red to highlight it.
                holder.limitCountPreView.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
                holder.limitCountSuffixView.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
                holder.statusDesView.setTextColor(context.resources.getColor(R.color.white))
                holder.statusDesView.setBackgroundResource(R.drawable.exchange_limittime_coupon_bt_bg)
                holder.statusDesView.text = "已限购"
            }
        }
    }


    /**
     * Looks up each child view once when the holder is created, so binding never searches the view
     * tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountView: TextView
        val preTextView: TextView
        val countDownView: TextViewTimer
        val statusDesView: TextView
        val priceView: TextView
        val snatchedCountView: TextView
        val progressBar: ProgressBar
        val useConditionView: TextView
        val limitCountView: TextView
        val limitCountPreView: TextView
        val limitCountSuffixView: TextView

        init {
            amountView = itemView.findViewById(R.id.tv_amount)
            preTextView = itemView.findViewById(R.id.tv_pre_text)
            countDownView = itemView.findViewById(R.id.tv_count_down)
            statusDesView = itemView.findViewById(R.id.tv_status_des)
            snatchedCountView = itemView.findViewById(R.id.tv_snatched_count)
            priceView = itemView.findViewById(R.id.tv_price)
            progressBar = itemView.findViewById(R.id.pb_progress)
            useConditionView = itemView.findViewById(R.id.tv_use_condition)
            limitCountView = itemView.findViewById(R.id.tv_limit_count)
            limitCountPreView = itemView.findViewById(R.id.tv_limit_count_pre)
            limitCountSuffixView = itemView.findViewById(R.id.tv_limit_count_suffix)
        }
    }
}
