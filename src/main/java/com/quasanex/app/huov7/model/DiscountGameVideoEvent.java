/*
 * Carries one pause flag, set only in the constructor and read through isPause.
 */
package com.quasanex.app.huov7.model;

public class DiscountGameVideoEvent {
    private boolean pause;

    public DiscountGameVideoEvent(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
