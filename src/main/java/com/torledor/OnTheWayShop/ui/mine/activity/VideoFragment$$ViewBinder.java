/*
 * Copies the fragment's player view from its layout into the target's field, then clears that
 * field on unbind, so the field holds a view only between the two calls.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.VideoView;
import com.torledor.OnTheWayShop.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at bind time, naming the field, if the layout has no video_view
        // id.
        target.videoView = (VideoView) finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'");
    }

    @Override
    public void unbind(T target) {
        target.videoView = null;
    }

}
