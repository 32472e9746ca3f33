package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds TrueGiftListFragment's views, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class TrueGiftListFragment_ViewBinding implements Unbinder {
  private TrueGiftListFragment target;

  @UiThread
  public TrueGiftListFragment_ViewBinding(TrueGiftListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrueGiftListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_none = null;
    target.tv_receiver = null;
  }
}
