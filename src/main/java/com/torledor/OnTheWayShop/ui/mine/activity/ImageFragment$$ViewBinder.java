/*
 * Stores the goods_images view of an ImageFragment on its imageView field, failing if that id is
 * missing from the source; unbind nulls that field.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class ImageFragment$$ViewBinder<T extends ImageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.goods_images, "field 'imageView'"), R.id.goods_images, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
    }
}
