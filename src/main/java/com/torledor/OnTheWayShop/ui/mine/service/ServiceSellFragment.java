/*
 * Shows a paged, sortable list of the shop's goods with pull-to-refresh and load-more, and lets
 * the user open an item, preview it or take it off the shelf. Every reload goes through the
 * refresh layout: its refresh listener resets to page 1 in replace mode, and its load-more
 * listener advances the page in append mode. Both listeners call initDate, which reads the shared
 * order, desc, pageNumber and loadMode fields. The sort headers, visibility changes and a
 * successful off-shelf request all trigger autoRefresh, while EventBus server events reload
 * directly. EventBus is registered in onCreate or init and unregistered when the view is
 * destroyed.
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

public class ServiceSellFragment extends BaseLazyFragment {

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
    /**
     * Starts empty, and the adapter is built from it; later loads go through setNewData and
     * addData on the adapter.
     */
    private List<CommoditySettingDto> mList = new ArrayList<>();
    private CommoditySettingAdapter mAdapter;
    /**
     * The page requested next. It is 1-based, reset to 1 on every refresh and incremented before
     * each load-more request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    @Bind(R.id.item_empty_view)
    View item_empty_view;
    /**
     * 排序字段
     */
    private String order = "price";
    /**
     * Per-column toggle state for price, stock and sales volume: true means the next click on that
     * header sorts ascending, and false means descending. Clicking one header resets the other two
     * to true, so returning to a column always starts ascending. desc1 starts false because init
     * already shows price ascending, so the first price click switches to descending.
     */
    private boolean desc1 = false;
    private boolean desc2 = true;
    private boolean desc3 = true;

    /**
     * 是否降序
     */
    private String desc = "";
    /**
     * 1为刷新，2为加载更多
     */
    private int loadMode = 1;
    private DiaLogDown diaLogDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice, and init
        // registers too.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_commodity_sell;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers again when the view is recreated: onDestroyView unregisters, but onCreate does
        // not run again when only the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts the first load through the refresh listener, which resets page and mode. The
        // price header is highlighted ascending to match the initial order "price" with an empty
        // desc.
        refreshLayout.autoRefresh();
        ivPrice.setImageResource(R.drawable.icon_up);
        tvPrice.setTextColor(getResources().getColor(R.color.FFC31A));
        mAdapter = new CommoditySettingAdapter(R.layout.item_commodity_setting1, mList);
        mCommoditySettingView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommoditySettingView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always requests page 1 in mode 1, so the response replaces the list and
                // updates the empty view.
                pageNumber = 1;
                loadMode = 1;
                initDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that initDate reads the new value.
                pageNumber++;
                loadMode = 2;
                initDate();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the editor for the tapped item, passing its id along with the fixed type 2
                // and status 1 extras.
                CommoditySettingDto item = (CommoditySettingDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putInt("type", 2);
                bundle.putInt("status", 1);
                startActivity(bundle, EditCommodityActivity.class);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySettingDto data = (CommoditySettingDto) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_shelf://下架
                        // The off-shelf action runs only after the user confirms. ok closes the
                        // dialog and sends the request for the id captured at click time.
                        diaLogDown = new DiaLogDown(getActivity(), "确认下架该商品") {
                            @Override
                            public void ok() {
                                super.ok();
                                diaLogDown.cancel();
                                offShelfGoods(data.getId());
                            }
                        };
                        diaLogDown.show();
                        break;
                    case R.id.btn_preview://预览
                        // Preview passes only the id to the detail screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getId());
                        startActivity(bundle, GoodsDetailActivity.class);
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerEvent(ServerEvent serverEvent) {
        // Only types 0 and 3 reload. The type 1 event this fragment posts after an off-shelf does
        // not retrigger it here. The reload resets to page 1 in refresh mode, so the response
        // replaces the whole list.
        if (serverEvent.getType() == 0 || serverEvent.getType() == 3) {
            pageNumber = 1;
            loadMode = 1;
            initDate();
        }
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @OnClick({R.id.ll_price, R.id.ll_sales_volume, R.id.ll_stock})
    public void onViewClicked(View view) {
        // Each header highlights its own label, resets the other two icons and toggle flags, and
        // sets the server sort field. It then picks the direction from its own flag before
        // flipping that flag. Example: from the initial state, clicking stock with desc2 true
        // shows the up icon and sends an empty desc (ascending). desc2 then becomes false, so the
        // next stock click sends "desc". autoRefresh then reloads from page 1 through the refresh
        // listener.
        switch (view.getId()) {
            case R.id.ll_price:
                tvPrice.setTextColor(getResources().getColor(R.color.FFC31A));
                tvStock.setTextColor(getResources().getColor(R.color.text_666666));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_666666));
                ivStock.setImageResource(R.drawable.icon_default);
                ivSalesVolume.setImageResource(R.drawable.icon_default);
                desc2 = true;
                desc3 = true;
                order = "price";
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
                tvPrice.setTextColor(getResources().getColor(R.color.text_666666));
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_666666));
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
                tvStock.setTextColor(getResources().getColor(R.color.text_666666));
                tvPrice.setTextColor(getResources().getColor(R.color.text_666666));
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

    /***
     * 切换时 双向
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on every visibility change, whether the fragment is hidden or shown, so the list
        // is current when the fragment returns.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 初始化商品数据
     */
    private void initDate() {
        // Requests the current page with the current sort field and direction. The "1" and "2"
        // arguments are the same on every call.
        Http.http.createApi(CommoditySettingApi.class)
                .getData(pageNumber, pageSize, "1", "2", order, desc)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<CommoditySettingDto>>() {
                    @Override
                    public void success(List<CommoditySettingDto> commoditySettingDtoList) {
                        // Mode 1 replaces the adapter's data and shows the empty view only when
                        // the first page has no items; mode 2 appends the page.
                        if (loadMode == 1) {
                            if (commoditySettingDtoList.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(commoditySettingDtoList);
                        } else {
                            mAdapter.addData(commoditySettingDtoList);
                        }
                        // A short page marks the end. With pageSize 10, a page of 7 items turns
                        // off further load-more, while exactly 10 keeps it open, so an empty page
                        // after that then ends it.
                        if (commoditySettingDtoList.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                        // Both indicators are finished whichever one started the request, so
                        // neither is left spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the list keeps its previous contents, a failed load-more page
                        // is stepped back so it is requested again, and the indicators stop.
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
     * 下架（离线）商品
     */
    private void offShelfGoods(String goodsId) {
        // The loading overlay is dismissed in both callbacks.
        context.showLoading();
        Http.http.createApi(DownGgodsApi.class)
                .downFram(goodsId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        context.dismissLoading();
                        showMessage(s);
                        // Notifies other subscribers with type 1, then reloads this list directly
                        // through autoRefresh.
                        EventBus.getDefault().post(new ServerEvent(1));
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
        // Pairs with the registration in init, which registers again if the view is created again.
        EventBus.getDefault().unregister(this);
    }

}
