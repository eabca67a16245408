// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): the cover shown before the
// video plays (an image with the id "thumb", for the app to fill) and a play button that starts it.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends TextComponent {

    public PrepareView(Context context) {
        super(context, Gravity.CENTER);
        ImageView thumb = new ImageView(context);
        thumb.setId(context.getResources().getIdentifier("thumb", "id", context.getPackageName()));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        text.setText("▶");
        text.setTextSize(36);
    }

    @Override
    protected void onTap(VideoView player) {
        player.start();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
    }
}
