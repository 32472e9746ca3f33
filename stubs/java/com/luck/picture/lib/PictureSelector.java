// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the picker (PictureSelectorActivity) for the activity. The picked files come back in the
 * result Intent, read with obtainMultipleResult(); putIntentResult() makes such an Intent.
 */
public final class PictureSelector {

    static final String EXTRA_RESULT = "com.luck.picture.lib.result";

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Pick from the files on the device, of the kind PictureMimeType gives. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(mActivity, chooseMode, false);
    }

    /** Take one picture or video with the camera. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(mActivity, chooseMode, true);
    }

    /** For the preview screen (openExternalPreview), which has no style to change here. */
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return new PictureSelectionModel(mActivity, 0, false);
    }

    /** Plays the video in the device's player. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Plays the audio in the device's player. */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type));
        } catch (ActivityNotFoundException e) {
            // no player on the device
        }
    }

    /** The files a picker result carries; empty when it carries none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return list == null ? new ArrayList<LocalMedia>() : (List<LocalMedia>) list;
    }

    /** A result Intent carrying the files, as the picker returns it. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(EXTRA_RESULT, new ArrayList<>(data));
    }
}
