// Stand-in for PictureSelector 2.x (not served): only the members the app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** The folder the picker writes its compressed images to. */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }

    /** The compressed images of the last pick: their caller may still be uploading them. */
    public static final Set<String> lastPicked = new HashSet<>();

    /** Deletes the picker's compressed images, but those of the last pick. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!lastPicked.contains(file.getPath())) file.delete();
            }
        }
    }
}
