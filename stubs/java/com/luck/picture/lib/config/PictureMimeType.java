// Stand-in for PictureSelector's mime type constants (com.luck.picture.lib.config.PictureMimeType).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
