/*
 * The user's games, held in a data object with a list of entries, each with a numeric id, a game
 * name and an icon URL. The outer class has no fields of its own.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class MyGameBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String gamename;
            private String icon;

            public int getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
