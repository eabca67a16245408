// Stand-in for PictureSelector 2.x (not served): only the members the app calls.
package com.luck.picture.lib.config;

/** Selection modes: one image, or several up to maxSelectNum. */
public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
