// Stand-in for DKPlayer 3.x (com.github.dueeeke.dkplayer, not served): a player view that plays
// the video at a url with the framework's VideoView, under the controller set on it. It resumes a
// url where its ProgressManager saved it, saves the position on pause and release, and tells the
// controller's components when it plays, pauses, ends or fails.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_ERROR = 4;

    /**
     * Playback goes through the framework's VideoView, unlike DKPlayer, which plays through its
     * own player classes; so only formats and sources the framework's player handles will play
     * here.
     */
    private final android.widget.VideoView player;
    private BaseVideoController controller;
    private ProgressManager progressManager;
    private String url;
    private boolean opened;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (progressManager != null) progressManager.saveProgress(url, 0);
                setState(STATE_COMPLETED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                opened = false;
                setState(STATE_ERROR);
                return true;
            }
        });
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setVideoView(this);
    }

    public void setUrl(String url) {
        this.url = url;
        opened = false;
    }

    public void setProgressManager(ProgressManager progressManager) {
        this.progressManager = progressManager;
    }

    public void start() {
        if (url == null) return;
        if (!opened) {
            player.setVideoURI(Uri.parse(url));
            opened = true;
            if (progressManager != null) player.seekTo((int) progressManager.getSavedProgress(url));
        }
        player.start();
        // The state goes straight to STATE_PLAYING, even before the video has opened. Unlike
        // DKPlayer, no preparing or buffering states are reported, so components see no step
        // between idle and playing.
        setState(STATE_PLAYING);
    }

    public void pause() {
        saveProgress();
        player.pause();
        setState(STATE_PAUSED);
    }

    public void release() {
        saveProgress();
        player.stopPlayback();
        opened = false;
        setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    private void saveProgress() {
        if (progressManager != null && opened) progressManager.saveProgress(url, player.getCurrentPosition());
    }

    private void setState(int state) {
        if (controller != null) controller.setPlayState(state);
    }
}
