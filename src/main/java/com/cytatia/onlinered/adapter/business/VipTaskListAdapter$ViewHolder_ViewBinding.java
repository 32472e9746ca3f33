/*
 * Looks up three text views and two image views of a VipTaskListAdapter row by id, stores them in
 * the holder, and nulls all five on unbind.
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

public class VipTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipTaskListAdapter.ViewHolder target;

  @UiThread
  public VipTaskListAdapter$ViewHolder_ViewBinding(VipTaskListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tv_sign is filled from get_name, the same id the VipNameListAdapter holder uses for its
    // text.
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.get_name, "field 'tv_sign'", TextView.class);
    target.tv_common = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tv_common'", TextView.class);
    target.get_vip = Utils.findRequiredViewAsType(source, R.id.get_vip, "field 'get_vip'", TextView.class);
    // The two image lookups require ImageViews; any other view type under these ids throws and row
    // creation fails.
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTaskListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign = null;
    target.tv_common = null;
    target.get_vip = null;
    target.iv_center = null;
    target.iv_right = null;
  }
}
