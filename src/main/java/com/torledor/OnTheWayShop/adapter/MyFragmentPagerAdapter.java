/*
 * Holds a fragment list and a title array that are set after construction. Both setters must run
 * before the pager reads the adapter, because getCount, getItem and getPageTitle read the fields
 * with no null check.
 */
package com.torledor.OnTheWayShop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles (read by the tab layouts through getPageTitle).
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setmFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
    }

    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs at least one entry per fragment, since the same position indexes both.
        return mTitles[position];
    }
}
