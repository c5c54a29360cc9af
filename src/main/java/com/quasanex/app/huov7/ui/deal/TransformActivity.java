/*
 * Shows the user a balance and posts a request to convert an entered amount into platform
 * currency. start() passes the balance as a string extra. initData shows it in tv_count, or "0.00"
 * when the extra is absent or empty. The tap handler can copy that balance into the input or
 * submit it. submitTransfer parses the input to a float and posts it as JSON. On success it shows
 * a toast, posts a TransfromEnent on the default EventBus and closes the screen.
 */
package com.quasanex.app.huov7.ui.deal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.TransfromEnent;
import com.quasanex.app.huov7.shop.model.AccountAmountBean;
import com.quasanex.app.huov7.shop.model.AmountTransferBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;

public class TransformActivity  extends ImmerseActivity {
    @BindView(com.qijin189.huosuapp.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.qijin189.huosuapp.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_all_transform)
    TextView tv_all_transform;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * amount is passed as text and is shown exactly as given. It is never parsed here.
     */
    public static void start(Context context,String amount){
        Intent intent = new Intent(context,TransformActivity.class);
        intent.putExtra("amount",amount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform);
        ButterKnife.bind(this);

        initData();
    }
    private void initData(){
        tv_titleName.setText("转换平台币");
        String amount = getIntent().getStringExtra("amount");
        // An absent extra returns null, and TextUtils.isEmpty handles null and "" alike. Both show
        // "0.00".
        if(TextUtils.isEmpty(amount)){
            tv_count.setText("0.00");
        }else{
            tv_count.setText(amount);
        }

    }
    @OnClick({com.qijin189.huosuapp.R.id.iv_titleLeft,R.id.tv_all_transform,R.id.tv_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_all_transform:
                // Copies the shown balance into the input and moves the cursor to its end. With no
                // balance extra, "0.00" is copied, and confirming then sends 0.0f, since no check
                // for a positive value is made.
                String balance = tv_count.getText().toString().trim();
                et_number.setText(balance);
                et_number.setSelection(balance.length());
                break;
            case R.id.tv_confirm:
                // Only emptiness is checked here; submitTransfer refuses text that is no number.
                // Because of trim(), input made only of spaces counts as empty.
                if(TextUtils.isEmpty(et_number.getText().toString().trim())){
                    T.show(mContext,"请输入转换金额");
                    return;
                }
                submitTransfer();
                break;
        }
    }
    private void submitTransfer(){
        String amount = et_number.getText().toString().trim();
        AmountTransferBean transfer = new AmountTransferBean();
        // The amount is sent as a float parsed from the trimmed text, e.g. "12.5" becomes 12.5f.
        // Text that is no number, such as a lone ".", is refused like an empty input.
        try {
            transfer.setAmount(Float.valueOf(amount));
        } catch (NumberFormatException e) {
            T.show(mContext,"请输入转换金额");
            return;
        }
        // The request body is the Gson JSON of the bean. The callback gets the same build's auth
        // key to decode the reply.
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(transfer));
        HttpCallbackDecode<AccountAmountBean> callback = new HttpCallbackDecode<AccountAmountBean>(mContext,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountAmountBean data) {
                T.show(TransformActivity.this.mContext,"转换成功");
                // Subscribers are told first, then the activity finishes, so listeners can refresh
                // before the user sees the previous screen.
                EventBus.getDefault().post(new TransfromEnent());
                TransformActivity.this.finish();
            }

            @Override
            public void onDataSuccess(AccountAmountBean data, String code, String message) {
                super.onDataSuccess(data, code, message);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are logged with the server code and message, but the user sees only a
                // generic toast.
                L.d(TransformActivity.this.TAG, code + " " + msg);
                T.show(TransformActivity.this.mContext, "转换失败");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // No loading indicator is shown while the request runs. setLoadingCancel(false) is set as
        // well.
        callback.setShowLoading(false);
        // The request is a POST to the "deal/account/transferPtb" path, resolved through
        // AppApi.getUrl.
        RxVolley.post(AppApi.getUrl("deal/account/transferPtb"), httpParamsBuild.getHttpParams(), callback);
    }

}
