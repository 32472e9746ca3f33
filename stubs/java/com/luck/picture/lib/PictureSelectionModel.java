// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one picker start. The picker honours the count, crop and compress options; the
 * others only change the looks of the real library's screens and are taken and left alone here.
 */
public class PictureSelectionModel {

    static ImageEngine sImageEngine;

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.CHOOSE_MODE, chooseMode)
                .putExtra(PictureSelectorActivity.CAMERA, camera);
    }

    private PictureSelectionModel put(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        sImageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return put(PictureSelectorActivity.MAX_SELECT, maxSelectNum);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return put(PictureSelectorActivity.SELECTION_MODE, selectionMode);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mIntent.putExtra(PictureSelectorActivity.CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return put(PictureSelectorActivity.ASPECT_X, aspectRatioX).put(PictureSelectorActivity.ASPECT_Y, aspectRatioY);
    }

    public PictureSelectionModel cutOutQuality(int cutOutQuality) {
        return put(PictureSelectorActivity.CROP_QUALITY, cutOutQuality);
    }

    public PictureSelectionModel compress(boolean compress) {
        mIntent.putExtra(PictureSelectorActivity.COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        return put(PictureSelectorActivity.COMPRESS_QUALITY, compressQuality);
    }

    /** Files up to this size in KB are not compressed: their compressed path is their own. */
    public PictureSelectionModel minimumCompressSize(int size) {
        return put(PictureSelectorActivity.COMPRESS_MIN_KB, size);
    }

    /** Starts the picker; the activity gets the files in onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }

    /** Shows the pictures, from the one at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        mActivity.startActivity(new Intent(mActivity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.PREVIEW, new ArrayList<>(medias))
                .putExtra(PictureSelectorActivity.PREVIEW_POSITION, position));
    }

    // Looks only: no effect here.

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        // The minimum is ignored here, unlike the real library, which keeps a selection below it
        // from being confirmed.
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel cameraFileName(String cameraFileName) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // The given list is ignored, unlike the real library, which shows those items as already
        // selected when the picker opens.
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean isNotPreviewDownload) {
        return this;
    }
}
