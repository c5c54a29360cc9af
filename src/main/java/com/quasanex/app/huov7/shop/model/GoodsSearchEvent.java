/*
 * Event that carries a game id and a game name, both as text, in public fields.
 */
package com.quasanex.app.huov7.shop.model;

public class GoodsSearchEvent {
    public String gameId;
    public String gameName;

    public GoodsSearchEvent(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }
}
