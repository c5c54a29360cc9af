/*
 * Event for a picked game, carrying its id, name and icon URL as text. The values are set once in
 * the constructor and only read afterwards.
 */
package com.quasanex.app.huov7.shop.model;

public class SelectGameEvent {
    private String gameId;
    private String gameName;
    private String gameIconUrl;

    public SelectGameEvent(String gameId, String gameName, String gameIconUrl) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIconUrl = gameIconUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }
}
