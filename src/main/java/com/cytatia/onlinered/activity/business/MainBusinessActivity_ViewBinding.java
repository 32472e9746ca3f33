/*
 * Connects MainBusinessActivity's thirteen view fields to the views in its layout and clears them
 * again in unbind. Unlike the scanner binding, it attaches no listeners, since the activity sets
 * its own tab click listeners in onCreate. Each lookup requires the view to exist with the
 * declared type, and unbind may run only once.
 */
package com.cytatia.onlinered.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MainBusinessActivity_ViewBinding implements Unbinder {
  private MainBusinessActivity target;

  @UiThread
  public MainBusinessActivity_ViewBinding(MainBusinessActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBusinessActivity_ViewBinding(MainBusinessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tabitem1 = Utils.findRequiredViewAsType(source, R.id.tabitem1, "field 'tabitem1'", LinearLayout.class);
    target.tabitem_image1 = Utils.findRequiredViewAsType(source, R.id.tabitem_image1, "field 'tabitem_image1'", ImageView.class);
    target.tabitem_text1 = Utils.findRequiredViewAsType(source, R.id.tabitem_text1, "field 'tabitem_text1'", TextView.class);
    target.tabitem2 = Utils.findRequiredViewAsType(source, R.id.tabitem2, "field 'tabitem2'", LinearLayout.class);
    target.tabitem_image2 = Utils.findRequiredViewAsType(source, R.id.tabitem_image2, "field 'tabitem_image2'", ImageView.class);
    target.tabitem_text2 = Utils.findRequiredViewAsType(source, R.id.tabitem_text2, "field 'tabitem_text2'", TextView.class);
    target.tabitem3 = Utils.findRequiredViewAsType(source, R.id.tabitem3, "field 'tabitem3'", LinearLayout.class);
    target.tabitem_image3 = Utils.findRequiredViewAsType(source, R.id.tabitem_image3, "field 'tabitem_image3'", ImageView.class);
    target.tabitem_text3 = Utils.findRequiredViewAsType(source, R.id.tabitem_text3, "field 'tabitem_text3'", TextView.class);
    target.tabitem_image4 = Utils.findRequiredViewAsType(source, R.id.tabitem_image4, "field 'tabitem_image4'", ImageView.class);
    target.tabitem_text4 = Utils.findRequiredViewAsType(source, R.id.tabitem_text4, "field 'tabitem_text4'", TextView.class);
    // The fourth tab is a RelativeLayout while the other three are LinearLayouts, matching the
    // field types declared in the activity.
    target.tabitem4 = Utils.findRequiredViewAsType(source, R.id.tabitem4, "field 'tabitem4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBusinessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.container = null;
    target.tabitem1 = null;
    target.tabitem_image1 = null;
    target.tabitem_text1 = null;
    target.tabitem2 = null;
    target.tabitem_image2 = null;
    target.tabitem_text2 = null;
    target.tabitem3 = null;
    target.tabitem_image3 = null;
    target.tabitem_text3 = null;
    target.tabitem_image4 = null;
    target.tabitem_text4 = null;
    target.tabitem4 = null;
  }
}
