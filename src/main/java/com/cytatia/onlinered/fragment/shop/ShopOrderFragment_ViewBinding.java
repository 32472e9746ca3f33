/*
 * Binds ShopOrderFragment's tab strip and pager fields to views in the inflated layout, and routes
 * clicks on the back image to the fragment's back method. The constructor looks up the required
 * views, and unbind reverses this by clearing the fields and the click listener; unbind may run
 * only once.
 */
package com.cytatia.onlinered.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

public class ShopOrderFragment_ViewBinding implements Unbinder {
  private ShopOrderFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivDetailBackView;

  @UiThread
  public ShopOrderFragment_ViewBinding(final ShopOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the text names the field in that
    // error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'back'");
    ivDetailBackView = view;
    // The debouncing listener drops rapid repeat clicks, so back runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderFragment target = this.target;
    // A second call fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;

    ivDetailBackView.setOnClickListener(null);
    ivDetailBackView = null;
  }
}
