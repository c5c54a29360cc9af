/*
 * Event that carries one picked server name in a public field.
 */
package com.quasanex.app.huov7.shop.model;

public class SelectServerEvent {
    public String serverName;

    public SelectServerEvent(String serverName) {
        this.serverName = serverName;
    }
}
