package com.cytatia.onlinered.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds MainSearchListFragment's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class MainSearchListFragment_ViewBinding implements Unbinder {
  private MainSearchListFragment target;

  private View viewLlCategory;

  private View viewLlSku;

  @UiThread
  public MainSearchListFragment_ViewBinding(final MainSearchListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cbCategory = Utils.findRequiredViewAsType(source, R.id.cb_category, "field 'cbCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onClick'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.ivSku = Utils.findRequiredViewAsType(source, R.id.iv_sku, "field 'ivSku'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sku, "field 'llSku' and method 'onClick'");
    target.llSku = Utils.castView(view, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    viewLlSku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_notfound = Utils.findRequiredViewAsType(source, R.id.iv_notfound, "field 'iv_notfound'", ImageView.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cbCategory = null;
    target.llCategory = null;
    target.tvSku = null;
    target.ivSku = null;
    target.llSku = null;
    target.iv_notfound = null;
    target.tv_notfound = null;
    target.llNone = null;

    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewLlSku.setOnClickListener(null);
    viewLlSku = null;
  }
}
