/*
 * Connects a SelfMediaListAdapter.ViewHolder to its row. The constructor finds the required
 * tv_first TextView in the source view and assigns it to the holder. unbind() nulls that field and
 * drops the target.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SelfMediaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfMediaListAdapter.ViewHolder target;

  @UiThread
  public SelfMediaListAdapter$ViewHolder_ViewBinding(SelfMediaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfMediaListAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind(), so calling it again throws here instead of touching
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
  }
}
