/*
 * Connects MyWalletActivity's annotated fields to views in a layout, and its onClick handler to
 * four of those views. The constructor looks up each view by id, failing if the view is missing or
 * of the wrong type. It also keeps the four clickable views so that unbind can detach their
 * listeners. unbind then clears every field and listener, and it may be called only once per
 * binding.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View viewPopBtn;
  private View viewPopBtnDraw;
  private View viewTvWallet;
  private View viewTvBankCard;

  /**
   * Uses the activity window's decor view as the root, so setContentView must have run before
   * this.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
    target.tvPop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'tvPop'", TextView.class);
    View view;
    // Clickable views are fetched untyped with findRequiredView and then cast, so the plain View
    // can be kept in a field for unbind. DebouncingOnClickListener filters out rapid repeat clicks
    // before forwarding to target.onClick.
    view = Utils.findRequiredView(source, R.id.pop_btn, "field 'popBtn' and method 'onClick'");
    target.popBtn = Utils.castView(view, R.id.pop_btn, "field 'popBtn'", TextView.class);
    viewPopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPopDraw = Utils.findRequiredViewAsType(source, R.id.tv_pop_draw, "field 'tvPopDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_btn_draw, "field 'popBtnDraw' and method 'onClick'");
    target.popBtnDraw = Utils.castView(view, R.id.pop_btn_draw, "field 'popBtnDraw'", TextView.class);
    viewPopBtnDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tv_wallet' and method 'onClick'");
    target.tv_wallet = Utils.castView(view, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    viewTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tv_bank_card' and method 'onClick'");
    target.tv_bank_card = Utils.castView(view, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    viewTvBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sum_get = Utils.findRequiredViewAsType(source, R.id.tv_sum_get, "field 'tv_sum_get'", TextView.class);
    target.tv_cash_out = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tv_cash_out'", TextView.class);
  }

  /**
   * target is cleared first, so a second call throws instead of touching views that are already
   * nulled. Afterwards the activity's bound fields are null, so none of those views may be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_none = null;
    target.recyclerView = null;
    target.right_button = null;
    target.tvPop = null;
    target.popBtn = null;
    target.tvPopDraw = null;
    target.popBtnDraw = null;
    target.tv_wallet = null;
    target.tv_bank_card = null;
    target.tv_sum_get = null;
    target.tv_cash_out = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that call target.onClick.
    viewPopBtn.setOnClickListener(null);
    viewPopBtn = null;
    viewPopBtnDraw.setOnClickListener(null);
    viewPopBtnDraw = null;
    viewTvWallet.setOnClickListener(null);
    viewTvWallet = null;
    viewTvBankCard.setOnClickListener(null);
    viewTvBankCard = null;
  }
}
