/*
 * Binds each view of one wish-list row into the fields of WishListAdapter.ViewHolder, and releases
 * them again. The constructor looks up every view by its resource id under the given row view and
 * stores it in the matching holder field. unbind() later sets those same fields to null and
 * forgets the holder, so each binding can be released only once.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Implements Butter Knife's Unbinder, so callers can release the row's views through the library's
 * common interface without knowing this class.
 */
public class WishListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets it to null, and that null is how a second unbind() call
   * is detected.
   */
  private WishListAdapter.ViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws when the id is absent
   * under source or the view is not of the requested class. The quoted field name is only used in
   * that error text. Every id listed here must therefore exist in the row layout handed in as
   * source.
   */
  @UiThread
  public WishListAdapter$ViewHolder_ViewBinding(WishListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopMsg = Utils.findRequiredViewAsType(source, R.id.shop_msg, "field 'shopMsg'", TextView.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_mon_state = Utils.findRequiredViewAsType(source, R.id.tv_mon_state, "field 'tv_mon_state'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
    target.tvGoodSize = Utils.findRequiredViewAsType(source, R.id.tv_good_size, "field 'tvGoodSize'", TextView.class);
    target.dee = Utils.findRequiredViewAsType(source, R.id.dee, "field 'dee'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvGoodfrom = Utils.findRequiredViewAsType(source, R.id.tv_goodfrom, "field 'tvGoodfrom'", TextView.class);
    target.llGoodname = Utils.findRequiredViewAsType(source, R.id.ll_goodname, "field 'llGoodname'", LinearLayout.class);
    target.ivUi = Utils.findRequiredViewAsType(source, R.id.iv_ui, "field 'ivUi'", ImageView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.tv_lose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'tv_lose'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.price_ll = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'price_ll'", LinearLayout.class);
    target.state_ll = Utils.findRequiredViewAsType(source, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.num_pay = Utils.findRequiredViewAsType(source, R.id.num_pay, "field 'num_pay'", TextView.class);
    target.tv_mon_price = Utils.findRequiredViewAsType(source, R.id.tv_mon_price, "field 'tv_mon_price'", TextView.class);
  }

  /**
   * Reads and clears the target before touching the fields, so a repeated call hits the null check
   * and throws IllegalStateException instead of running twice. Nulling each field stops the holder
   * from keeping the row's views reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    WishListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.ivGood = null;
    target.shopName = null;
    target.shopMsg = null;
    target.msgIv = null;
    target.tvMoney = null;
    target.tv_mon_state = null;
    target.tvSku = null;
    target.llGoodDetail = null;
    target.tvGoodSize = null;
    target.dee = null;
    target.tvContent = null;
    target.add = null;
    target.llItem = null;
    target.tvGood = null;
    target.tvGoodfrom = null;
    target.llGoodname = null;
    target.ivUi = null;
    target.tvBtn = null;
    target.tv_lose = null;
    target.ll = null;
    target.price_ll = null;
    target.state_ll = null;
    target.state_tv = null;
    target.num_pay = null;
    target.tv_mon_price = null;
  }
}
