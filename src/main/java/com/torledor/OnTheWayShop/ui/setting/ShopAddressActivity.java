/*
 * Collects a shop's area and detailed address and submits them with coordinates. Starting values
 * come from intent extras (area name, detailed text, area id) and from the bundle (latitude,
 * longitude). Picking an address with the location picker, which needs location permission first,
 * replaces all of these fields. The confirm button reads the address text field at click time,
 * combines it with the stored fields and sends them through PostAdressApi, showing a loading state
 * until the callback arrives.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.PostAdressApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.PoiAddressDto;
import com.torledor.OnTheWayShop.ui.CustomAddressActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * @Description: 填写门店地址
 */

public class ShopAddressActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Fields stay null until set. areaAdress comes from the passed-in area or a picked address, and
     * latitude and longitude fall back to empty strings from the bundle.
     */
    private String areaId, areaAdress, latitude, longitude;
    /**
     * hasPermissions passes only when every entry is granted, so holding just one of these two
     * still leads to a permission request.
     */
    private final static String[] locationPerms = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    @Bind(R.id.tv_city_proper)
    TextView tvCity;
    @Bind(R.id.et_address)
    TextView etAdress;

    @OnClick(R.id.ll_select_adress)
    public void select() {
        if (EasyPermissions.hasPermissions(context, locationPerms)) {
            startForResult(null, 1001, CustomAddressActivity.class);
        } else {
            requestPermissionsLocation();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void postAdress() {
        // The stored fields keep whatever was last set, so any that the intent, bundle or picker
        // never supplied are sent as null.
        postAdress(etAdress.getText().toString(), areaId,
                areaAdress, latitude, longitude);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("adress") != null) {  //传递过来的省市信息
            tvCity.setText(getIntent().getStringExtra("adress"));
            areaAdress = getIntent().getStringExtra("adress");
        }

        if (getIntent().getStringExtra("deaAdress") != null) {  //传递过来的详细地址
            etAdress.setText(getIntent().getStringExtra("deaAdress"));
        }

        if (getIntent().getStringExtra("id") != null) {  //传递过来的省市id
            areaId = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        latitude = bundle.getString("latitude", "");
        longitude = bundle.getString("longitude", "");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 is the request code used by both select and requestPermissionsLocation when
        // they start CustomAddressActivity, so both routes end up here.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            PoiAddressDto addressDto = (PoiAddressDto) data.getSerializableExtra("selectAddress");
            tvCity.setText(addressDto.getAreaName());//所在城市
            // Removing the area name keeps only the street part. For example, a snippet "CityA
            // RoadB 5" with area name "CityA" leaves " RoadB 5", with the leading space kept.
            etAdress.setText(addressDto.getSnippet().replace(addressDto.getAreaName(), ""));//详细地址
            areaId = addressDto.getAreaId();
            areaAdress = addressDto.getAreaName();
            // Appending "" turns the numeric coordinates into the strings the API call takes.
            latitude = addressDto.getLatitude() + "";
            longitude = addressDto.getLongitude() + "";
        }
    }

    private void postAdress(String address, String areaId,
                            String areaAdress, String latitude, String longitude) {
        // Both callbacks call dismissLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading();
        Http.http.createApi(PostAdressApi.class).
                getData(address, areaId,
                        areaAdress, latitude, longitude).compose(context.<String>applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoading();
                showMessage("资料已提交，请等待平台审核~");
                // The screen closes only on success. On failure it stays open with the error
                // shown, so the user can try again.
                finish();
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dismissLoading();
                showMessage(errMsg);
            }
        });
    }

    /**
     * EasyPermissions calls this again after code 10103 is granted. Since permission is then held,
     * it opens the address picker.
     */
    @AfterPermissionGranted(10103)
    private void requestPermissionsLocation() {
        if (!EasyPermissions.hasPermissions(context, locationPerms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", 10103, locationPerms);
        } else {
            startForResult(null, 1001, CustomAddressActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets EasyPermissions call back onPermissionsGranted or
        // onPermissionsDenied and run the method marked with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Timber.e("权限获取成功" + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Timber.e("权限获取失败" + requestCode);
        context.showMessage("使用该功能，需要开启相关权限~");
        // The settings dialog appears only when the user chose not to be asked again. After an
        // ordinary denial, only the short message is shown, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .build()
                    .show();
        }
    }
}
