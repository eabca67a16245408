// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): one part of a controller's
// overlay, shown or hidden as the player's state changes.
package com.dueeeke.videoplayer.controller;

import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

public interface IControlComponent {
    void attach(VideoView player);

    View getView();

    /** One of VideoView's STATE_ values. */
    void onPlayStateChanged(int playState);
}
