/*
 * Connects an ImageListAdapter.ViewHolder to its row. Three views are looked up by id and assigned
 * to the holder in the constructor, then cleared by unbind().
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

public class ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ViewHolder target;

  /**
   * A missing id or a view of another type makes the lookup throw, so the inflated layout must
   * provide all three.
   */
  @UiThread
  public ImageListAdapter$ViewHolder_ViewBinding(ImageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.perform_iv = Utils.findRequiredViewAsType(source, R.id.image, "field 'perform_iv'", RoundedImageView.class);
    target.iv_del_thumb = Utils.findRequiredViewAsType(source, R.id.iv_del_thumb, "field 'iv_del_thumb'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ViewHolder target = this.target;
    // Only the first unbind() succeeds; a repeated call throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perform_iv = null;
    target.iv_del_thumb = null;
    target.rl = null;
  }
}
