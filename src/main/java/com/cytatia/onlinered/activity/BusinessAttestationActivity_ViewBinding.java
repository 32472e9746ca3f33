/*
 * Connects BusinessAttestationActivity's fourteen annotated view fields to views found by id and
 * sends clicks on its six image views to onViewClicked. Each clickable view is found once, cast
 * into the activity field and also kept in a private field here, because unbind needs the view
 * itself to remove the listener. Text views and the toolbar are only assigned. unbind clears all
 * fourteen fields and all six listeners, and it may be called only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class BusinessAttestationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null afterwards means the bindings are gone.
   */
  private BusinessAttestationActivity target;

  /**
   * One private View per clickable image, in the order they are bound below. unbind detaches the
   * listeners through these.
   */
  private View view2131296719;

  private View view2131296802;

  private View view2131296803;

  private View view2131296760;

  private View view2131296743;

  private View view2131296744;

  @UiThread
  public BusinessAttestationActivity_ViewBinding(BusinessAttestationActivity target) {
    // The one-argument form searches the activity's decor view, which contains the layout only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can refer to it. Each listener keeps that
   * reference until unbind removes it.
   */
  @UiThread
  public BusinessAttestationActivity_ViewBinding(final BusinessAttestationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws with the field named in the message. A
    // layout edit that drops or retypes one of these views fails at bind time.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", TextView.class);
    target.tv_business_type = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tv_business_type'", TextView.class);
    target.tv_business_id = Utils.findRequiredViewAsType(source, R.id.tv_business_id, "field 'tv_business_id'", TextView.class);
    // The description names both the field and the method because this view serves both; the
    // string is used only in the error message.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    view2131296719 = view;
    // Each clickable image gets its own debouncing listener, but all of them call the same
    // onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_supplement, "field 'iv_supplement' and method 'onViewClicked'");
    target.iv_supplement = Utils.castView(view, R.id.iv_supplement, "field 'iv_supplement'", ImageView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_supplement1, "field 'iv_supplement1' and method 'onViewClicked'");
    target.iv_supplement1 = Utils.castView(view, R.id.iv_supplement1, "field 'iv_supplement1'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The corporation text fields are plain assignments with no listener, so unbind has nothing to
    // detach for them.
    target.tv_corporation_type = Utils.findRequiredViewAsType(source, R.id.tv_corporation_type, "field 'tv_corporation_type'", TextView.class);
    target.tv_corporation_name = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tv_corporation_name'", TextView.class);
    target.tv_corporation_id = Utils.findRequiredViewAsType(source, R.id.tv_corporation_id, "field 'tv_corporation_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hold_corporation, "field 'iv_hold_corporation' and method 'onViewClicked'");
    target.iv_hold_corporation = Utils.castView(view, R.id.iv_hold_corporation, "field 'iv_hold_corporation'", ImageView.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_corporation, "field 'iv_corporation' and method 'onViewClicked'");
    target.iv_corporation = Utils.castView(view, R.id.iv_corporation, "field 'iv_corporation'", ImageView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_corporation_back, "field 'iv_corporation_back' and method 'onViewClicked'");
    target.iv_corporation_back = Utils.castView(view, R.id.iv_corporation_back, "field 'iv_corporation_back'", ImageView.class);
    view2131296744 = view;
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
    BusinessAttestationActivity target = this.target;
    // A second call throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Code that reads them after
    // unbind gets null.
    target.toolbar_title = null;
    target.toolbar = null;
    target.tv_business_name = null;
    target.tv_business_type = null;
    target.tv_business_id = null;
    target.iv_business_license = null;
    target.iv_supplement = null;
    target.iv_supplement1 = null;
    target.tv_corporation_type = null;
    target.tv_corporation_name = null;
    target.tv_corporation_id = null;
    target.iv_hold_corporation = null;
    target.iv_corporation = null;
    target.iv_corporation_back = null;

    // Listener removal goes through the kept view references rather than the activity fields,
    // which were just nulled.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
