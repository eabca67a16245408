package com.torledor.OnTheWayShop.ui.home;

/**
 * 扫一扫: the barcode scan screen given to IntentIntegrator as its capture activity (waybill numbers
 * when shipping). It is the same scanner as QrCodeActivity; the scan result goes back to the caller
 * as the scanner's activity result.
 */
public class SaoyiSaoActivity extends QrCodeActivity {
}
