/*
 * Server-list reply holding a text code and a list of entries that carry only a server name. Every
 * field has a getter and none has a setter.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class AccountServerListBean {
    private String code;
    private List<ServerBean> data;

    public String getCode() {
        return code;
    }

    public List<ServerBean> getData() {
        return data;
    }

    public static class ServerBean {
        private String servername;

        public String getServername() {
            return servername;
        }
    }
}
