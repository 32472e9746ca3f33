/*
 * Looks up the sign text, the symbol text and the label container of a MainSignListAdapter row by
 * id, assigns them to the holder, and nulls those fields on unbind.
 */
package com.cytatia.onlinered.adapter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MainSignListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainSignListAdapter.ViewHolder target;

  @UiThread
  public MainSignListAdapter$ViewHolder_ViewBinding(MainSignListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
    // The view under layout_label must be a LinearLayout; any other view type under this id makes
    // the lookup throw while the row is created.
    target.layout_label = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layout_label'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSignListAdapter.ViewHolder target = this.target;
    // unbind runs only once; after it the holder's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign = null;
    target.tv_symbol = null;
    target.layout_label = null;
  }
}
