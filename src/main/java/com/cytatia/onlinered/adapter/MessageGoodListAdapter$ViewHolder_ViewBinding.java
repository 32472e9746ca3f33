/*
 * Generated ButterKnife binding for the message list row holder: the constructor looks up six
 * views in the inflated row and stores them in the holder's fields, and unbind clears them again.
 * The constructor must run before the holder's fields are used, and unbind may run only once per
 * binding.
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

public class MessageGoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a second unbind can be detected.
   */
  private MessageGoodListAdapter.ViewHolder target;

  @UiThread
  public MessageGoodListAdapter$ViewHolder_ViewBinding(MessageGoodListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids or holding a view of
    // another type fails here rather than leaving a null field.
    target.unread_msg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unread_msg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_classify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'iv_classify'", RoundedImageView.class);
    target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGoodListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unread_msg = null;
    target.tv_name = null;
    target.tv_report = null;
    target.tv_content = null;
    target.iv_classify = null;
    target.btn_detail = null;
  }
}
