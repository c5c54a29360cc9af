/*
 * Holds a single total count, which reads 0 when not filled in.
 */
package com.quasanex.app.huov7.model;

public class MessageCountBean {
    private int allCount;

    public int getAllCount() {
        return allCount;
    }
}
