/*
 * Shows a paged, sortable list of goods fetched from CommoditySettingApi, with pull-to-refresh and
 * load-more. Each row can be deleted, put on sale, previewed or opened in its editor. Every reload
 * goes through initDate, which reads the shared pageNumber, loadMode, order and desc fields. Those
 * fields are set by the refresh and load-more listeners, the sort headers and the EventBus
 * handler. Sort taps and successful actions call refreshLayout.autoRefresh, which runs the refresh
 * listener and so resets to page 1 before fetching. initListener attaches listeners to mAdapter,
 * so it needs init to have created the adapter first.
 */
package com.torledor.OnTheWayShop.ui.mine.service;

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
import com.torledor.OnTheWayShop.event.ServerEvent;
import com.torledor.OnTheWayShop.ui.mine.activity.GoodsDetailActivity;
import com.torledor.OnTheWayShop.ui.mine.commodity.EditCommodityActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceShelfFragment extends BaseLazyFragment {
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

    /**
     * Created in init over mList; initDate later replaces or extends its rows.
     */
    private CommoditySettingAdapter mAdapter;

    private List<CommoditySettingDto> mList = new ArrayList<>();

    /**
     * Holds the latest confirm dialog so its ok override can cancel it; each delete or shelf tap
     * replaces it with a new one.
     */
    private DiaLogDown diaLogDown;

    /**
     * 1-based page sent to the server; load-more increments it and a failed load-more steps it
     * back.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    // 1 = refresh, 2 = load more
    private int loadMode = 1;

    /**
     * Sort key sent with each page request, set to price, repertory or salesNum by the header
     * taps.
     */
    private String order = "price";

    /**
     * Per-header toggles: true means the next tap on that header sorts ascending. desc1 starts
     * false because the list opens already sorted by price ascending, so the first price tap goes
     * descending. Tapping any header sets the other two back to true.
     */
    private boolean desc1 = false;
    private boolean desc2 = true;
    private boolean desc3 = true;

    /**
     * Set to "desc" for a descending request and cleared for ascending; passed straight to the
     * request.
     */
    private String desc = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded because init registers too, and EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_commodity_shelf;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first fetch starts here with the initial price-ascending sort; its callback writes
        // into mAdapter, which is assigned below.
        initDate();
        // Mark price as the active ascending sort to match the initial order and desc values.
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
                // Refresh restarts from page 1 in replace mode, so initDate resets both the rows
                // and the empty view.
                pageNumber = 1;
                loadMode = 1;
                initDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2, the next pull asks for page 3 with loadMode 2, so the
                // rows are appended.
                pageNumber++;
                loadMode = 2;
                initDate();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the editor for the tapped good, passing its id together with fixed type
                // and status values.
                CommoditySettingDto dto = (CommoditySettingDto) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", dto.getId());
                b.putInt("type", 2);
                b.putInt("status", 2);
                startActivity(b, EditCommodityActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySettingDto dto = (CommoditySettingDto) adapter.getItem(position);
                Bundle b = new Bundle();
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // The ok override cancels the dialog and then sends the delete; of the two
                        // dialogs, only this one also calls super.ok().
                        diaLogDown = new DiaLogDown(getActivity(), "确认删除该商品") {
                            @Override
                            public void ok() {
                                super.ok();
                                diaLogDown.cancel();
                                deleteGoods(dto.getId());
                            }
                        };
                        diaLogDown.show();
                        break;
                    case R.id.btn_shelf:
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
                        // Preview needs only the id; the Bundle carries nothing else.
                        b.putString("id", dto.getId());
                        startActivity(b, GoodsDetailActivity.class);
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerEvent(ServerEvent event) {
        // Only event types 1 and 3 reload the list. The ServerEvent(0) this fragment posts after
        // putting a good on sale does not, so that path reloads through autoRefresh instead.
        if (event.getType() == 1 || event.getType() == 3) {
            pageNumber = 1;
            loadMode = 1;
            initDate();
        }
    }

    /**
     * Each header tap highlights its own label and resets the other two arrows and toggles. It
     * then sets order and desc from its own toggle, flips that toggle and triggers a refresh.
     * Trace from the start: tapping stock finds desc2 true, so it shows the up arrow, clears desc
     * and sets desc2 false. Tapping stock again shows the down arrow and sets desc to "desc".
     * Tapping price next starts ascending, because the stock tap set desc1 to true.
     */
    @OnClick({R.id.ll_price, R.id.ll_sales_volume, R.id.ll_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price:
                tvPrice.setTextColor(getResources().getColor(R.color.FFC31A));
                tvStock.setTextColor(getResources().getColor(R.color.text_999999));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_999999));
                ivStock.setImageResource(R.drawable.icon_default);
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                desc2 = true;
                desc3 = true;
                order = "price";
                // Only the price case sets pageNumber here; autoRefresh below runs the refresh
                // listener, which sets page 1 for all three cases.
                pageNumber = 1;
                if (desc1) {
                    ivPrice.setImageResource(R.drawable.icon_up);
                    desc = "";
                } else {
                    ivPrice.setImageResource(R.drawable.icon_down);
                    desc = "desc";
                }
                desc1 = !desc1;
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
        // Runs on both hiding and showing, so the list reloads from page 1 each time the fragment
        // is toggled.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
    }


    private void initDate() {
        Http.http.createApi(CommoditySettingApi.class)
                .getData(pageNumber, pageSize, "2", "2", order, desc)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<CommoditySettingDto>>() {
                    @Override
                    public void success(List<CommoditySettingDto> data) {

                        // loadMode 1 replaces the rows and shows the empty view for a zero-size
                        // reply; loadMode 2 appends and leaves the empty view as it was.
                        if (loadMode == 1) {
                            if (data.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(data);
                        } else
                            mAdapter.addData(data);


                        // A short page ends paging: with pageSize 10, a 7-item reply disables
                        // load-more, while a full 10-item reply re-enables it.
                        if (data.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                        // Both finish calls are made whichever mode started the request, so
                        // neither indicator stays spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                        // Roll back the page that failed so the next load-more retries it. If page
                        // 3 fails, pageNumber drops to 2, and the next pull asks for page 3 again.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void onSalesGoods(String id) {
        // The loading indicator is dismissed in both the success and the failure callback.
        context.showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .onFram(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        context.dismissLoading();
                        showMessage(data);
                        // Tells other subscribers that goods changed; type 0 is not one this
                        // fragment reloads on.
                        EventBus.getDefault().post(new ServerEvent(0));
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String message) {
                        context.dismissLoading();
                        showMessage(message);
                    }
                });

    }

    private void deleteGoods(String id) {
        context.showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .deleteGoods(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        context.dismissLoading();
                        showMessage(data);
                        // Reload from page 1 so the deleted row disappears.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String message) {
                        context.dismissLoading();
                        showMessage(message);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreate and init. The handler calls initDate, which uses the bound
        // views, and those are cleared once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
