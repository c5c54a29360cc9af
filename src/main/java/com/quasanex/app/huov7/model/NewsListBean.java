/*
 * Holds a paged news response: data wraps a total count and one list of entries, each with an id,
 * a title, a game id and a type. There are only getters, so callers read but never change it. A
 * field that never gets a value stays null for objects and 0 for numbers.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewsListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        /**
         * Null when no list was filled in, so check it before iterating.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private int gameid;
            private int type;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getGameid() {
                return gameid;
            }

            public int getType() {
                return type;
            }
        }
    }
}
