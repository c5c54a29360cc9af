package com.quasanex.app.huov7.shop.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The buyer's notice shown before an account is bought. Cancelling (button or back key) reports
 * onCancel.
 */
public class BuyHintDialogUtil {

    public void show(Context context, final Listener listener) {
        new AlertDialog.Builder(context)
                .setTitle("购买须知")
                .setMessage("请仔细核对商品信息（游戏、区服、角色、价格）后再购买。支付成功后账号即转入您的账户，交易完成后不支持退款。")
                .setPositiveButton("确认购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
