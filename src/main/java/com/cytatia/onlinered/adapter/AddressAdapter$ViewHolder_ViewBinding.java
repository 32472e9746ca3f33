/*
 * Binds the views of an address row to the fields of AddressAdapter.ViewHolder and wires two click
 * targets to the holder's methods. The "default" area calls setDefault and the delete icon calls
 * delete. unbind nulls the fields and removes both listeners, and it may run only once after the
 * constructor.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the listener set on the ll_default view.
   */
  private View llDefaultView;

  /**
   * Kept so unbind can detach the listener set on the iv_delete view.
   */
  private View ivDeleteView;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(final AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", RelativeLayout.class);
    target.cb_linkman = Utils.findRequiredViewAsType(source, R.id.cb_linkman, "field 'cb_linkman'", CheckBox.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTextView'", TextView.class);
    target.mobileTextView = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTextView'", TextView.class);
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.default_tag = Utils.findRequiredViewAsType(source, R.id.default_tag, "field 'default_tag'", TextView.class);
    target.address_change = Utils.findRequiredViewAsType(source, R.id.address_change, "field 'address_change'", TextView.class);
    // The lookup text names the method, so a missing ll_default id reports which handler could not
    // be wired.
    view = Utils.findRequiredView(source, R.id.ll_default, "method 'setDefault'");
    llDefaultView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled. A quick double tap therefore starts only one default-address request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'delete'");
    ivDeleteView = view;
    // The same debouncing applies to the delete icon, so one tap sends only one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_address = null;
    target.surface = null;
    target.cb_linkman = null;
    target.nameTextView = null;
    target.mobileTextView = null;
    target.addressTextView = null;
    target.iv_default = null;
    target.tv_default = null;
    target.default_tag = null;
    target.address_change = null;

    // Removing the listeners ends their reference to the holder, so the views no longer call a
    // holder that has been unbound.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
