/*
 * Lets the user redeem a VIP exchange code, either prefilled from an intent extra or typed in.
 * Tapping the exchange button first calls the login-check endpoint. Only when that call succeeds
 * is the input validated and posted to the VIP exchange endpoint. A successful status posts a
 * VipCenterUpdateEvent on the default EventBus, opens VipCenterActivity and closes this screen.
 * Every outcome is reported through showToast, which places messages relative to the tip view.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent
import com.quasanex.app.huov7.vip.model.VipExchangeRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.jaeger.library.StatusBarUtil
import com.kymjs.rxvolley.RxVolley

import org.greenrobot.eventbus.EventBus

class VipExchangeActivity : ImmerseActivity() {

    /**
     * Holds the code passed in through the "vipExchangeCode" extra, and stays empty when the
     * activity was started without one.
     */
    private var vipExchangeCode = ""

    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    lateinit var ivBack: ImageView

    @BindView(R.id.et_vip_exchange_code)
    lateinit var etVipExchangeCode: EditText

    @BindView(R.id.tv_exchange)
    lateinit var tvExchange: TextView

    @BindView(R.id.tv_vip_exchange_tip)
    lateinit var tv_vip_exchange_tip: TextView

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipExchangeActivity::class.java))
        }

        @JvmStatic
        fun startWithCode(context: Context, vipExchangeCode: String) {
            // The code goes under the same extra key that initView reads, so the input field opens
            // already filled.
            val intent = Intent(context, VipExchangeActivity::class.java)
            intent.putExtra("vipExchangeCode", vipExchangeCode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_exchange)
        // Binding must run before initView, which touches the lateinit views; otherwise they would
        // throw UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        initView()
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
        StatusBarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * 检查用户是否登录
     */
    private fun checkLogin() {
        val requestBean = CommPageRequstBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        // onDataSuccess runs only when the server accepts the login check, and the input text is
        // read when the response arrives, not when the button was tapped.
        val callback = object : HttpCallbackDecode<Any>(mContext, build.authkey) {
            override fun onDataSuccess(data: Any) {
                val vipCode = etVipExchangeCode.text.toString().trim()
                if (vipCode.isEmpty()) {
                    showToast("请您输入兑换码")
                    return
                }
                if (!CommonUtil.isExchangeCode(vipCode)) {
                    showToast("兑换码错误")
                    return
                }
                // The exchange request is sent only for a signed-in user with a non-empty code
                // that passes CommonUtil.isExchangeCode.
                requestExchange(vipCode)
            }

            override fun onFailure(code: String, msg: String) {
                L.d(TAG, code + " " + msg)
                // Only failures with code "500" reach the user through showToast; all others are
                // just logged here.
                if (code == "500") {
                    showToast(msg)
                }
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("user/isLogin"), build.httpParams, callback)
    }

    fun initView() {
        // getStringExtra returns null when the extra is absent, and the elvis operator turns that
        // into an empty string so the field stays non-null.
        vipExchangeCode = intent.getStringExtra("vipExchangeCode") ?: ""
        // An empty code leaves the field untouched, so its initial state is kept.
        if (!TextUtils.isEmpty(vipExchangeCode)) {
            etVipExchangeCode.setText(Editable.Factory.getInstance().newEditable(vipExchangeCode))
        }
        ivBack.setOnClickListener {
            finish()
        }
        tvExchange.setOnClickListener {
            // Each tap starts a new login check, which in turn leads to the exchange request.
            checkLogin()
        }
    }

    private fun requestExchange(code: String) {
        val requestBean = VipExchangeRequestBean(code)
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val callback = object : HttpCallbackDecode<OptStatusBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                // Status 1 means the code was redeemed; any other value, such as 0, shows the
                // wrong-code toast and keeps the screen open.
                if (data.status == 1) {
                    showToast("兑换成功")
                    // The update event is posted before VipCenterActivity starts, so subscribers
                    // that are already registered can refresh their VIP data.
                    EventBus.getDefault().post(VipCenterUpdateEvent())
                    VipCenterActivity.start(mContext)
                    finish()
                } else {
                    showToast("兑换码错误")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.d(TAG, code + " " + msg)
                // Unlike the login check, this path shows every failure message, whatever its
                // code.
                showToast(msg)
            }

            override fun onDataSuccess(data: OptStatusBean) {

            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("user/vip/exchange"), build.httpParams, callback)
    }

    private fun showToast(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        // The vertical offset is the tip view's top plus 20dp. For example, a top of 300px on a
        // density-2 screen gives 300 + 40 = 340px from the top of the window.
        toast.setGravity(Gravity.TOP, 0, tv_vip_exchange_tip.top + BaseAppUtil.dip2px(this, 20f))
        toast.show()
    }
}
