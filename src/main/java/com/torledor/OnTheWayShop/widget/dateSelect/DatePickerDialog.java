/*
 * The constructor builds one WheelView per field the type uses, each with a FieldAdapter whose row
 * index shown() maps to a real value. The wheels open on the moment captured in now. Done
 * dismisses the sheet and passes getPicked(), which reads the wheels in field order into a cleared
 * Calendar. Builder.show() is the only way to create the dialog, and it shows it at the same time.
 */
package com.torledor.OnTheWayShop.widget.dateSelect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.area.WheelView;
import com.torledor.OnTheWayShop.widget.area.adapter.AbstractWheelTextAdapter;
import com.torledor.OnTheWayShop.widget.dateSelect.bean.DateType;
import com.torledor.OnTheWayShop.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet with one wheel per field of the type (year, month, day, hour, minute), opening on
 * the current moment. Done reports the picked moment: fields the type leaves out are at their
 * start (1 January, 00:00), and a day past the month's end falls back to its last day.
 */
public class DatePickerDialog extends Dialog {
    /**
     * FIELDS, UNITS and COUNTS are parallel arrays: wheel i edits FIELDS[i], labels its rows with
     * UNITS[i] and has COUNTS[i] rows.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    private static final int YEARS = 10;
    /**
     * The year wheel spans YEARS before and after the current year, 21 rows. The day wheel always
     * has 31 rows, and getPicked trims the value to the month.
     */
    private static final int[] COUNTS = {2 * YEARS + 1, 12, 31, 24, 60};
    private final List<WheelView> wheels = new ArrayList<>();
    /**
     * Read once when the dialog is built. It sets both the opening rows and the year range, so a
     * dialog left open keeps the values from when it opened.
     */
    private final Calendar now = Calendar.getInstance();

    private DatePickerDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        setContentView(R.layout.dialog_date_picker);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText(builder.title);
        // Wheels are taken from the front of FIELDS: TYPE_Y shows year only, TYPE_YM adds month,
        // and TYPE_YMDHM shows all five.
        int count = builder.type == DateType.TYPE_Y ? 1 : builder.type == DateType.TYPE_YM ? 2 : 5;
        LinearLayout container = findViewById(R.id.ll_wheels);
        for (int i = 0; i < count; i++) {
            WheelView wheel = new WheelView(builder.context);
            wheel.setViewAdapter(new FieldAdapter(builder.context, i));
            wheel.setVisibleItems(5);
            // Converts the current value to a row index. Calendar months are 0-based, so 1 is
            // added to make the shown month before subtracting shown(i, 0). The year lands on row
            // YEARS (10), the middle of its range. In March (MONTH 2) the month row is 2 + 1 - 1 =
            // 2, the row labelled 03月.
            wheel.setCurrentItem(now.get(FIELDS[i]) + (i == 1 ? 1 : 0) - shown(i, 0), false);
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.add(wheel);
        }
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The sheet closes whether or not a cancel listener was given.
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(v);
                }
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.sureListener != null) {
                    // A null sure listener means the pick is simply discarded.
                    builder.sureListener.onSure(getPicked().getTime());
                }
            }
        });
    }

    private Calendar getPicked() {
        Calendar picked = Calendar.getInstance();
        // clear() unsets every field, so hour, minute, second and millisecond come out as 0, and a
        // type without a month wheel gives January.
        picked.clear();
        // With the day fixed at 1 before the loop, a type without a day wheel gives the first of
        // the picked month.
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < wheels.size(); i++) {
            // Converts a row back to a Calendar value: month row 2 (03月) is shown as 3, and 3 - 1
            // = 2 is the 0-based month.
            int value = shown(i, wheels.get(i).getCurrentItem()) - (i == 1 ? 1 : 0);
            // Clamps to the calendar's maximum given the fields already set. Because FIELDS order
            // puts year and month first, day 31 in a 30-day month becomes 30, and February gets 28
            // or 29 depending on the year.
            picked.set(FIELDS[i], Math.min(value, picked.getActualMaximum(FIELDS[i])));
        }
        return picked;
    }

    /** The value row index of wheel i shows: years from YEARS back, months and days from 1. */
    private int shown(int i, int index) {
        // Row 0 of the year wheel is the current year minus YEARS. Month and day rows start at 1,
        // and hour and minute rows at 0: day row 0 is day 1, and minute row 30 is minute 30.
        return index + (i == 0 ? now.get(Calendar.YEAR) - YEARS : i == 1 || i == 2 ? 1 : 0);
    }

    private class FieldAdapter extends AbstractWheelTextAdapter {
        private final int field;

        FieldAdapter(Context context, int field) {
            super(context, R.layout.wheel_text);
            this.field = field;
        }

        @Override
        public int getItemsCount() {
            return COUNTS[field];
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Zero-pads to two digits and appends the unit: minute 5 shows as 05分, while years
            // keep all four digits.
            return String.format("%02d%s", shown(field, index), UNITS[field]);
        }
    }

    /**
     * Collects the title, the type (TYPE_YMDHM unless set) and the two listeners, either of which
     * may stay null. Setters return the builder so calls can be chained.
     */
    public static class Builder {
        private final Context context;
        private String title = "";
        private DateType type = DateType.TYPE_YMDHM;
        private View.OnClickListener cancelListener;
        private OnSureListener sureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(DateType type) {
            this.type = type;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setSureListener(OnSureListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        public DatePickerDialog show() {
            // The private constructor does all the wheel set-up, so the dialog is fully built
            // before it appears.
            DatePickerDialog dialog = new DatePickerDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
