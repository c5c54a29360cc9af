package com.quasanex.app.huov7.comment.model;

/**
 * Placeholder row shown when a list has nothing (or failed to load).
 */
public class EmptyBean {
    private String text;
    /** Background colour resource; 0 = the row's default. */
    private int bgColorRes;

    public EmptyBean(String text) {
        this.text = text;
    }

    public EmptyBean(String text, int bgColorRes) {
        this.text = text;
        this.bgColorRes = bgColorRes;
    }

    public String getText() {
        return text;
    }

    public int getBgColorRes() {
        return bgColorRes;
    }
}
