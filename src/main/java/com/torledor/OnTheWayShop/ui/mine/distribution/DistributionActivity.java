/*
 * Shows a distribution screen with two pages, orders and staff, in a ViewPager under a header of
 * server-fetched totals. init requests the totals, builds the two fragments, attaches an adapter
 * over them and restyles the tab labels whenever the selected page changes. Tapping a label moves
 * the pager, and the page-change listener then updates the styling, so swipes and taps end in the
 * same state. The view fields are null until ButterKnife.bind in onCreate has filled them.
 */
package com.torledor.OnTheWayShop.ui.mine.distribution;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.DistributionApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.DistriTitleDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class DistributionActivity extends BaseActivity {
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_staff)
    TextView tvStaff;
    @Bind(R.id.ll_distribution)
    LinearLayout llDistribution;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.txt_totalOrder)
    TextView txtTotalOrder;
    @Bind(R.id.txt_totalAmount)
    TextView txtTotalAmount;
    @Bind(R.id.txt_totalCommission)
    TextView txtTotalCommission;

    /**
     * List order fixes the page index: 0 is the order fragment and 1 is the staff fragment.
     * onPageSelected and onViewClicked both depend on those two indexes.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // The request runs asynchronously, and its callback writes the three total text views, so
        // those must already be bound.
        getTitleData();
        mFragments.add(new DistriOrderFragment());
        mFragments.add(new DistriStaffFragment());
        // The fragments are added first so that the adapter's getCount reports 2 when the pager
        // first asks.
        vpContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bold label and the strip background follow the selected page, and any
                // position other than 0 or 1 leaves them unchanged.
                switch (position) {
                    case 0:
                        llDistribution.setBackgroundResource(R.drawable.icon_distribution_on);
                        tvOrder.setTypeface(Typeface.DEFAULT_BOLD);
                        tvStaff.setTypeface(Typeface.DEFAULT);
                        llDistribution.setBackgroundResource(R.drawable.icon_distribution_on);
                        break;
                    case 1:
                        llDistribution.setBackgroundResource(R.drawable.icon_distribution_off);
                        tvOrder.setTypeface(Typeface.DEFAULT);
                        tvStaff.setTypeface(Typeface.DEFAULT_BOLD);
                        llDistribution.setBackgroundResource(R.drawable.icon_distribution_off);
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

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler through the generated binder.
        ButterKnife.bind(this);
    }

    /**
     * getItem returns the prebuilt instances from mFragments rather than creating new ones, and
     * getCount follows that list's size.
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

    @Override
    protected int getViewId() {
        return R.layout.activity_distribution;
    }


    /**
     * Only moves the pager, and the styling change follows through the page-change listener
     * registered in init.
     */
    @OnClick({R.id.tv_order, R.id.tv_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                vpContent.setCurrentItem(0);
                break;
            case R.id.tv_staff:
                vpContent.setCurrentItem(1);
                break;
        }
    }

    /**
     * 获取头部数据
     */
    public void getTitleData() {
        // The totals endpoint result arrives through RequestCallBack, split into success and fail
        // callbacks.
        Http.http.createApi(DistributionApi.class).getTitle()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<DistriTitleDto>() {
                    @Override
                    public void success(DistriTitleDto empty) {
                        txtTotalOrder.setText(empty.getTotalOrder());
                        // Commission and amount go through ToolUtils.formatDecimal, while the
                        // order total is passed to setText without formatting.
                        txtTotalCommission.setText(ToolUtils.formatDecimal(empty.getTotalCommission()));
                        txtTotalAmount.setText(ToolUtils.formatDecimal(empty.getTotalAmount()));
                    }

                    @Override
                    public void fail(int code, String s) {
                        // On failure the server's message is shown, and the total fields keep
                        // whatever the layout gave them.
                        showMessage(s);
                    }
                });
    }
}
