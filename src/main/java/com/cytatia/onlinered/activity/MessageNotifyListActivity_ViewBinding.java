/*
 * Connects MessageNotifyListActivity's annotated fields to views found by id under a root view,
 * and routes clicks on right_button to getRead. The one-argument constructor uses the activity
 * window's decor view as that root. unbind nulls each field and removes the click listener, and a
 * second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MessageNotifyListActivity_ViewBinding implements Unbinder {
  private MessageNotifyListActivity target;

  private View rightButtonView;

  @UiThread
  public MessageNotifyListActivity_ViewBinding(MessageNotifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifyListActivity_ViewBinding(final MessageNotifyListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // If the id is missing, the error names both the field and the method bound to it; the same
    // view becomes edit_read and the click target.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'edit_read' and method 'getRead'");
    target.edit_read = Utils.castView(view, R.id.right_button, "field 'edit_read'", TextView.class);
    rightButtonView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one fast double tap
    // sends a single mark-all-read request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRead();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyListActivity target = this.target;
    // Clearing target first marks the binding as spent, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.edit_read = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;

    // Removing the listener releases the activity held by the anonymous click handler.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
