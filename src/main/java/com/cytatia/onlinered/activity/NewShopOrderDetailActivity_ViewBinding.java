/*
 * Connects NewShopOrderDetailActivity's fields to views found under a root view and sends clicks
 * from eleven of them to its onViewClicked(View). Each clickable view is looked up once, cast into
 * its field, kept in a private holder, and given a debouncing listener that passes the clicked
 * view on. The activity's handler can therefore switch on the view's id. unbind runs at most once:
 * it nulls the target, clears every field, then detaches and drops all eleven listeners.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds NewShopOrderDetailActivity's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class NewShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind call checks this and throws.
   */
  private NewShopOrderDetailActivity target;

  /**
   * Each of the eleven holders keeps one clickable view so that unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View viewLlLogistics;

  private View viewTvPjBtn;

  private View viewTvDelBtn;

  private View viewTvTuikBtn;

  private View viewTvCancelBtn;

  private View viewTvTixingBtn;

  private View viewTvPayBtn;

  private View viewTvChakanwuliu;

  private View viewTvMind;

  private View viewTvMeet;

  private View viewTvGetBtn;

  @UiThread
  public NewShopOrderDetailActivity_ViewBinding(NewShopOrderDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShopOrderDetailActivity_ViewBinding(final NewShopOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under the root or the view has another
    // type. The quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_identity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
    target.tv_order_identity = Utils.findRequiredViewAsType(source, R.id.tv_order_identity, "field 'tv_order_identity'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_address_tag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'tv_address_tag'", TextView.class);
    target.tv_logistics_name = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tv_logistics_name'", TextView.class);
    target.tv_logistics_phone = Utils.findRequiredViewAsType(source, R.id.tv_logistics_phone, "field 'tv_logistics_phone'", TextView.class);
    target.tv_logistics_msg = Utils.findRequiredViewAsType(source, R.id.tv_logistics_msg, "field 'tv_logistics_msg'", TextView.class);
    // Clickable views are looked up with findRequiredView and then cast, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics' and method 'onViewClicked'");
    target.ll_logistics = Utils.castView(view, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    viewLlLogistics = view;
    // The debouncing listener drops a click that arrives before its re-enable has run on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, so the shared handler can tell the logistics
        // row from the buttons by id.
        target.onViewClicked(p0);
      }
    });
    target.tv_logistics_time = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tv_logistics_time'", TextView.class);
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    target.tv_logistics_money = Utils.findRequiredViewAsType(source, R.id.tv_logistics_money, "field 'tv_logistics_money'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    // From here on the action buttons are bound the same way. All of them share the same handler,
    // so adding a button here means adding a case for its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pj_btn, "field 'tv_pj_btn' and method 'onViewClicked'");
    target.tv_pj_btn = Utils.castView(view, R.id.tv_pj_btn, "field 'tv_pj_btn'", TextView.class);
    viewTvPjBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_btn, "field 'tv_del_btn' and method 'onViewClicked'");
    target.tv_del_btn = Utils.castView(view, R.id.tv_del_btn, "field 'tv_del_btn'", TextView.class);
    viewTvDelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuik_btn, "field 'tv_tuik_btn' and method 'onViewClicked'");
    target.tv_tuik_btn = Utils.castView(view, R.id.tv_tuik_btn, "field 'tv_tuik_btn'", TextView.class);
    viewTvTuikBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "field 'tv_cancel_btn' and method 'onViewClicked'");
    target.tv_cancel_btn = Utils.castView(view, R.id.tv_cancel_btn, "field 'tv_cancel_btn'", TextView.class);
    viewTvCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixing_btn, "field 'tv_tixing_btn' and method 'onViewClicked'");
    target.tv_tixing_btn = Utils.castView(view, R.id.tv_tixing_btn, "field 'tv_tixing_btn'", TextView.class);
    viewTvTixingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button follows the same pattern. Its holder must also be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_btn, "field 'tv_pay_btn' and method 'onViewClicked'");
    target.tv_pay_btn = Utils.castView(view, R.id.tv_pay_btn, "field 'tv_pay_btn'", TextView.class);
    viewTvPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_wait_time = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    // The logistics link is bound and routed to the same shared handler as the logistics row
    // above.
    view = Utils.findRequiredView(source, R.id.tv_chakanwuliu, "field 'tv_chakanwuliu' and method 'onViewClicked'");
    target.tv_chakanwuliu = Utils.castView(view, R.id.tv_chakanwuliu, "field 'tv_chakanwuliu'", TextView.class);
    viewTvChakanwuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mind, "field 'tv_mind' and method 'onViewClicked'");
    target.tv_mind = Utils.castView(view, R.id.tv_mind, "field 'tv_mind'", TextView.class);
    viewTvMind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet, "field 'tv_meet' and method 'onViewClicked'");
    target.tv_meet = Utils.castView(view, R.id.tv_meet, "field 'tv_meet'", TextView.class);
    viewTvMeet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view. Its holder, like the others, is released at the end of unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_btn, "field 'tv_get_btn' and method 'onViewClicked'");
    target.tv_get_btn = Utils.castView(view, R.id.tv_get_btn, "field 'tv_get_btn'", TextView.class);
    viewTvGetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, so they get fields but no listeners or holders.
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.iv_order_type = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'iv_order_type'", ImageView.class);
    target.pay_state = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'pay_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopOrderDetailActivity target = this.target;
    // A second call fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call takes the throwing branch above.
    this.target = null;

    target.toolbar = null;
    target.ll_identity = null;
    target.tv_order_identity = null;
    target.ll_address = null;
    target.tv_address_tag = null;
    target.tv_logistics_name = null;
    target.tv_logistics_phone = null;
    target.tv_logistics_msg = null;
    target.ll_logistics = null;
    target.tv_logistics_time = null;
    target.tv_logistics_type = null;
    target.tv_logistics_money = null;
    target.tv_all_money = null;
    target.tv_tips = null;
    target.ll_btn = null;
    target.tv_pj_btn = null;
    target.tv_del_btn = null;
    target.tv_tuik_btn = null;
    target.tv_cancel_btn = null;
    target.tv_tixing_btn = null;
    target.tv_pay_btn = null;
    target.tv_pay_money = null;
    target.tv_wait_time = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.rec = null;
    target.tv_order_id = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_chakanwuliu = null;
    target.tv_mind = null;
    target.tv_meet = null;
    target.tv_get_btn = null;
    target.tv_pay_time = null;
    target.ll_pay_time = null;
    target.tv_order_type = null;
    target.iv_order_type = null;
    target.pay_state = null;

    // Listeners are removed through the holders, because the matching activity fields were set to
    // null just above. Each holder is dropped after its listener is detached.
    viewLlLogistics.setOnClickListener(null);
    viewLlLogistics = null;
    viewTvPjBtn.setOnClickListener(null);
    viewTvPjBtn = null;
    viewTvDelBtn.setOnClickListener(null);
    viewTvDelBtn = null;
    viewTvTuikBtn.setOnClickListener(null);
    viewTvTuikBtn = null;
    viewTvCancelBtn.setOnClickListener(null);
    viewTvCancelBtn = null;
    viewTvTixingBtn.setOnClickListener(null);
    viewTvTixingBtn = null;
    viewTvPayBtn.setOnClickListener(null);
    viewTvPayBtn = null;
    viewTvChakanwuliu.setOnClickListener(null);
    viewTvChakanwuliu = null;
    viewTvMind.setOnClickListener(null);
    viewTvMind = null;
    viewTvMeet.setOnClickListener(null);
    viewTvMeet = null;
    viewTvGetBtn.setOnClickListener(null);
    viewTvGetBtn = null;
  }
}
