/*
 * Connects the six views of a MyPhotosListAdapter.ViewHolder to the children of its row layout,
 * and releases them in unbind. The constructor looks up each view by resource id in source and
 * stores it on the target holder. unbind clears the target reference before nulling the fields, so
 * it works only once per instance.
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

public class MyPhotosListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null to mark the binding as released.
   */
  private MyPhotosListAdapter.ViewHolder target;

  @UiThread
  public MyPhotosListAdapter$ViewHolder_ViewBinding(MyPhotosListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception if source has no view with this id or
    // the view is of another class, and the quoted field name appears in that message.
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
    MyPhotosListAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check with a null target and throws instead of doing
    // nothing.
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
