// Stand-in for PictureSelector 2.x (not served): only the members the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** The picker's media kind for images. */
    public static int ofImage() {
        return 1;
    }
}
