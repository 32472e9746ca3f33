/*
 * Binds and releases the views of one FallowListBusinessAdapter row holder. The constructor looks
 * up each required view in the inflated row by resource id and writes it into the holder's
 * package-visible fields. unbind later nulls those same fields so the holder stops referencing the
 * row's views. ButterKnife.bind, called in the holder's constructor, creates this object, and
 * unbind may succeed only once per instance.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FallowListBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind, and that null is what marks the binding
   * as cleared.
   */
  private FallowListBusinessAdapter.ViewHolder target;

  @UiThread
  public FallowListBusinessAdapter$ViewHolder_ViewBinding(FallowListBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field through the quoted description, if the id is absent
    // from source or the view is not of the given class. A layout missing any of these ids
    // therefore fails when the holder is created, not later when a row is bound.
    target.getIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'getIv'", ImageView.class);
    target.contentSex = Utils.findRequiredViewAsType(source, R.id.content_sex, "field 'contentSex'", TextView.class);
    target.lastTxt = Utils.findRequiredViewAsType(source, R.id.last_txt, "field 'lastTxt'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.iv_get = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'iv_get'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
    target.recycler_sign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recycler_sign'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_doing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tv_doing'", TextView.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    // view1 is stored as a plain View, so only its presence is checked, not its type.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.layout_chat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layout_chat'", LinearLayout.class);
    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FallowListBusinessAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above sees null on any
    // later call.
    this.target = null;

    target.getIv = null;
    target.contentSex = null;
    target.lastTxt = null;
    target.tv_btn = null;
    target.tv_area = null;
    target.iv_get = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_fen = null;
    target.recycler_sign = null;
    target.tvTime = null;
    target.tv_status = null;
    target.tv_doing = null;
    target.ll_msg = null;
    target.view1 = null;
    target.layout_chat = null;
    target.layout_head = null;
  }
}
