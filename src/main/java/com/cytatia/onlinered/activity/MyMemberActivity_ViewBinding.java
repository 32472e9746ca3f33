/*
 * Connects MyMemberActivity's fields to views found under a root view and sends pay-button clicks
 * to the activity's onClick(). The constructor fills every field and attaches the one listener.
 * unbind reverses this once, clearing the fields and detaching the listener. The pay button is
 * also held here, so the listener can be removed after the activity's own field has been cleared.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds MyMemberActivity's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class MyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind call checks this and throws.
   */
  private MyMemberActivity target;

  /**
   * Holds the pay button so unbind can remove its listener.
   */
  private View viewPayBtn;

  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberActivity_ViewBinding(final MyMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under the root or the view is not of the
    // given type. The quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.tv_status_vip = Utils.findRequiredViewAsType(source, R.id.tv_status_vip, "field 'tv_status_vip'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_vip_date = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tv_vip_date'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvTaskFresh = Utils.findRequiredViewAsType(source, R.id.tv_task_fresh, "field 'tvTaskFresh'", TextView.class);
    target.tvTaskCheck = Utils.findRequiredViewAsType(source, R.id.tv_task_check, "field 'tvTaskCheck'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.mebName = Utils.findRequiredViewAsType(source, R.id.meb_name, "field 'mebName'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // The pay button is both a field and a click target, so it is looked up once and then cast.
    // The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    viewPayBtn = view;
    // The debouncing listener drops a click that arrives before its re-enable, posted to the main
    // thread, has run, so a fast double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerView'", RecyclerView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberActivity target = this.target;
    // A second call fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call takes the throwing branch above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rlTitle = null;
    target.recyclerTask = null;
    target.tv_status_vip = null;
    target.tv_price_old = null;
    target.tv_price = null;
    target.tv_vip_date = null;
    target.tvTask = null;
    target.tvTaskFresh = null;
    target.tvTaskCheck = null;
    target.userHead = null;
    target.mebName = null;
    target.llTask = null;
    target.llBg = null;
    target.payBtn = null;
    target.recyclerView = null;
    target.tv_msg = null;
    target.rl_bottom = null;

    // The listener is detached from the held view, because the activity's payBtn field is already
    // null by this point.
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
  }
}
