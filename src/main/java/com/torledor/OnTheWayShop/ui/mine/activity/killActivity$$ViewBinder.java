/*
 * Looks up the toolbar, the tab strip and the pager in the activity's layout and assigns each to
 * its field, then sets all three to null on unbind. Every lookup is required, so a layout missing
 * any of the three ids fails at bind time with the name of the field.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.Toolbar;

public class killActivity$$ViewBinder<T extends killActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarTitle = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.slidingTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.slidingTabLayout, "field 'slidingTabLayout'"), R.id.slidingTabLayout, "field 'slidingTabLayout'");
        target.vpGoods = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_goods, "field 'vpGoods'"), R.id.vp_goods, "field 'vpGoods'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the target's references to the views.
        target.toolbarTitle = null;
        target.slidingTabLayout = null;
        target.vpGoods = null;
    }

}
