package com.quasanex.app.huov7.model;

/**
 * One physical goods of the user.
 */
public class Goods {
    private String name;
    private String image;
    /** When the user got it, epoch seconds. */
    private long create_time;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public long getCreate_time() {
        return create_time;
    }
}
