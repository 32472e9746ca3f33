// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib.config;

/** Selection modes, and the request code the app uses for picks. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
