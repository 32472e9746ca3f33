/*
 * Binds each view field of a message row holder to the view with the matching id inside the row's
 * layout, and clears those fields again on unbind. The constructor looks each id up under the
 * given source view and casts it to the field's type. unbind can run once: it nulls the stored
 * target first, so a second call throws instead of clearing twice.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.view.SwipeMenuLayout;

public class MessageNotifyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; it stays set until unbind, and null means the bindings are already
   * cleared.
   */
  private MessageNotifyListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, after the row layout holding every listed id has been inflated into
   * source.
   */
  @UiThread
  public MessageNotifyListAdapter$ViewHolder_ViewBinding(MessageNotifyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is missing under
    // source or holds a view of another type, so the layout and these fields must change together.
    target.ll_swipe = Utils.findRequiredViewAsType(source, R.id.ll_swipe, "field 'll_swipe'", SwipeMenuLayout.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.unread_msg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unread_msg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_classify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'iv_classify'", RoundedImageView.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.ll_shop_repo = Utils.findRequiredViewAsType(source, R.id.ll_shop_repo, "field 'll_shop_repo'", LinearLayout.class);
    target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", LinearLayout.class);
    // devi_line is declared as a plain View, so it is looked up without a type cast.
    target.devi_line = Utils.findRequiredView(source, R.id.devi_line, "field 'devi_line'");
  }

  /**
   * Subclasses overriding unbind must call this version so the holder's fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.ll_swipe = null;
    target.iv_title = null;
    target.unread_msg = null;
    target.tv_name = null;
    target.tv_report = null;
    target.tv_content = null;
    target.iv_classify = null;
    target.tv_classify = null;
    target.tv_state = null;
    target.tv_order = null;
    target.ll_shop_repo = null;
    target.btn_detail = null;
    target.btnDelete = null;
    target.tv_ll = null;
    target.devi_line = null;
  }
}
