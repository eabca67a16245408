package com.torledor.OnTheWayShop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing a given layout across the full width, placed by gravity. It can be hidden and
 * shown again without being rebuilt.
 */
public class DialogView extends Dialog {

    public DialogView(Context context, int layoutId, int style, int gravity) {
        super(context, style);
        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
