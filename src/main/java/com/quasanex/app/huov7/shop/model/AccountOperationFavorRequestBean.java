/*
 * Request body for adding or removing a favourite. The id is sent as text, and type says whether
 * it names a goods or a game.
 */
package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

public class AccountOperationFavorRequestBean extends BaseRequestBean {
    private String id;
    /** "1" = add to favourites, "2" = remove. */
    private String operation;
    /** 1 = goods, 2 = game. */
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setType(int type) {
        this.type = type;
    }
}
