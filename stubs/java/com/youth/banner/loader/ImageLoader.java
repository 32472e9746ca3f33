// Stand-in for the Youth Banner library (com.youth.banner), written from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** An image loader whose pages are plain ImageViews; subclasses load the image into them. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
