/*
 * Wires each view field of a MessageTakeOrderAdapter.ViewHolder to its view inside the inflated
 * row, and later clears those fields again. The constructor looks up every id under the source
 * view through ButterKnife's Utils helpers, so a missing id or a view of the wrong class fails
 * here at bind time instead of later, when the field is used. unbind clears the stored target
 * before it nulls the fields, so a second call finds no target and throws.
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

/**
 * Built when the ViewHolder calls ButterKnife.bind with its flag set to true, which the adapter
 * does for every holder it creates.
 */
public class MessageTakeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null means the bindings are already cleared.
   */
  private MessageTakeOrderAdapter.ViewHolder target;

  @UiThread
  public MessageTakeOrderAdapter$ViewHolder_ViewBinding(MessageTakeOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error text when this id is absent from the row
    // layout.
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.unread_msg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unread_msg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_classify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'iv_classify'", RoundedImageView.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.ll_shop_repo = Utils.findRequiredViewAsType(source, R.id.ll_shop_repo, "field 'll_shop_repo'", LinearLayout.class);
    // btn_detail is checked as a TextView, which matches the type the holder declares for it.
    target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", LinearLayout.class);
    // devi_line is fetched as a plain View, so only its presence is checked and not its class.
    target.devi_line = Utils.findRequiredView(source, R.id.devi_line, "field 'devi_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTakeOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call hits the guard
    // above.
    this.target = null;

    target.iv_title = null;
    target.unread_msg = null;
    target.tv_name = null;
    target.tv_report = null;
    target.tv_content = null;
    target.iv_classify = null;
    target.tv_classify = null;
    target.tv_state = null;
    target.tv_order = null;
    target.ll_shop_repo = null;
    target.btn_detail = null;
    target.btnDelete = null;
    target.tv_ll = null;
    target.devi_line = null;
  }
}
