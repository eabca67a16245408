// Stand-in for AndroidPicker 1.5.x (see WheelPicker.java): year, month and day wheels within a
// range of years, the days following the month shown. Values are reported as text, the month and
// day with two digits ("2024", "03", "07"); the labels are shown after each value.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {
    private String yearLabel = "", monthLabel = "", dayLabel = "";
    private int startYear = 2000, endYear = 2050;
    private int selectedYear, selectedMonth = 1, selectedDay = 1;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Labels of year, month, day, hour and minute; this picker has no time wheels. */
    public void setLabel(String year, String month, String day, String hour, String minute) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
    }

    /**
     * Only the year is kept and the month and day are ignored, so the first year offers all twelve
     * months and every day. AndroidPicker also leaves dates before the given month and day off its
     * wheels.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
    }

    /**
     * As with the start, the month and day are ignored here. AndroidPicker would stop the last
     * year's month and day wheels at them.
     */
    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** Whether moving the year resets month and day to the first; this picker keeps them. */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(startYear + yearWheel.getValue());
    }

    public String getSelectedMonth() {
        return twoDigits(monthWheel.getValue() + 1);
    }

    public String getSelectedDay() {
        return twoDigits(dayWheel.getValue() + 1);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        yearWheel = wheel(row, values(startYear, endYear - startYear + 1, yearLabel), selectedYear - startYear);
        monthWheel = wheel(row, values(1, 12, monthLabel), selectedMonth - 1);
        dayWheel = wheel(row, values(1, daysInMonth(), dayLabel), selectedDay - 1);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker != dayWheel) {
                    setItems(dayWheel, values(1, daysInMonth(), dayLabel), dayWheel.getValue());
                }
                if (wheelListener == null) return;
                if (picker == yearWheel) wheelListener.onYearWheeled(newVal, getSelectedYear());
                else if (picker == monthWheel) wheelListener.onMonthWheeled(newVal, getSelectedMonth());
                else wheelListener.onDayWheeled(newVal, getSelectedDay());
            }
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        dayWheel.setOnValueChangedListener(listener);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue() + startYear, monthWheel.getValue(), 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String[] values(int first, int count, String label) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = twoDigits(first + i) + label;
        }
        return values;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
