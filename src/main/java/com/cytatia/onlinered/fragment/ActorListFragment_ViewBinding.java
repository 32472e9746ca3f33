/*
 * Connects ActorListFragment's annotated fields and its two icon click handlers to views in a
 * given layout, and undoes both on unbind. The constructor looks up each view by id and fails if
 * one is missing. unbind clears the fields and listeners and may run only once.
 */
package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ActorListFragment_ViewBinding implements Unbinder {
  private ActorListFragment target;

  /**
   * Kept so unbind can remove the search icon's listener.
   */
  private View view2131296790;

  /**
   * Kept so unbind can remove the add icon's listener.
   */
  private View view2131296714;

  @UiThread
  public ActorListFragment_ViewBinding(final ActorListFragment target, View source) {
    this.target = target;

    View view;
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131296790 = view;
    // Both icons go to the same onViewClicked, which tells them apart by view id. The debouncing
    // listener drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorListFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
    target.tv_num = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
