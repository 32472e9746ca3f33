/*
 * Wires SetPasswordActivity's view fields to layout views by id and routes clicks on the five
 * clickable views to the activity's onClick. The constructor looks each view up in the given root,
 * casts it and stores it in the activity, attaching a DebouncingOnClickListener where a click is
 * handled. It keeps those clickable views in its own fields so unbind can detach their listeners.
 * unbind nulls the activity's fields and its own, and a second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null here to detect a repeated call.
   */
  private SetPasswordActivity target;

  /**
   * The five clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewGetVerificationCodeButton;

  private View viewIvPsdmissX;

  private View viewIvPsdmiss;

  private View viewIvPhonemiss;

  private View viewBtnSure;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // Fetched as a plain View first so the same object can be cast into the field, stored for
    // unbind and given its click listener.
    view = Utils.findRequiredView(source, R.id.iv_psdmiss, "field 'ivPsdmiss' and method 'onClick'");
    target.ivPsdmiss = Utils.castView(view, R.id.iv_psdmiss, "field 'ivPsdmiss'", ImageView.class);
    viewIvPsdmiss = view;
    // Clicks go through DebouncingOnClickListener before target.onClick, in addition to the
    // activity's own fast-click check on the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
    target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'passwordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psdmiss_x, "field 'ivPsdmissX' and method 'onClick'");
    target.ivPsdmissX = Utils.castView(view, R.id.iv_psdmiss_x, "field 'ivPsdmissX'", ImageView.class);
    viewIvPsdmissX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEt2 = Utils.findRequiredViewAsType(source, R.id.ll_et2, "field 'llEt2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code_button, "field 'getVerificationCodeButton' and method 'onClick'");
    target.getVerificationCodeButton = Utils.castView(view, R.id.get_verification_code_button, "field 'getVerificationCodeButton'", Button.class);
    viewGetVerificationCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onClick'");
    target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
    viewIvPhonemiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the null check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.passwordEt = null;
    target.ivPsdmiss = null;
    target.llPsd = null;
    target.passwordEt2 = null;
    target.ivPsdmissX = null;
    target.llEt2 = null;
    target.btnSure = null;
    target.mobileEt = null;
    target.getVerificationCodeButton = null;
    target.llPhone = null;
    target.ll_code = null;
    target.codeEt = null;
    target.iv_phonemiss = null;

    // Listeners are detached from the stored views because the activity's own references are
    // already null at this point.
    viewIvPsdmiss.setOnClickListener(null);
    viewIvPsdmiss = null;
    viewIvPsdmissX.setOnClickListener(null);
    viewIvPsdmissX = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewGetVerificationCodeButton.setOnClickListener(null);
    viewGetVerificationCodeButton = null;
    viewIvPhonemiss.setOnClickListener(null);
    viewIvPhonemiss = null;
  }
}
