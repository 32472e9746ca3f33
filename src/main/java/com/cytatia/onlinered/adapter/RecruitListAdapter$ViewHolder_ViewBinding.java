/*
 * Connects RecruitListAdapter.ViewHolder to the eight views of one row, including a nested
 * RecyclerView for tags. The constructor resolves each view by id, and unbind() clears the fields
 * and detaches the holder.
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

public class RecruitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a second call fail.
   */
  private RecruitListAdapter.ViewHolder target;

  /**
   * Each lookup throws with the quoted field description if its id is missing from source or the
   * view is of a different type. recycler_sign must be a RecyclerView.
   */
  @UiThread
  public RecruitListAdapter$ViewHolder_ViewBinding(RecruitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recycler_sign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recycler_sign'", RecyclerView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
  }

  /**
   * Nulls the stored target first so a repeated call hits the check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecruitListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.recycler_sign = null;
    target.tv_sex = null;
    target.tv_fen = null;
  }
}
