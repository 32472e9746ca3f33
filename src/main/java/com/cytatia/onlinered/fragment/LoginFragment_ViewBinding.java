/*
 * Connects LoginFragment to its layout views and sends clicks back to it through ButterKnife's
 * Unbinder contract. The constructor looks up each required view by id and stores it in the
 * matching fragment field. For the five clickable views it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to LoginFragment.onClick. unbind reverses both steps and
 * may run only once per binding.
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

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which doubles as the already-unbound marker.
     */
    private LoginFragment target;

    // Clickable views kept so their listeners can be cleared on unbind
    private View view2131296628;
    private View view2131296783;
    private View view2131296779;
    private View view2131297087;
    private View view2131296431;

    /**
     * findRequiredView fails when an id is absent from source, so every id bound here must exist
     * in the inflated layout.
     */
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
        // A clickable view is looked up once and used three times: cast into the fragment field,
        // kept in a field here, and given the click listener.
        view = Utils.findRequiredView(source, R.id.get_verification_code_button, "field 'getVerificationCodeButton' and method 'onClick'");
        target.getVerificationCodeButton = Utils.castView(view, R.id.get_verification_code_button, "field 'getVerificationCodeButton'", Button.class);
        view2131296628 = view;
        // The debouncing listener drops a second tap that comes right after the first, so a quick
        // double tap cannot send two SMS or login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that are not clickable are only looked up and assigned, and get no kept reference
        // or listener.
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_psdmiss, "field 'ivPsdmiss' and method 'onClick'");
        target.ivPsdmiss = Utils.castView(view, R.id.iv_psdmiss, "field 'ivPsdmiss'", ImageView.class);
        view2131296783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phonemiss, "field 'iv_phonemiss' and method 'onClick'");
        target.iv_phonemiss = Utils.castView(view, R.id.iv_phonemiss, "field 'iv_phonemiss'", ImageView.class);
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClick'");
        target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'onClick'");
        target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", TextView.class);
        view2131296431 = view;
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
        // Copies the target to a local so the field can be cleared before the view fields are
        // nulled.
        LoginFragment target = this.target;
        // A second unbind call throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEt = null;
        target.getVerificationCodeButton = null;
        target.llPhone = null;
        target.ll_code = null;
        target.codeEt = null;
        target.passwordEt = null;
        target.ivPsdmiss = null;
        target.iv_phonemiss = null;
        target.llPsd = null;
        target.loginButton = null;
        target.changeBtn = null;

        // Removing each listener drops the reference to the fragment that the anonymous listener
        // holds.
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131296783.setOnClickListener(null);
        view2131296783 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
    }
}
