/*
 * Shows one game account listed for sale, loaded from "deal/account/read" by the id that start
 * puts in the launching intent, and lets the user favorite it, buy it, pay an open order, read an
 * audit-failure tip or jump to related goods. onCreate binds the views, and initViews sets up the
 * screenshot grid and related-goods list before calling loadDetail. Its callback hands the data to
 * showDetail, which fills the views and sets the accountData, favorited, enableBuy and toPay
 * fields that onClick later reads. A purchase goes through checkUnpaidOrder, then showBuyHint,
 * then ChargeActivityForWap. A PayResultEvent reloads the screen while the activity is registered
 * with EventBus, from onCreate until onDestroy.
 */
package com.quasanex.app.huov7.ui.deal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.PayResultEvent;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.shop.adapter.SellScreenshortAdapter;
import com.quasanex.app.huov7.shop.adapter.TranslationListProvider;
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.MoreRelatedGoodsEvent;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean;
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.shop.ui.BuyHintDialogUtil;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_favorite)
    ImageView iv_favorite;
    @BindView(R.id.iv_game_icon)
    RoundedImageView iv_game_icon;
    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.qijin189.huosuapp.R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerView_image;
    @BindView(R.id.recyclerView_related)
    RecyclerView recyclerView_related;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_created_date)
    TextView tv_created_date;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_game_des)
    TextView tv_game_des;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_recharge_total)
    TextView tv_recharge_total;
    @BindView(R.id.tv_related_goods)
    TextView tv_related_goods;
    @BindView(R.id.tv_second_password)
    TextView tv_second_password;
    @BindView(R.id.tv_server)
    TextView tv_server;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_small_account)
    TextView tv_small_account;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(com.qijin189.huosuapp.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_titleRight)
    TextView tv_titleRight;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.ll_audit_status_container)
    View ll_audit_status_container;
    @BindView(R.id.ll_related_container)
    LinearLayout ll_related_container;

    /**
     * The id goes in as an int extra and is read back with getIntExtra(\"id\", 0) by loadDetail,
     * toggleFavorite and both payment paths, so a launch without this extra sends id 0 to every
     * request.
     */
    public static void start(Context context, int id){
        Intent starter = new Intent(context, GoodsDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    /**
     * The screenshot list and relatedItems are handed to their adapters once in initViews, and
     * showDetail clears and refills these same instances. Replacing them with new lists would
     * leave the adapters showing the old data.
     */
    private SellScreenshortAdapter screenshotAdapter;
    private ArrayList<String> screenshots = new ArrayList<>();
    /**
     * Holds whether the account is currently favorited. showDetail sets it from is_collect, a
     * successful toggle flips it, and it is passed to toggleFavorite as the cancel flag.
     */
    private boolean favorited = false;
    MultiTypeAdapter relatedAdapter;
    TranslationListProvider relatedProvider;
    Items relatedItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initViews();
        // Registration comes after initViews, so the first detail request is already in flight.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initViews(){
        tv_titleName.setText("角色详情");

        // The scroll is posted so that it runs after the first layout pass. The null check covers
        // the field being null by the time the runnable executes.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView!=null){
                    scrollView.scrollTo(0, 0);
                }
            }
        });

        // Screenshots are laid out three per row.
        recyclerView_image.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        screenshotAdapter = new SellScreenshortAdapter(screenshots);
        recyclerView_image.setAdapter(screenshotAdapter);

        recyclerView_related.setLayoutManager(new MyLinearLayoutManager(mContext));
        relatedAdapter = new MultiTypeAdapter(relatedItems);
        relatedProvider = new TranslationListProvider(mContext, 1);
        relatedAdapter.register(GoodsBean.class, relatedProvider);
        recyclerView_related.setAdapter(relatedAdapter);

        // The first load starts here. The refresh listener set just below reruns the same request
        // when the user retries from the failure view.
        loadDetail();

        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadDetail();
            }
        });

    }

    /**
     * Shows the loading state, then posts the id. A successful response passes bean.getData() to
     * showDetail, and a failed one passes null, so in both cases a missing result ends in
     * loadview.showFail().
     */
    private void loadDetail(){
        loadview.showLoading();
        HttpParams params = AppApi.getCommonHttpParams("deal/account/read");
        params.put("id", getIntent().getIntExtra("id", 0));
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {

                    @Override
                    public void onDataSuccess(ShopAccountDetailBean bean) {
                        showDetail(bean.getData());
                    }

                    @Override
                    public void onFailure(int error_code, String strMsg, String source) {
                        showDetail(null);
                    }
                });
    }

    /**
     * Set only after a successful load. onClick reads order_id, gameid and gamename from it for
     * the pay, download and more-goods actions.
     */
    ShopAccountDetailBean.DataBean accountData;
    private void showDetail(ShopAccountDetailBean.DataBean accountData){
        if (accountData==null){
            loadview.showFail();
            return;
        }
        loadview.showSuccess();

        this.accountData = accountData;

        GlideUtils.loadImage(iv_game_icon, accountData.getIcon(), R.mipmap.default_icon_2);
        tv_game_name.setText(accountData.getGamename());
        tv_server.setText(accountData.getServername());
        tv_goods_title.setText(accountData.getTitle());
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // The server time is in seconds and is multiplied into milliseconds for Date. The 1000L
        // literal makes the product a long, so a value of 3,000,000 seconds becomes 3,000,000,000
        // ms without overflowing int.
        tv_time.setText(format.format(new Date(accountData.getOnline_time() * 1000L)));

        tv_small_account.setText(accountData.getNickname());
        // A charge of zero or less shows a fixed "0.00元". Otherwise the value is truncated, not
        // rounded, to two decimals and then printed through floatValue, which drops trailing
        // zeros. For example, 12.349 becomes 12.34 and shows "12.34元", while 12.5 becomes 12.50
        // and shows "12.5元".
        if (accountData.getCharge() <= 0){
            tv_recharge_total.setText("0.00元");
        }else {
            BigDecimal decimal = new BigDecimal(accountData.getCharge())
                    .setScale(2, BigDecimal.ROUND_DOWN);
            tv_recharge_total.setText(decimal.floatValue() + "元");
        }

        tv_price.setText(accountData.getTotal_price());
        tv_created_date.setText("温馨提示：此小号已创建" + accountData.getCreate_days() + "天");
        tv_related_goods.setText(accountData.getGamename()+"  -相关的其他商品");

        // Status 2 shows the audit container. Status 5 makes the title-right "失败原因" button
        // visible, and tapping it opens showAuditFailTip. This method never hides that button
        // again.
        if (accountData.getStatus() == 2) {
            ll_audit_status_container.setVisibility(View.VISIBLE);
        }else{
            ll_audit_status_container.setVisibility(View.GONE);
            if (accountData.getStatus() == 5) {
                tv_titleRight.setVisibility(View.VISIBLE);
                tv_titleRight.setText("失败原因");
            }
        }

        tv_game_des.setText(accountData.getDescription());
        // When a second password exists but the server sends it empty, a notice that it becomes
        // visible after purchase is shown instead of the value.
        if (accountData.isHasSecondPwd()){
            if (TextUtils.isEmpty(accountData.getSecond_pwd())){
                tv_second_password.setText("存在二级密码，购买后可见");
            }else {
                tv_second_password.setText(accountData.getSecond_pwd());
            }
        }else {
            tv_second_password.setText("不存在二级密码");
        }

        // Both lists are refilled in place, and their adapters are notified: the screenshot
        // adapter right away, the related adapter at the end of the method. A null or empty
        // related list hides the whole related section.
        screenshots.clear();
        if (accountData.getImage()!=null){
            screenshots.addAll(accountData.getImage());
        }
        screenshotAdapter.notifyDataSetChanged();

        relatedItems.clear();
        if (accountData.getRelatedProductList()!=null
                && accountData.getRelatedProductList().size()>0){
            ll_related_container.setVisibility(View.VISIBLE);
            relatedItems.addAll(accountData.getRelatedProductList());
        }else {
            ll_related_container.setVisibility(View.GONE);
        }

        // An is_collect of 1 maps to not favorited, and any other value maps to favorited. The
        // icon chosen next follows that flag.
        if (accountData.getIs_collect() == 1){
            favorited = false;
        }else {
            favorited = true;
        }

        Drawable drawable;
        if (favorited){
            drawable = mContext.getResources().getDrawable(R.mipmap.goods_detail_favorite_icon);
        }else {
            drawable = mContext.getResources().getDrawable(R.mipmap.goods_detail_favorite_default_icon);
        }
        iv_favorite.setImageDrawable(drawable);

        // The buy button is clickable when either enableBuy or toPay is true. Its label always
        // comes from the server's status text.
        enableBuy = accountData.isEnableBuy();
        toPay = accountData.isToPay();

        tv_buy.setText(accountData.getStatusText());
        if (enableBuy){
            tv_buy.setClickable(true);
            tv_buy.setEnabled(true);
            tv_buy.setBackgroundResource(R.mipmap.goods_detail_buy_bt_bg);
        }else {
            if (toPay) {
                tv_buy.setClickable(true);
                tv_buy.setEnabled(true);
                tv_buy.setBackgroundResource(R.mipmap.goods_detail_buy_bt_bg);
            }else {
                tv_buy.setClickable(false);
                tv_buy.setEnabled(false);
                tv_buy.setBackgroundResource(R.mipmap.goods_detail_buy_bt_unable_bg);
            }
        }
        // The game-detail button appears only when the server allows it and
        // SdkConstant.isOnlyShowDeal is false.
        if (accountData.isShowGameDetailBtn()){
            if (SdkConstant.isOnlyShowDeal){
                tv_download.setVisibility(View.GONE);
            }else {
                tv_download.setVisibility(View.VISIBLE);
            }
        }else {
            tv_download.setVisibility(View.GONE);
        }
        relatedAdapter.notifyDataSetChanged();
    }

    /**
     * Copied from the last loaded data so that onClick can choose the buy action without reading
     * accountData.
     */
    boolean enableBuy, toPay;
    @OnClick({com.qijin189.huosuapp.R.id.iv_titleLeft,R.id.tv_favor,R.id.tv_buy,
             R.id.tv_titleRight,R.id.iv_kefu,R.id.tv_service,R.id.iv_favorite,R.id.tv_more,
             R.id.tv_download,})
    public void onClick(View view) {
        // Rapid repeated taps are dropped here, so a double tap cannot send two favorite or
        // purchase requests.
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titleRight:
                showAuditFailTip(mContext);
                break;
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_favor:
            case R.id.iv_favorite:
                // The current state is the cancel flag. Favorited (true) sends operation "2", and
                // not favorited (false) sends operation "1".
                toggleFavorite(favorited);
                break;
            case R.id.iv_kefu:
            case R.id.tv_service:
                CustomerServiceWebActivity.start(mContext, AppApi.getUrl("system/helpInfoH5"));
                break;
            // enableBuy takes precedence and starts the unpaid-order check. If only toPay is set,
            // the pay page opens for the existing order_id. If neither is set, nothing happens,
            // which matches the disabled button.
            case R.id.tv_buy:
                if (enableBuy){
                    checkUnpaidOrder();
                }else {
                    if (toPay){
                        ChargeActivityForWap
                                .start(mContext,
                                        AppApi.getUrl("account/toPay"),
                                        "支付订单",
                                        getIntent().getIntExtra("id", 0),
                                        accountData.getOrder_id());
                    }
                }
                break;
            case R.id.tv_download:
                GameDetailV4Activity.launch(mContext, String.valueOf(accountData.getGameid()));
                break;
            case R.id.tv_more:
                // Opens MainActivity with 3, posts the game id and name as a
                // MoreRelatedGoodsEvent, and then closes this screen.
                MainActivity.start(mContext, 3);
                EventBus.getDefault().post(new MoreRelatedGoodsEvent(String.valueOf(accountData.getGameid()), accountData.getGamename()));
                finish();
                break;
        }
    }

    /**
     * Sends the favorite or unfavorite request as JSON through HttpParamsBuild. The target icon is
     * chosen before the call, so cancelling leads to the default icon. Only a ts of "200" counts
     * as success: it sets the icon, flips favorited and posts ShopListRefreshEvent so lists can
     * refresh. Any other ts, or a network failure, leaves the state unchanged and shows a failure
     * toast.
     */
    public void toggleFavorite(final boolean cancel) {
        AccountOperationFavorRequestBean bean = new AccountOperationFavorRequestBean();
        bean.setId(getIntent().getIntExtra("id", 0) + "");
        bean.setOperation(cancel ? "2" : "1");
        bean.setType(1);

        final int resId = cancel ? R.mipmap.goods_detail_favorite_default_icon : R.mipmap.goods_detail_favorite_icon;
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback gets the auth key from the same builder that produced the request
        // parameters, so the two must come from one HttpParamsBuild.
        HttpCallbackDecode<ResultBean> callbackDecode = new HttpCallbackDecode<ResultBean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean data, String ts, String msg) {
                handleResult(data, ts, msg);
            }

            public void handleResult(ResultBean data, String ts, String msg){
                if ("200".equals(ts)){
                    iv_favorite.setImageDrawable(GoodsDetailActivity.this.mContext.getResources().getDrawable(resId));
                    favorited = !favorited;
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                    if (cancel){
                        T.show(GoodsDetailActivity.this.mContext, "取消收藏成功");
                    }else {
                        T.show(GoodsDetailActivity.this.mContext, "收藏成功");
                    }
                }else {
                    if (cancel){
                        T.show(GoodsDetailActivity.this.mContext, "取消收藏失败");
                    }else {
                        T.show(GoodsDetailActivity.this.mContext, "收藏失败");
                    }
                }
            }

            @Override
            public void onFailure(String status, String message) {
                L.d(GoodsDetailActivity.this.TAG, status + " " + message);
                if (cancel){
                    T.show(GoodsDetailActivity.this.mContext, "取消收藏失败");
                }else {
                    T.show(GoodsDetailActivity.this.mContext, "收藏失败");
                }
            }
        };
        // The ts message is shown, and no loading dialog is displayed for this request.
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"),
                build.getHttpParams(),
                callbackDecode);
    }

    /**
     * Posts an empty base request to "deal/account/hasUnpaidOrder". A returned status of 2 leads
     * to the buy hint. Any other status shows a toast asking the user to pay for or cancel the
     * pending order first.
     */
    private void checkUnpaidOrder(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<OptStatusBean> decode = new HttpCallbackDecode<OptStatusBean>(mContext, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String ts, String msg) {
                handleStatus(data, ts, msg);
            }

            private void handleStatus(OptStatusBean data, String ts, String msg) {
                if (data.getStatus()==2){
                    showBuyHint();
                }else {

                    T.show(GoodsDetailActivity.this.mContext, "请先支付或取消待支付订单之后，再继续购买");
                }
            }

            @Override
            public void onFailure(String status, String message) {
                L.d(GoodsDetailActivity.this.TAG, status + " " + message);
                // A request failure still shows the buy hint, but only while the activity is not
                // finishing, since Android cannot show a dialog attached to a finishing activity
                // window.
                if (!GoodsDetailActivity.this.mActivity.isFinishing()){
                    showBuyHint();
                }
            }
        };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("deal/account/hasUnpaidOrder"),
                builder.getHttpParams(),
                decode);
    }

    /**
     * Confirming opens the order page at "account/buy" with the listing id. Cancelling does
     * nothing and leaves the user on this screen.
     */
    private void showBuyHint(){
        BuyHintDialogUtil.Listener listener = new BuyHintDialogUtil.Listener() {
            @Override
            public void onConfirm() {
                ChargeActivityForWap.start(mContext,
                        AppApi.getUrl("account/buy"),
                        "确认订单",
                        getIntent().getIntExtra("id", 0));
            }

            @Override
            public void onCancel() {
            }
        };
        new BuyHintDialogUtil().show(mContext, listener);
    }

    /**
     * Delivered on the main thread. It reloads the detail so the buy button and status reflect the
     * finished payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event){
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static so that it can be called with any Context. The dialog width is the device width less
     * dip2px(context, 60), and its height wraps the content.
     */
    public static void showAuditFailTip(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.audit_fail_tip_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        TextView tv_i_know = view.findViewById(R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context) -
                BaseAppUtil.dip2px(context, 60.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
