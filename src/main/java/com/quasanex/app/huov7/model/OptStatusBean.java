package com.quasanex.app.huov7.model;

public class OptStatusBean {
    /** 1 = done; for deal/account/hasUnpaidOrder, 2 = no unpaid order (buying may go on). */
    private int status;
    /** Id of the feedback just added (feedback/add). */
    private int feedbackId;

    public int getStatus() {
        return status;
    }

    public int getFeedbackId() {
        return feedbackId;
    }
}
