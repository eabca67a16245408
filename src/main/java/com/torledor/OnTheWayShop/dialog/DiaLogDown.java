package com.torledor.OnTheWayShop.dialog;

import android.content.Context;

/**
 * Confirmation before taking goods off or putting them on the shelf, or deleting them: the same
 * dialog as CloseOrderDialog.
 */
public class DiaLogDown extends CloseOrderDialog {
    public DiaLogDown(Context context, String content) {
        super(context, content);
    }
}
