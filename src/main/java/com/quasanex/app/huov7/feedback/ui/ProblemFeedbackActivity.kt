/*
 * Screen that lists the user's feedback entries, with pull-to-refresh, deletion and entry to the
 * add-feedback screen. onCreate registers with EventBus, then initViews wires a MultiTypeAdapter
 * over the shared items list and makes the first loadFeedbackList call. Each load posts to
 * feedback/list and either refills items or swaps in the empty view. A delete posts to
 * feedback/delete and reloads on success. A FeedbackUpdateEvent also reloads the list, and leaving
 * the screen posts PersonalCenterUpdateEvent.
 */
package com.quasanex.app.huov7.feedback.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.support.v4.widget.SwipeRefreshLayout
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.feedback.model.FeedbackBean
import com.quasanex.app.huov7.feedback.model.FeedbackDeleteRequestBean
import com.quasanex.app.huov7.feedback.model.FeedbackListResultBean
import com.quasanex.app.huov7.feedback.model.FeedbackUpdateEvent
import com.quasanex.app.huov7.feedback.provider.FeedBackItemProvider
import com.quasanex.app.huov7.feedback.provider.FeedbackEmptyProvider
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import kotlinx.android.synthetic.main.activity_problem_feedback.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProblemFeedbackActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in initViews, which onCreate runs before the first load, so the list callbacks can
     * always use it.
     */
    lateinit var adapter: MultiTypeAdapter
    /**
     * Backing list shared with the adapter. It is cleared and refilled only when a load returns a
     * non-empty list; an empty result leaves the old rows in place behind the empty view.
     */
    val items = Items()

    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Posts the same update event as the title back button, so either way out notifies the
     * personal center.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(PersonalCenterUpdateEvent())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_problem_feedback)
        // Registered before the first load and unregistered in onDestroy, so update events are
        // handled only while the activity exists.
        EventBus.getDefault().register(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread delivery is needed because loadFeedbackList's callbacks change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedbackUpdateEvent(event: FeedbackUpdateEvent) {
        loadFeedbackList()
    }

    fun initViews() {
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        adapter = MultiTypeAdapter(items)
        // Kept as a local so the delete listener can be attached after the provider is registered.
        val itemProvider = FeedBackItemProvider()
        adapter.register(FeedbackBean::class.java, itemProvider)
        adapter.register(EmptyBean::class.java, FeedbackEmptyProvider())
        recyclerView.adapter = adapter
        swrefresh.setOnRefreshListener(this)
        itemProvider.setOnDeleteListener(object : FeedBackItemProvider.OnDeleteListener {
            override fun onDelete(feedbackBean: FeedbackBean) {
                // The request bean takes the id as a string.
                deleteFeedback(feedbackBean.id.toString())
            }
        })
        iv_titleLeft.setOnClickListener {
            EventBus.getDefault().post(PersonalCenterUpdateEvent())
            finish()
        }
        iv_add_feedback.setOnClickListener {
            AddFeedbackActivity.start(mContext)
        }
        iv_add_feedback_two.setOnClickListener {
            AddFeedbackActivity.start(mContext)
        }
        loadFeedbackList()
    }

    override fun onRefresh() {
        loadFeedbackList()
    }

    fun loadFeedbackList() {
        val bean = BaseRequestBean()
        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        object : HttpCallbackDecode<FeedbackListResultBean>(mContext, httpParams.authkey) {
            override fun onDataSuccess(data: FeedbackListResultBean) {
                // handled in the three-argument overload
            }

            // Example: a list of 3 clears items, adds the 3 entries, shows the refresh layout and
            // redraws. A null or empty list hides the refresh layout and shows the empty view
            // instead.
            override fun onDataSuccess(data: FeedbackListResultBean?, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
                // Stops the refresh spinner in both branches, so a pull-to-refresh never stays
                // spinning after a reply.
                swrefresh.isRefreshing = false
                if (data?.list?.isNotEmpty() == true) {
                    items.clear()
                    swrefresh.visibility = View.VISIBLE
                    empty_view.visibility = View.GONE
                    items.addAll(data.list)
                    adapter.notifyDataSetChanged()
                } else {
                    swrefresh.visibility = View.GONE
                    empty_view.visibility = View.VISIBLE
                }
            }

            // A failed load shows the same empty view as an empty result.
            override fun onFailure(code: String, msg: String) {
                L.e(TAG, code + " " + msg)
                swrefresh.isRefreshing = false
                swrefresh.visibility = View.GONE
                empty_view.visibility = View.VISIBLE
            }

        }.apply {
            // apply sets the callback flags before let hands the configured object to
            // RxVolley.post, so they are in place before the request starts.
            isShowTs = true
            isLoadingCancel = false
            isShowLoading = false
        }.let {
            RxVolley.post(AppApi.getUrl("feedback/list"), httpParams.httpParams, it)
        }
    }

    fun deleteFeedback(feedbackId: String) {
        val bean = FeedbackDeleteRequestBean(feedbackId)
        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        object : HttpCallbackDecode<OptStatusBean>(mContext, httpParams.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                // Only status 1 counts as a successful delete and triggers a reload. Any other
                // status reports failure and leaves the list as it is.
                if (data.status == 1) {
                    T.show(mContext, "删除反馈成功")
                    loadFeedbackList()
                } else {
                    T.show(mContext, "删除反馈失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.e(TAG, code + " " + msg)
                T.show(mContext, "删除反馈失败")
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
            }

        }.apply {
            isShowTs = false
            isLoadingCancel = false
            isShowLoading = false
        }.let {
            RxVolley.post(AppApi.getUrl("feedback/delete"), httpParams.httpParams, it)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ProblemFeedbackActivity::class.java)
            // A context that is not an Activity has no task of its own, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start the screen from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
