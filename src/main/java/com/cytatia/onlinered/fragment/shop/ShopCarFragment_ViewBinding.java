/*
 * Binds ShopCarFragment's view fields and click handlers to its inflated layout. The constructor
 * looks up each view by id and stores it on the fragment. It also attaches a debouncing listener
 * that forwards taps to the matching handler and keeps the tapped views so unbind can detach them.
 * unbind may run once; afterwards the fragment's view fields are null and no taps reach it.
 */
package com.cytatia.onlinered.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  private View successView;
  private View delView;
  private View btnView;
  private View payView;
  private View allView;
  private View backView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time when the id is missing or the view has another type, so
    // a layout mismatch fails here rather than later as a null field.
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tv_success' and method 'doSuccess'");
    target.tv_success = Utils.castView(view, R.id.tv_success, "field 'tv_success'", TextView.class);
    successView = view;
    // The debouncing listener ignores further taps until the current one has been handled on the
    // main thread, so a quick double tap calls doSuccess once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'doDel'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'toDel'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDel();
      }
    });
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'doPay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'chooseAll'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAll();
      }
    });
    // The back arrow is bound only to a handler, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_del = null;
    target.tv_success = null;
    target.tv_del = null;
    target.tv_btn = null;
    target.ll_none = null;
    target.ll_buy = null;
    target.tv_pay_money = null;
    target.tv_pay = null;
    target.recyclerView = null;
    target.cb_all = null;

    // Listeners are removed from the saved views so those views no longer reach the fragment's
    // handlers after unbinding.
    successView.setOnClickListener(null);
    successView = null;
    delView.setOnClickListener(null);
    delView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    payView.setOnClickListener(null);
    payView = null;
    allView.setOnClickListener(null);
    allView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
