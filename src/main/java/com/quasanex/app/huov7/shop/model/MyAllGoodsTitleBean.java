package com.quasanex.app.huov7.shop.model;

/**
 * Section title row of the user's goods list.
 */
public class MyAllGoodsTitleBean {
    private String title;
    /** Heading of the reason column, or null when the section has none. */
    private String reasonTitle;

    public MyAllGoodsTitleBean(String title) {
        this.title = title;
    }

    public MyAllGoodsTitleBean(String title, String reasonTitle) {
        this.title = title;
        this.reasonTitle = reasonTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }
}
