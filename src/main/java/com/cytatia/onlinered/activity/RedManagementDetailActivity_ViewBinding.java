/*
 * Connects RedManagementDetailActivity's layout views to its fields and routes clicks on eleven
 * views to its single onClick method. The constructor looks up each id in the source view, casting
 * it where a field receives it, and keeps every clickable view in a field of its own. It keeps
 * them so that unbind can later detach the listeners. unbind must follow the constructor exactly
 * once: it clears the target's nine bound fields and the listeners, and a second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds RedManagementDetailActivity's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class RedManagementDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private RedManagementDetailActivity target;

  /**
   * Each view field below holds a clickable view only so unbind can remove its listener; none of
   * them are read anywhere else.
   */
  private View viewIvStar;

  private View viewTvPull;

  private View viewTvCel;

  private View viewIvSee;

  private View viewLlSet;

  private View viewLlSearch;

  private View viewLlWish;

  private View viewTvHome;

  private View viewLlResume;

  private View viewIvChange;

  private View viewIvC;

  @UiThread
  public RedManagementDetailActivity_ViewBinding(RedManagementDetailActivity target) {
    // Binding from the activity alone uses its window's decor view as the root, so every id is
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedManagementDetailActivity_ViewBinding(final RedManagementDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired calls fail with an error naming the quoted field or method when
    // the id is absent or has another type, so each of these views must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // iv_star is both a field and a click source, so it is found once and that same view is cast
    // into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    viewIvStar = view;
    // Every listener forwards to the one target.onClick, which must tell views apart by id. The
    // debouncing base class drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pull, "field 'tv_pull' and method 'onClick'");
    target.tv_pull = Utils.castView(view, R.id.tv_pull, "field 'tv_pull'", TextView.class);
    viewTvPull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rec_list = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'rec_list'", RecyclerView.class);
    // tv_cel and the views after it are click sources only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cel, "method 'onClick'");
    viewTvCel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see, "method 'onClick'");
    viewIvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
    viewLlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wish, "method 'onClick'");
    viewLlWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onClick'");
    viewLlResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'onClick'");
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c, "method 'onClick'");
    viewIvC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedManagementDetailActivity target = this.target;
    // A second unbind, or one made after the target was cleared, fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops them from pointing at views of a layout the activity no
    // longer uses.
    target.toolbar = null;
    target.rl_title = null;
    target.image = null;
    target.iv_star = null;
    target.tv_nickName = null;
    target.iv_sex = null;
    target.tv_content = null;
    target.tv_pull = null;
    target.rec_list = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // cleared target.
    viewIvStar.setOnClickListener(null);
    viewIvStar = null;
    viewTvPull.setOnClickListener(null);
    viewTvPull = null;
    viewTvCel.setOnClickListener(null);
    viewTvCel = null;
    viewIvSee.setOnClickListener(null);
    viewIvSee = null;
    viewLlSet.setOnClickListener(null);
    viewLlSet = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlWish.setOnClickListener(null);
    viewLlWish = null;
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewLlResume.setOnClickListener(null);
    viewLlResume = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewIvC.setOnClickListener(null);
    viewIvC = null;
  }
}
