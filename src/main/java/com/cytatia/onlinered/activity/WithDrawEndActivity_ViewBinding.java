/*
 * Binds clicks for WithDrawEndActivity: iv_back calls back and tv_get calls back1, both through
 * debounced listeners. No views are stored on the activity, so the two references kept here exist
 * only so that unbind can detach the listeners. If either id is missing from the layout,
 * construction throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class WithDrawEndActivity_ViewBinding implements Unbinder {
  private WithDrawEndActivity target;

  private View ivBackView;

  private View tvGetView;

  @UiThread
  public WithDrawEndActivity_ViewBinding(WithDrawEndActivity target) {
    // Searches from the decor view, so setContentView must run first, as it does before
    // ButterKnife.bind in WithDrawEndActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawEndActivity_ViewBinding(final WithDrawEndActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'back1'");
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no fields to clear, nulling target only serves as the guard that makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
  }
}
