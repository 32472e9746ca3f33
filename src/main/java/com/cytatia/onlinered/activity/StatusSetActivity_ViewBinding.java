/*
 * Binds StatusSetActivity's views from a view tree and routes its clicks, and undoes both. The
 * constructor fills eight activity fields by id. It also attaches debounced listeners to tv_list,
 * tv_home, tv_cancel and tv_again, each forwarding to the activity's onClick, which switches on
 * the view id. The four clicked views are held here so unbind, called once, can detach them after
 * clearing the activity's fields.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class StatusSetActivity_ViewBinding implements Unbinder {
  private StatusSetActivity target;

  private View tvListView;

  private View tvHomeView;

  /**
   * tv_cancel and tv_again have no activity field, so these references are the only way unbind
   * reaches them.
   */
  private View tvCancelView;

  private View tvAgainView;

  @UiThread
  public StatusSetActivity_ViewBinding(StatusSetActivity target) {
    // Searches from the window's decor view, so it must run after setContentView, as
    // StatusSetActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusSetActivity_ViewBinding(final StatusSetActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateMsg = Utils.findRequiredViewAsType(source, R.id.tv_state_msg, "field 'tvStateMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tvList' and method 'onClick'");
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    tvListView = view;
    // The debouncing listener drops a click that arrives before the previously posted click has
    // run, so a double tap on tv_list does not open the order detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; onCreate only changes its visibility, for the failed verification
    // case.
    target.ll_btn_check = Utils.findRequiredViewAsType(source, R.id.ll_btn_check, "field 'll_btn_check'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    tvAgainView = view;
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
    StatusSetActivity target = this.target;
    // A second unbind finds target null and throws, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.iv_state = null;
    target.tvState = null;
    target.tvStateMsg = null;
    target.tvList = null;
    target.tvHome = null;
    target.ll_btn_check = null;

    // Each listener holds the activity through the captured target, so removing it stops these
    // views from keeping the activity reachable.
    tvListView.setOnClickListener(null);
    tvListView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
