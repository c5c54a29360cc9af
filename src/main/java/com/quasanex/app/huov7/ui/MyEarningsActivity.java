/*
 * Standalone screen showing the user's account amount, with a title bar, a back button, an
 * income-record link and a transform button. After the layout is set, ButterKnife binds the views
 * and the activity registers with EventBus. initViews sets the title and calls loadAmount, which
 * posts to the account-amount endpoint and stores the reply in amount. A TransfromEnent delivered
 * on the main thread reloads the amount, and onDestroy unregisters. Title-bar ids come from the
 * imported R class; layout, amount and transform ids use the fully qualified
 * com.quasanex.app.huov7 R class.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.TransfromEnent;
import com.quasanex.app.huov7.shop.model.AccountAmountBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.deal.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.deal.TransformActivity;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.qijin189.huosuapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEarningsActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.quasanex.app.huov7.R.id.tv_amount)
    TextView tv_amount;
    /**
     * Stays 0 until a request succeeds, so the transform button refuses before the first load.
     */
    private float amount;

    private void loadAmount(){
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        // The body is the JSON of an empty CommPageRequstBean; the auth key from the same builder
        // lets the callback decode the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<AccountAmountBean> httpCallbackDecode = new HttpCallbackDecode<AccountAmountBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountAmountBean data) {
                // A null payload keeps the previous amount and text.
                if(data != null){
                    amount = data.getAmount();
                    tv_amount.setText(String.valueOf(amount));
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                // Only logs the failure; the stored amount is not changed.
                L.e(MyEarningsActivity.this.TAG,code +" "+msg);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/getAccountAmount"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }


    private void initViews(){
        tv_titleName.setText("我的收益");
        loadAmount();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_my_earnings);
        // Must follow setContentView, because binding looks the views up in the content just set;
        // initViews then relies on the bound title and amount views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_titleLeft,com.quasanex.app.huov7.R.id.tv_transform_record,com.quasanex.app.huov7.R.id.tv_transform})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
            case com.quasanex.app.huov7.R.id.tv_transform_record:
                IncomeRecordActivity.start(mContext,2);
                break;
            case com.quasanex.app.huov7.R.id.tv_transform:
                // Zero or a negative amount shows the insufficient-balance toast; otherwise the
                // amount goes on as a string, for example "12.5".
                if(amount > 0) {
                    TransformActivity.start(mContext, String.valueOf(amount));
                }else{
                    T.show(mContext,"对不起，您余额不足");
                }
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarLightMode(this,true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransfromEvent(TransfromEnent transfromEnent){
        loadAmount();

    }


}
