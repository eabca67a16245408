// Stand-in for DKPlayer 3.x (see videoplayer/player/VideoView.java): a component showing one line
// of text in some of the player's states; a tap on it may act on the player.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

abstract class TextComponent extends FrameLayout implements IControlComponent {
    protected final TextView text;
    protected VideoView player;

    TextComponent(Context context, int gravity) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(24, 16, 24, 16);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) onTap(player);
            }
        });
    }

    protected void onTap(VideoView player) {
    }

    @Override
    public void attach(VideoView player) {
        this.player = player;
    }

    @Override
    public View getView() {
        return this;
    }
}
