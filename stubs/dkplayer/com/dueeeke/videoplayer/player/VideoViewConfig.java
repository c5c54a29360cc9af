// Stand-in for DKPlayer (com.dueeeke.videoplayer): the players' shared settings.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    public final ProgressManager mProgressManager = new ProgressManager();
}
