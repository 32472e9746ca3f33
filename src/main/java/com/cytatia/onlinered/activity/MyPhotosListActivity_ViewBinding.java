/*
 * Connects MyPhotosListActivity's views to its fields by resource id and routes clicks on rl_photo
 * to onPhotoClick. Every lookup throws if a view is missing or has the wrong type, so the layout
 * must contain all six ids. The rl_photo view is also kept in view2131297345, so unbind can remove
 * its listener after nulling the fields. A second unbind throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyPhotosListActivity_ViewBinding implements Unbinder {
  private MyPhotosListActivity target;

  private View view2131297345;

  @UiThread
  public MyPhotosListActivity_ViewBinding(MyPhotosListActivity target) {
    // Needs the content view to be set first, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotosListActivity_ViewBinding(final MyPhotosListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the rl_photo field and the click target.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onPhotoClick'");
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    view2131297345 = view;
    // A double tap reaches onPhotoClick only once, because the debouncing listener ignores taps
    // until it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotosListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.rl_photo = null;
    target.iv_photo = null;

    // Removes the listener, and with it the listener's hold on the released activity.
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
  }
}
