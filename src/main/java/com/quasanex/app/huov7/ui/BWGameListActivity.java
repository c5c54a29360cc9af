/*
 * Shows a paged list of games from the game/list endpoint, putting the first three games of page 1
 * into one top block and the rest into plain rows. A MVCSwipeRefreshHelper wraps the
 * SwipeRefreshLayout and is given the adapter and this activity as listener. getPageData fetches a
 * page and reports rows and a page count through resultLoadData, together with the items list the
 * adapter draws from. A scroll listener tints the title bar once the first row leaves the top.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameTopBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.GameTopViewProvider;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class BWGameListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.qijin189.huosuapp.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.qijin189.huosuapp.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(com.qijin189.huosuapp.R.id.recyclerView)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    BaseRefreshLayout refreshLayout;
    /**
     * The same instance is given to the adapter and to every resultLoadData call.
     */
    private Items items = new Items();

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BWGameListActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({com.qijin189.huosuapp.R.id.iv_titleLeft, R.id.iv_title_down, com.qijin189.huosuapp.R.id.tv_titleRight})
    public void onClick(View view) {
        // The left and right title buttons both close the screen; the down button opens search.
        switch (view.getId()) {
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_title_down: {
               SearchActivity.start(mContext);
               break;
            }
            case com.qijin189.huosuapp.R.id.tv_titleRight: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bw_game_list);
        ButterKnife.bind(this);
        initViews();

    }
    private void initViews() {
        tvTitleName.setText("必玩合集");

        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        LinearLayoutManager layoutManager=new MyLinearLayoutManager(mContext);

        recyclerView.setLayoutManager(layoutManager);
        // Both providers are registered before the adapter is attached, so GameBean rows and the
        // GameTopBean block each have a renderer.
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewProvider());
        adapter.register(GameTopBean.class, new GameTopViewProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // The listener is set before refresh() so the load it starts can reach getPageData.
        refreshLayout.refresh();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the top block on page 1. Once that block scrolls off, the first
                // visible index is 1 or more and the bar turns purple; scrolling back makes it
                // transparent again.
                if(layoutManager.findFirstVisibleItemPosition()>=1){
                    huo_sdk_rl_title.setBackgroundColor(getResources().getColor(R.color.color_purple_878ffd));
                }else{
                    huo_sdk_rl_title.setBackgroundColor(getResources().getColor(R.color.tranparent));
                }
            }
        });
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("is_thanplay", 2);
        params.put("page", page);
        // offset is the page size, 20, the same figure that divides count below.
        params.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.send( AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {


            @Override
            public void onDataSuccess(GameBeanList gameBeanList) {
                if (gameBeanList == null || gameBeanList.getData() == null || gameBeanList.getData().getList() == null) {
                    // Here items is still the field. A body without a list reports no rows and
                    // page - 1 as the page count, for example 2 when page 3 comes back empty.
                    refreshLayout.resultLoadData(items, new ArrayList<GameBean>(), page - 1);
                    return;
                }
                // each page holds 20 games, page 1's first three among them (the top block)
                int totalPage = (int) Math.ceil(gameBeanList.getData().getCount() / 20d);
                // For totalPage above, a count of 45 gives 45 / 20d = 2.25, rounded up to 3 pages;
                // the double divisor keeps the fraction that integer division would drop.
                if(page==1) {
                    if(gameBeanList.getData().getList().size()>=3) {

                        // This local items shadows the field, which is why the field is named
                        // through BWGameListActivity.this. With 20 games the local holds one top
                        // block followed by 17 rows.
                        Items items = new Items();
                        // subList returns views over the response list, not copies.
                        items.add(toTopBean(gameBeanList.getData().getList().subList(0,3)));
                        items.addAll(gameBeanList.getData().getList().subList(3,gameBeanList.getData().getList().size()));
                        refreshLayout.resultLoadData(BWGameListActivity.this.items, items, totalPage);
                    }else{
                        Items items = new Items();
                        // With fewer than three games, even zero, the whole list becomes the top
                        // block and no plain rows follow.
                        items.add(toTopBean(gameBeanList.getData().getList()));
                        refreshLayout.resultLoadData(BWGameListActivity.this.items, items, totalPage);
                    }
                }else{
                    // Later pages add plain rows only, so the top block appears once.
                    refreshLayout.resultLoadData(BWGameListActivity.this.items, gameBeanList.getData().getList(), totalPage);

                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String detailError) {
                // Both this callback and onJsonSuccess pass null rows and a null page count.
                refreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String detailError) {
                refreshLayout.resultLoadData(items, null, null);
            }
        });

    }

    /**
     * Wraps the given list without copying it, so a subList passed in stays backed by the response
     * list.
     */
    private GameTopBean toTopBean(List<GameBean> topBeanList){
        GameTopBean gameTopBean = new GameTopBean();
        gameTopBean.setGameBeanList(topBeanList);
        return gameTopBean;
    }

}
