package com.quasanex.app.huov7.model;

public class GreetGiftCoupon {
    private int amount;
    /** Minimum spend for the coupon to apply. */
    private int withAmount;

    public int getAmount() {
        return amount;
    }

    public int getWithAmount() {
        return withAmount;
    }
}
