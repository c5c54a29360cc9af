/*
 * Carries one boolean, set once at construction and read through isShow.
 */
package com.quasanex.app.huov7.model;

public class UpdateKingkongEvent {
    private boolean show;

    public UpdateKingkongEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
