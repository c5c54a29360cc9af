/*
 * Built by chaining: each build method sets one field and returns the same object. For example,
 * new MetricGameDetailParam().buildGameId("12").buildMetricKey(k) yields one object holding both
 * values. Fields that are never built stay null.
 */
package com.quasanex.app.huov7.model;

/**
 * Game to open on the detail screen, with the metric to record for the opening.
 */
public class MetricGameDetailParam {
    private String gameId;
    private String videoUrl;
    /**
     * The metric key, video URL and metric value have no getters, so only the game id can be read
     * back from this object.
     */
    private String metricKey;
    private String metricValue;

    public MetricGameDetailParam buildGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public MetricGameDetailParam buildVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public MetricGameDetailParam buildMetricKey(String metricKey) {
        this.metricKey = metricKey;
        return this;
    }

    public MetricGameDetailParam buildMetricValue(String metricValue) {
        this.metricValue = metricValue;
        return this;
    }

    public String getGameId() {
        return gameId;
    }
}
