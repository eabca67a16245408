/*
 * Finds rcy_params in the inflated layout, casts it to RecyclerView and stores it in rcyParams.
 * unbind sets the field back to null so the fragment stops holding the destroyed list view.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class GoodsParamsFragment$$ViewBinder<T extends GoodsParamsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rcyParams = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rcy_params, "field 'rcyParams'"), R.id.rcy_params,
                "field 'rcyParams'");
    }

    @Override
    public void unbind(T target) {
        target.rcyParams = null;
    }
}
