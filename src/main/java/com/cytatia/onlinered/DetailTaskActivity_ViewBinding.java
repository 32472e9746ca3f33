/*
 * Sets DetailTaskActivity's three view fields by id and sends tv_publish clicks to its onClick
 * through a debouncing listener. unbind clears those fields and the click listener.
 */
package com.cytatia.onlinered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailTaskActivity_ViewBinding implements Unbinder {
  private DetailTaskActivity target;

  /**
   * Keeps the tv_publish view so unbind can remove the listener it was given.
   */
  private View view2131297802;

  @UiThread
  public DetailTaskActivity_ViewBinding(DetailTaskActivity target) {
    // With no root given, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTaskActivity_ViewBinding(final DetailTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or of the wrong
    // type, rather than leaving the field null.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view2131297802 = view;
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
    DetailTaskActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.toolbar = null;
    target.toolbar_title = null;

    view2131297802.setOnClickListener(null);
    view2131297802 = null;
  }
}
