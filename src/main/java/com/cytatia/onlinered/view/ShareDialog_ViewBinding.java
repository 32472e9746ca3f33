/*
 * Wires ten click targets in a share dialog's layout to no-argument handler methods on the target.
 * The constructor looks up each view by id under the source view and keeps it in a field. It then
 * attaches a debouncing listener that forwards the click to the matching method. unbind detaches
 * every listener and drops every reference, and may run only once. The target and the view fields
 * are the only state the two steps share.
 */
package com.cytatia.onlinered.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Keeps each bound view in a field only so unbind can remove its listener later.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131297057;

  private View view2131296521;

  private View view2131297024;

  private View view2131297026;

  private View view2131297017;

  private View view2131297082;

  private View view2131297076;

  private View view2131297023;

  private View view2131297064;

  private View view2131297029;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set on
    // its window before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, naming the quoted method in the
    // message. Every one of the ten ids must therefore exist in the layout, or binding fails on
    // the first absent one.
    view = Utils.findRequiredView(source, R.id.ll_tip, "method 'tipLL'");
    view2131297057 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, and that flag is
    // shared by all such listeners, so a quick double tap here or on another bound view reaches
    // the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipLL();
      }
    });
    // The dismiss view is routed to the target's xs method, not to a method named after the id.
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'xs'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'qq'");
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qz, "method 'qz'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qz();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'pic'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'wx'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wb, "method 'wb'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wb();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'pyq'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pyq();
      }
    });
    // The url and refresh rows are wired the same way as the share rows, to urlCopy and
    // urlRefresh.
    view = Utils.findRequiredView(source, R.id.ll_url, "method 'urlCopy'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'urlRefresh'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urlRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A cleared target marks an already-unbound instance, so a second unbind fails fast instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, so a view that outlives the binding no
    // longer holds an anonymous listener that references the old target.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
  }
}
