/*
 * Decodes the photo with a power-of-two sample size, turns it upright by the angle
 * Util.readPictureDegree reports, scales it exactly to fit the limits and writes it out.
 * getDefault shares one instance created on first use; each Builder makes a separate instance
 * whose fields the setters change before build returns it. When the source cannot be decoded or
 * the output cannot be written, the source file itself is returned.
 */
package com.cytatia.onlinered.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a photo to fit within maxWidth x maxHeight, turned upright, and writes it with the
 * given format and quality into destinationDirectoryPath under fileName (by default the name of
 * the source file). getDefault uses 720 x 960, JPEG at 80, into the app's cache.
 */
public class CompressHelper {

    /**
     * volatile makes the double-checked locking in getDefault hand other threads a fully
     * constructed instance.
     */
    private static volatile CompressHelper defaultInstance;

    private int maxWidth = 720;
    private int maxHeight = 960;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;
    private String fileName;

    private CompressHelper(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    public static CompressHelper getDefault(Context context) {
        if (defaultInstance == null) {
            synchronized (CompressHelper.class) {
                if (defaultInstance == null) {
                    defaultInstance = new CompressHelper(context.getApplicationContext());
                }
            }
        }
        return defaultInstance;
    }

    /** The compressed copy, or the file itself when it cannot be decoded or written. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int degree = Util.readPictureDegree(file.getAbsolutePath());
        // At 90 or 270 degrees the stored sides are swapped, so the limits are compared with the
        // upright size.
        boolean turned = degree == 90 || degree == 270;
        int width = turned ? options.outHeight : options.outWidth;
        int height = turned ? options.outWidth : options.outHeight;
        int sample = 1;
        // The sample doubles only while a further halving still leaves both sides at or above the
        // limits: 3000 x 4000 with 720 x 960 gives sample 4 (750 x 1000), since sample 8 would
        // give 375 x 500.
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        if (degree != 0) {
            bitmap = Util.rotateBitmap(degree, bitmap);
        }
        // The scale is capped at 1, so small images are never enlarged; for 750 x 1000 it is 0.96,
        // giving 720 x 960.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File dir = new File(destinationDirectoryPath);
        dir.mkdirs();
        // With no fileName set, sources with the same name write to the same output and the later
        // one overwrites the earlier.
        File out = new File(dir, fileName != null ? fileName : file.getName());
        try {
            FileOutputStream fos = new FileOutputStream(out);
            boolean written = bitmap.compress(compressFormat, quality, fos);
            fos.close();
            // compress returning false also falls back to the source file.
            return written ? out : file;
        } catch (Exception e) {
            Log.e("CompressHelper", "compressToFile " + file, e);
            return file;
        }
    }

    public static class Builder {
        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setMaxWidth(int maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            helper.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
