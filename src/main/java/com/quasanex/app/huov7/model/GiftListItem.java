package com.quasanex.app.huov7.model;

public class GiftListItem {
    private String title;
    private String content;
    /** How many of the gift are left. */
    private int remain;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getRemain() {
        return remain;
    }
}
