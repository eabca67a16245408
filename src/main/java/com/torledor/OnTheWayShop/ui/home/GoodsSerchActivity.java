/*
 * Searches the shop's goods orders by keyword and lists them 20 per page in a pull-to-refresh
 * list, each order with its goods in a nested list. Refresh, load-more, the keyboard search key
 * and order events all end in initData. initData shares pageNUmber, loadMode, keyword and
 * requestSeq with those listeners, so only the latest reply is applied, either replacing the rows
 * or appending to them. Each row's three buttons are labelled from the order type (1 normal,
 * otherwise after-sale) and its status. The click handlers read the same type and status to open
 * chat, another screen, or a confirm dialog that calls an order API and refreshes on success.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.torledor.OnTheWayShop.api.GoodsOrderApi;
import com.torledor.OnTheWayShop.api.ReturnGoodsApi;
import com.torledor.OnTheWayShop.api.WaitSeverFragmentApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.GoodsOrderDto;
import com.torledor.OnTheWayShop.event.GoodsOrderEvent;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.ui.category.AfterSaleActivity;
import com.torledor.OnTheWayShop.ui.category.QueryEvaliateActivity;
import com.torledor.OnTheWayShop.ui.category.QueryLogisticsActivity;
import com.torledor.OnTheWayShop.ui.category.SendActivity;
import com.torledor.OnTheWayShop.ui.category.ShopOrderActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索订单
 *
 */
