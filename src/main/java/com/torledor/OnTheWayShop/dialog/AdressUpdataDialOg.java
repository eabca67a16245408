/*
 * Reopens the same address form filled with earlier values so the user can edit them. The
 * constructor stores four strings and a list of area entries. onCreate binds the layout, copies
 * the strings into the fields, shows the first entry's province, and wires the close, area and OK
 * entries. As in the add form, choosing an area and saving are empty hooks that a subclass fills
 * in.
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
import com.torledor.OnTheWayShop.dto.PostFreWeightDto;

import java.util.List;

public class AdressUpdataDialOg extends Dialog {
    private Activity activity;
    private TextView btnPickBySelect;
    private TextView btnPickByTake;
    private TextView tvCancle;
    private TextView tvArea;
    EditText editText1, editText2, editText3, editText4;
    String text1, text2, text3, text4;
    List<PostFreWeightDto.PostageCityWeightBean> mlist;

    /**
     * Only stores the values. They reach the views in onCreate, so they are read when the dialog
     * is first shown.
     */
    public AdressUpdataDialOg(Activity activity, int theme, String text1, String text2, String text3, String text4, List<PostFreWeightDto.PostageCityWeightBean> mlist) {
        super(activity, theme);
        this.activity = activity;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.mlist = mlist;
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
        editText1.setText(text1);
        editText2.setText(text2);
        editText3.setText(text3);
        editText4.setText(text4);
        // mlist must be non-null and hold at least one entry, or showing the dialog throws. Later
        // entries are not displayed here.
        tvArea.setText(mlist.get(0).getProvince());
        // tv_canle closes the dialog, as do touching outside it and the back key.
        tvCancle = findViewById(R.id.tv_canle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() closes the dialog without firing an OnCancelListener, while touching
                // outside or pressing back cancels it and does fire one.
                dismiss();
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
                // The OK entry only calls the hook. Closing the dialog after a save is left to the
                // override.
                setAdress(editText1, editText2, editText3, editText4, tvArea);
            }
        });
        setViewLocation();
        // 设置点击外部可关闭
        setCanceledOnTouchOutside(true);

    }


    /**
     * Receives the edited views. The prefilled strings stay in the fields until the user changes
     * them.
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
        // Height and vertical position come from the theme; only the width and the left offset are
        // set.
        onWindowAttributesChanged(params);

    }

    //选择地区
    public void setArea(TextView tvArea) {

    }


}
