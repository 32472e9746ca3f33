/*
 * Connects CompanyListFragment to its layout. The constructor looks up four views in the given
 * root and stores them on the fragment, and unbind() clears the same four fields. The binding
 * keeps a reference to the fragment until unbind() runs, so unbind it when the view goes away.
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
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds CompanyListFragment's views, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  @UiThread
  public CompanyListFragment_ViewBinding(CompanyListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNone = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
  }
}
