// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file: its path, and the paths of its cropped and compressed copies when the picker
 * made them (null otherwise).
 */
public class LocalMedia implements Serializable {
    private final String path;
    private String cutPath;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
