/*
 * Connects the five fields of LikeBusListAdapter.ViewHolder to views in a row by resource id, and
 * clears them in unbind. Every lookup in the constructor must succeed before the holder is usable.
 * unbind nulls the stored target first, so a repeated call throws instead of clearing twice.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class LikeBusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikeBusListAdapter.ViewHolder target;

  @UiThread
  public LikeBusListAdapter$ViewHolder_ViewBinding(LikeBusListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The message names the Java field getIv while the id is get_iv; both must stay in step with
    // the holder and the layout.
    target.getIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'getIv'", ImageView.class);
    target.priseNum = Utils.findRequiredViewAsType(source, R.id.prise_num, "field 'priseNum'", TextView.class);
    target.contentSex = Utils.findRequiredViewAsType(source, R.id.content_sex, "field 'contentSex'", TextView.class);
    target.lastTxt = Utils.findRequiredViewAsType(source, R.id.last_txt, "field 'lastTxt'", TextView.class);
    // chat_time is the last required view; a layout without it makes binding fail for the whole
    // row.
    target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeBusListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getIv = null;
    target.priseNum = null;
    target.contentSex = null;
    target.lastTxt = null;
    target.chat_time = null;
  }
}
