/*
 * Shows one order's details and lets the user act on it. init reads the order id from the
 * launching intent and requests the order through OrderDetailApi; the success callback fills the
 * text views and the item list and adjusts which buttons and labels show, by order status. A
 * button tap goes through onViewClicked to bootomButton, which picks the action from the button's
 * current label: confirm and delete the order, open a chat with the customer, open the review
 * screen, or open CheckActivity. The activity is registered with EventBus from onCreate to
 * onDestroy; it receives AllBean events and posts HomeEvent after a delete.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.OrderServerAdapter;
import com.torledor.OnTheWayShop.api.OrderDetailApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.OrderDetailsDto;
import com.torledor.OnTheWayShop.event.HomeEvent;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.ui.category.QueryEvaliateActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Codes stored in orderStatus by initData: server status 4 maps to WAIT_COMMEN and status 10
     * maps to WAIT_SERVER.
     */
    private static final int WAIT_SERVER = 1;
    private static final int WAIT_COMMEN = 2;
    private static final int COMMEN = 3;
    private static final int FINISH_ORDER = 4;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.mCommodityView)
    RecyclerView mCommodityView;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_invoice)
    TextView tvInvoice;
    @Bind(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @Bind(R.id.tv_preferential)
    TextView tvPreferential;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_remarks)
    TextView tvRemarks;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @Bind(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @Bind(R.id.tv_order_source)
    TextView tvOrderSource;
    @Bind(R.id.btn_contact_user)
    Button btnContactUser;
    @Bind(R.id.btn_query_evaluate)
    Button btnQueryEvaluate;
    @Bind(R.id.btn_reply)
    Button btnReply;
    @Bind(R.id.tv_activity)
    TextView tvActivity;


    /**
     * Passed to the adapter at construction; it starts empty, so the item list shows nothing until
     * the order loads.
     */
    private List<OrderDetailsDto.OrderGoodsBean> mList = new ArrayList<>();
    private OrderServerAdapter orderServerAdapter;
    /**
     * Set from the intent extra in init and from the bundle in onGetBundle. It is the key for the
     * detail request and the delete call, and the id passed to the review and check screens.
     */
    private String orderId;
    private int orderStatus;
    private CloseOrderDialog closeOrderDialog;
    /**
     * im and nickName are copied from the response and stay null until the detail request
     * succeeds, so contacting the customer before then builds the chat info from null values.
     */
    private String im = null;
    private String nickName = null;
    private String orederSn;

    @Override
    protected void init(Bundle savedInstanceState) {
        // If the extra is absent, no request is made and the screen keeps its layout defaults; the
        // adapter is still attached below.
        orderId = getIntent().getStringExtra("id");
        if (orderId != null) {
            initData(orderId);
        }
        // success calls addAll on this adapter, so it must be assigned before any response is
        // delivered.
        orderServerAdapter = new OrderServerAdapter(this, R.layout.item_commodity, mList);
        mCommodityView.setAdapter(orderServerAdapter);
        mCommodityView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initData(String orderId) {
        Http.http.createApi(OrderDetailApi.class).getData(orderId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<OrderDetailsDto>() {
                    @Override
                    public void success(OrderDetailsDto response) {
                        // Only statuses 4, 5, 7 and 10 change the layout; any other value keeps
                        // the default visibility and labels. Example: status 7 shows the title
                        // block with the cancel reason and relabels the contact button to the
                        // delete label, which bootomButton then routes to deltedOrder.
                        switch (response.getOrderStatus()) {
                            case 4:
                                llTitle.setVisibility(View.GONE);
                                btnQueryEvaluate.setVisibility(View.GONE);
                                btnReply.setVisibility(View.GONE);
                                orderStatus = WAIT_COMMEN;
                                break;
                            case 5:
                                btnQueryEvaluate.setVisibility(View.VISIBLE);
                                break;
                            case 7:
                                llTitle.setVisibility(View.VISIBLE);
                                tvContent.setText("原因：" + response.getCancelReason());
                                btnContactUser.setText("删除订单");
                                break;
                            // Status 10 relabels btnReply to the write-off label and shows it, so
                            // a tap opens CheckActivity rather than the review screen.
                            case 10:
                                llTitle.setVisibility(View.GONE);
                                btnReply.setText("核销");
                                btnReply.setVisibility(View.VISIBLE);
                                orderStatus = WAIT_SERVER;
                                break;
                        }

                        // Kept for bootomButton, where im and nickName become the chat target.
                        im = response.getIm();
                        nickName = response.getNickName();
                        orederSn = response.getOrderSn();
                        orderServerAdapter.addAll(response.getOrderGoods());
                        // Amounts go through ToolUtils.formatDecimal and the sign is part of the
                        // literal, so coupon, member and activity discounts show as negative while
                        // the subtotal and total show as positive.
                        tvCoupon.setText("-￥" + ToolUtils.formatDecimal(response.getCouponDiscount()));
                        // billType 1 to 3 each pick an invoice text; any other value leaves
                        // tvInvoice as it was.
                        if (response.getBillType() == 1) {
                            tvInvoice.setText("本次不开具发票");
                        }
                        if (response.getBillType() == 2) {
                            tvInvoice.setText("电子发票");
                        }
                        if (response.getBillType() == 3) {
                            tvInvoice.setText("纸质发票");
                        }
                        tvDiscountPrice.setText("-¥" + ToolUtils.formatDecimal(response.getMemberDiscount()));
                        tvPreferential.setText("¥" + ToolUtils.formatDecimal(response.getDiscountAmount()));
                        tvActivity.setText("-¥" + ToolUtils.formatDecimal(response.getActivityDiscount()));
                        tvTotalPrice.setText("¥" + ToolUtils.formatDecimal(response.getActualAmount()));
                        tvRemarks.setText(response.getBuyerNote());
                        tvCount.setText("共" + response.getGoodsNum() + "件");
                        tvOrderNumber.setText("订单编号：" + response.getOrderSn());
                        tvCreateTime.setText("创建时间：" + response.getCreateTime());
                        tvPaymentTime.setText("支付时间：" + response.getPayTime());
                        // payType 1 to 4 pick WeChat, Alipay, bank card or balance; any other
                        // value leaves the payment method text unchanged.
                        if (response.getPayType() == 1) {
                            tvPaymentMethod.setText("支付方式:  微信支付");
                        }
                        if (response.getPayType() == 2) {
                            tvPaymentMethod.setText("支付方式:  支付宝支付");
                        }
                        if (response.getPayType() == 3) {
                            tvPaymentMethod.setText("支付方式:  银行卡");
                        }
                        if (response.getPayType() == 4) {
                            tvPaymentMethod.setText("支付方式:  余额支付");
                        }
                        // Source 1 or 2 selects mini program or App; any other value leaves the
                        // source text unchanged.
                        if (response.getSource() == 1) {
                            tvOrderSource.setText("订单来源：小程序");
                        }
                        if (response.getSource() == 2) {
                            tvOrderSource.setText("订单来源：App");
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        // A failed load shows the server message and closes the screen, since
                        // there is no order to show.
                        showMessage(msg);
                        finish();
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to an empty string when the key is missing, unlike init, where a missing
        // extra gives null and skips the request.
        orderId = bundle.getString("id", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers after super.onCreate; those fields stay
        // null until this call.
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy; otherwise EventBus keeps a reference
        // to the finished activity and keeps delivering AllBean events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_details;
    }

    @OnClick({R.id.btn_contact_user, R.id.btn_query_evaluate, R.id.btn_reply})
    public void onViewClicked(View view) {
        // All three buttons share this handler; the view id only selects which Button is passed
        // on, and that button's label decides the action.
        switch (view.getId()) {
            case R.id.btn_contact_user:
                bootomButton(btnContactUser);
                break;
            case R.id.btn_query_evaluate:
                bootomButton(btnQueryEvaluate);
                break;
            case R.id.btn_reply:
                bootomButton(btnReply);
                break;
        }
    }

    /**
     * The action depends on the button's current text, not its id, so labels set in initData or
     * the layout must match these case strings exactly; a label matching no case does nothing.
     * Example: after status 7 the contact button carries the delete label, so it opens the delete
     * confirmation instead of a chat.
     */
    public void bootomButton(Button view) {
        String text = view.getText().toString();
        switch (text) {
            case "关闭订单":
                // Closing and deleting both call deltedOrder from ok; only the prompt text
                // differs, and cancel just dismisses through the superclass.
                closeOrderDialog = new CloseOrderDialog(this, "确认关闭该订单?") {
                    @Override
                    public void cancel() {
                        super.cancel();
                    }

                    @Override
                    public void ok() {
                        deltedOrder(orderId);
                    }
                };
                closeOrderDialog.show();
                break;
            case "联系客户":
                ChatInfo info = new ChatInfo();
                info.setId(im);
                info.setChatName(nickName);
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case "删除订单":
                closeOrderDialog = new CloseOrderDialog(this, "确认删除该订单?") {
                    @Override
                    public void cancel() {
                        super.cancel();
                    }

                    @Override
                    public void ok() {

                        deltedOrder(orderId);
                    }
                };
                closeOrderDialog.show();
                break;
            // Reply and view-review share one path: both open QueryEvaliateActivity with the order
            // id and type "server".
            case "回复":
            case "查看评价":
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                bundle.putString("type", "server");
                startActivity(bundle, QueryEvaliateActivity.class);
                break;
            // The write-off label, set for status 10, opens CheckActivity with the order id.
            case "核销":
                Bundle b=new  Bundle();
                b.putString("id", orderId);
                startActivity(b, CheckActivity.class);

                break;
        }
    }

    /**
     * Called from both confirmation dialogs. On success it posts HomeEvent for other subscribers
     * and closes this screen; on failure it only shows the message and keeps the screen open, so
     * the user can try again.
     */
    private void deltedOrder(String orderId) {
        Http.http.createApi(OrderDetailApi.class).deltedorder(orderId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        showMessage("删除成功");
                        EventBus.getDefault().post(new HomeEvent());
                        finish();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showMessage(msg);

                    }
                });
    }

    /**
     * Delivered on the main thread because it starts an activity. Any AllBean posted while this
     * screen is registered opens CheckActivity for the current orderId, the same as tapping the
     * write-off button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AllBean messageEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        startActivity(bundle, CheckActivity.class);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, which ends event delivery to this instance.
        EventBus.getDefault().unregister(this);
    }
}
