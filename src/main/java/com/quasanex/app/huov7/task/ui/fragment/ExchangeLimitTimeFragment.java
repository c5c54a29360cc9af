/*
 * Shows the list of time-limited coupons that can be bought, built lazily when the view is first
 * created. onCreateViewLazy inflates the layout, registers the fragment on the default EventBus
 * and runs initView, which wires a swipe-refresh helper to a multi-type adapter over the shared
 * items list and starts a first refresh. The helper calls back getPageData, which posts to the
 * exchangeTimeLimitCouponList endpoint and hands the outcome to the helper with items. A
 * login-success string or an UpdateExchangeLimitTimeEvent on the bus reloads the list, and
 * onDestroyViewLazy unregisters the fragment.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.ExchangeLimitTimeBean;
import com.quasanex.app.huov7.task.model.ExchangeLimitTimeResultBean;
import com.quasanex.app.huov7.task.model.UpdateExchangeLimitTimeEvent;
import com.quasanex.app.huov7.task.provider.ExchangeLimitTimeBeanProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.kymjs.rxvolley.client.HttpParams;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeLimitTimeFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * The one list the adapter renders; loads and placeholders are all handed to the helper
     * together with it.
     */
    Items items = new Items();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_exchange_gamegift);
        // Registration comes before initView, so a bus event could arrive while refreshHelper is
        // still null; the subscribers check for that.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // onCreateViewLazy may never have run, so unregister is limited to the case where registration
        // actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        // Created here because swrefresh only exists once the content view is set and bound.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets a bottom gap from dip2px(15), so rows are separated by bottom
                // gaps only and the first row is padded above and below.
                outRect.bottom = BaseAppUtil.dip2px(view.getContext(), 15);
                // the first item also gets a top gap
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dip2px(view.getContext(), 15);
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter=new MultiTypeAdapter(items);
        ExchangeLimitTimeBeanProvider couponProvider = new ExchangeLimitTimeBeanProvider();
        // EmptyBean must be registered alongside the coupon rows, because empty results and
        // failures put an EmptyBean into the same list.
        adapter.register(EmptyBean.class,new EmptyProvider(null));
        adapter.register(ExchangeLimitTimeBean.class,couponProvider);

        //初始化自动刷新部件
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load: the helper calls getPageData through the listener set just above.
        refreshHelper.refresh();
    }


    /**
     * Receives every String posted on the default bus on the main thread; only the LOGIN_SUCCESS
     * value triggers a reload, and all other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String event) {
        if(LoginActivityV1.LOGIN_SUCCESS.equals(event)){
            if (refreshHelper != null)
               refreshHelper.refresh();
        }
    }

    @Override
    public void getPageData(final int page) {
        // No page number is sent. page only reaches showEmpty.
        HttpParams params = AppApi.getCommonHttpParams("score/exchangeTimeLimitCouponList");

        RxVolleyUtil.post(AppApi.getUrl("score/exchangeTimeLimitCouponList"), params,new HttpJsonCallBackDialog<ExchangeLimitTimeResultBean>() {
            @Override
            public void onDataSuccess(ExchangeLimitTimeResultBean data) {
                // A non-empty list is loaded; a null response, null inner data or an empty list
                // all show the "no coupons to buy yet" placeholder.
                if(data != null && data.getData() != null){
                    if(data.getData().getList().size()>0){
                        refreshHelper.resultLoadData(items,data.getData().getList(),1);
                    }else{
                        CommonUtil.showEmpty(page, items, "暂没有可抢购的代金券",refreshHelper);
                    }
                }else{
                    CommonUtil.showEmpty(page, items,  "暂没有可抢购的代金券",refreshHelper);
                }

            }

            @Override
            public void onFailure(int errorNo, String message, String detail) {
                // The error details are ignored; a one-row list with a white retry prompt is
                // passed through resultLoadData the same way as real data.
                ArrayList<Object> items1 = new Items();
                items1.add(new EmptyBean("加载数据失败，请点击重试", com.quasanex.app.huov7.R.color.white));
                refreshHelper.resultLoadData(items,items1,1);
            }
        });
    }

    /**
     * Any UpdateExchangeLimitTimeEvent reloads the whole list, whatever the event holds; the null
     * check covers events that arrive before initView has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateExchangeLimitTimeEvent(UpdateExchangeLimitTimeEvent event) {
        if (refreshHelper != null)
            refreshHelper.refresh();
    }

}
