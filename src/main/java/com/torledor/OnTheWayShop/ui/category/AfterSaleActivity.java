/*
 * Displays one after-sale request, chosen by the id in the launching intent, and lets the user act
 * on it. init stores the id. Each onResume then calls getData, which loads the request, keeps its
 * status, chat id and nickname in fields, and fills the labels and lists. The click handlers on
 * the two buttons branch on that stored status: they open a reject screen, open a chat, or show a
 * confirmation dialog whose ok runs one of three action requests. After a successful action the
 * screen reloads through getData and posts GoodsOrderEvent(1) on the default EventBus.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.AfterGoodsAdapter;
import com.torledor.OnTheWayShop.adapter.ImageAdapter;
import com.torledor.OnTheWayShop.api.ReturnGoodsApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.AfterSaleDto;
import com.torledor.OnTheWayShop.event.GoodsOrderEvent;
import com.torledor.OnTheWayShop.ui.carClub.ChatActivity;
import com.torledor.OnTheWayShop.ui.home.RefuseActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTile;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_refund)
    TextView tvRfund;
    @Bind(R.id.refound_goods_status)
    TextView reFoundGoodsStatus;
    @Bind(R.id.tv_after_sale_number)
    TextView tvAfterSAleNumber;
    @Bind(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @Bind(R.id.tv_after_sale_time)
    TextView tvAfterSAleTimer;
    @Bind(R.id.tv_after_sale_sn)
    TextView tvAfterSAleSn;
    @Bind(R.id.tv_after_sale_success)
    TextView tvAfterSaleSuccess;
    @Bind(R.id.btn_contact_user)
    Button button1;
    @Bind(R.id.btn_query_logistics)
    Button button2;
    @Bind(R.id.good_rc)
    RecyclerView rcGoods;
    @Bind(R.id.rc_image)
    RecyclerView imageRc;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Holds the after-sale step from the last load, 1 to 6 per the cases in getData. It stays 0
     * until a load succeeds, so a click before then takes button1's default chat branch and does
     * nothing on button2.
     */
    private int status;
    /**
     * Chat id and display name copied from the response. They are used only when button1 opens the
     * chat screen.
     */
    private String im;
    private String nickName;
    /**
     * Holds the dialog most recently opened, so the request callbacks can dismiss it. Each
     * qualifying click replaces it with a new instance.
     */
    private CloseOrderDialog closeOrderDialog;
    /**
     * Request id taken from the intent extra "id". Every request and every screen opened from here
     * uses it.
     */
    private String id;
    @Bind(R.id.tv_logisticsSn)
    TextView tvLogisticsSn;
    @Bind(R.id.ll_logisticsSn)
    LinearLayout llLogisticsSn;
    @Bind(R.id.tv_query_logistics)
    TextView tvQueryLogistics;


    @Override
    protected int getViewId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getData in onResume depends on this value. A missing extra leaves id null, and that null
        // is then passed to every request.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in init reloads the request every time the screen resumes,
        // for example after returning from RefuseActivity or the chat.
        getData(id);
    }

    @Override
    protected void initListener() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For status 1 (pending review) and 6 (waiting for refund) this is the reject
                // button, and it opens RefuseActivity with the id and the status. For status 5 it
                // confirms receipt. Every other value, 0 included, opens a chat.
                switch (status) {
                    case 1://拒绝
                    case 6://拒绝退款
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putInt("status", status);
                        startActivity(bundle, RefuseActivity.class);
                        break;
                    case 5://收货
                        // Confirming calls afterConfirmHarvest, which dismisses this dialog only
                        // when the request succeeds. Cancel just closes it.
                        closeOrderDialog = new CloseOrderDialog(AfterSaleActivity.this, "确认是否收货？") {
                            @Override
                            public void ok() {
                                super.ok();
                                afterConfirmHarvest(id);
                            }

                            @Override
                            public void cancel() {
                                super.cancel();
                                dismiss();
                            }
                        };
                        closeOrderDialog.show();
                        break;
                    // Builds ChatInfo from the im and nickName of the last load. Before any load
                    // succeeds, both are null.
                    default: //联系买家
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setId(im);
                        chatInfo.setChatName(nickName);
                        Intent intent1 = new Intent(AfterSaleActivity.this, ChatActivity.class);
                        intent1.putExtra("chatInfo", chatInfo);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                        break;
                }
            }
        });

        // button2 acts only for status 1 (agree to the application) and status 6 (agree to the
        // refund). Any other status falls through the switch and does nothing.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (status) {
                    case 1:
                        closeOrderDialog = new CloseOrderDialog(AfterSaleActivity.this, "确认同意售后申请？") {
                            @Override
                            public void ok() {
                                super.ok();
                                // In this path the dialog closes before the request starts. In the
                                // status 6 path, agreeAfterOrder closes it only on success.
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
                        break;
                    case 6:
                        closeOrderDialog = new CloseOrderDialog(AfterSaleActivity.this, "确认同意退款？") {
                            @Override
                            public void ok() {
                                super.ok();
                                agreeAfterOrder(id);
                            }

                            @Override
                            public void cancel() {
                                super.cancel();
                                dismiss();
                            }
                        };
                        closeOrderDialog.show();
                        break;

                }
            }
        });

        // Opens the logistics query screen for this request, passing type 2 along with the id.
        tvQueryLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putInt("type",2);
                startActivity(bundle, QueryLogisticsActivity.class);
            }
        });
    }

    /**
     * Called from onResume and again from each action's success callback. The response replaces
     * status, im and nickName first, and only then are the views filled.
     */
    public void getData(String id) {
        Http.http.createApi(ReturnGoodsApi.class).getDataDealit(id).compose(context.<AfterSaleDto>applySchedulers()).subscribe(new RequestCallBack<AfterSaleDto>() {
            @Override
            public void success(AfterSaleDto afterSaleDto) {
                status = afterSaleDto.getStatus();
                im = afterSaleDto.getIm();
                nickName = afterSaleDto.getNickName();
                tvDate.setText(afterSaleDto.getCreateTime());
                // tvOrderPrice and tvRefundPrice both show the refund price formatted by
                // ToolUtils.formatDecimal, each with its own prefix.
                tvOrderPrice.setText("+¥" + ToolUtils.formatDecimal(afterSaleDto.getRefundPrice()));
                // Type 1 means refund only and type 2 means return and refund. Any other type
                // leaves the previous text in place; goodsStatus below works the same way with 1
                // for received and 2 for not received.
                if (afterSaleDto.getType() == 1) {
                    tvRfund.setText("仅退款");
                } else if (afterSaleDto.getType() == 2) {
                    tvRfund.setText("退货退款");
                }
                if (afterSaleDto.getGoodsStatus() == 1) {
                    reFoundGoodsStatus.setText("已收到货");
                } else if (afterSaleDto.getGoodsStatus() == 2) {
                    reFoundGoodsStatus.setText("未收到货");
                }
                // Despite its name, tvAfterSAleNumber shows the refund reason, tvAfterSAleTimer
                // the apply time and tvAfterSAleSn the refund number.
                tvAfterSAleNumber.setText("退款原因：" + afterSaleDto.getAfterCause());
                tvRefundPrice.setText("退款金额：¥" + ToolUtils.formatDecimal(afterSaleDto.getRefundPrice()));
                tvAfterSAleTimer.setText("申请时间：" + afterSaleDto.getApplyTime());
                tvAfterSAleSn.setText("退款编号：" + afterSaleDto.getSn());
                tvLogisticsSn.setText("寄回单号：" + afterSaleDto.getLogisticsSn());
                // The image grid uses three columns. Fresh adapters are created on each load, so
                // reloaded data replaces the old lists.
                imageRc.setAdapter(new ImageAdapter(AfterSaleActivity.this, R.layout.item_returnd_image, afterSaleDto.getAfterPics()));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(AfterSaleActivity.this, 3);
                imageRc.setLayoutManager(gridLayoutManager);
                rcGoods.setAdapter(new AfterGoodsAdapter(AfterSaleActivity.this, R.layout.item_commodity, afterSaleDto.getGoods()));
                rcGoods.setLayoutManager(new LinearLayoutManager(AfterSaleActivity.this));

                // Each case sets the title, the timing line and the button labels for one step. A
                // status outside 1 to 6 changes none of these, and views a case does not touch
                // keep their state from the layout or from an earlier load.
                switch (afterSaleDto.getStatus()) {
                    case 1://待审核
                        tvTile.setText("待审核");
                        // getDate turns the remaining seconds into days, hours and minutes, shown
                        // after the word for remaining.
                        tvContent.setText("还剩" + getDate(afterSaleDto.getRemainingTime()));
                        // Pending steps show the countdown in tvContent and hide tvDate. Finished
                        // steps show tvDate instead.
                        tvDate.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        button1.setText("拒绝");
                        button2.setText("同意");
                        button2.setVisibility(View.VISIBLE);
                        break;
                    case 2://等待买家寄回商品
                        tvTile.setText("等待买家寄回商品");
                        tvDate.setText(afterSaleDto.getCreateTime());
                        tvDate.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.GONE);
                        button1.setText("联系客户");
                        button2.setVisibility(View.GONE);
                        break;
                    case 3: //退款成功
                        tvTile.setText("退款成功");
                        tvDate.setText(afterSaleDto.getRefundTime());
                        tvDate.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.GONE);
                        // The return-shipping row is hidden first and shown again only for type 2,
                        // so a refund-only request shows no return tracking number.
                        llLogisticsSn.setVisibility(View.GONE);
                        tvAfterSaleSuccess.setVisibility(View.VISIBLE);
                        tvAfterSaleSuccess.setText("退款时间：" + afterSaleDto.getRefundTime());
                        if (afterSaleDto.getType() == 2) {
                            llLogisticsSn.setVisibility(View.VISIBLE);
                        }
                        button1.setText("联系客户");
                        button2.setVisibility(View.GONE);
                        break;
                    case 4://已拒绝
                        tvTile.setText("已拒绝");
                        tvDate.setText(afterSaleDto.getCreateTime());
                        // In the rejected step, tvContent holds the audit cause instead of a
                        // countdown.
                        tvContent.setText("原因：" + afterSaleDto.getAuditCause());
                        tvDate.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.VISIBLE);
                        tvRefundPrice.setVisibility(View.VISIBLE);
                        tvAfterSAleSn.setVisibility(View.VISIBLE);
                        button1.setText("联系客户");
                        button2.setVisibility(View.GONE);
                        break;
                    case 5: //待收货
                        tvTile.setText("待商家收货");
                        tvContent.setText("还剩" + getDate(afterSaleDto.getRemainingTime()));
                        tvDate.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        llLogisticsSn.setVisibility(View.VISIBLE);
                        button1.setText("确认收货");
                        button2.setVisibility(View.GONE);
                        break;
                    case 6://待退款
                        tvTile.setText("待商家退款");
                        tvContent.setText("还剩" + getDate(afterSaleDto.getRemainingTime()));
                        tvDate.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        button1.setText("拒绝退款");
                        button2.setText("同意退款");
                        // Only status 6 restyles button2, with the color_666666 text color and the
                        // bg_white_border background.
                        button2.setTextColor(getResources().getColor(R.color.color_666666));
                        button2.setBackgroundResource(R.drawable.bg_white_border);
                        button2.setVisibility(View.VISIBLE);
                        if (afterSaleDto.getType() == 2) {//退货退款的
                            llLogisticsSn.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            // A failed load only shows the message. Fields and views keep what the previous load
            // set.
            @Override
            public void fail(int code, String message) {
                showMessage(message);
            }
        });
    }

    /**
     * 同意售后
     */
    private void agreeAfterApply(final String id) {
        // Only this action shows a loading indicator, so both callbacks dismiss it.
        showLoading();
        Http.http.createApi(ReturnGoodsApi.class).agreeAfterApply(id).compose(context.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) throws IOException {
                dismissLoading();
                showMessage(s);
                // Reloading refreshes status and with it the buttons. The event lets subscribers
                // to GoodsOrderEvent refresh as well.
                getData(id);
                EventBus.getDefault().post(new GoodsOrderEvent(1));
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showMessage(message);
            }
        });
    }

    /**
     * 收货确认
     */
    private void afterConfirmHarvest(final String id) {
        Http.http.createApi(ReturnGoodsApi.class).afterConfirmHarvest(id).compose(context.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) throws IOException {
                // The dialog is dismissed only here, on success. On failure the message is shown
                // and the dialog is left untouched.
                closeOrderDialog.dismiss();
                showMessage(s);
                getData(id);
                EventBus.getDefault().post(new GoodsOrderEvent(1));
            }

            @Override
            public void fail(int code, String message) {
                showMessage(message);
            }
        });
    }

    //同意退款
    private void agreeAfterOrder(final String id) {
        Http.http.createApi(ReturnGoodsApi.class).agreeAfterOrder(id).compose(context.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) throws IOException {
                // Same success sequence as afterConfirmHarvest: dismiss the dialog, show the
                // server message, reload, then post the event.
                closeOrderDialog.dismiss();
                showMessage(s);
                getData(id);
                EventBus.getDefault().post(new GoodsOrderEvent(1));
            }

            @Override
            public void fail(int code, String message) {
                showMessage(message);

            }
        });

    }

    /**
     * Takes a duration in seconds, and a null argument throws on unboxing. Seconds left over below
     * a full minute are dropped.
     */
    public static String getDate(Integer second) {
        String date;
        // Integer division truncates each part. For example, 90061 gives 90061/3600 = 25 hours, so
        // 25/24 = 1 day and 25%24 = 1 hour. Then 90061%3600 = 61 gives 61/60 = 1 minute, so the
        // result is 1 day 1 hour 1 minute in the Chinese units.
        date = second / 3600 / 24 + "天" + second / 3600 % 24 + "小时" + second % 3600 / 60 + "分";
        return date;
    }
}
