/*
 * Redeems an order by its pickup code: the user types the code or scans it, and confirm sends the
 * order id and code to the check request. Scanning uses an IntentIntegrator with QrCodeActivity as
 * the capture screen and needs the camera permission, which EasyPermissions requests. The scan
 * result comes back through onActivityResult and only fills the input. A successful check notifies
 * HomeEvent subscribers, closes OrderDetailsActivity and then this activity.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.OrderDetailApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.event.HomeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * 核销订单
 */
public class CheckActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_CAMERA_PERMISSION = 10107;

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.btn_determine)
    Button btn_Determine;

    /**
     * code is read from the input on each confirm click, and id comes from the launching bundle.
     */
    private String id;//订单id标识
    private String code;

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_determine, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                code = etCode.getText().toString().trim();
                // After trimming, a blank code shows a message and no request is sent.
                if (code.isEmpty()) {
                    showMessage("取货编码不能为空！");
                    return;
                }
                checkOrder();

                break;
            case R.id.iv_scan:
                // Scanning starts only if the camera permission is already held. After a grant,
                // the rerun method starts the scan.
                if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    integrator.setBeepEnabled(true);//设置提示音
                    integrator.setCaptureActivity(QrCodeActivity.class);//设置启动activity
                    integrator.initiateScan();
                } else {
                    requestPermissionsCamera();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored without a message. parseActivityResult returns
        // null for results it does not recognise, and those are skipped too.
        if (resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    if (result.getContents() == null) {
                        showMessage("扫描失败");
                    } else {
                        // The scanned text replaces the input but is not submitted, so the user
                        // still presses confirm.
                        etCode.setText(result.getContents());
                    }
                }

            }
        }
    }

    /**
     * 核销订单
     */
    private void checkOrder() {
        // The loading indicator is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showLoading();
        Http.http.createApi(OrderDetailApi.class)
                .check(id, code)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        dismissLoading();
                        showMessage(response);

                        // The event is posted and the details screen closed before this one
                        // finishes, so the user does not land back on stale order details.
                        EventBus.getDefault().post(new HomeEvent());
                        AppManager.get().finishActivity(OrderDetailsActivity.class);
                        finish();

                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        dismissLoading();
                        showMessage(msg);

                    }
                });
    }


    /**
     * 权限适配
     */
    @AfterPermissionGranted(RC_CAMERA_PERMISSION)
    private void requestPermissionsCamera() {
        // The method asks for the permission if it is missing. When it is already held, including
        // the rerun after a grant, it starts the scan instead.
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", RC_CAMERA_PERMISSION, perms);
        } else {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setBeepEnabled(true);//设置提示音
            integrator.setCaptureActivity(QrCodeActivity.class);//设置启动activity
            integrator.initiateScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the grant and deny callbacks
        // below and the annotated rerun.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Granting is only logged here, because the annotated method starts the scan.
        Timber.e("权限获取成功" + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Timber.e("权限获取失败" + requestCode);
        context.showMessage("使用该功能，需要开启相关权限~");
        // After a permanent denial the system dialog no longer appears, so the user is sent to the
        // app settings dialog instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).setTitle("权限申请").setRationale("使用该功能，需要开启相关权限，鉴于您禁用相关权限，请手动设置开启权限").build().show();
        }

    }


}
