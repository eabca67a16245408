/*
 * Shows two pages in a ViewPager, a ServiceSellFragment at index 0 and a ServiceShelfFragment at
 * index 1, under two tab headers. Tapping a header moves the pager, and each page change restyles
 * the headers and records the current tab in type. The search and batch-manage buttons pass type
 * on as status. Views are bound in onCreate, and init fills mFragments before handing them to the
 * pager adapter.
 */
package com.torledor.OnTheWayShop.ui.mine.service;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torledor.OnTheWayShop.ui.mine.commodity.BatchManageActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.SearchCommodityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务管理页面
 */

public class ServiceManageActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.v_sale)
    View vSale;
    @Bind(R.id.ll_sale)
    LinearLayout llSale;
    @Bind(R.id.tv_wait_shelf)
    TextView tvWaitShelf;
    @Bind(R.id.v_wait_shelf)
    View vWaitShelf;
    @Bind(R.id.ll_wait_shelf)
    LinearLayout llWaitShelf;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.btn_batch_manage)
    Button btnBatchManage;
    /**
     * Status code of the selected tab: 1 for page 0 and 2 for page 1. It starts at 1 to match the
     * first page before any selection event fires.
     */
    private int type = 1;

    /**
     * Holds the pages in pager order; the adapter reads this list directly, so a list index is a
     * page index.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both fragments are added before the adapter is set, so getCount already reports 2 when
        // the pager first lays out.
        mFragments.add(new ServiceSellFragment());
        mFragments.add(new ServiceShelfFragment());
        vpContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected page's header text grows from 15 to 18 and its indicator shows,
                // while the other header shrinks and its indicator hides. For example, swiping to
                // page 1 sets type to 2.
                switch (i) {
                    case 0: {
                        type = 1;
                        tvSale.setTextSize(18);
                        vSale.setVisibility(View.VISIBLE);
                        tvWaitShelf.setTextSize(15);
                        vWaitShelf.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case 1: {
                        type = 2;
                        tvSale.setTextSize(15);
                        vSale.setVisibility(View.INVISIBLE);
                        tvWaitShelf.setTextSize(18);
                        vWaitShelf.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vpContent.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this runs, so any code in this class that touches them
        // needs it to have run first.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_sale, R.id.ll_wait_shelf, R.id.iv_search, R.id.iv_back, R.id.btn_batch_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sale:
                vpContent.setCurrentItem(0);
                break;
            case R.id.ll_wait_shelf:
                vpContent.setCurrentItem(1);
                break;
            // Search passes type as the int 2 and the current tab as status. For example, status
            // is 2 while the shelf page is shown.
            case R.id.iv_search: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("status", type);
                startActivity(bundle, SearchCommodityActivity.class);
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            // Here type is stored as the string "2" rather than an int, alongside the same status
            // value.
            case R.id.btn_batch_manage: {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putInt("status", type);
                startActivity(bundle, BatchManageActivity.class);
                break;
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_manage;
    }

    @Override
    protected void initListener() {

    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns the instance already built for that position, so the adapter never creates
            // fragments itself. A position past the end of the list throws
            // IndexOutOfBoundsException.
            return mFragments.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }
}
