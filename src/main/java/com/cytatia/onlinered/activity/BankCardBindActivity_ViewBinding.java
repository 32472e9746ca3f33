/*
 * Looks up the widgets of a bank card binding screen in a view tree, stores them in fields of a
 * BankCardBindActivity, and attaches click listeners to sixteen of them. Every listener forwards
 * to the activity's single onViewClicked method, so the activity must tell the clicks apart by the
 * clicked view. The constructor must run after the activity's layout is in place. unbind reverses
 * the work: it nulls every field it filled on the activity, detaches each listener, and can run
 * only once per binder.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Binds BankCardBindActivity's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class BankCardBindActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set to null by unbind, and that
   * null is how a second unbind call is detected.
   */
  private BankCardBindActivity target;

  /**
   * This field and the fifteen below keep the raw clickable views so that unbind can remove their
   * listeners. Views that get no listener are stored only on the activity, because the binder has
   * nothing to undo for them.
   */
  private View viewLlBankName;

  private View viewLlBankAccount;

  private View viewLlBankName1;

  private View viewLlBank;

  private View viewTvAdd;

  private View viewLlBankAddress;

  private View viewLlSoNumber;

  private View viewLlCardAccount;

  private View viewLlCardNumber;

  private View viewLlCardType;

  private View viewLlIdeType;

  private View viewLlIdeNumber;

  private View viewLlIdeName;

  private View viewLlIdeCardNumber;

  private View viewLlIdePhone;

  private View viewLlPhone;

  @UiThread
  public BankCardBindActivity_ViewBinding(BankCardBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardBindActivity_ViewBinding(final BankCardBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step, so the toolbar in the layout
    // must be an instance of the support Toolbar class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable views the lookup and the cast are separate steps. This keeps the uncast View
    // for the listener and for the binder's own field, while the activity receives the typed
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName' and method 'onViewClicked'");
    target.llBankName = Utils.castView(view, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    // This reference is what unbind later uses to call setOnClickListener(null) on this view.
    viewLlBankName = view;
    // The debouncing listener ignores a click that arrives while an earlier click's re-enable is
    // still queued on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor makes the same call with the clicked view, so
        // onViewClicked must branch on p0's id. A new clickable view needs a matching branch there
        // as well as a binding here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_account, "field 'llBankAccount' and method 'onViewClicked'");
    target.llBankAccount = Utils.castView(view, R.id.ll_bank_account, "field 'llBankAccount'", LinearLayout.class);
    viewLlBankAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The descriptive strings copy the activity's field names as written, snake_case included.
    // Keep them in sync if a field is renamed so that error messages stay accurate.
    view = Utils.findRequiredView(source, R.id.ll_bank_name1, "field 'll_bank_name1' and method 'onViewClicked'");
    target.ll_bank_name1 = Utils.castView(view, R.id.ll_bank_name1, "field 'll_bank_name1'", LinearLayout.class);
    viewLlBankName1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    viewLlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain bindings get no listener and no binder field. unbind only has to null them on
    // the activity.
    target.llCardAll = Utils.findRequiredViewAsType(source, R.id.ll_card_all, "field 'llCardAll'", LinearLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idePhone = Utils.findRequiredViewAsType(source, R.id.ide_phone, "field 'idePhone'", EditText.class);
    target.ideNumber = Utils.findRequiredViewAsType(source, R.id.ide_number, "field 'ideNumber'", EditText.class);
    target.ideType = Utils.findRequiredViewAsType(source, R.id.ide_type, "field 'ideType'", TextView.class);
    target.ideName = Utils.findRequiredViewAsType(source, R.id.ide_name, "field 'ideName'", EditText.class);
    target.ideCardNumber = Utils.findRequiredViewAsType(source, R.id.ide_card_number, "field 'ideCardNumber'", EditText.class);
    target.ll_send_type = Utils.findRequiredViewAsType(source, R.id.ll_send_type, "field 'll_send_type'", LinearLayout.class);
    target.send_type = Utils.findRequiredViewAsType(source, R.id.send_type, "field 'send_type'", TextView.class);
    target.llIdeAll = Utils.findRequiredViewAsType(source, R.id.ll_ide_all, "field 'llIdeAll'", LinearLayout.class);
    // view2 and view3 are bound without a cast, so any View subclass in the layout will satisfy
    // them.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.soNumber = Utils.findRequiredViewAsType(source, R.id.so_number, "field 'soNumber'", EditText.class);
    target.so_num_name = Utils.findRequiredViewAsType(source, R.id.so_num_name, "field 'so_num_name'", TextView.class);
    target.so_num_name1 = Utils.findRequiredViewAsType(source, R.id.so_num_name1, "field 'so_num_name1'", TextView.class);
    target.cardAccount = Utils.findRequiredViewAsType(source, R.id.card_account, "field 'cardAccount'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", EditText.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_address, "field 'llBankAddress' and method 'onViewClicked'");
    target.llBankAddress = Utils.castView(view, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    viewLlBankAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_so_number, "field 'llSoNumber' and method 'onViewClicked'");
    target.llSoNumber = Utils.castView(view, R.id.ll_so_number, "field 'llSoNumber'", LinearLayout.class);
    viewLlSoNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_account, "field 'llCardAccount' and method 'onViewClicked'");
    target.llCardAccount = Utils.castView(view, R.id.ll_card_account, "field 'llCardAccount'", LinearLayout.class);
    viewLlCardAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_number, "field 'llCardNumber' and method 'onViewClicked'");
    target.llCardNumber = Utils.castView(view, R.id.ll_card_number, "field 'llCardNumber'", LinearLayout.class);
    viewLlCardNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_type, "field 'llCardType' and method 'onViewClicked'");
    target.llCardType = Utils.castView(view, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    viewLlCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ide_type, "field 'llIdeType' and method 'onViewClicked'");
    target.llIdeType = Utils.castView(view, R.id.ll_ide_type, "field 'llIdeType'", LinearLayout.class);
    viewLlIdeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ide_number, "field 'llIdeNumber' and method 'onViewClicked'");
    target.llIdeNumber = Utils.castView(view, R.id.ll_ide_number, "field 'llIdeNumber'", LinearLayout.class);
    viewLlIdeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ide_name, "field 'llIdeName' and method 'onViewClicked'");
    target.llIdeName = Utils.castView(view, R.id.ll_ide_name, "field 'llIdeName'", LinearLayout.class);
    viewLlIdeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ide_card_number, "field 'llIdeCardNumber' and method 'onViewClicked'");
    target.llIdeCardNumber = Utils.castView(view, R.id.ll_ide_card_number, "field 'llIdeCardNumber'", LinearLayout.class);
    viewLlIdeCardNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ide_phone, "field 'llIdePhone' and method 'onViewClicked'");
    target.llIdePhone = Utils.castView(view, R.id.ll_ide_phone, "field 'llIdePhone'", LinearLayout.class);
    viewLlIdePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // getButton receives only a typed reference. Any click handling it has must be set up outside
    // this binder.
    target.getButton = Utils.findRequiredViewAsType(source, R.id.get_button, "field 'getButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field only has to accept a TextView. An EditText in the layout also passes the
    // cast because EditText extends TextView.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardBindActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    // Callers must therefore unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so if a later step throws, the binder is
    // still marked as unbound.
    this.target = null;

    // After this block the activity's bound fields are null, and any later code on the activity
    // that reads them, such as a delayed callback, will throw NullPointerException.
    target.toolbar = null;
    target.llBankName = null;
    target.llBankAccount = null;
    target.ll_bank_name1 = null;
    target.llBank = null;
    target.llCardAll = null;
    target.bankName = null;
    target.bankAccount = null;
    target.tvAdd = null;
    target.idePhone = null;
    target.ideNumber = null;
    target.ideType = null;
    target.ideName = null;
    target.ideCardNumber = null;
    target.ll_send_type = null;
    target.send_type = null;
    target.llIdeAll = null;
    target.view2 = null;
    target.view3 = null;
    target.soNumber = null;
    target.so_num_name = null;
    target.so_num_name1 = null;
    target.cardAccount = null;
    target.cardNumber = null;
    target.cardType = null;
    target.bankAddress = null;
    target.llBankAddress = null;
    target.llSoNumber = null;
    target.llCardAccount = null;
    target.llCardNumber = null;
    target.llCardType = null;
    target.llIdeType = null;
    target.llIdeNumber = null;
    target.llIdeName = null;
    target.llIdeCardNumber = null;
    target.llIdePhone = null;
    target.getButton = null;
    target.llPhone = null;
    target.mobileEt = null;

    // These fields are never null at this point, because a constructor that returned normally
    // assigned all sixteen. Removing each listener drops the anonymous listener objects, which
    // hold a reference to the activity.
    viewLlBankName.setOnClickListener(null);
    viewLlBankName = null;
    viewLlBankAccount.setOnClickListener(null);
    viewLlBankAccount = null;
    viewLlBankName1.setOnClickListener(null);
    viewLlBankName1 = null;
    viewLlBank.setOnClickListener(null);
    viewLlBank = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewLlBankAddress.setOnClickListener(null);
    viewLlBankAddress = null;
    viewLlSoNumber.setOnClickListener(null);
    viewLlSoNumber = null;
    viewLlCardAccount.setOnClickListener(null);
    viewLlCardAccount = null;
    viewLlCardNumber.setOnClickListener(null);
    viewLlCardNumber = null;
    viewLlCardType.setOnClickListener(null);
    viewLlCardType = null;
    viewLlIdeType.setOnClickListener(null);
    viewLlIdeType = null;
    viewLlIdeNumber.setOnClickListener(null);
    viewLlIdeNumber = null;
    viewLlIdeName.setOnClickListener(null);
    viewLlIdeName = null;
    viewLlIdeCardNumber.setOnClickListener(null);
    viewLlIdeCardNumber = null;
    viewLlIdePhone.setOnClickListener(null);
    viewLlIdePhone = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
  }
}
