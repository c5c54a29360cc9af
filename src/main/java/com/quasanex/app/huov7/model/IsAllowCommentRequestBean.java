/*
 * Adds the game id to the fields of BaseRequestBean. The id can only be set here, not read.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class IsAllowCommentRequestBean extends BaseRequestBean {
    private String game_id;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
