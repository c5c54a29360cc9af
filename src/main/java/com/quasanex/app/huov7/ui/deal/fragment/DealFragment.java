/*
 * Shows a paged list of game-account trade listings, either accounts on sale or accounts already
 * sold, with an optional game filter and a price sort. The filter state is kept in fields (mode,
 * gameId, sortOrder, sortState). Click handlers, the popup tabs and the EventBus subscribers
 * change those fields and then call refreshLayout.refresh(). The refresh helper has this fragment
 * as its AdvRefreshListener, so getPageData builds each page request from the current fields and
 * hands the result back through resultLoadData. The sell and record buttons first post a server
 * check and open the next screen only from that request's success callback.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainDealUpdateEvent;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.PayResultEvent;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.shop.adapter.TranslationListProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.GoodsSearchEvent;
import com.quasanex.app.huov7.shop.model.MoreRelatedGoodsEvent;
import com.quasanex.app.huov7.shop.model.MyDealAllGoodsBean;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.shop.ui.MyTransactionActivity;
import com.quasanex.app.huov7.shop.ui.TransactionDynamicActivity;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.ui.SearchActivity;
import com.quasanex.app.huov7.ui.deal.DealInfomationActivity;
import com.quasanex.app.huov7.ui.deal.SellSmallAccountActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.iv_price_asc)
    ImageView iv_price_asc;
    @BindView(R.id.iv_price_desc)
    ImageView iv_price_desc;
    @BindView(R.id.tv_game_search)
    TextView tv_game_search;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.tv_price_sort)
    TextView tv_price_sort;

    @BindView(R.id.tv_sell_account)
    TextView tv_sell_account;

    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;

    @BindView(R.id.iv_deal_record)
    ImageView iv_deal_record;
    @BindView(R.id.tv_deal_record)
    TextView tv_deal_record;
    @BindView(R.id.iv_deal_dynamic)
    ImageView iv_deal_dynamic;
    @BindView(R.id.tv_deal_dynamic)
    TextView tv_deal_dynamic;
    @BindView(R.id.iv_sell_account)
    ImageView iv_sell_account;

    @BindView(R.id.ll_price_sort)
    LinearLayout ll_price_sort;

    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleRight)
    TextView tv_titleRight;

    /**
     * Public static but not final, so they can be reassigned; getPageData maps MODE_SELL to status
     * 2 and any other mode to status 4.
     */
    public static int MODE_SELL = 0;
    public static int MODE_DEAL = 1;
    /**
     * Changed by the popup tabs and by onMoreRelatedGoodsEvent; read on every page request and
     * when the popup colours its tabs.
     */
    private int mode = MODE_SELL;

    /**
     * Kept in a field so the tab listeners created in showSortPopup can dismiss it; a new window
     * replaces it on every open.
     */
    private PopupWindow popupWindow;
    private TextView dealTab;
    private TextView sellTab;


    /**
     * Null or empty means no game filter, because getPageData sends "gameid" only when
     * TextUtils.isEmpty is false; the tabs reset it to "".
     */
    private String gameId;
    private String gameName;
    /**
     * Holds "price_asc", "price_desc" or "" and is sent as "sort" only when non-empty; it must
     * stay in step with sortState and the two arrow icons.
     */
    private String sortOrder = "";
    //排序状态 0：asc，升序；1：desc，降序；2：未排序
    public static int SORT_ASC = 0;
    public static int SORT_DESC = 1;
    public static int SORT_NONE = 2;
    /**
     * Starts at SORT_NONE, so the first sort click moves it to ascending.
     */
    private int sortState = SORT_NONE;

    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    /**
     * The one list backing the adapter; every load passes it to resultLoadData together with the
     * new page rather than replacing it.
     */
    Items goodsItems = new Items();
    //交易列表
    TranslationListProvider translationProvider;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_deal);
        initViews();
        // Registration here is paired with the unregister call in onDestroyViewLazy. Both must stay in
        // the lazy lifecycle so the fragment is not registered twice or left registered.
        EventBus.getDefault().register(this);
    }


    /**
     * Must run after setContentView because it uses the bound views; it registers one provider per
     * item class the list can hold (listing rows, the empty placeholder, the end-of-list footer)
     * before the first refresh.
     */
    private void initViews() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(goodsItems);
        translationProvider = new TranslationListProvider(mContext, 1);
        adapter.register(GoodsBean.class, translationProvider);
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Starts the first load right away, with MODE_SELL, no game and no sort.
        refreshLayout.refresh();

        tv_titleName.setText("交易");
        iv_titleLeft.setVisibility(View.GONE);
        tv_titleRight.setVisibility(View.VISIBLE);
        tv_titleRight.setText("交易须知");
        tv_titleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_titleRight.setBackgroundResource(R.drawable.deal_tip_buttom_bg);
    }


    @OnClick({R.id.ll_price_sort, R.id.tv_game_search, R.id.tv_selected
            , R.id.iv_kefu, R.id.tv_kefu
            , R.id.iv_deal_record, R.id.tv_deal_record
            , R.id.iv_deal_dynamic, R.id.tv_deal_dynamic
            , R.id.iv_sell_account, R.id.tv_sell_account
            , R.id.tv_titleRight
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // Each click moves one step through a three-state cycle, none to ascending to
            // descending and back to none, and sets the icons and sortOrder to match.
            case R.id.ll_price_sort:
                //排序状态 0：asc，升序；1：desc，降序；2：未排序
                if (sortState == SORT_NONE) {
                    sortState = SORT_ASC;
                    iv_price_asc.setImageResource(R.mipmap.price_sort_asc_selected);
                    iv_price_desc.setImageResource(R.mipmap.price_sort_desc);
                    sortOrder = "price_asc";
                } else if (sortState == SORT_ASC) {

                    sortState = SORT_DESC;
                    iv_price_asc.setImageResource(R.mipmap.price_sort_asc);
                    iv_price_desc.setImageResource(R.mipmap.price_sort_desc_selected);
                    sortOrder = "price_desc";
                } else if (sortState == SORT_DESC) {
                    sortState = SORT_NONE;
                    iv_price_asc.setImageResource(R.mipmap.price_sort_asc);
                    iv_price_desc.setImageResource(R.mipmap.price_sort_desc);
                    sortOrder = "";
                }
                // Reloads from the first page on every change, so rows loaded under the old sort
                // are not kept.
                refreshLayout.refresh();
                break;
            case R.id.tv_game_search:
                SearchActivity.start(mContext, true);
                break;
            case R.id.tv_selected:
                showSortPopup(v);
                break;
            case R.id.iv_kefu:
            case R.id.tv_kefu:
                CustomerServiceWebActivity.start(mContext, AppApi.getUrl("system/helpInfoH5"));

                break;
            case R.id.iv_deal_record:
            case R.id.tv_deal_record:

                // Opens the record screen only if the login check request succeeds.
                checkLoginAndOpenRecord();

                break;
            case R.id.iv_deal_dynamic:
            case R.id.tv_deal_dynamic:
                TransactionDynamicActivity.start(mContext);
                break;
            case R.id.iv_sell_account:
            case R.id.tv_sell_account:
                // Fetches the sell configuration first; the sell screen opens only from that
                // request's success callback.
                requestSellConfig();

                break;
            case R.id.tv_titleRight:
                DealInfomationActivity.start(mContext);
                break;
        }

    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", page);
        httpParams.put("offset", 20);
        //2在售中 4已出售
        if (mode == MODE_SELL) {
            httpParams.put("status", 2);
        } else {
            httpParams.put("status", 4);
        }
        if (!TextUtils.isEmpty(gameId)) {

            httpParams.put("gameid", gameId);
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            httpParams.put("sort", sortOrder);
        }

        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<MyDealAllGoodsBean.GoodsListBean>() {
                    @Override
                    public void onDataSuccess(MyDealAllGoodsBean.GoodsListBean model) {
                        if (model != null
                                && model.getData() != null
                                && model.getData().getList() != null
                                && model.getData().getList().size() > 0) {
                            Items newData = new Items();
                            newData.addAll(model.getData().getList());

                            // getCount is held in a double so that count / 20 is a floating
                            // division and Math.ceil rounds up; for example, count 45 gives 2.25,
                            // which rounds up to 3 pages.
                            double count = model.getData().getCount();
                            int totalPage = (int) Math.ceil(count / 20);
                            // With 45 items, page 3 satisfies 3 >= 3, so the footer is added; with
                            // 15 items totalPage is 1, and the footer is left out for a list that
                            // fits on one page.
                            if (page >= totalPage && totalPage != 1) {
                                //没有更多
                                newData.add(new NoMoreDataBean());
                            }
                            refreshLayout.resultLoadData(goodsItems, newData, totalPage);
                        } else {
                            // An empty or missing list on page 1 shows a placeholder row with
                            // total pages 1; on a later page it passes page - 1 as the total, so
                            // the current page counts as past the end.
                            if (page == 1) {
                                //没有数据
                                Items newData = new Items();
                                newData.add(new EmptyBean("暂无数据"));
                                refreshLayout.resultLoadData(goodsItems, newData, 1);
                            } else {
                                refreshLayout.resultLoadData(goodsItems, new ArrayList(), page - 1);
                            }
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String json) {
                        // Passes an empty page and a null page total.
                        refreshLayout.resultLoadData(goodsItems, new ArrayList(), null);
                    }


                    @Override
                    public void onFailure(int errno, String strMsg, String rawData) {
                        // A failed first page shows the same placeholder as an empty one; a failed
                        // later page passes null data and a null total.
                        if (page == 1) {
                            //没有数据
                            Items newData = new Items();
                            newData.add(new EmptyBean("暂无数据"));
                            refreshLayout.resultLoadData(goodsItems, newData, 1);
                        } else {
                            refreshLayout.resultLoadData(goodsItems, null, null);
                        }
                    }


                });
    }


    /**
     * Posts an empty CommPageRequstBean serialized to JSON, and the callback decodes the reply
     * with the auth key from the same HttpParamsBuild. A null sell_account_limit does nothing, a
     * limit whose isCan_sell is false shows a toast, and otherwise SellSmallAccountActivity opens
     * with the returned config.
     */
    private void requestSellConfig() {

        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<SellConfBean.DataBean> myHttpCallback = new HttpCallbackDecode<SellConfBean.DataBean>(this.getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SellConfBean.DataBean data) {
                onSellConfSuccess(data);
            }

            @Override
            public void onDataSuccess(SellConfBean.DataBean data, String jsondata, String msg) {

                onSellConfSuccess(data, jsondata, msg);
            }

            // Forwards to the base class's three-argument onDataSuccess, so its behaviour is kept
            // for this overload.
            public void onSellConfSuccess(SellConfBean.DataBean data, String jsondata, String msg) {
                super.onDataSuccess(data, jsondata, msg);
            }

            public void onSellConfSuccess(SellConfBean.DataBean data) {
                // With no limit object in the reply, neither the toast nor the sell screen
                // appears.
                if (data.getSell_account_limit() != null) {

                    if (!data.getSell_account_limit().isCan_sell()) {
                        T.show(DealFragment.this.mContext, "您提交售卖账号超过限制");
                        return;
                    }
                    SellSmallAccountActivity.start(DealFragment.this.mContext, 0, -1, data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.d(DealFragment.this.TAG, code + " " + msg);

            }


        };
        // Turns off the loading indicator for this request; setShowTs(true) is set alongside it.
        myHttpCallback.setShowTs(true);
        myHttpCallback.setLoadingCancel(false);
        myHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/sellconf"), httpParamsBuild.getHttpParams(), myHttpCallback);

    }


    /**
     * Posts the same empty request body to the login check. Any data-success reply opens
     * MyTransactionActivity with 0, and a failure is only logged here.
     */
    private void checkLoginAndOpenRecord() {

        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<Object> myHttpCallback = new HttpCallbackDecode<Object>(this.getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {

                MyTransactionActivity.start(DealFragment.this.mContext, 0);

            }

            @Override
            public void onDataSuccess(Object data, String jsondata, String msg) {

                super.onDataSuccess(data, jsondata, msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.d(DealFragment.this.TAG, code + " " + msg);
            }
        };
        myHttpCallback.setShowTs(true);
        myHttpCallback.setLoadingCancel(false);
        myHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), myHttpCallback);

    }

    /**
     * Builds a new full-width popup each time and colours the tab that matches the current mode.
     * Choosing either tab clears the game filter and the sort before reloading, so a list in the
     * new mode never keeps the old filters.
     */
    private void showSortPopup(View v) {


        //自定义布局
        popupWindow = new PopupWindow(mContext);
        View popupLay = LayoutInflater.from(mContext).inflate(R.layout.deal_list_seleted_pop, null);
        popupWindow.setContentView(popupLay);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        //获取焦点
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the window on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The tab views are looked up after showing, which works because popupLay was already
        // inflated.
        showPopupAsDropDown(popupWindow, v, 0, 0);
        sellTab = popupLay.findViewById(R.id.tv_new_sell);
        dealTab = popupLay.findViewById(R.id.tv_new_deal);
        final View viewFill = popupLay.findViewById(R.id.view_fill);
        if (mode == MODE_SELL) {
            sellTab.setTextColor(getResources().getColor(R.color.color_yellow_fe982b));
            dealTab.setTextColor(getResources().getColor(R.color.gray));
        } else {
            sellTab.setTextColor(getResources().getColor(R.color.gray));
            dealTab.setTextColor(getResources().getColor(R.color.color_yellow_fe982b));
        }
        sellTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = MODE_SELL;
                tv_selected.setText("最新出售");

                tv_game_search.setText("游戏筛选");
                // Setting "" rather than null has the same effect, because getPageData treats both
                // as no filter.
                gameId = "";
                sortOrder = "";
                sortState = SORT_NONE;
                iv_price_asc.setImageResource(R.mipmap.price_sort_asc);
                iv_price_desc.setImageResource(R.mipmap.price_sort_desc);
                popupWindow.dismiss();
                // Dismisses the popup before reloading so the list refresh is not hidden behind
                // it.
                refreshLayout.refresh();

            }
        });
        dealTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = MODE_DEAL;
                tv_selected.setText("最新成交");
                tv_game_search.setText("游戏筛选");
                gameId = "";
                sortOrder = "";
                sortState = SORT_NONE;
                iv_price_asc.setImageResource(R.mipmap.price_sort_asc);
                iv_price_desc.setImageResource(R.mipmap.price_sort_desc);
                popupWindow.dismiss();
                // Same reset and reload as the sell tab, differing only in mode and label.
                refreshLayout.refresh();

            }
        });
        // The filler area of the popup layout acts as a tap-to-close region.
        viewFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    // From API 24 on, a full-height popup would cover the anchor, so limit it to the space below the anchor
    public static void showPopupAsDropDown(PopupWindow window, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a display 1920 pixels tall with the anchor's visible bottom at 400
            // gives a popup height of 1520.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(anchor, xOff, yOff);
        } else {
            window.showAsDropDown(anchor, xOff, yOff);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsSearchEvent(GoodsSearchEvent event) {
        this.gameId = event.gameId;
        this.gameName = event.gameName;
        tv_game_search.setText(gameName);
        refreshLayout.refresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreRelatedGoodsEvent(MoreRelatedGoodsEvent event) {
        this.gameId = event.gameId;
        this.gameName = event.gameName;
        tv_game_search.setText(gameName);
        mode = MODE_SELL;
        tv_selected.setText("最新出售");
        refreshLayout.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {

        refreshLayout.refresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainDealUpdateEvent(MainDealUpdateEvent event) {

        //滑倒顶部
        recyclerView.smoothScrollToPosition(0);
        refreshLayout.refresh();

    }

}
