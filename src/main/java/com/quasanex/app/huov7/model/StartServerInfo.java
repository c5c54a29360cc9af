/*
 * Holds one server's name and its opening time; the time stays a string, so callers parse it
 * before doing arithmetic on it.
 */
package com.quasanex.app.huov7.model;

public class StartServerInfo {
    /** Opening time, epoch seconds. */
    private String starttime;
    private String sername;

    public String getStarttime() {
        return starttime;
    }

    public String getSername() {
        return sername;
    }
}
