/*
 * Binds six fields of BusinessFallowListActivity to views found by id, and sends clicks on
 * iv_search and tv_go_btn to its onViewClicked method. The one-argument constructor uses the
 * window's decor view as the search root. unbind sets those fields to null and detaches both
 * listeners, and it can run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class BusinessFallowListActivity_ViewBinding implements Unbinder {
  private BusinessFallowListActivity target;

  /**
   * Both click views are kept only for unbind, since the activity has no field for either of them.
   */
  private View ivSearchClickView;

  private View tvGoBtnClickView;

  @UiThread
  public BusinessFallowListActivity_ViewBinding(BusinessFallowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessFallowListActivity_ViewBinding(final BusinessFallowListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    // Both click ids are required: if either is missing from the layout, binding throws here.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the tapped view, which switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_btn, "method 'onViewClicked'");
    tvGoBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFallowListActivity target = this.target;
    // A second unbind throws instead of reaching the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.right_button = null;
    target.tv_notfound = null;

    // Detaching each listener removes that listener's reference to the activity.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    tvGoBtnClickView.setOnClickListener(null);
    tvGoBtnClickView = null;
  }
}
