package com.quasanex.app.huov7.shop.model;

public class AccountAmountBean {
    /** Trade balance in yuan. */
    private float amount;

    public float getAmount() {
        return amount;
    }
}
