/*
 * Binds the six views of an ImagePhotosAdapter row to the holder's fields by id, and clears them
 * again on unbind. The constructor looks up each view in the row layout, checks its type and
 * stores it on the target holder. unbind() may be called once; after that the holder's view fields
 * are null and any further call throws.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class ImagePhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagePhotosAdapter.ViewHolder target;

  @UiThread
  public ImagePhotosAdapter$ViewHolder_ViewBinding(ImagePhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view has a different class, so a layout change shows up when the row is
    // created, not later at bind time.
    target.add_ll = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'add_ll'", LinearLayout.class);
    target.perform_iv = Utils.findRequiredViewAsType(source, R.id.perform_iv, "field 'perform_iv'", RoundedImageView.class);
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", RoundedImageView.class);
    target.video_iv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.more_picture = Utils.findRequiredViewAsType(source, R.id.more_picture, "field 'more_picture'", TextView.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePhotosAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind() fail fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_ll = null;
    target.perform_iv = null;
    target.bg_iv = null;
    target.video_iv = null;
    target.more_picture = null;
    target.tv_verify = null;
  }
}
