/*
 * Binds the single name text view of a VipNameListAdapter row and clears it on unbind.
 */
package com.cytatia.onlinered.adapter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class VipNameListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipNameListAdapter.ViewHolder target;

  @UiThread
  public VipNameListAdapter$ViewHolder_ViewBinding(VipNameListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The holder field tv_sign is filled from the get_name id, so the layout must contain a
    // TextView with that id.
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.get_name, "field 'tv_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipNameListAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign = null;
  }
}
