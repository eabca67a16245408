/*
 * Shows a paged, sortable list of commodities from the server, with price, stock and sales-volume
 * sort headers and per-item actions to put an item on the shelf, preview it or delete it. initDate
 * fetches one page using the shared pageNumber, pageSize, order and desc, and loadMode decides
 * whether the result replaces the list or is appended. Pull to refresh, header taps, goods events,
 * visibility changes and successful actions all end in a reload from page 1, either directly or
 * through autoRefresh, which fires the refresh listener. initListener uses mAdapter, which init
 * creates, so init must run first.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.CommoditySettingAdapter;
import com.torledor.OnTheWayShop.api.CommoditySettingApi;
import com.torledor.OnTheWayShop.api.DownGgodsApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dialog.DiaLogDown;
import com.torledor.OnTheWayShop.dto.CommoditySettingDto;
import com.torledor.OnTheWayShop.event.GoodsEvent;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityShelfFragment extends BaseLazyFragment {

    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.iv_stock)
    ImageView ivStock;
    @Bind(R.id.ll_stock)
    LinearLayout llStock;
    @Bind(R.id.iv_sales_volume)
    ImageView ivSalesVolume;
    @Bind(R.id.ll_sales_volume)
    LinearLayout llSalesVolume;
    @Bind(R.id.mCommoditySettingView)
    RecyclerView mCommoditySettingView;
    @Bind(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tvstock)
    TextView tvStock;
    @Bind(R.id.sale_volume)
    TextView tvSaleVolume;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    private CommoditySettingAdapter mAdapter;
    private List<CommoditySettingDto> mList = new ArrayList<>();
    /**
     * One-based page index sent to the server; raised by load more and lowered again when that
     * load fails.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * Server sort key; starts as price to match the price header that init shows as active.
     */
    private String order = "price";
    /**
     * Per-header flags for price, stock and sales volume: true means the next tap on that header
     * sorts ascending, false means descending. Tapping one header sets the other two back to true.
     */
    private boolean desc1 = false;
    private boolean desc2 = true;
    private boolean desc3 = true;
    /**
     * Sort direction sent to the server: empty for ascending, "desc" for descending.
     */
    private String desc = "";
    private DiaLogDown diaLogDown;
    /**
     * 1 makes the next result replace the list and recheck the empty view; 2 appends it.
     */
    private int loadMode = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so both registration
        // points check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_commodity_shelf;
    }

    @Override
    protected void init(Bundle bundle) {
        // onDestroyView unregisters, so registration is repeated here as well as in onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initDate();
        // Marks price ascending as the active sort, matching the initial order and empty desc.
        ivPrice.setImageResource(R.drawable.icon_up);
        tvPrice.setTextColor(getResources().getColor(R.color.FFC31A));
        mAdapter = new CommoditySettingAdapter(R.layout.item_commodity_setting, mList);
        mCommoditySettingView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommoditySettingView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and replaces the list.
                pageNumber = 1;
                loadMode = 1;
                initDate();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the next page and appends it; fail undoes this increment.
                pageNumber++;
                loadMode = 2;
                initDate();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySettingDto dto = (CommoditySettingDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Opens the edit screen with this item's id; the type and status values are passed
                // through unchanged.
                bundle.putString("id", dto.getId());
                bundle.putInt("type", 1);
                bundle.putInt("status", 2);
                startActivity(bundle, EditCommodityActivity.class);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySettingDto dto = (CommoditySettingDto) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.btn_shelf:
                        // dto is captured by the dialog; ok closes it before sending the shelf
                        // request.
                        diaLogDown = new DiaLogDown(getActivity(), "确认上架该商品") {
                            @Override
                            public void ok() {
                                diaLogDown.cancel();
                                onSalesGoods(dto.getId());
                            }
                        };
                        diaLogDown.show();
                        break;
                    case R.id.btn_preview:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", dto.getId());
                        // Preview needs no confirmation and goes straight to the detail screen.
                        bundle1.putString("type", "goods");
                        startActivity(bundle1, GoodsDetailActivity.class);
                        break;
                    case R.id.btn_delete:
                        diaLogDown = new DiaLogDown(getActivity(), "确认删除该商品") {
                            @Override
                            public void ok() {
                                // Unlike the shelf case, this one also runs the base dialog's ok
                                // before closing and deleting.
                                super.ok();
                                diaLogDown.cancel();
                                deleteGoods(dto.getId());
                            }
                        };
                        diaLogDown.show();
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsEvent(GoodsEvent event) {
        // Only types 1 and 3 trigger a reload. Type 0, which onSalesGoods posts, is ignored here,
        // so this fragment's own event does not reload on top of its autoRefresh.
        if (event.getType() == 1 || event.getType() == 3) {
            pageNumber = 1;
            loadMode = 1;
            initDate();
        }
    }


    @OnClick({R.id.ll_price, R.id.ll_sales_volume, R.id.ll_stock})
    public void onViewClicked(View view) {
        // Example for price: desc1 starts false, so the first tap sets desc to "desc" with the
        // down icon and flips desc1 to true; a second tap goes back to ascending. Tapping stock
        // afterwards resets desc1 to true, so returning to price starts ascending again.
        switch (view.getId()) {
            case R.id.ll_price:
                tvPrice.setTextColor(getResources().getColor(R.color.FFC31A));
                tvStock.setTextColor(getResources().getColor(R.color.text_999999));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_999999));
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                ivStock.setImageResource(R.drawable.icon_default);
                desc2 = true;
                desc3 = true;
                order = "price";
                // Only this branch resets pageNumber, but autoRefresh fires onRefresh, which
                // resets it and loadMode for all three headers.
                pageNumber = 1;
                if (desc1) {
                    ivPrice.setImageResource(R.drawable.icon_up);
                    desc = "";
                } else {
                    ivPrice.setImageResource(R.drawable.icon_down);
                    desc = "desc";
                }
                desc1 = !desc1;
                // The new order and desc take effect through the refresh listener, not by calling
                // initDate directly.
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_stock:
                tvStock.setTextColor(getResources().getColor(R.color.FFC31A));
                tvPrice.setTextColor(getResources().getColor(R.color.text_999999));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_999999));
                ivPrice.setImageResource(R.drawable.icon_default);
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                desc1 = true;
                desc3 = true;
                // Stock sorts on the server key repertory; the direction rule is the same as for
                // price, using desc2.
                order = "repertory";
                if (desc2) {
                    ivStock.setImageResource(R.drawable.icon_up);
                    desc = "";
                } else {
                    ivStock.setImageResource(R.drawable.icon_down);
                    desc = "desc";
                }
                desc2 = !desc2;
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_sales_volume:
                tvSaleVolume.setTextColor(getResources().getColor(R.color.FFC31A));
                tvStock.setTextColor(getResources().getColor(R.color.text_999999));
                tvPrice.setTextColor(getResources().getColor(R.color.text_999999));
                ivPrice.setImageResource(R.drawable.icon_default);
                ivStock.setImageResource(R.drawable.icon_default);
                desc1 = true;
                desc2 = true;
                // Sales volume sorts on salesNum, using desc3 for the direction.
                order = "salesNum";
                if (desc3) {
                    ivSalesVolume.setImageResource(R.drawable.icon_up);
                    desc = "";
                } else {
                    ivSalesVolume.setImageResource(R.drawable.icon_down);
                    desc = "desc";
                }
                desc3 = !desc3;
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is not checked, so the list reloads both when the fragment is hidden and when it
        // is shown again.
        refreshLayout.autoRefresh();
    }


    private void initDate() {
        // Fetches the page in pageNumber with the current sort. The two fixed string arguments are
        // sent unchanged on every request.
        Http.http.createApi(CommoditySettingApi.class)
                .getData(pageNumber, pageSize, "2", "1", order, desc)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<CommoditySettingDto>>() {
                    @Override
                    public void success(List<CommoditySettingDto> result) {
                        // Only a replacing load updates the empty view, so an empty extra page
                        // never hides a list that already has rows.
                        if (loadMode == 1) {
                            if (result.size() <= 0){
                                item_empty_view.setVisibility(View.VISIBLE);
                            }else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(result);
                        } else {
                            mAdapter.addData(result);
                        }
                        // A short page ends paging: with pageSize 10, seven items mark no more
                        // data, while exactly ten re-enable load more even if the next page turns
                        // out empty.
                        if (result.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                        // Both finish calls run whichever gesture started the load, so the refresh
                        // header or the load-more footer always stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Undoes the load-more increment so a retry asks for the same page, for
                        // example failing on page 3 goes back to 2 and the next load more asks for
                        // 3 again.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber--;
                        }
                        showMessage(msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

    /**
     * Puts the item on the shelf and shows a loading indicator until either callback ends it.
     */
    private void onSalesGoods(String id) {
        context.showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .onFram(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        context.dismissLoading();
                        showMessage(result);
                        // Notifies other subscribers with type 0, which this fragment's own
                        // handler ignores, then reloads this list from page 1.
                        EventBus.getDefault().post(new GoodsEvent(0));
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * Deletes the item. Unlike onSalesGoods it posts no event and only reloads this list on
     * success.
     */
    private void deleteGoods(String id) {
        context.showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .deleteGoods(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        context.dismissLoading();
                        showMessage(result);
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init, so events stop arriving once the bound views are
        // cleared.
        EventBus.getDefault().unregister(this);
    }
}
