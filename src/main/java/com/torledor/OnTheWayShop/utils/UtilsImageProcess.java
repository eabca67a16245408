package com.torledor.OnTheWayShop.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap (e.g. the camera's "data" extra) to a file so it can be uploaded like a picked image.
 */
public class UtilsImageProcess {

    /**
     * Saves the bitmap as a PNG in external storage and returns the file's path, or null if it could
     * not be written.
     */
    public static String getPath(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
