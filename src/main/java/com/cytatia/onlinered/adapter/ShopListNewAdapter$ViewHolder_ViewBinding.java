/*
 * Binds the four views of a ShopListNewAdapter.ViewHolder. The constructor looks up perform_iv as
 * an ImageView and tv_shop_name, tv_price and tv_num as TextViews in the source view, and stores
 * each one in the holder. unbind() later sets all four fields and the target back to null.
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

public class ShopListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopListNewAdapter.ViewHolder target;

  @UiThread
  public ShopListNewAdapter$ViewHolder_ViewBinding(ShopListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has another type, so the
    // row layout must contain all four ids with these types.
    target.perform_iv = Utils.findRequiredViewAsType(source, R.id.perform_iv, "field 'perform_iv'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListNewAdapter.ViewHolder target = this.target;
    // Guards against a second unbind(), which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perform_iv = null;
    target.tv_shop_name = null;
    target.tv_price = null;
    target.tv_num = null;
  }
}
