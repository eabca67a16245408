// Stand-in for PictureSelector 2.x (not served): the picker screen, which here has no view of its own.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Asks the device's camera app for a photo, or its gallery for up to EXTRA_MAX images, then writes
 * each one as a compressed JPEG (centre-cropped to the asked ratio when cropping is on) into
 * {@link PictureFileUtils#getCacheDir} and returns their paths as a list of {@link LocalMedia}
 * under EXTRA_RESULT. Cancelling returns RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "picture.camera";
    static final String EXTRA_MAX = "picture.max";
    static final String EXTRA_CROP = "picture.crop";
    static final String EXTRA_RATIO_X = "picture.ratioX";
    static final String EXTRA_RATIO_Y = "picture.ratioY";
    static final String EXTRA_RESULT = "picture.result";
    /** Longest side, in pixels, of a compressed image. */
    private static final int MAX_SIDE = 1280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // The camera intent carries no EXTRA_OUTPUT, so the camera app returns only a small
            // thumbnail bitmap in the "data" extra, which onActivityResult reads; the library
            // instead has the camera write a full-size photo to a file.
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        try {
            Bitmap photo = data.getParcelableExtra("data");
            if (photo != null) {
                picked.add(new LocalMedia(save(photo)));
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                if (uris.isEmpty() && data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = getIntent().getIntExtra(EXTRA_MAX, 1);
                // Images past the limit are dropped here without notice, while the library's own
                // grid keeps the user from choosing more than maxSelectNum.
                for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                    Bitmap image = decode(uri);
                    if (image != null) {
                        picked.add(new LocalMedia(save(image)));
                    }
                }
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Recorded so that deleteCacheDirFile spares these files; the library's deleteCacheDirFile
        // empties the whole folder.
        PictureFileUtils.lastPicked.clear();
        for (LocalMedia media : picked) PictureFileUtils.lastPicked.add(media.getCompressPath());
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(EXTRA_RESULT, picked));
        finish();
    }

    /** Reads the image, halving its size until its longest side is within twice MAX_SIDE. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > 2 * MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private String save(Bitmap image) throws IOException {
        if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
            int rx = getIntent().getIntExtra(EXTRA_RATIO_X, 1), ry = getIntent().getIntExtra(EXTRA_RATIO_Y, 1);
            int w = image.getWidth(), h = image.getHeight();
            int cw = Math.min(w, h * rx / ry), ch = Math.min(h, w * ry / rx);
            image = Bitmap.createBitmap(image, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(image.getWidth(), image.getHeight()));
        if (scale < 1f) {
            image = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
                    Math.round(image.getHeight() * scale), true);
        }
        File dir = PictureFileUtils.getCacheDir(this);
        dir.mkdirs();
        File file = new File(dir, UUID.randomUUID() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }
}
