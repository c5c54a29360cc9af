/*
 * Builds the confirmation dialog in code. It shows a message with the amount, the fees and the
 * masked mobile, then a code field with a send button beside it. The fee texts come from the
 * constructor, so one instance can serve several dialogs, while show takes the per-sale values.
 * The send button posts sms/send by itself. The OK button dismisses the dialog and calls onConfirm
 * only once a non-empty code has been entered.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;

import java.util.Collections;
import java.util.Locale;

/**
 * Confirms a sale (mode 0) or an edit (mode 1) by SMS: shows what the seller receives and the
 * fees, sends a code to the bound mobile (sms/send) and hands the code entered to onConfirm.
 * Cancelling (button or back key) reports onCancel.
 */
public class SellHintDialogUtil {
    private final String sellCostRate;
    private final String sellCostLeast;
    private final String vipSellCostRate;
    private final String vipSellCostLeast;

    /**
     * The four fee values are stored as text and later printed verbatim; nothing here parses or
     * range-checks them.
     */
    public SellHintDialogUtil(String sellCostRate, String sellCostLeast, String vipSellCostRate, String vipSellCostLeast) {
        this.sellCostRate = sellCostRate;
        this.sellCostLeast = sellCostLeast;
        this.vipSellCostRate = vipSellCostRate;
        this.vipSellCostLeast = vipSellCostLeast;
    }

    public void show(final Context context, float receivable, final String mobile, int mode, final Listener listener) {
        // 20dp converted to pixels for this screen; the sides get it all, the top half and the
        // bottom none, e.g. 60px sides and 30px top at 3x density.
        int padding = BaseAppUtil.dip2px(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding / 2, padding, 0);

        TextView message = new TextView(context);
        // Locale.US keeps the decimal point a dot in %.2f on any device locale, so 123.456 prints
        // as 123.46, and each %% prints a literal percent sign after a rate.
        message.setText(String.format(Locale.US, "出售成功后您将获得%.2f元\n手续费%s%%（最低%s元），会员%s%%（最低%s元）\n验证码将发送至%s",
                receivable, sellCostRate, sellCostLeast, vipSellCostRate, vipSellCostLeast,
                mobile == null ? "" : mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        content.addView(message);

        LinearLayout codeLine = new LinearLayout(context);
        final EditText smsCode = new EditText(context);
        smsCode.setHint("请输入验证码");
        smsCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Width 0 with weight 1 lets the field take all the room the button leaves.
        codeLine.addView(smsCode, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        final Button send = new Button(context);
        send.setText("获取验证码");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends a new request, and after a success only the button text changes.
                sendCode(context, mobile, send);
            }
        });
        codeLine.addView(send);
        content.addView(codeLine);

        // Any mode other than 1 gets the sale title.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(mode == 1 ? "确认修改" : "确认出售")
                .setView(content)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button dismisses rather than cancels, so this call and the
                        // OnCancelListener never both fire for one close.
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Runs when the dialog is cancelled, for example by the back key.
                        listener.onCancel();
                    }
                })
                .show();
        // Set after show() so that an empty code keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops surrounding spaces, so an entry of only spaces counts as empty.
                String code = smsCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    T.show(context, "请输入验证码");
                    return;
                }
                // dismiss does not fire the cancel listener, so a confirmed code reports only
                // onConfirm and never onCancel.
                dialog.dismiss();
                listener.onConfirm(code);
            }
        });
    }

    private void sendCode(final Context context, String mobile, final Button send) {
        // The mobile goes out unmasked as the single field of a JSON object, e.g.
        // {"mobile":"12345678901"}.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(Collections.singletonMap("mobile", mobile)));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(context, "验证码已发送");
                // Only the label changes; the button stays enabled for another request.
                send.setText("重新获取");
            }
        };
        // Tells the callback not to show its loading indicator for this request.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("sms/send"), build.getHttpParams(), callback);
    }

    public interface Listener {
        void onConfirm(String smsCode);

        void onCancel();
    }
}
