/*
 * Assigns the name text view and the nested RecyclerView of one item_shop_car_list row to a
 * DialogShopListAdapter.ViewHolder. unbind releases them and can succeed only once.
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

public class DialogShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogShopListAdapter.ViewHolder target;

  @UiThread
  public DialogShopListAdapter$ViewHolder_ViewBinding(DialogShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view's class does not match the
    // requested type.
    target.shopItemName = Utils.findRequiredViewAsType(source, R.id.shop_item_name, "field 'shopItemName'", TextView.class);
    target.shopItemList = Utils.findRequiredViewAsType(source, R.id.shop_item_list, "field 'shopItemList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShopListAdapter.ViewHolder target = this.target;
    // A second call throws, because target was already cleared above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopItemName = null;
    target.shopItemList = null;
  }
}
