package com.quasanex.app.huov7.feedback.model;

public class FeedbackBean {
    private int id;
    /** Name of the problem type picked on the form. */
    private String type_name;
    private String content;
    /** Epoch seconds. */
    private long create_time;

    public int getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
