/*
 * Binds TaskMannageActivity's views for ButterKnife. The constructor looks up the title bar,
 * toolbar and title text and puts a debouncing listener on tv_publish that calls onClick. unbind
 * clears those fields and the listener, and it works only once: a second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class TaskMannageActivity_ViewBinding implements Unbinder {
  private TaskMannageActivity target;

  private View view2131297802;

  @UiThread
  public TaskMannageActivity_ViewBinding(TaskMannageActivity target) {
    // Binding from the activity alone searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMannageActivity_ViewBinding(final TaskMannageActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The click view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMannageActivity target = this.target;
    // target doubles as the bound flag, and null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.toolbar = null;
    target.toolbar_title = null;

    view2131297802.setOnClickListener(null);
    view2131297802 = null;
  }
}
