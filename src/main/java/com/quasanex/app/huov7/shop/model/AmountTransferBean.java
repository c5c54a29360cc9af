/*
 * Request body with one amount, boxed as a Float so it may stay null until set.
 */
package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

public class AmountTransferBean extends BaseRequestBean {
    private Float amount;

    public void setAmount(Float amount) {
        this.amount = amount;
    }
}
