/*
 * Runs the merchant application form in two modes, chosen by the "type" extra: a new application,
 * or, when type is "1", an edit of existing details that first loads them through getData and
 * locks the identity fields. Each image slot (logo, ID front, ID back, hand photo, qualification
 * grid) stores its request code in permissionCode, checks storage and camera permissions, and
 * opens a camera-or-album sheet. onActivityResult routes the picked file by that same code to
 * uploadImageToQNY, which uses the token data fetched by getQNY, and the upload's success callback
 * uses the code again to put the returned URL into the matching field and view. postShop checks
 * every field in order and then sends either applyShop or shopSettingUpdate; on success both open
 * ApplyStatusActivity and close this screen.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AttestationApi;
import com.torledor.OnTheWayShop.api.QnyApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.ActionSheetDialog;
import com.torledor.OnTheWayShop.dto.AttestationDto;
import com.torledor.OnTheWayShop.dto.PoiAddressDto;
import com.torledor.OnTheWayShop.dto.QNYDto;
import com.torledor.OnTheWayShop.ui.CustomAddressActivity;
import com.torledor.OnTheWayShop.utils.PermissionUtil;
import com.torledor.OnTheWayShop.utils.PictureUtils;
import com.torledor.OnTheWayShop.utils.QiNiuUploadImage;
import com.torledor.OnTheWayShop.widget.BusinessDateDialog;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ApplyActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Shop category sent on submit: 1 when the shop radio is checked, 2 for the company radio. It
     * starts at 1 until a radio changes it, and in edit mode it takes the loaded type.
     */
    private int shopType = 1;
    @Bind(R.id.rb_shop)
    RadioButton radioButton1;
    @Bind(R.id.rb_company)
    RadioButton radioButton2;
    @Bind(R.id.rg_shop_type)
    RadioGroup radioGroup;
    @Bind(R.id.et_shop_name)
    EditText editTextShopName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_detailed_address)
    EditText etDetaliedAddress;
    @Bind(R.id.tv_select_date)
    TextView tvSelectData;
    @Bind(R.id.rv_qualification)
    RecyclerView rvQualification;
    @Bind(R.id.et_real_name)
    EditText editTextName;
    @Bind(R.id.et_id_number)
    EditText editTextNumber;
    @Bind(R.id.iv_id_img_on)
    ImageView ivImageOn;
    @Bind(R.id.iv_id_img_off)
    ImageView ivImageOff;
    @Bind(R.id.cb_agreement)
    CheckBox checkBox;
    @Bind(R.id.iv_id_img_handphoto)
    ImageView ivHandPhoto;
    @Bind(R.id.tv_upload_logo)
    TextView tvUploadShopLogo;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_phone)
    EditText editTextPhone;

    /**
     * Sheet entries in this order: position 0 opens the camera and any other position opens the
     * album, as handled in initImageDialog.
     */
    private String[] titles = new String[]{"拍照", "相册"};

    /**
     * Uploaded image URLs; an empty string means nothing has been uploaded for that slot yet,
     * which postShop rejects.
     */
    private String shopLogo = "";
    private String idCardFront = "";
    private String idCardBack = "";
    private String handPhoto = "";
    private BaseQuickAdapter qualificationAdapter;

    /**
     * Location fields filled from the address picker result or from getData, and sent as strings
     * by both submit calls.
     */
    private String areaName = "";
    private String areaAddress = "";
    private String latitude = "";
    private String longitude = "";
    private String areaId = "";
    private String openTime;
    private String closedTime;
    private String type;

    /**
     * Storage and camera permissions that every image picker needs. Location permissions are
     * requested separately, and only for the address picker.
     */
    private static final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] locationPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request codes shared by three steps: the value stored in permissionCode launches the picker,
     * onActivityResult switches on it, and the upload callback uses it to decide where the URL
     * goes. AREA is used only for the address picker.
     */
    private static final int SHOP_LOGO = 1001;
    private static final int QUALIFICATION = 1002;
    private static final int CARD_FRONT = 1003;
    private static final int CARD_BACK = 1004;
    private static final int HAND_PHOTO = 1005;
    private static final int AREA = 1006;
    /**
     * The image slot the next picker result belongs to. Each click handler sets it before the
     * permission check, so the sheet still knows the slot when it is only shown after a permission
     * grant.
     */
    private int permissionCode = 0;

    private QiNiuUploadImage qiNiuUploadImage;
    /**
     * Upload token data. It starts as an empty QNYDto and is replaced when getQNY returns.
     */
    private QNYDto qnyDto;

    /**
     * Qualification image URLs shown in the grid, with "" standing for the add tile. The upload
     * and delete paths keep the list at no more than nine entries.
     */
    private List<String> qualificationList;

    private List<LocalMedia> localMediaList;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the exact string "1" selects edit mode; a missing extra or any other value gives a
        // new application.
        type = getIntent().getStringExtra("type");
        if (type != null && type.equals("1")) {
            // getData runs asynchronously, so the fields below are locked at once and filled when
            // the response arrives.
            getData();
            toolbar.setTitle("资料变更");
            radioButton1.setEnabled(false);
            radioButton2.setEnabled(false);
            editTextName.setEnabled(false);
            editTextNumber.setEnabled(false);
            ivHandPhoto.setEnabled(false);
            ivImageOn.setEnabled(false);
            ivImageOff.setEnabled(false);
        } else {
            toolbar.setTitle("申请入驻");
        }


        // The upload helper is set up and the token data requested once per screen. qnyDto stays
        // the empty placeholder until getQNY succeeds.
        qnyDto = new QNYDto();
        qiNiuUploadImage = QiNiuUploadImage.getInstance();
        qiNiuUploadImage.init();
        getQNY();

        // The list starts with only the add tile, so the grid shows a single add button and
        // postShop treats a size of 1 as no qualifications.
        qualificationList = new ArrayList<>();
        qualificationList.add("");
        qualificationAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_qualification_image, qualificationList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                // Each cell loads its URL. The add tile "" has no image to load and relies on the
                // error drawable, which is the add icon.
                Glide.with(ApplyActivity.this)
                        .load(item)
                        .apply(new RequestOptions().error(R.mipmap.ic_add_image))
                        .into(((ImageView) helper.getView(R.id.iv_image)));
                // The delete badge shows only on real images and the add tile hides it, so a child
                // click can only come from an image cell.
                helper.setGone(R.id.iv_delete,!item.equals(""));
                // Registering the child click is what lets the OnItemChildClickListener in
                // initListener receive taps on the delete badge.
                helper.addOnClickListener(R.id.iv_delete);

            }
        };
        // Four columns, so a full list of nine cells takes three rows.
        rvQualification.setLayoutManager(new GridLayoutManager(this, 4));
        rvQualification.setAdapter(qualificationAdapter);
    }

    @Override
    protected void initListener() {
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyActivity.this.finish();
            }
        });
        // Keeps areaAddress in step with the text. setText from the address picker or from getData
        // also fires this, so the field and the variable stay equal.
        etDetaliedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                areaAddress = etDetaliedAddress.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the two known ids change shopType. If the group's check is cleared, the last value
        // stays.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_shop) {
                    shopType = 1;
                } else if (checkedId == R.id.rb_company) {
                    shopType = 2;

                }
            }
        });

        // Delete-badge tap: the item is removed, and the add tile is restored if an upload had
        // pushed it out. For example, nine images with no tile become eight images plus a new ""
        // at the end.
        rvQualification.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                qualificationList.remove(position);
                if (!qualificationList.contains("")) {
                    qualificationList.add("");
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Only the add tile, whose item is "" or null, opens the picker; tapping a real image does
        // nothing.
        rvQualification.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = (String) adapter.getItem(position);
                if (url == null || url.equals("")) {
                    // The slot is recorded before the check, so a picker result reached after a
                    // permission prompt is still routed to the grid.
                    permissionCode = QUALIFICATION;
                    if (PermissionUtil.checkPermission(ApplyActivity.this, perms)) {
                        initImageDialog();
                    } else {
                        PermissionUtil.requestPermission(ApplyActivity.this, "需要相机读写权限", 0, perms);
                    }
                }
            }
        });

    }

    @OnClick(R.id.tv_address)
    public void selectAdress() {
        if (EasyPermissions.hasPermissions(context, locationPerms)) {
            startForResult(null, AREA, CustomAddressActivity.class);
        } else {
            requestPermissionsLocation();
        }
    }

    /**
     * EasyPermissions calls this again after a grant. By then hasPermissions is true, so it opens
     * the picker.
     */
    @AfterPermissionGranted(10103)
    private void requestPermissionsLocation() {
        if (!EasyPermissions.hasPermissions(context, locationPerms)) {
            // 10103 must equal the @AfterPermissionGranted value so that EasyPermissions calls
            // this method again after the grant.
            EasyPermissions.requestPermissions(this, "申请获取相关权限", 10103, locationPerms);
        } else {
            startForResult(null, AREA, CustomAddressActivity.class);
        }
    }


    @OnClick(R.id.iv_id_img_handphoto)
    public void setHandphoto() {
        permissionCode = HAND_PHOTO;
        if (PermissionUtil.checkPermission(this, perms)) {
            initImageDialog();

        } else {
            PermissionUtil.requestPermission(this, "需要相机读写权限", 0, perms);
        }
    }

    @OnClick(R.id.iv_id_img_on)
    public void setIdCard() {
        permissionCode = CARD_FRONT;
        if (PermissionUtil.checkPermission(this, perms)) {
            initImageDialog();

        } else {
            PermissionUtil.requestPermission(this, "需要相机读写权限", 0, perms);
        }
    }

    @OnClick(R.id.iv_id_img_off)
    public void setIdOff() {
        permissionCode = CARD_BACK;
        if (PermissionUtil.checkPermission(this, perms)) {
            initImageDialog();

        } else {
            PermissionUtil.requestPermission(this, "需要相机读写权限", 0, perms);
        }
    }

    @OnClick(R.id.ll_shop_log)
    public void updataSHopLogo() {
        permissionCode = SHOP_LOGO;
        if (PermissionUtil.checkPermission(this, perms)) {
            initImageDialog();

        } else {
            PermissionUtil.requestPermission(this, "需要相机读写权限", 0, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 0) {
            initImageDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        context.showMessage("权限获取失败，无法使用此功能~");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Shows the camera-or-album sheet for the slot in permissionCode. The chosen picker is
     * launched with that code, so its result comes back under it.
     */
    private void initImageDialog() {
        new ActionSheetDialog.Builder(this)
                .setTitle("请选择")
                .addSheetItem(titles)
                .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        if (position == 0) {//拍照
                            PictureUtils.openCameraNoCrop(ApplyActivity.this, permissionCode);
                        } else {
                            // Only the qualification grid lets the album return several pictures;
                            // the other slots take one.
                            if (permissionCode == QUALIFICATION) {

                                // The album limit is 9 - size + 1. For example, with only the add
                                // tile (size 1) the limit is 9; with 3 images plus the tile (size
                                // 4) it is 6.
                                PictureUtils.openAlbumMore(ApplyActivity.this, permissionCode, 9 - qualificationList.size() + 1);

                            } else {
                                PictureUtils.openAlbumNoCrop(ApplyActivity.this, permissionCode);
                            }

                        }
                    }
                })
                .show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            switch (requestCode) {
                case SHOP_LOGO:
                case CARD_FRONT:
                case CARD_BACK:
                case HAND_PHOTO:
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    // Single-image slots use only the first selected item and upload its
                    // compressed file path.
                    uploadImageToQNY(localMediaList.get(0).getCompressPath(), requestCode);
                    break;
                case QUALIFICATION:
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    // Each selected picture is uploaded in its own call under QUALIFICATION.
                    for (LocalMedia localMedia : localMediaList) {
                        uploadImageToQNY(localMedia.getCompressPath(), requestCode);
                    }
                    break;
                case AREA://地址详情页面
                    // The address picker returns a serialized PoiAddressDto under "selectAddress".
                    PoiAddressDto poiAddressDto = (PoiAddressDto) data.getSerializableExtra("selectAddress");
                    areaName = poiAddressDto.getAreaName();
                    areaId = poiAddressDto.getAreaId();
                    // The coordinates become strings by concatenation, the form that both submit
                    // calls send.
                    latitude = poiAddressDto.getLatitude() + "";
                    longitude = poiAddressDto.getLongitude() + "";
                    // The detail text is the full snippet with the area name removed. For example,
                    // area "East District" with snippet "East District 5 Park Road" gives " 5 Park
                    // Road", keeping the leading space.
                    areaAddress = poiAddressDto.getSnippet().replace(poiAddressDto.getAreaName(), "");
                    tvAddress.setText(areaName);
                    // This setText also fires the TextWatcher, which sets areaAddress to the same
                    // text again.
                    etDetaliedAddress.setText(areaAddress);
                    break;


            }

        }
    }

    private void uploadImageToQNY(String filePath, final int requestCode) {

        // The loading indicator shown here is closed by either callback.
        showLoading();
        // A fresh random UUID string is passed with each upload, so each upload gets its own
        // value.
        String time = UUID.randomUUID().toString();
        qiNiuUploadImage.setUploadListener(new QiNiuUploadImage.OnUploadListener() {
            @Override
            public void failed(final String message) {

                // The callbacks are posted to the UI thread before they touch any views or show
                // messages.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ApplyActivity.this.showMessage(message);

                        dismissLoading();
                    }
                });
            }

            @Override
            public void success(final String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        switch (requestCode) {
                            case SHOP_LOGO:

                                shopLogo = url;
                                // For the logo only the label changes; no preview is loaded.
                                tvUploadShopLogo.setText("已上传");

                                //上传照片
                                break;
                            case HAND_PHOTO:

                                //上传照片
                                handPhoto = url;
                                Glide.with(ApplyActivity.this).load(handPhoto).into(ivHandPhoto);

                                break;
                            case CARD_BACK:

                                //上传照片
                                idCardBack = url;
                                Glide.with(ApplyActivity.this).load(idCardBack).into(ivImageOff);

                                break;
                            case CARD_FRONT:

                                //上传照片
                                idCardFront = url;
                                Glide.with(ApplyActivity.this).load(idCardFront).into(ivImageOn);

                                break;
                            case QUALIFICATION:

                                // New images go at the front so the add tile stays last. Once the
                                // list passes nine entries, the last one is dropped: eight images
                                // plus the tile (nine) become ten after an upload, the tile is
                                // removed, and nine images remain with no add button.
                                qualificationList.add(0, url);
                                if (qualificationList.size() > 9) {
                                    qualificationList.remove(qualificationList.size() - 1);
                                }
                                qualificationAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });

            }
        });
        // The listener has to be in place before the upload starts so that its result is
        // delivered.
        qiNiuUploadImage.upload(filePath, time, qnyDto);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's cached files when the screen is destroyed.
        PictureUtils.clearCache(this);
    }

    @OnClick(R.id.ll_select_data)
    public void selectData() {
        new BusinessDateDialog(context, new BusinessDateDialog.onBusinessDateListener() {
            @Override
            public void onPicked(String start, String end) {
                openTime = start;
                closedTime = end;
                tvSelectData.setText(openTime + "-" + closedTime);
            }
        }).show();
    }

    @OnClick(R.id.btn_submit)
    public void postShop() {

        if (TextUtils.isEmpty(editTextShopName.getText().toString())) {
            showMessage("请输入店铺名称");
            return;
        }
        // shopLogo can be null after getData, hence the null test alongside the empty one.
        if (shopLogo == null || shopLogo.equals("")) {
            showMessage("请上传商家logo");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            showMessage("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(etDetaliedAddress.getText().toString())) {
            showMessage("输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(tvSelectData.getText().toString())) {
            showMessage("请选择营业时间");
            return;
        }
        if (TextUtils.isEmpty(editTextPhone.getText().toString())) {
            showMessage("请输入客服电话");
            return;
        }
        // A size of 1 means only the add tile is left. Any real image makes the list at least two
        // entries long, or nine images with no tile.
        if (qualificationList.size() <= 1) {
            showMessage("请上传店铺资质");
            return;
        }
        if (TextUtils.isEmpty(editTextName.getText().toString())) {
            showMessage("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(editTextNumber.getText().toString())) {
            showMessage("请输入身份证号");
            return;
        }
        if (idCardFront == null || idCardFront.equals("")) {
            showMessage("请上传身份证正面");
            return;
        }
        if (idCardBack == null || idCardBack.equals("")) {
            showMessage("请上传身份证反面");
            return;
        }
        if (handPhoto == null || handPhoto.equals("")) {
            showMessage("请上传手持身份证照片");
            return;
        }
        if (!checkBox.isChecked()) {
            showMessage("请仔细阅读并同意商家入驻协议");
            return;
        }

        // Edit mode sends the reduced update call; any other type sends the full application.
        if (type != null && type.equals("1")) {
            shopSettingUpdate();
        } else {
            applyShop();
        }
    }

    /**
     * Fetches the upload token data. A failure only shows the message and leaves qnyDto as the
     * empty placeholder.
     */
    private void getQNY() {
        Http.http.createApi(QnyApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QNYDto>() {
                    @Override
                    public void success(QNYDto result) {
                        qnyDto = result;
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * Fills the form for edit mode. A type other than 1 or 2 leaves both radios unchecked, but
     * shopType still takes that value. A failed load closes the screen, since the locked form
     * could not be completed.
     */
    public void getData() {
        Http.http.createApi(AttestationApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AttestationDto>() {
                    @Override
                    public void success(AttestationDto result) {
                        if (result.getType() == 1) {
                            radioButton1.setChecked(true);
                        }
                        if (result.getType() == 2) {
                            radioButton2.setChecked(true);
                        }
                        shopType = result.getType();
                        editTextShopName.setText(result.getName());
                        shopLogo = result.getLogo();
                        tvUploadShopLogo.setText(shopLogo == null || shopLogo.equals("") ? "上传图片" : "已上传");
                        areaName = result.getAreaName();
                        tvAddress.setText(areaName);
                        areaAddress = result.getAddress();
                        etDetaliedAddress.setText(areaAddress);
                        areaId = result.getAreaId();
                        latitude = result.getLatitude();
                        longitude = result.getLongitude();
                        openTime = result.getBusineStartTime();
                        closedTime = result.getBusineEndTime();
                        tvSelectData.setText(openTime + "-" + closedTime);

                        editTextPhone.setText(result.getServiceTel());
                        // The list is rebuilt from the server images, and an add tile is appended
                        // only while there is room. For example, three images give four cells, and
                        // nine images give nine cells with no add button.
                        qualificationList.clear();
                        for (AttestationDto.ImageBean bean : result.getImage()) {
                            qualificationList.add(bean.getImage());
                        }
                        if (qualificationList.size() < 9) {
                            qualificationList.add("");
                        }
                        // The same list object is handed back to the adapter so the grid redraws
                        // with the loaded images.
                        qualificationAdapter.setNewData(qualificationList);
                        editTextName.setText(result.getContactName());
                        editTextNumber.setText(result.getIdNum());
                        idCardFront = result.getIdCardFront();
                        Glide.with(ApplyActivity.this).load(idCardFront).into(ivImageOn);
                        idCardBack = result.getIdCardBack();
                        Glide.with(ApplyActivity.this).load(idCardBack).into(ivImageOff);
                        handPhoto = result.getHandPhoto();
                        Glide.with(ApplyActivity.this).load(handPhoto).into(ivHandPhoto);


                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        finish();
                    }
                });
    }

    /**
     * Sends the full application, including the identity fields and shopType, and shows the
     * server's result text.
     */
    private void applyShop() {

        String images = "";
        for (String s : qualificationList) {
            if (!s.equals("")) images = images + s + ",";
        }
        // The add tile "" is skipped and the final comma trimmed, so ["a","b",""] is sent as "a,b".
        if (images.length() > 1) {
            images = images.substring(0, images.length() - 1);
        }
        showLoading();
        Http.http.createApi(AttestationApi.class)
                .isSuess(areaAddress, areaId, areaName, closedTime, openTime, editTextName.getText().toString(), handPhoto, idCardBack, idCardFront, editTextNumber.getText().toString(), images, latitude, shopLogo, longitude, editTextShopName.getText().toString(), editTextPhone.getText().toString(), shopType)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        if (type != null && type.equals("1")) {
                            finish();
                        } else {
                            // The status screen opens with type 1 and audit status "1" for a new
                            // application; shopSettingUpdate passes type 2 instead.
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("auditIdea", "");
                            bundle.putString("auditStatus", "1");
                            bundle.putString("platformServiceTel", "");
                            startActivity(bundle, ApplyStatusActivity.class);

                            finish();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the form is left as it is, so the user can correct it and
                        // submit again.
                        showMessage(msg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Edit-mode submit. It sends only the shop, address, hours, images, logo and phone; name, ID
     * number, ID images and shopType are not sent, which matches the fields locked in init.
     */
    private void shopSettingUpdate() {

        // Images are joined the same way as in applyShop: the add tile is skipped and the trailing
        // comma trimmed.
        String images = "";
        for (String s : qualificationList) {
            if (!s.equals("")) images = images + s + ",";
        }
        if (images.length() > 1) {
            images = images.substring(0, images.length() - 1);
        }
        showLoading();
        Http.http.createApi(AttestationApi.class)
                .shopSettingUpdate(areaAddress, areaId, areaName, closedTime, openTime, images, latitude, shopLogo, longitude, editTextShopName.getText().toString(), editTextPhone.getText().toString())
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
                        Bundle bundle = new Bundle();
                        // Type 2 tells the status screen that this came from a details change
                        // rather than a new application.
                        bundle.putInt("type", 2);
                        bundle.putString("auditIdea", "");
                        bundle.putString("auditStatus", "1");
                        bundle.putString("platformServiceTel", "");
                        startActivity(bundle, ApplyStatusActivity.class);
                        finish();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        dismissLoading();
                    }
                });
    }


}
