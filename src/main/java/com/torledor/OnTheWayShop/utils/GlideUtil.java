/*
 * Wraps Glide image loading and cache clearing, and saves a Bitmap into the public DCIM directory.
 * load and loadAvatar behave the same way: they skip silently when context is null and otherwise
 * load the url into the view. clearImageAllCache clears the disk cache, clears the memory cache,
 * then deletes Glide's default cache folder under the external cache dir. saveToAlbum hands the
 * encoding to copyImageFile on an RxJava io thread, and copyImageFile picks the image format from
 * the name's suffix through getFileSuffixByUrl.
 */
package com.torledor.OnTheWayShop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideUtil {

    private final static String TAG = "GlideUtil";

    public static void load(Context context, String url, ImageView imageView) {
        if (context != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (context != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void clearImageDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread. On the main thread it is
            // moved to a new thread, and this method returns before the clearing ends. On any
            // other thread it runs in place and blocks.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearImageMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so called from any other thread
            // this method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        // The folder is removed itself as well as its contents, because deleteThisPath is true.
        String ExternalCacheDir = context.getExternalCacheDir() + File.separator + DiskCache.Factory.DEFAULT_DISK_CACHE_DIR;
        deleteFolderFile(ExternalCacheDir, true);
    }


    /**
     * Deletes depth-first: children go first, so a directory is empty by the time its own delete
     * is tried. Nested directories are always passed true, so each is removed once emptied.
     * filePath itself is removed only when deleteThisPath is true, and only if nothing remains in
     * it. An empty path does nothing, and any exception ends the walk and is only printed.
     */
    private static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果文件夹下仍是文件夹则遍历，否则直接删除
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 只删除文件和空文件夹
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns at once. copyImageFile runs on the io scheduler, and its boolean arrives on the main
     * thread, where it is ignored, so a false result is never reported. Only thrown errors reach
     * the logging consumer. fileUrl is joined to the DCIM path as a relative name: "a.png" gives
     * DCIM/a.png.
     */
    @SuppressLint("CheckResult")
    public static void saveToAlbum(Bitmap bitmap, String fileUrl) {

        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        emitter.onNext(copyImageFile(bitmap, fileUrl));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "saveToAlbum error: " + throwable.getMessage());
                    }
                });

    }

    /**
     * Writes the bitmap at quality 100 to DCIM/fileUrl, replacing any file of that name. Returns
     * true when the write, the flush and the close threw nothing. An unsupported suffix returns
     * false before the file is touched.
     */
    private static boolean copyImageFile(Bitmap bitmap, String fileUrl) {
        String destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
        File file = new File(destinationDir + File.separator + fileUrl);

        Bitmap.CompressFormat mCompressFormat;

        // The match ignores case, so "a.JPG" selects JPEG. A name with no dot makes
        // getFileSuffixByUrl throw, which reaches saveToAlbum's error consumer.
        String fileSuffix = getFileSuffixByUrl(fileUrl);
        if (fileSuffix.equalsIgnoreCase(".png")) {
            mCompressFormat = Bitmap.CompressFormat.PNG;

        } else if (fileSuffix.equalsIgnoreCase(".jpg") || fileSuffix.equalsIgnoreCase(".jpeg")) {
            mCompressFormat = Bitmap.CompressFormat.JPEG;

        } else if (fileSuffix.equalsIgnoreCase(".webp")) {
            mCompressFormat = Bitmap.CompressFormat.WEBP;

        } else {
            return false;
        }

        if (file.exists()) {
            file.delete();
        }


        BufferedOutputStream outputStream = null;
        boolean saved = false;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(mCompressFormat, 100, outputStream);
            outputStream.flush();
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d(TAG, "FileNotFoundException: " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "IOException: " + e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d(TAG, "IOException: " + e.getMessage());
                    // a failed close counts as a failed save
                    saved = false;
                }
            }

        }

        return saved;

    }


    /**
     * Returns from the last dot to the end, dot included: "x/y.jpeg" gives ".jpeg". With no dot,
     * lastIndexOf gives -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String getFileSuffixByUrl(String urlStr) {
        return urlStr.substring(urlStr.lastIndexOf("."), urlStr.length());
    }


    /**
     * Returns the text after the last slash, or the whole string if there is none: "a/b/c.png"
     * gives "c.png".
     */
    public static String getFileNameByUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
