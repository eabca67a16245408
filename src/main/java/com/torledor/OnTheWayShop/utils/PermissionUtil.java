package com.torledor.OnTheWayShop.utils;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限处理类
 *
 */
public class PermissionUtil {

    /**
     * 检测权限
     *
     * @param context
     * @param perms
     * @return
     */
    public static boolean checkPermission(Context context, String[] perms) {
        // True only when every permission in perms is already granted.
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * 申请权限
     *
     * @param context
     * @param des
     * @param rc
     * @param eos
     */
    public static void requestPermission(Activity context, String des, int rc, String[] eos) {
        // des is the rationale text. rc comes back with the result so the caller can tell requests
        // apart.
        EasyPermissions.requestPermissions(context, des, rc, eos);
    }
}
