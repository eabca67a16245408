package com.torledor.OnTheWayShop.dialog;

import android.content.Context;
import android.view.Gravity;

import com.torledor.OnTheWayShop.R;

/**
 * Builds DialogViews from a layout: bottom sheets in the sheet style, other gravities in the plain
 * dialog style.
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    public DialogView initView(Context context, int layoutId, int gravity) {
        return new DialogView(context, layoutId,
                gravity == Gravity.BOTTOM ? R.style.ActionSheetDialogStyle : R.style.dialog, gravity);
    }
}
