/*
 * Connects AddressManagementActivity's annotated view fields and its newAddress handler to views
 * in a layout, and undoes that on unbind. The constructor looks up each id under the given source
 * view, with ButterKnife raising an error if a required view is absent. The button's view is kept
 * so unbind can remove its listener. unbind clears the target reference first, so a second call
 * fails instead of silently repeating.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  private View newAddressButton;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has
   * inflated the layout.
   */
  @UiThread public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AddressManagementActivity_ViewBinding(final AddressManagementActivity target,
      View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_none'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.new_address_button, "method 'newAddress'");
    newAddressButton = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the
    // new-address screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.newAddress();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    AddressManagementActivity target = this.target;
    // A null target means unbind already ran; throwing here makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.ll_none = null;

    newAddressButton.setOnClickListener(null);
    newAddressButton = null;
  }
}
