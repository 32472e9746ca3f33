/*
 * Binds SearchBusinessActivity's search box, clear button, toolbar, tab strip and pager to its
 * fields, sends clicks on the clear button to ivMiss, and undoes this in unbind. Lookups start
 * from the source view. ButterKnife's required lookups throw if an id is missing. Only the clear
 * button gets a listener, so it is the only view kept on this class.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

public class SearchBusinessActivity_ViewBinding implements Unbinder {
  private SearchBusinessActivity target;

  private View ivPhonemissView;

  @UiThread
  public SearchBusinessActivity_ViewBinding(SearchBusinessActivity target) {
    // The window's decor view is the search root, so the ids may be anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBusinessActivity_ViewBinding(final SearchBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    // The same found view fills the ivPhonemiss field and receives the debounced ivMiss handler.
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'ivPhonemiss' and method 'ivMiss'");
    target.ivPhonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'ivPhonemiss'", ImageView.class);
    ivPhonemissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMiss();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tabs field is cast to the app's own SearchPagerSlidingTabStrip type, so the layout must
    // use that class for this id.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusinessActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.ivPhonemiss = null;
    target.toolbar = null;
    target.tabs = null;
    target.pager = null;

    // Clearing the listener drops the clear button's reference to the activity held by the
    // anonymous handler.
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
  }
}
