/*
 * Shows shop totals from one request above a three-tab pager of order, goods and customer
 * statistics. The top figures are fetched on start and again whenever the refresh icon is tapped,
 * each time with an as-of timestamp taken from the device clock. Tab taps and page swipes both set
 * exactly one chosen menu entry, so the highlighted tab and the visible page stay on the same
 * index.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.DataApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.DataDto;
import com.torledor.OnTheWayShop.dto.MenuDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 数据中心
 */
public class DataCenterActivity extends BaseActivity {

    @Bind(R.id.tv_refresh_date)
    TextView tvRefreshDate;
    @Bind(R.id.tv_visitors_num)
    TextView tvVisitorsNum;
    @Bind(R.id.tv_transaction_num)
    TextView tvTransactionNum;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @Bind(R.id.rv_menu)
    RecyclerView rvMenu;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private BaseQuickAdapter menuAdapter;
    private List<MenuDto> menuList;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Built once in init and kept for the life of the activity; the pager hands out these same
     * instances.
     */
    private OrderDataFragment orderDataFragment;
    private GoodsDataFragment goodsDataFragment;
    private CustomerDataFragment customerDataFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_data_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // 截止 means "as of"; the time shown is the device's current time when the request starts,
        // not a time from the server.
        tvRefreshDate.setText("截止" + ToolUtils.millionToDate(System.currentTimeMillis()));
        getData();

        menuList = new ArrayList<>();
        // Only the first tab starts chosen, matching page 0 set on the pager below.
        menuList.add(new MenuDto("订单", true));
        menuList.add(new MenuDto("商品", false));
        menuList.add(new MenuDto("客户", false));
        menuAdapter = new BaseQuickAdapter<MenuDto, BaseViewHolder>(R.layout.item_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuDto item) {
                TextView tvMenu = helper.getView(R.id.tv_menu);
                tvMenu.setText(item.getTitle());
                tvMenu.setTextColor(item.isChoice() ? ContextCompat.getColor(mContext, R.color.FFBA05) : ContextCompat.getColor(mContext, R.color.black));
            }
        };
        // Three columns keep all tabs on one row.
        rvMenu.setLayoutManager(new GridLayoutManager(context, 3));
        rvMenu.setAdapter(menuAdapter);

        orderDataFragment = new OrderDataFragment();
        goodsDataFragment = new GoodsDataFragment();
        customerDataFragment = new CustomerDataFragment();

        // The order here must match the menu order, because a menu position is used directly as a
        // page index.
        fragmentList = new ArrayList<>();
        fragmentList.add(orderDataFragment);
        fragmentList.add(goodsDataFragment);
        fragmentList.add(customerDataFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void initListener() {

        rvMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped tab and clears the rest before switching pages.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoice(true);
                    } else {
                        menuList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Jumps without animation; the page change also reaches onPageSelected, which sets
                // the same highlight again.
                viewPager.setCurrentItem(position, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the menu in step when the user swipes instead of tapping a tab.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoice(true);
                    } else {
                        menuList.get(i).setChoice(false);
                    }
                }
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.iv_refresh)
    public void onViewClicked() {
        // Same steps as at start: re-stamp the time, then fetch the totals again.
        tvRefreshDate.setText("截止" + ToolUtils.millionToDate(System.currentTimeMillis()));
        getData();
    }

    private void getData() {
        // Both callbacks dismiss the loading indicator, so it closes whether the request succeeds
        // or fails.
        showLoading();
        Http.http.createApi(DataApi.class)
                .getData()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<DataDto>() {
                    @Override
                    public void success(DataDto dto) throws IOException {
                        dismissLoading();
                        tvVisitorsNum.setText(dto.getVisitorsNumber());
                        tvTransactionNum.setText(dto.getTransactionsNumber());
                        tvOrderNumber.setText(dto.getOrdersNumber());
                        // Only the amount goes through ToolUtils.formatDecimal; the three counts
                        // are shown as the response gives them.
                        tvTransactionAmount.setText(ToolUtils.formatDecimal(dto.getTransactionAmount()));
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * Serves the three pre-built fragments by position; the count follows fragmentList, so a new
     * tab needs both a menu entry and a fragment at the same index.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        @SuppressLint("WrongConstant")
        public ViewPagerAdapter(FragmentManager fragmentManager) {
//             BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ：仅当前页的Fragment进入Lifecycle.State#RESUMED，其他页的Fragment停在Lifecycle.State#STARTED
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Left empty, so a page that scrolls out of range is neither removed nor saved by the
         * adapter, and the same fragment is shown again when its page returns.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating one, so every request for a position
            // yields the same fragment.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
