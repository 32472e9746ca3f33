/*
 * Connects each view field of an adapter row holder to the matching view inside one inflated item
 * layout, and later clears those fields. The constructor looks up every id in the row view it is
 * given and writes the result straight into the holder's fields, which is why those fields are
 * package-private in the holder. After that, unbind may be called exactly once: it forgets the
 * holder, then nulls every field it filled. A second call finds no holder and throws.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class TrueGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * later unbind call detects that the bindings are already cleared.
   */
  private TrueGiftAdapter.ViewHolder target;

  @UiThread
  public TrueGiftAdapter$ViewHolder_ViewBinding(TrueGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when the lookup fails. The class argument
    // fixes the type that the found view is cast to.
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.ba1 = Utils.findRequiredViewAsType(source, R.id.ba1, "field 'ba1'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.ba2 = Utils.findRequiredViewAsType(source, R.id.ba2, "field 'ba2'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.ba3 = Utils.findRequiredViewAsType(source, R.id.ba3, "field 'ba3'", LinearLayout.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.ba7 = Utils.findRequiredViewAsType(source, R.id.ba7, "field 'ba7'", LinearLayout.class);
    target.del_order = Utils.findRequiredViewAsType(source, R.id.del_order, "field 'del_order'", TextView.class);
    target.show_order = Utils.findRequiredViewAsType(source, R.id.show_order, "field 'show_order'", TextView.class);
    target.ba6 = Utils.findRequiredViewAsType(source, R.id.ba6, "field 'ba6'", LinearLayout.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.ba_meet = Utils.findRequiredViewAsType(source, R.id.ba_meet, "field 'ba_meet'", LinearLayout.class);
    target.ba_remind = Utils.findRequiredViewAsType(source, R.id.ba_remind, "field 'ba_remind'", LinearLayout.class);
    target.tv_meet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'tv_meet'", TextView.class);
    target.tv_mind = Utils.findRequiredViewAsType(source, R.id.tv_mind, "field 'tv_mind'", TextView.class);
    target.ba4 = Utils.findRequiredViewAsType(source, R.id.ba4, "field 'ba4'", LinearLayout.class);
    target.ba8 = Utils.findRequiredViewAsType(source, R.id.ba8, "field 'ba8'", LinearLayout.class);
    target.ba8_del = Utils.findRequiredViewAsType(source, R.id.ba8_del, "field 'ba8_del'", TextView.class);
    target.ba8_pj = Utils.findRequiredViewAsType(source, R.id.ba8_pj, "field 'ba8_pj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local first so the field can be cleared before the holder's own
    // fields are reset.
    TrueGiftAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: the first call leaves the target null, so any later call
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the holder no longer points at views that belong to a
    // discarded layout.
    target.iv_man = null;
    target.tv_name = null;
    target.rec = null;
    target.tv_type = null;
    target.tv_state = null;
    target.tv_goods_num = null;
    target.tv_jf = null;
    target.ba1 = null;
    target.delete = null;
    target.ba2 = null;
    target.cancel = null;
    target.pay = null;
    target.ba3 = null;
    target.product = null;
    target.confirm = null;
    target.ba7 = null;
    target.del_order = null;
    target.show_order = null;
    target.ba6 = null;
    target.tv_refund = null;
    target.ba_meet = null;
    target.ba_remind = null;
    target.tv_meet = null;
    target.tv_mind = null;
    target.ba4 = null;
    target.ba8 = null;
    target.ba8_del = null;
    target.ba8_pj = null;
  }
}
