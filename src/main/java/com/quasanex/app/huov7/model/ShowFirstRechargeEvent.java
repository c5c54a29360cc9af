/*
 * An event with one flag, fixed at construction and read through isShow.
 */
package com.quasanex.app.huov7.model;

public class ShowFirstRechargeEvent {
    private boolean show;

    public ShowFirstRechargeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
