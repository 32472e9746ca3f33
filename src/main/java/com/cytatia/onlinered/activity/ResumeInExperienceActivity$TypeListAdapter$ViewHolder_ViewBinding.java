/*
 * Binds the checkbox of one type-grid cell into its view holder and releases it again. The
 * constructor finds the required checkbox by id in the cell view and stores it in the holder.
 * unbind clears that field and this object's own reference.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ResumeInExperienceActivity$TypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeInExperienceActivity.TypeListAdapter.ViewHolder target;

  @UiThread
  public ResumeInExperienceActivity$TypeListAdapter$ViewHolder_ViewBinding(
      ResumeInExperienceActivity.TypeListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cb_unit = Utils.findRequiredViewAsType(source, R.id.cb_unit, "field 'cb_unit'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeInExperienceActivity.TypeListAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws, rather than releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_unit = null;
  }
}
