// Stand-in for PictureSelector's picked item (com.luck.picture.lib.entity.LocalMedia).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String androidQToPath;

    public LocalMedia(String path, String androidQToPath) {
        this.path = path;
        this.androidQToPath = androidQToPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Path of the copy of the picked file in the app's own cache folder. */
    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
