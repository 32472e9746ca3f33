/*
 * Binds SearchFallowBusinessListActivity's view fields to their layout ids and sends clicks on
 * three views to its onViewClicked. The constructor finds each view under the given root and
 * assigns it to the activity. It keeps the clickable views in fields so that unbind can later
 * remove their listeners and clear every binding.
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

public class SearchFallowBusinessListActivity_ViewBinding implements Unbinder {
  private SearchFallowBusinessListActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View view2131296779;

  private View view2131297825;

  private View view2131296752;

  @UiThread
  public SearchFallowBusinessListActivity_ViewBinding(SearchFallowBusinessListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFallowBusinessListActivity_ViewBinding(
          final SearchFallowBusinessListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an exception naming the quoted field when the id is
    // missing or the view has another type.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    // iv_phonemiss is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'onViewClicked'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    view2131296779 = view;
    // DebouncingOnClickListener drops clicks that arrive in the same frame as one already handled,
    // so a double tap does not run onViewClicked twice.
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
    // tv_search and iv_delete_all are click targets only and are not stored in fields.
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
    SearchFallowBusinessListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.ivPhonemiss = null;
    target.tv_title = null;
    target.recyclerType = null;
    target.recycler_list = null;
    target.ll_search = null;
    target.ll_none = null;

    // Listeners are detached so the views no longer refer to the activity.
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
