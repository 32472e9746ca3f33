/*
 * Connects MyFollowListBusinessActivity's annotated fields and click handler to views in its
 * layout. The constructor looks up each required view under the source view, writes it into the
 * activity's field, and attaches debounced click listeners that call onViewClicked. The clickable
 * views are kept in fields so that unbind can detach their listeners and clear every reference it
 * set.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyFollowListBusinessActivity_ViewBinding implements Unbinder {
  private MyFollowListBusinessActivity target;

  private View view2131296790;

  private View view2131297585;

  @UiThread
  public MyFollowListBusinessActivity_ViewBinding(MyFollowListBusinessActivity target) {
    // With no source given, the lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowListBusinessActivity_ViewBinding(final MyFollowListBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing or the view has a different type, so binding fails
    // right away instead of leaving a null field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_not_msg = Utils.findRequiredViewAsType(source, R.id.ll_not_msg, "field 'll_not_msg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    // The clicked view is kept so unbind can remove its listener. The same onViewClicked handler
    // serves both clickable views.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131296790 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view2131297585 = view;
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
    MyFollowListBusinessActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_not_msg = null;
    target.recyclerView = null;
    target.tv_notfound = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
  }
}
