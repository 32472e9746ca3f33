/*
 * Connects MyGiftActivity's two radio-button fields and its back, left and right click methods to
 * views in the layout. Each view is found once under the source view. Where a field is also
 * declared, that view is cast to its type and stored. A debounced click listener that calls the
 * matching method is attached to each view. The views are kept so that unbind can detach the
 * listeners and null the fields.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  private View view2131297256;

  private View view2131297260;

  private View view2131296716;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Searches the activity's whole window when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftActivity_ViewBinding(final MyGiftActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup feeds both the field and the click handler. castView throws if the view
    // is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_left, "field 'rb_left' and method 'left'");
    target.rb_left = Utils.castView(view, R.id.rb_left, "field 'rb_left'", RadioButton.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right, "field 'rb_right' and method 'right'");
    target.rb_right = Utils.castView(view, R.id.rb_right, "field 'rb_right'", RadioButton.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    // The back view gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_left = null;
    target.rb_right = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
