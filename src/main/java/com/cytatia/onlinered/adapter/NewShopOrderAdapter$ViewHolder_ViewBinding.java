/*
 * Binds the order row holder's sixteen view fields to views looked up by id in the row's layout,
 * and clears them again on unbind. The constructor fills every field at once, so the holder can be
 * used as soon as it returns. unbind can succeed only once for each binding: a second call finds
 * target already null and throws instead of clearing the fields again.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class NewShopOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private NewShopOrderAdapter.ViewHolder target;

  /**
   * ButterKnife's lookup throws when an id is missing from source or the view found has a
   * different type. The quoted text names the field in that error message, so a layout change that
   * drops or retypes a view fails here, before the row is shown.
   */
  @UiThread
  public NewShopOrderAdapter$ViewHolder_ViewBinding(NewShopOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_cancel_btn = Utils.findRequiredViewAsType(source, R.id.tv_cancel_btn, "field 'tv_cancel_btn'", TextView.class);
    target.tv_pay_btn = Utils.findRequiredViewAsType(source, R.id.tv_pay_btn, "field 'tv_pay_btn'", TextView.class);
    target.tv_del_btn = Utils.findRequiredViewAsType(source, R.id.tv_del_btn, "field 'tv_del_btn'", TextView.class);
    target.tv_evaluate_btn = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_btn, "field 'tv_evaluate_btn'", TextView.class);
    target.tv_refund_btn = Utils.findRequiredViewAsType(source, R.id.tv_refund_btn, "field 'tv_refund_btn'", TextView.class);
    target.tv_remind_btn = Utils.findRequiredViewAsType(source, R.id.tv_remind_btn, "field 'tv_remind_btn'", TextView.class);
    target.tv_logistics_btn = Utils.findRequiredViewAsType(source, R.id.tv_logistics_btn, "field 'tv_logistics_btn'", TextView.class);
    target.tv_confirm_btn = Utils.findRequiredViewAsType(source, R.id.tv_confirm_btn, "field 'tv_confirm_btn'", TextView.class);
    target.tv_ing_btn = Utils.findRequiredViewAsType(source, R.id.tv_ing_btn, "field 'tv_ing_btn'", TextView.class);
    target.tv_re_btn = Utils.findRequiredViewAsType(source, R.id.tv_re_btn, "field 'tv_re_btn'", TextView.class);
    target.tv_look_btn = Utils.findRequiredViewAsType(source, R.id.tv_look_btn, "field 'tv_look_btn'", TextView.class);
    target.iv_meet = Utils.findRequiredViewAsType(source, R.id.iv_meet, "field 'iv_meet'", ImageView.class);
  }

  /**
   * Takes the target and clears the reference before nulling the fields, so the holder stops
   * pointing at the row's views. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewShopOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_state = null;
    target.rec = null;
    target.tv_all_num = null;
    target.tv_all_price = null;
    target.tv_cancel_btn = null;
    target.tv_pay_btn = null;
    target.tv_del_btn = null;
    target.tv_evaluate_btn = null;
    target.tv_refund_btn = null;
    target.tv_remind_btn = null;
    target.tv_logistics_btn = null;
    target.tv_confirm_btn = null;
    target.tv_ing_btn = null;
    target.tv_re_btn = null;
    target.tv_look_btn = null;
    target.iv_meet = null;
  }
}
