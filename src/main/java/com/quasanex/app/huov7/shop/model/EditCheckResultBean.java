/*
 * Reply to an edit check: a numeric code plus a data object whose status says whether the goods
 * may be edited.
 */
package com.quasanex.app.huov7.shop.model;

public class EditCheckResultBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 1 = the goods may be edited. */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
