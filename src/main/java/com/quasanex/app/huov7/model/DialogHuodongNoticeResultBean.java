/*
 * Pairs a numeric result code with a list of DialogHuodongNoticeBean entries. The list is null
 * until it is filled in.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class DialogHuodongNoticeResultBean {
    private int code;
    private ArrayList<DialogHuodongNoticeBean> data;

    public int getCode() {
        return code;
    }

    public ArrayList<DialogHuodongNoticeBean> getData() {
        return data;
    }
}
