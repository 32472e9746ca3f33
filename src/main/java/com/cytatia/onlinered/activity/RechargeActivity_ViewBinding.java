/*
 * Binds RechargeActivity's toolbar, six amount tiles, avatar and two text views into its fields.
 * It also wires each tile's clicks to the matching activity method through a debouncing listener.
 * Each tile view is kept in a field so that unbind can detach its listener and then null every
 * field. The binding must be created after the activity's layout is set, and unbind may run only
 * once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The six click-view fields keep the tile views reachable after binding, so that unbind can
   * remove their listeners.
   */
  private View c6ClickView;

  private View c30ClickView;

  private View c98ClickView;

  private View c168ClickView;

  private View c288ClickView;

  private View c588ClickView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click handler, and the message names both, so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.iv_c6, "field 'iv_c6' and method 'c6'");
    target.iv_c6 = Utils.castView(view, R.id.iv_c6, "field 'iv_c6'", ImageView.class);
    c6ClickView = view;
    // Butter Knife's debouncing listener drops clicks that follow too closely on one another, so a
    // fast double tap cannot open two pay dialogs. The other five tiles are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.c6();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c30, "field 'iv_c30' and method 'c30'");
    target.iv_c30 = Utils.castView(view, R.id.iv_c30, "field 'iv_c30'", ImageView.class);
    c30ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.c30();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c98, "field 'iv_c98' and method 'c98'");
    target.iv_c98 = Utils.castView(view, R.id.iv_c98, "field 'iv_c98'", ImageView.class);
    c98ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.c98();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c168, "field 'iv_c168' and method 'c168'");
    target.iv_c168 = Utils.castView(view, R.id.iv_c168, "field 'iv_c168'", ImageView.class);
    c168ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.c168();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c288, "field 'iv_c288' and method 'c288'");
    target.iv_c288 = Utils.castView(view, R.id.iv_c288, "field 'iv_c288'", ImageView.class);
    c288ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.c288();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c588, "field 'iv_c588' and method 'c588'");
    target.iv_c588 = Utils.castView(view, R.id.iv_c588, "field 'iv_c588'", ImageView.class);
    c588ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.c588();
      }
    });
    // These three views only get fields, with no click handling.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_c6 = null;
    target.iv_c30 = null;
    target.iv_c98 = null;
    target.iv_c168 = null;
    target.iv_c288 = null;
    target.iv_c588 = null;
    target.user_head = null;
    target.tv_money = null;
    target.tv_jifen = null;

    // Removing each listener stops clicks from reaching the activity after unbind, since every
    // listener holds a reference to target.
    c6ClickView.setOnClickListener(null);
    c6ClickView = null;
    c30ClickView.setOnClickListener(null);
    c30ClickView = null;
    c98ClickView.setOnClickListener(null);
    c98ClickView = null;
    c168ClickView.setOnClickListener(null);
    c168ClickView = null;
    c288ClickView.setOnClickListener(null);
    c288ClickView = null;
    c588ClickView.setOnClickListener(null);
    c588ClickView = null;
  }
}
