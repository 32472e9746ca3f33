/*
 * Connects the four TextViews of a MyWalletListAdapter.ViewHolder to the children of its row view,
 * and releases them on unbind. The constructor resolves each id in source and assigns the view to
 * the holder. unbind nulls the holder reference first, so a second call throws.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyWalletListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWalletListAdapter.ViewHolder target;

  @UiThread
  public MyWalletListAdapter$ViewHolder_ViewBinding(MyWalletListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names and ids differ in spelling; for example, tvName comes from R.id.tv_name. A
    // missing view, or one of the wrong type, throws an exception naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tv_message = null;
  }
}
