/*
 * Binds DetailWithdrawActivity's toolbar, title, empty-state layout and list fields to views found
 * under a root view, and nulls them on unbind. The activity calls ButterKnife.bind right after
 * setContentView, so every one of these ids must be present in that layout.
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
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class DetailWithdrawActivity_ViewBinding implements Unbinder {
  private DetailWithdrawActivity target;

  @UiThread
  public DetailWithdrawActivity_ViewBinding(DetailWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailWithdrawActivity_ViewBinding(DetailWithdrawActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field is named ll_non while the id is ll_none; the id alone decides which view is found.
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
  }
}
