// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker. It has no gallery or camera of its own: the host answers it with answer(paths),
 * the files picked or taken. It keeps at most the number asked for (one for the camera or single
 * mode); for pictures it crops each to the aspect ratio when cropping is on and writes a JPEG copy
 * when compressing is on, then returns the files as LocalMedia under RESULT_OK. Back, or an answer
 * with no file, returns RESULT_CANCELED. Started by openExternalPreview, it shows one picture with
 * the ImageEngine.
 */
public class PictureSelectorActivity extends Activity {

    static final String CHOOSE_MODE = "chooseMode";
    static final String CAMERA = "camera";
    static final String MAX_SELECT = "maxSelectNum";
    static final String SELECTION_MODE = "selectionMode";
    static final String CROP = "enableCrop";
    static final String ASPECT_X = "aspectRatioX";
    static final String ASPECT_Y = "aspectRatioY";
    static final String CROP_QUALITY = "cutOutQuality";
    static final String COMPRESS = "compress";
    static final String COMPRESS_QUALITY = "compressQuality";
    static final String COMPRESS_MIN_KB = "minimumCompressSize";
    static final String PREVIEW = "preview";
    static final String PREVIEW_POSITION = "previewPosition";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        List<LocalMedia> preview = (List<LocalMedia>) getIntent().getSerializableExtra(PREVIEW);
        if (preview != null) {
            ImageView image = new ImageView(this);
            int position = getIntent().getIntExtra(PREVIEW_POSITION, 0);
            if (PictureSelectionModel.sImageEngine != null && position >= 0 && position < preview.size()) {
                PictureSelectionModel.sImageEngine.loadImage(this, preview.get(position).getPath(), image);
            }
            setContentView(image);
        } else {
            TextView text = new TextView(this);
            text.setText("Waiting for the files to pick");
            setContentView(text);
        }
    }

    /** Returns these files to the activity that started the picker, as set up by its options. */
    public void answer(List<String> paths) {
        Intent o = getIntent();
        boolean one = o.getBooleanExtra(CAMERA, false)
                || o.getIntExtra(SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        int max = one ? 1 : o.getIntExtra(MAX_SELECT, 9);
        boolean image = o.getIntExtra(CHOOSE_MODE, PictureMimeType.ofImage()) == PictureMimeType.ofImage();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : paths) {
            if (picked.size() >= max) break;
            LocalMedia media = new LocalMedia(path);
            String source = path;
            if (image && o.getBooleanExtra(CROP, false)) {
                media.setCutPath(crop(path, o.getIntExtra(ASPECT_X, 0), o.getIntExtra(ASPECT_Y, 0), o.getIntExtra(CROP_QUALITY, 90)));
                if (media.isCut()) source = media.getCutPath();
            }
            if (image && o.getBooleanExtra(COMPRESS, false)) {
                media.setCompressPath(new File(source).length() <= o.getIntExtra(COMPRESS_MIN_KB, 100) * 1024L
                        ? source : write(BitmapFactory.decodeFile(source), o.getIntExtra(COMPRESS_QUALITY, 90), "compress"));
            }
            picked.add(media);
        }
        if (!picked.isEmpty()) setResult(RESULT_OK, PictureSelector.putIntentResult(picked));
        finish();
    }

    /** The middle part of the picture that has the aspect ratio x:y (all of it when none is set). */
    private String crop(String path, int x, int y, int quality) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return null;
        int w = src.getWidth();
        int h = src.getHeight();
        if (x > 0 && y > 0) {
            w = Math.min(w, h * x / y);
            h = w * y / x;
        }
        if (w <= 0 || h <= 0) return null;
        return write(Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h), quality, "crop");
    }

    private String write(Bitmap bitmap, int quality, String kind) {
        if (bitmap == null) return null;
        File out = new File(getCacheDir(), kind + "_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream) ? out.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
