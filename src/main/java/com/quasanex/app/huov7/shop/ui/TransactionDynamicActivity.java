/*
 * Lists completed deals page by page in a swipe-refresh list. MVCSwipeRefreshHelper calls
 * getPageData(page) for each load. Each call asks deal/account/list for 20 entries with status 4
 * and hands the reply to resultLoadData with the items list and a page total. items is the backing
 * list of the MultiTypeAdapter, which draws GoodsBean entries through TranslationListProvider.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.TranslationListProvider;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.MyDealAllGoodsBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 成交动态
 */
public class TransactionDynamicActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.quasanex.app.huov7.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Wraps swrefresh, drives paging through getPageData and receives each page's results to merge
     * into items.
     */
    BaseRefreshLayout refreshLayout;
    TranslationListProvider provider;
    MultiTypeAdapter adapter;
    /**
     * Shared between the adapter and the refresh helper, which changes it when results arrive.
     */
    Items items = new Items();

    public static void start(Context context){
        context.startActivity(new Intent(context,TransactionDynamicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_transaction_dynamic);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tv_titleName.setText("成交动态");
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        provider = new TranslationListProvider(mContext,2);
        adapter = new MultiTypeAdapter(items);
        adapter.register(GoodsBean.class,provider);
        refreshLayout.setAdapter(adapter);

        // The listener is set before refresh() so the initial load is delivered to getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // The same path string is used to build the common params and the request URL.
        HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
        params.put("page",page);
        // The page size 20 must match the 20.0 divisor used to work out the page count.
        params.put("offset",20);
        params.put("status",4);
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<MyDealAllGoodsBean.GoodsListBean>(){

                    @Override
                    public void onDataSuccess(MyDealAllGoodsBean.GoodsListBean result) {
                        if (result != null && result.getData()!=null
                                && result.getData().getList() != null){
                            double count = result.getData().getCount();
                            // Dividing by a double keeps the fraction for ceil: a count of 45
                            // gives 2.25, so 3 pages; a count of 40 gives 2; a count of 0 gives 0.
                            int pagenum = (int)Math.ceil(count/20.0);
                            refreshLayout.resultLoadData(items,result.getData().getList(),pagenum);
                        }else{
                            // When the reply lacks data or a list, an empty list is passed with
                            // page-1 as the total, e.g. a request for page 3 reports 2 pages.
                            refreshLayout.resultLoadData(items,new ArrayList(), page-1);
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String eMsg) {
                        // On a network or server failure, both the list and the page total are
                        // passed as null.
                        refreshLayout.resultLoadData(items,null,null);
                    }

                    @Override
                    public void onJsonSuccess(int code, String strMsg, String rawJson) {
                        // A JSON reply that does not reach onDataSuccess is treated as an empty
                        // page with no page total.
                        refreshLayout.resultLoadData(items,new ArrayList(),null);
                    }
                });
    }

    /**
     * Only the left title icon is wired here, and tapping it closes the screen.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
