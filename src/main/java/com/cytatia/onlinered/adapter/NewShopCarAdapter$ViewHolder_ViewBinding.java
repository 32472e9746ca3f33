/*
 * Fills the twelve view fields of a NewShopCarAdapter.ViewHolder from one inflated cart row, and
 * later clears them. The constructor looks up each field's view by id under the given source view
 * and stores it in the holder. unbind releases those references exactly once.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class NewShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, which marks this binding as released.
   */
  private NewShopCarAdapter.ViewHolder target;

  @UiThread
  public NewShopCarAdapter$ViewHolder_ViewBinding(NewShopCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the message names the field from its description string. A layout that drops or
    // retypes any of these ids therefore fails when the holder is created.
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.et_choose_num = Utils.findRequiredViewAsType(source, R.id.et_choose_num, "field 'et_choose_num'", EditText.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tv_mon_price = Utils.findRequiredViewAsType(source, R.id.tv_mon_price, "field 'tv_mon_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before the fields are cleared, so a second unbind throws
    // instead of silently doing nothing. Because of @CallSuper, subclasses that override this must
    // call it.
    NewShopCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_choose = null;
    target.image = null;
    target.iv_del = null;
    target.iv_add = null;
    target.tv_name = null;
    target.tv_sku = null;
    target.tv_value = null;
    target.et_choose_num = null;
    target.tv_btn = null;
    target.tv_state = null;
    target.ll_num = null;
    target.tv_mon_price = null;
  }
}
