// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework:WheelPicker, not served): the common part
// of its pickers. show() opens a bottom sheet with a top bar (cancel, title, submit) over the
// picker's wheels, which are the framework's NumberPicker; submit reports the picked values
// through the picker's listener and closes the sheet, cancel just closes it. Line spacing, divider
// and shadow settings are about looks the NumberPicker draws its own way, so they are kept only.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private CharSequence titleText = "";
    private CharSequence submitText = "确定";
    private CharSequence cancelText = "取消";
    private int titleTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    private int submitTextSize = 16;
    private int cancelTextSize = 16;
    private boolean topLineVisible = true;
    private int topLineColor = Color.LTGRAY;
    private int topBackgroundColor = Color.WHITE;
    private int topHeight = 40;
    private int textSize = 16;
    private int textColor = Color.BLACK;
    private boolean cycleDisable = true;
    private boolean canceledOnTouchOutside = true;
    private TextView titleView;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheels, built when the picker is shown. */
    protected abstract View makeCenterView();

    /** Reports the picked values to the listener. */
    protected abstract void onSubmit();

    public void setTitleText(CharSequence text) {
        titleText = text;
        if (titleView != null) titleView.setText(text);
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    /** In dp. */
    public void setTopHeight(int height) {
        topHeight = height;
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    /** In sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    /** With cycling disabled a wheel stops at its ends instead of wrapping round. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    public void setDividerColor(int color) {
    }

    public void setShadowColor(int color) {
    }

    public void setShadowVisible(boolean visible) {
    }

    public void setTextSizeAutoFit(boolean autoFit) {
    }

    /** The wheels always share the width equally here. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(cancelText, cancelTextColor, cancelTextSize);
        titleView = button(titleText, titleTextColor, 16);
        TextView submit = button(submitText, submitTextColor, submitTextSize);
        top.addView(cancel);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top, ViewGroup.LayoutParams.MATCH_PARENT, (int) (topHeight * density));
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        line.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(makeCenterView());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(CharSequence text, int color, int size) {
        TextView view = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return view;
    }

    /** A wheel showing the items, placed on the selected one. */
    protected NumberPicker wheel(LinearLayout row, String[] items, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
        wheel.setTextColor(textColor);
        setItems(wheel, items, selected);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Puts new items on a wheel (a linked wheel whose parent moved), keeping the index if it can. */
    protected void setItems(NumberPicker wheel, String[] items, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(items.length - 1, 0));
        wheel.setDisplayedValues(items.length > 0 ? items : new String[]{""});
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
    }
}