public class GoodsSerchActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.mOrderView)
    RecyclerView mOrderView;
    @Bind(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.item_empty_view)
    View item_empty_view;

    /**
     * Holds the confirm dialog shown last; the ok handlers and the delete success handler dismiss
     * it through this field.
     */
    private CloseOrderDialog closeOrderDialog;

    private List<GoodsOrderDto> mList = new ArrayList<>();
    private BaseQuickAdapter goodsAdapter;

    /**
     * Page last requested, starting at 1. Load-more raises it before asking and a failed load-more
     * lowers it again, so the next attempt asks for the same page.
     */
    private int pageNUmber = 1;
    /**
     * 1 means the reply replaces the rows (refresh or new search), and 2 means it is appended
     * (load-more). success and fail read it when the reply arrives.
     */
    private int loadMode = 1;
    // Incremented for every request; only the response to the latest one is applied.
    private int requestSeq = 0;
    /**
     * Text sent with every page request. It changes only when the keyboard search action fires, so
     * paging and refreshes keep the last submitted text.
     */
    private String keyword = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);

        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Asks the layout to start a refresh, whose listener requests page 1 in replace mode.
        smartRefreshLayout.autoRefresh();

        // Row adapter: each row shows the order number, goods count and amount, then fills its own
        // goods list. It then sets the state text and buttons from the order type and status.
        goodsAdapter = new BaseQuickAdapter<GoodsOrderDto, BaseViewHolder>(R.layout.item_search_goods, mList) {

            @Override
            protected void convert(BaseViewHolder helper, GoodsOrderDto item) {
                helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrderSn());
                // The count is the number of goods entries, not the sum of their quantities; one
                // entry with goodsNum 3 shows 共1件.
                helper.setText(R.id.tv_count, "共" + item.getGoods().size() + "件");
                helper.setText(R.id.tv_price, "小计：¥" + ToolUtils.formatDecimal(item.getActualAmount()));
                RecyclerView mCommodityView = helper.getView(R.id.mCommodityView);
                // A new nested adapter is built each time a row is bound, because a recycled row
                // may now show a different order.
                initCommodity(mCommodityView, item.getGoods(), item.getOrderType(), item.getId());

                //正常订单状态: 1.待付款 2.待发货 3.待确认 4.未评价 5.已评价 7.已关闭
                //售后订单状态: 1.待审核 2.待客户发回商品 3.售后成功 4.售后失败 5.待商家收货 6.待商家退款
                if (item.getOrderType() == 1) {
                    setNormalOrderText(helper, item.getOrderStatus());
                } else {
                    setAfterSaleOrderText(helper, item.getStatus());
                }
                // Taps on these three buttons reach the OnItemChildClickListener set in
                // initListener rather than the row click.
                helper.addOnClickListener(R.id.btn_contact_user);
                helper.addOnClickListener(R.id.btn_query_evaluate);
                helper.addOnClickListener(R.id.btn_query_logistics);
            }
        };

        mOrderView.setLayoutManager(new LinearLayoutManager(this));
        mOrderView.setAdapter(goodsAdapter);
    }

    @Override
    protected void initListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. The trimmed text becomes the keyword,
                // and reload requests page 1 for it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etSearch.getText().toString().trim();
                    reload();
                    // 隐藏软键盘
                    InputMethodManager imm = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                    }
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1 in replace mode.
                pageNUmber = 1;
                loadMode = 1;
                initData(pageNUmber);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; fail lowers it again if this page cannot
                // be loaded.
                pageNUmber++;
                loadMode = 2;
                initData(pageNUmber);
            }
        });


        //点击卡片详情
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap elsewhere on the row opens the details screen chosen by order type.
                GoodsOrderDto goodsOrderDto = (GoodsOrderDto) adapter.getItem(position);
                startOrderDetails(goodsOrderDto.getOrderType(), goodsOrderDto.getId());
            }
        });

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsOrderDto goodsOrderDto = (GoodsOrderDto) adapter.getItem(position);
                // Each button's action depends on the order's type and status, matching the labels
                // set by setNormalOrderText and setAfterSaleOrderText.
                switch (view.getId()) {
                    case R.id.btn_contact_user:     //联系客户、删除订单、拒绝或确认收货
                        setContactUserOnClick(goodsOrderDto);
                        break;
                    case R.id.btn_query_evaluate:
                        setQueryEvaluate(goodsOrderDto);
                        break;
                    case R.id.btn_query_logistics:
                        setQueryLogistics(goodsOrderDto);
                        break;
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    /**
     * Runs on the main thread for every posted GoodsOrderEvent and reloads page 1 with the current
     * keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsOrderEvent(GoodsOrderEvent orderEvent) {
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Handles btn_contact_user. For a normal order it opens chat, unless the order is closed (7),
     * where it asks before deleting. For an after-sale order, status 5 asks before confirming
     * receipt, 1 or 6 opens RefuseActivity with the id and status, and any other status opens
     * chat.
     */
    private void setContactUserOnClick(GoodsOrderDto goodsOrder) {
        String id = goodsOrder.getId();
        String chatId = goodsOrder.getIm();
        String chatName = goodsOrder.getNickName();

        if (goodsOrder.getOrderType() == 1) {
            //正常订单状态: 1.待付款 2.待发货 3.待确认 4.未评价 5.已评价 7.已关闭
            if (goodsOrder.getOrderStatus() != 7) {
                startChatActivity(chatId, chatName);
            } else {    //删除订单
                closeOrderDialog = new CloseOrderDialog(context, "确认删除订单") {
                    @Override
                    public void ok() {
                        super.ok();
                        // The dialog stays open while the delete runs; deletedOrder's success
                        // handler dismisses it.
                        deletedOrder(id);
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        dismiss();
                    }
                };
                closeOrderDialog.show();
            }
        } else {
            //售后订单状态: 1.待审核 2.待客户发回商品 3.售后成功 4.售后失败 5.待商家收货 6.待商家退款
            int status = goodsOrder.getStatus();
            if (status == 5) {      //点击 确认收货
                closeOrderDialog = new CloseOrderDialog(context, "确认是否收货？") {
                    @Override
                    public void ok() {
                        super.ok();
                        // The dialog is closed before the request starts, unlike the delete path.
                        closeOrderDialog.dismiss();
                        // 这里是确认收货的逻辑
                        afterConfirmHarvest(id);
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        dismiss();
                    }
                };
                closeOrderDialog.show();
            } else if (status == 1 || status == 6) {    // 点击 拒绝
                // The status goes along because both 1 and 6 lead to this screen.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putInt("status", goodsOrder.getStatus());
                startActivity(bundle, RefuseActivity.class);
            } else {                            //点击联系客户
                startChatActivity(chatId, chatName);
            }
        }
    }

    /**
     * Handles btn_query_evaluate, which is labelled 查看物流 for normal status 5 and 同意退款 for
     * after-sale status 6. A normal order opens logistics with type 1; any other type asks before
     * agreeing to the refund.
     */
    private void setQueryEvaluate(GoodsOrderDto goodsOrder) {
        String id = goodsOrder.getId();

        if (goodsOrder.getOrderType() == 1) {   //查询物流
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putInt("type", 1);
            startActivity(bundle, QueryLogisticsActivity.class);
        } else {                    //点击  同意退款
            closeOrderDialog = new CloseOrderDialog(context, "确认同意退款？") {
                @Override
                public void ok() {
                    super.ok();
                    closeOrderDialog.dismiss();
                    agreeAfterOrder(id);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    dismiss();
                }
            };
            closeOrderDialog.show();
        }
    }

    /**
     * Handles btn_query_logistics. For a normal order, status 2 opens shipping, 5 opens the
     * evaluation with type "goods", and any other status opens logistics. For an after-sale order,
     * status 1 asks before agreeing to the application and any other status opens the after-sale
     * details.
     */
    private void setQueryLogistics(GoodsOrderDto goodsOrder) {
        String id = goodsOrder.getId();

        if (goodsOrder.getOrderType() == 1) {   //正常订单不同状态 点击事件不等。
            switch (goodsOrder.getOrderStatus()) {
                case 2:         //发货
                    Bundle sendBundle = new Bundle();
                    sendBundle.putString("id", id);
                    startActivity(sendBundle, SendActivity.class);
                    break;
                case 5:         //查看评价
                    Bundle pjBundle = new Bundle();
                    pjBundle.putString("id", id);
                    pjBundle.putString("type", "goods");
                    startActivity(pjBundle, QueryEvaliateActivity.class);
                    break;
                default:        //查看物流
                    Bundle wlBundle = new Bundle();
                    wlBundle.putString("id", id);
                    wlBundle.putInt("type", 1);
                    startActivity(wlBundle, QueryLogisticsActivity.class);
                    break;
            }
        } else {   //售后订单不同状态 点击事件不等。

            if (goodsOrder.getStatus() == 1) {  //同意申请
                closeOrderDialog = new CloseOrderDialog(context, "确认同意售后申请？") {
                    @Override
                    public void ok() {
                        super.ok();
                        closeOrderDialog.dismiss();
                        agreeAfterApply(id);
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        dismiss();
                    }
                };
                closeOrderDialog.show();
            } else {   //查看详情
                startOrderDetails(goodsOrder.getOrderType(), goodsOrder.getId());
            }
        }
    }

    /**
     * autoRefresh is refused while a refresh or load-more runs; page 1 for the new keyword is then
     * asked for at once, and requestSeq drops the older reply.
     */
    private void reload() {
        // When autoRefresh starts, its refresh listener resets the page and requests it, so the
        // direct call here runs only in the refused case.
        if (!smartRefreshLayout.autoRefresh()) {
            pageNUmber = 1;
            loadMode = 1;
            initData(pageNUmber);
        }
    }

    private void initData(int page) {
        // Each call takes the next number, and the callbacks drop a reply if another request
        // followed it. For example, if page 3 is requested as seq 4 and a search then sends seq 5,
        // the page-3 reply is ignored.
        final int seq = ++requestSeq;
        // The page size of 20 here must match the short-page check in success that detects the
        // last page.
        Http.http.createApi(WaitSeverFragmentApi.class)
                .serchGoods(keyword, page, 20)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsOrderDto>>() {
                    @Override
                    public void success(List<GoodsOrderDto> list) throws IOException {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only a replace-mode reply updates the empty view, so an empty load-more
                        // page leaves the shown rows and hidden empty view as they are.
                        if (loadMode == 1) {

                            if (list.size() > 0) {
                                item_empty_view.setVisibility(View.GONE);
                            } else {
                                item_empty_view.setVisibility(View.VISIBLE);
                            }

                            goodsAdapter.setNewData(list);
                        } else {
                            goodsAdapter.addData(list);
                        }

                        // A short page marks the end. With 45 results, pages 1 and 2 return 20
                        // each and page 3 returns 5, so load-more stops; a later full page turns
                        // it back on.
                        if (list.size() < 20) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();//全部加载完毕
                        } else {
                            smartRefreshLayout.resetNoMoreData();//恢复上拉状态
                        }
                        // Both finishers are called, so whichever indicator started this request
                        // is stopped.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only a failed load-more rolls the page back. A failed page 3 leaves
                        // pageNUmber at 2, so the next pull asks for 3 again; a failed refresh
                        // stays at 1.
                        if (loadMode == 2 && pageNUmber > 1) {
                            pageNUmber--;
                        }
                        showMessage(msg);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 同意申请
     */
    private void agreeAfterApply(String id) {
        // Shows a loading indicator until the reply arrives. Success shows the server's text and
        // reloads page 1; failure shows the error text.
        showLoading();
        Http.http.createApi(ReturnGoodsApi.class)
                .agreeAfterApply(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) throws IOException {
                        dismissLoading();
                        showMessage(data);
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });

    }

    /**
     * 同意订单退款接口
     */
    private void agreeAfterOrder(String id) {
        showLoading();
        // Unlike the other order calls, both outcomes here show fixed texts instead of the
        // server's message.
        Http.http.createApi(ReturnGoodsApi.class)
                .agreeAfterOrder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) throws IOException {
                        dismissLoading();
                        showMessage("同意退款成功");
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage("同意退款失败");
                    }
                });

    }


    /**
     * 确认收货接口
     */
    private void afterConfirmHarvest(String id) {
        // Same pattern as agreeAfterApply: loading, then the server's text, then a reload on
        // success.
        showLoading();
        Http.http.createApi(ReturnGoodsApi.class)
                .afterConfirmHarvest(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) throws IOException {
                        dismissLoading();
                        showMessage(data);
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });

    }

    /**
     * 删除订单接口
     */
    public void deletedOrder(String id) {
        // On success this also closes the confirm dialog that its ok handler left open, then
        // reloads page 1.
        showLoading();
        Http.http.createApi(GoodsOrderApi.class)
                .deltedOrder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        showMessage(data);
                        closeOrderDialog.dismiss();
                        smartRefreshLayout.autoRefresh();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    //创建商品recyclerView
    private void initCommodity(RecyclerView mCommodityView, List<GoodsOrderDto.GoodsBean> commodityList, int type, String id) {
        // Nested list for one order's goods. Each row shows image, name, specification, unit price
        // and quantity.
        BaseQuickAdapter<GoodsOrderDto.GoodsBean, BaseViewHolder> commodityAdapter =
                new BaseQuickAdapter<GoodsOrderDto.GoodsBean, BaseViewHolder>(R.layout.item_commodity, commodityList) {

                    @Override
                    protected void convert(BaseViewHolder helper, GoodsOrderDto.GoodsBean item) {
                        Glide.with(mContext).load(item.getThumbnailPic()).into((ImageView) helper.getView(R.id.iv_commodity_img));
                        helper.setText(R.id.tv_commodity_name, item.getGoodsName());
                        helper.setText(R.id.guige, item.getSpecificationValue());
                        helper.setText(R.id.tv_commodity_price, "￥" + ToolUtils.formatDecimal(item.getPrice()));
                        helper.setText(R.id.tv_commodity_number, "x" + item.getGoodsNum());
                    }
                };

        mCommodityView.setLayoutManager(new LinearLayoutManager(this));
        mCommodityView.setAdapter(commodityAdapter);

        // Tapping a goods row opens the same details screen as its order, since type and id are
        // captured from that order.
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startOrderDetails(type, id);
            }
        });
    }

    /**
     * 跳转订单详情
     *
     * @param type 1 正常订单，其他为售后订单
     * @param id   订单id
     */
    private void startOrderDetails(int type, String id) {
        // Type 1 opens the shop order screen and every other type opens the after-sale screen;
        // both receive only the id.
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            startActivity(bundle, ShopOrderActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            startActivity(bundle, AfterSaleActivity.class);
        }
    }

    /**
     * 跳转聊天页面
     */
    private void startChatActivity(String chatId, String chatName) {
        // The order's im value becomes the chat id and its nickName the chat title.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(chatId);
        chatInfo.setChatName(chatName);

        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sets state text, button labels and visibility for a normal order. In setGone, true shows the
     * view and false hides it.
     */
    private void setNormalOrderText(BaseViewHolder helper, int status) {
        //订单状态: 1.待付款 2.待发货 3.待确认 4.未评价 5.已评价 7.已关闭
        switch (status) {
            case 1:
                helper.setText(R.id.tv_state, "待付款");
                helper.setText(R.id.btn_contact_user, "联系客户");
                // Status 1 shows only 联系客户; the two other buttons are hidden.
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, false);
                break;
            case 2:
                helper.setText(R.id.tv_state, "待发货");
                helper.setText(R.id.btn_contact_user, "联系客户");
                helper.setText(R.id.btn_query_logistics, "发货");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 3:
                helper.setText(R.id.tv_state, "待确认");
                helper.setText(R.id.btn_contact_user, "联系客户");
                helper.setText(R.id.btn_query_logistics, "查看物流");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 4:
                helper.setText(R.id.tv_state, "未评价");
                helper.setText(R.id.btn_contact_user, "联系客户");
                helper.setText(R.id.btn_query_logistics, "查看物流");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 5:
                helper.setText(R.id.tv_state, "已评价");
                helper.setText(R.id.btn_contact_user, "联系客户");
                // For status 5, btn_query_evaluate reads 查看物流 and btn_query_logistics reads 查看评价,
                // matching what setQueryEvaluate and setQueryLogistics open for that status.
                helper.setText(R.id.btn_query_evaluate, "查看物流");
                helper.setText(R.id.btn_query_logistics, "查看评价");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, true);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 6:
                break;
            case 7:
                helper.setText(R.id.tv_state, "已关闭");
                helper.setText(R.id.btn_contact_user, "删除订单");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, false);
                break;
        }
    }

    /**
     * After-sale counterpart. Status 1 offers 拒绝 and 同意, 2 to 4 offer chat and 查看详情, 5 offers only
     * 确认收货, and 6 offers 拒绝退款 and 同意退款. The click handlers above must agree with these labels.
     */
    private void setAfterSaleOrderText(BaseViewHolder helper, int status) {
        //售后订单状态: 1.待审核 2.待客户发回商品 3.售后成功 4.售后失败 5.待商家收货 6.待商家退款
        switch (status) {
            case 1:
                helper.setText(R.id.tv_state, "待审核");
                helper.setText(R.id.btn_contact_user, "拒绝");
                helper.setText(R.id.btn_query_logistics, "同意");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 2:
                helper.setText(R.id.tv_state, "待客户发回商品");
                helper.setText(R.id.btn_contact_user, "联系客户");
                helper.setText(R.id.btn_query_logistics, "查看详情");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 3:
                helper.setText(R.id.tv_state, "售后成功");
                helper.setText(R.id.btn_contact_user, "联系客户");
                helper.setText(R.id.btn_query_logistics, "查看详情");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 4:
                helper.setText(R.id.tv_state, "售后失败");
                helper.setText(R.id.btn_contact_user, "联系客户");
                helper.setText(R.id.btn_query_logistics, "查看详情");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, true);
                break;
            case 5:
                helper.setText(R.id.tv_state, "待商家收货");
                helper.setText(R.id.btn_contact_user, "确认收货");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, false);
                helper.setGone(R.id.btn_query_logistics, false);
                break;
            case 6:
                helper.setText(R.id.tv_state, "待商家退款");
                helper.setText(R.id.btn_contact_user, "拒绝退款");
                helper.setText(R.id.btn_query_evaluate, "同意退款");
                helper.setGone(R.id.btn_contact_user, true);
                helper.setGone(R.id.btn_query_evaluate, true);
                helper.setGone(R.id.btn_query_logistics, false);
                break;
        }
    }

    /**
     * The back arrow closes this screen; the binder routes its clicks here through the debouncing
     * listener.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
