/*
 * Binds ActorListActivity's views and its two click handlers, and undoes the binding later. The
 * constructor looks up each required view in the source view, assigns it to the activity's field,
 * and attaches debouncing listeners that call click() and close(). unbind() clears the fields and
 * detaches those two listeners, and it can run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ActorListActivity_ViewBinding implements Unbinder {
  private ActorListActivity target;

  /**
   * The rl_pic and iv_close views are kept here so that unbind() can remove their listeners.
   */
  private View rlPicClick;

  private View closeClick;

  @UiThread
  public ActorListActivity_ViewBinding(ActorListActivity target) {
    // With no source given, views are looked up in the window's decor view, which covers the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActorListActivity_ViewBinding(final ActorListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    View view;
    // rl_pic is looked up once and used both as a field and as a click source, so the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.rl_pic, "field 'rl_pic' and method 'click'");
    target.rl_pic = Utils.castView(view, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    rlPicClick = view;
    // A debouncing listener ignores quick repeated taps, so click() is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    target.ll_main_dot = Utils.findRequiredViewAsType(source, R.id.ll_main_dot, "field 'll_main_dot'", LinearLayout.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    // iv_close is needed only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorListActivity target = this.target;
    // A second unbind() throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.recyclerView = null;
    target.ll_none = null;
    target.rl_pic = null;
    target.vp_main = null;
    target.ll_main_dot = null;
    target.tv_pic_num = null;

    // Detaching the listeners keeps the views from holding on to the activity through the
    // callbacks.
    rlPicClick.setOnClickListener(null);
    rlPicClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
