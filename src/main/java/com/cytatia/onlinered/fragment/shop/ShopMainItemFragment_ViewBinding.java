package com.cytatia.onlinered.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds ShopMainItemFragment's views, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class ShopMainItemFragment_ViewBinding implements Unbinder {
  private ShopMainItemFragment target;

  @UiThread
  public ShopMainItemFragment_ViewBinding(ShopMainItemFragment target, View source) {
    this.target = target;

    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_non = null;
    target.recyclerView = null;
  }
}
