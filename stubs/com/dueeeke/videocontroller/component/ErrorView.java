// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): shown when the video can't be
// played; a tap tries again.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends TextComponent {

    public ErrorView(Context context) {
        super(context, Gravity.CENTER);
        text.setText("视频加载失败，点击重试");
    }

    @Override
    protected void onTap(VideoView player) {
        player.start();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
