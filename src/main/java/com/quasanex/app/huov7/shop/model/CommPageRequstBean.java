package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Paging request. A value left unset is not sent.
 */
public class CommPageRequstBean extends BaseRequestBean {
    private Integer page;
    /** Page size. */
    private Integer offset;
    /** Goods status: 2 = on sale, 4 = sold. */
    private Integer status;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
