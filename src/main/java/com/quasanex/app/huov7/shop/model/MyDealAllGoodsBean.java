/*
 * Holds the reply listing the user's goods, split into five groups: unpaid, unverified, verifying,
 * verified_fail and sold_out. Each group has the same DataBean shape: a count, its goods, and the
 * selling limits as text (lowest amount, lowest fee, fee rate). GoodsListBean wraps a single
 * DataBean for a reply that has one list.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * The user's goods grouped by state.
 */
public class MyDealAllGoodsBean {
    private DataBean unpaid;
    private DataBean unverified;
    private DataBean verifying;
    private DataBean verified_fail;
    private DataBean sold_out;

    public DataBean getUnpaid() {
        return unpaid;
    }

    public DataBean getUnverified() {
        return unverified;
    }

    public DataBean getVerifying() {
        return verifying;
    }

    public DataBean getVerified_fail() {
        return verified_fail;
    }

    public DataBean getSold_out() {
        return sold_out;
    }

    public static class DataBean {
        private int count;
        private List<GoodsBean> list;
        /**
         * These are group-level values. GoodsBean has setters for the same three values, so a
         * caller can copy them onto each goods in the list.
         */
        private String sell_amount_least;
        private String sell_cost_least;
        private String sell_cost_rate;

        public int getCount() {
            return count;
        }

        public List<GoodsBean> getList() {
            return list;
        }

        public String getSell_amount_least() {
            return sell_amount_least;
        }

        public String getSell_cost_least() {
            return sell_cost_least;
        }

        public String getSell_cost_rate() {
            return sell_cost_rate;
        }
    }

    /** Whole reply of deal/account/list. */
    public static class GoodsListBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }
}
