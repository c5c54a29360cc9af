/*
 * Response wrapper whose data object holds the list of ExchangeCouponBean coupons that can be
 * exchanged.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Has one field, data, whose nested DataBean holds the list.
 */
public class ExchangeCouponResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExchangeCouponBean> list;

        public List<ExchangeCouponBean> getList() {
            return list;
        }
    }
}
