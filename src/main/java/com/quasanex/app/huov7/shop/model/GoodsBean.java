package com.quasanex.app.huov7.shop.model;

/**
 * One goods (small account for sale) in a list.
 */
public class GoodsBean {
    private int id;
    private String icon;
    private String gamename;
    private String servername;
    private String title;
    private String total_price;
    /** State shown on the row ("已成交", "审核中" ...); empty for goods on the market. */
    private String status_text;
    /** Why the review failed; empty otherwise. */
    private String reason;
    /** Lowest price allowed when selling, from the list reply. */
    private String amountLeast;
    /** Lowest fee, from the list reply. */
    private String costLeast;
    /** Fee rate in percent, from the list reply. */
    private String costRate;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getServername() {
        return servername;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getReason() {
        return reason;
    }

    public void setAmountLeast(String amountLeast) {
        this.amountLeast = amountLeast;
    }

    public void setCostLeast(String costLeast) {
        this.costLeast = costLeast;
    }

    public void setCostRate(String costRate) {
        this.costRate = costRate;
    }
}
