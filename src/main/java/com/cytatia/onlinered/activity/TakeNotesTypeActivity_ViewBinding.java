/*
 * Connects TakeNotesTypeActivity's views and click handling. The constructor looks up each view by
 * id under a root view, casts it to the type of its field and stores it there. It also gives seven
 * views debouncing listeners that all forward to the activity's single onClick. unbind reverses
 * this by clearing the fields and detaching the listeners. It may run only once after
 * construction, and a second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds TakeNotesTypeActivity's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class TakeNotesTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TakeNotesTypeActivity target;

  /**
   * Each view that gets a listener is kept in its own field so unbind can detach it later. For
   * save_btn, layout_salary and layout_industry these fields are the only reference, since the
   * activity has no field for them.
   */
  private View viewLlAddress;

  private View viewLlType;

  private View viewLlPay;

  private View viewTvDel;

  private View viewSaveBtn;

  private View viewLayoutSalary;

  private View viewLayoutIndustry;

  @UiThread
  public TakeNotesTypeActivity_ViewBinding(TakeNotesTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeNotesTypeActivity_ViewBinding(final TakeNotesTypeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, with the quoted description in the error message, when the id is
    // missing or the view has the wrong type; the string is used for nothing else.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    // A DebouncingOnClickListener ignores a click that arrives before the re-enable it posted for
    // the previous click has run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which has to tell the sources apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    target.introNum = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'introNum'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    target.type_place = Utils.findRequiredViewAsType(source, R.id.type_place, "field 'type_place'", TextView.class);
    target.type_price = Utils.findRequiredViewAsType(source, R.id.type_price, "field 'type_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onClick'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tv_platform_name'", TextView.class);
    target.tv_salary_type = Utils.findRequiredViewAsType(source, R.id.tv_salary_type, "field 'tv_salary_type'", TextView.class);
    // These last three views get only a click listener and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_salary, "method 'onClick'");
    viewLayoutSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_industry, "method 'onClick'");
    viewLayoutIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeNotesTypeActivity target = this.target;
    // Taking and clearing target first makes any second call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after the bindings
    // are released.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.llAddress = null;
    target.introNum = null;
    target.etIntro = null;
    target.llType = null;
    target.llPay = null;
    target.type_name = null;
    target.type_place = null;
    target.type_price = null;
    target.tv_del = null;
    target.tv_platform_name = null;
    target.tv_salary_type = null;

    // Detaching each listener drops the anonymous listener objects, which capture target.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewLayoutSalary.setOnClickListener(null);
    viewLayoutSalary = null;
    viewLayoutIndustry.setOnClickListener(null);
    viewLayoutIndustry = null;
  }
}
