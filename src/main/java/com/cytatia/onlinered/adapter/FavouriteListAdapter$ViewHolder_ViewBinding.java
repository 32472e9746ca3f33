/*
 * Binds each view of one favourites row to the matching field of FavouriteListAdapter.ViewHolder,
 * and clears those fields again on unbind. The constructor looks up all eleven views by id in the
 * row's root view and stops with an exception if any is missing or has the wrong type. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FavouriteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as already cleared.
   */
  private FavouriteListAdapter.ViewHolder target;

  @UiThread
  public FavouriteListAdapter$ViewHolder_ViewBinding(FavouriteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recycler_sign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recycler_sign'", RecyclerView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_type = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'tv_status_type'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails the
    // check above.
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.recycler_sign = null;
    target.tv_sex = null;
    target.tv_fen = null;
    target.tv_status = null;
    target.tv_status_type = null;
    target.tv_area = null;
  }
}
