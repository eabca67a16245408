/*
 * Connects the carwash screen's Java fields to the views in its inflated layout and routes clicks
 * back to it. bind looks up each required view by id, casts it to the field's declared type and
 * stores it on the target; the back button and the four tab containers also get a click listener
 * that forwards to the target's onViewClicked. unbind later clears every field it set, so views
 * are held only between the two calls.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * Applied by ButterKnife.bind(this) in the activity's onCreate. The type bound T lets it write the
 * activity's package-private fields directly.
 */
public class CarWashActivity$$ViewBinder<T extends CarWashActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that is both stored in a field and given a click listener, so the
        // listener attaches to the very view that was stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. All five listeners call the same onViewClicked, which branches on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.tvWaitWash = finder.castView((View) finder.findRequiredView(source, R.id.tv_wait_wash, "field 'tvWaitWash'"), R.id.tv_wait_wash, "field 'tvWaitWash'");
        // Plain View fields need no castView; the cast on the returned object is enough.
        target.vWaitWash = (View) finder.findRequiredView(source, R.id.v_wait_wash, "field 'vWaitWash'");
        view = (View) finder.findRequiredView(source, R.id.ll_wait_wash, "field 'llWaitWash' and method 'onViewClicked'");
        target.llWaitWash = finder.castView(view, R.id.ll_wait_wash, "field 'llWaitWash'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitEvaluate = finder.castView((View) finder.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'"), R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
        target.vWaitEvaluate = (View) finder.findRequiredView(source, R.id.v_wait_evaluate, "field 'vWaitEvaluate'");
        view = (View) finder.findRequiredView(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate' and method 'onViewClicked'");
        target.llWaitEvaluate = finder.castView(view, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEvaluate = finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'"), R.id.tv_evaluate, "field 'tvEvaluate'");
        target.vEvaluate = (View) finder.findRequiredView(source, R.id.v_evaluate, "field 'vEvaluate'");
        view = (View) finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
        target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClosed = finder.castView((View) finder.findRequiredView(source, R.id.tv_closed, "field 'tvClosed'"), R.id.tv_closed, "field 'tvClosed'");
        target.vClosed = (View) finder.findRequiredView(source, R.id.v_closed, "field 'vClosed'");
        view = (View) finder.findRequiredView(source, R.id.ll_closed, "field 'llClosed' and method 'onViewClicked'");
        target.llClosed = finder.castView(view, R.id.ll_closed, "field 'llClosed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id is refresh while the field is smartRefreshLayout, so the description names
        // the field, not the id.
        target.smartRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'"), R.id.refresh, "field 'smartRefreshLayout'");
        target.rvCarWash = finder.castView((View) finder.findRequiredView(source, R.id.rv_car_wash, "field 'rvCarWash'"), R.id.rv_car_wash, "field 'rvCarWash'");
        // The snake_case field name is used exactly as declared in the activity.
        target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all 17 fields that bind set, in the same order, so the activity keeps no view
        // references after unbinding.
        target.ivBack = null;
        target.etSearch = null;
        target.tvWaitWash = null;
        target.vWaitWash = null;
        target.llWaitWash = null;
        target.tvWaitEvaluate = null;
        target.vWaitEvaluate = null;
        target.llWaitEvaluate = null;
        target.tvEvaluate = null;
        target.vEvaluate = null;
        target.llEvaluate = null;
        target.tvClosed = null;
        target.vClosed = null;
        target.llClosed = null;
        target.smartRefreshLayout = null;
        target.rvCarWash = null;
        target.item_empty_view = null;
    }
}
