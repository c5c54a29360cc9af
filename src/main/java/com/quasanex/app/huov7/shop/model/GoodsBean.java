package com.quasanex.app.huov7.shop.model;

/**
 * One goods (small account for sale) in a list.
 */
public class GoodsBean {
    /** Lowest price allowed when selling, from the list reply. */
    private String amountLeast;
    /** Lowest fee, from the list reply. */
    private String costLeast;
    /** Fee rate in percent, from the list reply. */
    private String costRate;

    public String getAmountLeast() {
        return amountLeast;
    }

    public void setAmountLeast(String amountLeast) {
        this.amountLeast = amountLeast;
    }

    public String getCostLeast() {
        return costLeast;
    }

    public void setCostLeast(String costLeast) {
        this.costLeast = costLeast;
    }

    public String getCostRate() {
        return costRate;
    }

    public void setCostRate(String costRate) {
        this.costRate = costRate;
    }
}
