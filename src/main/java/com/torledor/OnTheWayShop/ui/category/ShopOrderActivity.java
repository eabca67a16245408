/*
 * Shows one shop order's details, fetched by an id from the launch bundle, and offers actions that
 * depend on the order's state. onResume requests the detail each time the screen returns to the
 * foreground. On success it fills the bound views, keeps the buyer's chat id and nickname, and
 * relabels or shows buttons according to orderStatus. The bottom buttons share onViewClicked,
 * which passes them to bootomBtn. bootomBtn chooses its action from the button's current label, so
 * the labels written by getDat decide what a tap does. Deleting goes through a confirm dialog to
 * deleteOrder, which on success posts a GoodsOrderEvent.
 */
package com.torledor.OnTheWayShop.ui.category;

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
import com.torledor.OnTheWayShop.adapter.GoodsOrderAdapter;
import com.torledor.OnTheWayShop.api.GoodsOrderApi;
import com.torledor.OnTheWayShop.api.GoodsOrderDeatilApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.GoodsOrderdeatisDto;
import com.torledor.OnTheWayShop.event.GoodsOrderEvent;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城订单详情
 */
public class ShopOrderActivity extends BaseActivity {


    /**
     * These fields are package-private rather than private, so the generated
     * ShopOrderActivity$$ViewBinder in this package can assign them directly.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.btn_update)
    Button btnUpdate;
    @Bind(R.id.btn_copy)
    Button btnCopy;
    @Bind(R.id.ll_button)
    LinearLayout llButton;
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
    @Bind(R.id.tv_freight)
    TextView tvFreight;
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
    @Bind(R.id.btn_query_logistics)
    Button btnQueryLogistics;

    @Bind(R.id.tv_activity)
    TextView tvActivity;

    /**
     * The order id from the bundle. It is sent with the detail and delete requests and passed on
     * as "id" to every screen started from here.
     */
    private String id;
    /**
     * 关闭
     */
    private CloseOrderDialog closeOrderDialog;
    /**
     * im and nickName start empty and are replaced by each successful load. Before then, "联系客户"
     * would open a chat with an empty id and name.
     */
    private String im = "";
    private String nickName = "";
    /** Set by the first successful load; until then the screen shows only layout defaults. */
    private boolean loaded;

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getString returns null when the "id" key is missing, and that null is then used
        // for every request made here.
        id = bundle.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredView fails for any id missing from the window, so binding must come after
        // the content view exists and before onResume starts using the fields.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume. Returning from the update, shipping or
        // other screens started here therefore shows the order's current state.
        getDat(id);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_update, R.id.btn_copy, R.id.btn_contact_user, R.id.btn_query_evaluate, R.id.btn_query_logistics})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Only btn_update is handled directly. The three state-dependent buttons go through
        // bootomBtn, which reads their labels.
        switch (view.getId()) {
            case R.id.btn_update:
                bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(bundle, UpdateInfoActivity.class);
                break;
            case R.id.btn_copy:
                break;
            case R.id.btn_contact_user:
                // The button itself is passed, not its id, because what it does depends on the
                // label getDat last gave it.
                bootomBtn(btnContactUser);
                break;

            case R.id.btn_query_evaluate:
                bootomBtn(btnQueryEvaluate);
                break;
            case R.id.btn_query_logistics:
                bootomBtn(btnQueryLogistics);

                break;
        }
    }

    /**
     * Fills the screen from the order detail. On failure the screen keeps the previous load, or
     * closes when nothing has loaded yet.
     */
    public void getDat(String id) {

        Http.http.createApi(GoodsOrderDeatilApi.class)
                .deltedorder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<GoodsOrderdeatisDto>() {
                    @Override
                    public void success(GoodsOrderdeatisDto deatisDto) {
                        // loaded is set before any view is touched, so even a partly applied
                        // response stops a later failure from closing the screen.
                        loaded = true;
                        im = deatisDto.getIm();
                        nickName = deatisDto.getNickName();
                        tvTitle.setText("收货人： " + deatisDto.getReceiverName() + "     " + deatisDto.getReceiverPhone());
                        tvDate.setText("收货地址：  " + deatisDto.getReceiverDetailAddress());
                        tvCoupon.setText("-￥" + ToolUtils.formatDecimal(deatisDto.getCouponDiscount()));
                        //1 不开发票 2电子发票 3纸质发票
                        if (deatisDto.getBillType() == 1) {
                            tvInvoice.setText("本次不开具发票");

                        }
                        if (deatisDto.getBillType() == 2) {
                            tvInvoice.setText("电子发票");

                        }
                        if (deatisDto.getBillType() == 3) {
                            tvInvoice.setText("纸质发票");

                        }
                        // Each load builds a new layout manager and adapter from
                        // deatisDto.getGoods(), so the goods list is fully replaced rather than
                        // updated.
                        mCommodityView.setLayoutManager(new LinearLayoutManager(ShopOrderActivity.this));
                        mCommodityView.setAdapter(new GoodsOrderAdapter(ShopOrderActivity.this, R.layout.item_store_commodity, deatisDto.getGoods()));
                        tvDiscountPrice.setText("-¥" + ToolUtils.formatDecimal(deatisDto.getMemberDiscount()));
                        tvFreight.setText("¥" + ToolUtils.formatDecimal(deatisDto.getFreightAmount()));
                        tvPreferential.setText("¥" + ToolUtils.formatDecimal(deatisDto.getDiscountAmount()));
                        tvActivity.setText("-¥" + ToolUtils.formatDecimal(deatisDto.getActivityDiscount()));
                        tvCount.setText("共" + deatisDto.getGoodsNum() + "件");
                        tvTotalPrice.setText("￥" + ToolUtils.formatDecimal(deatisDto.getActualAmount()));
                        tvRemarks.setText(deatisDto.getBuyerNote());
                        tvOrderNumber.setText("订单编号：" + deatisDto.getOrderSn());
                        tvCreateTime.setText("创建时间：" + deatisDto.getCreateTime());
                        tvPaymentTime.setText("支付时间：" + deatisDto.getPayTime());
                        // payType 1 to 4 each map to one label, and any other value leaves
                        // tvPaymentMethod unchanged from the previous load.
                        if (deatisDto.getPayType() == 1) {
                            tvPaymentMethod.setText("支付方式：微信支付");

                        }
                        if (deatisDto.getPayType() == 2) {
                            tvPaymentMethod.setText("支付方式：支付宝支付");

                        }
                        if (deatisDto.getPayType() == 3) {
                            tvPaymentMethod.setText("支付方式：银行卡");

                        }
                        if (deatisDto.getPayType() == 4) {
                            tvPaymentMethod.setText("支付方式：余额支付");

                        }
                        //1小程序 2app
                        if (deatisDto.getSource() == 1) {
                            tvOrderSource.setText("订单来源：小程序");

                        }
                        if (deatisDto.getSource() == 2) {
                            tvOrderSource.setText("订单来源：App ");

                        }

                        // orderStatus chooses the buttons. 1 hides logistics. 2 labels it "发货" and
                        // shows btnUpdate. 3 labels it "查看物流" and hides btnUpdate. 4 and 5 only
                        // make buttons visible, so their labels come from the layout or an earlier
                        // load.
                        if (deatisDto.getOrderStatus() == 1) {
                            btnQueryLogistics.setVisibility(View.GONE);
                        }
                        if (deatisDto.getOrderStatus() == 2) {
                            btnQueryLogistics.setVisibility(View.VISIBLE);
                            btnQueryLogistics.setText("发货");

                            btnUpdate.setVisibility(View.VISIBLE);

                        }
                        if (deatisDto.getOrderStatus() == 3) {
                            btnQueryLogistics.setVisibility(View.VISIBLE);
                            btnQueryLogistics.setText("查看物流");
                            btnUpdate.setVisibility(View.GONE);

                        }
                        if (deatisDto.getOrderStatus() == 4) {
                            btnQueryLogistics.setVisibility(View.VISIBLE);

                        }
                        if (deatisDto.getOrderStatus() == 5) {
                            btnQueryEvaluate.setVisibility(View.VISIBLE);
                            btnQueryLogistics.setVisibility(View.VISIBLE);

                        }
                        // This block must stay after the receiver lines above, because for status
                        // 7 it overwrites tvTitle and tvDate. It also relabels btnContactUser,
                        // which makes that button's tap open the delete dialog.
                        if (deatisDto.getOrderStatus() == 7) {
                            tvTitle.setText("客户取消订单");
                            tvDate.setText("原因：" + deatisDto.getCancelReason());
                            btnContactUser.setText("删除订单");

                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        // Once one load has succeeded, a failed refresh keeps the old data on
                        // screen instead of closing it.
                        if (!loaded) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 底部按钮事件
     */
    public void bootomBtn(Button btnText) {

        // A label that matches no case makes the tap do nothing. Changing any button text in
        // getDat or the layout must therefore be matched here.
        switch (btnText.getText().toString()) {
            case "联系客户":
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(im);
                chatInfo.setChatName(nickName);
                Intent intent = new Intent(ShopOrderActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // FLAG_ACTIVITY_NEW_TASK is added to the intent before starting ChatActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case "删除订单":
                // The dialog is stored in the field because deleteOrder's success callback
                // dismisses it. Tapping ok leaves the dialog open while the request runs.
                closeOrderDialog = new CloseOrderDialog(this, "确认删除该订单?") {
                    @Override
                    public void cancel() {
                        super.cancel();
                    }

                    @Override
                    public void ok() {

                        deleteOrder();
                    }
                };
                closeOrderDialog.show();
                break;


            case "发货":
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(bundle, SendActivity.class);
                break;


            // Logistics is opened with an int "type" of 1, while the evaluation case below puts a
            // String "type".
            case "查看物流":
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putInt("type", 1);
                startActivity(bundle, QueryLogisticsActivity.class);
                break;

            // This case runs only when a button shows exactly "查看评价". Nothing in getDat sets that
            // label, so it can only come from the layout.
            case "查看评价":
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "goods");
                startActivity(bundle, QueryEvaliateActivity.class);
                break;
        }


    }

    /**
     * deleteOrder is reached only from the dialog's ok(), so closeOrderDialog is always set when
     * success() dismisses it.
     */
    private void deleteOrder() {
        Http.http.createApi(GoodsOrderApi.class)
                .deltedOrder(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String type) {
                        closeOrderDialog.dismiss();
                        showMessage(type);
                        // A GoodsOrderEvent carrying 2 goes to the default EventBus, which lets
                        // other subscribers react to the deletion. This screen itself stays open.
                        EventBus.getDefault().post(new GoodsOrderEvent(2));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the dialog is not dismissed, so the user can tap ok again to
                        // retry.
                        showMessage(msg);

                    }
                });
    }

}
