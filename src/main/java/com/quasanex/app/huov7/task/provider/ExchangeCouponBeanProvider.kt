/*
 * Binds an exchange-coupon row in a multitype RecyclerView list and runs the exchange flow when
 * its button is tapped. onCreateViewHolder inflates the row, and the ViewHolder looks up its text
 * views once. onBindViewHolder fills those views from the bean and attaches a click listener. A
 * tap runs a fixed chain: the local purchase-limit check, then login, then a score check, then
 * account verification, and only then the exchange dialog. That dialog's result callback reports
 * the outcome and decrements the bean's limit, which later taps on the same bean see.
 */
package com.quasanex.app.huov7.task.provider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import android.support.v7.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.task.model.ExchangeCouponBean
import com.quasanex.app.huov7.task.model.UpdateScoreEvent
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.ExchangeCouponAndLimitTipDialogUtil
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil
import com.game.sdk.log.T

import org.greenrobot.eventbus.EventBus

import me.drakeet.multitype.ItemViewProvider

/**
 * 兑换优惠券
 */

class ExchangeCouponBeanProvider : ItemViewProvider<ExchangeCouponBean, ExchangeCouponBeanProvider.ViewHolder>() {

    /**
     * The texts are built by joining fixed Chinese labels with values, so the lint warning is
     * suppressed.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: ExchangeCouponBean) {

        // Each bind overwrites all four texts, so a recycled holder never shows the previous
        // item's values. For example, validDays 7 and price 500 give "有效期：7天" and "价格：500积分".
        holder.getExpiryDateView().text = "有效期：${bean.validDays}天"
        holder.getAmountView().text = "${bean.amount}"
        holder.getLimitConditionView().text = "满${bean.withAmount}元可用"
        holder.getPriceView().text = "价格：${bean.price}积分"

        // run makes itemView the receiver, so the bare context used in the listeners below is the
        // row view's context.
        holder.itemView.run {
            // Every bind replaces the earlier listener and captures the current bean, so a
            // recycled row acts on its new item.
            holder.getExchangeButton().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //前端标识，当商品已经限购时给一个提示
                    if (bean.takeNumLimit == 0) {
                        // A takeNumLimit of exactly 0 stops the tap here, before login or any
                        // dialog.
                        T.show(context, "商品已限购")
                        return
                    }
                    // This listener is built up front but is only handed to the exchange dialog in
                    // onVerified, so it runs only after every earlier check has passed.
                    val listener = object :ExchangeCouponAndLimitTipDialogUtil.OnExchangeCouponListener{
                        override fun onExchangeResult(code: String) {
                            // Codes are matched as strings, and a code not listed here shows
                            // nothing.
                            when(code){
                                "200" ->{
                                    T.show(context, "兑换成功，在我的优惠券列表查看")
                                    //成功的话会更新积分，数量也需要更新
                                    bean.takeNumLimit = bean.takeNumLimit - 1
                                    // With takeNumLimit 1, one success sets it to 0, so the next
                                    // tap stops at the limit check; the posted event tells
                                    // subscribers to refresh the score.
                                    EventBus.getDefault().post(UpdateScoreEvent())
                                }
                                "400003"->{
                                    T.show(context, "您的积分不足")
                                }
                                "400001"->{
                                    T.show(context, "商品无库存")
                                }
                                "400002"->{
                                    T.show(context, "商品已限购")
                                }
                            }
                        }

                        // Cancelling leaves the bean's limit unchanged and posts no event.
                        override fun onExchangeCancel() {

                        }

                    }

                    //先登录
                    AuthLoginUtil.getInstance().checkLogin(context, object : AuthLoginUtil.OnLoginListener {
                        override fun onLoginFailed(msg: String?) {
                            // A failed login check starts login instead of continuing, so the user
                            // must tap again afterwards.
                            AuthLoginUtil.getInstance().startLogin(context, false)
                        }

                        override fun onLoginSuccess() {
                            //先检查积分是否足够
                            if (ScoreMallNewActivity.currentScore < bean.price) {
                                // currentScore is read at tap time. A score of 300 against a price
                                // of 500 stops here, before verification or the dialog.
                                T.show(context, "您的积分不足")
                                return
                            }
                            // Verification runs only after login and the score check. Each failing
                            // branch opens the bind-or-verify dialog with its own mode value and
                            // ends the flow.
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

                                // Only this branch reaches the exchange dialog; it passes the
                                // price, the goods, coupon and batch ids, and the result listener.
                                override fun onVerified() {
                                    // 显示兑换或者限购了弹窗
                                    ExchangeCouponAndLimitTipDialogUtil().showExchangeDialog(context, bean.price,
                                            goods_id = bean.goodsId,
                                            coupon_id = bean.couponId,
                                            coupon_batch_code = bean.couponBatchCode,
                                            listener = listener
                                    )
                               }
                            })

                        }
                    })
                }
            })
        }


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so layout params apply.
        val view = inflater.inflate(R.layout.item_exchange_coupon_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every view is looked up once at creation, so binds avoid repeated findViewById; getters
     * exist for five of them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView
        private val tvUserRange: TextView
        private val tvExpiryDate: TextView
        private val tvAmount: TextView
        private val tvLimitCondition: TextView
        //价格
        private val tvPrice: TextView
        private val tvStore: TextView
        //去领取
        private val tvExchangeCoupon: TextView

        init {
            tvName = itemView.findViewById(R.id.tv_name)
            tvUserRange = itemView.findViewById(R.id.tv_user_range)
            tvExpiryDate = itemView.findViewById(R.id.tv_expiry_date)
            tvAmount = itemView.findViewById(R.id.tv_amount)
            tvLimitCondition = itemView.findViewById(R.id.tv_limit_condition)
            tvPrice = itemView.findViewById(com.qijin189.huosuapp.R.id.tv_price)
            tvStore = itemView.findViewById(R.id.tv_store_count)
            tvExchangeCoupon = itemView.findViewById(R.id.tv_exchange_coupon)

        }

        fun getExpiryDateView(): TextView {
            return tvExpiryDate
        }

        fun getAmountView(): TextView {
            return tvAmount
        }

        fun getLimitConditionView(): TextView {
            return tvLimitCondition
        }

        fun getPriceView(): TextView {
            return tvPrice
        }

        /**
         * The exchange control is a TextView, so the click listener sits on it rather than on the
         * whole row.
         */
        fun getExchangeButton(): TextView {
            return tvExchangeCoupon
        }
    }
}
