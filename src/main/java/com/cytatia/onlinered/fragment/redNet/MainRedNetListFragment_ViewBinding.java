package com.cytatia.onlinered.fragment.redNet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds MainRedNetListFragment's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class MainRedNetListFragment_ViewBinding implements Unbinder {
  private MainRedNetListFragment target;

  private View viewAllTv;

  private View viewLlCb;

  private View view7f090531;

  private View viewTvLocation;

  private View viewGoSearch;

  private View viewIvPhonemiss;

  @UiThread
  public MainRedNetListFragment_ViewBinding(final MainRedNetListFragment target, View source) {
    this.target = target;

    View view;
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onClick'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    viewAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cb, "field 'llCb' and method 'onClick'");
    target.llCb = Utils.castView(view, R.id.ll_cb, "field 'llCb'", LinearLayout.class);
    viewLlCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_search, "field 'goSearch' and method 'onClick'");
    target.goSearch = Utils.castView(view, R.id.go_search, "field 'goSearch'", LinearLayout.class);
    viewGoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignRl = Utils.findRequiredViewAsType(source, R.id.ll_sign_rl, "field 'llSignRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'miss'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    viewIvPhonemiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miss();
      }
    });
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.goRl = Utils.findRequiredViewAsType(source, R.id.go_rl, "field 'goRl'", TextView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRedNetListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrMain = null;
    target.recyclerView = null;
    target.tv_notfound = null;
    target.iv_notfound = null;
    target.llNone = null;
    target.allTv = null;
    target.iv_check = null;
    target.llCb = null;
    target.llBuy = null;
    target.cbNum = null;
    target.tvBtn = null;
    target.rlTop = null;
    target.searchTv = null;
    target.tvLocation = null;
    target.goSearch = null;
    target.llSignRl = null;
    target.iv_phonemiss = null;
    target.ll_check = null;
    target.goRl = null;
    target.actionLayout = null;

    viewAllTv.setOnClickListener(null);
    viewAllTv = null;
    viewLlCb.setOnClickListener(null);
    viewLlCb = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewGoSearch.setOnClickListener(null);
    viewGoSearch = null;
    viewIvPhonemiss.setOnClickListener(null);
    viewIvPhonemiss = null;
  }
}
