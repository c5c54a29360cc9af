package com.quasanex.app.huov7.feedback.model;

public class FeedbackBean {
    private int id;

    public int getId() {
        return id;
    }
}
