package com.torledor.OnTheWayShop.widget;

/**
 * Even gaps between the cells of a grid: the picture grid spacing of PictureSelector, which the
 * other photo grids use.
 */
public class GridSpacingItemDecoration extends com.luck.picture.lib.decoration.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
