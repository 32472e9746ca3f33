/*
 * Attaches the check box and two text views of a NotesChooseListAdapter.ViewHolder to their views
 * in the row layout, and detaches them in unbind. Each lookup fails with an exception naming the
 * field if the id is missing or the view has another type. unbind nulls the target reference
 * before the fields, so a second call throws.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class NotesChooseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotesChooseListAdapter.ViewHolder target;

  @UiThread
  public NotesChooseListAdapter$ViewHolder_ViewBinding(NotesChooseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesChooseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAll = null;
    target.tvTip = null;
    target.tv_type = null;
  }
}
