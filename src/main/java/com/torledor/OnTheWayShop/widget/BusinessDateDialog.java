/*
 * Shows a dialog anchored to the bottom of the screen, with no title, holding two non-cyclic
 * wheels that list the hours 00 to 23 for a start hour and an end hour. The constructor fills
 * dateList in initData before calling initViews, because both wheel adapters read that shared list
 * for their item count and labels. Pressing done maps each wheel's current index back into
 * dateList, checks the pair and passes "HH:00" strings to the listener. Pressing cancel only
 * dismisses the dialog.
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
import com.torledor.OnTheWayShop.utils.ToastUtil;
import com.torledor.OnTheWayShop.widget.area.WheelView;
import com.torledor.OnTheWayShop.widget.area.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class BusinessDateDialog extends Dialog {
    private Activity mContext;
    private static final int DEFAULT_ITEMS = 5;
    /**
     * Zero-padded two-digit hours where the index equals the hour, so a wheel position maps
     * straight to its label.
     */
    private ArrayList<String> dateList = new ArrayList<>();

    WheelView startDateWheel;
    WheelView endDateWheel;

    AbstractWheelTextAdapter startDateAdapter;
    AbstractWheelTextAdapter endDateAdapter;

    public interface onBusinessDateListener {
        void onPicked(String startTime, String endTime);
    }

    public BusinessDateDialog(Activity context, final onBusinessDateListener listener) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A fully transparent window background, so only the inflated layout's own shapes show.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_business_date, null);
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        // The content is as wide as the screen in pixels, so the bottom-gravity sheet spans the
        // whole display.
        super.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        initData();
        initViews();
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (listener != null) {
                    String startDate = dateList.get(startDateWheel.getCurrentItem());
                    String endDate = dateList.get(endDateWheel.getCurrentItem());
                    Integer start =Integer.parseInt(startDate);
                    Integer end =Integer.parseInt(endDate);
                    // An end hour earlier than the start is rejected unless the end is 00. For
                    // example, start 10 with end 08 shows the toast and returns without
                    // dismissing, while start 22 with end 00 passes, and so does an equal pair.
                    // Parsing cannot fail here because every entry is made of digits.
                    if (end<start&&end!=0){
                        ToastUtil.toast("请选择正确时间");
                     return; }
                    // Each hour becomes a string such as "22:00", so the minutes are always 00.
                    listener.onPicked(startDate+":00",endDate+":00");
                }
                // This line is also reached when no listener was given, so done then just closes
                // the dialog.
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initData() {
        // Builds exactly 24 entries: 7 gives "07" and 15 gives "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                dateList.add("0" + i);
            } else {
                dateList.add("" + i);
            }
        }
    }

    private void initViews() {
        startDateWheel = (WheelView) findViewById(R.id.startDateWheel);
        endDateWheel = (WheelView) findViewById(R.id.endDateWheel);
        // Both adapters are the same and read dateList live, so the two wheels always show
        // identical labels at identical indices.
        startDateAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return dateList.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return dateList.get(index);
            }
        };

        startDateWheel.setViewAdapter(startDateAdapter);
        // A non-cyclic wheel stops at 00 and 23 instead of wrapping around.
        startDateWheel.setCyclic(false);
        startDateWheel.setVisibleItems(DEFAULT_ITEMS);

        endDateAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return dateList.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return dateList.get(index);
            }
        };

        endDateWheel.setViewAdapter(endDateAdapter);
        endDateWheel.setCyclic(false);
        endDateWheel.setVisibleItems(DEFAULT_ITEMS);
    }
}
