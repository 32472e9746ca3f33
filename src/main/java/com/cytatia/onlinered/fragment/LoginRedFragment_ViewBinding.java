/*
 * Binds views from LoginRedFragment's layout to the fragment's fields and wires five clickable
 * views to the fragment's onClick, following Butter Knife's binder pattern. The constructor looks
 * up each view in source by resource id and casts it to the field's type. For each clickable view
 * it also keeps the view in a private field and attaches a debouncing listener. unbind reverses
 * all of this and may only run once per binder.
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

public class LoginRedFragment_ViewBinding implements Unbinder {
  private LoginRedFragment target;

  /**
   * Clickable views are kept here as well as in the fragment so unbind can still detach their
   * listeners after the fragment's references are nulled.
   */
  private View ivPsdmissClick;
  private View ivPhonemissClick;
  private View loginButtonClick;
  private View changeBtnClick;
  private View getVerificationCodeButtonClick;

  /**
   * Must run on the main thread because it sets listeners on views; a missing id makes the lookup
   * throw IllegalStateException with the quoted description in its message, and a view of another
   * class makes the cast throw.
   */
  @UiThread
  public LoginRedFragment_ViewBinding(final LoginRedFragment target, View source) {
    this.target = target;

    View view;
    target.tv_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_type_tip, "field 'tv_type_tip'", TextView.class);
    target.tv_type_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_type_tip2, "field 'tv_type_tip2'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // The view is fetched once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_psdmiss, "field 'ivPsdmiss' and method 'onClick'");
    target.ivPsdmiss = Utils.castView(view, R.id.iv_psdmiss, "field 'ivPsdmiss'", ImageView.class);
    ivPsdmissClick = view;
    // The debouncing listener ignores further taps until the main thread has handled this one; all
    // five clickable views forward to the same target.onClick, so the fragment must tell them
    // apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onClick'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    ivPhonemissClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    loginButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'onClick'");
    target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", TextView.class);
    changeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verification_code_button, "field 'getVerificationCodeButton' and method 'onClick'");
    target.getVerificationCodeButton = Utils.castView(view, R.id.get_verification_code_button, "field 'getVerificationCodeButton'", Button.class);
    getVerificationCodeButtonClick = view;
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
    LoginRedFragment target = this.target;
    // A second unbind call fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_tip = null;
    target.tv_type_tip2 = null;
    target.mobileEt = null;
    target.llPhone = null;
    target.ll_code = null;
    target.codeEt = null;
    target.passwordEt = null;
    target.ivPsdmiss = null;
    target.iv_phonemiss = null;
    target.llPsd = null;
    target.loginButton = null;
    target.changeBtn = null;
    target.getVerificationCodeButton = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // fragment reachable; the saved view is then dropped too.
    ivPsdmissClick.setOnClickListener(null);
    ivPsdmissClick = null;
    ivPhonemissClick.setOnClickListener(null);
    ivPhonemissClick = null;
    loginButtonClick.setOnClickListener(null);
    loginButtonClick = null;
    changeBtnClick.setOnClickListener(null);
    changeBtnClick = null;
    getVerificationCodeButtonClick.setOnClickListener(null);
    getVerificationCodeButtonClick = null;
  }
}
