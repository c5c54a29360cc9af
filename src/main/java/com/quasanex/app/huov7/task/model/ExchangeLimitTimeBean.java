package com.quasanex.app.huov7.task.model;

/**
 * A coupon on time-limited sale for score points.
 */
public class ExchangeLimitTimeBean {
    private int amount;
    /** Minimum spend for the coupon to apply; 0 = none. */
    private int withAmount;
    /** Price in score points. */
    private int price;
    /** How many the user has taken. */
    private int memTookNum;
    /** How many one user may take; -1 = no limit. */
    private int takeNumLimit;
    /** How many all users have taken. */
    private int tookNum;
    /** Stock. */
    private int totalNum;
    private int validDays;
    private int goodsId;
    private int couponId;
    private String couponBatchCode;
    /** Time left until the sale ends, in milliseconds. */
    private long remainMillisecond;

    public int getAmount() {
        return amount;
    }

    public int getWithAmount() {
        return withAmount;
    }

    public int getPrice() {
        return price;
    }

    public int getMemTookNum() {
        return memTookNum;
    }

    public void setMemTookNum(int memTookNum) {
        this.memTookNum = memTookNum;
    }

    public int getTakeNumLimit() {
        return takeNumLimit;
    }

    public int getTookNum() {
        return tookNum;
    }

    public void setTookNum(int tookNum) {
        this.tookNum = tookNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getValidDays() {
        return validDays;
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

    public long getRemainMillisecond() {
        return remainMillisecond;
    }
}
