/*
 * Shows the user's available balance and offers two actions: open the transfer screen with that
 * balance, or open the income record list. The balance is fetched when the view is created and
 * again whenever a TransfromEnent arrives over EventBus. Registration happens in onCreateViewLazy
 * and unregistration in onDestroyViewLazy. amount is the state shared by the fetch and the click
 * handler.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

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
import com.quasanex.app.huov7.ui.deal.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.deal.TransformActivity;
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

    @BindView(R.id.title)
    View title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;


    /**
     * Starts at 0 and changes only after a successful fetch with non-null data; a failed fetch
     * keeps the previous value.
     */
    private float amount;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_my_earnings);
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        title.setVisibility(View.GONE);
        loadAccountAmount();
    }

    /**
     * 获取当前用户可用交易额
     */
    private void loadAccountAmount(){
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild =
                new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<AccountAmountBean> callback = new HttpCallbackDecode<AccountAmountBean>(
                mContext,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountAmountBean data) {
                if (data != null){
                    amount = data.getAmount();
                    tv_amount.setText(String.valueOf(amount));

                }
            }

            @Override
            public void onDataSuccess(AccountAmountBean data, String message, String returnjson) {
                super.onDataSuccess(data, message, returnjson);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.d(WithdrawalFragmentNew.this.TAG,errorNo+" " +strMsg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/getAccountAmount"), httpParamsBuild.getHttpParams(), callback);


    }

    @OnClick({R.id.tv_transform_record,R.id.tv_transform})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_transform:
                // Only a positive balance opens the transfer screen, passed as text (12.5 becomes
                // "12.5"). Zero, which includes the value before any fetch has succeeded, shows
                // the insufficient-balance toast instead.
                if (amount > 0){
                    TransformActivity.start(mContext, String.valueOf(amount));
                } else {
                    T.show(mContext, "对不起，您余额不足");

                }

                break;
            case R.id.tv_transform_record:
                IncomeRecordActivity.start(mContext, 2);
                break;


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransfromEvent(TransfromEnent event) {
        // Fetches the balance again after a transfer event, so both the label and amount are
        // brought up to date.
        loadAccountAmount();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }
}
