/*
 * Connects eight view fields of a TaskManageListAdapter row holder, including the nested label
 * RecyclerView, to the children of task_manage_list_item. unbind nulls them all and may run only
 * once per binding object.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class TaskManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskManageListAdapter.ViewHolder target;

  @UiThread
  public TaskManageListAdapter$ViewHolder_ViewBinding(TaskManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_fan_num = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tv_fan_num'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The label list is found as a RecyclerView, so the layout's recycler_view id must be that
    // widget or a subclass.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManageListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_sex = null;
    target.tv_fan_num = null;
    target.tv_salary = null;
    target.tv_type = null;
    target.recycler_view = null;
    target.tv_area = null;
  }
}
