/*
 * Connects the avatar, name and gender icon fields of InvitePushListAdapter.ViewHolder to views
 * found by id in a row, and unbind clears them again. The target field also acts as a once-only
 * flag: unbind nulls it first, so any second call throws.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class InvitePushListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitePushListAdapter.ViewHolder target;

  @UiThread
  public InvitePushListAdapter$ViewHolder_ViewBinding(InvitePushListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all three ids.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePushListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head = null;
    target.tv_name = null;
    target.iv_sex = null;
  }
}
