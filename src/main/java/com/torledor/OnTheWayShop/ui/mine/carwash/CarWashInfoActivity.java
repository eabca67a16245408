/*
 * Shows a single car-wash order. The order id comes from the bundle, and init requests the order
 * and sets up the car list and two photo grids. The success callback fills every text view, shows
 * sections by order status and hands car items and the arrival and completion photo lists to their
 * adapters. Each car row gets its own photo grid from initCarImage, and any tapped photo opens a
 * full-screen preview. The customer and rider numbers saved by the callback are dialled from
 * onViewClicked through onPermission, which first asks for CALL_PHONE if needed, and the map view
 * is fed the activity's lifecycle calls.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.amap.api.maps.MapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.WashCarInfoApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.WashCarInForDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.GlideUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * 洗车订单详情界面
 */
public class CarWashInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.mCarListView)
    RecyclerView mCarListView;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_state)
    TextView tvStatus;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_address)
    TextView tvAdress;
    @Bind(R.id.tv_date)
    TextView tvData;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_mechanic_name)
    TextView tvMechoin;
    @Bind(R.id.tv_mechanic_phone)
    TextView tvMeachoinPhone;
    @Bind(R.id.tv_mechanic_id)
    TextView tvMeachoinId;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_invoice)
    TextView tvInvoice;
    @Bind(R.id.tv_preferential)
    TextView tvperferential;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_total_price)
    TextView tvtotalprice;
    @Bind(R.id.tv_remarks)
    TextView tvReMarks;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_create_time)
    TextView tvCreatTime;
    @Bind(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @Bind(R.id.tv_payment_method)
    TextView tvpaymentway;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.tv_daoda)
    TextView tvDaoda;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerViewDaoda;
    @Bind(R.id.recyclerViewOk)
    RecyclerView recyclerViewOK;
    @Bind(R.id.look_commen)
    TextView tvLookCommen;
    @Bind(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @Bind(R.id.tv_order_source)
    TextView tvOrderSource;
    /**
     * Adapter for the arrival photos in recyclerViewDaoda; it starts on the empty
     * washCarServicePicResultsBeans and receives server data through setNewData.
     */
    private WashCarRideAdapter washCarRideAdapter;
    /**
     * Raw-typed adapter for the car rows in mCarListView; each row it binds gets a fresh photo
     * adapter from initCarImage.
     */
    private BaseQuickAdapter washCarsAdapter;
    /**
     * Order id from the "id" extra; it is the argument of the request in getDatas and the extra
     * handed on to WashCarCommenActivity.
     */
    private String id;
    /**
     * Customer number, with riderPhone below holding the rider's; both stay null until getDatas
     * succeeds and are what the two call buttons dial.
     */
    private String phone;
    private String riderPhone;
    private WashCarOkAdapter washCarOkAdapter;
    /**
     * Empty starting lists for the arrival and completion photo adapters built in init.
     */
    private List<WashCarInForDto.WashCarServicePicResultsBean> washCarServicePicResultsBeans = new ArrayList<>();
    private List<WashCarInForDto.WashCarServicePicResultListBean> washCarServicePicResultListBeanList = new ArrayList<>();
    @Bind(R.id.ll_look_commen)
    LinearLayout llLookCommen;
    @Bind(R.id.ll_complete_info)
    LinearLayout llCompleteInfo;
    @Override
    protected int getViewId() {
        return R.layout.activity_car_wash_info;
    }

    /**
     * Sends the order request first, then builds the adapters and layout managers. The success
     * callback writes into washCarsAdapter, washCarRideAdapter and washCarOkAdapter, which are
     * assigned further down here, and id must already hold the bundle value.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        getDatas(id);
        washCarsAdapter = new BaseQuickAdapter<WashCarInForDto.WashCarOrderItemsBean, BaseViewHolder>(R.layout.item_car_info, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarInForDto.WashCarOrderItemsBean item) {
                Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_car_logo));
                helper.setText(R.id.tv_car_name, item.getBrandName() + "-" + item.getModel());
                helper.setText(R.id.tv_car_id, "车牌号：" + item.getCarNum());
                // Every car row has its own nested photo RecyclerView, given a new adapter each
                // time the row is bound, including when a recycled row shows another car.
                RecyclerView view = helper.getView(R.id.mCarPhotoView);

                initCarImage(view, item.getWashCarPics());
            }
        };
        mCarListView.setLayoutManager(new LinearLayoutManager(this));
        mCarListView.setAdapter(washCarsAdapter);
        washCarRideAdapter = new WashCarRideAdapter(R.layout.item_shop_home_comment_img, washCarServicePicResultsBeans);
        // Both photo grids use three columns, the same span count given to the spacing decoration.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerViewDaoda.setLayoutManager(manager);
        // One decoration instance serves both grids; the count checks stop a second run of init on
        // the same views from adding spacing twice.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 5, true);
        if (recyclerViewDaoda.getItemDecorationCount() == 0) {
            recyclerViewDaoda.addItemDecoration(decoration);
        }
        recyclerViewDaoda.setAdapter(washCarRideAdapter);
        washCarOkAdapter = new WashCarOkAdapter(R.layout.item_shop_home_comment_img, washCarServicePicResultListBeanList);
        GridLayoutManager okgm = new GridLayoutManager(context, 3);
        recyclerViewOK.setLayoutManager(okgm);
        if (recyclerViewOK.getItemDecorationCount() == 0) {
            recyclerViewOK.addItemDecoration(decoration);
        }
        recyclerViewOK.setAdapter(washCarOkAdapter);
    }

    @Override
    protected void initListener() {
        // Both photo grids open the tapped picture in ImagePreview with the download button
        // hidden, taking the bean at the tapped position from the adapter's current data.
        washCarRideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WashCarInForDto.WashCarServicePicResultsBean washCarServicePicResultsBean = (WashCarInForDto.WashCarServicePicResultsBean) adapter.getItem(position);
                ImagePreview.getInstance().setContext(context).setImage(washCarServicePicResultsBean.getImage()).setShowDownButton(false)
                        .start();
            }
        });
        washCarOkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WashCarInForDto.WashCarServicePicResultListBean washCarServicePicResultListBean = (WashCarInForDto.WashCarServicePicResultListBean) adapter.getItem(position);
                ImagePreview.getInstance().setContext(context).setImage(washCarServicePicResultListBean.getImage()).setShowDownButton(false)
                        .start();

            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Stores the "id" extra that init later passes to getDatas.
        id = bundle.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before mapView.onCreate, since mapView is null until binding
        // assigns it; the map also needs savedInstanceState passed on here.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has to receive onCreate, onResume, onPause and onDestroy from its host
        // activity, and these overrides forward each one.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, so it releases itself before the base
        // activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取数据
     */
    public void getDatas(String orderId) {
        // Fetches the order through WashCarInfoApi with the base activity's schedulers; the
        // callbacks set views directly, so they have to arrive on the main thread.
        Http.http.createApi(WashCarInfoApi.class).getData(orderId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<WashCarInForDto>(){

                    @Override
                    public void success(WashCarInForDto dto) throws IOException {
                        String addressDetail = dto.getAreaName() + dto.getAddressDetail();
                        // Status 7 alone also shows tvContent with the cancel reason prefixed;
                        // this is done ahead of the switch, which for 7 only sets the label.
                        if (dto.getOrderStatus() == 7) {
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText("原因"+dto.getCancelReason());
                        }
                        // Maps orderStatus to a label: 1 awaiting payment, 2 awaiting acceptance,
                        // 3 departed, 4 rider arrived, 5 rider confirmed completion, 6 completed,
                        // 7 closed, 8 accepted and awaiting service. Any other value leaves
                        // tvStatus unchanged, and only 3, 5 and 6 reveal extra sections.
                        switch (dto.getOrderStatus()) {
                            case 1:
                                tvStatus.setText("待支付");
                                break;
                            case 2:
                                tvStatus.setText("待接单");
                                break;
                            case 3:
                                tvStatus.setText("已出发");
                                // Sections made visible in this callback are never hidden again by
                                // it.
                                llTitle.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                tvStatus.setText("骑手已到达");
                                break;
                            case 5:{
                                tvStatus.setText("骑手已确认完成订单");
                                // Status 5 shows the completion block but not the review link;
                                // status 6 shows both.
                                llCompleteInfo.setVisibility(View.VISIBLE);
                                break;

                            }

                            case 6:{
                                tvStatus.setText("已完成");
                                llLookCommen.setVisibility(View.VISIBLE);
                                llCompleteInfo.setVisibility(View.VISIBLE);
                                break;

                            }
                            case 7:
                                tvStatus.setText("已关闭");

                                break;
                            case 8:
                                tvStatus.setText("已经接单/待服务");
                                break;
                            default:
                                break;
                        }
                        // tvPrice and tvtotalprice both show realAmount, and tvCount further down
                        // is the number of car items in the response.
                        tvPrice.setText("￥" + ToolUtils.formatDecimal(dto.getRealAmount()));
                        // movePointLeft(3) divides by 1000, and setScale then rounds half up to
                        // two places. A distance of 12345 becomes 12.345 and then 12.35, shown as
                        // 距离12.35km. The value passes through a double, so 12300 prints as 12.3,
                        // not 12.30.
                        BigDecimal bigDecimal = BigDecimal.valueOf(dto.getDistance()).movePointLeft(3);
                        double v1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvDistance.setText("距离" + v1 + "km");
                        tvAdress.setText(dto.getAddressDetail());
                        tvData.setText(dto.getServiceTime());
                        tvUserName.setText("客户：" + dto.getUserName());
                        tvUserPhone.setText("电话：" + dto.getPhone());
                        // phone and riderPhone are saved here for the call buttons handled in
                        // onViewClicked.
                        phone = dto.getPhone();
                        tvMechoin.setText("技师：" + dto.getRiderRealName());
                        tvMeachoinPhone.setText("电话：" + dto.getRiderPhone());
                        riderPhone = dto.getRiderPhone();
                        tvMeachoinId.setText("工号：" + dto.getRiderJobNum());
                        tvCoupon.setText("-¥" + ToolUtils.formatDecimal(dto.getCouponDiscount()));
                        washCarsAdapter.setNewData(dto.getWashCarOrderItems());
                        // billType 1, 2 and 3 mean no invoice, electronic invoice and paper
                        // invoice; any other value leaves tvInvoice unchanged.
                        if (dto.getBillType() == 1) {
                            tvInvoice.setText("本次不开具发票");
                        }
                        if (dto.getBillType() == 2) {
                            tvInvoice.setText("电子发票");
                        }
                        if (dto.getBillType() == 3) {
                            tvInvoice.setText("纸质发票");
                        }
                        tvDiscountPrice.setText("-¥" + ToolUtils.formatDecimal(dto.getMemberDiscount()));
                        tvperferential.setText("￥" + ToolUtils.formatDecimal(dto.getDiscountAmount()));
                        tvCount.setText("共" + dto.getWashCarOrderItems().size() + "件");
                        tvtotalprice.setText("￥" + ToolUtils.formatDecimal(dto.getRealAmount()));
                        tvReMarks.setText(dto.getBuyerNote());
                        tvOrderNumber.setText("订单编号：" + dto.getOrderSn());
                        tvCreatTime.setText("创建时间：" + dto.getOrderTime());
                        tvPaymentTime.setText("付款时间：" + dto.getPayTime());
                        // payType 1 to 4 mean WeChat, Alipay, bank card and balance; other values
                        // leave tvpaymentway unchanged.
                        if (dto.getPayType() == 1) {
                            tvpaymentway.setText("支付方式：微信");
                        }
                        if (dto.getPayType() == 2) {
                            tvpaymentway.setText("支付方式：支付宝");
                        }
                        if (dto.getPayType() == 3) {
                            tvpaymentway.setText("支付方式：银行卡");
                        }
                        if (dto.getPayType() == 4) {
                            tvpaymentway.setText("支付方式：余额支付");

                        }
                        // source is compared as a string: "1" is the mini program, "2" the App,
                        // and anything else leaves tvOrderSource unchanged.
                        if (dto.getSource().equals("1")) {
                            tvOrderSource.setText("订单来源：小程序");
                        } else if (dto.getSource().equals("2")) {
                            tvOrderSource.setText("订单来源：App");
                        }
                        tvDaoda.setText("到达时间：" + dto.getStartTime());
                        // Arrival photos go beside the arrival time in recyclerViewDaoda, and
                        // completion photos beside the end time in recyclerViewOK.
                        washCarRideAdapter.setNewData(dto.getWashCarServicePicResults());
                        tvOk.setText("完成时间：" + dto.getEndTime());
                        washCarOkAdapter.setNewData(dto.getWashCarServicePicResultList());
                }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure only the server message is shown, and no view is filled.
                        CarWashInfoActivity.this.showMessage(msg);
                }

                });

    }


    /**
     * Gives one car row's photo RecyclerView its own three-column adapter over list. A new adapter
     * is built on every call, so the grid shows the photos of the car bound last to that view.
     */
    private void initCarImage(RecyclerView view, List<WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean> list) {
        BaseQuickAdapter<WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean, BaseViewHolder> faultImageViewAdapter = new BaseQuickAdapter<WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean,
                BaseViewHolder>(R.layout.item_shop_home_comment_img, list) {
            @Override
            protected void convert(BaseViewHolder helper, WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean item) {
                Glide.with(context).load(item.getImage()).apply(GlideUtils.myRequestOptions())
                        .into((ImageView) helper.getView(R.id.item_img));
                // The shared cell layout carries a video badge, hidden for every car photo.
                helper.setVisible(R.id.img_video, false);
            }
        };
        faultImageViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean item = (WashCarInForDto.WashCarOrderItemsBean.WashCarPicsBean) adapter.getItem(position);
                ImagePreview.getInstance().setContext(context).setImage(item.getImage()).setShowDownButton(false)
                        .start();

            }
        });
        view.setLayoutManager(new GridLayoutManager(context, 3));
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 5, true);
        // convert calls this on every bind, and recycled rows keep their decoration, so the count
        // check stops spacing from being added again each time.
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(decoration);
        }
        view.setAdapter(faultImageViewAdapter);
    }

    /**
     * The binder attaches the listeners and sends all three ids here.
     */
    @OnClick({R.id.look_commen, R.id.iv_call_user, R.id.iv_call_mechanic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_commen:
                Bundle bundle = new Bundle();
                // The review screen receives the same order id under the same "id" key.
                bundle.putString("id", id);
                startActivity(bundle, WashCarCommenActivity.class);
                break;
            case R.id.iv_call_user:
                // Before the order has loaded, phone and riderPhone are still null, and that value
                // is what reaches onPermission.
                onPermission(phone);
                break;
            case R.id.iv_call_mechanic:
                onPermission(riderPhone);
                break;

            default:
                break;
        }
    }

    /**
     * 拨打电话权限
     */
    public void onPermission(String phone) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // Dials at once only when CALL_PHONE is already granted. Otherwise it asks with request
        // code 10101 and does not dial, because onPermissionsGranted only logs, so the user must
        // tap again after granting.
        if (EasyPermissions.hasPermissions(context, perms)) {
            ToolUtils.dialPhoneNumber(context, phone);
        } else {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", 10101, perms);
        }
    }//权限申请

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result has to reach EasyPermissions, which sorts it into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }//权限回调

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Timber.e("权限获取成功" + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Timber.e("权限获取失败" + requestCode);
        context.showMessage("权限获取失败，无法使用此功能~");
        // When a refused permission was denied permanently, the system will not prompt again, so
        // the settings dialog sends the user to enable it by hand.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .build().show();
        }
    }
}
