package com.quasanex.app.huov7.feedback.model;

public class FeedbackBean {
    private int id;
    private String content;
    /** Epoch seconds. */
    private long create_time;
    /** The service's answer; empty until there is one. */
    private String reply;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getReply() {
        return reply;
    }
}
