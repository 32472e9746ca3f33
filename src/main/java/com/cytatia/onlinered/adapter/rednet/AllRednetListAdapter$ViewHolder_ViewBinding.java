/*
 * Fills each view field of the list row holder by looking up a child of the row view by id and
 * casting it to the widget type that field declares, so the holder can use its widgets straight
 * away. unbind then clears the holder's reference and every field. It can run only once: after the
 * first call the stored holder is null, and any further call throws.
 */
package com.cytatia.onlinered.adapter.rednet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class AllRednetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllRednetListAdapter.ViewHolder target;

  @UiThread
  public AllRednetListAdapter$ViewHolder_ViewBinding(AllRednetListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view is not of the
    // given class. The quoted field name is passed only so that error can say which field failed.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    // btnSign is typed as TextView, not Button, to match the holder's declared field type. The two
    // must change together.
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRednetListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields are nulled, so a second unbind hits the
    // IllegalStateException above instead of quietly running again.
    this.target = null;

    target.checkbox = null;
    target.tvOccupation = null;
    target.tvLable = null;
    target.tvPrice = null;
    target.tvSex = null;
    target.tvCity = null;
    target.tvBusinessName = null;
    target.btnSign = null;
    target.btnDelete = null;
    target.ll_all = null;
  }
}
