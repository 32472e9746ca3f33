/*
 * Binds each view of one row to the matching field of FictitiousListSendAdapter.ViewHolder, and
 * clears those fields on unbind. The constructor looks up all six views by id in the row's root
 * view and throws if any is missing or has the wrong type. unbind nulls them and may run only
 * once.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FictitiousListSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FictitiousListSendAdapter.ViewHolder target;

  @UiThread
  public FictitiousListSendAdapter$ViewHolder_ViewBinding(FictitiousListSendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // type does not match.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
    target.iv_rz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'iv_rz'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FictitiousListSendAdapter.ViewHolder target = this.target;
    // The reference is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head = null;
    target.iv_rz = null;
    target.iv_sex = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_btn = null;
  }
}
