/*
 * Response wrapper whose data object holds the list of ExchangeLimitTimeBean coupons on
 * time-limited sale.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Has one field, data, whose nested DataBean holds the list.
 */
public class ExchangeLimitTimeResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExchangeLimitTimeBean> list;

        public List<ExchangeLimitTimeBean> getList() {
            return list;
        }
    }
}
