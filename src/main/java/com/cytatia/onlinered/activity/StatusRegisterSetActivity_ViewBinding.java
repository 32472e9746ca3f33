/*
 * Binds StatusRegisterSetActivity's views and click handling from a view tree, and undoes that
 * binding. The constructor looks up each view by id and stores it in the matching activity field.
 * It also attaches debounced listeners that send tv_list and tv_home clicks to the activity's
 * onClick. Those two clicked views are also kept here so unbind can detach them. unbind is meant
 * to run once after binding: it clears the activity fields, then removes the listeners.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class StatusRegisterSetActivity_ViewBinding implements Unbinder {
  private StatusRegisterSetActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity also receives this view as tvList.
   */
  private View tvListView;

  /**
   * tv_home has no field on the activity, so this is the only reference unbind has to it.
   */
  private View tvHomeView;

  @UiThread
  public StatusRegisterSetActivity_ViewBinding(StatusRegisterSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusRegisterSetActivity_ViewBinding(final StatusRegisterSetActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_state_psd = Utils.findRequiredViewAsType(source, R.id.tv_state_psd, "field 'tv_state_psd'", TextView.class);
    target.tv_state_admin = Utils.findRequiredViewAsType(source, R.id.tv_state_admin, "field 'tv_state_admin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tvList' and method 'onClick'");
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_state_name = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tv_state_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    tvHomeView = view;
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
    StatusRegisterSetActivity target = this.target;
    // Nulling target before anything else means a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tv_state_psd = null;
    target.tv_state_admin = null;
    target.tvList = null;
    target.tv_state_name = null;

    tvListView.setOnClickListener(null);
    tvListView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
  }
}
