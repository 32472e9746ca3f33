/*
 * Binds GoodReviewsActivity's toolbar, rec and tv_btn fields and routes taps on tv_btn to toClick,
 * then clears all of this in unbind. The single-argument constructor uses the window decor view as
 * the root, so setContentView must come first. Every lookup throws when its id is absent from the
 * layout.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class GoodReviewsActivity_ViewBinding implements Unbinder {
  private GoodReviewsActivity target;

  private View view7f090531;

  @UiThread
  public GoodReviewsActivity_ViewBinding(GoodReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodReviewsActivity_ViewBinding(final GoodReviewsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    // One lookup serves both the tv_btn field, through castView, and the click target kept in
    // view7f090531 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'toClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodReviewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rec = null;
    target.tv_btn = null;

    // Removing the listener releases the reference it holds to the activity. A repeat unbind is
    // already stopped by the target check above.
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
  }
}
