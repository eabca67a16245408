/*
 * Form screen for adding or editing an address. If the intent carries an "id" extra, the stored
 * address is loaded into the form. Otherwise the form starts empty. The region is picked in
 * CustomAddressActivity under request code 1001. That picker needs location permission, which is
 * asked for through EasyPermissions under code 10103, and the picker opens once it is granted. The
 * confirm button checks the fields and sends them with a type of 1 for new or 2 for edit. areaId
 * is shared by the load, the picker result and the save.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.ReturnAdressApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.PoiAddressDto;
import com.torledor.OnTheWayShop.dto.ReturnAdressDeaDto;
import com.torledor.OnTheWayShop.ui.CustomAddressActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class AddressSettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_region)
    TextView tvAdressSelect;
    @Bind(R.id.et_address)
    EditText etAdress;
    @Bind(R.id.sw_state)
    Switch aSwitch;


    /**
     * Set from the loaded cityId or from the picker's areaId. Saving is refused while it is empty.
     */
    private String areaId;
    private String areaAdress;

    private String id;//修改回显地址的所需的id
    /**
     * Set only on confirm: 1 when there is no id, 2 when there is one.
     */
    private int type;
    /**
     * Uses the same codes the load reads from isDefault: 1 when the switch is on, 2 when it is
     * off.
     */
    private int isDeful;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // With no "id" extra nothing is loaded, and id stays null until confirm sets it to "".
        if (getIntent() != null && getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
            getAdressData(id);
        }

    }

    /**
     * Fills the form from the stored address. areaId comes from cityId, so saving without picking
     * a new region sends that value back. A failed load shows the message and leaves the form
     * unchanged.
     */
    public void getAdressData(String id) {
        Http.http.createApi(ReturnAdressApi.class).getdAdress(id).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<ReturnAdressDeaDto>() {
                    @Override
                    public void success(ReturnAdressDeaDto result) {
                        etUserName.setText(result.getReceiver());
                        etPhone.setText(result.getPhone());
                        tvAdressSelect.setText(result.getAddress());
                        etAdress.setText(result.getDetail());
                        areaId = result.getCityId();
                        // "1" turns the switch on and "2" turns it off. Any other value leaves the
                        // switch as it was.
                        if ( result.getIsDefault().equals("1")){
                            aSwitch.setChecked(true);
                        }
                        if (result.getIsDefault().equals("2")){
                            aSwitch.setChecked(false);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                    }
                });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_address_setting;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted picker result is used. A cancelled pick keeps the earlier region and
        // areaId.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            PoiAddressDto poiAddressDto =(PoiAddressDto) data.getSerializableExtra("selectAddress");
            areaId = poiAddressDto.getAreaId();
            tvAdressSelect.setText(poiAddressDto.getAreaName());
            // The detail field gets the snippet with the area name cut out, replacing what the
            // user typed. For example, snippet "East District Oak Road 5" with area "East
            // District" gives " Oak Road 5".
            etAdress.setText(poiAddressDto.getSnippet().replace(poiAddressDto.getAreaName(),""));




        }
    }

    @OnClick({R.id.ll_select, R.id.btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // The picker needs location permission. Without it, permission is requested
                // instead, and the picker opens once it is granted.
                if (EasyPermissions.hasPermissions(context, locationPerms)) {
                    startForResult(null, 1001, CustomAddressActivity.class);
                } else {
                    requestPermissionsLocation();
                }
                break;
            case R.id.btn_determine:
                // An empty or missing id means a new address. id is set to "" so the request sends
                // an empty string rather than null.
                if (TextUtils.isEmpty(this.id)) {
                    id = "";
                    type = 1;
                } else {
                    type = 2;
                }
                if (aSwitch.isChecked()) {
                    isDeful = 1;

                } else {
                    isDeful = 2;
                }

                // The checks run in this order: region text, areaId, detail, phone, receiver. Only
                // the first failing one shows its message, and nothing is sent. Both region checks
                // show the same prompt.
                if (TextUtils.isEmpty(tvAdressSelect.getText().toString())) {
                    showMessage("请选择地区");
                } else if (TextUtils.isEmpty(areaId)) {
                    showMessage("请选择地区");
                } else if (TextUtils.isEmpty(etAdress.getText().toString())) {
                    showMessage("请输入详细地址");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showMessage("请输入电话号码");
                } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    showMessage("请输入收货人");
                }else {
                    // The loading state is dismissed in both callbacks, so a failure leaves the
                    // form open and ready to submit again.
                    showLoading();
                    Http.http.createApi(ReturnAdressApi.class).AddAdress(tvAdressSelect.getText().toString(), areaId, etAdress.getText().toString(), this.id, isDeful, etPhone.getText().toString(), etUserName.getText().toString(), type)
                            .compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
                        @Override
                        public void success(String result) {
                            dismissLoading();
                            showMessage(result);
                            // On success the server's result text is shown and the screen closes.
                            finish();
                        }

                        @Override
                        public void fail(int code, String message) {
                            dismissLoading();
                            showMessage(message);
                        }
                    });
                    break;
                }


        }
    }




    /**
     * hasPermissions is true only when both the fine and the coarse location permissions are
     * granted.
     */
    private static final String[] locationPerms = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 获取定位权限
     */
    @AfterPermissionGranted(10103)
    private void requestPermissionsLocation() {
        // Once the permissions are granted, EasyPermissions calls this again through the 10103
        // annotation. This check then skips the request and opens the picker.
        if (!EasyPermissions.hasPermissions(context, locationPerms)) {
            //没有定位权限
            String[] perms = locationPerms;
            // The code 10103 must match the @AfterPermissionGranted value so this method runs
            // again once both permissions are granted.
            EasyPermissions.requestPermissions(this, "申请获取相关权限", 10103, perms);
        } else {
            startForResult(null, 1001, CustomAddressActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only logs. The picker is opened by the annotated request method, not here.
        Timber.e("权限获取成功" + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Timber.e("权限获取失败" + requestCode);
        context.showMessage("使用该功能，需要开启相关权限~");
        // When a permission is permanently denied, the system no longer shows its request prompt,
        // so this dialog sends the user to the app's settings to turn it on.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            //部分权限永久拒绝,需手动到设置页面开启
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .build().show();
        }
    }

}
