/*
 * Only the nested DataBean holds anything: a list of Goods.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GoodsBeanList {

    public static class DataBean {
        private List<Goods> list;

        public List<Goods> getList() {
            return list;
        }
    }
}
