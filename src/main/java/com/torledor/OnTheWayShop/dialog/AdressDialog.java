/*
 * Offers a full-width form with four text fields and an area picker, and passes them to hooks that
 * can be overridden. onCreate binds the fields, wires the cancel, area and OK entries, then widens
 * the window. Both hooks are empty here, so a subclass supplies the area choice and the save. The
 * OK entry does not close the dialog by itself.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;

public class AdressDialog extends Dialog {
    private Activity activity;
    private TextView btnPickBySelect;
    private TextView btnPickByTake;
    private TextView tvCancle;
    private TextView tvArea;
    EditText editText1, editText2, editText3, editText4;



    /**
     * The caller chooses the theme. The activity is kept for the display metrics that are read
     * when the window is placed.
     */
    public AdressDialog(Activity context, int theme) {
        super(context, theme);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_adress);
        editText1 = findViewById(R.id.et_weight);
        editText2 = findViewById(R.id.et_price);
        editText3 = findViewById(R.id.et_add_weight);
        editText4 = findViewById(R.id.et_add_price);
        TextView textView = findViewById(R.id.btn_ok);
        tvArea = findViewById(R.id.tv_area);
        findViewById(R.id.tv_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels rather than dismisses, so any cancel listener also runs.
                cancel();
            }
        });

        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setArea(tvArea);
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the views themselves, not their text, so the hook reads the input as it
                // is at click time.
                setAdress(editText1, editText2, editText3, editText4, tvArea);
            }
        });
        setViewLocation();
        // 设置点击外部可关闭
        setCanceledOnTouchOutside(true);

    }


    /**
     * Empty by default. An override must read and check the fields itself, and close the dialog
     * when it is done.
     */
    public void setAdress(EditText editText1, EditText editText2, EditText editText3, EditText editText4, TextView tvArea) {

    }

    /**
     * 设置dialog的显示位置
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置显示位置
        params.x = 0;
        // 设置宽度，占满整个屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only the left offset and the width change. Height and vertical position keep the values
        // from the theme.
        onWindowAttributesChanged(params);

    }

    //选择地区
    public void setArea(TextView tvArea) {

    }
}
