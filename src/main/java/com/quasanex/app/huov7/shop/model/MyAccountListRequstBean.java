/*
 * Request body naming one game id, as text, for the user's small-account list.
 */
package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

public class MyAccountListRequstBean extends BaseRequestBean {
    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
