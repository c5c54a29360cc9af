/*
 * Runs the home "recommend" tab: a pull-to-refresh, multi-type RecyclerView whose rows come from
 * three server calls plus a game-type list. The refresh helper drives getPageData. Page 1 fetches
 * the homepage block, then starts loadNotice and loadSpecialList(1) together, and the special-list
 * reply rebuilds the whole list in buildItems from homePageData, notice and specialListData. Later
 * pages only append topics. The EventBus subscriptions are registered in onCreateViewLazy and
 * removed in onDestroyViewLazy; they let other screens force a reload or toggle the first-recharge
 * and box icons.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainBottomGameClassifyListProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.HuodongNoticeResultBean;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainSearchBean;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.HolidayNoticeProvider;
import com.quasanex.app.huov7.provider.MainSearchProvider;
import com.quasanex.app.huov7.provider.MainTjViewPagerProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.RemdGameListProvider;
import com.quasanex.app.huov7.provider.SpecialListProvider;
import com.quasanex.app.huov7.provider.SplitLineViewFiveHeightProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.SearchActivity;
import com.quasanex.app.huov7.ui.WealActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-推荐
 */
public class MainTjFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Header image URL, read from the arguments bundle in initView and loaded into iv_title_bg
     * together with R.mipmap.home_title_bg.
     */
    private String titleBgUrl;
    @BindView(R.id.iv_title_bg)
    ImageView iv_title_bg;

    @BindView(R.id.recy_main_tj)
    RecyclerView recyMainTj;
    @BindView(R.id.srf_main_tj)
    SwipeRefreshLayout srfMainTj;
    @BindView(R.id.rl_search)
    View rl_search;
    @BindView(R.id.iv_box)
    ImageView iv_box;
    @BindView(R.id.iv_first_recharge)
    ImageView iv_first_recharge;
    private LinearLayoutManager layoutManager;

    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    /**
     * The one list instance the adapter is built on, so every update refills it in place rather
     * than replacing it.
     */
    Items items = new Items();
    /**
     * Set by loadNotice, and null after a failure or a non-200 reply. buildItems reads whatever it
     * holds when the special-list reply arrives, because that rebuild does not wait for the notice
     * request.
     */
    private HuodongNoticeBean notice;
    /**
     * Game-type block shown at the very bottom; it is filled by loadGameClassify and added to the
     * list only when a later page comes back empty.
     */
    private MainBottomGameClassifyBean classifyBean;

    /**
     * The URL goes into the arguments bundle under "titleBgUrl", which initView reads back. The
     * fragment must be created here, or getArguments() in initView has nothing to read.
     */
    public static MainTjFragment newInstance(String titleBgUrl){
        MainTjFragment fragment = new MainTjFragment();
        Bundle args = new Bundle();
        args.putString("titleBgUrl",titleBgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_new);
        // The sticky ShowFirstRechargeEvent handler touches iv_box and iv_first_recharge, and
        // registering can deliver the last posted event at once, so the layout is set before this.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        titleBgUrl = getArguments().getString("titleBgUrl");
        GlideUtils.loadImage(iv_title_bg,titleBgUrl,R.mipmap.home_title_bg);

        refreshHelper = new MVCSwipeRefreshHelper(srfMainTj);
        adapter = new MultiTypeAdapter(items);
        // Also brings in the types registered in MultiType's global pool, alongside the ones
        // registered below.
        adapter.applyGlobalMultiTypePool();



        // Kept in a field and given a fixed height of 143dp converted to pixels before it is
        // registered for TjAdTop rows.
        topAdProvider = new TjAdTopViewProvider();
        configureTopAdHeight(topAdProvider);
        adapter.register(MainSearchBean.class,new MainSearchProvider());
        adapter.register(TjAdTop.class, topAdProvider);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(SplitLine.class, new SplitLineViewFiveHeightProvider());
        adapter.register(AdImage.class,new AdImageViewProvider());
        adapter.register(GameBean.class, new GameItemViewProvider());
        adapter.register(SpecialListBean.DataBean.ListBeanX.class,new SpecialListProvider());
        adapter.register(GameBeanList.RemdDataBean.class, new RemdGameListProvider());
        adapter.register(HuodongNoticeBean.class, new HolidayNoticeProvider());
        adapter.register(MainTjViewPagerBean.class, new MainTjViewPagerProvider());

        classifyBean = new MainBottomGameClassifyBean();
        adapter.register(MainBottomGameClassifyBean.class,new MainBottomGameClassifyListProvider());//游戏分类
        adapter.register(NoMoreDataBean.class,new NoMoreDataProvider());//没有更多
        // An IndexOutOfBoundsException thrown during layout is printed and dropped, so that layout
        // pass is skipped instead of crashing the screen.
        layoutManager = new LinearLayoutManager(mContext){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler,state);
                } catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        };
        recyMainTj.setLayoutManager(layoutManager);
        recyMainTj.setItemAnimator(new RecyclerViewNoAnimator());
        adapter.notifyDataSetChanged();

        // The listener and adapter are attached before refresh() so that the first load goes
        // through getPageData and lands in this adapter.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
        recyMainTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position 0 is always the MainSearchBean row added first by buildItems, so the
                // floating search bar appears once that row has scrolled off, for example when
                // item 1 is at the top.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    //显示搜索框
                    rl_search.setVisibility(View.VISIBLE);
                } else {
                    rl_search.setVisibility(View.GONE);
                }
            }
        });
        // Runs once per view creation and is not repeated on pull-to-refresh, so the bottom
        // game-type block keeps its first result.
        loadGameClassify();
    }

    private void configureTopAdHeight(TjAdTopViewProvider topAdProvider) {
        topAdProvider.setHeight(BaseAppUtil.dip2px(mContext,143.0F));
    }
    /**
     * Only updates the notice field and never rebuilds the list itself; the notice becomes visible
     * on the next buildItems.
     */
    private void loadNotice(){
        HttpParams httpParams = AppApi.getCommonHttpParams("activity/placeholderActivity");
        NetRequest.request(this)
                .setParams(httpParams)
                .post(AppApi.getUrl("activity/placeholderActivity"), new HttpJsonCallBackDialog<HuodongNoticeResultBean>() {
                    @Override
                    public void onDataSuccess(HuodongNoticeResultBean result) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            notice = result.getData();
                        } else {
                            notice = null;
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String json) {
                        super.onJsonSuccess(code, msg, json);
                    }

                    // A network failure also clears any notice kept from an earlier refresh.
                    @Override
                    public void onFailure(int errorNo, String strMsg, String messages) {
                        super.onFailure(errorNo, strMsg, messages);
                        notice = null;
                    }
                });
    }


    /**
     * Routes the four clickable views bound by the view binding to their screens; the
     * first-recharge icon opens WealActivity with SdkConstant.videoUrl.
     */
    @OnClick({R.id.rl_search, R.id.iv_tj_downManager, R.id.iv_first_recharge, R.id.iv_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tj_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.rl_search:
                SearchActivity.start(mContext);
                break;
            case R.id.iv_first_recharge:
                WealActivity.start(mContext, SdkConstant.videoUrl);
                break;
            case R.id.iv_box:
                TaskHallMainActivity.start(mContext);
                // The box icon hides itself after opening the task hall, until a
                // ShowFirstRechargeEvent shows it again.
                iv_box.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Copies the server's game types into classifyBean with an extra "全部" entry in front. For
     * example, 3 types from the server give 4 entries. classifyBean is recreated in initView, so
     * these entries do not pile up across view recreations.
     */
    private void loadGameClassify() {
        HttpParams params = AppApi.getCommonHttpParams("game/gametype");
        RxVolleyUtil.post(AppApi.getUrl("game/gametype"), params, new HttpJsonCallBackDialog<GameClassifyListModel>() {

            @Override
            public void onDataSuccess(GameClassifyListModel model) {
                if (model != null && model.getData().getCount() > 0) {
                    List<GameClassifyListModel.GameClassify> list = new ArrayList<>();
                    for (GameClassifyListModel.GameClassify one : model.getData().getList()) {
                        list.add(one);
                    }
                    // The "全部" entry is added only when at least one real type came back.
                    if(list.size() > 0){
                        classifyBean.getGameclassifyList().add(new GameClassifyListModel.GameClassify("全部"));
                    }
                    classifyBean.getGameclassifyList().addAll(list);
                }
            }
        });
    }

    /**
     * Page 1 means a full reload: homepage first, then notice and special-list page 1. Any other
     * page only fetches more topics.
     */
    @Override
    public void getPageData(final int page) {
        if(page == 1){
            HttpParams httpParams = AppApi.getCommonHttpParams("homepage");
            RxVolleyUtil.post(AppApi.getUrl("homepage"), httpParams, new HttpJsonCallBackDialog<HomePage1Data>() {

                @Override
                public void onDataSuccess(HomePage1Data data) {
                    if (data != null && data.getData() != null) {
                        // Kept across refreshes; a failed homepage call leaves the earlier value
                        // in place.
                        homePageData = data.getData();
                        loadNotice();
                        loadSpecialList(page);
                    } else {
                        refreshHelper.resultLoadData(items, null, 1);
                    }
                }
                // A non-data JSON reply and a network failure are both reported to the helper as
                // no new rows with a null page count, and the list is not rebuilt.
                @Override
                public void onJsonSuccess(int errorNo, String strMsg, String t) {
                    refreshHelper.resultLoadData(items, null, null);
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String t) {
                    refreshHelper.resultLoadData(items, null, null);
                }
            });
        }else{
            loadSpecialList(page);
        }

    }

    /**
     * Fetches one page of topics. Page 1 replaces specialListData and rebuilds everything. Later
     * pages append only the topic entries themselves, while buildItems also adds each topic's
     * games after it. Integer.MAX_VALUE is passed whenever rows arrived.
     */
    private void loadSpecialList(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/speciallist");
        httpParams.put("page", page);
        RxVolleyUtil.post(AppApi.getUrl("game/speciallist"), httpParams, new HttpJsonCallBackDialog<SpecialListBean>() {
            @Override
            public void onDataSuccess(SpecialListBean result) {

                if(result != null && result.getData() != null
                        && result.getData().getCount() > 0
                        && result.getData().getList() != null){
                    // The check above guarantees that getData() and getList() are non-null
                    // whenever specialListData is set, which buildItems relies on.
                    if(page == 1){
                        specialListData = result;
                        buildItems();
                    }else{
                        Items items = new Items();
                        items.addAll(result.getData().getList());
                        L.d("sam","1");
                        refreshHelper.resultLoadData(MainTjFragment.this.items,items, Integer.MAX_VALUE);
                    }
                }
                else {
                    if(page == 1){
                        specialListData = null;
                        buildItems();
                    }else{
                        // An empty later page ends paging. The game-type block and the
                        // no-more-data footer are added straight to the shown list, and the helper
                        // gets no rows with page-1, for example 2 after page 3 came back empty.
                        items.add(classifyBean);
                        items.add(new NoMoreDataBean());
                        refreshHelper.resultLoadData(MainTjFragment.this.items,new ArrayList(),page-1);
                    }
                }
            }
        });
    }

    /**
     * Page-1 topic result, or null when page 1 had no topics; only buildItems reads it.
     */
    SpecialListBean specialListData;
    /**
     * Last homepage payload that had data; null until the first successful homepage call.
     */
    HomePage1Data.DataBean homePageData;
    TjAdTopViewProvider topAdProvider;
    /**
     * Builds the full row list from scratch in this order: search header; then, when homepage data
     * exists, carousel, split line, optional news ticker, split line, fine games, optional notice,
     * new-game pager, and the first hot game; then each topic followed by its games. For example,
     * a carousel, no ticker, fine games, no notice, a hot game and 2 topics of 3 games each give 7
     * + 8 = 15 rows.
     */
    private void buildItems(){
        Items items = new Items();
        items.add(new MainSearchBean());
        if(homePageData != null){
            //顶部轮播
            if (homePageData.getHometopper() != null
                    && homePageData.getHometopper().getList() != null
                    && homePageData.getHometopper().getList().size() > 0) {
                items.add(new TjAdTop(homePageData.getHometopper().getList()));
            } else {
                // The carousel row is added even with no banners, so the rows after it keep the
                // same order.
                items.add(new TjAdTop(new ArrayList<>()));
            }
            items.add(new SplitLine());
            //滚动资讯
            if (homePageData.getTexthome() != null
                    && homePageData.getTexthome().getList() != null
                    && homePageData.getTexthome().getList().size() > 0) {
                items.add(new TjAdText(homePageData.getTexthome().getList()));
            }
            //间隔
            items.add(new SplitLine());
            //精品游戏
            if(homePageData.getFinegame() != null
                    && homePageData.getFinegame().getList() != null){
                items.add(homePageData.getFinegame());
            }

            if(notice!=null && notice.getList() != null && notice.getList().size() > 0){
                items.add(notice);
            }

            //新游上架轮播
            MainTjViewPagerBean mainTjViewPagerBean = new MainTjViewPagerBean();
            // The pager row is added even when both game lists are missing, with whatever the bean
            // defaults to.
            if(homePageData.getNewgame() != null){
                mainTjViewPagerBean.setNewGames(homePageData.getNewgame().getList());
            }
            if(homePageData.getNewrmd() != null){
                mainTjViewPagerBean.setRmdGames(homePageData.getNewrmd().getList());
            }
            items.add(mainTjViewPagerBean);

            //热门游戏
            if(homePageData.getHomehotgame() != null
                    && homePageData.getHomehotgame().getList() != null
                    && homePageData.getHomehotgame().getList().size() > 0){
                items.add(homePageData.getHomehotgame().getList().get(0));//只取第一个
            }
        }

        //专题列表
        if(specialListData!=null){
            // Each topic's game_list is expected to be non-null, since its list is added without a
            // check.
            for(SpecialListBean.DataBean.ListBeanX one:specialListData.getData().getList()){
                items.add(one);
                items.addAll(one.getGame_list().getList());
            }
        }
        // The adapter holds this.items, so it is emptied in place and handed to the helper with
        // the freshly built rows instead of being swapped for a new list.
        this.items.clear();
        refreshHelper.resultLoadData(this.items,items,Integer.MAX_VALUE);
    }

    @Override
    protected void onDestroyViewLazy() {
        // onCreateViewLazy may never have run, so unregister only if registration happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Posted from elsewhere to scroll back to the top and run a full page-1 reload, delivered on
     * the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageUpdateEvent(MainPageUpdateEvent event) {
        recyMainTj.smoothScrollToPosition(0);
        refreshHelper.refresh();
    }

    /**
     * Being sticky, it also receives the last event posted before this fragment registered. With
     * isShowWeal equal to 1 the box is hidden and the first-recharge icon follows event.isShow();
     * with any other value the box shows and the first-recharge icon stays hidden whatever the
     * event says.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShowFirstRechargeEvent(ShowFirstRechargeEvent event) {
        if (SdkConstant.isShowWeal == 1) {
            iv_box.setVisibility(View.GONE);
            if (event.isShow()) {
                iv_first_recharge.setVisibility(View.VISIBLE);
            } else {
                iv_first_recharge.setVisibility(View.GONE);
            }
        } else {
            iv_box.setVisibility(View.VISIBLE);
            iv_first_recharge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Logs only "***" when a token exists and an empty string otherwise, never the token
        // itself.
        L.d(TAG, "token = " + (LoginControl.getToken() != null ? "***" : ""));
    }
}
