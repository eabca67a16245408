// Stand-in for PictureSelector 2.x (not served): only the members the app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked image: the path of its compressed copy. */
public class LocalMedia implements Serializable {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
