/*
 * Binds AddSelfMediaPlatformActivity's views into its fields and connects the name, account and
 * nickname rows and the save view to its single OnClick method, where the view id selects the
 * action. The one-argument constructor binds against the window's decor view, so setContentView
 * must run first. The four clickable views are held in their own fields so unbind can remove their
 * listeners. tv_save has no activity field, so saveView is its only reference here.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class AddSelfMediaPlatformActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a second call then finds null and throws.
   */
  private AddSelfMediaPlatformActivity target;

  private View layoutNameView;

  private View layoutAccountView;

  private View layoutNicknameView;

  private View saveView;

  @UiThread
  public AddSelfMediaPlatformActivity_ViewBinding(AddSelfMediaPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSelfMediaPlatformActivity_ViewBinding(final AddSelfMediaPlatformActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or has another
    // type, and the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.layout_save = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'layout_save'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
    // Rows that are both fields and click targets are found untyped, cast to RelativeLayout and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layout_name' and method 'OnClick'");
    target.layout_name = Utils.castView(view, R.id.layout_name, "field 'layout_name'", RelativeLayout.class);
    layoutNameView = view;
    // The debouncing listener ignores a click that arrives before its posted reset runs, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layout_account' and method 'OnClick'");
    target.layout_account = Utils.castView(view, R.id.layout_account, "field 'layout_account'", RelativeLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layout_nickname' and method 'OnClick'");
    target.layout_nickname = Utils.castView(view, R.id.layout_nickname, "field 'layout_nickname'", RelativeLayout.class);
    layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.layout_fen = Utils.findRequiredViewAsType(source, R.id.layout_fen, "field 'layout_fen'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // tv_save is used only as a click target, so it is looked up without a cast or a field
    // assignment.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSelfMediaPlatformActivity target = this.target;
    // Binding is single-use: after one unbind the target is gone and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_name = null;
    target.tv_account = null;
    target.tv_nickname = null;
    target.layout_save = null;
    target.tv_tip = null;
    target.tv_fen = null;
    target.layout_name = null;
    target.layout_account = null;
    target.layout_nickname = null;
    target.layout_fen = null;
    target.toolbar_title = null;

    // Listeners are removed as well because each one refers to the activity, which would otherwise
    // stay reachable from these views.
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    layoutNicknameView.setOnClickListener(null);
    layoutNicknameView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
