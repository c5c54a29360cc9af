/*
 * Shows a web page in a WebView, passing a player's stats from the launch intent as query
 * parameters, and overlays a network delay label. The companion start checks connectivity and
 * packs the extras. onCreate registers with EventBus and runs initViews, which copies the extras
 * into fields, shows a splash and, if the url is non-empty, configures the WebView and loads the
 * url with the query string appended. Between onResume and onPause a one-thread scheduler pings a
 * host every five seconds and posts the result to tv_delay_time. EventBus events hide the splash
 * and show or hide the delay label.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.model.HideGameLoadingEvent
import com.quasanex.app.huov7.model.PingNetEntity
import com.quasanex.app.huov7.pay.CommonJsForWeb
import com.quasanex.app.huov7.shop.model.ShowOrHideDelayEvent
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.NetDelayUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.log.T

import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_animal_checker_web.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnimalCheckerWebActivity : ImmerseActivity() {

    private var webSettings: WebSettings? = null
    /**
     * Created anew in each onResume and shut down and set to null in onPause, so at most one ping
     * loop runs while the activity is in the foreground.
     */
    private var scheduler: ScheduledExecutorService? = null
    /**
     * This and the following integer stats default to 0 when the extra is absent and go into the
     * query string unchanged.
     */
    private var victoryCountInToday: Int = 0
    private var victoryCount: Int = 0
    private var victoryRate: Int = 0
    private var lowScore: Int = 0
    private var highScore: Int = 0
    private var leastMember: Int = 0
    private var realNameAuth: Int = 0
    private var titleName = ""
    /**
     * Starts as the url extra; getWebViewData appends the query string to this field in place, so
     * afterwards it holds the full address that was loaded.
     */
    private var url = ""
    private var playerId = ""
    private var sessionId = ""

    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
    }

    /**
     * Called on the scheduler thread, so the blocking ping stays off the main thread, and only the
     * view updates are posted back through tv_delay_time. The host comes from the huov7.pingHost
     * system property, or from the ping_host string resource when the property is unset.
     */
    private fun refreshDelay() {
        var pingNetEntity = PingNetEntity(System.getProperty("huov7.pingHost") ?: getString(R.string.ping_host), 1, 5, StringBuffer())
        pingNetEntity = NetDelayUtil.ping(pingNetEntity)
        tv_delay_time.post {
            // An empty pingTime means no result, which is shown as "0 ms" in the low-delay colour
            // and icon.
            if (pingNetEntity.pingTime.isNotEmpty()) {
                // 去掉末尾的 " ms" 后按数值分级显示
                pingNetEntity.pingTime.substring(0, pingNetEntity.pingTime.length - 3)
                    .toFloat().apply {
                        // Assumes pingTime is a number followed by a three-character suffix: "120
                        // ms" becomes "120" and then 120f, which falls in the 100 to 300 middle
                        // band. Under 100 counts as low and 300 or more as high.
                        if (this < 100) {
                            //低延迟
                            with(tv_delay_time) {
                                setTextColor(this@AnimalCheckerWebActivity.resources.getColor(R.color.color_delay_low))
                                setCompoundDrawablesWithIntrinsicBounds(
                                    this@AnimalCheckerWebActivity.resources.getDrawable(R.mipmap.delay_low_icon),
                                    null, null, null
                                )
                            }
                        } else if (this >= 100 && this < 300) {
                            //中延迟
                            with(tv_delay_time) {
                                setTextColor(this@AnimalCheckerWebActivity.resources.getColor(R.color.color_delay_mid))
                                setCompoundDrawablesWithIntrinsicBounds(
                                    this@AnimalCheckerWebActivity.resources.getDrawable(R.mipmap.delay_mid_icon),
                                    null, null, null
                                )
                            }
                        } else if (this >= 300) {
                            //高延迟
                            with(tv_delay_time) {
                                setTextColor(this@AnimalCheckerWebActivity.resources.getColor(R.color.color_delay_high))
                                setCompoundDrawablesWithIntrinsicBounds(
                                    this@AnimalCheckerWebActivity.resources.getDrawable(R.mipmap.delay_high_icon),
                                    null, null, null
                                )
                            }
                        }
                    }
                // The label shows the raw pingTime string, suffix included, not the parsed number.
                tv_delay_time.text = pingNetEntity.pingTime
            } else {
                tv_delay_time.text = "0 ms"
                tv_delay_time.setTextColor(resources.getColor(R.color.color_delay_low))
                tv_delay_time.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(
                        R.mipmap.delay_low_icon
                    ), null, null, null
                )
            }
        }
    }

    /**
     * Reached only from initViews when url is non-empty, and it must run before loadUrl so the
     * settings, clients, cookies and JS bridge apply to the first page.
     */
    private fun getWebViewData() {
        webSettings = webView!!.settings
        webView!!.setDownloadListener(MyWebViewDownLoadListener())
        //禁用长按页面弹出框
        webView!!.setOnLongClickListener { true }
        //WebView加载js
        webSettings!!.javaScriptEnabled = true
        //允许js代码
        webSettings!!.allowFileAccess = true//设置可以访问文件
        webSettings!!.javaScriptCanOpenWindowsAutomatically = true//支持通过JS打开新窗口
        webView!!.requestFocusFromTouch()//获得焦点
        //支持缩放
        webSettings!!.setSupportZoom(false)
        webSettings!!.useWideViewPort = true//将图片调整到适合webview的大小
        webSettings!!.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings!!.displayZoomControls = false//是否显示缩放按钮
        //开启DOM storage
        webSettings!!.domStorageEnabled = true  //启用或禁用DOM缓存
        webSettings!!.setDefaultTextEncodingName("UTF-8")
        //加载混合型内容（http https )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings!!.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW//MIXED_CONTENT_NEVER_ALLOW，则webView不允许一个安全的起源（源于HTTPS方案）去了解不安全的来源（源于一个不安全的方案如HTTP）的内容。
        }
        webView.webViewClient = object : WebViewClient() {

            // Cache mode is set again after every page load, so a change in connectivity between
            // pages is picked up for the next request.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                setCacheMode(webView)
            }

            // Delegates to the default WebViewClient handling, which cancels the request rather
            // than proceeding.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                e: SslError?
            ) {
                // 证书校验失败时不继续加载，交由默认处理取消请求
                super.onReceivedSslError(view, handler, e)
            }

            // URLs starting with http, https or ftp return false, so the WebView loads them
            // itself. Any other scheme, for example mailto:, is handed to the system as an
            // ACTION_VIEW intent.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val uri = Uri.parse(url)
                        intent.data = uri
                        // NEW_TASK is added because the intent is started from the view's context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        view.context.startActivity(intent)
                        // True is returned on both the success path and the failure path, so the
                        // WebView never tries to load a non-web scheme itself.
                        return true
                    } catch (e: Exception) {
                        // Any failure to start an activity for the URL, such as no app handling
                        // the scheme, ends here with a short toast.
                        Toast.makeText(
                            view.context,
                            "手机还没有安装支持打开此网页的应用！",
                            Toast.LENGTH_SHORT
                        ).show()
                        return true
                    }

                }
                return false
            }
        }
        webView.webChromeClient = WebChromeClient()
        // Sets the cache mode once before the first load; onPageFinished then updates it after
        // each page.
        this.setCacheMode(webView)
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Session cookies are cleared before the first load, while persistent cookies stay.
        cookieManager.removeSessionCookie()
        val commonJsForWeb = CommonJsForWeb(this, "", null)
        // Page JavaScript reaches CommonJsForWeb under the name huosdk; it is added before loadUrl
        // so that the first loaded page can see it.
        webView.addJavascriptInterface(commonJsForWeb, "huosdk")

        //拼接url
        url += "?playerid=${URLEncoder.encode(playerId, "utf-8")}&sessionid=${URLEncoder.encode(sessionId, "utf-8")}&victoryCountInToday=$victoryCountInToday&victoryCount=$victoryCount&victoryRate=$victoryRate&lowScore=$lowScore&highScore=$highScore&leastMember=$leastMember&isRealNameAuth=$realNameAuth"
        // Only playerId and sessionId are URL-encoded; the ints are inserted as they are, so
        // victoryCount 3 becomes "&victoryCount=3". Note the parameter name isRealNameAuth, which
        // differs from the realNameAuth field.
        webView.loadUrl(url)
    }

    //WebView设置缓存模式
    //网络可用时使用默认缓存策略，否则优先从本地缓存加载
    private fun setCacheMode(mWebView: WebView) {
        if (CommonUtil.isNetworkAvailable(mWebView.context)) {
            mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            mWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    /**
     * Downloads are not saved by the WebView; each one opens the URL with ACTION_VIEW, leaving it
     * to whatever app handles that link.
     */
    private inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, l: Long) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Copies each extra into its field, shows the splash and loading images, and only sets up the
     * WebView when a url is present.
     */
    private fun initViews() {
        if (intent != null) {
            intent.getStringExtra("url").apply {
                url = this
            }
            intent.getStringExtra("playerId").apply {
                playerId = this
            }
            intent.getStringExtra("sessionId").apply {
                sessionId = this
            }
            intent.getIntExtra("victoryCountInToday", 0).apply {
                victoryCountInToday = this
            }
            intent.getIntExtra("victoryCount", 0).apply {
                victoryCount = this
            }
            intent.getIntExtra("victoryRate", 0).apply {
                victoryRate = this
            }
            intent.getIntExtra("lowScore", 0).apply {
                lowScore = this
            }
            intent.getIntExtra("highScore", 0).apply {
                highScore = this
            }
            intent.getIntExtra("leastMember", 0).apply {
                leastMember = this
            }
            intent.getIntExtra("isRealNameAuth", 0).apply {
                realNameAuth = this
            }
        }
        // The splash covers the page until a HideGameLoadingEvent arrives.
        rl_splash_container.visibility = RelativeLayout.VISIBLE
        GlideUtils.display(iv_splash, R.mipmap.animal_splash)
        GlideUtils.display(iv_loading, R.mipmap.game_loading)

        //设置标题
        if (!TextUtils.isEmpty(titleName)) {
            tv_titleName.text = titleName
        } else {
            tv_titleName.text = ""
        }
        // With an empty url only a toast is shown; the WebView is never configured or loaded, and
        // the splash stays visible.
        if (TextUtils.isEmpty(url)) {
            T.show(applicationContext, "无效的请求地址")
        } else {
            this.getWebViewData()
        }
        iv_back.setOnClickListener { finish() }
    }

    /**
     * Registration comes before initViews, so events posted while the page is loading are already
     * delivered here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animal_checker_web)
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * Loading is stopped and the WebView paused, emptied of child views and destroyed, then the
     * EventBus registration is removed if present.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            this.stopLoading()
            this.onPause()
            this.removeAllViews()
            this.destroy()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideGameLoadingEvent(event: HideGameLoadingEvent) {
        rl_splash_container.visibility = RelativeLayout.GONE
    }


    /**
     * Back first steps back through the WebView history and only closes the activity when there is
     * no page to go back to. The back key is always reported as handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果按了返回键
            if (webView!!.canGoBack()) {//如果网页可以返回
                webView!!.goBack()//返回网页的上一页
            } else {
                finish()
            }
            return true
        }
        // Other keys are reported as unhandled without calling the superclass.
        return false
    }

    /**
     * shutdown stops future runs but lets a refreshDelay already in progress finish, so one late
     * post to the label can still occur.
     */
    override fun onPause() {
        super.onPause()
        webView?.apply { this.onPause() }
        scheduler?.apply {
            if (!this.isShutdown) {
                this.shutdown()
                scheduler = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.apply { this.onResume() }
        // An initial delay of 0 gives an immediate ping on every resume, then one every 5 seconds;
        // with a single thread the runs never overlap.
        scheduler = Executors.newScheduledThreadPool(1).apply {
            scheduleAtFixedRate({
                refreshDelay()
            }, 0, 5, TimeUnit.SECONDS)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showOrHideDelayEvent(event: ShowOrHideDelayEvent) {
        // A flag of 1 shows the delay label, 2 hides it, and any other value is ignored.
        when (event.flag) {
            1 -> {
                tv_delay_time.visibility = TextView.VISIBLE
            }
            2 -> {
                tv_delay_time.visibility = TextView.GONE
            }
        }
    }

    companion object {

        /**
         * activity启动
         * @param context
         * @param url html url
         * @param playerid 用户id
         * @param sessionid 用户token
         * @param victoryCountInToday 今日胜利次数
         * @param victoryCount 总的胜利次数
         * @param victoryRate 胜利场胜率
         * @param lowScore 最低胜利分数
         * @param highScore 最高胜利分数
         * @param leastMember 胜利时最少队伍剩余人数
         * @param isRealNameAuth 是否实名认证
         */
        @JvmStatic
        fun start(
            context: Context,
            url: String,
            playerid: String,
            sessionid: String,
            victoryCountInToday: Int,
            victoryCount: Int,
            victoryRate: Int,
            lowScore: Int,
            highScore: Int,
            leastMember: Int,
            isRealNameAuth: Int
        ) {
            // When there is no network the activity is not started at all, and the user sees a
            // toast instead.
            if (!CommonUtil.isNetworkAvailable(context)) {
                T.show(context, "网络不通，请稍后再试！")
                return
            }
            // These extra keys must match the ones read in initViews; the playerid and sessionid
            // parameters are stored under "playerId" and "sessionId".
            val intent = Intent(context, AnimalCheckerWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("playerId", playerid)
            intent.putExtra("sessionId", sessionid)
            intent.putExtra("victoryCountInToday", victoryCountInToday)
            intent.putExtra("victoryCount", victoryCount)
            intent.putExtra("victoryRate", victoryRate)
            intent.putExtra("lowScore", lowScore)
            intent.putExtra("highScore", highScore)
            intent.putExtra("leastMember", leastMember)
            intent.putExtra("isRealNameAuth", isRealNameAuth)
            context.startActivity(intent)
        }
    }
}
