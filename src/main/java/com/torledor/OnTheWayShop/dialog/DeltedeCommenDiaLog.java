package com.torledor.OnTheWayShop.dialog;

import android.content.Context;

/**
 * Confirmation before deleting a comment, an image or a setting: the same dialog as
 * CloseOrderDialog.
 */
public class DeltedeCommenDiaLog extends CloseOrderDialog {
    public DeltedeCommenDiaLog(Context context, String content) {
        super(context, content);
    }
}
