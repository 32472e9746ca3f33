/*
 * Connects each field of InviteMorePushListAdapter.ViewHolder to its view in a row layout, and
 * later releases those links. The constructor looks up each view by resource id inside source and
 * stores it in the holder. unbind clears the same fields and the stored target, so it can run only
 * once.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class InviteMorePushListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteMorePushListAdapter.ViewHolder target;

  @UiThread
  public InviteMorePushListAdapter$ViewHolder_ViewBinding(InviteMorePushListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // class, so a mismatched layout fails here rather than as a null later.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMorePushListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head = null;
    target.tv_name = null;
    target.line = null;
    target.tv_sign = null;
  }
}
