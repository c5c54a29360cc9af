package com.quasanex.app.huov7.model;

public class MessageEvent {
    /** Count of unread messages of the signed-in user. */
    private int newmsg;

    public MessageEvent(int newmsg) {
        this.newmsg = newmsg;
    }

    public int getNewmsg() {
        return newmsg;
    }
}
