/*
 * Links NotesAllListActivity's annotated fields to views found under a root view, and sends clicks
 * on tv_go_btn and tv_btn to togo. The one-argument constructor uses the activity's decor view as
 * that root. unbind undoes every field assignment and clears both click listeners, and it may run
 * only once.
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

public class NotesAllListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private NotesAllListActivity target;

  /**
   * Kept so unbind can remove their click listeners.
   */
  private View tvGoBtnView;
  private View tvBtnView;

  @UiThread
  public NotesAllListActivity_ViewBinding(NotesAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesAllListActivity_ViewBinding(final NotesAllListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the text names the field in
    // that error.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_btn, "field 'tv_go_btn' and method 'togo'");
    target.tv_go_btn = Utils.castView(view, R.id.tv_go_btn, "field 'tv_go_btn'", TextView.class);
    tvGoBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls togo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togo();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_b_btn = Utils.findRequiredViewAsType(source, R.id.ll_b_btn, "field 'll_b_btn'", LinearLayout.class);
    // tv_btn has no field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'togo'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesAllListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.tv_go_btn = null;
    target.recyclerView = null;
    target.ll_b_btn = null;

    tvGoBtnView.setOnClickListener(null);
    tvGoBtnView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
