/*
 * Wraps a VipInfoBean under data, which is null until filled.
 */
package com.quasanex.app.huov7.vip.model;

public class VipInfoDataBean {
    private VipInfoBean data;

    public VipInfoBean getData() {
        return data;
    }
}
