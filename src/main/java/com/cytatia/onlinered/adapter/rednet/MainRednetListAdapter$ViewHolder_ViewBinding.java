/*
 * Wires the eight views of one list row into the fields of a MainRednetListAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id in the row's root view and casts it
 * to the field's type. unbind nulls the same fields and drops the holder reference, so each
 * binding can be unbound once.
 */
package com.cytatia.onlinered.adapter.rednet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MainRednetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MainRednetListAdapter.ViewHolder target;

  @UiThread
  public MainRednetListAdapter$ViewHolder_ViewBinding(MainRednetListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing from the row
    // layout or belongs to another view type. The quoted text names the field in that error.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRednetListAdapter.ViewHolder target = this.target;
    // A second call lands here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvOccupation = null;
    target.tvLable = null;
    target.tvPrice = null;
    target.tvSex = null;
    target.tvCity = null;
    target.tvBusinessName = null;
    target.btnSign = null;
  }
}
