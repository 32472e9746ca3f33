/*
 * Connects ShopNewDetailActivity's fields to views in its layout and sends taps on eleven views to
 * the activity. The constructor looks up each view, requiring it to be present and of the declared
 * type, and gives the matching fields their values. For each clickable view it adds a debounced
 * listener that calls onViewClicked, or share for iv_share, and keeps the view so the listener can
 * be removed later. unbind clears all of this and may be called only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.youth.banner.Banner;

/**
 * Binds ShopNewDetailActivity's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class ShopNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ShopNewDetailActivity target;

  /**
   * Each kept view is stored only so unbind can remove its listener; the field name carries no
   * other meaning.
   */
  private View view7f09054a;

  private View view7f090522;

  private View view7f090536;

  private View view7f09062b;

  private View view7f090292;

  private View view7f09062a;

  private View view7f0906cc;

  private View view7f0906cb;

  private View view7f090550;

  /**
   * The share icon has no field on the activity, so this is its only reference.
   */
  private View viewIvShare;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * every lookup fails.
   */
  @UiThread
  public ShopNewDetailActivity_ViewBinding(ShopNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; any view outside it makes construction throw.
   */
  @UiThread
  public ShopNewDetailActivity_ViewBinding(final ShopNewDetailActivity target, View source) {
    this.target = target;

    // A temporary reused for each view that needs both a field and a listener.
    View view;
    // Throws IllegalStateException if the id is missing, and a cast error naming the field if the
    // view has another type; the text only labels that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNumBann = Utils.findRequiredViewAsType(source, R.id.tv_num_bann, "field 'tvNumBann'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumBuy = Utils.findRequiredViewAsType(source, R.id.tv_num_buy, "field 'tvNumBuy'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // Views that are both a field and a click target are fetched once, type-checked with castView,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onViewClicked'");
    target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    view7f09054a = view;
    // DebouncingOnClickListener drops a tap that comes before the main thread has run the reset
    // posted by the previous tap, so a double tap on a button gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one activity method serves every button.
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvNumBuyMonth = Utils.findRequiredViewAsType(source, R.id.tv_num_buy_month, "field 'tvNumBuyMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_btn, "field 'tvBuyBtn' and method 'onViewClicked'");
    target.tvBuyBtn = Utils.castView(view, R.id.tv_buy_btn, "field 'tvBuyBtn'", TextView.class);
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // web_detail is held as a WebView, so the layout must use that type at this id.
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", WebView.class);
    target.recyclerPerson = Utils.findRequiredViewAsType(source, R.id.recycler_person, "field 'recyclerPerson'", RecyclerView.class);
    target.no_comment = Utils.findRequiredViewAsType(source, R.id.no_comment, "field 'no_comment'", TextView.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    target.tv_check_all_comment = Utils.findRequiredViewAsType(source, R.id.tv_check_all_comment, "field 'tv_check_all_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_car, "field 'tvShopCar' and method 'onViewClicked'");
    target.tvShopCar = Utils.castView(view, R.id.tv_shop_car, "field 'tvShopCar'", TextView.class);
    view7f09062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This clickable row is bound as a RelativeLayout; a different layout type would make castView
    // throw.
    view = Utils.findRequiredView(source, R.id.ll_check_all_comment, "field 'll_check_all_comment' and method 'onViewClicked'");
    target.ll_check_all_comment = Utils.castView(view, R.id.ll_check_all_comment, "field 'll_check_all_comment'", RelativeLayout.class);
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_add, "field 'tvShopAdd' and method 'onViewClicked'");
    target.tvShopAdd = Utils.castView(view, R.id.tv_shop_add, "field 'tvShopAdd'", TextView.class);
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown fields run from ll_advance down to tv_time_miao.
    target.ll_advance = Utils.findRequiredViewAsType(source, R.id.ll_advance, "field 'll_advance'", LinearLayout.class);
    target.ll_day = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    target.tv_time_day = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tv_time_day'", TextView.class);
    target.tv_time_shi = Utils.findRequiredViewAsType(source, R.id.tv_time_shi, "field 'tv_time_shi'", TextView.class);
    target.tv_time_fen = Utils.findRequiredViewAsType(source, R.id.tv_time_fen, "field 'tv_time_fen'", TextView.class);
    target.tv_time_miao = Utils.findRequiredViewAsType(source, R.id.tv_time_miao, "field 'tv_time_miao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wish_shop_now, "field 'wish_shop_now' and method 'onViewClicked'");
    target.wish_shop_now = Utils.castView(view, R.id.wish_shop_now, "field 'wish_shop_now'", TextView.class);
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_shop_meet, "field 'wish_shop_meet' and method 'onViewClicked'");
    target.wish_shop_meet = Utils.castView(view, R.id.wish_shop_meet, "field 'wish_shop_meet'", TextView.class);
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_collection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    target.ll_car_shop = Utils.findRequiredViewAsType(source, R.id.ll_car_shop, "field 'll_car_shop'", LinearLayout.class);
    // tv_choice_num has a listener but no field, so only its kept view reaches it again.
    view = Utils.findRequiredView(source, R.id.tv_choice_num, "method 'onViewClicked'");
    view7f090550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share takes no arguments, so the clicked view is not passed to it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopNewDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the state counts as unbound before the fields are reset.
    this.target = null;

    // Setting each field to null lets the activity drop its views after unbinding; touching these
    // fields afterwards gives a NullPointerException.
    target.toolbar = null;
    target.banner = null;
    target.rlToolbar = null;
    target.toolbarTitle = null;
    target.tvNumBann = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvNumBuy = null;
    target.tvSend = null;
    target.tvChoice = null;
    target.tvCollect = null;
    target.tvNumBuyMonth = null;
    target.tvAllComment = null;
    target.commentNum = null;
    target.tvBuyBtn = null;
    target.recyclerComment = null;
    target.web_detail = null;
    target.recyclerPerson = null;
    target.no_comment = null;
    target.tv_none = null;
    target.tv_check_all_comment = null;
    target.tvShopCar = null;
    target.ll_check_all_comment = null;
    target.tvShopAdd = null;
    target.ll_advance = null;
    target.ll_day = null;
    target.tv_time_day = null;
    target.tv_time_shi = null;
    target.tv_time_fen = null;
    target.tv_time_miao = null;
    target.wish_shop_now = null;
    target.wish_shop_meet = null;
    target.ll_collection = null;
    target.ll_car_shop = null;

    // Each listener holds the activity, so removing it breaks the link from the view back to the
    // activity.
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f090536.setOnClickListener(null);
    view7f090536 = null;
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
    view7f0906cc.setOnClickListener(null);
    view7f0906cc = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
