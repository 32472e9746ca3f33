/*
 * Connects NotesListAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * the seven views by id and stores them in the holder's fields. unbind() detaches the holder and
 * clears those fields.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class NotesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; becomes null after unbind(), which marks the
   * binding as spent.
   */
  private NotesListAdapter.ViewHolder target;

  /**
   * Each lookup goes through ButterKnife's required-view helper, which throws with the quoted
   * field description if the id is absent from source or the view has the wrong type.
   */
  @UiThread
  public NotesListAdapter$ViewHolder_ViewBinding(NotesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  /**
   * Clears the stored target before nulling the views, so a second call hits the null check and
   * throws instead of silently running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.btnDelete = null;
    target.ll_all = null;
  }
}
