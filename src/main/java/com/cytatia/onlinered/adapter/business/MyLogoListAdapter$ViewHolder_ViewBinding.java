/*
 * Assigns the rounded image view of a MyLogoListAdapter row from the row view by id and clears it
 * on unbind.
 */
package com.cytatia.onlinered.adapter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class MyLogoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLogoListAdapter.ViewHolder target;

  @UiThread
  public MyLogoListAdapter$ViewHolder_ViewBinding(MyLogoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view under R.id.image must be a RoundedImageView, or this lookup throws while the row is
    // built.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogoListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
