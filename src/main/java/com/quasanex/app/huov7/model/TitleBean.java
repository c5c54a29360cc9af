/*
 * Holds one title string, fixed at construction and read through getTitle.
 */
package com.quasanex.app.huov7.model;

public class TitleBean {
    private String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
