/*
 * Attaches the activity's view fields and its back-button click handler, then detaches them. The
 * single-argument constructor searches the window's decor view. The two-argument form looks up
 * each required view by id, which throws when a view is missing or of another class. It also
 * routes clicks on iv_detail_back to target.onClick. unbind nulls the fields, removes that
 * listener and fails if called twice.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

public class MyEnterNameActivity_ViewBinding implements Unbinder {
  private MyEnterNameActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ivDetailBackView;

  @UiThread
  public MyEnterNameActivity_ViewBinding(MyEnterNameActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEnterNameActivity_ViewBinding(final MyEnterNameActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, because it is needed both for the typed field and for attaching
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageButton.class);
    ivDetailBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEnterNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check.
    this.target = null;

    target.ivDetailBack = null;
    target.tvTitle = null;
    target.tlTitle = null;
    target.tabs = null;
    target.pager = null;

    // Removing the listener drops the reference the anonymous handler holds to the activity.
    ivDetailBackView.setOnClickListener(null);
    ivDetailBackView = null;
  }
}
