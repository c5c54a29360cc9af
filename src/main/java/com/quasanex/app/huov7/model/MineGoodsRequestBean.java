/*
 * Adds the is_real filter to BaseRequestBean. The filter can only be set here, not read.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class MineGoodsRequestBean extends BaseRequestBean {
    /** "2" = virtual goods only. */
    private String is_real;

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }
}
