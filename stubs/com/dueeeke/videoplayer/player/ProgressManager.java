// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer, not served): where a VideoView keeps the
// position it reached in each video, so playing the same url again resumes there.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
