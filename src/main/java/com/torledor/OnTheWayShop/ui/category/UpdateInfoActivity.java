/*
 * Edits a customer's receiver details, identified by an id taken from the launching bundle. On
 * init it fetches the current details, fills the four inputs and records the area id and name.
 * Tapping the region row opens an address picker built from a bundled JSON asset, and a pick
 * overwrites that area state. Pressing confirm reads the three text inputs, stops at the first
 * empty one and otherwise sends all six values to the update request. init's request uses id, so
 * it relies on onGetBundle having run first.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.GoodsOrderApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.CustomerInfoDetailsDto;

import java.io.IOException;
import java.util.ArrayList;

public class UpdateInfoActivity extends BaseActivity {


    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.ll_region)
    LinearLayout llRegion;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.btn_determine)
    Button btnDetermine;


    /**
     * Stays null until onGetBundle runs, and is passed as is to both the details and the update
     * request.
     */
    private String id = null;

    /**
     * The region pair is set only by the details response or by a picker selection and never read
     * back from tvRegion, so it stays null until one of those happens.
     */
    private String region = null;
    private String regionId = null;
    /**
     * These three are refreshed from the inputs on every confirm click, not when the details load.
     */
    private String userName = null;
    private String phone = null;
    private String address = null;

    @Override
    protected int getViewId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customerInfoDetails();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
    }

    @OnClick({R.id.btn_determine, R.id.ll_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // Trimming makes whitespace-only input count as empty: a name of "   " becomes ""
                // and fails the check below.
                userName = etUserName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                address = etAddress.getText().toString().trim();

                // The checks run in order name, phone, address, and the first empty field shows
                // its message and returns, so one click shows at most one message and sends
                // nothing; the region is not checked.
                if (userName.isEmpty()) {
                    showMessage("姓名不能为空");
                    return;
                }
                if (phone.isEmpty()) {
                    showMessage("电话号码不能为空");
                    return;
                }
                if (address.isEmpty()) {
                    showMessage("地址不能为空");
                    return;
                }


                updateCustomerInfo();

                break;
            case R.id.ll_region:
                selectRegion();
                break;
            default:
                break;
        }
    }


    /**
     * 更新用户信息
     */
    private void updateCustomerInfo() {
        // Arguments go in the order id, regionId, region, address, userName, phone, and on success
        // the response string is shown to the user.
        Http.http.createApi(GoodsOrderApi.class)
                .updateCustomerInfo(id, regionId, region, address, userName, phone)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) throws IOException {

                        showMessage(response);
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showMessage(msg);
                    }
                });

    }


    /**
     * 获取用户信息详情
     */
    private void customerInfoDetails() {
        Http.http.createApi(GoodsOrderApi.class)
                .customerInfoDetails(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<CustomerInfoDetailsDto>() {
                    @Override
                    public void success(CustomerInfoDetailsDto response) throws IOException {
                        // The area name fills both tvRegion and region, so confirming without
                        // opening the picker resends the loaded area unchanged.
                        etUserName.setText(response.getReceiverName());
                        etPhone.setText(response.getReceiverPhone());
                        tvRegion.setText(response.getReceiverAreaName());
                        etAddress.setText(response.getReceiverDetailAddress());

                        regionId = response.getReceiverAreaId();
                        region = response.getReceiverAreaName();

                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        showMessage(msg);
                    }
                });

    }


    /**
     * 选择地址
     */
    private void selectRegion() {
        try {


            ArrayList<Province> data = new ArrayList<>();

            // The asset is read and parsed on every tap. A missing file or bad JSON throws, lands
            // in the catch below and the picker never appears.
            String json = ConvertUtils.toString(getAssets().open("area_json.json"));
            data.addAll(JSON.parseArray(json, Province.class));

            AddressPicker picker = new AddressPicker(this, data);

            picker.setUseWeight(true);
            picker.setShadowVisible(true);
            picker.setTextSizeAutoFit(true);


            picker.setHideProvince(false);
            // The initial selection is fixed and does not follow the currently loaded region.
            picker.setSelectedItem("北京", "北京", "东城区");
            picker.setTopLineVisible(false);
            picker.setLineSpaceMultiplier(3.0f);


            picker.setTextSize(14);
            picker.setSubmitText("确定");
            picker.setSubmitTextSize(14);
            picker.setCancelText("取消");
            picker.setCancelTextSize(14);
            picker.setCycleDisable(true);
            // Touching outside the dialog does not dismiss it, so only the submit or cancel button
            // closes it.
            picker.setCanceledOnTouchOutside(false);


            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {

                    // Only the county's area id is kept as regionId.
                    regionId = county.getAreaId();

                    // Names are joined with no separator, so province "A", city "B" and county "C"
                    // give "ABC".
                    region = province.getAreaName() + city.getAreaName() + county.getAreaName();

                    tvRegion.setText(region);

                }
            });

            picker.show();


        } catch (Exception e) {
            // Any failure while building or showing the picker is only logged, and the region
            // state stays as it was.
            Log.e("selectRegion:", e.toString());
        }

    }

}
