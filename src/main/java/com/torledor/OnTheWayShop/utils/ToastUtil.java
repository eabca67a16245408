/*
 * Shows a short toast through the application context, so callers need no Context of their own.
 */
package com.torledor.OnTheWayShop.utils;

import android.widget.Toast;

import com.torledor.OnTheWayShop.base.AppApplication;

public class ToastUtil {

    public static void toast(String msg) {
        Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }


}
