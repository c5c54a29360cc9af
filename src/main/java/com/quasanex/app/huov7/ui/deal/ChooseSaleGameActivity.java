/*
 * Lets the user pick one of their games from a swipe-refresh list, and shows a help dialog on
 * request. onCreate binds the views, then initViews builds the adapter, hands it to an
 * MVCSwipeRefreshHelper and triggers the first refresh. getPageData posts to
 * deal/account/get_games and reports each outcome to refreshLayout along with the shared items
 * list, which the adapter also renders. Clicks on the title's back icon and on tv_tip both arrive
 * through onClick.
 */
package com.quasanex.app.huov7.ui.deal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.MyGameItemViewProvider;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists games from deal/account/get_games for the user to choose from. refreshLayout drives
 * loading through getPageData(page).
 */
public class ChooseSaleGameActivity extends ImmerseActivity implements AdvRefreshListener{
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.quasanex.app.huov7.R.id.tv_tip)
    TextView tv_tip;
    @BindView(com.quasanex.app.huov7.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initViews rather than bound by ButterKnife; getPageData's callbacks use it, so it
     * must exist before the first refresh.
     */
    BaseRefreshLayout refreshLayout;
    private Dialog tipDialog;
    private MultiTypeAdapter adapter;
    /**
     * The single list the adapter renders; every resultLoadData call receives this same instance.
     */
    private Items items = new Items();

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseSaleGameActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_choose_sale_game);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tv_titleName.setText("选择游戏");
        // The helper wraps swrefresh, so setContentView and ButterKnife.bind must already have
        // run.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);

        // Only ListBean entries have a view provider registered, so items should hold nothing
        // else.
        adapter.register(MyGameBean.DataBean.ListBean.class, new MyGameItemViewProvider(this));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // The listener is set before refresh() is called, so the first load can reach getPageData.
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {

        // The request body is an empty BaseRequestBean; page is not sent and only shapes the
        // empty-result report below.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback takes its auth key from the same HttpParamsBuild whose params are posted,
        // so both must come from one build.
        HttpCallbackDecode<MyGameBean.DataBean> callback = new HttpCallbackDecode<MyGameBean.DataBean>(mContext, build.getAuthkey()) {
            // Left empty; the list is handled in the three-argument overload below.
            @Override
            public void onDataSuccess(MyGameBean.DataBean data) {

            }

            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String status, String msg) {
                handleDataSuccess(data,status,msg);
            }
            public void handleDataSuccess(MyGameBean.DataBean data, String status, String msg){
                // The base class handles the status and message first, then the list goes to
                // refreshLayout.
                super.onDataSuccess(data,status,msg);
                // A non-empty list is always reported as page 1, while a null or empty list is
                // reported as an empty list with page - 1; for example, page 3 with no games
                // reports 2.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    refreshLayout.resultLoadData(items, data.getList(), 1);
                }else {
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.d(ChooseSaleGameActivity.this.TAG, code + " " + msg);
                // Failure logs the code and message, then reports null for both list and page,
                // unlike the empty-success path, which passes an empty list.
                refreshLayout.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_games"), build.getHttpParams(), callback);
    }

    @OnClick({R.id.iv_titleLeft, com.quasanex.app.huov7.R.id.tv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                this.finish();
                break;
            case com.quasanex.app.huov7.R.id.tv_tip:
                showTipDialog();
                break;
        }
    }

    private void showTipDialog() {
        // Each tap builds a new Dialog and replaces tipDialog; the button's listener reads the
        // field when clicked, so it dismisses the dialog assigned last.
        View tipView = LayoutInflater.from(mContext).inflate(com.quasanex.app.huov7.R.layout.choose_game_tip_dialog, null);
        tipDialog = new Dialog(mContext, com.quasanex.app.huov7.R.style.dialog_bg_style);
        tipDialog.setContentView(tipView);
        TextView tv_i_know = tipView.findViewById(com.quasanex.app.huov7.R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus a 60dp margin: if dip2px gives 180 for 60dp, a
        // 1080-pixel screen yields 900 pixels. The height wraps the content.
        params.width = BaseAppUtil.getDeviceWidth(mContext)
                -BaseAppUtil.dip2px(mContext,60.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // setAttributes applies the edited params to the window before show().
        window.setAttributes(params);
        tipDialog.show();
    }
}
