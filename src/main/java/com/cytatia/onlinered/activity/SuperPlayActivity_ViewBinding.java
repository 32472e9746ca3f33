/*
 * Binds SuperPlayActivity's player, text and cover views by id. It sends clicks on super_upload
 * and play_btn, through debounced listeners, to the activity's onViewClicked. unbind, callable
 * once, clears the fields and detaches the two listeners.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.cytatia.onlinered.R;

public class SuperPlayActivity_ViewBinding implements Unbinder {
  private SuperPlayActivity target;

  /**
   * Held only so unbind can remove the listener; the same view is also stored in the activity's
   * superUpload field.
   */
  private View superUploadView;

  private View playBtnView;

  @UiThread
  public SuperPlayActivity_ViewBinding(SuperPlayActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPlayActivity_ViewBinding(final SuperPlayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no videoplayer id or that view is not a JzvdStd, so a layout
    // mismatch shows up at bind time.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.super_upload, "field 'superUpload' and method 'onViewClicked'");
    target.superUpload = Utils.castView(view, R.id.super_upload, "field 'superUpload'", TextView.class);
    superUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'play_btn' and method 'onViewClicked'");
    target.play_btn = Utils.castView(view, R.id.play_btn, "field 'play_btn'", TextView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.begin_iv = Utils.findRequiredViewAsType(source, R.id.begin_iv, "field 'begin_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPlayActivity target = this.target;
    // Clearing target marks the binding as used, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.superUpload = null;
    target.play_btn = null;
    target.begin_iv = null;

    superUploadView.setOnClickListener(null);
    superUploadView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
  }
}
