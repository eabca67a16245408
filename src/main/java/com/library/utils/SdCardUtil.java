package com.library.utils;

import android.content.Context;

import java.io.File;

/**
 * Makes the app's folders for images and downloads at start.
 */
public class SdCardUtil {
    public static void initFileDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        new File(root, "image").mkdirs();
        new File(root, "download").mkdirs();
    }
}
