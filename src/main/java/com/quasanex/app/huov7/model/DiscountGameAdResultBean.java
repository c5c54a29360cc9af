/*
 * Pairs a numeric result code with a list of HuodongNoticeBean entries held as data.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class DiscountGameAdResultBean {
    private int code;
    private ArrayList<HuodongNoticeBean> data;

    public int getCode() {
        return code;
    }

    public ArrayList<HuodongNoticeBean> getData() {
        return data;
    }
}
