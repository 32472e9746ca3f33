/*
 * Fills a ShopOrderSureAdapter.ViewHolder with its nine row views. The constructor looks up the
 * image, ivDel and ivAdd ImageViews and the tvGoodName, tvGoodPrice, tvGoodNum, tvGoodType,
 * tvHaveNum and tvNum TextViews by id in the source view. unbind() detaches the target, nulls
 * every one of these fields, and throws if it is called a second time.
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

public class ShopOrderSureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderSureAdapter.ViewHolder target;

  @UiThread
  public ShopOrderSureAdapter$ViewHolder_ViewBinding(ShopOrderSureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // Field names differ from the view ids here (tvGoodName for tv_good_name). The quoted
    // description names the field, so a failed lookup reports which holder field had no matching
    // view.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.tvHaveNum = Utils.findRequiredViewAsType(source, R.id.tv_haveNum, "field 'tvHaveNum'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderSureAdapter.ViewHolder target = this.target;
    // The first unbind() clears target, so any later call fails here rather than touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodNum = null;
    target.tvGoodType = null;
    target.tvHaveNum = null;
    target.ivDel = null;
    target.tvNum = null;
    target.ivAdd = null;
  }
}
