/*
 * Does the same row binding for SelfMediaListAdapter holders: the constructor fills the holder's
 * text and arrow fields from the row view by id, and unbind nulls them, so it may run at most once
 * per binding.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SelfMediaPlatformListActivity$SelfMediaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfMediaPlatformListActivity.SelfMediaListAdapter.ViewHolder target;

  @UiThread
  public SelfMediaPlatformListActivity$SelfMediaListAdapter$ViewHolder_ViewBinding(SelfMediaPlatformListActivity.SelfMediaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view has another type,
    // so a layout change shows up as soon as a row is bound.
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfMediaPlatformListActivity.SelfMediaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
    target.iv_arrow = null;
  }
}
