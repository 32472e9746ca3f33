/*
 * Binds the image, the delete icon and the container of an ImageFileUploadAdapter.ViewHolder to
 * views in its row layout, and clears them on unbind. The perform_iv field is filled from
 * R.id.image. Each lookup throws if its id is missing or the view has another type. A second
 * unbind throws because the target has already been cleared.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class ImageFileUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageFileUploadAdapter.ViewHolder target;

  @UiThread
  public ImageFileUploadAdapter$ViewHolder_ViewBinding(ImageFileUploadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.perform_iv = Utils.findRequiredViewAsType(source, R.id.image, "field 'perform_iv'", RoundedImageView.class);
    target.iv_del_thumb = Utils.findRequiredViewAsType(source, R.id.iv_del_thumb, "field 'iv_del_thumb'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFileUploadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perform_iv = null;
    target.iv_del_thumb = null;
    target.rl = null;
  }
}
