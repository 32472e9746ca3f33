/*
 * Wires a FictitiousListFragment to its inflated layout: the constructor fills the fragment's view
 * fields from the source view and sends clicks on four text views to the fragment's onClick.
 * unbind later reverses this. It nulls the fragment fields first, then uses the private copies of
 * the four clickable views to detach their listeners. The pair is single use, because unbind
 * clears the target reference and any second call throws.
 */
package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FictitiousListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value is how unbind detects
   * that bindings were already released.
   */
  private FictitiousListFragment target;

  /**
   * A private copy of the clickable view, kept because unbind nulls target.tvPop before it removes
   * the listener; the next three fields serve the same purpose.
   */
  private View tvPopView;

  private View popBtnView;

  private View tvPopDrawView;

  private View popBtnDrawView;

  @UiThread
  public FictitiousListFragment_ViewBinding(final FictitiousListFragment target, View source) {
    this.target = target;

    View view;
    // If source lacks this id, Utils.findRequiredView throws with the quoted description in its
    // message, so a layout missing any id listed here fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_pop, "field 'tvPop' and method 'onClick'");
    target.tvPop = Utils.castView(view, R.id.tv_pop, "field 'tvPop'", TextView.class);
    tvPopView = view;
    // All four clickable views call the same target.onClick, so that method has to tell them apart
    // by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_btn, "field 'popBtn' and method 'onClick'");
    target.popBtn = Utils.castView(view, R.id.pop_btn, "field 'popBtn'", TextView.class);
    popBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are looked up and cast in a single call, and no private copy is
    // kept.
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    view = Utils.findRequiredView(source, R.id.tv_pop_draw, "field 'tvPopDraw' and method 'onClick'");
    target.tvPopDraw = Utils.castView(view, R.id.tv_pop_draw, "field 'tvPopDraw'", TextView.class);
    tvPopDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_btn_draw, "field 'popBtnDraw' and method 'onClick'");
    target.popBtnDraw = Utils.castView(view, R.id.pop_btn_draw, "field 'popBtnDraw'", TextView.class);
    popBtnDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FictitiousListFragment target = this.target;
    // A second unbind on the same binding ends here with an exception instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPop = null;
    target.popBtn = null;
    target.tvTodayNum = null;
    target.viewCenter = null;
    target.tvPopDraw = null;
    target.popBtnDraw = null;
    target.llPop = null;
    target.tvReceiver = null;
    target.ll_none = null;
    target.tv_notfound = null;
    target.recyclerView = null;

    // Listeners are detached through the saved views because the fragment's own fields were set to
    // null just above.
    tvPopView.setOnClickListener(null);
    tvPopView = null;
    popBtnView.setOnClickListener(null);
    popBtnView = null;
    tvPopDrawView.setOnClickListener(null);
    tvPopDrawView = null;
    popBtnDrawView.setOnClickListener(null);
    popBtnDrawView = null;
  }
}
