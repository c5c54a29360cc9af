/*
 * Pairs a URL with a media type, both fixed at construction. Implementing Serializable lets it be
 * put in an Intent or a Bundle.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;

public class MediaResource implements Serializable {
    private String url;
    /** 1 = image, 2 = video. */
    private int type;

    public MediaResource(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
