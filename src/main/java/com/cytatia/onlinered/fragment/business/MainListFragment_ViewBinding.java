/*
 * Binds a MainListFragment's view fields to views found in a source layout and wires two click
 * handlers, then undoes all of it on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps the two clickable views so their listeners can be
 * detached later. unbind is meant to run once, after construction.
 */
package com.cytatia.onlinered.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MainListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private MainListFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View startLocationView;

  private View llCategoryView;

  @UiThread
  public MainListFragment_ViewBinding(final MainListFragment target, View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    View view;
    // Looked up and cast in two steps because the same view is used for both the field and the
    // listener; the description names both for the missing-view error message.
    view = Utils.findRequiredView(source, R.id.tv_start_location, "field 'tv_start_location' and method 'startLocation'");
    target.tv_start_location = Utils.castView(view, R.id.tv_start_location, "field 'tv_start_location'", TextView.class);
    startLocationView = view;
    // The debouncing listener drops repeated taps arriving in quick succession, so startLocation
    // is not fired twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startLocation();
      }
    });
    target.layout_start_location = Utils.findRequiredViewAsType(source, R.id.layout_start_location, "field 'layout_start_location'", RelativeLayout.class);
    target.cbCategory = Utils.findRequiredViewAsType(source, R.id.cb_category, "field 'cbCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onClick'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so onClick can tell its callers apart by id.
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.recyclerView = null;
    target.ptrMain = null;
    target.tv_start_location = null;
    target.layout_start_location = null;
    target.cbCategory = null;
    target.llCategory = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
  }
}
