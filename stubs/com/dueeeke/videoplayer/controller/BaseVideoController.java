// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): the overlay over a player,
// made of control components, each told of the player and of its state.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Components stay as their play states set them; unlike DKPlayer's controller, this one never
 * shows or hides them on a tap or after a timeout.
 */
public class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private VideoView player;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... added) {
        for (IControlComponent component : added) {
            components.add(component);
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (player != null) component.attach(player);
            component.onPlayStateChanged(VideoView.STATE_IDLE);
        }
    }

    public void setVideoView(VideoView player) {
        this.player = player;
        for (IControlComponent component : components) component.attach(player);
    }

    public void setPlayState(int state) {
        for (IControlComponent component : components) component.onPlayStateChanged(state);
    }
}
