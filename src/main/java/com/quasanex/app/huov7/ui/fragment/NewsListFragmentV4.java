/*
 * Shows a paged news list for an optional catalog and game, with a game recommendation list below
 * it. newInstance stores both filters in the fragment arguments; initViews reads them back when
 * the view is first created lazily, wires the swipe-refresh helper and starts the first refresh.
 * The helper calls getPageData with a page number. getPageData posts a news/list request and hands
 * each result, empty list or failure back to the helper, along with the adapter's current data.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.NewsListAdapterV4;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsListFragmentV4 extends AutoLazyFragment implements  AdvRefreshListener {
    @BindView(com.qijin189.huosuapp.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.qijin189.huosuapp.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    private NewsListAdapterV4 adapter;
    private String catalog = null;
    private String gameId = null;
    private Items items = new Items();
    BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_game_like);
        initViews();
    }

    /**
     * Must run after setContentView, so the bound views exist; a missing bundle leaves both
     * filters null.
     */
    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            catalog = bundle.getString("catalog", null);
            gameId = bundle.getString("gameId", null);
        }
        // Catalog "2" hides the whole recommendation block; any other value, null included, keeps
        // it visible.
        if ("2".equals(catalog)) {
            rlLikeGame.setVisibility(View.GONE);
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The adapter starts with no data; the refresh helper fills it through resultLoadData.
        adapter = new NewsListAdapterV4(null);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The adapter and listener are registered before refresh() so the helper has both when the
        // first load starts.
        refreshHelper.refresh();
        //游戏推荐
        recyclerLike.setLayoutManager(new MyLinearLayoutManager(mContext,MyLinearLayoutManager.VERTICAL,false));
        // Nested scrolling is disabled so this inner list scrolls with its parent instead of on
        // its own.
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter recyclerAdapter = new MultiTypeAdapter(items);
        recyclerAdapter.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(recyclerAdapter);
    }

    /**
     * Filters go into the arguments bundle rather than fields, because Android restores fragment
     * arguments when it recreates the fragment.
     */
    public static NewsListFragmentV4 newInstance(String catalog, String gameId) {
        NewsListFragmentV4 newsListFragment = new NewsListFragmentV4();
        Bundle bundle = new Bundle();
        bundle.putString("catalog", catalog);
        bundle.putString("gameId", gameId);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }


    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        params.put("page", page);
        // Page size 20 must match the divisor used to derive pageCount below.
        params.put("offset", 20);
        // Null filters are left out of the request entirely rather than sent empty.
        if (catalog != null) {
            params.put("catalog", catalog);
        }
        if (gameId != null) {
            params.put("gameid", gameId);
        }
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.post(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
            @Override
            public void onDataSuccess(NewsListBean newsListBean) {
                if (newsListBean != null && newsListBean.getData() != null && newsListBean.getData().getList() != null) {
                    // Total count divided by the page size, rounded up; for example 45 items gives
                    // 2.25, which becomes 3 pages.
                    int pageCount = (int) Math.ceil(newsListBean.getData().getCount() / 20.00);
                    refreshHelper.resultLoadData(adapter.getData(), newsListBean.getData().getList(), pageCount);
                } else {
                    // With no list in the response, the helper gets an empty list and page - 1 as
                    // the page count; requesting page 3 reports 2.
                    refreshHelper.resultLoadData(adapter.getData(), new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String responseString) {
                // Failure passes null data and a null page count.
                refreshHelper.resultLoadData(adapter.getData(), null, null);
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String responseString) {
                refreshHelper.resultLoadData(adapter.getData(), new ArrayList(), null);
            }

        });
    }

}
