/*
 * Wires a CompanyListAdapter.ViewHolder to the views inside one row and later releases those
 * references. The constructor looks up each id in the source view and stores the result in the
 * holder's fields. unbind clears those fields and can succeed only once.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class CompanyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyListAdapter.ViewHolder target;

  @UiThread
  public CompanyListAdapter$ViewHolder_ViewBinding(CompanyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout missing one of these ids fails at bind time rather than later through a null field.
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.v_b = Utils.findRequiredView(source, R.id.v_b, "field 'v_b'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_state = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_experience = null;
    target.v_b = null;
  }
}
