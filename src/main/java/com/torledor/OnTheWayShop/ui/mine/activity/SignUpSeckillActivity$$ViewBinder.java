/*
 * Wires SignUpSeckillActivity's views for ButterKnife. bind finds six views by id and stores each
 * on the target. Four of them, the stage row, the submit button and both checkbox images, get a
 * debouncing click listener. All four forward to the single onViewClicked, which tells them apart
 * by id. unbind nulls all six fields.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SignUpSeckillActivity$$ViewBinder<T extends SignUpSeckillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local view is reused for each clickable lookup, so each cast and listener must
        // use the view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.ll_activity_stage, "field 'llActivityStage' and method 'onViewClicked'");
        target.llActivityStage = finder.castView(view, R.id.ll_activity_stage, "field 'llActivityStage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title text and the list get no listener here; row taps are handled by the adapter's
        // item listener in the activity.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rc_desc, "field 'recyclerView'"), R.id.rc_desc, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.cb_image, "field 'cbImage' and method 'onViewClicked'");
        target.cbImage = finder.castView(view, R.id.cb_image, "field 'cbImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_image2, "field 'cbImage2' and method 'onViewClicked'");
        target.cbImage2 = finder.castView(view, R.id.cb_image2, "field 'cbImage2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view references once the target is unbound.
        target.llActivityStage = null;
        target.btnSubmit = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.cbImage = null;
        target.cbImage2 = null;
    }
}
