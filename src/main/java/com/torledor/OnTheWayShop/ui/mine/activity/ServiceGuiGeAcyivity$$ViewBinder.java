/*
 * Wires ServiceGuiGeAcyivity's views for ButterKnife. bind looks up the two price labels, the two
 * input fields and the confirm button by id in the source, and stores each one on the target.
 * unbind nulls the same five fields. findRequiredView fails with the quoted field description when
 * an id is not in the layout.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class ServiceGuiGeAcyivity$$ViewBinder<T extends ServiceGuiGeAcyivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtLinePrice = finder.castView(finder.findRequiredView(source, R.id.txt_linePrice, "field 'txtLinePrice'"), R.id.txt_linePrice, "field 'txtLinePrice'");
        target.txtSalesPrice = finder.castView(finder.findRequiredView(source, R.id.txt_salesPrice, "field 'txtSalesPrice'"), R.id.txt_salesPrice, "field 'txtSalesPrice'");
        target.etSeckillPrice = finder.castView(finder.findRequiredView(source, R.id.et_seckillPrice, "field 'etSeckillPrice'"), R.id.et_seckillPrice, "field 'etSeckillPrice'");
        target.etRepertory = finder.castView(finder.findRequiredView(source, R.id.et_repertory, "field 'etRepertory'"), R.id.et_repertory, "field 'etRepertory'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
        target.btnDetermine = finder.castView(view, R.id.btn_determine, "field 'btnDetermine'");
        // Only the confirm button gets a listener. The debouncing wrapper drops taps that come in
        // quick succession before it forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.txtLinePrice = null;
        target.txtSalesPrice = null;
        target.etSeckillPrice = null;
        target.etRepertory = null;
        target.btnDetermine = null;
    }
}
