/*
 * Overwrites density, scaledDensity and densityDpi in the context's DisplayMetrics with a value
 * scaled from the screen's short side against a 750×1334 design. Because of this, dp and sp sizes
 * track screen width.
 */
package com.torledor.OnTheWayShop.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    // 默认设计稿尺寸
    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    /**
     * Stays -1 until the first resetDensity call records the device density; later calls keep that
     * first value.
     */
    private static float ORIGINAL_DENSITY = -1;

    /**
     * 更改当前屏幕的density、densityDpi、scaledDensity，
     * 使得UI代码中，单位 dp / pd 的控件，保持占用实际空间大小相等。
     * 即：不同尺寸和分辨率的手机上，显示效果基本一致。
     *
     * @param context
     */
    public static void resetDensity(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // 关键逻辑：按屏幕短边相对设计稿短边的比例，缩放设计稿对角线对应的density
        float scale = Math.min(dm.widthPixels, dm.heightPixels) / (float) Math.min(DESIGN_WIDTH, DESIGN_HEIGHT);
        // The design diagonal is sqrt(750²+1334²) ≈ 1530, and 1530/5/160 ≈ 1.913. On a
        // 1080-px-wide screen, scale = 1080/750 = 1.44, so targetDensity ≈ 2.754 and densityDpi =
        // (int)(160×2.754) = 440.
        float targetDensity = (float) Math.sqrt(DESIGN_WIDTH * DESIGN_WIDTH + DESIGN_HEIGHT * DESIGN_HEIGHT) / 5 / 160
                * scale;

        /**
         * 记录最初的density，因为最初的density是按照手机原始分辨率
         * 分配对应的内存空间，如果将density变小都小于初始值，会导致
         * 屏幕像素点大于内存空间对应的像素点，导致UI有展示不全，
         * 或者图片显示不全等问题
         */
        if (ORIGINAL_DENSITY == -1) {
            ORIGINAL_DENSITY = dm.density;
        }

        /**
         * 当前density如果大于最初density，
         * 则说明当前屏幕像素点大于最初屏幕像素点，改变
         * 当前density值得大小没有影响。
         */
        if (targetDensity > ORIGINAL_DENSITY) {
            // 更改比例可根据需要自行调整
            float change = (targetDensity - ORIGINAL_DENSITY) * 1;
            targetDensity = ORIGINAL_DENSITY + change;
        }

        dm.density = targetDensity;
        dm.scaledDensity = targetDensity;
        dm.densityDpi = (int) (160 * targetDensity);
    }
}
