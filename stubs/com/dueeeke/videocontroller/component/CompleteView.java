// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): shown when the video has
// ended; a tap plays it again.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends TextComponent {

    public CompleteView(Context context) {
        super(context, Gravity.CENTER);
        text.setText("重新播放");
    }

    @Override
    protected void onTap(VideoView player) {
        player.start();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_COMPLETED ? VISIBLE : GONE);
    }
}
