/*
 * Lists one game's comments in a refreshable RecyclerView. The refresh helper drives paging by
 * calling getPageData with a page number. Each response is turned into rows in the shared items
 * list: comments plus an end footer, an empty row, or a failure row. Comment, empty and footer
 * rows each have their own registered provider. Setup waits for the lazy create, and the helper is
 * destroyed with the view.
 */
package com.quasanex.app.huov7.comment.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.CommentItemViewProvider;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.CommentListBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.CommonUtil;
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

/**
 * A game's comments, 20 a page, the next page loading on scroll; 暂无点评 when it has none.
 */
public class CommentListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Created in onCreateViewLazy. Until then it is null, so a request must not arrive earlier.
     */
    BaseRefreshLayout refreshHelper;
    private String gameId;
    /**
     * The adapter's backing list. resultLoadData, showEmpty and showFail write into it.
     */
    Items items = new Items();

    public static CommentListFragment newInstance(String gameId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        // Without arguments gameId stays null and is sent as such.
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
        refreshHelper = new MVCSwipeRefreshHelper(findViewById(R.id.swrefresh));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(CommentListBean.CommentBean.class, new CommentItemViewProvider());
        // Passing the helper lets a tap on the empty or failure row trigger another load.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load, which comes back through getPageData.
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        // The null check covers a view that is destroyed before setup ran.
        super.onDestroyViewLazy();
        if (refreshHelper != null) {
            refreshHelper.destroy();
        }
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("comment/list");
        httpParams.put("page", page);
        // The page size of 20 must match the 20.0 used below to count pages.
        httpParams.put("offset", 20);
        httpParams.put("gameid", gameId);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("comment/list"), new HttpJsonCallBackDialog<CommentListBean>() {
            @Override
            public void onDataSuccess(CommentListBean result) {
                // A null result, data or list, or an empty page, all fall to showEmpty.
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    Items data = new Items();
                    data.addAll(result.getData().getList());
                    // For example, a count of 45 gives ceil(2.25) = 3 pages. Page 3 gets the
                    // footer. A count of 15 gives 1 page, so no footer. A count of 0 with a
                    // non-empty list gives 0 pages, and the footer is added.
                    int pageCount = (int) Math.ceil(result.getData().getCount() / 20.0);
                    // The footer ends the last page of a list that has more than one.
                    if (page >= pageCount && pageCount != 1) {
                        data.add(new NoMoreDataBean());
                    }
                    // The page count lets the helper tell whether more pages can be loaded.
                    refreshHelper.resultLoadData(items, data, pageCount);
                } else {
                    CommonUtil.showEmpty(page, items, "暂无点评", refreshHelper);
                }
            }

            @Override
            public void onJsonSuccess(int code, String strMsg, String strJson) {
                // Adds no rows and passes no page count.
                refreshHelper.resultLoadData(items, new ArrayList<>(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strJson) {
                // The page number lets CommonUtil decide how to show the failure.
                CommonUtil.showFail(page, items, refreshHelper);
            }
        });
    }
}
