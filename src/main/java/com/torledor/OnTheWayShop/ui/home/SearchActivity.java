/*
 * Keeps paging state in fields shared by the listeners and initData: pageNumber, loadMode (1
 * replaces the list, 2 appends) and parameter, the text last submitted. A search or a pull sets
 * page 1 and mode 1, and load-more advances the page and sets mode 2. initData stamps each request
 * with requestSeq, so a late reply to an older request is dropped. A page shorter than 15 closes
 * load-more, and a failed load-more rolls the page back.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.WaitSeverFragmentApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.OrderDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索服务订单: the home tab's search box. The text typed is sent as parameter when the keyboard's
 * search key is pressed; results come 15 a page with pull-to-refresh and load-more, and a row opens
 * the order's details.
 */
public class SearchActivity extends BaseActivity {

    private EditText etSearch;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Shown only after a mode-1 reply with no rows, and hidden after a mode-1 reply with rows.
     */
    private View item_empty_view;
    private BaseQuickAdapter<OrderDto, BaseViewHolder> mAdapter;

    private int pageNumber = 1;
    private int loadMode = 1;//1刷新 2加载
    private int requestSeq = 0;//only the reply to the latest request is applied
    /**
     * Changed only by the search key, so refresh and load-more repeat the last submitted text, not
     * what is typed now; the first search may send an empty string.
     */
    private String parameter = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etSearch = (EditText) findViewById(R.id.et_search);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        item_empty_view = findViewById(R.id.item_empty_view);
        mAdapter = new BaseQuickAdapter<OrderDto, BaseViewHolder>(R.layout.item_search_server, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDto item) {
                helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderSn());
                helper.setText(R.id.tv_count, "共" + item.getOrderGoodsListResult().size() + "件");
                helper.setText(R.id.tv_price, "小计：¥" + ToolUtils.formatDecimal(item.getActualAmount()));
                //待使用:10 待评价:4 已评价:5 已关闭:7
                int status = item.getOrderStatus();
                helper.setText(R.id.tv_state, status == 10 ? "待使用" : status == 4 ? "待评价" : status == 5 ? "已评价" : status == 7 ? "已关闭" : "");
                RecyclerView commodity = helper.getView(R.id.mCommodityView);
                // A fresh layout manager and adapter are made each time a row is bound, so a
                // recycled row shows this order's goods rather than the last ones.
                commodity.setLayoutManager(new LinearLayoutManager(context));
                commodity.setAdapter(new BaseQuickAdapter<OrderDto.OrderGoodsListResultBean, BaseViewHolder>(R.layout.item_commodity, item.getOrderGoodsListResult()) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderDto.OrderGoodsListResultBean goods) {
                        Glide.with(mContext).load(goods.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
                        helper.setText(R.id.tv_commodity_name, goods.getGoodsName());
                        helper.setText(R.id.guige, goods.getSpecificationValue());
                        helper.setText(R.id.tv_commodity_price, "￥" + ToolUtils.formatDecimal(goods.getPrice()));
                        helper.setText(R.id.tv_commodity_number, "x" + goods.getGoodsNum());
                    }
                });
            }
        };
        RecyclerView mOrderView = (RecyclerView) findViewById(R.id.mOrderView);
        mOrderView.setLayoutManager(new LinearLayoutManager(this));
        mOrderView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                parameter = etSearch.getText().toString().trim();
                reload();
            }
            // Returning false leaves the action unconsumed, so the framework's default handling
            // still runs.
            return false;
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            loadMode = 1;
            initData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page moves forward before the request; fail moves it back, so the next load-more
            // asks for the same page again.
            pageNumber++;
            loadMode = 2;
            initData();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle b = new Bundle();
            // The order detail screen receives the tapped order's id under "id".
            b.putString("id", mAdapter.getItem(position).getId());
            startActivity(b, OrderDetailsActivity.class);
        });
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 for the new text is then
     * asked for at once, and requestSeq drops the older reply.
     */
    private void reload() {
        if (!smartRefreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            initData();
        }
    }

    private void initData() {
        // Each call takes a new number, and both callbacks compare it with requestSeq when the
        // reply arrives. For example, if a search starts request 3 while request 2 is still
        // running, request 2's reply is ignored and only request 3's updates the list.
        final int seq = ++requestSeq;
        // The page size of 15 here must match the 15 checked on the reply.
        Http.http.createApi(WaitSeverFragmentApi.class)
                .serch(parameter, pageNumber, 15)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<OrderDto>>() {
                    @Override
                    public void success(List<OrderDto> result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if (loadMode == 1) {
                            // The empty view is set only in mode 1, so a load-more that returns no
                            // rows leaves it hidden.
                            item_empty_view.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
                            mAdapter.setNewData(result);
                        } else {
                            mAdapter.addData(result);
                        }
                        // Example: 15 rows means there may be more, so load-more is enabled again;
                        // 7 rows marks the end. When the total is an exact multiple of 15, one
                        // extra load-more returning no rows is needed to reach the end.
                        if (result.size() < 15) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }
                        // Both finish calls run whichever gesture started the request, which stops
                        // the running one.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        showMessage(msg);
                        // Example: a load-more from page 2 to 3 fails, so pageNumber goes back to
                        // 2; the check keeps the page from going below 1.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
