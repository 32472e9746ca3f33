/*
 * Attaches the four views of an item layout to the holder's fields and later detaches them. The
 * constructor looks up each id in the source view and stores the match, and unbind sets those
 * fields back to null.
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

public class CompanyEnterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyEnterListAdapter.ViewHolder target;

  @UiThread
  public CompanyEnterListAdapter$ViewHolder_ViewBinding(CompanyEnterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEnterListAdapter.ViewHolder target = this.target;
    // A second unbind call throws because target is cleared on the first; nulling the fields
    // leaves the holder with no reference to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_type = null;
    target.iv_status = null;
  }
}
