/*
 * Binds the seven widgets of one MyNotesListAdapter row holder by view id and clears them again.
 * Each required child is found in the inflated row and stored in its holder field. unbind nulls
 * those fields and the stored target, so it may run only once.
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

public class MyNotesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNotesListAdapter.ViewHolder target;

  @UiThread
  public MyNotesListAdapter$ViewHolder_ViewBinding(MyNotesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing one of these ids fails while the holder is
    // built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvGoodOld = Utils.findRequiredViewAsType(source, R.id.tv_good_old, "field 'tvGoodOld'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotesListAdapter.ViewHolder target = this.target;
    // Called a second time, unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image = null;
    target.tvGoodNum = null;
    target.tvGoodOld = null;
    target.tvCity = null;
    target.tvPhone = null;
    target.tvWeChat = null;
  }
}
