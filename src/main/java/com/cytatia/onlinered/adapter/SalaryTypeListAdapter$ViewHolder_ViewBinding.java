/*
 * Connects SalaryTypeListAdapter.ViewHolder's TextView to its row by id, and clears it on
 * unbind().
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SalaryTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a repeat call is detected.
   */
  private SalaryTypeListAdapter.ViewHolder target;

  @UiThread
  public SalaryTypeListAdapter$ViewHolder_ViewBinding(SalaryTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted description if tv_seat is missing or is not a TextView.
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryTypeListAdapter.ViewHolder target = this.target;
    // Rejects a second unbind() because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seat = null;
  }
}
