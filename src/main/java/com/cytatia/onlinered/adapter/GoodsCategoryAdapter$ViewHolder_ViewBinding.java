/*
 * Binds the single tv_seat text view of a GoodsCategoryAdapter.ViewHolder from its row layout and
 * clears it again on unbind. The lookup throws if R.id.tv_seat is missing or is not a TextView.
 * Calling unbind a second time throws because the stored target is already null.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class GoodsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCategoryAdapter.ViewHolder target;

  @UiThread
  public GoodsCategoryAdapter$ViewHolder_ViewBinding(GoodsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seat = null;
  }
}
