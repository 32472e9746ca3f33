/*
 * Assigns the seven text views of one item_notes_list row to a CompanyNotesListAdapter.ViewHolder,
 * and unbind sets them back to null. Matching is by resource id, so tvName comes from tv_name
 * while tv_sex and tv_fen keep the id's own spelling.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class CompanyNotesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyNotesListAdapter.ViewHolder target;

  @UiThread
  public CompanyNotesListAdapter$ViewHolder_ViewBinding(CompanyNotesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or belongs to another view class. The quoted field
    // name appears in the exception message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNotesListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind call throws instead of clearing a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tv_sex = null;
    target.tv_fen = null;
  }
}
