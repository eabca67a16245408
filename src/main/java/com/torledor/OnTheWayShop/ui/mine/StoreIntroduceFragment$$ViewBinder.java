/*
 * Binds the introduce fragment's three text views and qualifications layout by id and sends taps
 * on tv_zizhi to startZizhi. Required lookups fail with the quoted field or method name when an id
 * is missing or the view has another type.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class StoreIntroduceFragment$$ViewBinder<T extends StoreIntroduceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvAdress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAdress'"), R.id.tv_address, "field 'tvAdress'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_hours, "field 'tvTime'"), R.id.tv_business_hours, "field 'tvTime'");
        target.llQualifications = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_qualifications, "field 'llQualifications'"), R.id.ll_qualifications, "field 'llQualifications'");
        ((View) finder.findRequiredView(source, R.id.tv_zizhi, "method 'startZizhi'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startZizhi();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the tv_zizhi view is never stored in a field, so
        // nothing is nulled for it.
        target.tvAdress = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.llQualifications = null;
    }
}
