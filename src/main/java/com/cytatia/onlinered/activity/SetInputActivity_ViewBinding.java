/*
 * Connects SetInputActivity's view fields and click handlers to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id under the source view, casts it
 * to the field's type and stores it on the target. The cancel, save and clear-icon views also get
 * listeners that call cancel, save and miss. Those three views are kept here so unbind can detach
 * their listeners.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SetInputActivity_ViewBinding implements Unbinder {
  private SetInputActivity target;

  private View cancelView;

  private View saveButtonView;

  private View ivPhoneMissView;

  @UiThread
  public SetInputActivity_ViewBinding(SetInputActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInputActivity_ViewBinding(final SetInputActivity target, View source) {
    this.target = target;

    // findRequiredView throws, with the description string in its message, if the id is missing. A
    // layout without one of these views fails at bind time rather than later through a null field.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'save_button' and method 'save'");
    target.save_button = Utils.castView(view, R.id.save_button, "field 'save_button'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'miss'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    ivPhoneMissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miss();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInputActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.cancel = null;
    target.save_button = null;
    target.et_nickname = null;
    target.iv_phonemiss = null;
    target.toolbarTitle = null;

    // Listeners are removed so the views no longer reach the activity through these listeners
    // after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ivPhoneMissView.setOnClickListener(null);
    ivPhoneMissView = null;
  }
}
