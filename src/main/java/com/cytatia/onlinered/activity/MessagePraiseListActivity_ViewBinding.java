/*
 * Attaches the activity's view fields to views looked up by id under a root view. It routes clicks
 * on right_button to getRead, and unbind undoes all of it. The one-argument constructor uses the
 * activity window's decor view as the root.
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

public class MessagePraiseListActivity_ViewBinding implements Unbinder {
  private MessagePraiseListActivity target;

  private View rightButtonView;

  @UiThread
  public MessagePraiseListActivity_ViewBinding(MessagePraiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePraiseListActivity_ViewBinding(final MessagePraiseListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the edit_read field and the click handler. The error text names both,
    // so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'edit_read' and method 'getRead'");
    target.edit_read = Utils.castView(view, R.id.right_button, "field 'edit_read'", TextView.class);
    rightButtonView = view;
    // The debouncing listener passes a click on to getRead only when no other click is already
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePraiseListActivity target = this.target;
    // unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.edit_read = null;

    // Removes the click listener so the view no longer calls into the activity after unbinding.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
