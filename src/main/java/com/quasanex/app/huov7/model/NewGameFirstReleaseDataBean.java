/*
 * Holds one game row of the new-release lists: id, name, icon, release time, an optional video and
 * its flag, plus two display flags. The six data fields have getters only. The display flags
 * recent and showDivider also have setters, so they are set after the row is built.
 */
package com.quasanex.app.huov7.model;

public class NewGameFirstReleaseDataBean {
    private String id;
    private String gamename;
    private String icon;
    /** Release time, epoch seconds. */
    private String starttime;
    /**
     * Null when absent, so a reader checks it before calling getVideoUrl.
     */
    private VideoBean video;
    /** 1 = the row has a video. */
    private int is_video;
    /** Shown in the recent list rather than the first-release list (set by the screen). */
    private boolean recent;
    /**
     * Whether the row shows a divider; false until set.
     */
    private boolean showDivider;

    public String getId() {
        return id;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Kept as a string, so it must be parsed before it can be used as a number of seconds.
     */
    public String getStarttime() {
        return starttime;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Named after the field, but returns the raw int rather than a boolean.
     */
    public int is_video() {
        return is_video;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public static class VideoBean {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
