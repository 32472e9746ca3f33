/*
 * Connects PlatformGetListAdapter.ViewHolder's single TextView to its row by id, and clears it
 * again on unbind().
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class PlatformGetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind is detected.
   */
  private PlatformGetListAdapter.ViewHolder target;

  @UiThread
  public PlatformGetListAdapter$ViewHolder_ViewBinding(PlatformGetListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted description if cb_unit is missing or is not a TextView.
    target.cb_unit = Utils.findRequiredViewAsType(source, R.id.cb_unit, "field 'cb_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformGetListAdapter.ViewHolder target = this.target;
    // A second unbind() throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_unit = null;
  }
}
