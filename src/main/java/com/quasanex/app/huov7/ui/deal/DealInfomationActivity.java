/*
 * Shows the trading notice screen, filling its fee text from server settings and offering a help
 * dialog about the mechanism. onCreate binds the views and calls loadSellConfig, which fetches
 * deal/account/unlogin_sellconf and formats four values into tv_desc's layout text. Leaving
 * through the back icon or the back key posts a NewTaskEvent on the default EventBus before the
 * screen closes.
 */
package com.quasanex.app.huov7.ui.deal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.task.model.NewTaskEvent;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.qijin189.huosuapp.R;

import org.greenrobot.eventbus.EventBus;

public class DealInfomationActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(com.quasanex.app.huov7.R.id.tv_mechanism)
    TextView tv_mechanism;
    /**
     * Replaced each time the dialog is opened; the close button reads the field when clicked.
     */
    private Dialog mechanismDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, DealInfomationActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_deal_infomation);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * loadSellConfig runs once here, after binding, because it reads tv_desc's layout text as its
     * format template.
     */
    private void initViews() {
        tv_titleName.setText("交易须知");
        loadSellConfig();
    }

    @OnClick({R.id.iv_titleLeft, com.quasanex.app.huov7.R.id.tv_mechanism})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                // Posted before finish so listeners learn of the exit the same way as through
                // onBackPressed.
                EventBus.getDefault().post(new NewTaskEvent());
                this.finish();
                break;
            case com.quasanex.app.huov7.R.id.tv_mechanism:
                showMechanismDialog();
                break;
        }
    }

    private void showMechanismDialog() {
        View tipView = LayoutInflater.from(mContext).inflate(com.quasanex.app.huov7.R.layout.mechanism_tip_dialog, null);
        mechanismDialog = new Dialog(mContext, com.quasanex.app.huov7.R.style.dialog_bg_style);
        mechanismDialog.setContentView(tipView);
        TextView tv_i_know = tipView.findViewById(com.quasanex.app.huov7.R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mechanismDialog.dismiss();
            }
        });
        Window window = mechanismDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus a 60dp margin; for example, if dip2px gives 180, a
        // 1080-pixel screen leaves 900 pixels.
        params.width = BaseAppUtil.getDeviceWidth(mContext)
                -BaseAppUtil.dip2px(mContext,60.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Neither the back key nor a touch outside closes this dialog, so the tv_i_know button is
        // what dismisses it.
        mechanismDialog.setCanceledOnTouchOutside(false);
        mechanismDialog.setCancelable(false);
        mechanismDialog.show();
    }

    private void loadSellConfig() {
        // The same path string is used for both the common params and the URL.
        HttpParams params = AppApi.getCommonHttpParams("deal/account/unlogin_sellconf");

        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("deal/account/unlogin_sellconf"),
                        new HttpJsonCallBackDialog<SellConfBean>() {

                            @Override
                            public void onDataSuccess(SellConfBean sellConf) {
                                if (sellConf != null){
                                    String sell_cost_rate = sellConf.getData().getSell_cost_rate();
                                    String sell_cost_least = sellConf.getData().getSell_cost_least();
                                    String vip_sell_cost_rate = sellConf.getData().getVip_sell_cost_rate();
                                    String vip_sell_cost_least = sellConf.getData().getVip_sell_cost_least();
                                    // tv_desc's trimmed layout text serves as the format string
                                    // for four values in order: rate, minimum, VIP rate and VIP
                                    // minimum. Each rate gets a percent sign appended, so a rate
                                    // of "5" becomes "5%". The text on screen is the template, so
                                    // nothing may change tv_desc before this runs.
                                    tv_desc.setText(String.format(tv_desc.getText().toString().trim(),sell_cost_rate+"%",sell_cost_least,vip_sell_cost_rate+"%",vip_sell_cost_least));
                                }
                            }

                            // On an error tv_desc drops its unformatted layout text and a
                            // message says the settings did not load.
                            @Override
                            public void onFailure(int errorNo, String strMsg, String detail) {
                                super.onFailure(errorNo, strMsg, detail);
                                tv_desc.setText("");
                                T.show(mContext, "加载失败");
                            }

                            // A reply delivered as raw JSON is handled like a failure: tv_desc is
                            // cleared and the failure toast appears.
                            @Override
                            public void onJsonSuccess(int errorNo, String strMsg, String json) {
                                onFailure(errorNo, strMsg, json);
                            }

                        }
                );
    }

    @Override
    public void onBackPressed() {
        // The event is posted before the back press is passed on to the superclass.
        EventBus.getDefault().post(new NewTaskEvent());
        super.onBackPressed(); // 委托系统处理
    }
}
