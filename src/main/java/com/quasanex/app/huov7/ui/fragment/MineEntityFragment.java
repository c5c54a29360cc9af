/*
 * Loads a list of goods from the user/goods/list endpoint and shows it in a pull-to-refresh
 * RecyclerView. On lazy view creation, initView wraps the bound SwipeRefreshLayout in a refresh
 * helper and registers a Goods row provider on a MultiTypeAdapter backed by the shared items list.
 * It then starts a refresh. The helper calls getPageData as the AdvRefreshListener, which posts a
 * JSON-encoded request. The callback hands the helper the same items list plus either the decoded
 * rows, an empty list, or null on failure, always as page 1.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.GoodsBeanList;
import com.quasanex.app.huov7.model.MineGoodsRequestBean;
import com.quasanex.app.huov7.provider.MineEntityViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lazily built fragment that also acts as its own refresh listener, so the helper created in
 * initView drives every data load.
 */
public class MineEntityFragment extends AutoLazyFragment implements AdvRefreshListener {

    private boolean hasLoaded = false;
    private boolean isRequesting = false;
    private MultiTypeAdapter adapter;
    /**
     * Backing list shared by the adapter and every resultLoadData call, so the results passed to
     * the helper are applied to the same list the adapter displays.
     */
    private Items items = new Items();
    /**
     * Set in initView and read by the network callbacks, so it must exist before any refresh is
     * triggered.
     */
    BaseRefreshLayout refreshLayout;

    /**
     * Filled by MineEntityFragment_ViewBinding from the inflated layout and reset to null when the
     * binding is unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.quasanex.app.huov7.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    public MineEntityFragment() {
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initView, because initView dereferences recyclerView and
        // swrefresh.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_comm_list);

        initView();
    }

    private void initView() {
        // The helper takes over the SwipeRefreshLayout; adapter and listener are attached to the
        // helper rather than directly to the RecyclerView.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);

        // Goods is the only registered type, so items should hold only Goods rows for the adapter
        // to find a provider.
        adapter.register(Goods.class,new MineEntityViewProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);

        // Refresh runs last, after adapter and listener are attached, because the load it leads to
        // uses both refreshLayout and items.
        refreshLayout.refresh();
    }

    /*********************************
     ******** AdvRefreshListener ******
     *********************************/

    @Override
    public void getPageData(int curPage) {

        // Only is_real is set, to a fixed value, so every page request sends the same body.
        MineGoodsRequestBean params = new MineGoodsRequestBean();
        params.setIs_real("2");

        // One builder both serialises the request bean to JSON and supplies the auth key that the
        // callback needs for decoding, so both must come from this single instance.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(params));

        HttpCallbackDecode<GoodsBeanList.DataBean> callback = new HttpCallbackDecode<GoodsBeanList.DataBean>(getActivity(),httpParamsBuild.getAuthkey())
                {
                    @Override
                    public void onDataSuccess(GoodsBeanList.DataBean data) {
                        showList(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Base failure handling runs first; the helper then gets a null list,
                        // unlike the success path, which never passes null.
                        super.onFailure(code, msg);
                        refreshLayout.resultLoadData(items,null,1);
                    }

                    private void showList(GoodsBeanList.DataBean datas) {
                        // A missing response or missing list becomes an empty list, so a
                        // successful but empty reply still completes the load instead of being
                        // treated like a failure.
                        if(datas != null &&  datas.getList() != null){
                            refreshLayout.resultLoadData(items,datas.getList(),1);
                        }else{
                            refreshLayout.resultLoadData(items,new ArrayList(),1);
                        }
                    }
                };

        // These flags only tune the base callback's own feedback; whether and how it shows
        // messages or a loading indicator is decided in HttpCallbackDecode.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        // The POST is asynchronous, so getPageData returns at once and the helper hears back only
        // through the callback above.
        RxVolley.post(AppApi.getUrl("user/goods/list"),httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

}
