/*
 * Binds SearchMyFallowListActivity's annotated fields to views found under a source view and sends
 * clicks on iv_phonemiss, tv_search and iv_delete_all to onViewClicked. The three clickable views
 * are kept in fields so unbind can remove their listeners. unbind then nulls every bound field and
 * the target, and calling it a second time throws IllegalStateException.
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

public class SearchMyFallowListActivity_ViewBinding implements Unbinder {
  private SearchMyFallowListActivity target;

  private View view2131296779;

  private View view2131297825;

  private View view2131296752;

  @UiThread
  public SearchMyFallowListActivity_ViewBinding(SearchMyFallowListActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMyFallowListActivity_ViewBinding(final SearchMyFallowListActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    // One lookup serves both the field and the click listener for iv_phonemiss.
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'onViewClicked'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    view2131296779 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view to
    // onViewClicked.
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
    // tv_search and iv_delete_all get a listener only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_all, "method 'onViewClicked'");
    view2131296752 = view;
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
    SearchMyFallowListActivity target = this.target;
    // Nulling target here makes any second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.ivPhonemiss = null;
    target.tv_title = null;
    target.recyclerType = null;
    target.recycler_list = null;
    target.ll_search = null;
    target.ll_none = null;

    // Removing the listeners stops late clicks from reaching onViewClicked after the fields are
    // cleared.
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
