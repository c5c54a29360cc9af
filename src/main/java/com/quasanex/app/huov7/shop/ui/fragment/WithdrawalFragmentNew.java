/*
 * Shows the user's account amount inside a lazily created fragment, with links to the income
 * record and the transform screen. loadAmount posts to the account-amount endpoint and stores the
 * reply in amount, which the transform button checks. It runs when the lazy view is created and
 * again whenever a TransfromEnent arrives on the main thread through EventBus.
 * WithdrawalFragmentNew_ViewBinding fills the view fields and routes clicks to onClick.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.TransfromEnent;
import com.quasanex.app.huov7.shop.model.AccountAmountBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.deal.TransformActivity;
import com.quasanex.app.huov7.ui.deal.IncomeRecordActivity;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalFragmentNew extends AutoLazyFragment {

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    /**
     * Last amount from the server; it stays 0 until a request succeeds, so the transform button
     * refuses until then.
     */
    private float amount;
    @BindView(R.id.title)
    View title;

    private void loadAmount(){
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        // The request body is the JSON of an empty CommPageRequstBean, and the callback gets the
        // auth key from the same builder to decode the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<AccountAmountBean> httpCallbackDecode = new HttpCallbackDecode<AccountAmountBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountAmountBean data) {
                // A null payload leaves both the stored amount and the shown text unchanged.
                if(data != null){
                    amount = data.getAmount();
                    tv_amount.setText(String.valueOf(amount));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are only logged, and the previous amount stays in place.
                L.e(WithdrawalFragmentNew.this.TAG,code +" "+msg);
            }

        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/getAccountAmount"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }


    private void initViews(){
        title.setVisibility(View.GONE);
        loadAmount();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_my_earnings);
        // Registered only after the content is set. It is unregistered in onDestroyViewLazy, so
        // register and unregister stay paired with the lazy lifecycle.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_transform_record,R.id.tv_transform})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_transform_record:
                IncomeRecordActivity.start(mContext,2);
                break;
            case R.id.tv_transform:
                // An amount of 0 or less, including before the first load, shows a toast instead;
                // 12.5 is passed on as "12.5".
                if(amount > 0) {
                    TransformActivity.start(mContext, String.valueOf(amount));
                }else{
                    T.show(mContext,"对不起，您余额不足");
                }
                break;
        }
    }

    /**
     * Reloads after a transform event, so the amount shown and checked follows the latest server
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransfromEvent(TransfromEnent transfromEnent){
        loadAmount();

    }


}
