// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): the title along the top while
// the video plays or is paused.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends TextComponent {

    public TitleView(Context context) {
        super(context, Gravity.TOP | Gravity.START);
    }

    public void setTitle(String title) {
        text.setText(title);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}
