/*
 * Income reply: a count and a list of records, each with a title, a signed amount in yuan and a
 * creation time in epoch seconds.
 */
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
        private String title;
        /** Yuan; below 0 for money paid out. */
        private float amount;
        /** Epoch seconds. */
        private long create_time;

        public String getTitle() {
            return title;
        }

        public float getAmount() {
            return amount;
        }

        /**
         * Seconds, not milliseconds: multiply by 1000 before passing it to java.util.Date, so 1000
         * becomes 1000000 ms.
         */
        public long getCreate_time() {
            return create_time;
        }
    }
}
