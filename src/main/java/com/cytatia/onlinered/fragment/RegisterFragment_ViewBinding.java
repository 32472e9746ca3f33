/*
 * Binds the registration screen's views from an inflated layout into RegisterFragment's fields,
 * and sends clicks on five of them (the verification-code button, two password icons, the phone
 * icon and the register text) to the fragment's single onClick. The constructor looks up each view
 * by id. If a view is missing or has the wrong type, it throws with the description string it was
 * given. Each clickable view is also kept in a private field, so unbind can detach its listener
 * after the fragment's fields are cleared. unbind may run only once per binding.
 */
package com.cytatia.onlinered.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the "already cleared" flag.
   */
  private RegisterFragment target;

  /**
   * Holds the view itself so unbind can still remove its listener after target's field has been
   * nulled.
   */
  private View getVerificationCodeButtonView;

  private View ivPsdmissView;

  private View ivPsdmissXView;

  private View ivPhonemissView;

  private View registerView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    // Found as a plain View so the listener can be attached. castView then checks that it really
    // is a Button, and the description string names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.get_verification_code_button, "field 'getVerificationCodeButton' and method 'onClick'");
    target.getVerificationCodeButton = Utils.castView(view, R.id.get_verification_code_button, "field 'getVerificationCodeButton'", Button.class);
    getVerificationCodeButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, so the fragment has to tell them apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psdmiss, "field 'ivPsdmiss' and method 'onClick'");
    target.ivPsdmiss = Utils.castView(view, R.id.iv_psdmiss, "field 'ivPsdmiss'", ImageView.class);
    ivPsdmissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
    target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'passwordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psdmiss_x, "field 'ivPsdmissX' and method 'onClick'");
    target.ivPsdmissX = Utils.castView(view, R.id.iv_psdmiss_x, "field 'ivPsdmissX'", ImageView.class);
    ivPsdmissXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onClick'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    ivPhonemissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEt2 = Utils.findRequiredViewAsType(source, R.id.ll_et2, "field 'llEt2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.name_et = null;
    target.mobileEt = null;
    target.getVerificationCodeButton = null;
    target.llPhone = null;
    target.codeEt = null;
    target.passwordEt = null;
    target.ivPsdmiss = null;
    target.llPsd = null;
    target.passwordEt2 = null;
    target.ivPsdmissX = null;
    target.iv_phonemiss = null;
    target.llEt2 = null;
    target.register = null;

    // The anonymous listeners capture target, so leaving them set would keep the fragment
    // reachable from these views.
    getVerificationCodeButtonView.setOnClickListener(null);
    getVerificationCodeButtonView = null;
    ivPsdmissView.setOnClickListener(null);
    ivPsdmissView = null;
    ivPsdmissXView.setOnClickListener(null);
    ivPsdmissXView = null;
    ivPhonemissView.setOnClickListener(null);
    ivPhonemissView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
