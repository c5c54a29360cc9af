package com.quasanex.app.huov7.vip.model;

import com.game.sdk.domain.BaseRequestBean;

public class VipExchangeRequestBean extends BaseRequestBean {
    /** The VIP exchange code the user typed. */
    private String code;

    public VipExchangeRequestBean(String code) {
        this.code = code;
    }
}
