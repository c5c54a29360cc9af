/*
 * Shows the list of coupons that can be exchanged, built lazily when the view is first created.
 * onCreateViewLazy inflates the layout, and initView wires a swipe-refresh helper to a multi-type
 * adapter backed by the shared items list, then starts a first refresh. The helper calls back
 * getPageData, which posts to the exchangeCouponList endpoint and returns the outcome to the
 * helper along with items. An empty list, a missing payload or a failed request each produce a
 * single EmptyBean placeholder row instead of coupons.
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
import com.quasanex.app.huov7.task.model.ExchangeCouponBean;
import com.quasanex.app.huov7.task.model.ExchangeCouponResultBean;
import com.quasanex.app.huov7.task.provider.ExchangeCouponBeanProvider;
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

public class ExchangeCouponFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * The one list the adapter renders; every load result is handed to the helper together with
     * this list.
     */
    Items items = new Items();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_exchange_coupon);
        // Must run after setContentView, because initView dereferences swrefresh and recyclerView.
        initView();
    }

    private void initView() {
        // Created here rather than at field initialisation because swrefresh only exists once the
        // content view is set.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets a bottom gap from dip2px(15), so rows are separated only by
                // bottom gaps and the first row is padded on both sides.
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
        ExchangeCouponBeanProvider couponProvider = new ExchangeCouponBeanProvider();
        // EmptyBean is registered so the adapter can show the placeholder rows from
        // showEmpty and onFailure.
        adapter.register(EmptyBean.class,new EmptyProvider(null));
        adapter.register(ExchangeCouponBean.class,couponProvider);

        //初始化自动刷新部件
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // Each call requests the full list with the common parameters only, so pulling again
        // reloads everything rather than appending a page.
        HttpParams params = AppApi.getCommonHttpParams("score/exchangeCouponList");

        RxVolleyUtil.post(AppApi.getUrl("score/exchangeCouponList"), params,new HttpJsonCallBackDialog<ExchangeCouponResultBean>() {
            @Override
            public void onDataSuccess(ExchangeCouponResultBean data) {
                // Three outcomes: a non-empty list is loaded, while a null response, null inner
                // data or an empty list all show the "no coupons to exchange yet" placeholder.
                if(data != null && data.getData() != null){
                    if(data.getData().getList().size()>0){
                        refreshHelper.resultLoadData(items,data.getData().getList(),1);
                    }else{
                        CommonUtil.showEmpty(page, items, "暂没有可兑换的代金券",refreshHelper);
                    }
                }else{
                    CommonUtil.showEmpty(page, items,  "暂没有可兑换的代金券",refreshHelper);
                }

            }

            @Override
            public void onFailure(int errorNo, String message, String detail) {
                // errorNo, message and detail are ignored; a one-row list holding a white retry
                // prompt goes through the same resultLoadData path as real data.
                ArrayList<Object> items1 = new Items();
                items1.add(new EmptyBean("加载数据失败，请点击重试", com.quasanex.app.huov7.R.color.white));
                refreshHelper.resultLoadData(items,items1,1);
            }
        });
    }
}
