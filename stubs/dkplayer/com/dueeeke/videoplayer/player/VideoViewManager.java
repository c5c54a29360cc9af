// Stand-in for DKPlayer (com.dueeeke.videoplayer): holds the one shared VideoViewConfig.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewConfig config = new VideoViewConfig();

    public static VideoViewConfig getConfig() {
        return config;
    }
}
