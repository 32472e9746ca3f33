/*
 * Finds the five row views of a DialogTradeItemAdapter.ViewHolder by resource id inside the given
 * source view and stores them in the holder's fields. unbind later sets those fields back to null.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, so the row
 * layout must contain all five ids with matching view classes.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class DialogTradeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogTradeItemAdapter.ViewHolder target;

  @UiThread
  public DialogTradeItemAdapter$ViewHolder_ViewBinding(DialogTradeItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.iv_seat = Utils.findRequiredViewAsType(source, R.id.iv_seat, "field 'iv_seat'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTradeItemAdapter.ViewHolder target = this.target;
    // Binding can be cleared only once. The first call sets target to null, so a second call
    // throws instead of nulling fields on a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seat = null;
    target.iv_seat = null;
    target.iv = null;
    target.ll = null;
    target.rl = null;
  }
}
