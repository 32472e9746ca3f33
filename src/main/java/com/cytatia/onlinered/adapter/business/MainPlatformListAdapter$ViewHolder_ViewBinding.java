/*
 * Binds the two text views of a MainPlatformListAdapter row holder to views found by id in the row
 * view, and clears those holder fields again on unbind.
 */
package com.cytatia.onlinered.adapter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MainPlatformListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainPlatformListAdapter.ViewHolder target;

  @UiThread
  public MainPlatformListAdapter$ViewHolder_ViewBinding(MainPlatformListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, so a row layout
    // without tv_sign fails while the holder is built, not later during binding.
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPlatformListAdapter.ViewHolder target = this.target;
    // Unbinding works once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign = null;
    target.tv_num = null;
  }
}
