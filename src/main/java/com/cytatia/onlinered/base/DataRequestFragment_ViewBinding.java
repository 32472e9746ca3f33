/*
 * Looks up recycler_view in the source view and stores it in the fragment's recyclerView field.
 * unbind nulls that field and the target reference, so it works only once.
 */
package com.cytatia.onlinered.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds DataRequestFragment's views, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class DataRequestFragment_ViewBinding implements Unbinder {
  private DataRequestFragment target;

  @UiThread
  public DataRequestFragment_ViewBinding(DataRequestFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRequestFragment target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
