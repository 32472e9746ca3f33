/*
 * Binds GoodLogisticsActivity's nine annotated view fields and its copy handler to views under a
 * root, and reverses this in unbind. The one-argument constructor takes the window decor view, so
 * the content view must already be set, as onCreate does before ButterKnife.bind. unbind throws
 * when called a second time, nulls each field and removes the click listener.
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

public class GoodLogisticsActivity_ViewBinding implements Unbinder {
  private GoodLogisticsActivity target;

  private View view7f0905b1;

  @UiThread
  public GoodLogisticsActivity_ViewBinding(GoodLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodLogisticsActivity_ViewBinding(final GoodLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_logistics_name = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tv_logistics_name'", TextView.class);
    target.tv_logistics_id = Utils.findRequiredViewAsType(source, R.id.tv_logistics_id, "field 'tv_logistics_id'", TextView.class);
    // tv_logistics_btn is both a field and the click target. The view is found once, cast with
    // castView for the field and kept in view7f0905b1 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_logistics_btn, "field 'tv_logistics_btn' and method 'copy'");
    target.tv_logistics_btn = Utils.castView(view, R.id.tv_logistics_btn, "field 'tv_logistics_btn'", TextView.class);
    view7f0905b1 = view;
    // Clicks go through DebouncingOnClickListener, which drops taps that follow one another too
    // closely, before copy is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    target.ll_logistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLogisticsActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_order_id = null;
    target.tv_order_time = null;
    target.tv_pay_time = null;
    target.tv_logistics_name = null;
    target.tv_logistics_id = null;
    target.tv_logistics_btn = null;
    target.ll_logistics = null;
    target.rec = null;

    // Detaching the listener removes the view's hold on the activity through the anonymous
    // listener.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
  }
}
