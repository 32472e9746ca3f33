/*
 * Connects NewAddressActivity's view fields and click handlers to its layout, and undoes that
 * connection in unbind. The constructor finds each view by id under source, casts it to the
 * field's type and stores it in the activity. Four clickable views (district cell, district text,
 * save button, delete button) also get a debouncing listener that calls the matching activity
 * method. Those four views are kept in fields here so unbind can detach their listeners after the
 * activity's fields are nulled. unbind works only once; a second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.view.RightDetailCell;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  /**
   * These four views are held only so unbind can remove their listeners, because by then the
   * activity's matching fields have already been set to null.
   */
  private View districtCellView;

  private View etDistrictView;

  private View saveAddressButtonView;

  private View deleteBtnView;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // The window's decor view is the search root, so the activity must have called setContentView
    // before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field, and the method if any, in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Lookup and cast are split here because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.district_cell, "field 'districtCell' and method 'chooseDistrict'");
    target.districtCell = Utils.castView(view, R.id.district_cell, "field 'districtCell'", RightDetailCell.class);
    districtCellView = view;
    // A debouncing listener ignores taps that arrive in rapid succession, so a double tap does not
    // start chooseDistrict twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDistrict();
      }
    });
    // This view and the district cell call different methods: chooseGetDistrict here,
    // chooseDistrict above.
    view = Utils.findRequiredView(source, R.id.et_district, "field 'et_district' and method 'chooseGetDistrict'");
    target.et_district = Utils.castView(view, R.id.et_district, "field 'et_district'", TextView.class);
    etDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGetDistrict();
      }
    });
    target.mobileCell = Utils.findRequiredViewAsType(source, R.id.mobile_cell, "field 'mobileCell'", RightDetailCell.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.nicknameCell = Utils.findRequiredViewAsType(source, R.id.nickname_cell, "field 'nicknameCell'", RightDetailCell.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.postcodeCell = Utils.findRequiredViewAsType(source, R.id.postcode_cell, "field 'postcodeCell'", RightDetailCell.class);
    target.addressCell = Utils.findRequiredViewAsType(source, R.id.address_cell, "field 'addressCell'", RightDetailCell.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // The field defaultSwitch is bound to the push_switch id; field name and layout id differ.
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'defaultSwitch'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save_address_button, "field 'saveAddressButton' and method 'save'");
    target.saveAddressButton = Utils.castView(view, R.id.save_address_button, "field 'saveAddressButton'", TextView.class);
    saveAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'deleteBtn'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a repeated call hits the null check and throws
    // instead of nulling an already released activity again.
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_title = null;
    target.toolbarTitle = null;
    target.districtCell = null;
    target.et_district = null;
    target.mobileCell = null;
    target.et_mobile = null;
    target.nicknameCell = null;
    target.et_nickname = null;
    target.postcodeCell = null;
    target.addressCell = null;
    target.et_address = null;
    target.defaultSwitch = null;
    target.saveAddressButton = null;
    target.delete_btn = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping it reachable.
    districtCellView.setOnClickListener(null);
    districtCellView = null;
    etDistrictView.setOnClickListener(null);
    etDistrictView = null;
    saveAddressButtonView.setOnClickListener(null);
    saveAddressButtonView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
