/*
 * Wires an InviteDeliverListAttentionFragment to its layout. The constructor fills the fragment's
 * fields for the empty-state views, two recycler views, the scroll container and the count labels.
 * It also sends clicks on tv_invite to invite() and clicks on iv_more to more_push(). unbind nulls
 * those fields and then detaches both click listeners through private copies of the two views, and
 * it may run only once.
 */
package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class InviteDeliverListAttentionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, and a later call reads that null as proof bindings were already
   * released.
   */
  private InviteDeliverListAttentionFragment target;

  /**
   * Private copies of the two clickable views, needed because unbind nulls the matching fragment
   * fields before it removes their listeners.
   */
  private View tvInviteView;

  private View ivMoreView;

  @UiThread
  public InviteDeliverListAttentionFragment_ViewBinding(final InviteDeliverListAttentionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in the message, if source lacks the id or it
    // is not of the requested class, so the layout must contain all eleven bound ids.
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recycler_pushed = Utils.findRequiredViewAsType(source, R.id.recycler_pushed, "field 'recycler_pushed'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_push_num = Utils.findRequiredViewAsType(source, R.id.tv_push_num, "field 'tv_push_num'", TextView.class);
    target.layout_push = Utils.findRequiredViewAsType(source, R.id.layout_push, "field 'layout_push'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'invite'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    tvInviteView = view;
    // Each click goes to a dedicated no-argument fragment method, so unlike a shared onClick the
    // handler never receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'more_push'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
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
    InviteDeliverListAttentionFragment target = this.target;
    // Guards against a double unbind, which would otherwise reach the listener calls on views
    // already set to null.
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
    target.layout_push = null;
    target.tv_invite = null;
    target.iv_more = null;

    // Listeners are removed only after the fields are nulled, using the saved copies rather than
    // the fragment's fields.
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
