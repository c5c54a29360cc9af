// Stand-in for DKPlayer (com.dueeeke.videoplayer): keeps the last position (ms) of each video url, in memory.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class ProgressManager {
    private final Map<String, Long> progress = new HashMap<>();

    public void saveProgress(String url, long position) {
        if (url != null) {
            progress.put(url, position);
        }
    }

    /** 0 for a url never saved. */
    public long getSavedProgress(String url) {
        Long position = progress.get(url);
        return position == null ? 0 : position;
    }
}
