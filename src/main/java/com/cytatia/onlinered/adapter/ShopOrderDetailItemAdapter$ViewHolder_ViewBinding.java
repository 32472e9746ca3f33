/*
 * Attaches a ShopOrderDetailItemAdapter.ViewHolder to its row view. The constructor finds the
 * image ImageView and the tv_good_name, tv_good_price, tv_good_num, tv_good_sku and tv_order_type
 * TextViews in the source view and writes them into the holder. unbind() reverses this by
 * detaching the target and nulling all six fields, and it can succeed only once.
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

public class ShopOrderDetailItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderDetailItemAdapter.ViewHolder target;

  @UiThread
  public ShopOrderDetailItemAdapter$ViewHolder_ViewBinding(
      ShopOrderDetailItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor fail,
    // so the row layout must define all six views with these types.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_good_sku = Utils.findRequiredViewAsType(source, R.id.tv_good_sku, "field 'tv_good_sku'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDetailItemAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tv_good_name = null;
    target.tv_good_price = null;
    target.tv_good_num = null;
    target.tv_good_sku = null;
    target.tv_order_type = null;
  }
}
