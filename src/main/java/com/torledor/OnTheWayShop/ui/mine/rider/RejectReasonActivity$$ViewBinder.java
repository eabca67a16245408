/*
 * Wires a RejectReasonActivity to its layout. bind looks up the reject-reason text field and the
 * confirm button in the given source. It stores the field on the target and sends debounced button
 * clicks to unAg. unbind clears the field reference again.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class RejectReasonActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.rider.RejectReasonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_reject_reason, "field 'editText'");
        target.editText = finder.castView(view, R.id.et_reject_reason, "field 'editText'");
        // findRequiredView fails when the id is absent, so the layout must contain both ids.
        view = finder.findRequiredView(source, R.id.btn_determine, "method 'unAg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unAg();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editText = null;
    }
}
