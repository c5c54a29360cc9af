/*
 * Wraps the gift list under data.list. Both data and list stay null until filled in, so either
 * level can be missing.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GiftBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftListItem> list;

        public List<GiftListItem> getList() {
            return list;
        }
    }
}
