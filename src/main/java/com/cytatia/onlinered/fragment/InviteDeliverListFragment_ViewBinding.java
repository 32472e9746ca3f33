/*
 * Wires an InviteDeliverListFragment to its layout. The constructor fills the fragment's fields
 * for the empty-state views, two recycler views, the scroll container, three count labels and a
 * header row. Clicks on tv_invite go to invite(), and clicks on iv_more go to more_push(). Unlike
 * the attention list, iv_more is bound only for its click and never stored in a fragment field.
 * unbind clears the fields, detaches both listeners and then refuses a second call.
 */
package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class InviteDeliverListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and unbind checks it to reject repeat
   * calls.
   */
  private InviteDeliverListFragment target;

  /**
   * Kept so unbind can still reach both clickable views after clearing the fragment's fields.
   */
  private View tvInviteView;

  private View ivMoreView;

  @UiThread
  public InviteDeliverListFragment_ViewBinding(final InviteDeliverListFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class makes the lookup throw, with the quoted description in the
    // message, at bind time.
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recycler_pushed = Utils.findRequiredViewAsType(source, R.id.recycler_pushed, "field 'recycler_pushed'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_push_num = Utils.findRequiredViewAsType(source, R.id.tv_push_num, "field 'tv_push_num'", TextView.class);
    // tv_push_num2 and ll_head are bound here but not in the attention list binding, so the two
    // layouts are not interchangeable.
    target.tv_push_num2 = Utils.findRequiredViewAsType(source, R.id.tv_push_num2, "field 'tv_push_num2'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'invite'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    // Only the click is bound, so the fragment never holds iv_more, and this private copy is the
    // only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'more_push'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more_push();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDeliverListFragment target = this.target;
    // A second unbind stops here, before touching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recycler_pushed = null;
    target.recyclerView = null;
    target.nsc = null;
    target.tv_num = null;
    target.tv_push_num = null;
    target.tv_push_num2 = null;
    target.ll_head = null;
    // The fragment has no iv_more field, so only tv_invite is cleared here, and iv_more is
    // released below through ivMoreView.
    target.tv_invite = null;

    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
