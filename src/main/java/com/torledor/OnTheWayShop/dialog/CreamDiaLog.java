/*
 * Subclasses supply the two pick actions. One onClick handles all three rows by switching on the
 * view id. The window is pinned to the bottom and stretched to full width, and a touch outside
 * also closes it.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.torledor.OnTheWayShop.R;

/**
 * Bottom sheet asking where a picture comes from: the album (btnPickBySelect) or the camera
 * (btnPickByTake). The sheet closes after either, or on cancel.
 */
public abstract class CreamDiaLog extends Dialog implements View.OnClickListener {

    public CreamDiaLog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cream);
        findViewById(R.id.tv_select).setOnClickListener(this);
        findViewById(R.id.tv_take).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // The cancel row matches no case and only reaches the cancel() call below.
        switch (v.getId()) {
            case R.id.tv_select:
                btnPickBySelect();
                break;
            case R.id.tv_take:
                btnPickByTake();
                break;
        }
        // Uses cancel() rather than dismiss(), so a cancel listener, if one is set, fires after
        // every choice as well as after the cancel row.
        cancel();
    }

    public abstract void btnPickBySelect();

    public abstract void btnPickByTake();
}
