/*
 * Shows a paged list of income records. onCreate inflates the layout and binds the views. initView
 * then joins a swipe-refresh helper, a MultiTypeAdapter over the shared items list and this
 * activity as the page-data listener, and starts a refresh. Each getPageData call posts a request
 * for a page of 20 records to deal/account/incomeMoneyList and reports the result to the helper
 * through resultLoadData, passing the same items list every time. The back arrow finishes the
 * activity.
 */
package com.quasanex.app.huov7.ui.deal;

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
import com.quasanex.app.huov7.shop.adapter.IncomeRecordItemViewProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.IncomeRecordBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class IncomeRecordActivity extends ImmerseActivity implements AdvRefreshListener{

    /**
     * The title views and the recyclerView id come from com.qijin189.huosuapp.R, while swrefresh
     * and the layout come from com.quasanex.app.huov7.R.
     */
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.quasanex.app.huov7.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    /**
     * The one list the adapter shows; every resultLoadData call receives it, so the helper works
     * on what is on screen.
     */
    Items items = new Items();
    BaseRefreshLayout refreshLayout;

    /**
     * The records of the user's income and spending; callers pass where they open it from (0 the
     * personal centre, 2 the balance), and the server lists the same records for both.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, IncomeRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_income_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tv_titleName.setText("收入记录");
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        // Rows are drawn only for IncomeRecordBean.DataBean items, and the list is filled from
        // getIncomeList(), so those entries must be of that type.
        adapter.register(IncomeRecordBean.DataBean.class, new IncomeRecordItemViewProvider());
        refreshLayout.setAdapter(adapter);
        // The listener is set before refresh(), so the first load already has this activity to
        // call for page data.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        commPageRequstBean.setPage(page);
        // This 20 must match pageSize in handleResult, or the page count passed to the helper is
        // computed against the wrong page size.
        commPageRequstBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        // The callback takes the auth key of this same params builder, so the request and its
        // decoding come from one build.
        HttpCallbackDecode<IncomeRecordBean> httpCallbackDecode = new HttpCallbackDecode<IncomeRecordBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(IncomeRecordBean data) {
                handleResult(data);
            }

            public void handleResult(IncomeRecordBean data) {
                if (data == null || data.getIncomeList() == null || data.getIncomeList().size() <= 0) {
                    // A null result or an empty list passes page - 1 where the other branch passes
                    // a total page count; for example, an empty page 3 passes 2.
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                } else {
                    Items addItems = new Items();
                    addItems.addAll(data.getIncomeList());
                    double count = data.getCount();
                    double pageSize = 20;
                    // Total pages come from the server's record count: 45 records give ceil(45 /
                    // 20.0) = 3, and doing the division in doubles avoids the integer division
                    // that would give 2.
                    int countPage = (int) Math.ceil(count / pageSize);
                    refreshLayout.resultLoadData(items, addItems, countPage);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                L.d(IncomeRecordActivity.this.TAG, errCode + " " + msg);
                // On failure the helper gets null for both the new items and the page count, and
                // the error text is only logged.
                refreshLayout.resultLoadData(items, null, null);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/incomeMoneyList"),
                httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back arrow is bound to this handler, and it closes the activity.
            case R.id.iv_titleLeft:
                finish();
                break;
            default:
                break;
        }
    }
}
