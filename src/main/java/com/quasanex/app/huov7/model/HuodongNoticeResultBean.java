/*
 * Pairs a numeric result code with a single HuodongNoticeBean, whose own list can hold several
 * notices.
 */
package com.quasanex.app.huov7.model;

public class HuodongNoticeResultBean {
    private int code;
    private HuodongNoticeBean data;

    public int getCode() {
        return code;
    }

    public HuodongNoticeBean getData() {
        return data;
    }
}
