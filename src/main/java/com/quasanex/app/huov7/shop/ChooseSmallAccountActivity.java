/*
 * Lets the user pick one of their sub-accounts ("小号") for a game and hands that choice back. start
 * passes the game id, icon URL and name as extras. initView shows the game header and wires the
 * list to a swipe-refresh helper, with this activity as the listener that fetches the data.
 * getPageData posts the game id to deal/account/get_accounts and passes the resulting rows to the
 * helper. Tapping a row toggles a single selection held in selectedAccount. Commit posts a
 * SelectLittleAccountEvent on EventBus and closes, or shows a toast if nothing is selected.
 */
package com.quasanex.app.huov7.shop;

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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.ChooseSmallAccountListProvider;
import com.quasanex.app.huov7.shop.model.MyAccountBean;
import com.quasanex.app.huov7.shop.model.MyAccountListRequstBean;
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class ChooseSmallAccountActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.qijin189.huosuapp.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.qijin189.huosuapp.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.iv_game_img)
    RoundedImageView iv_game_img;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Owns the swipe-refresh state and the adapter. Each response, success or failure, is reported
     * back to it through resultLoadData.
     */
    BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    ChooseSmallAccountListProvider listProvider;

    private String gameIconUrl;
    private String gameName;
    /**
     * The one row currently marked selected, or null. It is set by row taps, cleared on every
     * successful load and read by commit.
     */
    private MyAccountBean.DataBean.ListBean selectedAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_small_account);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_titleName.setText("选择小号");

        // These extras are read again here because start put them into the launching Intent. The
        // game id is read later, in getPageData.
        gameIconUrl = getIntent().getStringExtra("gameIconUrl");
        gameName = getIntent().getStringExtra("gameName");

        tv_game_name.setText(gameName);
        GlideUtils.loadImage(iv_game_img, gameIconUrl,R.mipmap.icon_load);

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        listProvider = new ChooseSmallAccountListProvider(this);
        // Only ListBean rows are registered, so items holds only ListBean objects. The click
        // handler's cast below relies on that.
        adapter.register(MyAccountBean.DataBean.ListBean.class, listProvider);
        refreshHelper.setAdapter(adapter);
        // The listener is set before refresh, so the first load already has a data source.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();

        listProvider.setOnItemClickListener(new ChooseSmallAccountListProvider.OnItemClickListener<MyAccountBean.DataBean.ListBean>() {
            @Override
            public void onItemClick(MyAccountBean.DataBean.ListBean clicked) {
                // Toggling lets a second tap on the chosen row deselect it. Example: A is selected
                // and B is tapped. B becomes true, the loop sets A to false and B to true, and
                // selectedAccount becomes B. Tapping B again sets it to false and selectedAccount
                // to null.
                clicked.setSelected(!clicked.isSelected());
                for (int j = 0; j < items.size(); j++) {
                    MyAccountBean.DataBean.ListBean listBean = (MyAccountBean.DataBean.ListBean) items.get(j);
                    // Rows are matched by member id, so every row with the tapped id takes its
                    // state and every other row is unselected. At most one account ends up
                    // selected.
                    if (clicked.getMg_mem_id() == listBean.getMg_mem_id()) {
                        listBean.setSelected(clicked.isSelected());

                        if(clicked.isSelected()){
                            selectedAccount = clicked;
                        }else{
                            selectedAccount = null;
                        }

                    } else {
                        listBean.setSelected(false);
                    }
                }
                // A full refresh is used because a tap can change two rows: the new choice and the
                // previously selected one.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The request carries only the game id. page affects only the result reported when the list
     * comes back empty.
     */
    @Override
    public void getPageData(final int page) {
        MyAccountListRequstBean myAccountListRequstBean = new MyAccountListRequstBean();
        myAccountListRequstBean.setGameid(getIntent().getStringExtra("gameid"));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(myAccountListRequstBean));
        HttpCallbackDecode<MyAccountBean.DataBean> myAccountCallback = new HttpCallbackDecode<MyAccountBean.DataBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            // This one-argument overload does nothing. The rows are handled in the three-argument
            // overload below.
            @Override
            public void onDataSuccess(MyAccountBean.DataBean data) {
            }

            @Override
            public void onDataSuccess(MyAccountBean.DataBean data, String inputParams, String ts) {
                super.onDataSuccess(data, inputParams, ts);

                // The new rows may not include the previously chosen account, so the choice is
                // dropped before they are handed over.
                selectedAccount = null;

                List<MyAccountBean.DataBean.ListBean> mList = data != null ? data.getList() : null;
                if (mList != null && mList.size() > 0) {
                    refreshHelper.resultLoadData(items, mList,1);
                } else {
                    // An empty or missing list is reported as an empty page with page - 1. For
                    // example, a request for page 1 reports 0.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.d(TAG,code+" "+msg);
                // On failure the helper gets neither rows nor a page number. The code and message
                // only go to the debug log.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        myAccountCallback.setShowTs(true);
        myAccountCallback.setLoadingCancel(false);
        myAccountCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_accounts"),
                httpParamsBuild.getHttpParams(),
                myAccountCallback);
    }

    /**
     * Opens the picker for one game. The three values travel as extras and are read again in
     * initView and getPageData.
     */
    public static void start(Context context,String gameid, String gameIconUrl,String gameName) {
        Intent starter = new Intent(context, ChooseSmallAccountActivity.class);
        starter.putExtra("gameid", gameid);
        starter.putExtra("gameIconUrl", gameIconUrl);
        starter.putExtra("gameName", gameName);
        context.startActivity(starter);
    }

    @OnClick({com.qijin189.huosuapp.R.id.iv_titleLeft, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_commit:
                // Commit needs a selection. Without one it shows a toast asking the user to pick
                // the sub-account to sell.
                if (selectedAccount != null) {

                    List<MyAccountBean.RoleInfoBean> roleInfoBeanList = selectedAccount.getRole_info();

                    // The list collects the server name of each role. It stays empty but never
                    // null when the account has no roles.
                    List<String> roleServers = new ArrayList<>();
                    if(roleInfoBeanList!=null&& roleInfoBeanList.size()>0){
                        for (MyAccountBean.RoleInfoBean roleInfoBean : roleInfoBeanList) {
                            roleServers.add(roleInfoBean.servername);
                        }
                    }

                    // The member id is sent as a String. Receivers of SelectLittleAccountEvent get
                    // the id, nickname, charge and role servers in that order.
                    EventBus.getDefault().post(new SelectLittleAccountEvent(selectedAccount.getMg_mem_id()+"", selectedAccount.getNickname(), selectedAccount.getCharge(), roleServers));
                    finish();
                } else {
                    T.show(mContext, "请您选择要出售的小号");
                }
                break;
        }
    }
}
