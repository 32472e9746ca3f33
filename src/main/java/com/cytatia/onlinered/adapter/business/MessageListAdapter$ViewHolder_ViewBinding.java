/*
 * Finds the five views of a MessageListAdapter row by id and stores them in the holder. On unbind
 * it nulls all five, so the holder no longer refers to the row's views.
 */
package com.cytatia.onlinered.adapter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field and id names differ here: getIv is filled from get_iv. The quoted description
    // appears in the exception if the lookup fails.
    target.getIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'getIv'", ImageView.class);
    target.priseNum = Utils.findRequiredViewAsType(source, R.id.prise_num, "field 'priseNum'", TextView.class);
    target.contentSex = Utils.findRequiredViewAsType(source, R.id.content_sex, "field 'contentSex'", TextView.class);
    target.lastTxt = Utils.findRequiredViewAsType(source, R.id.last_txt, "field 'lastTxt'", TextView.class);
    // Every one of these lookups is required, so the inflated layout must contain all five ids
    // with the stated view types.
    target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getIv = null;
    target.priseNum = null;
    target.contentSex = null;
    target.lastTxt = null;
    target.chat_time = null;
  }
}
