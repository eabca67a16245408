/*
 * Shows the details of one road rescue order. It takes the order id from the launching intent,
 * requests the order through RidegApi, and fills the status title, amounts, addresses, car,
 * customer, mechanic, invoice, payment and three photo grids from the returned RescueInfoDto. init
 * prepares the map and the grids and starts the request, and initListener then makes each grid
 * item open a full-screen preview; initListener relies on the adapters init creates. The order id,
 * and the two phone numbers saved from the response, are reused by onViewClicked. It either opens
 * the evaluation screen or dials a number after a CALL_PHONE check through EasyPermissions.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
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
import com.torledor.OnTheWayShop.api.RidegApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.RescueInfoDto;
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
 * 救援订单详情
 */
public class RescueInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @Bind(R.id.tv_title)//订单状态
            TextView tvTtle;

    @Bind(R.id.tv_content)
    TextView tvContent;

    @Bind(R.id.tv_price)
    TextView tvPrice;//订单金额

    @Bind(R.id.ll_title)
    LinearLayout llTitle;

    @Bind(R.id.tv_distance)
    TextView tvDistance;//距离

    @Bind(R.id.tv_address)
    TextView tvAdress;//救援请求地

    @Bind(R.id.tv_date)
    TextView tvData;//目标地址

    @Bind(R.id.tv_user_name)
    TextView tvUserName;//用户名

    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;//用户电话

    @Bind(R.id.tv_mechanic_name)
    TextView tvMechoin;//技师

    @Bind(R.id.tv_mechanic_phone)
    TextView tvMeachoinPhone;//技师电话

    @Bind(R.id.tv_mechanic_id)
    TextView tvMeachoinId;//技师编号

    @Bind(R.id.tv_coupon)
    TextView tvCoupon;//优惠券

    @Bind(R.id.tv_invoice)
    TextView tvInvoice;//发票信息

    @Bind(R.id.tv_preferential)
    TextView tvperferential;//优惠信息

    @Bind(R.id.tv_count)
    TextView tvCount;

    @Bind(R.id.tv_total_price)
    TextView tvtotalprice;//实付金额

    @Bind(R.id.tv_remarks)
    TextView tvReMarks;//备注

    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;//订单编号

    @Bind(R.id.tv_create_time)
    TextView tvCreatTime;//创建时间

    @Bind(R.id.tv_payment_time)
    TextView tvPaymentTime;//付款时间

    @Bind(R.id.tv_payment_method)
    TextView tvpaymentway;//支付方式

    @Bind(R.id.map)
    MapView mapView;//地图

    @Bind(R.id.mCarPhotoView)
    RecyclerView mCarPhotoView;//拍摄照片

    @Bind(R.id.tv_daoda)
    TextView tvDaoda;//到达时间

    @Bind(R.id.tv_ok)
    TextView tvOk;//完成时间

    @Bind(R.id.recyclerView)
    RecyclerView recyclerViewDaoda;

    @Bind(R.id.recyclerViewOk)
    RecyclerView recyclerViewOK;

    @Bind(R.id.tv_discount_price)
    TextView tvDiscountPrice;//折扣金额

    @Bind(R.id.iv_start)
    ImageView ivStart;

    @Bind(R.id.ll_end)
    LinearLayout llEnd;

    @Bind(R.id.view_line)
    View viewLine;

    @Bind(R.id.tv_whole_course)
    TextView tvWholeCourse;//全程

    @Bind(R.id.iv_car_logo)
    ImageView ivCarLogo;

    @Bind(R.id.tv_car_name)
    TextView tvCarName;

    @Bind(R.id.tv_car_id)
    TextView tvCarId;

    @Bind(R.id.tv_order_source)
    TextView tvOrderSource;//订单来源

    @Bind(R.id.ll_evaluate)
    LinearLayout llEvaluate;//评价

    @Bind(R.id.ll_complete_info)
    LinearLayout llCompleteInfo;//完成时间、反馈图片

    /**
     * Each adapter starts with an empty list. A list is replaced only when the response carries a
     * non-empty one for it.
     */
    private BaseQuickAdapter roadForImageAdapter;
    private BaseQuickAdapter roadDaodaImageAdapter;
    private BaseQuickAdapter roadOkImageAdapter;

    /**
     * The order id comes from the intent extra in init, or from onGetBundle. It is sent both to
     * the detail request and to the evaluation screen.
     */
    private String id;
    /**
     * Stays null until a successful response sets it. The call icon passes whatever value it holds
     * at tap time.
     */
    private String phone;
    private  String riderPhone;

    /**
     * Reads the id before anything else because getDatas needs it. The saved state is forwarded to
     * the map before the map is used. The request is only started here; its callback fills the
     * views and adapters later.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // 图片适配器
        id=getIntent().getStringExtra("id");
        mapView.onCreate(savedInstanceState);
        getDatas(id);
        // Car and rescue photos: each cell loads item_img with Glide using the shared request
        // options. It hides img_video because these entries are always still images.
        roadForImageAdapter = new BaseQuickAdapter<RescueInfoDto.RoadRescuePicListBean, BaseViewHolder>(R.layout.item_shop_home_comment_img, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RescueInfoDto.RoadRescuePicListBean item) {
                Glide.with(context).load(item.getImage())
                        .apply(GlideUtils.myRequestOptions())
                        .into((ImageView) helper.getView(R.id.item_img));
                helper.setVisible(R.id.img_video, false);
            }
        };
        // Three columns per row; the same layout is used for all three photo grids.
        mCarPhotoView.setLayoutManager(new GridLayoutManager(this, 3));
        // One decoration (3 spans, spacing 5, edges included) is shared by all three grids. The
        // getItemDecorationCount check keeps a repeat init from stacking a second decoration and
        // doubling the gaps.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3,5,true);
        if (mCarPhotoView.getItemDecorationCount() == 0) {
            mCarPhotoView.addItemDecoration(decoration);
        }
        mCarPhotoView.setAdapter(roadForImageAdapter);

        // 图片适配器  到达图片
        roadDaodaImageAdapter = new BaseQuickAdapter<RescueInfoDto.RoadRescueServicePicResultsBean, BaseViewHolder>(R.layout.item_shop_home_comment_img, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RescueInfoDto.RoadRescueServicePicResultsBean item) {
                Glide.with(context).load(item.getImage())
                        .apply(GlideUtils.myRequestOptions())
                        .into((ImageView) helper.getView(R.id.item_img));
                helper.setVisible(R.id.img_video, false);
            }
        };
        recyclerViewDaoda.setLayoutManager(new GridLayoutManager(this, 3));
        if (recyclerViewDaoda.getItemDecorationCount() == 0) {
            recyclerViewDaoda.addItemDecoration(decoration);
        }
        recyclerViewDaoda.setAdapter(roadDaodaImageAdapter);

        // 图片适配器  完成图片
        roadOkImageAdapter = new BaseQuickAdapter<RescueInfoDto.RoadRescueServicePicResultListBean, BaseViewHolder>(R.layout.item_shop_home_comment_img, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RescueInfoDto.RoadRescueServicePicResultListBean item) {
                Glide.with(context).load(item.getImage())
                        .apply(GlideUtils.myRequestOptions())
                        .into((ImageView) helper.getView(R.id.item_img));
                helper.setVisible(R.id.img_video, false);
            }
        };
        recyclerViewOK.setLayoutManager(new GridLayoutManager(this, 3));
        if (recyclerViewOK.getItemDecorationCount() == 0) {
            recyclerViewOK.addItemDecoration(decoration);
        }
        recyclerViewOK.setAdapter(roadOkImageAdapter);







    }

    @Override
    protected void initListener() {

        // Each listener casts the item to the bean type of its own adapter, so pairing a listener
        // with another adapter would fail the cast. A tap passes that item's image URL to the
        // preview.
        roadForImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            RescueInfoDto.RoadRescuePicListBean dto=(RescueInfoDto.RoadRescuePicListBean)adapter.getItem(position);
            setImage(dto.getImage());
        });
        roadDaodaImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            RescueInfoDto.RoadRescueServicePicResultsBean dto=(RescueInfoDto.RoadRescueServicePicResultsBean)adapter.getItem(position);
            setImage(dto.getImage());
        });
        roadOkImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            RescueInfoDto.RoadRescueServicePicResultListBean dto=(RescueInfoDto.RoadRescueServicePicResultListBean)adapter.getItem(position);
            setImage(dto.getImage());
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rescue_info;
    }

    /**
     * The map is destroyed before super.onDestroy so it releases its resources while the activity
     * is still alive.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Replaces the id read from the intent with the bundle's "id" value, which can be null if
        // the key is absent.
        id=bundle.getString("id");
    }

    /**
     * Requests the order detail for the given id and, on success, writes every field of the
     * response into the views. On failure it shows the message the request callback reports.
     */
    public void getDatas(String id){
        Http.http.createApi(RidegApi.class)
                .getData(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<RescueInfoDto>() {
                    @Override
                    public void success(RescueInfoDto dto) throws IOException {
                        // Maps the numeric order status to a title. Status 5 also shows the
                        // completion block, and 6 shows both the completion and evaluation blocks.
                        // Any value outside 1 to 8 leaves the title as the layout set it.
                        switch (dto.getOrderStatus()){
                            case 1:
                                tvTtle.setText("待支付");
                                break;
                            case 2:
                                tvTtle.setText("待接单");
                                break;
                            case 3:
                                tvTtle.setText("已出发");
                                break;
                            case 4:
                                tvTtle.setText("骑手未确认完成订单");
                                break;
                            case 5:
                                tvTtle.setText("骑手已确认完成订单");
                                llCompleteInfo.setVisibility(View.VISIBLE);
                                break;
                            case 6:
                                tvTtle.setText("已完成");
                                llEvaluate.setVisibility(View.VISIBLE);
                                llCompleteInfo.setVisibility(View.VISIBLE);
                                break;
                            case 7:
                                tvTtle.setText("已关闭");
                                break;
                            case 8:
                                tvTtle.setText("待服务");
                                break;
                                default:
                        }
                        // Paid amount plus the rescue type name in full-width brackets. For
                        // example, a formatted amount of 88.00 with the name 拖车 gives ¥88.00（拖车）.
                        tvPrice.setText("¥"+ ToolUtils.formatDecimal(dto.getRealAmount())+"（"+ dto.getRoadRescueName()+"）");//订单金额
                        tvDiscountPrice.setText("-¥"+ToolUtils.formatDecimal(dto.getMemberDiscount()));//会员折扣优惠
                        // The total distance is divided by 1000 before formatting. For example,
                        // 12500 becomes 12.5 and is shown with a km suffix.
                        tvWholeCourse.setText("全程"+ToolUtils.formatDecimal(dto.getTotalDistance() / 1000d) + "km");//全程距离
                        Glide.with(RescueInfoActivity.this).load(dto.getLogo()).into(ivCarLogo);//车logo
                        tvCarName.setText(dto.getBrandName() + dto.getModel());//车名称
                        tvCarId.setText("车牌号：" + dto.getCarNum());//车牌号

                        // Only rescue type 1 shows the start icon, end point row, connecting line
                        // and whole-course distance. Other types keep the layout's defaults.
                        if (dto.getRoadRescueId() == 1) {
                            ivStart.setImageResource(R.drawable.icon_start);
                            llEnd.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                            tvWholeCourse.setVisibility(View.VISIBLE);
                        }

                        tvAdress.setText(dto.getAddressDetail());//故障地址
                        // movePointLeft(3) divides by 1000, and setScale(2, HALF_UP) rounds to two
                        // places. For example, 12345 gives 12.345, then 12.35, shown as 距离12.35km.
                        // Because the result goes through double, 12000 gives 12.00, then 12.0,
                        // shown as 距离12.0km.
                        BigDecimal bigDecimalSetScale = BigDecimal.valueOf(dto.getDistance()).movePointLeft(3).setScale(2, BigDecimal.ROUND_HALF_UP);
                        double resultDistancd = bigDecimalSetScale.doubleValue();
                        tvDistance.setText("距离"+resultDistancd + "km");//距离
                        tvData.setText(dto.getTargetAreaName()+dto.getTargetAdress());//目标地址
                        tvUserName.setText("客户："+dto.getUserName());//用户
                        tvUserPhone.setText("电话："+dto.getPhone());//用户电话
                        // Saved for the customer call icon. riderPhone below is saved for the
                        // mechanic call icon.
                        phone=dto.getPhone();
                        tvMechoin.setText("技师："+dto.getRiderRealName());//技师
                        tvMeachoinPhone.setText("电话："+dto.getRiderPhone());//技师电话
                        riderPhone=dto.getRiderPhone();
                        tvMeachoinId.setText("工号："+dto.getRiderJobNum());//骑手技师
                        tvCoupon.setText("-¥"+ToolUtils.formatDecimal(dto.getCouponDiscount()));//优惠券
                        // Bill types 1, 2 and 3 choose the invoice text. Any other value leaves
                        // the layout's text.
                        if (dto.getBillType()==1){
                            tvInvoice.setText("本次不开具发票");
                        }
                        if (dto.getBillType()==2){
                            tvInvoice.setText("电子发票");
                        }
                        if (dto.getBillType()==3){
                            tvInvoice.setText("纸质发票");
                        }
                        tvperferential.setText("¥"+ToolUtils.formatDecimal(dto.getDiscountAmount()));//优惠
                        tvtotalprice.setText("￥"+ToolUtils.formatDecimal(dto.getRealAmount()));//实付款
                        tvReMarks.setText(dto.getBuyerNote());//备注
                        tvOrderNumber.setText("订单编号："+dto.getOrderSn());//订单编号
                        tvCreatTime.setText("创建时间："+dto.getOrderTime());
                        tvPaymentTime.setText("付款时间："+dto.getPayTime());//付款时间

                        // Pay types 1 to 4 choose the payment method label. Any other value leaves
                        // the layout's text.
                        if (dto.getPayType() ==1){
                            tvpaymentway.setText("支付方式：微信");
                        }
                        if (dto.getPayType() ==2){
                            tvpaymentway.setText("支付方式：支付宝");
                        }
                        if (dto.getPayType() ==3){
                            tvpaymentway.setText("支付方式：银行卡");
                        }
                        if (dto.getPayType() == 4) {
                            tvpaymentway.setText("支付方式：余额");
                        }

                        // Only source "1" is labelled as the mini program. Every other string,
                        // including an empty one, is labelled App.
                        if(dto.getSource().equals("1")){
                            tvOrderSource.setText("订单来源：小程序");
                        }else {
                            tvOrderSource.setText("订单来源：App");
                        }




                        // Empty or missing lists are skipped, so the matching adapter keeps its
                        // initial empty list.
                        if (dto.getRoadRescuePicList()!=null&&dto.getRoadRescuePicList().size()>0){
                            roadForImageAdapter.setNewData(dto.getRoadRescuePicList());
                        }

                        if(dto.getRoadRescueServicePicResults()!=null&&dto.getRoadRescueServicePicResults().size()>0){
                            // The arrival time shown is the createTime of the first photo record
                            // only.
                            tvDaoda.setText("骑手到达时间："+dto.getRoadRescueServicePicResults().get(0).getCreateTime());
                            roadDaodaImageAdapter.setNewData(dto.getRoadRescueServicePicResults());
                        }

                        if(dto.getRoadRescueServicePicResultList()!=null&&dto.getRoadRescueServicePicResultList().size()>0){
                            // Likewise, the completion time is taken from the first completion
                            // photo record.
                            tvOk.setText("骑手完成时间："+dto.getRoadRescueServicePicResultList().get(0).getCreateTime());
                            roadOkImageAdapter.setNewData(dto.getRoadRescueServicePicResultList());
                        }


                    }

                    @Override
                    public void fail(int code, String message) {
                        // Shows the failure message. The views keep their layout defaults.
                        RescueInfoActivity.this.showMessage(message);
                    }
                });

    }



    @OnClick({R.id.iv_call_user,R.id.iv_call_mechanic,R.id.btn_contact_user})
    public void onViewClicked(View view) {
        // Dispatches on view id. The two call icons dial different saved numbers through the same
        // permission path.
        switch (view.getId()) {
            case R.id.iv_call_user:
                onPermission(phone);
                break;

            case R.id.iv_call_mechanic:
                onPermission(riderPhone);
                break;

            case R.id.btn_contact_user:
                //客户评价
                Bundle bundle = new Bundle();
                // The evaluation screen receives this order's id under the key "id".
                bundle.putString("id",id);
                startActivity(bundle, RescueEvaluateActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Opens a full-screen preview of a single image URL with its download button hidden.
     */
    private void setImage(String imageUrl) {
        ImagePreview
                .getInstance()
                .setContext(context)
                .setImage(imageUrl)
                .setShowDownButton(false)
                .start();
    }

    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise it asks with request code 10101.
     * A later grant only logs in onPermissionsGranted, so the user must tap again to place the
     * call.
     */
    public void onPermission(String phone) {
        String[] perms = new String[]{
                Manifest.permission.CALL_PHONE
        };

        if (EasyPermissions.hasPermissions(context, perms)) {
            // Have permission, do the thing!
            ToolUtils.dialPhoneNumber(context, phone);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "申请获取相关权限", 10101, perms);
        }
    }

    /**
     * The result is forwarded to EasyPermissions so it can call onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Timber.e("权限获取成功" + requestCode);
    }

    /**
     * Always shows a failure message. When the user has chosen not to be asked again, it also
     * opens a dialog leading to the app settings, since requesting again would show nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Timber.e("权限获取失败" + requestCode);
        context.showMessage("权限获取失败，无法使用此功能~");

        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .build()
                    .show();
        }
    }
}
