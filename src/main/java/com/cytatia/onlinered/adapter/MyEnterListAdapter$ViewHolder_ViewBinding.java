/*
 * Binds the widgets of one MyEnterListAdapter row holder by view id and releases them again. The
 * constructor finds each required child in the inflated row and stores it in the matching holder
 * field. unbind nulls the same ten fields and the stored target, so it can run only once per
 * binding.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class MyEnterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MyEnterListAdapter.ViewHolder target;

  @UiThread
  public MyEnterListAdapter$ViewHolder_ViewBinding(MyEnterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, so a row layout that lacks one of these ids fails here, while
    // the holder is built, rather than later when the field is first used.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvGoodOld = Utils.findRequiredViewAsType(source, R.id.tv_good_old, "field 'tvGoodOld'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    target.btn_under = Utils.findRequiredViewAsType(source, R.id.btn_under, "field 'btn_under'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.unread_msg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unread_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEnterListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer refers to the holder, even
    // though the holder's own fields are nulled next.
    this.target = null;

    target.ll_bg = null;
    target.image = null;
    target.tvGoodNum = null;
    target.tvGoodOld = null;
    target.tvCity = null;
    target.tvPhone = null;
    target.tvWeChat = null;
    target.btn_under = null;
    target.btnDelete = null;
    target.unread_msg = null;
  }
}
