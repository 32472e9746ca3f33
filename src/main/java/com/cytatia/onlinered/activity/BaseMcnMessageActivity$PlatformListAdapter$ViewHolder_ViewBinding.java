/*
 * Generated ButterKnife binder for the industry list ViewHolder. The constructor finds the cb_unit
 * view in the item view as a TextView and stores it on the holder, and unbind later clears it.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class BaseMcnMessageActivity$PlatformListAdapter$ViewHolder_ViewBinding implements Unbinder {

  private BaseMcnMessageActivity.PlatformListAdapter.ViewHolder target;

  @UiThread
  public BaseMcnMessageActivity$PlatformListAdapter$ViewHolder_ViewBinding(
      BaseMcnMessageActivity.PlatformListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cb_unit = Utils.findRequiredViewAsType(source, R.id.cb_unit, "field 'cb_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMcnMessageActivity.PlatformListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_unit = null;
  }
}
