/*
 * Connects MainBusinessFragment's bound fields and its click handler to views in an inflated
 * layout, and undoes that link in unbind. The constructor looks up each view in source, assigns
 * the typed ones to the fragment's fields, and gives the four clickable views a debouncing
 * listener that forwards to target.onClick. Those four views are kept in this object's view fields
 * so unbind can detach their listeners.
 */
package com.cytatia.onlinered.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

public class MainBusinessFragment_ViewBinding implements Unbinder {
  private MainBusinessFragment target;

  private View view2131297711;

  private View view2131296643;

  private View view2131297044;

  private View view2131297802;

  @UiThread
  public MainBusinessFragment_ViewBinding(final MainBusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // tv_location is both a bound field and a click source, so the same view is cast into the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    view2131297711 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.go_rl = Utils.findRequiredViewAsType(source, R.id.go_rl, "field 'go_rl'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // go_search, ll_sign_rl and tv_publish are bound only for clicks, so no fragment field
    // receives them.
    view = Utils.findRequiredView(source, R.id.go_search, "method 'onClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_rl, "method 'onClick'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBusinessFragment target = this.target;
    // A second call to unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.tv_location = null;
    target.go_rl = null;
    target.rl_top = null;

    // Removing the listeners stops these views from referencing this binding and, through it, the
    // fragment.
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
  }
}
