package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class IncomeRecordBean {
    private int count;
    private List<DataBean> incomeList;

    public int getCount() {
        return count;
    }

    public List<DataBean> getIncomeList() {
        return incomeList;
    }

    /** One income record. */
    public static class DataBean {
    }
}
