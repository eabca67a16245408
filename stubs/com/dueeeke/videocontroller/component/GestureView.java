// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): the layer that turns swipes
// into brightness, volume and position changes in the library. Those gestures are not offered
// here, so it shows nothing.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;

public class GestureView extends TextComponent {

    public GestureView(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(GONE);
    }
}
