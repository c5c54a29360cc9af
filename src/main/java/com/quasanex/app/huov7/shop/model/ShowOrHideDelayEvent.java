/*
 * Holds one int flag, set once by the constructor and only read afterwards.
 */
package com.quasanex.app.huov7.shop.model;

public class ShowOrHideDelayEvent {
    /** 1 = show the delay, 2 = hide it. */
    private int flag;

    public ShowOrHideDelayEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
