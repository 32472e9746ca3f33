/*
 * Fills the 28 view fields of a `ShopCommentAdapter.ViewHolder` from the inflated comment row and
 * clears them again in `unbind`. The constructor runs on the UI thread when the holder binds
 * itself. It looks up each field by its resource id and casts it to the field's type, so the row
 * layout must contain every one of these ids. `unbind` detaches the target first and then nulls
 * every field. After that, the holder no longer holds the row's views, and any later use of a
 * field sees null.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.HorizontalNewBanner;
import com.cytatia.onlinered.view.MyGridImageView;
import com.cytatia.onlinered.view.StarBar;

public class ShopCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCommentAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source, or if the found view is not of the
   * requested class; the description string names the field in that error.
   */
  @UiThread
  public ShopCommentAdapter$ViewHolder_ViewBinding(ShopCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // `cv_content` and `item_split` are typed as plain View, so they are found without a class
    // check.
    target.cv_content = Utils.findRequiredView(source, R.id.cv_content, "field 'cv_content'");
    target.comment_area = Utils.findRequiredViewAsType(source, R.id.comment_area, "field 'comment_area'", LinearLayout.class);
    target.headimgurl = Utils.findRequiredViewAsType(source, R.id.headimgurl, "field 'headimgurl'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.attach_area = Utils.findRequiredViewAsType(source, R.id.attach_area, "field 'attach_area'", LinearLayout.class);
    target.good_area = Utils.findRequiredViewAsType(source, R.id.good_area, "field 'good_area'", LinearLayout.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", LinearLayout.class);
    target.attach = Utils.findRequiredViewAsType(source, R.id.attach, "field 'attach'", MyGridImageView.class);
    target.ibanner = Utils.findRequiredViewAsType(source, R.id.ibanner, "field 'ibanner'", HorizontalNewBanner.class);
    target.timeline = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", TextView.class);
    target.reply_ico = Utils.findRequiredViewAsType(source, R.id.reply_ico, "field 'reply_ico'", LinearLayout.class);
    target.reply_num = Utils.findRequiredViewAsType(source, R.id.reply_num, "field 'reply_num'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    // The field name differs from the resource id here: `supportV` is bound from `R.id.support`,
    // which is the like icon whose image the adapter swaps.
    target.supportV = Utils.findRequiredViewAsType(source, R.id.support, "field 'supportV'", ImageView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.floor_tv = Utils.findRequiredViewAsType(source, R.id.floor_tv, "field 'floor_tv'", TextView.class);
    target.add_tip = Utils.findRequiredViewAsType(source, R.id.add_tip, "field 'add_tip'", ImageView.class);
    target.item_split = Utils.findRequiredView(source, R.id.item_split, "field 'item_split'");
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", LinearLayout.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
    // These fields use camel-case names for snake-case ids, such as `tv_shop_size` to
    // `tvShopSize`; renaming either side means changing both the holder field and this lookup.
    target.tvShopSize = Utils.findRequiredViewAsType(source, R.id.tv_shop_size, "field 'tvShopSize'", TextView.class);
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentAdapter.ViewHolder target = this.target;
    // Reading target into a local before nulling the field lets the statements below clear the
    // holder while any later unbind call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a new binding added above needs a
    // matching line in this list.
    target.ll_content = null;
    target.cv_content = null;
    target.comment_area = null;
    target.headimgurl = null;
    target.nickname = null;
    target.starBar = null;
    target.content = null;
    target.attach_area = null;
    target.good_area = null;
    target.praise = null;
    target.attach = null;
    target.ibanner = null;
    target.timeline = null;
    target.reply_ico = null;
    target.reply_num = null;
    target.like = null;
    target.supportV = null;
    target.thumb = null;
    target.name = null;
    target.floor_tv = null;
    target.add_tip = null;
    target.item_split = null;
    target.reply = null;
    target.del = null;
    target.tvShopSize = null;
    target.tvShopState = null;
    target.tvMore = null;
    target.llMore = null;
  }
}
