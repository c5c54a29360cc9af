package com.quasanex.app.huov7.shop.ui;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The seller's notice shown when the sell screen opens: the fees, and for an edit (mode 1) that
 * the listing is checked again.
 */
public class ShowSellerNoticeDialogUtil {

    /**
     * Rates are percentages without "%", least fees are in yuan, e.g. "5" and "5.00".
     */
    public void show(Activity activity, int mode, String sellCostRate, String sellCostLeast, String vipSellCostRate, String vipSellCostLeast) {
        String message = "1. 出售成功后平台收取" + sellCostRate + "%手续费（最低" + sellCostLeast + "元），会员收取"
                + vipSellCostRate + "%（最低" + vipSellCostLeast + "元）。\n2. 商品审核通过后上架，售出后收益计入您的账户。";
        if (mode == 1) {
            message += "\n3. 修改后的商品需重新审核。";
        }
        new AlertDialog.Builder(activity)
                .setTitle("卖家须知")
                .setMessage(message)
                .setPositiveButton("我知道了", null)
                .show();
    }
}
