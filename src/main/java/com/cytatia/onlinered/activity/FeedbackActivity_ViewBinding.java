/*
 * Connects FeedbackActivity's annotated fields and its submit handler to views under a given root,
 * and undoes this in unbind. The one-argument constructor uses the window's decor view as the
 * root, so the layout must already be set. unbind clears the fields and the click listener and can
 * run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0904c7;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEditText'", EditText.class);
    target.intro_num = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'intro_num'", TextView.class);
    // The submit button has no field, so its reference is kept in view7f0904c7 for unbind to
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
    view7f0904c7 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before it calls
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentEditText = null;
    target.intro_num = null;

    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
  }
}
