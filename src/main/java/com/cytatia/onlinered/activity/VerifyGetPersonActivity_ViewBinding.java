/*
 * Binds the views of VerifyGetPersonActivity's layout into the activity's fields and wires click
 * handling for seven of them, using Butter Knife's generated-binding pattern. The constructor
 * finds each required view under the root, casts it to its field's type and assigns it. Each
 * clickable view gets a debounced listener that calls the activity's onViewClicked,
 * onViewClicked(View) or onDelClicked, and a reference to it is kept here. unbind then nulls every
 * field, removes those listeners and marks this binding spent, so it can run only once per
 * construction.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class VerifyGetPersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VerifyGetPersonActivity target;

  /**
   * This and the six View fields below hold the views that received click listeners, so unbind can
   * detach each listener again.
   */
  private View view2131297668;

  private View view2131297757;

  private View view2131296529;

  private View view2131297070;

  private View view2131297066;

  private View view2131297669;

  private View view2131297607;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView or the required lookups will fail.
   */
  @UiThread
  public VerifyGetPersonActivity_ViewBinding(VerifyGetPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyGetPersonActivity_ViewBinding(final VerifyGetPersonActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup throws if the id is absent under source, with the quoted
    // description in the message, so a layout lacking any of these ids fails here rather than
    // later.
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Lookup and cast are split because the same view is needed both as a typed field and as the
    // listener holder stored below.
    view = Utils.findRequiredView(source, R.id.tv_go_btn, "field 'tv_go_btn' and method 'onViewClicked'");
    target.tv_go_btn = Utils.castView(view, R.id.tv_go_btn, "field 'tv_go_btn'", TextView.class);
    view2131297668 = view;
    // DebouncingOnClickListener drops further debounced clicks until the main thread re-enables
    // them, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This button calls the no-argument onViewClicked, unlike the views below that pass the
        // clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notfound, "field 'tv_notfound' and method 'onDelClicked'");
    target.tv_notfound = Utils.castView(view, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only view routed to onDelClicked.
        target.onDelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sure, "field 'editSure' and method 'onViewClicked'");
    target.editSure = Utils.castView(view, R.id.edit_sure, "field 'editSure'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the one onViewClicked(View) handler tell apart the five views that share
        // it, by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llVerifyGo = Utils.findRequiredViewAsType(source, R.id.ll_verify_go, "field 'llVerifyGo'", LinearLayout.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tvCardDetail = Utils.findRequiredViewAsType(source, R.id.tv_card_detail, "field 'tvCardDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verify_personal, "field 'llVerifyPersonal' and method 'onViewClicked'");
    target.llVerifyPersonal = Utils.castView(view, R.id.ll_verify_personal, "field 'llVerifyPersonal'", LinearLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVerifyFirst = Utils.findRequiredViewAsType(source, R.id.ll_verify_first, "field 'llVerifyFirst'", LinearLayout.class);
    target.tvCardType1 = Utils.findRequiredViewAsType(source, R.id.tv_card_type1, "field 'tvCardType1'", TextView.class);
    target.llCardType1 = Utils.findRequiredViewAsType(source, R.id.ll_card_type1, "field 'llCardType1'", LinearLayout.class);
    target.tvCardName1 = Utils.findRequiredViewAsType(source, R.id.tv_card_name1, "field 'tvCardName1'", TextView.class);
    target.tvVerifyStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_verify_status1, "field 'tvVerifyStatus1'", TextView.class);
    target.tvCardDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_card_detail1, "field 'tvCardDetail1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verify_business, "field 'llVerifyBusiness' and method 'onViewClicked'");
    target.llVerifyBusiness = Utils.castView(view, R.id.ll_verify_business, "field 'llVerifyBusiness'", LinearLayout.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.tv_problem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tv_problem'", TextView.class);
    target.llVerifySecond = Utils.findRequiredViewAsType(source, R.id.ll_verify_second, "field 'llVerifySecond'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_cancel, "field 'tvGoCancel' and method 'onViewClicked'");
    target.tvGoCancel = Utils.castView(view, R.id.tv_go_cancel, "field 'tvGoCancel'", TextView.class);
    view2131297669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llVerifyMsg is bound as a NestedScrollView, so the activity's field must have that type or a
    // supertype.
    target.llVerifyMsg = Utils.findRequiredViewAsType(source, R.id.ll_verify_msg, "field 'llVerifyMsg'", NestedScrollView.class);
    target.ll_feedback1 = Utils.findRequiredViewAsType(source, R.id.ll_feedback1, "field 'll_feedback1'", LinearLayout.class);
    target.tv_problem1 = Utils.findRequiredViewAsType(source, R.id.tv_problem1, "field 'tv_problem1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyGetPersonActivity target = this.target;
    // A second unbind, or one after clearing, throws instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views once it is
    // unbound.
    target.tool_title = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tv_go_btn = null;
    target.tv_notfound = null;
    target.editSure = null;
    target.ivState = null;
    target.tvState = null;
    target.llVerifyGo = null;
    target.tvCardType = null;
    target.llCardType = null;
    target.tvVerifyStatus = null;
    target.tvCardName = null;
    target.tv_type = null;
    target.tvCardDetail = null;
    target.llVerifyPersonal = null;
    target.llVerifyFirst = null;
    target.tvCardType1 = null;
    target.llCardType1 = null;
    target.tvCardName1 = null;
    target.tvVerifyStatus1 = null;
    target.tvCardDetail1 = null;
    target.llVerifyBusiness = null;
    target.llFeedback = null;
    target.tv_problem = null;
    target.llVerifySecond = null;
    target.tvGoCancel = null;
    target.tvChange = null;
    target.llVerifyMsg = null;
    target.ll_feedback1 = null;
    target.tv_problem1 = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable.
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297669.setOnClickListener(null);
    view2131297669 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
