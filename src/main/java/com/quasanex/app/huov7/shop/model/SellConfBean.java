package com.quasanex.app.huov7.shop.model;

import java.io.Serializable;

/**
 * Selling settings. Rates are percents, amounts are yuan, all as text.
 */
public class SellConfBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private SellAccountLimitBean sell_account_limit;
        private String sell_amount_least;
        private String sell_cost_rate;
        private String sell_cost_least;
        private String vip_sell_cost_rate;
        private String vip_sell_cost_least;
        /** Rate that applies to the signed-in user. */
        private String current_sell_cost_rate;
        /** Lowest fee that applies to the signed-in user. */
        private String current_sell_cost_least;

        public SellAccountLimitBean getSell_account_limit() {
            return sell_account_limit;
        }

        public String getSell_amount_least() {
            return sell_amount_least;
        }

        public String getSell_cost_rate() {
            return sell_cost_rate;
        }

        public String getSell_cost_least() {
            return sell_cost_least;
        }

        public String getVip_sell_cost_rate() {
            return vip_sell_cost_rate;
        }

        public String getVip_sell_cost_least() {
            return vip_sell_cost_least;
        }

        public String getCurrent_sell_cost_rate() {
            return current_sell_cost_rate;
        }

        public String getCurrent_sell_cost_least() {
            return current_sell_cost_least;
        }

        public static class SellAccountLimitBean implements Serializable {
            /** False once the user has listed as many accounts as allowed. */
            private boolean can_sell;

            public boolean isCan_sell() {
                return can_sell;
            }
        }
    }
}
