/*
 * Ships one order: it loads the order's receiver and goods, and lets the user pick a courier from
 * a list or fill one in by scanning a waybill, then submits the shipment. init reads the order id
 * and starts the load. onActivityResult takes both the picker result and the scan result, which
 * set code and exprename and the text of etAddress. The send button checks those three values
 * before calling SendGoods, which on success posts an EventBus event and closes the screen. Camera
 * permission is obtained through EasyPermissions before the scanner starts.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.orhanobut.hawk.Hawk;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.SendGoodsAdapetr;
import com.torledor.OnTheWayShop.api.SendGoodsApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.AutonumberDto;
import com.torledor.OnTheWayShop.dto.SendGoodsDto;
import com.torledor.OnTheWayShop.event.GoodsOrderEvent;
import com.torledor.OnTheWayShop.ui.home.SaoyiSaoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class SendActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_express_delivery)
    TextView tvExpressDelivery;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.mCommodityView)
    RecyclerView mCommodityView;
    @Bind(R.id.btn_send)
    Button btnSend;
    /**
     * Shared with the adapter when it is built; initData fills it through addAll once the order
     * loads.
     */
    private List<SendGoodsDto.GoodsBean> mList = new ArrayList<>();
    private SendGoodsAdapetr sendGoodsAdapetr;
    /**
     * id is the order id from the intent. code and exprename are the courier id and name returned
     * by SelectExpressActivity or by the lookup of a scanned waybill.
     */
    private String id;
    private String exprename;
    private String code;

    @Override
    protected int getViewId() {
        return R.layout.activity_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle bundle) {
        // Without an "id" extra no order is loaded and id stays null, and that null is what
        // SendGoods later receives.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
            initData(id);
        }
        sendGoodsAdapetr = new SendGoodsAdapetr(this, R.layout.item_send_commodity, mList);
        mCommodityView.setAdapter(sendGoodsAdapetr);
        mCommodityView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.ll_select, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                //选择快递
                startForResult(null, 10, SelectExpressActivity.class);
                break;
            case R.id.btn_send:

                // All three values must be present: a courier code and name, from the picker or
                // the scan lookup, and non-empty etAddress text, which is sent as the express
                // number. Example: with no earlier pick, a scan fills etAddress but its lookup
                // fails, so code stays null and the send is refused with a message.
                if (code != null && exprename != null && !etAddress.getText().toString().isEmpty()) {

                    String authentication = Hawk.get("authentication");
                    SendGoods(id, exprename, code, etAddress.getText().toString());

                } else {
                    showMessage("请填写完整信息");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or scan leaves code, exprename and the text field unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == 10) {
                code = data.getStringExtra("id");
                exprename = data.getStringExtra("name");
                tvExpressDelivery.setText(exprename);

            }
            // This branch runs for every OK result. parseActivityResult returns null for any
            // request code other than the scanner's, so a picker result with code 10 skips it.
            if (resultCode == RESULT_OK) {
                //获取扫描结果
                IntentResult scanResult = IntentIntegrator.parseActivityResult(
                        requestCode, resultCode, data);
                if (scanResult != null) {
                    if (scanResult.getContents() == null) {
                        showMessage("扫描失败");
                    } else {
                        // The scanned text goes into etAddress and is also looked up, so the
                        // courier fields fill in when the lookup succeeds; a later pick overrides
                        // them.
                        etAddress.setText(scanResult.getContents());
                        autonumber(scanResult.getContents());
                    }
                }
            }
        }
    }

    /**
     * Asks the server which courier a waybill number belongs to. On success it overwrites the
     * courier label and both fields used by the send check; on failure they keep their previous
     * values.
     */
    private void autonumber(String contents) {
        Http.http.createApi(SendGoodsApi.class)
                .autonumber(contents).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AutonumberDto>() {
                    @Override
                    public void success(AutonumberDto response) throws IOException {
                        tvExpressDelivery.setText(response.getName());
                        exprename = response.getName();
                        code = response.getId();
                    }

                    @Override
                    public void fail(int code, String reason) {
                        showMessage(reason);

                    }
                });

    }

    /**
     * Loads the order by id and appends its goods to the adapter; receiver name, phone and address
     * go into the two header labels.
     */
    private void initData(String id) {
        Http.http.createApi(SendGoodsApi.class)
                .getData(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<SendGoodsDto>() {

                    @Override
                    public void fail(int code, String reason) {
                        showMessage(reason);
                    }

                    @Override
                    public void success(SendGoodsDto response) {

                        tvTitle.setText("收货人：" + response.getReceiverName() + "   " + response.getReceiverPhone());
                        tvContent.setText("收货地址： " + response.getReceiverDetailAddress());
                        sendGoodsAdapetr.addAll(response.getGoods());
                    }
                });
    }

    /**
     * Submits the order id, courier name, courier code and express number. On success the server's
     * reply text is shown, a GoodsOrderEvent is posted to subscribers, and the activity finishes.
     * On failure only the reason is shown and the screen stays open for another try.
     */
    public void SendGoods(String id, String expressName, String expressCode, String expressNo) {
        Http.http.createApi(SendGoodsApi.class)
                .isSuccesee(id, expressName, expressCode, expressNo)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {

                    @Override
                    public void fail(int code, String reason) {
                        showMessage(reason);
                    }


                    @Override
                    public void success(String response) {
                        showMessage(response);
                        EventBus.getDefault().post(new GoodsOrderEvent(1));
                        finish();
                    }
                });

    }

    /**
     * 跳转扫码界面
     */
    @OnClick(R.id.saomiao)
    public void saoMiao() {
        String[] perms = {Manifest.permission.CAMERA};
        // The scan starts only when camera permission is already held. Otherwise permission is
        // requested and the scan starts after the grant.
        if (EasyPermissions.hasPermissions(context, perms)) {
            // The scanner runs in SaoyiSaoActivity, and its result comes back to onActivityResult
            // under the integrator's own request code.
            IntentIntegrator intentIntegrator = new IntentIntegrator(this);
            intentIntegrator.setBeepEnabled(true); //成功扫码后，声音提示
            intentIntegrator.setCaptureActivity(SaoyiSaoActivity.class);
            intentIntegrator.initiateScan(); //启动扫码
        } else {
            requestPermissionsCamera();
        }
    }

    /**
     * This code must match the request code passed to requestPermissions. After a grant,
     * EasyPermissions calls this method again, which then starts the scan.
     */
    @AfterPermissionGranted(10107)
    private void requestPermissionsCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "申请获取相关权限", 10107, perms);
        } else {
            saoMiao();
        }
    }

    /**
     * 权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied, and,
        // on a grant for 10107, the annotated requestPermissionsCamera.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; the scan itself restarts through the annotated method.
        Timber.e("权限获取成功" + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Timber.e("权限获取失败" + requestCode);
        context.showMessage("使用该功能，需要开启相关权限~");
        // When the user has chosen not to be asked again, a new request shows no system prompt, so
        // the settings dialog is the remaining way to grant the camera.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .build()
                    .show();
        }
    }

}
