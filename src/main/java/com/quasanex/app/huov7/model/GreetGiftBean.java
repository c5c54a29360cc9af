/*
 * Holds a welfare amount, a count and a list of GreetGiftCoupon entries. All three are read only
 * through getters.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GreetGiftBean {
    private int welfareAmount;
    private int count;
    private List<GreetGiftCoupon> list;

    public int getWelfareAmount() {
        return welfareAmount;
    }

    public int getCount() {
        return count;
    }

    public List<GreetGiftCoupon> getList() {
        return list;
    }
}
