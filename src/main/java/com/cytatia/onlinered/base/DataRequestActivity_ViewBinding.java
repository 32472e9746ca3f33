/*
 * Binds DataRequestActivity's recyclerView field to the view with id recycler_view, and clears it
 * on unbind. The one-argument constructor searches the window's decor view. A second unbind finds
 * target already null and throws.
 */
package com.cytatia.onlinered.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.cytatia.onlinered.R;

public class DataRequestActivity_ViewBinding implements Unbinder {
  private DataRequestActivity target;

  @UiThread
  public DataRequestActivity_ViewBinding(DataRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataRequestActivity_ViewBinding(DataRequestActivity target, View source) {
    this.target = target;

    // Throws if recycler_view is absent from the layout or is not a CustomUltimateRecyclerview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomUltimateRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
