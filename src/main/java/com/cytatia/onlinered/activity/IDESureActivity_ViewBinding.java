/*
 * Looks up IDESureActivity's views by id under a root view, stores them in the activity's fields
 * and puts debounced click listeners on six of them that call the activity's handlers. unbind
 * reverses this: it clears every field and detaches each listener, and it can run only once per
 * binding.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds IDESureActivity's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class IDESureActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private IDESureActivity target;

  /**
   * The views that got listeners are kept here so unbind can detach those listeners again.
   */
  private View viewMoreText;

  private View view7f09068b;

  private View viewRlCamera;

  private View viewTakeAgain;

  private View viewTakeUse;

  private View view7f090441;

  @UiThread
  public IDESureActivity_ViewBinding(IDESureActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDESureActivity_ViewBinding(final IDESureActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.getText = Utils.findRequiredViewAsType(source, R.id.get_text, "field 'getText'", TextView.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.more_text, "field 'moreText' and method 'onClicked'");
    target.moreText = Utils.castView(view, R.id.more_text, "field 'moreText'", TextView.class);
    viewMoreText = view;
    // The debouncing listener ignores further clicks that come in before the first one is handled,
    // so a fast double tap runs onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    target.showIv = Utils.findRequiredViewAsType(source, R.id.show_iv, "field 'showIv'", ImageView.class);
    target.passTv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'passTv'", TextView.class);
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.ideNameIv = Utils.findRequiredViewAsType(source, R.id.ide_name_iv, "field 'ideNameIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    view7f09068b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked, while rl_camera, take_again and take_use
        // call the overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_camera, "field 'rlCamera' and method 'onViewClicked'");
    target.rlCamera = Utils.castView(view, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    viewRlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so one handler can tell rl_camera, take_again and take_use
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_again, "field 'takeAgain' and method 'onViewClicked'");
    target.takeAgain = Utils.castView(view, R.id.take_again, "field 'takeAgain'", TextView.class);
    viewTakeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_use, "field 'takeUse' and method 'onViewClicked'");
    target.takeUse = Utils.castView(view, R.id.take_use, "field 'takeUse'", TextView.class);
    viewTakeUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onPhotoClick'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    view7f090441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The photo layer has its own no-argument handler, onPhotoClick.
        target.onPhotoClick();
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDESureActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer keeps any bound view after unbind.
    target.toolbar = null;
    target.topTitle = null;
    target.topTv = null;
    target.contentTv = null;
    target.imgSex = null;
    target.getText = null;
    target.moreText = null;
    target.showIv = null;
    target.passTv = null;
    target.imgCenter = null;
    target.ideNameIv = null;
    target.userHead = null;
    target.rlCamera = null;
    target.ivCamera = null;
    target.takeAgain = null;
    target.takeUse = null;
    target.rlPhoto = null;
    target.ivPhoto = null;

    // Removing the listeners drops their references to target.
    viewMoreText.setOnClickListener(null);
    viewMoreText = null;
    view7f09068b.setOnClickListener(null);
    view7f09068b = null;
    viewRlCamera.setOnClickListener(null);
    viewRlCamera = null;
    viewTakeAgain.setOnClickListener(null);
    viewTakeAgain = null;
    viewTakeUse.setOnClickListener(null);
    viewTakeUse = null;
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
  }
}
