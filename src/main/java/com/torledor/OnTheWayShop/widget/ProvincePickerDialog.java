/*
 * Shows a dialog anchored to the bottom of the screen, with no title and one wheel listing the
 * province names passed in. The constructor copies that list into mProvinces, then builds the
 * wheel over it in initViews. Only after that does it call setDefaultArea, which needs the wheel
 * to exist before it can move it. Done passes the province at the wheel's index to the listener,
 * or null when the list is empty, and then dismisses; cancel only dismisses.
 */
package com.torledor.OnTheWayShop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.OrderDataDto;
import com.torledor.OnTheWayShop.widget.area.WheelView;
import com.torledor.OnTheWayShop.widget.area.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProvincePickerDialog extends Dialog {
    private Activity mContext;
    private static final int DEFAULT_ITEMS = 5;
    /**
     * The dialog's own copy of the caller's provinces. The adapter and the done handler both index
     * into it, so wheel positions match list positions.
     */
    private ArrayList<OrderDataDto.OrderAreaDto> mProvinces = new ArrayList<>();

    WheelView provinceWheel;
    AbstractWheelTextAdapter provinceAdapter;

    public interface onCityPickedListener {
        void onPicked(OrderDataDto.OrderAreaDto city);
    }

    public ProvincePickerDialog(Activity context, List<OrderDataDto.OrderAreaDto> provinces, OrderDataDto.OrderAreaDto defaultProvince, final onCityPickedListener listener) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_province_picker, null);
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        mProvinces.addAll(provinces);
        initViews();
        setDefaultArea(defaultProvince);


        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (listener != null) {
                    // An empty list yields null instead of an indexed lookup.
                    OrderDataDto.OrderAreaDto province = mProvinces.size() > 0 ? mProvinces.get(provinceWheel.getCurrentItem()) : null;
                    listener.onPicked(province);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Selects, without animation, the first entry whose province id equals the default's id, and
     * returns. With no match, or with a null default, it falls through to index 0. For example,
     * with ids [11, 12, 13] and a default of 12, index 1 is selected.
     */
    private void setDefaultArea(OrderDataDto.OrderAreaDto defaultProvince) {
        if (defaultProvince != null) {
            for (int i = 0; i < mProvinces.size(); i++) {
                // equals is called on the list entry's id, so every entry must have a non-null
                // province id when a default is given.
                if (mProvinces.get(i).getProvinceId().equals(defaultProvince.getProvinceId())) {
                    provinceWheel.setCurrentItem(i, false);
                    return;
                }

            }
        } else {
            OrderDataDto.OrderAreaDto defaultProvince1 = mProvinces.get(0);
        }
        provinceWheel.setCurrentItem(0, false);
    }


    private void initViews() {

        provinceWheel = (WheelView) findViewById(R.id.provinceWheel);

        // Labels come from getProvinceName, and the count tracks mProvinces.
        provinceAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return mProvinces.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return mProvinces.get(index).getProvinceName();
            }
        };

        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        // Five rows are visible at once, and the wheel stops at the first and last province.
        provinceWheel.setVisibleItems(DEFAULT_ITEMS);

    }
}
