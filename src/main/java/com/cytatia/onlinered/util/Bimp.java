package com.cytatia.onlinered.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picked images shared between screens, and reading a photo at a reduced size.
 */
public class Bimp {

    public static List<Bitmap> tempSelectBitmap = new ArrayList<>();

    /**
     * Decodes the image at path, halving it until both sides are at most 1000 px.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        while ((options.outWidth / sample) > 1000 || (options.outHeight / sample) > 1000) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
