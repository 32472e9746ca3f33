/*
 * Connects the six widget fields of one FreeAskSearchPosAdapter.ViewHolder to views in its row
 * layout, and later drops those references. The constructor looks up each id under the given
 * source view and stores the holder as the target. unbind then clears both the stored target and
 * every widget field. A second unbind call throws because the target is already null.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FreeAskSearchPosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeAskSearchPosAdapter.ViewHolder target;

  @UiThread
  public FreeAskSearchPosAdapter$ViewHolder_ViewBinding(FreeAskSearchPosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so the row
    // layout must contain all six ids with these widget types.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
    target.rb_address = Utils.findRequiredViewAsType(source, R.id.rb_address, "field 'rb_address'", CheckBox.class);
    target.image_check = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'image_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAskSearchPosAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields means a later call sees null and fails at once instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.address_tv = null;
    target.tv_add = null;
    target.ll_address = null;
    target.rb_address = null;
    target.image_check = null;
  }
}
