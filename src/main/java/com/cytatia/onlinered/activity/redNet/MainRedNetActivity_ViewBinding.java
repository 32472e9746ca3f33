/*
 * Generated ButterKnife binder for MainRedNetActivity. On construction it looks up each tab-bar
 * view by id in the source view and assigns it to the matching activity field; unbind nulls those
 * fields again and can be called only once.
 */
package com.cytatia.onlinered.activity.redNet;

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

public class MainRedNetActivity_ViewBinding implements Unbinder {
  private MainRedNetActivity target;

  @UiThread
  public MainRedNetActivity_ViewBinding(MainRedNetActivity target) {
    // With no source view given, the lookup searches the whole window through its decor view, so
    // the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRedNetActivity_ViewBinding(MainRedNetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type; the quoted
    // field name appears in that error.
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
    target.tabitem4 = Utils.findRequiredViewAsType(source, R.id.tabitem4, "field 'tabitem4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRedNetActivity target = this.target;
    // A second unbind call reaches this with target already null and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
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
