/*
 * Binds the two views of a SelfListAdapter row to its holder by id and clears them again. The
 * constructor looks up a TextView and an ImageView in the row view, and unbind releases them,
 * after which this binding cannot be reused.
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

public class SelfMediaPlatformListActivity$SelfListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfMediaPlatformListActivity.SelfListAdapter.ViewHolder target;

  @UiThread
  public SelfMediaPlatformListActivity$SelfListAdapter$ViewHolder_ViewBinding(SelfMediaPlatformListActivity.SelfListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfMediaPlatformListActivity.SelfListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
    target.iv_arrow = null;
  }
}
