/*
 * Shows a paged deal list whose source is picked from the fragment arguments. A game id selects a
 * game-filtered account listing; otherwise the type code selects the all-deals overview (10), the
 * buy list (11) or the sell list sent with status 2 or 4 (12, 13). The refresh helper calls
 * getPageData with a page number, and each network callback passes the shared items list, that
 * page's rows and a page count to resultLoadData, or falls back to the CommonUtil empty and fail
 * helpers. EventBus registration in onCreateViewLazy is paired with unregistration in
 * onDestroyViewLazy, and both subscribed events trigger a reload through the helper.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.shop.adapter.MyAllGoodsTitleProvider;
import com.quasanex.app.huov7.shop.adapter.TranslationListProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.EditGoodsPriceEvent;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.MyAllGoodsTitleBean;
import com.quasanex.app.huov7.shop.model.MyDealAllGoodsBean;
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.CommonUtil;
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
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionListFragment extends AutoLazyFragment implements AdvRefreshListener{
    @BindView(com.qijin189.huosuapp.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    /**
     * Created in initViews over swrefresh and given the adapter; every callback reports its
     * results through it rather than touching the adapter or items directly.
     */
    BaseRefreshLayout refreshHelper;

    MultiTypeAdapter adapter;
    TranslationListProvider goodsProvider;
    /**
     * Read from the arguments in initViews and passed into TranslationListProvider; it also
     * decides which request getPageData builds when there is no gameId.
     */
    private int type = 0;  // 10 全部交易  11 购买列表  12、13 出售列表
    /**
     * When non-empty it overrides type: getPageData sends the game-filtered request and returns
     * before any type branch is reached.
     */
    private String gameId;
    /**
     * Backs the adapter; each callback builds a separate local Items for one page and passes both
     * to resultLoadData, which is why inner code names this one as
     * TransactionListFragment.this.items.
     */
    Items items = new Items();

    /**
     * Stores only the type, so gameId stays null and getPageData uses the type-based requests.
     */
    public static TransactionListFragment newInstance(int type) {
        TransactionListFragment fragment = new TransactionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adding a gameId sends every page request to the game-filtered listing, whatever the type.
     */
    public static TransactionListFragment newInstanceForGame(int type,String gameId) {
        TransactionListFragment fragment = new TransactionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("gameId",gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initViews, which uses the bound recyclerView and
        // swrefresh.
        setContentView(R.layout.fragment_comm_list);
        initViews();
        EventBus.getDefault().register(this);
    }

    private void initViews(){
        // Arguments are read first because type is handed to TranslationListProvider a few lines
        // below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            gameId = bundle.getString("gameId");
        }

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(MyAllGoodsTitleBean.class, new MyAllGoodsTitleProvider());
        goodsProvider = new TranslationListProvider(mContext,refreshHelper,type);
        adapter.register(GoodsBean.class, goodsProvider);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        // The adapter and the listener are attached before refresh() so the first load has both a
        // target list and a data source.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
        // Goods rows report a use action through this listener, which opens the hint dialog.
        goodsProvider.setOnUseListener(new TranslationListProvider.OnUseListener() {

            @Override
            public void onUse() {
                showHintDialog();
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Matches the register call in onCreateViewLazy; the helper is released only if initViews
        // created it.
        EventBus.getDefault().unregister(this);
        if (refreshHelper!=null){
            refreshHelper.destroy();
        }
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 is treated as the first page in both branches that check the page number.
        if (!TextUtils.isEmpty(gameId)){
            HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
            httpParams.put("page", page);
            // The page size of 20 must match the divisor used for the page count below.
            httpParams.put("offset", 20);
            httpParams.put("status", 2);
            httpParams.put("gameid", gameId);
            NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<MyDealAllGoodsBean.GoodsListBean>() {
                @Override
                public void onDataSuccess(MyDealAllGoodsBean.GoodsListBean gameBean) {
                    if (gameBean != null && gameBean.getData() != null && gameBean.getData().getList() != null && gameBean.getData().getList().size() > 0){
                        Items items = new Items();
                        items.addAll(gameBean.getData().getList());
                        double size = gameBean.getData().getCount();
                        // The count is held as a double so the division rounds up: a count of 45
                        // gives ceil(45/20.0) = 3 pages.
                        int pageCount = (int)Math.ceil(size/20); // 页数

                        // A no-more-data footer is added on or past the last page, unless
                        // everything fits on one page. With a count of 45, page 3 adds it; a count
                        // of 15 gives pageCount 1 and no footer.
                        if(page>=pageCount && pageCount !=1){
                            NoMoreDataBean noMoreDataBean = new NoMoreDataBean();
                            items.add(noMoreDataBean);
                        }
                        refreshHelper.resultLoadData(TransactionListFragment.this.items, items, pageCount);
                    }
                    else {
                        // An empty first page shows a placeholder row with a page count of 1. An
                        // empty later page appends the footer straight to the shown list and
                        // reports page - 1 as the page count.
                        if(page==1){
                            Items items = new Items();
                            items.add(new EmptyBean("暂无小号出售哦"));
                            refreshHelper.resultLoadData(TransactionListFragment.this.items,items,1);
                        }else {
                            NoMoreDataBean noMoreDataBean = new NoMoreDataBean();
                            TransactionListFragment.this.items.add(noMoreDataBean);
                            refreshHelper.resultLoadData(TransactionListFragment.this.items,new ArrayList<>(),page-1);
                        }
                    }
                }

                @Override
                public void onJsonSuccess(int code, String msg, String json) {
                    // Reports an empty row list with a null page count to the helper.
                    refreshHelper.resultLoadData(TransactionListFragment.this.items, new ArrayList<>(),null);
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String error) {
                    // A failed first page shows the failure state; a failed later page passes null
                    // rows and a null count to the helper.
                    if(page==1){
                        CommonUtil.showFail(TransactionListFragment.this.items, refreshHelper);
                    }else {
                        refreshHelper.resultLoadData(TransactionListFragment.this.items,null, null);
                    }

                }
            });
            return;
        }
        String path = "";
        if(type==10) {
            // The overview is a single unpaged request: the bean is sent without a page or offset,
            // and a non-empty result is always reported as one page.
            CommPageRequstBean commPageRequstBean = new CommPageRequstBean();

            HttpParamsBuild httpParamsBuild =
                    new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
            HttpCallbackDecode<MyDealAllGoodsBean> callback = new HttpCallbackDecode<MyDealAllGoodsBean>(
                    getContext(),httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(MyDealAllGoodsBean data) {

                }

                @Override
                public void onDataSuccess(MyDealAllGoodsBean data, String message, String returnjson) {
                    super.onDataSuccess(data, message, returnjson);
                    // Each non-empty status group is added after its own title row, in a fixed
                    // order: unpaid, unverified, verifying, verification failed, sold out.
                    Items items = new Items();
                    if (data!=null) {

                        if(data.getUnpaid()!=null && data.getUnpaid().getList()!=null &&data.getUnpaid().getList().size()>0){
                            items.add(new MyAllGoodsTitleBean("待支付"));
                            items.addAll(data.getUnpaid().getList());
                        }
                        if(data.getUnverified()!=null && data.getUnverified().getList()!=null && data.getUnverified().getList().size()>0) {
                            items.add(new MyAllGoodsTitleBean("待审核"));
                            items.addAll(data.getUnverified().getList());
                        }
                        if(data.getVerifying()!=null && data.getVerifying().getList()!=null && data.getVerifying().getList().size()>0) {
                            items.add(new MyAllGoodsTitleBean("审核中"));
                            items.addAll(data.getVerifying().getList());
                        }
                        if(data.getVerified_fail()!=null && data.getVerified_fail().getList()!=null && data.getVerified_fail().getList().size()>0) {
                            // Only the failed group's title carries a second header text, for the
                            // failure reason column.
                            items.add(new MyAllGoodsTitleBean("审核失败","失败原因"));
                            items.addAll(data.getVerified_fail().getList());
                        }
                        if(data.getSold_out()!=null && data.getSold_out().getList()!=null && data.getSold_out().getList().size()>0) {
                            items.add(new MyAllGoodsTitleBean("已下架"));
                            items.addAll(data.getSold_out().getList());
                        }
                        // If every group was null or empty, the empty placeholder is shown instead
                        // of a one-page result with no rows.
                        if(items.size() == 0){
                            //展示暂无记录
                            CommonUtil.showEmpty(TransactionListFragment.this.items,"亲，没有发现任何记录哦",refreshHelper);
                        }else{
                            refreshHelper.resultLoadData(TransactionListFragment.this.items, items, 1);
                        }
                    }else{
                        CommonUtil.showEmpty(TransactionListFragment.this.items,"亲，没有发现任何记录哦",refreshHelper);
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    L.d(TransactionListFragment.this.TAG,errorNo+" " +strMsg);
                    CommonUtil.showFail(TransactionListFragment.this.items, refreshHelper);
                }
            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);

            RxVolley.post(AppApi.getUrl("deal/account/dealall"), httpParamsBuild.getHttpParams(), callback);
        }
        else {
            // The buy and sell lists are paged 10 at a time. Types 12 and 13 share the sell path
            // and differ only in the status value sent.
            CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
            commPageRequstBean.setPage(page);
            commPageRequstBean.setOffset(10);
            if (type == 11){
                path = "deal/account/buy_list";
            }
            else if (type == 12) {
                path = "deal/account/sell_list";
                commPageRequstBean.setStatus(2);

            }
            else if (type == 13) {
                path = "deal/account/sell_list";
                commPageRequstBean.setStatus(4);
            }

            HttpParamsBuild httpParamsBuild =
                    new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
            HttpCallbackDecode<MyDealAllGoodsBean.DataBean> callback = new HttpCallbackDecode<MyDealAllGoodsBean.DataBean>(
                    getContext(),httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(MyDealAllGoodsBean.DataBean data) {

                }

                @Override
                public void onDataSuccess(MyDealAllGoodsBean.DataBean data, String message, String returnjson) {
                    super.onDataSuccess(data, message, returnjson);
                    if (data!=null && data.getList()!=null && data.getList().size()>0) {

                        // 页数
                        double size = data.getCount();
                        // The divisor of 10 matches setOffset(10): a count of 25 gives
                        // ceil(25/10.0) = 3 pages.
                        int pageCount = (int)Math.ceil(size/10);
                        // The list-level sell minimums and cost rate are copied onto each goods
                        // item, so each row has them without access to the enclosing data.
                        for (GoodsBean bean:data.getList()){
                            bean.setAmountLeast(data.getSell_amount_least());
                            bean.setCostLeast(data.getSell_cost_least());
                            bean.setCostRate(data.getSell_cost_rate());

                        }
                        refreshHelper.resultLoadData(TransactionListFragment.this.items, data.getList(), pageCount);
                    }
                    else {
                        // Unlike the type 10 branch, the empty and fail helpers here also receive
                        // the page number.
                        CommonUtil.showEmpty(page, TransactionListFragment.this.items,"亲，没有发现任何记录哦",refreshHelper);
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    L.d(TransactionListFragment.this.TAG,errorNo+" " +strMsg);
                    CommonUtil.showFail(page, TransactionListFragment.this.items, refreshHelper);
                }
            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl(path), httpParamsBuild.getHttpParams(), callback);
        }

    }

    /**
     * Both subscribed events reload the list through the refresh helper on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopListRefreshEvent(ShopListRefreshEvent event) {
        if(refreshHelper!=null) {
            refreshHelper.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditGoodsPriceEvent(EditGoodsPriceEvent event) {
        if(refreshHelper!=null) {
            refreshHelper.refresh();
        }
    }
    /**
     * Kept in a field so the click listener can dismiss it; each call to showHintDialog replaces
     * it with a new dialog.
     */
    private Dialog dialog;
    private void showHintDialog(){
        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.how_to_login_dialog,null);
        dialog = new Dialog(mContext, R.style.dialog_bg_style);
        dialog.setContentView(dialog_view);
        TextView tv_i_know = dialog_view.findViewById(R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the device width minus 60dp converted to pixels; the height follows the
        // content.
        lp.width = BaseAppUtil.getDeviceWidth(mContext)- BaseAppUtil.dip2px(mContext,60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
