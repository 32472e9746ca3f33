/*
 * Connects CaptureIscanActivity's two view fields to the views in its layout and routes clicks on
 * the close icon to onViewClicked through a debouncing listener. unbind reverses this by clearing
 * the fields and the click listener, and may be called only once.
 */
package com.cytatia.onlinered.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class CaptureIscanActivity_ViewBinding implements Unbinder {
  private CaptureIscanActivity target;

  private View viewSource;

  @UiThread
  public CaptureIscanActivity_ViewBinding(CaptureIscanActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureIscanActivity_ViewBinding(final CaptureIscanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.get_delete, "field 'getDelete' and method 'onViewClicked'");
    target.getDelete = Utils.castView(view, R.id.get_delete, "field 'getDelete'", ImageView.class);
    // Kept so unbind can remove the click listener from the close icon.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.flZxingContainer = Utils.findRequiredViewAsType(source, R.id.fl_zxing_container, "field 'flZxingContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureIscanActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getDelete = null;
    target.flZxingContainer = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
