/*
 * Edits a shop's profile: logo, name, address, qualifications, business hours and contact phone.
 * init starts two independent requests: one loads the current shop record into the views and
 * member strings, the other stores the upload domain and token. The logo is picked from the
 * gallery or the camera once the storage and camera permissions are held, then uploaded with that
 * token, and the resulting URL goes into logos. Submit checks the cached values and posts them,
 * closing the screen on success. The address and qualifications rows only open other screens.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AttestationApi;
import com.torledor.OnTheWayShop.api.PostAdressApi;
import com.torledor.OnTheWayShop.api.QnyApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CreamDiaLog;
import com.torledor.OnTheWayShop.dto.AttestationDto;
import com.torledor.OnTheWayShop.dto.QNYDto;
import com.torledor.OnTheWayShop.utils.UtilsImageProcess;
import com.torledor.OnTheWayShop.widget.BusinessDateDialog;
import com.torledor.OnTheWayShop.widget.CircleImageView;
import com.torledor.OnTheWayShop.widget.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * 店铺设置
 */
public class ShopSettingActivity extends BaseActivity  implements EasyPermissions.PermissionCallbacks {
    /**
     * Filled by ButterKnife.bind in onCreate; they are null until then.
     */
    @Bind(R.id.iv_logo)
    CircleImageView ivLogo;
    @Bind(R.id.et_shop_name)
    EditText etShopName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_shop_address)
    RelativeLayout llShopAddress;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.ll_qualifications)
    LinearLayout llQualifications;
    @Bind(R.id.tv_open_time)
    TextView tvOpenTime;
    @Bind(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @Bind(R.id.et_contact_number)
    EditText etContactNumber;
    @Bind(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Replaced by the loaded record in getData. Until that request succeeds, the address click
     * reads its coordinates from this initial instance.
     */
    private AttestationDto attestationDto = new AttestationDto();
    /**
     * Both values stay null until getQNY succeeds. The logo URL is built as qnyUrl followed by the
     * uploaded file name.
     */
    private String qnyUrl;
    private String qnyToken;
    /**
     * Rebuilt by uploadImageConfig before every upload.
     */
    private UploadManager uploadManager;
    /**
     * subMIt requires this to be non-null. It is set either from the loaded record or by a
     * successful upload.
     */
    private String logos;
    private String openTime;
    private String closedTime;
    /**
     * These three values come only from the loaded record and are passed to ShopAddressActivity.
     */
    private String adress;
    private String deaAdress;
    private String adressId;

    /**
     * Checks the same three permissions as requestPermissionsCamera. If all are held, the picker
     * dialog opens at once; otherwise the request path opens it after they are granted.
     */
    @OnClick(R.id.ll_shop_logo)
    public void setShopLogo(){
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(context, perms)) {
            // 有权限
            initshowDiaLog();
        } else {
            // 无权限
            requestPermissionsCamera();
        }


    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The two requests are not ordered against each other. A logo upload started before getQNY
        // returns runs with a null token and domain.
        getData();
        getQNY();
    }


    /**
     * Each of openTime, closedTime and logos must be non-null, and the name and phone texts must
     * be non-empty. Text made only of spaces, such as "  ", is not empty and passes the check.
     */
    @OnClick(R.id.btn_submit)
    public void subMIt(){
        if (openTime == null || closedTime == null ||logos == null || etShopName.getText().toString().isEmpty() ||
                etContactNumber.getText().toString().isEmpty() ) {
            showMessage("信息不正确");
            return;
        }

        postShop(logos,etShopName.getText().toString(),openTime,closedTime,etContactNumber.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields and click handlers through the generated
        // ViewBinder; code that touches those fields must run after it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_shop_address,  R.id.ll_qualifications, R.id.ll_open_time,R.id.btn_submit})
    public void onViewClicked(View view) {
        // The submit button also reaches this switch, but no case matches its id, so nothing
        // happens here for it.
        switch (view.getId()) {
            case R.id.ll_shop_address:

                // The values are whatever getData cached; before it succeeds the strings are null.
                Bundle bundle = new Bundle();
                bundle.putString("adress",adress);
                bundle.putString("deaAdress",deaAdress);
                bundle.putString("id",adressId);
                bundle.putString("latitude",attestationDto.getLatitude());
                bundle.putString("longitude",attestationDto.getLongitude());
                startActivity(bundle,ShopAddressActivity.class);
                break;

            case R.id.ll_qualifications:
                // The qualifications screen gets no extras.
                startActivity(null, QualificationsActivity.class);
                break;
            case R.id.ll_open_time:
                // The picked pair replaces both times and is shown with a plain dash. For example,
                // if the picker returns "08:00" and "22:00", the label reads "08:00-22:00", while
                // the loaded record is shown with "-- " between the times.
                new BusinessDateDialog(context, new BusinessDateDialog.onBusinessDateListener() {
                    @Override
                    public void onPicked(String s, String s1) {
                        openTime = s;
                        closedTime = s1;
                        tvOpenTime.setText(openTime + "-" + closedTime);
                    }
                }).show();
                break;
        }
    }

    /**
     * On success it replaces attestationDto, fills the views and caches the values that submit and
     * the address screen need. On failure it only shows the error, so the cached strings stay null
     * and subMIt refuses to post.
     */
    public void getData() {
        Http.http.createApi(AttestationApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AttestationDto>() {
                    @Override
                    public void success(AttestationDto attestationDto) {
                        ShopSettingActivity.this.attestationDto = attestationDto;
                        Glide.with(ShopSettingActivity.this)
                                .load(attestationDto.getLogo())
                                .into(ivLogo);
                        etShopName.setText(attestationDto.getName());
                        // Area name and street address are joined with no separator.
                        tvAddress.setText(attestationDto.getAreaName() + attestationDto.getAddress());
                        tvOpenTime.setText(attestationDto.getBusineStartTime() + "-- " + attestationDto.getBusineEndTime());
                        etContactNumber.setText(attestationDto.getServiceTel());

                        logos = attestationDto.getLogo();
                        openTime = attestationDto.getBusineStartTime();
                        closedTime = attestationDto.getBusineEndTime();
                        adress = attestationDto.getAreaName();
                        deaAdress = attestationDto.getAddress();
                        adressId = attestationDto.getAreaId();
                    }

                    @Override
                    public void fail(int statusCode, String errorMessage) {
                        showMessage(errorMessage);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * The loading indicator is dismissed on both outcomes. Only success closes the activity, after
     * telling the user the data awaits review.
     */
    public void postShop(String shopLogo,String shopName,String openTime,String closedTime,String contactTel) {
        showLoading();
        Http.http.createApi(PostAdressApi.class)
                .postShop( shopLogo,  shopName,  openTime,  closedTime,  contactTel)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String s) {
                        dismissLoading();
                        showMessage("资料已提交，请等待平台审核~");
                        finish();
                    }

                    @Override
                    public void fail(int statusCode, String errorMessage) {
                        dismissLoading();
                        showMessage(errorMessage);
                    }
                });
    }


    /**
     * Request code 1 is the gallery and 2 is the camera; onActivityResult switches on these same
     * numbers. The gallery allows only one image, so result.get(0) later is the single pick.
     */
    public void initshowDiaLog() {
        new CreamDiaLog(ShopSettingActivity.this) {
            @Override
            public void btnPickBySelect() {
                Matisse.from(ShopSettingActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .imageEngine(new Glide4Engine())
                        .forResult(1);
            }

            @Override
            public void btnPickByTake() {
                // The capture intent sets no output location, so the result carries only a small
                // bitmap under the "data" extra, which case 2 reads.
                Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(it, 2);


            }
        }.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and no loading indicator was shown for them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //通过图库获取图片
                    showLoading();
                    List<Uri> result = Matisse.obtainResult(data);
                    //获取图片的绝对路径
                    final String imagePath = getRealFilePath(this, result.get(0));
                    uploadImageConfig();
                    //图片名字
                    final String faceIdimageNamess = UUID.randomUUID().toString() + ".png";
                    // logos keeps its previous value during the upload. Only a successful upload replaces
                    // it with qnyUrl plus the random name, e.g. the domain followed by
                    // "<uuid>.png". The upload uses the qnyUrl and qnyToken that getQNY stored
                    // when the screen opened.
                    uploadManager.put(imagePath, faceIdimageNamess, qnyToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            dismissLoading();
                            // A failed upload keeps the previous value in logos and leaves the image
                            // view unchanged.
                            if (info.isOK()) {
                                logos = qnyUrl + faceIdimageNamess;
                                Glide.with(ShopSettingActivity.this)
                                        .load(logos)
                                        .into(ivLogo);
                            } else {

                                showMessage("图片选择失败，请重试");
                                return;
                            }
                        }
                    }, null);

                    break;
                case 2:
                    showLoading();
                    // Each step allows null, so a missing intent, missing extras or a missing
                    // bitmap all end in the failure message below.
                    Bundle bundle = data == null ? null : data.getExtras();
                    Bitmap bitmap = bundle == null ? null : (Bitmap) bundle.get("data");
                    if (bitmap == null) {
                        dismissLoading();
                        showMessage("选择图片失败");
                        break;
                    }

                    // The bitmap is turned into a file path by UtilsImageProcess and uploaded
                    // under a fresh random name, just like a gallery pick.
                    final String imagePath1 = UtilsImageProcess.getPath(bitmap);
                    final String faceIdimageName1 = UUID.randomUUID().toString() + ".png";
                    uploadImageConfig();
                    uploadManager.put(imagePath1, faceIdimageName1, qnyToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            dismissLoading();
                            // A successful upload replaces logos and the image; a failed one
                            // leaves both as they were.
                            if (info.isOK()) {
                                logos = qnyUrl + faceIdimageName1;
                                Glide.with(ShopSettingActivity.this)
                                        .load(logos)
                                        .into(ivLogo);
                            } else {
                                showMessage("选择图片失败");
                                return;
                            }
                        }
                    }, null);
                    break;
            }
        }
    }

    /**
     * The timeouts are in seconds: 10 to connect and 60 to wait for a response. The fixed zone
     * selects the storage region.
     */
    private void uploadImageConfig() {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .zone(FixedZone.zone2)
                .build();

        uploadManager = new UploadManager(config);
    }


    /**
     * 根据Uri获取图片文件的绝对路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * On failure the message is shown and both values stay null, so later uploads run without a
     * domain or token.
     */
    private void getQNY() {

        Http.http.createApi(QnyApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QNYDto>() {
                    @Override
                    public void success(QNYDto qnyDto) {
                        qnyUrl = qnyDto.getDomain();
                        qnyToken = qnyDto.getToken();
                    }

                    @Override
                    public void fail(int statusCode, String errorMessage) {
                        showMessage(errorMessage);
                    }
                });
    }


    /**
     * 请求 相关权限
     */
    @AfterPermissionGranted(10102)
    private void requestPermissionsCamera() {
        // Because of @AfterPermissionGranted(10102), EasyPermissions calls this method again once
        // every permission under code 10102 is granted. That second pass takes the else branch and
        // opens the picker dialog.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            //没有权限，进行权限请求
            EasyPermissions.requestPermissions(this, "申请获取相关权限", 10102, perms);
        } else {
            initshowDiaLog();
        }
    }

    /**
     * Hands the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied and reruns the annotated request method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限获取回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs the grant; the picker dialog is opened by the annotated method instead.
        Timber.e("权限获取成功" + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //授权失败回调
        Timber.e("权限获取失败" + requestCode);

        // The hint is shown on every denial. The settings dialog appears only when some permission
        // was denied with "don't ask again", since the system will no longer show its prompt.
        context.showMessage("使用该功能，需要开启相关权限~");

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .build()
                    .show();
        }
    }


    @Override
    protected int getViewId() {
        // The layout whose ids the ViewBinder looks up.
        return R.layout.activity_shop_setting;
    }

    /**
     * No listeners beyond those set by the ButterKnife bindings.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
