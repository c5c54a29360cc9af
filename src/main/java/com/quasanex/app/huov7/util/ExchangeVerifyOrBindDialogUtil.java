package com.quasanex.app.huov7.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the user what an exchange still needs: type 1 a verified real name, type 2 a bound phone
 * (both are set in account management).
 */
public class ExchangeVerifyOrBindDialogUtil {
    private static final ExchangeVerifyOrBindDialogUtil instance = new ExchangeVerifyOrBindDialogUtil();

    public static ExchangeVerifyOrBindDialogUtil getInstance() {
        return instance;
    }

    public void showDialog(Context context, int type) {
        new AlertDialog.Builder(context)
                .setTitle(type == 1 ? "请先实名认证" : "请先绑定手机")
                .setMessage(type == 1 ? "兑换前需完成实名认证，请在账号管理中认证后再来兑换" : "兑换前需绑定手机号，请在账号管理中绑定后再来兑换")
                .setPositiveButton("我知道了", null)
                .show();
    }
}
