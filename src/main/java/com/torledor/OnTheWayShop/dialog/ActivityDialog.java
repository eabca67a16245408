/*
 * Shows a full-width sheet with two action entries and leaves what each one does to a subclass.
 * onCreate inflates the layout, wires both entries to the shared click handler and then places the
 * window. A click runs the matching abstract hook and then cancels the dialog.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;

public abstract class ActivityDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private TextView btnPickBySelect;
    private TextView btnPickByTake;
    private TextView tvCancle;


    public ActivityDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        // The activity is kept because the screen height is read from its window manager when the
        // window is placed.
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        this.btnPickBySelect = (TextView) this.findViewById(R.id.tv_count);
        this.btnPickByTake = (TextView) this.findViewById(R.id.tv_amount);
        btnPickByTake.setOnClickListener(this);
        btnPickBySelect.setOnClickListener(this);
        setViewLocation();
        // 设置点击外部可关闭
        setCanceledOnTouchOutside(true);

    }

    /**
     * 设置dialog的显示位置
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置显示位置
        params.x = 0;
        // Sets the vertical offset to the full screen height in pixels, for example 1920 on a
        // 1080x1920 display. How that offset is applied depends on the window gravity set by the
        // theme.
        params.y = screenHeight;
        // 设置宽度，占满整个屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the window layout.
        onWindowAttributesChanged(params);

    }

    /**
     * 重写的方法
     */
    @Override
    public void onClick(View v) {
        // Each action entry runs its hook before cancel(), so the hook runs while the dialog is
        // still showing. cancel() also notifies any cancel listener before it dismisses.
        switch (v.getId()) {
            case R.id.tv_count:
                btnPickBySelect();
                cancel();
                break;
            case R.id.tv_amount:
                btnPickByTake();
                cancel();
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            default:
                break;
        }

    }

    public abstract void btnPickBySelect();

    public abstract void btnPickByTake();
}
