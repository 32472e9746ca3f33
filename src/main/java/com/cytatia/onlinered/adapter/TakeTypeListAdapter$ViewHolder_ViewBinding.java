/*
 * Connects the single cb_unit text view of a TakeTypeListAdapter row holder to the row view and
 * clears it on unbind. The item_salary_list layout must provide that id as a TextView.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class TakeTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakeTypeListAdapter.ViewHolder target;

  @UiThread
  public TakeTypeListAdapter$ViewHolder_ViewBinding(TakeTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb_unit = Utils.findRequiredViewAsType(source, R.id.cb_unit, "field 'cb_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.cb_unit = null;
  }
}
