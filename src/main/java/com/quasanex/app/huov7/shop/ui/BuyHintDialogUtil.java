package com.quasanex.app.huov7.shop.ui;

import android.content.Context;

import com.quasanex.app.huov7.util.CommonUtil;

/**
 * The buyer's notice shown before an account is bought. Cancelling (button or back key) reports
 * onCancel.
 */
public class BuyHintDialogUtil {

    public void show(Context context, final Listener listener) {
        CommonUtil.showConfirmDialog(context, "购买须知", "请仔细核对商品信息（游戏、区服、角色、价格）后再购买。支付成功后账号即转入您的账户，交易完成后不支持退款。", "确认购买", listener::onConfirm, listener::onCancel);
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
