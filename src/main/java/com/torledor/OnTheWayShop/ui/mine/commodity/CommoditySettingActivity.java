/*
 * Two fragments in a ViewPager back the two tabs. The page-change listener keeps status and the
 * tab styling in step with the page shown. The clicks either switch the page or pass the current
 * status to the search and batch-manage screens, so those screens act on the list the user is
 * looking at.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理页面: the on-sale (出售中) and waiting-for-shelf (待上架) goods lists, with search and batch
 * manage for the list shown. Goods are type 1 (services, ServiceManageActivity, are type 2).
 */
public class CommoditySettingActivity extends BaseActivity {
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.v_sale)
    View vSale;
    @Bind(R.id.tv_wait_shelf)
    TextView tvWaitShelf;
    @Bind(R.id.v_wait_shelf)
    View vWaitShelf;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Status of the list shown, sent as "status": 1 on sale (page 0), 2 waiting for shelf (page 1).
     */
    private int status = 1;
    /**
     * List order is page order (index 0 on sale, index 1 waiting for shelf), which lets
     * onPageSelected compute status as index + 1.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mFragments.add(new CommoditySellFragment());
        mFragments.add(new CommodityShelfFragment());
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances held in mFragments, so each page uses the fragment created
                // in init.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // The listener is not called for the first page shown, so status starts at 1 in its
        // declaration and the first tab's styling comes from the layout.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Example: page 1 gives status 2. The selected tab's text is 18 and the other 15,
                // and only the selected tab's underline is visible.
                status = i + 1;
                tvSale.setTextSize(i == 0 ? 18 : 15);
                vSale.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
                tvWaitShelf.setTextSize(i == 1 ? 18 : 15);
                vWaitShelf.setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @OnClick({R.id.ll_sale, R.id.ll_wait_shelf, R.id.iv_search, R.id.iv_back, R.id.btn_batch_manage})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_sale:
                // Switching the page fires onPageSelected, which updates status and the styling;
                // picking the page already shown changes nothing.
                vpContent.setCurrentItem(0);
                break;
            case R.id.ll_wait_shelf:
                vpContent.setCurrentItem(1);
                break;
            case R.id.iv_search:
                // "type" is an int for the search screen and a String for batch manage, as each reads it.
                bundle.putInt("type", 1);
                bundle.putInt("status", status);
                // status is read at click time, so the search opens on the list currently shown.
                startActivity(bundle, SearchCommodityActivity.class);
                break;
            case R.id.btn_batch_manage:
                bundle.putString("type", "1");
                bundle.putInt("status", status);
                startActivity(bundle, BatchManageActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_commodity_setting;
    }

    @Override
    protected void initListener() {

    }
}
