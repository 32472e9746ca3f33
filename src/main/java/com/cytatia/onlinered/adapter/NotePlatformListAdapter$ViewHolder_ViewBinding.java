/*
 * Connects the single RoundedImageView of a NotePlatformListAdapter.ViewHolder to the view with id
 * image, and releases it on unbind. The target reference is cleared before the field, so repeating
 * unbind throws.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class NotePlatformListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotePlatformListAdapter.ViewHolder target;

  @UiThread
  public NotePlatformListAdapter$ViewHolder_ViewBinding(NotePlatformListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with id image, or if that view is not a RoundedImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotePlatformListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
