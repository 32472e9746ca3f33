/*
 * Binds the list row views of HistoryViewHolder and releases them again. The constructor looks up
 * each required child of the row by resource id, checks its type and stores it in the holder's
 * field. unbind() clears those fields and can run only once per binding object.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

/**
 * Holds the one holder it filled in, so that unbind() knows which fields to clear.
 */
public class ActorListActivity$ListAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private ActorListActivity.ListAdapter.HistoryViewHolder target;

  @UiThread
  public ActorListActivity$ListAdapter$HistoryViewHolder_ViewBinding(
      ActorListActivity.ListAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field in the quoted text if the id
    // is missing from the row or the view has another type. So a layout change shows up when the
    // row is created, not later as a null field.
    target.rec_actour = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'rec_actour'", RecyclerView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.get_const = Utils.findRequiredViewAsType(source, R.id.get_const, "field 'get_const'", TextView.class);
    target.get_bold = Utils.findRequiredViewAsType(source, R.id.get_bold, "field 'get_bold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorListActivity.ListAdapter.HistoryViewHolder target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means that a repeated call reaches the check above.
    this.target = null;

    // Nulling every view field lets the row views be collected even while the holder object is
    // still referenced.
    target.rec_actour = null;
    target.userHead = null;
    target.ivRz = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvOld = null;
    target.tv_height = null;
    target.ivSex = null;
    target.tvBtn = null;
    target.get_const = null;
    target.get_bold = null;
  }
}
