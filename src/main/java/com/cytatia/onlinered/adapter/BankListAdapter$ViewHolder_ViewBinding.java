/*
 * Binds the single text view of a bank-list row to BankListAdapter.ViewHolder.tvFirst and nulls it
 * again in unbind, which may run only once.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class BankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.ViewHolder target;

  @UiThread
  public BankListAdapter$ViewHolder_ViewBinding(BankListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
  }
}
