/*
 * Binds the avatar, name, intro and invite views of an InviteDeliverListAdapter row to the holder
 * by id, and clears them on unbind. Each lookup throws, naming the field, if the id is absent from
 * the row or has another type. unbind() works once: it drops the target, nulls the four fields,
 * and throws on a later call.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class InviteDeliverListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteDeliverListAdapter.ViewHolder target;

  @UiThread
  public InviteDeliverListAdapter$ViewHolder_ViewBinding(InviteDeliverListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Same four ids as the attention list row, because both adapters inflate
    // invite_diliver_list_item.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDeliverListAdapter.ViewHolder target = this.target;
    // The null check on target is what makes a second unbind fail rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head = null;
    target.tv_name = null;
    target.tv_intro = null;
    target.tv_invite = null;
  }
}
