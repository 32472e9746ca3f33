/*
 * Handles the set-password screen: the user enters a new password twice and, unless the "setType"
 * extra is 1, also a phone number and an SMS verification code. onCreate reads the intent, hides
 * the phone and code rows for type 1, and calls checkPassword, which attaches text watchers and
 * creates the resend countdown helper. The watchers share the isPassword, isPassword2 and isPhone
 * flags and use them only to switch the confirm button's background. onClick validates input, then
 * submits through setPassMsg or setPasswordMsg; requestSendMsg fetches the SMS access token that
 * setPasswordMsg later sends. On a successful submit the screen opens StatusSetActivity and
 * finishes.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.SendMsgBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.CountDownButtonHelper;
import com.cytatia.onlinered.util.RxRegUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form's view references, filled by ButterKnife.bind in onCreate, together with the
 * mode, the prefilled phone, the SMS access token and the readiness flags the watchers update.
 */
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.iv_psdmiss)
    ImageView ivPsdmiss;
    @BindView(R.id.ll_psd)
    LinearLayout llPsd;
    @BindView(R.id.password_et2)
    EditText passwordEt2;
    @BindView(R.id.iv_psdmiss_x)
    ImageView ivPsdmissX;
    @BindView(R.id.ll_et2)
    LinearLayout llEt2;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mobile_et)
    TextView mobileEt;
    /**
     * Toggle state for the two eye icons: true means the field is masked, so the next tap reveals
     * it; each tap flips the flag.
     */
    private Boolean showPassword = true, showpassword = true;
    @BindView(R.id.get_verification_code_button)
    Button getVerificationCodeButton;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.code_et)
    EditText codeEt;
    private CountDownButtonHelper mCountDownButtonHelper;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    /**
     * Any value other than 1 takes the phone-and-code path in both validation and submission.
     */
    private int setTyp = 0;   //1 不需要手机号和验证码
    private String phone = "";
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    /**
     * Stays empty until a send-code request succeeds; setPasswordMsg sends it as "smsAccessToken".
     */
    private String accessToken = "";
    /**
     * Readiness flags set by the text watchers and read together to choose the confirm button's
     * background; they never block the click itself.
     */
    private boolean isPassword = false;
    private boolean isPassword2 = false;
    private boolean isPhone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        // A missing "setType" extra gives 0, the phone-and-code mode; getStringExtra gives null
        // when "phone" is absent, which the null check below guards.
        setTyp = getIntent().getIntExtra("setType", 0);
        phone = getIntent().getStringExtra("phone");
        toolbarTitle.setText("设置密码");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before any send-code request, because it also creates mCountDownButtonHelper,
        // which requestSendMsg's success callback starts.
        checkPassword();
        // Type 1 needs no phone or code, so both rows are removed from the layout, not just
        // hidden.
        if (setTyp == 1) {
            llPhone.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
        }
        if (phone != null) {
            mobileEt.setText(phone);
        }
    }

    @Override
    protected String activityName() {
        return "设置密码";
    }

    /**
     * Single handler for the five views wired by the binding class; it branches on the clicked
     * view's id.
     */
    @OnClick({R.id.get_verification_code_button, R.id.iv_psdmiss, R.id.iv_psdmiss_x, R.id.btn_sure, R.id.iv_phonemiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // When ButtonUtils.isFastDoubleClick returns true for the confirm id, the whole
                // submit, validation included, is skipped.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {
                    // Phone and code are checked only in the phone-and-code mode; type 1 starts
                    // straight at the password checks.
                    if (setTyp != 1) {
                        if (mobileEt.getText().toString().trim().equals("")) {
                            ToastUtils.showToastShort("请输入手机号码");
                            return;
                        }
                        if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                            ToastUtils.showToastShort("请输入正确的手机号");
                            return;
                        }
                        if (codeEt.getText().toString().trim().equals("")) {
                            ToastUtils.showToastShort("请输入验证码");
                            return;
                        }
                    }
                    if (passwordEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入密码");
                        return;
                    }
                    if (passwordEt2.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请再次输入密码");
                        return;
                    }
                    // Each field must pass RxRegUtils.isPsd on its untrimmed text, even though the
                    // emptiness checks above trim.
                    if (!RxRegUtils.isPsd(passwordEt.getText().toString())) {
                        ToastUtils.showToastShort("请使用6~12位字母和数字的组合");
                        return;
                    }
                    if (!RxRegUtils.isPsd(passwordEt2.getText().toString())) {
                        ToastUtils.showToastShort("请使用6~12位字母和数字的组合");
                        return;
                    }
                    // The match test trims both values, while the request sends the untrimmed
                    // text, so "abc123 " and "abc123" pass here but are sent as different strings.
                    if (!passwordEt2.getText().toString().trim().equals(passwordEt.getText().toString().trim())) {
                        ToastUtils.showToastShort("两次密码输入不一致！请再次确认密码");
                        return;
                    }
                    // Type 1 posts only the passwords and stored token through setPass; every
                    // other type posts phone, code and SMS token through setPassword.
                    if (setTyp == 1) {
                        setPassMsg();
                    } else {
                        setPasswordMsg();
                    }
                }
                break;
            case R.id.iv_psdmiss:
                // Masked to visible swaps in HideReturnsTransformationMethod and the open-eye
                // icon; the else branch restores PasswordTransformationMethod and the other icon.
                if (showPassword) {
                    ivPsdmiss.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit));
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the caret, so it is put back at
                    // the end of the text.
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    ivPsdmiss.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit_psd));
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                    showPassword = !showPassword;
                }
                break;
            case R.id.iv_psdmiss_x:
                if (showpassword) {
                    ivPsdmissX.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit));
                    passwordEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEt2.setSelection(passwordEt2.getText().toString().length());
                    showpassword = !showpassword;
                } else {
                    ivPsdmissX.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit_psd));
                    passwordEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEt2.setSelection(passwordEt2.getText().toString().length());
                    showpassword = !showpassword;
                }
                break;
            // Requesting a code applies the same phone checks as submit, but in every mode; the
            // phone row is simply not visible when the mode is 1.
            case R.id.get_verification_code_button:
                if (mobileEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                requestSendMsg(mobileEt.getText().toString().trim());
                break;
            // Clears the phone field and hides the clear icon; nothing in this class shows the
            // icon again.
            case R.id.iv_phonemiss:
                mobileEt.setText("");
                iv_phonemiss.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Asks the server to send a code to the given number; on success it stores the returned SMS
     * access token, starts the countdown and greys out the button.
     */
    public void requestSendMsg(String mobile) {
        RestClient.apiService().sendMessage(mobile).enqueue(new Callback<SendMsgBean>() {
            @Override
            public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                // RestClient.processResponseError returning true is the success path; otherwise
                // nothing here changes and the button keeps its look.
                if (RestClient.processResponseError(SetPasswordActivity.this, response)) {
                    ToastUtils.showToastShort("验证码已发送");
                    mCountDownButtonHelper.start();
                    accessToken = response.body().getSmsAccessToken();
                    getVerificationCodeButton.setBackgroundResource(R.drawable.bg_ask_unchoose_g);
                    getVerificationCodeButton.setTextColor(getResources().getColor(R.color.color999999));
                }
            }

            @Override
            public void onFailure(Call<SendMsgBean> call, Throwable t) {
                RestClient.processNetworkError(SetPasswordActivity.this, t);
            }
        });
    }

    /**
     * Besides attaching the watchers, this creates the countdown helper, so onCreate's call to it
     * is required before requestSendMsg can succeed.
     */
    private void checkPassword() {
        passwordEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length only, no content check: "abc12" (5) clears the flag and "abc123" (6) sets
                // it.
                if (s.length() >= 6) {
                    isPassword = true;
                } else {
                    isPassword = false;
                }
                // In type 1 the two password flags alone decide the background; otherwise isPhone
                // must also be true.
                if (setTyp == 1) {
                    if (isPassword && isPassword2) {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red);
                    } else {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red_80);
                    }
                } else {
                    if (isPassword && isPassword2 && isPhone) {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red);
                    } else {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red_80);
                    }
                }
            }
        });
        passwordEt2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6) {
                    isPassword2 = true;
                } else {
                    isPassword2 = false;
                }
                if (setTyp == 1) {
                    if (isPassword && isPassword2) {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red);
                    } else {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red_80);
                    }
                } else {
                    if (isPassword && isPassword2 && isPhone) {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red);
                    } else {
                        btnSure.setBackgroundResource(R.drawable.bg_mine_red_80);
                    }
                }
            }
        });
        // The countdown drives getVerificationCodeButton with label "重新发送" and the arguments 60
        // and 1; it is started only from requestSendMsg's success callback.
        mCountDownButtonHelper = new CountDownButtonHelper(getVerificationCodeButton, "重新发送", 60, 1);
        codeEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isPhone needs a code longer than 1 character and a phone longer than 10, e.g. a
                // 2-character code with an 11-digit number; it is reevaluated only when the code
                // changes, not when the phone changes.
                if (s.length() > 1 && mobileEt.getText().toString().length() > 10) {
                    isPhone = true;
                } else {
                    isPhone = false;
                }
                if (isPassword && isPassword2 && isPhone) {
                    btnSure.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    btnSure.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
    }

    /**
     * Builds the request map from the form and posts it; on success it opens StatusSetActivity
     * with status "2" and finishes this screen.
     */
    public void setPasswordMsg() {
        // onClick sends type 1 to setPassMsg, so from the click handler only the else branch runs
        // here.
        if (setTyp == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("password", passwordEt.getText().toString());
            map.put("affirmPassword", passwordEt2.getText().toString());
            // String concatenation turns a null stored token into the text "null" rather than
            // leaving it out.
            map.put("token", SPUtil.getString("token") + "");
            RestClient.apiService().setPass(map).enqueue(new Callback<BaseJSON>() {
                @Override
                public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                    if (RestClient.processResponseError(SetPasswordActivity.this, response)) {
                        Intent intent = new Intent(SetPasswordActivity.this, StatusSetActivity.class);
                        intent.putExtra("status", "2");
                        intent.putExtra("setType", 2);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<BaseJSON> call, Throwable t) {
                    RestClient.processNetworkError(SetPasswordActivity.this, t);
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("password", passwordEt.getText().toString());
            map.put("affirmPassword", passwordEt2.getText().toString());
            map.put("token", SPUtil.getString("token") + "");
            // accessToken is still empty if no code request succeeded on this screen.
            map.put("smsAccessToken", accessToken + "");
            map.put("mobile", mobileEt.getText().toString() + "");
            map.put("code", codeEt.getText().toString() + "");
            RestClient.apiService().setPassword(map).enqueue(new Callback<BaseJSON>() {
                @Override
                public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                    if (RestClient.processResponseError(SetPasswordActivity.this, response)) {
                        Intent intent = new Intent(SetPasswordActivity.this, StatusSetActivity.class);
                        intent.putExtra("status", "2");
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<BaseJSON> call, Throwable t) {
                    RestClient.processNetworkError(SetPasswordActivity.this, t);
                }
            });
        }
    }

    /**
     * Posts the two passwords and stored token through setPass; on success it opens
     * StatusSetActivity with status "2" and setType 2, then finishes.
     */
    public void setPassMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("password", passwordEt.getText().toString());
        map.put("affirmPassword", passwordEt2.getText().toString());
        map.put("token", SPUtil.getString("token") + "");
        RestClient.apiService().setPass(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(SetPasswordActivity.this, response)) {
                    Intent intent = new Intent(SetPasswordActivity.this, StatusSetActivity.class);
                    intent.putExtra("status", "2");
                    intent.putExtra("setType", 2);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(SetPasswordActivity.this, t);
            }
        });
    }
}
