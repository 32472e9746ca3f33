/*
 * Connects DetailSelfMediaPlatformActivity's toolbar and title_text fields to views found under a
 * root view, and clears them again. The constructor fills both fields, and unbind empties them and
 * may run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class DetailSelfMediaPlatformActivity_ViewBinding implements Unbinder {
  private DetailSelfMediaPlatformActivity target;

  @UiThread
  public DetailSelfMediaPlatformActivity_ViewBinding(DetailSelfMediaPlatformActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailSelfMediaPlatformActivity_ViewBinding(DetailSelfMediaPlatformActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSelfMediaPlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.toolbar = null;
    target.title_text = null;
  }
}
