package com.quasanex.app.huov7.task.model;

/**
 * A coupon that can be bought with score points.
 */
public class ExchangeCouponBean {
    private int validDays;
    private int amount;
    /** Minimum spend for the coupon to apply. */
    private int withAmount;
    /** Price in score points. */
    private int price;
    /** How many more the user may take; 0 = limit reached. */
    private int takeNumLimit;
    private int goodsId;
    private int couponId;
    private String couponBatchCode;

    public int getValidDays() {
        return validDays;
    }

    public int getAmount() {
        return amount;
    }

    public int getWithAmount() {
        return withAmount;
    }

    public int getPrice() {
        return price;
    }

    public int getTakeNumLimit() {
        return takeNumLimit;
    }

    public void setTakeNumLimit(int takeNumLimit) {
        this.takeNumLimit = takeNumLimit;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponBatchCode() {
        return couponBatchCode;
    }
}
