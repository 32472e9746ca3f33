/*
 * Connects MainShopFragment to its inflated layout. Each bound field is looked up by id in the
 * root view and cast to its type. ll_first, ll_top, new_show_txt and rl_wish get click listeners
 * that all forward to onViewClicked. Those four views are kept so that unbind can remove their
 * listeners after it nulls every view field of the fragment.
 */
package com.cytatia.onlinered.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.util.HorizontalNewBanner;

public class MainShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, so a second unbind throws.
   */
  private MainShopFragment target;

  /**
   * Holds new_show_txt so unbind can clear its listener; the next three fields do the same for
   * ll_first, ll_top and rl_wish.
   */
  private View view2131297151;

  private View view2131296940;

  private View view2131297060;

  private View view2131297354;

  @UiThread
  public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // new_show_txt is looked up once and serves both as the field and as the click target; a
    // required lookup throws if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.new_show_txt, "field 'newShowTxt' and method 'onViewClicked'");
    target.newShowTxt = Utils.castView(view, R.id.new_show_txt, "field 'newShowTxt'", TextView.class);
    view2131297151 = view;
    // The DebouncingOnClickListener calls doClick, which passes the clicked view to onViewClicked
    // to dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'cbFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
    target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbTop = Utils.findRequiredViewAsType(source, R.id.cb_top, "field 'cbTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibanner = Utils.findRequiredViewAsType(source, R.id.ibanner, "field 'ibanner'", HorizontalNewBanner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.wish_num = Utils.findRequiredViewAsType(source, R.id.wish_num, "field 'wish_num'", TextView.class);
    // rl_wish has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_wish, "method 'onViewClicked'");
    view2131297354 = view;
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
    MainShopFragment target = this.target;
    // Reading and then clearing target first makes a repeated unbind fail at once instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.newShowTxt = null;
    target.toolbar = null;
    target.titleRl = null;
    target.cbFirst = null;
    target.llFirst = null;
    target.cbTop = null;
    target.llTop = null;
    target.ibanner = null;
    target.rlBanner = null;
    target.tabs = null;
    target.pager = null;
    target.wish_num = null;

    // Removing each listener stops these views from holding the fragment through the anonymous
    // listeners.
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}
