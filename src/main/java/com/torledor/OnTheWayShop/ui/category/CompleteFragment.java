/*
 * Shows a paged list of shop orders, filtered by an evaluation status chosen with two tab labels,
 * with pull-to-refresh and load-more. A refresh or a tab change returns to page 1 and replaces the
 * list, while load-more moves to the next page and appends to it. Every path ends in initData,
 * which fetches 15 orders per page and uses the size of the reply to decide whether more pages
 * exist. pageNumber, loadMode, orderStatus and requestSeq are shared between the listeners and the
 * async reply. Each order row nests its own goods list, and clicking a goods item opens the same
 * order detail as the row.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.GoodsOrderApi;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class CompleteFragment extends BaseLazyFragment {
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @Bind(R.id.rv_goods_order)
    RecyclerView rvGoodsOrder;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds GoodsOrderDto rows; the whole list is replaced on page 1 and added to on later pages.
     */
    private BaseQuickAdapter goodsAdapter;
    /**
     * 1-based page sent to the API; it is lowered again after a failed load-more so that the same
     * page is retried.
     */
    private int pageNumber = 1;

    @Bind(R.id.item_empty_view)
    View item_empty_view;
    // 1 = refresh (replace list), 2 = load more (append)
    private int loadMode = 1;


    // "5" = evaluated orders, "4" = orders awaiting evaluation
    private String orderStatus = "5";

    // Incremented for every request; only the response to the latest one is applied.
    private int requestSeq = 0;

    /**
     * Data loading starts from init through autoRefresh, so nothing is done here.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_complete;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts the first load through the refresh listener, which sets page 1 and loadMode 1
        // before it calls initData.
        smartRefreshLayout.autoRefresh();
        goodsAdapter = new BaseQuickAdapter<GoodsOrderDto, BaseViewHolder>(R.layout.item_wait_evaluate, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsOrderDto item) {
                helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderSn());
                helper.setText(R.id.tv_count, "共" + item.getGoods().size() + "件");
                helper.setText(R.id.tv_price, "小计：¥" + ToolUtils.formatDecimal(item.getActualAmount()));
                // Status 4 rows hide the view-evaluation button (setGone with false) and status 5
                // rows show it; any other status leaves the state text and the button as the
                // recycled view had them.
                if (item.getOrderStatus() == 4) {
                    helper.setText(R.id.tv_state, "未评价");
                    helper.setGone(R.id.btn_query_evaluate, false);
                } else if (item.getOrderStatus() == 5) {
                    helper.setText(R.id.tv_state, "已评价");
                    helper.setGone(R.id.btn_query_evaluate, true);
                }
                RecyclerView rv = helper.getView(R.id.mCommodityView);
                // A new inner adapter is built each time a row is bound, and the order id is
                // passed so that goods clicks can open this order.
                initCommodity(rv, item.getGoods(), item.getId());
                // These child ids are handled by the onItemChildClick listener set in
                // initListener.
                helper.addOnClickListener(R.id.btn_contact_user);
                helper.addOnClickListener(R.id.btn_query_evaluate);
                helper.addOnClickListener(R.id.btn_query_logistics);
            }
        };
        rvGoodsOrder.setLayoutManager(new LinearLayoutManager(context));
        rvGoodsOrder.setAdapter(goodsAdapter);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1 in replace mode.
                pageNumber = 1;
                loadMode = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request and fail undoes it. For example, with
                // page 2 loaded, load-more asks for page 3; if that fails, pageNumber returns to 2
                // and the next pull asks for page 3 again.
                pageNumber++;
                loadMode = 2;
                initData();

            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the whole row opens the order detail with the order id.
                GoodsOrderDto item = (GoodsOrderDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                startActivity(bundle, ShopOrderActivity.class);
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsOrderDto item = (GoodsOrderDto) adapter.getItem(position);
                String id = item.getId();
                switch (view.getId()) {
                    case R.id.btn_contact_user:

                        // The chat peer id and the display name come from the order's im and
                        // nickName fields.
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setId(item.getIm());
                        chatInfo.setChatName(item.getNickName());
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                        break;
                    case R.id.btn_query_evaluate:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("type", "goods");
                        startActivity(bundle, QueryEvaliateActivity.class);
                        break;
                    case R.id.btn_query_logistics:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", id);
                        // The logistics screen gets its type as an int, while the evaluation
                        // screen gets a string type.
                        bundle1.putInt("type", 1);
                        startActivity(bundle1, QueryLogisticsActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_evaluate, R.id.tv_wait_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluate:
                // A tab switch forces replace mode, so the first page of the new status replaces
                // the old tab's rows. The chosen label is then bolded and highlighted, and the
                // other label is reset.
                loadMode = 1;
                orderStatus = "5";
                reload();
                tvEvaluate.setTypeface(Typeface.DEFAULT_BOLD);
                tvEvaluate.setTextColor(Color.parseColor("#FEC925"));

                tvWaitEvaluate.setTypeface(Typeface.DEFAULT);
                tvWaitEvaluate.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.tv_wait_evaluate:
                loadMode = 1;
                orderStatus = "4";
                reload();
                tvEvaluate.setTypeface(Typeface.DEFAULT);
                tvEvaluate.setTextColor(Color.parseColor("#666666"));

                tvWaitEvaluate.setTypeface(Typeface.DEFAULT_BOLD);
                tvWaitEvaluate.setTextColor(Color.parseColor("#FEC925"));
                break;
        }
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 of the new tab is then
     * asked for at once, and requestSeq drops the older reply.
     */
    private void reload() {
        if (!smartRefreshLayout.autoRefresh()) {
            // Only the page needs setting here, because both callers have already set loadMode to
            // 1.
            pageNumber = 1;
            initData();
        }
    }

    private void initData() {
        // Captured for each call and compared in both callbacks, so a stale reply neither changes
        // the list nor ends the refresh state that belongs to the newer request.
        final int seq = ++requestSeq;
        // Asks for orders with orderStatus, page pageNumber and 15 per page. The host's
        // applySchedulers transformer is applied before subscribing.
        Http.http.createApi(GoodsOrderApi.class).getData(orderStatus, pageNumber, 15).compose(context.applySchedulers()).subscribe(new RequestCallBack<List<GoodsOrderDto>>() {
            @Override
            public void success(List<GoodsOrderDto> result) {
                if (seq != requestSeq) {
                    return;
                }

                // The empty view shows only when page 1 comes back empty; an empty later page
                // leaves it as it was.
                if (loadMode == 1) {
                    if (result.size() > 0){
                        item_empty_view.setVisibility(View.GONE);
                    }else {
                        item_empty_view.setVisibility(View.VISIBLE);
                    }
                    goodsAdapter.setNewData(result);
                } else {
                    goodsAdapter.addData(result);
                }
                // A short page marks the end. For example, 9 results is fewer than 15, so further
                // load-more is turned off. Exactly 15 turns it back on even when no more exist;
                // the next load-more then returns 0 and ends.
                if (result.size() < 15) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.resetNoMoreData();
                }
                // Both are finished because the reply may belong to either a refresh or a
                // load-more.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // Only a failed load-more rolls the page back; a failed refresh keeps page 1 and
                // the rows already shown.
                if (loadMode == 2) {
                    pageNumber--;
                }
                context.showMessage(msg);
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Binds one order's goods into the nested RecyclerView; list becomes the adapter's data and id
     * is the parent order's id.
     */
    private void initCommodity(RecyclerView recyclerView, List<GoodsOrderDto.GoodsBean> list, String id) {
        BaseQuickAdapter<GoodsOrderDto.GoodsBean, BaseViewHolder> adapter = new BaseQuickAdapter<GoodsOrderDto.GoodsBean, BaseViewHolder>(R.layout.item_commodity, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsOrderDto.GoodsBean item) {
                // The thumbnail is loaded with Glide using the adapter's own context.
                Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
                helper.setText(R.id.tv_commodity_name, item.getGoodsName());
                helper.setText(R.id.guige, item.getSpecificationValue());
                helper.setText(R.id.tv_commodity_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.tv_commodity_number, "x" + item.getGoodsNum());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A click on any goods item opens the parent order's detail, the same as a click on the
        // row itself.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(bundle, ShopOrderActivity.class);
            }
        });
    }
}
