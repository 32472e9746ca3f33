/*
 * Drives a login screen that signs a user in with a phone number plus either an SMS code or a
 * password. onCreateView inflates and binds the views, then onActivityCreated gets the push
 * service and initView attaches text watchers that recolor the buttons as input changes.
 * changeBtnIndex is shared by onClick and loginRegisterMsg and selects code mode (0) or password
 * mode (1). requestSendMsg stores the server's SMS access token, which a later code-mode login
 * sends back. A successful login saves the returned user fields through SPUtil, binds the push
 * account and starts the main activity chosen by userType.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.RegisterActivity;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.bean.RegisterRedNetBean;
import com.cytatia.onlinered.bean.SendMsgBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.CountDownButtonHelper;
import com.cytatia.onlinered.util.RxRegUtils;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.get_verification_code_button)
    Button getVerificationCodeButton;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.iv_psdmiss)
    ImageView ivPsdmiss;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    @BindView(R.id.ll_psd)
    LinearLayout llPsd;
    @BindView(R.id.login_button)
    TextView loginButton;
    @BindView(R.id.change_btn)
    TextView changeBtn;

    /**
     * Holds the inflated layout so that a repeated onCreateView returns the same view instead of
     * inflating and binding again.
     */
    private View contentView;
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * 0 means SMS code login, which is the default, and 1 means password login. Only the
     * change_btn branch of onClick flips it, and both the login validation and loginRegisterMsg
     * read it.
     */
    private int changeBtnIndex = 0;
    /**
     * Sent as userType in the login request and compared with "2" to pick the business main
     * screen. It stays empty when the no-argument constructor is used.
     */
    private String userType = "";
    /**
     * Filled from the send-message response. It stays empty if a code login is attempted before
     * any code has been sent in this fragment instance.
     */
    private String accessToken = "";

    /**
     * When true, the next tap on the eye icon shows the password as plain text; each tap flips it.
     */
    private Boolean showPassword = true;

    /**
     * Only dialogSetRegister uses this field, and its button listeners dismiss through it;
     * dialogSetCall keeps its dialog in a local instead.
     */
    private Dialog dialog;

    /**
     * Used when the system creates the fragment itself, which leaves userType as the empty string.
     */
    public LoginFragment() {

    }

    /**
     * userType is kept only in the field and not in the fragment arguments. The lint suppression
     * is needed because fragments are expected to have only a default constructor.
     */
    @SuppressLint("ValidFragment")
    public LoginFragment(String userType) {
        this.userType = userType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The null check keeps one inflated and bound view across repeated onCreateView calls on
        // the same instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_login, container, false);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be assigned before any login succeeds, because loginRegisterMsg skips push account
        // binding when mPushService is null.
        mPushService = PushServiceFactory.getCloudPushService();
        initView();
    }

    private void initView() {
        // The helper wraps the code button and is started only after the server accepts a send
        // request.
        mCountDownButtonHelper = new CountDownButtonHelper(getVerificationCodeButton, "重新发送", 60, 1);
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the phone field has text.
                if (editable.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                } else {
                    iv_phonemiss.setVisibility(View.GONE);
                }
                // More than 10 characters, as with an 11-digit mobile, turns the code button full
                // red. This changes only the background and does not enable or disable the button.
                if (editable.length() > 10) {
                    getVerificationCodeButton.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    getVerificationCodeButton.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
                // The login button goes full red only with exactly 11 phone characters and a
                // password longer than 6, for example 11 digits and 7 password characters. All
                // three watchers set the same background, so its color follows whichever field
                // changed last.
                if (editable.length() == 11 && passwordEt.getText().toString().length() > 6) {
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red_80);
                }


            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // In code mode the full-red state needs exactly 6 code characters and a phone
                // longer than 10 characters.
                if (editable.length() == 6 && mobileEt.getText().toString().length() > 10) {
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The password must be longer than 6 characters, so a 6-character password leaves
                // the button faded.
                if (editable.length() > 6 && mobileEt.getText().toString().length() > 10) {
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
    }

    /**
     * A single handler that ButterKnife wires to five views and that dispatches on the view id.
     */
    @OnClick({R.id.change_btn, R.id.login_button, R.id.get_verification_code_button, R.id.iv_psdmiss, R.id.iv_phonemiss})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.change_btn:
                // Switching to password mode hides the code row and its button and shows the
                // password row. Switching back reverses this, so exactly one input row is shown at
                // a time.
                if (changeBtnIndex == 0) {
                    changeBtnIndex = 1;
                    changeBtn.setText("手机验证码登录");
                    codeEt.setVisibility(View.GONE);
                    getVerificationCodeButton.setVisibility(View.GONE);
                    ll_code.setVisibility(View.GONE);
                    llPsd.setVisibility(View.VISIBLE);
                } else {
                    changeBtnIndex = 0;
                    changeBtn.setText("密码登录");
                    codeEt.setVisibility(View.VISIBLE);
                    getVerificationCodeButton.setVisibility(View.VISIBLE);
                    ll_code.setVisibility(View.VISIBLE);
                    llPsd.setVisibility(View.GONE);
                }
                break;

            case R.id.get_verification_code_button:
                // Checks run in order: non-blank phone, then RxRegUtils.is11, then the request.
                // Each failure shows a toast and sends nothing.
                if (mobileEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToastShort("请输入手机号码");
                } else if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                } else {
                    requestSendMsg(mobileEt.getText().toString().trim());
                }
                break;
            case R.id.iv_phonemiss:
                // Clearing the text also fires the phone watcher, which fades both buttons again.
                mobileEt.setText("");
                iv_phonemiss.setVisibility(View.GONE);
                break;
            case R.id.iv_psdmiss:
                // Sets the transformation and moves the cursor to the end, because changing the
                // transformation method would otherwise move the caret.
                if (showPassword) {
                    ivPsdmiss.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit));
                    //设置为文本显示
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //使光标处于文字后面
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    ivPsdmiss.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit_psd));
                    //设置为密码显示
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //使光标处于文字后面
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                    showPassword = !showPassword;
                }
                break;
            case R.id.login_button:
                // Both modes share the two phone checks. Code mode then requires a non-blank code
                // and password mode a non-blank password. Any failure returns before a request is
                // made, and lengths beyond non-blank are not checked here.
                if (changeBtnIndex == 0) {
                    if (mobileEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    } else if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    } else if (codeEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入验证码");
                        return;
                    }

                } else {
                    if (mobileEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    } else if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    } else if (passwordEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入密码");
                        return;
                    }
                }

                loginRegisterMsg(mobileEt.getText().toString().trim());


                break;

        }
    }

    /**
     * 发送验证码
     */
    public void requestSendMsg(String mobile) {
        // Sends the code request asynchronously. Success handling runs only when
        // RestClient.processResponseError accepts the response; network failures go to
        // processNetworkError.
        RestClient.apiService()
                .sendMessage(mobile)
                .enqueue(new Callback<SendMsgBean>() {
                    @Override
                    public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            ToastUtils.showToastShort("验证码已发送");
                            mCountDownButtonHelper.start();
                            // Replaces any earlier token, so the next code login always sends the
                            // token from the most recent send.
                            accessToken = response.body().getSmsAccessToken();
                            // 发送验证码改变UI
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
     * Set in onActivityCreated and read in the login callback to bind the account.
     */
    public CloudPushService mPushService;

    /**
     * 验证码/密码登录
     */
    public void loginRegisterMsg(final String mobile) {
        // Clears the stored token before the request, so a rejected login leaves no earlier token
        // saved.
        SPUtil.saveString("token", "");
        HashMap map = new HashMap<>();
        map.put("mobile", mobile);
        // In code mode the body carries the code and the saved smsAccessToken; in password mode it
        // carries the password. mobile and userType are always sent.
        if (changeBtnIndex == 0) {
            map.put("code", codeEt.getText().toString());
            map.put("smsAccessToken", accessToken);
        } else {
            map.put("password", passwordEt.getText().toString());
        }
        // The string concatenation turns a null userType into the text "null" instead of failing.
        map.put("userType", "" + userType);

        RestClient.apiService()
                .loginRedNet(map)
                .enqueue(new Callback<RegisterRedNetBean>() {
                    @Override
                    public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {

                        // Two retCode values are checked before the general error handling, and
                        // each ends processing: 201058 opens the register prompt and 201063 opens
                        // the contact-service prompt.
                        if (response.body() != null) {

                            if (response.body().getRetCode() == 201058) {
                                dialogSetRegister();
                                return;
                            }

                            if (response.body().getRetCode() == 201063) {
                                dialogSetCall();
                                return;
                            }

                        }

                        // Everything below runs only when processResponseError accepts the
                        // response.
                        if (RestClient.processResponseError(getActivity(), response)) {
                            SPUtil.saveboolean("islog", true);
                            {
                                if (mPushService != null) {
                                    // Binds the returned user id as the push account. The outcome
                                    // is only logged and does not hold up the login.
                                    mPushService.bindAccount(response.body().getData().getUserId() + "", new CommonCallback() {
                                        @Override
                                        public void onSuccess(String s) {
                                            Log.e("Fragmenttag", "pushSuccess");

                                        }

                                        @Override
                                        public void onFailed(String s, String s1) {
                                            Log.e("Fragmenttag", "pushFailed");
                                        }
                                    });
                                }
                            }


                            // The user id and token are saved before getUpdateSet is called, and
                            // the profile fields are saved after it. user_type goes through
                            // Integer.valueOf, so a non-numeric value throws NumberFormatException
                            // and stops the rest of this block.
                            SPUtil.saveString("userId", response.body().getData().getUserId());
                            SPUtil.saveString("token", response.body().getData().getToken());
                            BaseActivity.getUpdateSet();
                            SPUtil.saveString("userName", response.body().getData().getName());//认证名字
                            SPUtil.saveString("per_type", response.body().getData().getPerType());//用户认证状态
                            SPUtil.saveString("vip_type", response.body().getData().getVip());//会员
                            SPUtil.saveString("status_type", response.body().getData().getStatus());// 用户状态
                            SPUtil.saveString("sass_url", response.body().getData().getUrl()); // sass链接
                            SPUtil.saveInt("user_type", Integer.valueOf(response.body().getData().getUserType())); //用户类型
                            // A userType of "2" opens MainBusinessActivity; any other value,
                            // including empty, opens MainRedNetActivity. In this branch, is_psd
                            // and phone are put into the intent only when isPassword is non-null.
                            if (userType != null && userType.equals("2")) {
                                Intent intent = new Intent(getActivity(), MainBusinessActivity.class);
                                if (response.body().getData().getIsPassword() != null) {
                                    intent.putExtra("is_psd", response.body().getData().getIsPassword());
                                    intent.putExtra("phone", mobile);
                                }
                                startActivity(intent);
                            } else {

                                Intent intent = new Intent(getActivity(), MainRedNetActivity.class);
                                // The phone extra is added only when isPassword is non-null.
                                if (response.body().getData().getIsPassword() != null) {
                                    intent.putExtra("is_psd", response.body().getData().getIsPassword());
                                    intent.putExtra("phone", mobile);
                                }
                                startActivity(intent);
                            }


                            // When isPassword is "0", only MyApplication's exit runs. Otherwise
                            // the host activity is finished first and then exit runs.
                            if (response.body().getData().getIsPassword() != null && response.body().getData().getIsPassword().equals("0")) {
                                MyApplication.getInstance().exit();

                            } else {
                                getActivity().finish();
                                MyApplication.getInstance().exit();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<RegisterRedNetBean> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);

                    }
                });


    }


    /**
     * Shows a bottom dialog saying the number is not registered. Its right button casts the host
     * to RegisterActivity and selects tab 0, so this branch requires the fragment to be hosted by
     * RegisterActivity.
     */
    private void dialogSetRegister() {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(inflate);
        dialog.show();
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);

        tvMsg.setText("手机号码未注册");
        tvContent.setText("该号码未注册，是否前往注册？");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnLeft.setText("取消");
        btnRight.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btnRight.setText("立即注册");


        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认
                dialog.dismiss();
                ((RegisterActivity) getActivity()).setTabSelectionRadio(0);
            }
        });
    }


    /**
     * Shows a too-many-attempts prompt whose right button closes the dialog and opens the dialer
     * with Util.customerServicePhone.
     */
    private void dialogSetCall() {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(inflate);
        dialog.show();
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);

        tvMsg.setText("密码错误");
        tvContent.setText("输入次数过多，请尝试联系客服");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnLeft.setText("取消");
        btnRight.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btnRight.setText("联系客服");

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dialog.cancel();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认
                dialog.cancel();
                callPhone(Util.customerServicePhone);
            }
        });
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
