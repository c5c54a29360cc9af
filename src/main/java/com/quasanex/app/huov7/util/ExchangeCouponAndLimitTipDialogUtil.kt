/*
 * Two steps: showExchangeDialog asks first, and only its confirm button calls exchange, which
 * posts the request; the cancel button or back key calls onExchangeCancel instead. The server's
 * answer, success or failure, reaches the listener as a single code string.
 */
package com.quasanex.app.huov7.util

import android.app.AlertDialog
import android.content.Context

import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.http.AppApi

/**
 * Asks the user to confirm a coupon exchange for its score price, then sends it
 * (score/exchangeCoupon) and reports the server's code: "200" done, "400001" sold out, "400002"
 * limit reached, "400003" score too low, or any other code the server gives.
 */
class ExchangeCouponAndLimitTipDialogUtil {

    fun showExchangeDialog(context: Context, price: Int, goods_id: Int, coupon_id: Int, coupon_batch_code: String?,
                           listener: OnExchangeCouponListener) {
        AlertDialog.Builder(context)
                .setMessage("确定使用${price}积分兑换该优惠券吗？")
                .setPositiveButton("兑换") { _, _ -> exchange(context, goods_id, coupon_id, coupon_batch_code, listener) }
                .setNegativeButton("取消") { _, _ -> listener.onExchangeCancel() }
                .setOnCancelListener { listener.onExchangeCancel() }
                .show()
    }

    private fun exchange(context: Context, goodsId: Int, couponId: Int, couponBatchCode: String?, listener: OnExchangeCouponListener) {
        // The map is turned to JSON and given to HttpParamsBuild; the callback takes that same
        // build's authkey, so both come from one build.
        val params = mapOf("goods_id" to goodsId, "coupon_id" to couponId, "coupon_batch_code" to couponBatchCode)
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(params))
        val callback = object : HttpCallbackDecode<Any>(context, build.authkey) {
            override fun onDataSuccess(data: Any?) {
                // Any decoded success is reported as "200", whatever the data holds.
                listener.onExchangeResult("200")
            }

            override fun onFailure(code: String?, msg: String?) {
                // A failure without a code reports an empty string, as onExchangeResult takes a
                // non-null String.
                listener.onExchangeResult(code ?: "")
            }
        }
        // Both of the callback's own prompts are off: the listener decides what to show for each
        // code.
        callback.isShowTs = false
        callback.isShowLoading = false
        RxVolley.post(AppApi.getUrl("score/exchangeCoupon"), build.httpParams, callback)
    }

    interface OnExchangeCouponListener {
        fun onExchangeResult(code: String)

        fun onExchangeCancel()
    }
}
