package com.torledor.OnTheWayShop.utils;

import com.dueeeke.videoplayer.player.ProgressManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the position reached in each video for as long as the app runs (shared by all players), so
 * a video opened again resumes where it was left.
 */
public class ProgressManagerImpl extends ProgressManager {
    private static final Map<String, Long> PROGRESS = new HashMap<>();

    @Override
    public void saveProgress(String url, long progress) {
        PROGRESS.put(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        Long progress = PROGRESS.get(url);
        return progress == null ? 0 : progress;
    }
}
