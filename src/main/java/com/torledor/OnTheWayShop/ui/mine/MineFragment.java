/*
 * Builds a page with the shop's header (logo, name, open state, hours, address), three money
 * figures, and a three-column grid of nine shortcut tiles that each open a management screen. init
 * fills the tile list and a class array kept in the same order, so a tapped position indexes
 * straight into that array. Every onResume starts an automatic refresh of the SmartRefreshLayout,
 * and its listener calls getMineData. That request fills the header and figures and ends the
 * refresh on both success and failure.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.MineApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dto.MineDto;
import com.torledor.OnTheWayShop.dto.ServeDto;
import com.torledor.OnTheWayShop.ui.mine.activity.FullReductionActivity;
import com.torledor.OnTheWayShop.ui.mine.carwash.CarWashActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.CommoditySettingActivity;
import com.torledor.OnTheWayShop.ui.mine.coupon.CouponManageActivity;
import com.torledor.OnTheWayShop.ui.mine.data.DataCenterActivity;
import com.torledor.OnTheWayShop.ui.mine.distribution.DistributionActivity;
import com.torledor.OnTheWayShop.ui.mine.rescue.RoadRescueActivity;
import com.torledor.OnTheWayShop.ui.mine.rider.RiderManagerActivity;
import com.torledor.OnTheWayShop.ui.mine.service.ServiceManageActivity;
import com.torledor.OnTheWayShop.ui.setting.SettingActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.CircleImageView;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MineFragment extends BaseAxLazyFragment {

    @Bind(R.id.iv_photo)
    CircleImageView ivPhoto;
    @Bind(R.id.ll_preview)
    LinearLayout llPreview;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.mServe)
    RecyclerView mServe;
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.ll_fund_manage)
    LinearLayout llFundManage;
    @Bind(R.id.today_money)
    TextView todayMoney;
    @Bind(R.id.today_pay)
    TextView todayPay;
    @Bind(R.id.all_money)
    TextView allMOney;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;


    /**
     * Tile data in display order; the index of each entry must match the index of its screen in
     * mClasses.
     */
    private List<ServeDto> mList;
    /**
     * Holds mList and renders each ServeDto into one grid cell through convert.
     */
    private BaseQuickAdapter ServeAdapter;
    /**
     * Screens opened by the tiles, looked up by adapter position.
     */
    private Class<?>[] mClasses;


    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        //商品
        mList = new ArrayList<>();
        mList.add(new ServeDto(R.drawable.icon_shop, "商品管理"));
        //服务
        mList.add(new ServeDto(R.drawable.icon_service, "服务管理"));
        //优惠券
        mList.add(new ServeDto(R.drawable.icon_coupon, "优惠券"));
        //活动管理
        mList.add(new ServeDto(R.drawable.icon_activity, "活动管理"));
        //分销管理
        mList.add(new ServeDto(R.drawable.icon_distribution, "分销管理"));
        mList.add(new ServeDto(R.drawable.icon_data, "数据中心"));
        mList.add(new ServeDto(R.drawable.icon_car_wash, "上门洗车"));
        mList.add(new ServeDto(R.drawable.icon_rescue, "道路救援"));
        mList.add(new ServeDto(R.drawable.ic_qishouguanli, "骑手管理"));


        // Nine classes for nine tiles, in the same order as mList: position 0 opens
        // CommoditySettingActivity, and position 7, the eighth entry, opens RoadRescueActivity.
        // Adding a tile to one list without the other sends every later tile to the wrong screen
        // or, at the end, past the array's last index.
        mClasses = new Class[]{
                CommoditySettingActivity.class, ServiceManageActivity.class, CouponManageActivity.class,
                FullReductionActivity.class, DistributionActivity.class, DataCenterActivity.class, CarWashActivity.class,
                RoadRescueActivity.class,RiderManagerActivity.class
        };

        ServeAdapter = new BaseQuickAdapter<ServeDto, BaseViewHolder>(R.layout.item_serve, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ServeDto item) {
                // The value from getId() is set as an image resource, so it must be a drawable id
                // like the ones passed in init; getName() is the caption.
                helper.setImageResource(R.id.iv_serve, item.getId());
                helper.setText(R.id.tv_serve, item.getName());
            }
        };
        // Three columns, so the nine tiles lay out as three full rows.
        mServe.setLayoutManager(new GridLayoutManager(context, 3));

        mServe.setAdapter(ServeAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the refresh header and triggers the OnRefreshListener set in
        // initListener, so the data is reloaded every time the fragment resumes, not only on a
        // pull.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void initListener() {
        mServe.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position comes from the grid adapter and is used directly as an index into
                // mClasses, which relies on both arrays having the same length and order; null
                // means no extras are passed.
                MineFragment.this.startActivity(null, mClasses[position]);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMineData();
            }
        });
        toolbarTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, SettingActivity.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds onto the view produced by the base class so the @Bind fields and click handlers
        // exist before they are used; the view is returned unchanged.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void lazyLoad() {
        // Only marks the lazy load as done and logs it; the data itself is fetched through the
        // refresh started in onResume.
        mHasLoadedOnce = true;
        Timber.e(getClass().getSimpleName() + ":lazyLoad");
    }

    @OnClick({R.id.ll_preview, R.id.ll_fund_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_preview:
                // The preview screen gets an empty bundle, while the fund screen below gets null;
                // both go through the same startActivity helper.
                startActivity(new Bundle(), StorePreviewActivity.class);
                break;
            case R.id.ll_fund_manage:
                startActivity(null, FundManageActivity.class);
                break;
            default:
        }
    }


    public void getMineData() {
        Http.http.createApi(MineApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MineDto>() {
                    @Override
                    public void success(MineDto result) {
                        Glide.with(getActivity()).load(result.getLogo()).into(ivPhoto);
                        tvShopName.setText(result.getName());
                        // Status "1" shows the open label and "2" the resting label; any other
                        // value leaves tvState with whatever text it had before.
                        if (result.getBusinessStatus().equals("1")) {
                            tvState.setText("营业中");
                        }
                        if (result.getBusinessStatus().equals("2")) {
                            tvState.setText("休息中");
                        }
                        // Start and end times are joined with a dash after the label, so "08:00"
                        // and "20:00" show as 营业时间：08:00-20:00.
                        tvBusinessHours.setText("营业时间：" + result.getBusineStartTime() + "-" + result.getBusineEndTime());
                        tvAddress.setText("地址：" + result.getAddress());
                        //今日收入
                        todayMoney.setText(ToolUtils.formatDecimal(result.getTodayIncome()));
                        //今日支出
                        todayPay.setText(ToolUtils.formatDecimal(result.getTodaySpend()));
                        //钱包余额
                        allMOney.setText(ToolUtils.formatDecimal(result.getBalance()));
                        // The refresh is ended here on success and again in fail, so the refresh
                        // header never stays visible whatever the outcome.
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        context.showMessage(errMsg);
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
