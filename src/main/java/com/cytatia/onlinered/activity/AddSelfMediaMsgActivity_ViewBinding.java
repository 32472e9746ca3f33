/*
 * Wires the views of AddSelfMediaMsgActivity's layout into the activity's fields and routes clicks
 * on the cancel and save views to its OnClick method, while unbind reverses both. The one-argument
 * constructor binds against the window's decor view, so the activity's content view must already
 * be set when it runs. The two click views are kept in fields of their own so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class AddSelfMediaMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddSelfMediaMsgActivity target;

  private View cancelView;

  private View saveButtonView;

  @UiThread
  public AddSelfMediaMsgActivity_ViewBinding(AddSelfMediaMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSelfMediaMsgActivity_ViewBinding(final AddSelfMediaMsgActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The cancel view is both stored in a field and given a click handler, so it is looked up
    // untyped first and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener passes the click to doClick and ignores further clicks until its
    // posted reset runs, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    // save_button has a click handler but no activity field, so this reference is kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'OnClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSelfMediaMsgActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.cancel = null;
    target.toolbar_title = null;
    target.et_nickname = null;
    target.et_account = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
