package com.quasanex.app.huov7.model;

/**
 * One ping of a host and its result.
 */
public class PingNetEntity {
    private String host;
    private int pingCount;
    /** Seconds to wait for a reply. */
    private int timeout;
    private StringBuffer resultBuffer;
    /** Round-trip time as "12.3 ms"; empty when no reply came. */
    private String pingTime = "";

    public PingNetEntity(String host, int pingCount, int timeout, StringBuffer resultBuffer) {
        this.host = host;
        this.pingCount = pingCount;
        this.timeout = timeout;
        this.resultBuffer = resultBuffer;
    }

    public String getHost() {
        return host;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public String getPingTime() {
        return pingTime;
    }

    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }
}
