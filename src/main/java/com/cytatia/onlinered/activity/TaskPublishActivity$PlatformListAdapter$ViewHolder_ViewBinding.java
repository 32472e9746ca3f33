/*
 * Binds the cb_unit CheckBox of TaskPublishActivity's PlatformListAdapter ViewHolder. The
 * constructor looks it up under the item's root view and fails if it is missing or of another
 * type. unbind nulls the field; a second call throws because target is cleared first.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class TaskPublishActivity$PlatformListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskPublishActivity.PlatformListAdapter.ViewHolder target;

  @UiThread
  public TaskPublishActivity$PlatformListAdapter$ViewHolder_ViewBinding(TaskPublishActivity.PlatformListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb_unit = Utils.findRequiredViewAsType(source, R.id.cb_unit, "field 'cb_unit'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPublishActivity.PlatformListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_unit = null;
  }
}
