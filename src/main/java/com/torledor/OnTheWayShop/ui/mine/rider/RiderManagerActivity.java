/*
 * Hosts two pages, a RiderFragment and an ExamineFragment, in a ViewPager with two tab labels
 * above it. Tapping a label selects its page. Selecting a page by tap or swipe recolors the
 * labels: the active one uses the highlight color and the other turns white.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RiderManagerActivity extends BaseActivity {

    @Bind(R.id.tv_rider)
    TextView tvRider;
    @Bind(R.id.tv_examine)
    TextView tvExamine;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Filled once in init in page order: index 0 is RiderFragment and index 1 is ExamineFragment,
     * which onViewClicked and onPageSelected depend on.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rider_manager;
    }

    @Override
    protected void init(Bundle bundle) {
        mFragments.add(new RiderFragment());
        mFragments.add(new ExamineFragment());
        // The adapter reads mFragments, so both pages must be added before setAdapter.
        vpContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave both colors unchanged.
                switch (position) {
                    case 0:
                        tvRider.setBackgroundColor(getResources().getColor(R.color.color_FECB2B));
                        tvExamine.setBackgroundColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        tvRider.setBackgroundColor(getResources().getColor(R.color.white));
                        tvExamine.setBackgroundColor(getResources().getColor(R.color.color_FECB2B));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpContent.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Serves pages straight from mFragments; getItem returns the stored instance rather than
     * creating a new one.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick({R.id.tv_examine, R.id.tv_rider})
    public void onViewClicked(View view) {
        // The ids must match the two labels bound in onClick; any other id changes nothing.
        switch (view.getId()) {
            case R.id.tv_examine:
                vpContent.setCurrentItem(1);
                break;
            case R.id.tv_rider:
                vpContent.setCurrentItem(0);
                break;
        }
    }
}
