/*
 * Assigns BusinessDesActivity's toolbar, editor and counter fields from views found by id, and
 * wires the submit button to submit through a debouncing listener. unbind clears those three
 * fields and the listener, and throws on a second call.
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

public class BusinessDesActivity_ViewBinding implements Unbinder {
  private BusinessDesActivity target;

  /**
   * Kept only so unbind can remove the submit button's listener; the activity has no field for
   * this button.
   */
  private View view2131297479;

  @UiThread
  public BusinessDesActivity_ViewBinding(BusinessDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDesActivity_ViewBinding(final BusinessDesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEditText'", EditText.class);
    target.intro_num = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'intro_num'", TextView.class);
    // The description names only the method, since the button has no field. A missing id still
    // throws here.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
    view2131297479 = view;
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
    BusinessDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind throws above instead of clearing
    // twice.
    this.target = null;

    target.toolbar = null;
    target.contentEditText = null;
    target.intro_num = null;

    // Detaches the listener through the kept view, whose anonymous listener references the
    // activity.
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
  }
}
