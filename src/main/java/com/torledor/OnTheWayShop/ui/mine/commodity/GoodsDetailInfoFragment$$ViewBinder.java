/*
 * Finds web_view in the inflated layout, casts it to NoScrollWebView and stores it in webView.
 * unbind sets the field back to null so the fragment stops holding the destroyed view.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.NoScrollWebView;

public class GoodsDetailInfoFragment$$ViewBinder<T extends GoodsDetailInfoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webView =
                (NoScrollWebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"),
                        R.id.web_view, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
