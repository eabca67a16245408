/*
 * Keeps one fragment per tab in an array parallel to tabIds, with current pointing at the fragment
 * shown. showTab adds a fragment under the tag "tab"+index on its first pick and afterwards only
 * hides and shows it, so each tab keeps its views and state. After recreation, init takes the
 * fragments the manager restored by tag and hides them, then shows tab 0.
 */
package com.torledor.OnTheWayShop.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.ui.carClub.NoticeFragment;
import com.torledor.OnTheWayShop.ui.category.CategoryFragment;
import com.torledor.OnTheWayShop.ui.home.HomeFragment;
import com.torledor.OnTheWayShop.ui.mine.MineFragment;

/**
 * The screen after login: a tab bar for the four tabs (home, category, notices, mine), each showing
 * its fragment in fl_content. A tab is shown on first pick and hidden when another is picked.
 */
public class MainActivity extends BaseActivity {
    private final int[] tabIds = {R.id.rb_home, R.id.rb_category, R.id.rb_notice, R.id.rb_mine};
    /**
     * Index i must match tabIds[i] and the tag "tab"+i; init replaces these instances with the
     * restored ones when there are any.
     */
    private final Fragment[] fragments = {new HomeFragment(), new CategoryFragment(), new NoticeFragment(), new MineFragment()};
    private Fragment current;

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // After recreation the manager has already re-added the old fragments; taking them by tag
        // and hiding them keeps showTab from adding a second copy on top of them.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                    transaction.hide(restored);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        // current is always null at this point, so tab 0 is always shown at start, restored or
        // new.
        showTab(0);
    }

    @Override
    protected void initListener() {
        ((RadioGroup) findViewById(R.id.rg_tab)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    // A checkedId that matches no tab does nothing.
                    if (tabIds[i] == checkedId) showTab(i);
                }
            }
        });
    }

    private void showTab(int index) {
        Fragment fragment = fragments[index];
        // Picking the tab already shown does nothing.
        if (fragment == null || fragment == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) transaction.hide(current);
        // A fragment already in the manager, from an earlier pick or from a restore, is shown; any
        // other fragment is added with its tag so a later restore can find it.
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.fl_content, fragment, "tab" + index);
        // commitAllowingStateLoss commits even after the state has been saved, accepting that this
        // change may be lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }
}
