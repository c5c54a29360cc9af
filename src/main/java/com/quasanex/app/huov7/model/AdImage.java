package com.quasanex.app.huov7.model;

/**
 * One home advert: a banner image, a ticker line or the hot-game picture.
 */
public class AdImage {
    private int id;
    private String image;
    /** Text of the ticker line. */
    private String title;
    /** "1" url opened as is, "2" app path, "3" activity class name, "4" game id. */
    private String target_url_type;
    private String target_url;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getTarget_url_type() {
        return target_url_type;
    }

    public String getTarget_url() {
        return target_url;
    }
}
