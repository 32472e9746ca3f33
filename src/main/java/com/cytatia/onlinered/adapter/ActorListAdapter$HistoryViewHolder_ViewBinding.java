/*
 * Binds the views of an actor-list row to the fields of ActorListAdapter.HistoryViewHolder and
 * later clears them again. The constructor looks up each view in the row's root view and stores it
 * in the holder, and unbind nulls the same fields. The two must be called in that order, and
 * unbind works only once.
 */
package com.cytatia.onlinered.adapter;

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
 * ButterKnife.bind in HistoryViewHolder's constructor creates one instance per holder, passing the
 * holder and its item view.
 */
public class ActorListAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which is how a second unbind is detected.
   */
  private ActorListAdapter.HistoryViewHolder target;

  @UiThread
  public ActorListAdapter$HistoryViewHolder_ViewBinding(ActorListAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in the inflated row and casts it to the given class. It
    // throws if the id is missing or the view has another type, and the quoted text names the
    // failing field in that error.
    target.rec_actour = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'rec_actour'", RecyclerView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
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
    ActorListAdapter.HistoryViewHolder target = this.target;
    // A repeated unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder cannot
    // touch stale views after unbinding.
    target.rec_actour = null;
    target.userHead = null;
    target.ivRz = null;
    target.iv_star = null;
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
