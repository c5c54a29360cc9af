/*
 * Detail reply for one goods: a text code and a data object. The data covers the game and listing
 * (icon, names, title, listing time, price, images) and the account (nickname, charge, age in
 * days, second password). It also holds the review status, related goods, favourite state, and
 * flags for buying, paying an open order and showing the game button. Last come the order,
 * account, deal and member ids.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class ShopAccountDetailBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String gamename;
        private String servername;
        private String title;
        /** Listing time, epoch seconds. */
        private long online_time;
        private String nickname;
        /** Total recharged on the account, in yuan. */
        private float charge;
        private String total_price;
        private int create_days;
        /** 2 = under review, 5 = review failed. */
        private int status;
        private String description;
        private boolean hasSecondPwd;
        /** Empty unless the user has bought the account. */
        private String second_pwd;
        private List<String> image;
        private List<GoodsBean> relatedProductList;
        /** 1 = not favourited, other values = favourited. */
        private int is_collect;
        private boolean enableBuy;
        /** The user has an unpaid order for this goods. */
        private boolean toPay;
        /** Text of the buy button. */
        private String statusText;
        private boolean showGameDetailBtn;
        private int gameid;
        private String order_id;
        private String mg_mem_id;
        private int account_deal_id;
        private int mem_id;

        public String getIcon() {
            return icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getServername() {
            return servername;
        }

        public String getTitle() {
            return title;
        }

        public long getOnline_time() {
            return online_time;
        }

        public String getNickname() {
            return nickname;
        }

        public float getCharge() {
            return charge;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getCreate_days() {
            return create_days;
        }

        public int getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        public boolean isHasSecondPwd() {
            return hasSecondPwd;
        }

        public String getSecond_pwd() {
            return second_pwd;
        }

        public List<String> getImage() {
            return image;
        }

        public List<GoodsBean> getRelatedProductList() {
            return relatedProductList;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public boolean isEnableBuy() {
            return enableBuy;
        }

        public boolean isToPay() {
            return toPay;
        }

        public String getStatusText() {
            return statusText;
        }

        public boolean isShowGameDetailBtn() {
            return showGameDetailBtn;
        }

        public int getGameid() {
            return gameid;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public int getAccount_deal_id() {
            return account_deal_id;
        }

        public int getMem_id() {
            return mem_id;
        }
    }
}
