/*
 * Shows the provider's orders as a paged, pull-to-refresh list split into four status tabs, with
 * each order showing its own nested goods list and action buttons. A tab click sets orderStatus
 * and calls reload, a pull resets to page 1, and a load-more advances pageNumber; each path
 * reaches initData, which asks the server for 15 orders and either replaces or appends the adapter
 * data depending on loadMode. requestSeq tags each request so that a late reply for an older tab
 * or page is ignored. Row buttons open chat, the review, the write-off screen or a delete
 * confirmation, and both a HomeEvent and a successful delete start a fresh refresh.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.torledor.OnTheWayShop.api.OrderDetailApi;
import com.torledor.OnTheWayShop.api.WaitSeverFragmentApi;
import com.torledor.OnTheWayShop.base.BaseAxLazyFragment;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.OrderDto;
import com.torledor.OnTheWayShop.event.HomeEvent;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.ui.category.QueryEvaliateActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * context comes from the base class and serves both as an Android Context and as the source of
 * applySchedulers, showLoading, dismissLoading and showMessage.
 */
public class HomeFragment extends BaseAxLazyFragment {


    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_wait_serve)
    TextView tvWaitServe;
    @Bind(R.id.wait_serve)
    View waitServe;
    @Bind(R.id.ll_wait_serve)
    LinearLayout llWaitServe;
    @Bind(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @Bind(R.id.wait_evaluate)
    View waitEvaluate;
    @Bind(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.evaluate)
    View evaluate;
    @Bind(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.close)
    View close;
    @Bind(R.id.ll_close)
    LinearLayout llClose;
    @Bind(R.id.rv_server_order)
    RecyclerView rvServerOrder;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    /**
     * Raw BaseQuickAdapter over OrderDto rows, so getItem results must be cast back to OrderDto.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based page index. It is reset to 1 on refresh, incremented on load-more, and stepped back
     * after a failed load-more.
     */
    private int pageNumber = 1;
    /**
     * Sent as-is to the order API. onViewClicked sets it to 10, 4, 5 or 7 for tabs 0 to 3.
     */
    private String orderStatus = "10";//首页10  4代表待评价  5已评价 7已关闭
    /**
     * Read inside the response callback, not captured at request time. Because only the reply to
     * the latest request passes the requestSeq check, the value it sees is the mode of that same
     * request.
     */
    private int loadMode = 1;//1刷新 2加载
    // Incremented for every request; only the response to the latest one is applied.
    private int requestSeq = 0;
    /**
     * Kept as a field so the success callback in deletedOrder can dismiss it. A new dialog
     * replaces it on each delete request.
     */
    private CloseOrderDialog closeOrderDialog;


    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void init(Bundle state) {

        // Highlights tab 0 to match the initial orderStatus of 10. The first page is then
        // requested through the refresh listener that autoRefresh fires.
        checkMainTab(0);
        smartRefreshLayout.autoRefresh();

        // Each row shows the order number, an item count taken from the goods list size, the
        // formatted amount, the nested goods list and the buttons for its status. convert reads
        // getOrderGoodsListResult().size(), so that list must not be null.
        mAdapter = new BaseQuickAdapter<OrderDto, BaseViewHolder>(R.layout.item_search_server, new ArrayList<>()) {

            @Override
            protected void convert(final BaseViewHolder helper, OrderDto item) {
                helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderSn());
                helper.setText(R.id.tv_count, "共" + item.getOrderGoodsListResult().size() + "件");
                helper.setText(R.id.tv_price, "小计：¥" + ToolUtils.formatDecimal((item.getActualAmount())));

                // A new adapter is attached every time a row is bound, so a recycled row shows the
                // goods of the order now bound to it.
                RecyclerView mCommodityView = helper.getView(R.id.mCommodityView);
                initCommodity(mCommodityView, item.getOrderGoodsListResult(), item.getId());
                setItemText(helper, item.getOrderStatus());

                // Only ids registered here reach the OnItemChildClickListener in initListener.
                helper.addOnClickListener(R.id.btn_contact_user);
                helper.addOnClickListener(R.id.btn_delete_order);
                helper.addOnClickListener(R.id.btn_write_off);

            }
        };

        rvServerOrder.setLayoutManager(new LinearLayoutManager(context));
        rvServerOrder.setAdapter(mAdapter);

    }

    /**
     * Intentionally empty. Loading starts from autoRefresh in init and from reload on tab changes.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void initListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always restarts from page 1 in replace mode, dropping whatever pages were
                // appended before.
                pageNumber = 1;
                loadMode = 1;
                initData();
            }
        });


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, pageNumber 1 becomes 2, and loadMode 2 makes the reply append after
                // the rows already shown.
                pageNumber++;
                loadMode = 2;
                initData();
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data, so the tapped order's id is passed to the
                // detail screen.
                OrderDto orderDto = (OrderDto) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", orderDto.getId());
                startActivity(b, OrderDetailsActivity.class);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // id is final because the delete dialog's ok callback captures it.
                OrderDto orderDto = (OrderDto) adapter.getItem(position);
                final String id = orderDto.getId();

                switch (view.getId()) {
                    case R.id.btn_contact_user://联系买家


                        // Opens chat with the buyer's IM id and nickname. FLAG_ACTIVITY_NEW_TASK
                        // is added before starting ChatActivity.
                        ChatInfo chatInfo2 = new ChatInfo();
                        chatInfo2.setId(orderDto.getIm());
                        chatInfo2.setChatName(orderDto.getNickName());
                        Intent intent2 = new Intent(context, ChatActivity.class);
                        intent2.putExtra("chatInfo", chatInfo2);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);

                        break;
                    case R.id.btn_delete_order://删除订单
                        //5 已评价  7已关闭
                        if (orderDto.getOrderStatus() == 5) {
                            Bundle b1 = new Bundle();
                            b1.putString("id", id);
                            b1.putString("type", "server");
                            // type "server" is passed along with the order id to
                            // QueryEvaliateActivity.
                            startActivity(b1, QueryEvaliateActivity.class);

                        } else if (orderDto.getOrderStatus() == 7) {
                            //如果是已关闭，则可以删除订单
                            closeOrderDialog = new CloseOrderDialog(context, "确认删除该订单?") {
                                @Override
                                public void cancel() {
                                    super.cancel();

                                }

                                @Override
                                public void ok() {
                                    deletedOrder(id);
                                }
                            };
                            closeOrderDialog.show();
                        }

                        break;
                    case R.id.btn_write_off://服务商核销
                        // Opens the write-off screen for this order. setItemText shows this button
                        // only for status 10.
                        Bundle f = new Bundle();
                        f.putString("id", id);
                        startActivity(f, CheckActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. It reloads the current tab from page 1
     * through the refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        smartRefreshLayout.autoRefresh();
    }


    /**
     * Tab rows map as ll_wait_serve to tab 0 and status 10, ll_wait_evaluate to 1 and 4,
     * ll_evaluate to 2 and 5, and ll_close to 3 and 7. Each one highlights the tab, stores the
     * status and reloads. ll_search opens SearchActivity with no extras.
     */
    @OnClick({R.id.ll_search, R.id.ll_wait_serve, R.id.ll_wait_evaluate, R.id.ll_evaluate, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(null, SearchActivity.class);
                break;
            case R.id.ll_wait_serve:
                checkMainTab(0);
                orderStatus = "10";
                reload();
                break;
            case R.id.ll_wait_evaluate:
                checkMainTab(1);
                orderStatus = "4";
                reload();
                break;
            case R.id.ll_evaluate:
                checkMainTab(2);
                orderStatus = "5";
                reload();
                break;
            case R.id.ll_close:
                checkMainTab(3);
                orderStatus = "7";
                reload();
                break;
        }
    }


    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 of the new tab is then
     * asked for at once, and requestSeq drops the older reply.
     */
    private void reload() {
        // For example, while page 3 of tab 0 is loading, a tap on tab 3 makes autoRefresh return
        // false. Page 1 with status 7 is then requested here at once.
        if (!smartRefreshLayout.autoRefresh()) {
            pageNumber = 1;
            loadMode = 1;
            initData();
        }
    }

    /**
     * seq captures this request's number; the page size is fixed at 15.
     */
    private void initData() {
        final int seq = ++requestSeq;
        Http.http.createApi(WaitSeverFragmentApi.class)
                .getData(orderStatus, pageNumber, 15)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<OrderDto>>() {
                    @Override
                    public void success(List<OrderDto> result) {
                        // Example: a tab switch issues seq 2 while seq 1 is still pending. The
                        // reply to seq 1 sees requestSeq 2 and is discarded, so it cannot
                        // overwrite the new tab's list.
                        if (seq != requestSeq) {
                            return;
                        }

                        // In replace mode the empty view follows this page alone, and in append
                        // mode it is left unchanged, so an empty extra page never shows it.
                        if (loadMode == 1) {
                            if (result.size() <= 0) {
                                item_empty_view.setVisibility(View.VISIBLE);
                            } else {
                                item_empty_view.setVisibility(View.GONE);

                            }
                            mAdapter.setNewData(result);
                        } else {
                            mAdapter.addData(result);
                        }

                        // A short page marks the end. For example, 7 rows disable load-more while
                        // 15 rows keep it open. resetNoMoreData lets a later full refresh
                        // re-enable load-more after an earlier end.
                        if (result.size() < 15) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.resetNoMoreData();
                        }

                        // Both spinners are stopped because either a refresh or a load-more may
                        // have started this request.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // On failure the list is left as it was, a failed load-more page is
                        // stepped back so it is requested again, and the spinners are stopped.
                        if (loadMode == 2 && pageNumber > 1) {
                            pageNumber--;
                        }
                        context.showMessage(msg);
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void deletedOrder(String id) {
        // The loading indicator covers the request, and both outcomes dismiss it. On failure the
        // confirmation dialog stays open and the list is left unchanged.
        context.showLoading();
        Http.http.createApi(OrderDetailApi.class).deltedorder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        context.dismissLoading();
                        closeOrderDialog.dismiss();
                        context.showMessage(s);

                        // Reloads the current tab from page 1 so the deleted order leaves the
                        // list.
                        smartRefreshLayout.autoRefresh();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        context.dismissLoading();
                        context.showMessage(msg);
                    }
                });

    }

    private void initCommodity(RecyclerView commodity, List<OrderDto.OrderGoodsListResultBean> resultList, final String id) {
        // The local mAdapter shadows the field; the order list's adapter is not touched here.
        BaseQuickAdapter<OrderDto.OrderGoodsListResultBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<OrderDto.OrderGoodsListResultBean, BaseViewHolder>(R.layout.item_commodity, resultList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDto.OrderGoodsListResultBean item) {
                // Glide loads the goods thumbnail into the row's image view, using the adapter's
                // own mContext.
                Glide.with(mContext)
                        .load(item.getThumbnailPic())
                        .into((ImageView) helper.getView(R.id.iv_commodity_img));
                helper.setText(R.id.tv_commodity_name, item.getGoodsName());
                helper.setText(R.id.guige, item.getSpecificationValue());
                helper.setText(R.id.tv_commodity_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
                helper.setText(R.id.tv_commodity_number, "x" + item.getGoodsNum());
            }
        };

        commodity.setLayoutManager(new LinearLayoutManager(context));
        commodity.setAdapter(mAdapter);
        // A tap on any goods row opens the details of the enclosing order, through the id captured
        // for this call.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("id", id);
                startActivity(b, OrderDetailsActivity.class);
            }
        });

    }

    /**
     * BaseViewHolder.setGone(id, true) shows the view and false hides it. For example, status 7
     * shows only the delete button with the delete label, and status 5 shows chat plus the same
     * button relabelled to view the review. The relabelling is needed because that one button
     * serves both cases.
     */
    private void setItemText(BaseViewHolder helper, int orderStatus) {
        /*
        待使用:10
        待评价:4
        已评价:5
        已关闭:7
        */
        switch (orderStatus) {
            case 10:
                helper.setText(R.id.tv_state, "待使用");
                helper.setGone(R.id.btn_contact_user, true);//联系买家
                helper.setGone(R.id.btn_delete_order, false);//删除订单
                helper.setGone(R.id.btn_write_off, true);//服务商核销
                break;
            case 7:
                helper.setText(R.id.tv_state, "已关闭");
                helper.setGone(R.id.btn_contact_user, false);//联系买家
                helper.setGone(R.id.btn_delete_order, true);//删除订单
                helper.setText(R.id.btn_delete_order, "删除订单");
                helper.setGone(R.id.btn_write_off, false);//服务商核销
                break;
            case 4:
                helper.setText(R.id.tv_state, "待评价");
                helper.setGone(R.id.btn_contact_user, true);//联系买家
                helper.setGone(R.id.btn_delete_order, false);//删除订单
                helper.setGone(R.id.btn_write_off, false);//服务商核销
                break;
            case 5:
                helper.setText(R.id.tv_state, "已评价");
                helper.setGone(R.id.btn_contact_user, true);//联系买家
                helper.setGone(R.id.btn_delete_order, true);//删除订单
                helper.setText(R.id.btn_delete_order, "查看评价");
                helper.setGone(R.id.btn_write_off, false);//服务商核销
                break;
        }
    }

    /**
     * Index 0 to 3 darkens one tab's label and shows its indicator, while the others get the
     * lighter colour. Hidden indicators use INVISIBLE, so they keep their space and the tab row
     * does not shift. Any other index changes nothing.
     */
    private void checkMainTab(int i) {

        switch (i) {
            case 0:
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_333333));
                waitServe.setVisibility(View.VISIBLE);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                waitEvaluate.setVisibility(View.INVISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                evaluate.setVisibility(View.INVISIBLE);
                tvClose.setTextColor(getResources().getColor(R.color.text_999999));
                close.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_999999));
                waitServe.setVisibility(View.INVISIBLE);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_333333));
                waitEvaluate.setVisibility(View.VISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                evaluate.setVisibility(View.INVISIBLE);
                tvClose.setTextColor(getResources().getColor(R.color.text_999999));
                close.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_999999));
                waitServe.setVisibility(View.INVISIBLE);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                waitEvaluate.setVisibility(View.INVISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_333333));
                evaluate.setVisibility(View.VISIBLE);
                tvClose.setTextColor(getResources().getColor(R.color.text_999999));
                close.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvWaitServe.setTextColor(getResources().getColor(R.color.text_999999));
                waitServe.setVisibility(View.INVISIBLE);
                tvWaitEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                waitEvaluate.setVisibility(View.INVISIBLE);
                tvEvaluate.setTextColor(getResources().getColor(R.color.text_999999));
                evaluate.setVisibility(View.INVISIBLE);
                tvClose.setTextColor(getResources().getColor(R.color.text_333333));
                close.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and unregistering stops HomeEvents, so onHomeEvent no
        // longer reaches views that are gone. A later onCreateView registers again.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
