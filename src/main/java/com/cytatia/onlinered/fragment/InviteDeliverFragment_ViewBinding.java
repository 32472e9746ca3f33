/*
 * Connects InviteDeliverFragment to its layout. The constructor stores the tab strip and the pager
 * found in the given root, and unbind() nulls both, so they are bound and cleared as a pair.
 */
package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

/**
 * Binds InviteDeliverFragment's views, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class InviteDeliverFragment_ViewBinding implements Unbinder {
  private InviteDeliverFragment target;

  @UiThread
  public InviteDeliverFragment_ViewBinding(InviteDeliverFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDeliverFragment target = this.target;
    // A second unbind throws, since target is cleared on the first; call it once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
