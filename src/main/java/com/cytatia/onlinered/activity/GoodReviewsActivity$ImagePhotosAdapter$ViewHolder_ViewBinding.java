/*
 * Binds the three views of one picture cell in a review image grid to its holder and clears them
 * again on unbind. The holder's perform_iv field comes from the view with id image, not from an id
 * named after the field. Lookups fail at once when a view is missing or has the wrong type.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class GoodReviewsActivity$ImagePhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodReviewsActivity.ImagePhotosAdapter.ViewHolder target;

    @UiThread
    public GoodReviewsActivity$ImagePhotosAdapter$ViewHolder_ViewBinding(GoodReviewsActivity.ImagePhotosAdapter.ViewHolder target, View source) {
        this.target = target;

        target.perform_iv = Utils.findRequiredViewAsType(source, R.id.image, "field 'perform_iv'", RoundedImageView.class);
        target.iv_del_thumb = Utils.findRequiredViewAsType(source, R.id.iv_del_thumb, "field 'iv_del_thumb'", ImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodReviewsActivity.ImagePhotosAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.perform_iv = null;
        target.iv_del_thumb = null;
        target.rl = null;
    }
}
