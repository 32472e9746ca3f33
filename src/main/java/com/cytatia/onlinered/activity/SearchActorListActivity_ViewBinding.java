/*
 * Binds the views of a SearchActorListActivity layout to the activity's fields and sends clicks on
 * three views to its onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id under a source view and casts it where the field needs a type. ButterKnife's required
 * lookups throw if an id is missing from the layout. Click listeners are debounced, and the three
 * clicked views are kept here so unbind can detach their listeners.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SearchActorListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is caught by the null check.
   */
  private SearchActorListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivPhonemissView;

  private View tvSearchView;

  private View ivDeleteAllView;

  @UiThread
  public SearchActorListActivity_ViewBinding(SearchActorListActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActorListActivity_ViewBinding(final SearchActorListActivity target, View source) {
    this.target = target;

    View view;
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    // One lookup serves both the ivPhonemiss field and its click handler, and the view is cast
    // separately on the next line.
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'onViewClicked'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    ivPhonemissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    // view1 has no type check because the field takes a plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // tv_search is bound for clicks only and gets no field on the activity; all three handlers
    // share onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_all, "method 'onViewClicked'");
    ivDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActorListActivity target = this.target;
    // unbind may run once per binding, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.searchTv = null;
    target.ivPhonemiss = null;
    target.tv_title = null;
    target.recyclerType = null;
    target.recycler_list = null;
    target.ll_search = null;
    target.ll_none = null;
    target.ll_list = null;
    target.tv_list = null;
    target.view1 = null;

    // Detaching the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteAllView.setOnClickListener(null);
    ivDeleteAllView = null;
  }
}
