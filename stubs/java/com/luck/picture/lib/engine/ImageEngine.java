// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads the picture at a path or URL into an ImageView for the picker's screens. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
