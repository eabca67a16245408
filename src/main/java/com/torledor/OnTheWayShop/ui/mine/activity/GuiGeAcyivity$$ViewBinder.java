/*
 * Looks up the six views a GuiGeAcyivity uses by resource id in the given source, casts each to
 * its field's type and stores it on the target, and routes clicks on the confirm button to the
 * target's onViewClicked. findRequiredView fails with the quoted field description when an id is
 * absent from the layout. unbind nulls the same six fields so the target keeps no view references.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class GuiGeAcyivity$$ViewBinder<T extends GuiGeAcyivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        // The confirm button is looked up once, and that one view serves both the field assignment
        // and the click listener below.
        View  tempAn = (View) finder.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
        target.btnDetermine = finder.castView(tempAn, R.id.btn_determine, "field 'btnDetermine'");
        // DebouncingOnClickListener drops a click that follows too closely on one it has just
        // handled, so a quick double tap reaches onViewClicked once.
        tempAn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //  转发当前的View
                target.onViewClicked(v);
            }
        });
        target.txtLinePrice = finder.castView(finder.findRequiredView(source, R.id.txt_linePrice, "field 'txtLinePrice'"), R.id.txt_linePrice, "field 'txtLinePrice'");
        target.txtSalesPrice = finder.castView(finder.findRequiredView(source, R.id.txt_salesPrice, "field 'txtSalesPrice'"), R.id.txt_salesPrice, "field 'txtSalesPrice'");
        target.etSeckillPrice = finder.castView(finder.findRequiredView(source, R.id.et_seckillPrice, "field 'etSeckillPrice'"), R.id.et_seckillPrice, "field 'etSeckillPrice'");
        target.etRepertory = finder.castView(finder.findRequiredView(source, R.id.et_repertory, "field 'etRepertory'"), R.id.et_repertory, "field 'etRepertory'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.btnDetermine = null;
        target.txtLinePrice = null;
        target.txtSalesPrice = null;
        target.etSeckillPrice = null;
        target.etRepertory = null;
    }
}
