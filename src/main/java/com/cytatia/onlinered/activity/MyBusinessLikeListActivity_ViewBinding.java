/*
 * Connects the activity's annotated view fields to views looked up by id and releases them. The
 * single-argument constructor uses the window's decor view as the root. The two-argument form
 * looks up each required view with Utils.findRequiredViewAsType, throwing if one is absent or of
 * the wrong class. unbind resets every field to null and refuses a second call.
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
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyBusinessLikeListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a repeated unbind fails with an IllegalStateException.
   */
  private MyBusinessLikeListActivity target;

  @UiThread
  public MyBusinessLikeListActivity_ViewBinding(MyBusinessLikeListActivity target) {
    // The decor view covers the entire window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessLikeListActivity_ViewBinding(MyBusinessLikeListActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
    target.tv_go_btn = Utils.findRequiredViewAsType(source, R.id.tv_go_btn, "field 'tv_go_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessLikeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding stops holding the activity before the fields are cleared.
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.right_button = null;
    target.tv_go_btn = null;
  }
}
