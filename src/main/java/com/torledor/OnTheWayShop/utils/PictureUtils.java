package com.torledor.OnTheWayShop.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.torledor.OnTheWayShop.R;

/**
 * Preset PictureSelector launches, all images only and compressed. Each result returns to the
 * activity's onActivityResult under the given requestCode.
 */
public class PictureUtils {

    /**
     * 直接打开相机，自定义正方形裁剪
     */
    public static void openCameraSquareCrop(Activity activity, int requestCode) {
        // The 1:1 crop frame can be dragged here, unlike the album presets where it is fixed.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.pictureDefaultStyle)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.SINGLE)
                .forResult(requestCode);
    }

    /**
     * 直接打开相机，自定义长方形裁剪
     */
    public static void openCameraRectangleCrop(Activity activity, int requestCode) {
        // Same as openCameraSquareCrop except for the 3:1 crop ratio.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.pictureDefaultStyle)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(3, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.SINGLE)
                .forResult(requestCode);
    }

    /**
     * 直接打开相机，无裁剪
     */
    public static void openCameraNoCrop(Activity activity, int requestCode) {
        // Single shot, returned uncropped.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.pictureDefaultStyle)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .enableCrop(false)// 是否裁剪
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)// 是否压缩
                .forResult(requestCode);
    }

    /**
     * 从相册打开，一张图片，自定义裁剪
     */
    public static void openAlbumSquareCrop(Activity activity, int requestCode) {
        // Gallery in a 3-column grid with the camera entry hidden. One image is chosen and cropped
        // 1:1 with a fixed frame.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.pictureDefaultStyle)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .imageSpanCount(3)// 每行显示个数
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isCamera(false)
                .compress(true)// 是否压缩
                .forResult(requestCode);
    }

    /**
     * 从相册打开，一张图片，自定义裁剪
     */
    public static void openAlbumRectangleCrop(Activity activity, int requestCode) {
        // Same as openAlbumSquareCrop except for the 3:1 crop ratio.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.pictureDefaultStyle)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .imageSpanCount(3)// 每行显示个数
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(3, 1)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isCamera(false)
                .compress(true)// 是否压缩
                .forResult(requestCode);
    }

    /**
     * 从相册打开，一张图片，无裁剪
     */
    public static void openAlbumNoCrop(Activity activity, int requestCode) {
        // One image from the gallery, uncropped, with the camera entry hidden.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.pictureDefaultStyle)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .imageSpanCount(3)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isCamera(false)
                .forResult(requestCode);
    }

    /**
     * 从相册打开，多张图片，无裁剪
     */
    public static void openAlbumMore(Activity activity, int requestCode, int maxSelectNum) {
        // Multiple selection capped at maxSelectNum. Unlike the single-image gallery presets, the
        // camera entry is shown.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.pictureDefaultStyle)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(3)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isCamera(true)
                .forResult(requestCode);
    }

    public static void clearCache(Activity activity) {
        // Deletes the cache folder PictureSelector uses for this activity.
        PictureFileUtils.deleteCacheDirFile(activity);
    }
}
