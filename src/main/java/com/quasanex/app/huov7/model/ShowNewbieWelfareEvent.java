package com.quasanex.app.huov7.model;

public class ShowNewbieWelfareEvent {
    private boolean show;

    public ShowNewbieWelfareEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
