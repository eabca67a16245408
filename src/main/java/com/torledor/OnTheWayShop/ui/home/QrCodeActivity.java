/*
 * Runs a camera barcode-scan screen. init inflates the scanner layout, wires the flashlight button
 * to the DecoratedBarcodeView, and starts decoding through a CaptureManager built from the
 * launching intent and saved state. onResume, onPause and onDestroy forward to the CaptureManager,
 * so capture must be created in init before those run.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

public class QrCodeActivity extends BaseActivity  {

    private CaptureManager capture;
    /**
     * Mirrors the torch state reported by the torch listener, so the LED button knows whether to
     * switch the torch on or off.
     */
    private boolean bTorch = false ;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageButton buttonLed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initializeContent calls setContentView itself, so both buttonLed and the scanner view
        // are looked up in activity_qr_code.
        barcodeScannerView = initializeContent();
        buttonLed=(ImageButton) findViewById(R.id.button_led);
        barcodeScannerView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                //开启闪光灯
                buttonLed.setBackgroundResource(R.drawable.icon_flashlight_p);
                bTorch = true;

            }
            @Override
            public void onTorchOff() {
                //关闭闪光灯
                buttonLed.setBackgroundResource(R.drawable.icon_flashlight);
                bTorch = false;
            }
        });
        // Toggles based on bTorch; the icon and bTorch change only when the listener callback
        // fires, not on the tap itself.
        buttonLed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bTorch){
                    barcodeScannerView.setTorchOff();
                }else{
                    barcodeScannerView.setTorchOn();
                }
            }
        });
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the launching intent and restores state from savedInstanceState;
        // decode then starts scanning.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }
    protected DecoratedBarcodeView initializeContent()
    {
        setContentView(R.layout.activity_qr_code);
        return (DecoratedBarcodeView) findViewById(R.id.dbv);
    }
    @OnClick(R.id.btn_Pick_up_code)
    public void fin(){
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        capture.onPause();
        // Switches the torch off on pause so it doesn't stay lit in the background; the listener
        // then resets the icon and bTorch.
        barcodeScannerView.setTorchOff();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_qr_code;
    }

}
