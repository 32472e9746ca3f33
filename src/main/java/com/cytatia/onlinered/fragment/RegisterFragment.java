/*
 * Drives a sign-up screen that collects a name, a mobile number, an SMS code and a password
 * entered twice. Text watchers only tint the buttons as the fields fill; the real checks run in
 * onClick, which then either asks the server for an SMS code or submits the registration. A
 * successful code request stores the token that the later registration call sends back. A
 * successful registration saves the session values through SPUtil, binds the push account and
 * opens StatusRegisterSetActivity. Two specific return codes instead show a dialog that can switch
 * the host activity's tab. The userType value of "2" selects merchant wording for the name field
 * and is also posted with the form.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.RegisterActivity;
import com.cytatia.onlinered.activity.StatusRegisterSetActivity;
import com.cytatia.onlinered.bean.RegisterRedNetBean;
import com.cytatia.onlinered.bean.SendMsgBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.CountDownButtonHelper;
import com.cytatia.onlinered.util.RxRegUtils;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册
 */

public class RegisterFragment  extends Fragment {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView, so they stay null
     * until the view has been inflated once.
     */
    @BindView(R.id.get_verification_code_button)
    Button getVerificationCodeButton;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.password_et2)
    EditText passwordEt2;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_et2)
    LinearLayout llEt2;
    @BindView(R.id.ll_psd)
    LinearLayout llPsd;
    @BindView(R.id.iv_psdmiss)
    ImageView ivPsdmiss;
    @BindView(R.id.iv_psdmiss_x)
    ImageView ivPsdmissX;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Created at the end of initView and started from requestSendMsg after a successful send, so
     * the send path relies on initView having already run.
     */
    private CountDownButtonHelper mCountDownButtonHelper;

    /**
     * Tracks the first password field: true means its text is currently masked, so the next tap on
     * iv_psdmiss reveals it and flips the flag.
     */
    private Boolean showPassword = true;

    /**
     * Filled from the SMS response in requestSendMsg and posted as smsAccessToken by
     * requestRegisterMsg; until a send succeeds it keeps its initial value.
     */
    private String accessToken = "";
    /**
     * Fetched in onActivityCreated; requestRegisterMsg checks it for null before binding the new
     * account.
     */
    public CloudPushService mPushService;
    /**
     * Caches the inflated layout so that later onCreateView calls return the same view and bind it
     * only once.
     */
    private View contentView;
    /**
     * Only the exact value "2" selects merchant labels and toasts; any other value, including
     * null, uses nickname wording.
     */
    private String userType = "";

    /**
     * Leaves userType at its initial value, so a fragment built this way shows the nickname
     * wording.
     */
    public RegisterFragment() {
    }

    /**
     * The lint rule ValidFragment flags fragments with non-default constructors; it is suppressed
     * here so that userType can be passed in directly.
     */
    @SuppressLint("ValidFragment")
    public RegisterFragment(String userType) {
     this.userType = userType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // First call only: inflate and bind; later calls skip both and hand back the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_register, container, false);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onCreateView has already run at this point, so the bound views exist when initView
        // touches them.
        super.onActivityCreated(savedInstanceState);
        mPushService = PushServiceFactory.getCloudPushService();
        initView();
    }

    private void initView() {
        // Caps the code at 6 characters and the name at 20; longer typed or pasted input is cut by
        // the filter.
        codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        name_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // The null check runs first so equals is never called on a null userType.
        if (userType != null && userType.equals("2")){
            tv_name.setText("商家名称");
            name_et.setHint("请输入商家名称或品牌名或公司名");
        }else {
            tv_name.setText("昵称");
            name_et.setHint("请输入昵称");
        }
        // Every field's watcher recomputes the register tint from all five fields. The field being
        // edited in this watcher and in the code and password watchers must hold more than 1
        // character, while the others need only 1. For example, with everything else filled,
        // typing one character into the name leaves the button pale, but a later edit in the
        // mobile field turns it red.
        name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // mobileEt must exceed 10 characters, meaning at least 11, the same threshold the
                // mobile watcher uses.
                if (editable.length() > 1 && mobileEt.getText().toString().length() > 10 && codeEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0 && passwordEt2.getText().toString().length() > 0) {
                    register.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    register.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is some mobile text to clear.
                if (s.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                } else {
                    iv_phonemiss.setVisibility(View.GONE);
                }
                // Only a colour hint: 10 characters stays pale and 11 turns red. The click still
                // validates the number with RxRegUtils.is11.
                if (s.length() > 10) {
                    getVerificationCodeButton.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    getVerificationCodeButton.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
                // In this watcher the other four fields need only one character each; this is the
                // one place where a one-character name counts as filled.
                if (s.length() > 10 && codeEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0 && passwordEt2.getText().toString().length() > 0 && name_et.getText().toString().length() > 0) {
                    register.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    register.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Requires the code to be at least 2 characters long before the register button
                // turns red.
                if (editable.length() > 1 && mobileEt.getText().toString().length() > 10 && passwordEt.getText().toString().length() > 0 && passwordEt2.getText().toString().length() > 0 && name_et.getText().toString().length() > 0) {
                    register.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    register.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the first password together with the four other fields, asking at least 2
                // characters of the password itself.
                if (editable.length() > 1 && mobileEt.getText().toString().length() > 10 && codeEt.getText().toString().length() > 0 && passwordEt2.getText().toString().length() > 0 && name_et.getText().toString().length() > 0) {
                    register.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    register.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });

        passwordEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the first password watcher, applied to the confirmation field.
                if (editable.length() > 1 && mobileEt.getText().toString().length() > 10 && codeEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0 && name_et.getText().toString().length() > 0) {
                    register.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    register.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
        //实例化计数器
        mCountDownButtonHelper = new CountDownButtonHelper(getVerificationCodeButton, "重新获取", 60, 1);
    }


    /**
     * Separate flag for the confirmation field, with the same meaning as showPassword, so the two
     * fields toggle independently.
     */
    private Boolean showpassword = true;
    /**
     * Held in a field so the dialog buttons' listeners can dismiss the dialog that is currently
     * shown.
     */
    private Dialog dialog;

    /**
     * One handler covers five bound views; each case ends with break or return, so a tap runs only
     * its own branch.
     */
    @OnClick({R.id.get_verification_code_button, R.id.register, R.id.iv_phonemiss, R.id.iv_psdmiss, R.id.iv_psdmiss_x})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verification_code_button:
                //获取验证码
                if (name_et.getText().toString().trim().equals("")) {
                    if (userType!=null&&userType.equals("2")){
                        ToastUtils.showToastShort("请输入商家名称或品牌名");
                    }else {
                        ToastUtils.showToastShort("请输入昵称");
                    }
                    return;
                }
                // The format check reads the untrimmed text, while the request receives the
                // trimmed number.
                if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                // The button is not disabled here; repeated taps before the countdown starts each
                // send a request.
                requestSendMsg(mobileEt.getText().toString().trim());
                break;
            case R.id.register:
                //注册
                if (name_et.getText().toString().trim().equals("")) {
                    if (userType!=null&&userType.equals("2")){
                        ToastUtils.showToastShort("请输入商家名称或品牌名");
                    }else {
                        ToastUtils.showToastShort("请输入昵称");
                    }
                    return;
                }
                if (mobileEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                    return;
                }
                if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }
                if(codeEt.getText().toString().trim().equals("") ){
                    ToastUtils.showToastShort("请输入验证码");
                    return;
                }
                if (passwordEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入密码");
                    return;
                }

                if (passwordEt2.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请再次输入密码");
                    return;
                }
                // The format rule is applied to the raw text of each field, whereas the equality
                // test below compares trimmed values.
                if (!RxRegUtils.isPsd(passwordEt.getText().toString())) {
                    ToastUtils.showToastShort("请使用6~12位字母和数字的组合");
                    return;
                }
                if (!RxRegUtils.isPsd(passwordEt2.getText().toString())) {
                    ToastUtils.showToastShort("请使用6~12位字母和数字的组合");
                    return;
                }

                // Both values are trimmed before comparing, but requestRegisterMsg posts the
                // untrimmed texts.
                if (!passwordEt.getText().toString().trim().equals(passwordEt2.getText().toString().trim())) {
                    //两次密码输入不一致！请再次确认密码
                    ToastUtils.showToastShort("两次密码输入不一致！请再次确认密码");
                    return;
                }
                requestRegisterMsg(mobileEt.getText().toString().trim());
                break;
            case R.id.iv_phonemiss:
                // Clearing the text also fires the mobile watcher, which hides the icon and resets
                // both button tints; the explicit hide repeats that.
                mobileEt.setText("");
                iv_phonemiss.setVisibility(View.GONE);
                break;
            case R.id.iv_psdmiss:
                // Switches between plain and masked display and swaps the icon to match.
                // setSelection moves the cursor back to the end, since changing the transformation
                // method does not keep it there.
                if (showPassword) {
                    ivPsdmiss.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit));
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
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

                // Same toggle as above, applied to passwordEt2 and driven by its own flag.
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
        }

    }

    /**
     * 发送短信
     *
     * @param mobile
     */
    public void requestSendMsg(String mobile) {
        RestClient.apiService()
                .sendMessage(mobile)
                .enqueue(new Callback<SendMsgBean>() {
                    @Override
                    public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            ToastUtils.showToastShort("验证码已发送");
                            // The countdown starts only after the server accepts the request, not
                            // when the button is tapped.
                            mCountDownButtonHelper.start();
                            // The token kept here is the one requestRegisterMsg sends back; a
                            // second successful send replaces it.
                            accessToken = response.body().getSmsAccessToken();
                            // Greys the button during the countdown; the mobile watcher tints it
                            // again on the next edit of the number.
                            getVerificationCodeButton.setBackgroundResource(R.drawable.bg_ask_unchoose_g);
                            getVerificationCodeButton.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                    @Override
                    public void onFailure(Call<SendMsgBean> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);

                    }
                });
    }

    /**
     * 注册
     *
     * @param mobile
     */
    public void requestRegisterMsg(final String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name_et.getText().toString());
        params.put("mobile", mobile);
        params.put("code", codeEt.getText().toString());
        params.put("smsAccessToken", accessToken);
        params.put("password", passwordEt.getText().toString());
        params.put("affirmPassword", passwordEt2.getText().toString());
        // String concatenation turns a null userType into the text "null" instead of leaving the
        // entry null.
        params.put("userType", ""+userType);
        RestClient.apiService()
                .registerRedNet(params)
                .enqueue(new Callback<RegisterRedNetBean>() {
                    @Override
                    public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                        //判断手机号码是否被注册
                        if (response.body() != null) {
                            if (response.body().getRetCode() == 201025) {
                                dialogSetLogin();
                                return;
                            } else if (response.body().getRetCode() == 201064) {
                                dialogSetLogin();
                                return;
                            }
                        }
                        if (RestClient.processResponseError(getActivity(), response)) {
                            // These flags are written only when processResponseError accepts the
                            // response.
                            SPUtil.saveboolean("isRegister", true);
                            SPUtil.saveboolean("islog", true);
                            //注册成功调用阿里推送
                            if(mPushService != null){
                                // The push binding runs asynchronously and its result is only
                                // logged, so the rest of this block does not wait for it.
                                mPushService.bindAccount("" + response.body().getData().getUserId(), new CommonCallback() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Log.e("Fragmenttag", "pushSuccess");
                                    }

                                    @Override
                                    public void onFailed(String errorCode, String errorMsg) {
                                        Log.e("Fragmenttag", "pushFailed");
                                    }
                                });
                            }

                            // Stores the session fields returned in data. user_type goes through
                            // Integer.valueOf, which throws NumberFormatException when the
                            // returned text is not a whole number.
                            SPUtil.saveString("userId", response.body().getData().getUserId());
                            SPUtil.saveString("token", response.body().getData().getToken());
                            SPUtil.saveString("userName",response.body().getData().getName());
                            SPUtil.saveString("per_type",response.body().getData().getPerType());
                            SPUtil.saveString("vip_type",response.body().getData().getVip());
                            SPUtil.saveString("status_type", response.body().getData().getStatus());
                            SPUtil.saveInt("user_type", Integer.valueOf(response.body().getData().getUserType()));
                            SPUtil.saveString("sass_url", response.body().getData().getUrl());

                            // Hands the returned name, the trimmed mobile number and the current
                            // first password to the next screen as string extras.
                            Intent intent = new Intent(getActivity(), StatusRegisterSetActivity.class);
                            intent.putExtra("name",""+ response.body().getData().getName());
                            intent.putExtra("phone",""+mobile);
                            intent.putExtra("password",""+passwordEt.getText().toString());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
                    }
                });
    }

    /**
     * 该手机号码已注册，是否登录？
     */
    private void dialogSetLogin() {

        // A new dialog is built on every call and replaces the field, so the button listeners
        // dismiss whichever dialog was shown last.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        // Together with setCancelable(false), this means the dialog can be closed only through its
        // two buttons.
        dialog.setCanceledOnTouchOutside(false);//点击外部无效
        dialog.setCancelable(false);//返回无效
        dialog.show();


        // The lookups search the content view set above; they run after show(), and the texts are
        // filled in right away.
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);

        tvMsg.setText("手机号码已注册");
        tv_content.setText("该手机号码已注册，是否立即登录？");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnLeft.setText("取消");
        btnRight.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btnRight.setText("立即登录");

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View node) {
                dialog.dismiss();

            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View node) {
                // Assumes the host activity is a RegisterActivity and selects its tab at index 1;
                // another host activity would throw ClassCastException here.
                dialog.dismiss();
                ((RegisterActivity) getActivity()).setTabSelectionRadio(1);
            }
        });

    }

}
