// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): the control along the bottom
// while the video plays or is paused: pause, or play on.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends TextComponent {

    public VodControlView(Context context) {
        super(context, Gravity.BOTTOM | Gravity.START);
    }

    @Override
    protected void onTap(VideoView player) {
        if (player.isPlaying()) player.pause();
        else player.start();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        text.setText(playState == VideoView.STATE_PLAYING ? "暂停" : "播放");
        setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}
