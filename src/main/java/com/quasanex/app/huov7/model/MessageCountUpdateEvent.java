/*
 * Carries a flag and a message count, both set in the constructor. Only the count has a getter.
 */
package com.quasanex.app.huov7.model;

public class MessageCountUpdateEvent {
    private boolean flag;
    private int msgCount;

    public MessageCountUpdateEvent(boolean flag, int msgCount) {
        this.flag = flag;
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
