/*
 * Runs a phone-number login screen with two modes, SMS verification code and password, for an
 * account type chosen by the string passed to the constructor. Text watchers restyle the code and
 * login buttons as the fields fill, while onClick checks the input, switches modes, toggles
 * password visibility and starts the network calls. A code login needs a successful requestSendMsg
 * first, because that call stores the SMS access token that loginRegisterMsg sends along with the
 * code. A successful login saves the returned profile fields through SPUtil, binds the user id to
 * the push service and opens the screen that matches the account type.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.cytatia.onlinered.activity.BaseMcnMessageActivity;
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

public class LoginRedFragment extends Fragment {


    @BindView(R.id.change_btn)
    TextView changeBtn;
    /**
     * Only dialogSetRegister assigns this field; dialogSetCall uses its own local dialog instead.
     */
    private Dialog dialog;

    @BindView(R.id.get_verification_code_button)
    Button getVerificationCodeButton;

    @BindView(R.id.mobile_et)
    EditText mobileEt;

    @BindView(R.id.code_et)
    EditText codeEt;

    @BindView(R.id.password_et)
    EditText passwordEt;

    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;

    /**
     * Account type code from the constructor: "0", "1" and "3" choose the greeting in onCreateView
     * and the userType value sent at login, and "3" also sends a successful login to
     * MainBusinessActivity. Any other value, including the default empty string, matches none of
     * these branches.
     */
    private String userType = "";

    @BindView(R.id.tv_type_tip)
    TextView tv_type_tip;
    @BindView(R.id.tv_type_tip2)
    TextView tv_type_tip2;

    @BindView(R.id.login_button)
    TextView loginButton;

    @BindView(R.id.ll_psd)
    LinearLayout llPsd;

    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.iv_psdmiss)
    ImageView ivPsdmiss;

    /**
     * Server-side user type copied from the login response and passed to BaseMcnMessageActivity as
     * the muserType extra.
     */
    private String muserType;
    private CountDownButtonHelper mCountDownButtonHelper;
    /**
     * Login mode: 0 means verification code, which is the starting mode, and 1 means password.
     * change_btn toggles it, and both onClick and loginRegisterMsg read it to pick which fields to
     * check and send.
     */
    private int changeBtnIndex = 0;
    /**
     * Fetched in onActivityCreated; the login callback binds the account only when this is
     * non-null.
     */
    public CloudPushService mPushService;
    /**
     * SMS token from a successful requestSendMsg. While it is empty, onClick refuses a code login,
     * and loginRegisterMsg sends it as smsAccessToken.
     */
    private String accessToken="";
    /**
     * True means the next tap on iv_psdmiss switches the password field to plain text; each tap
     * flips it.
     */
    private Boolean showPassword=true;

    /**
     * Kept across onCreateView calls so the layout is inflated and bound by ButterKnife only once
     * per fragment instance.
     */
    private View contentView;

    /**
     * The system uses this constructor when it recreates the fragment; userType then stays empty,
     * so no greeting is set and no userType is sent at login.
     */
    public LoginRedFragment(){}

    @SuppressLint("ValidFragment")
    public LoginRedFragment(String userType) {
        this.userType = userType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_login_red,container,false);
            ButterKnife.bind(this, contentView);
        }
        // Runs on every onCreateView, even when the cached view is reused. "0" and "1" change only
        // the first tip, while "3" also replaces the second.
        if ("0".equals(userType)) {
            tv_type_tip.setText("欢迎回到红人专线");
        } else if ("1".equals(userType))
            tv_type_tip.setText("欢迎回到MCN专线");
        else if ("3".equals(userType)) {
            tv_type_tip.setText("欢迎回到商户专线");
            tv_type_tip2.setText("流量红人，正在这里集会");
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPushService = PushServiceFactory.getCloudPushService();
        initView();

    }

    private void initView() {
        // The helper drives the code button with the resend label; only requestSendMsg starts it,
        // after the server accepts the send request.
        mCountDownButtonHelper = new CountDownButtonHelper(getVerificationCodeButton,"重新发送",60,1);
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 11 typed digits give length 11 > 10, so the code button takes the
                // active style, and deleting one digit reverts it.
                if (editable.length()>10){
                    getVerificationCodeButton.setBackgroundResource(R.drawable.bg_get_code_select);
                    getVerificationCodeButton.setTextColor(Color.parseColor("#FC0F4A"));
                }else{
                    getVerificationCodeButton.setBackgroundResource(R.drawable.bg_get_code_nor);
                    getVerificationCodeButton.setTextColor(Color.parseColor("#80fe104c"));
                }
                // Here the login style depends on the password length, not the code, whatever the
                // mode. It is active only with exactly 11 phone characters and a password of at
                // least 7 (length > 6).
                if (editable.length()==11&&passwordEt.getText().toString().length()>6){
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red);
                }else{
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red_80);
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
                // Active login style needs exactly 6 code characters and a phone field longer than
                // 10. These watchers change only backgrounds and colours; the button stays
                // clickable, and onClick does the real checks.
                if (editable.length()==6&&mobileEt.getText().toString().length()>10){
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red);
                }else{
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red_80);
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
                // Same 7-character threshold as in the phone watcher, with the phone length tested
                // as > 10 rather than == 11.
                if (editable.length()>6&&mobileEt.getText().toString().length()>10){
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red);
                }else{
                    loginButton.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });
    }


    @OnClick({R.id.get_verification_code_button, R.id.change_btn, R.id.login_button,R.id.iv_psdmiss,R.id.iv_phonemiss })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_btn:
                // Switching to password mode hides the code input, its button and the code row,
                // and shows the password row; the label then offers the way back to code login.
                if (changeBtnIndex == 0) {
                    changeBtnIndex = 1;
                    changeBtn.setText("手机验证码登录");
                    codeEt.setVisibility(View.GONE);
                    getVerificationCodeButton.setVisibility(View.GONE);
                    ll_code.setVisibility(View.GONE);
                    llPsd.setVisibility(View.VISIBLE);
                } else {
                    // Back in code mode the code row reappears and the password row hides. The
                    // typed text is kept in both fields.
                    changeBtnIndex = 0;
                    changeBtn.setText("密码登录");
                    codeEt.setVisibility(View.VISIBLE);
                    getVerificationCodeButton.setVisibility(View.VISIBLE);

                    ll_code.setVisibility(View.VISIBLE);
                    llPsd.setVisibility(View.GONE);
                }
                break;
            case R.id.get_verification_code_button:
                // The blank check runs first, so an empty field gets its own message before
                // RxRegUtils.is11 checks the format; the trimmed value is what gets sent.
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
            case R.id.login_button:
                Log.i("TAG", ">>>>>>>>>>>>>>>>>>changeBtnIndex=  " + changeBtnIndex);
                // Code mode requires a valid phone, a token from an earlier successful send and a
                // non-blank code; the length of the code is not checked here.
                if (changeBtnIndex == 0) {
                    if (mobileEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }
                    if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }
                    if (accessToken==null||accessToken.equals("")){
                        ToastUtils.showToastShort("请先获取验证码");
                        return;
                    }
                    if (codeEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入验证码");
                        return;
                    }
                } else {
                    // Password mode checks only that the password is not blank; the 7-character
                    // threshold used for styling is not enforced.
                    if (mobileEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }
                    if (!RxRegUtils.is11(mobileEt.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }
                    if (passwordEt.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入密码");
                        return;
                    }
                }
                // Both modes reach the same request; loginRegisterMsg reads changeBtnIndex again
                // to choose which credentials to add.
                loginRegisterMsg(mobileEt.getText().toString().trim());
                break;
            case R.id.iv_psdmiss:
                // Each branch swaps the icon and the transformation, then puts the cursor back at
                // the end so typing continues after the existing text.
                if (showPassword) {
                    ivPsdmiss.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit));
                    // 显示密码
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    ivPsdmiss.setImageDrawable(getResources().getDrawable(R.mipmap.login_icon_edit_psd));
                    // 隐藏显示
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                    showPassword = !showPassword;
                }
                break;
            case R.id.iv_phonemiss:
                // Clearing the text fires the phone watcher, which returns both buttons to their
                // inactive styles.
                mobileEt.setText("");
                break;
        }
    }


    /**
     * Asks the server to send an SMS code to mobile. Retrofit on Android runs these callbacks on
     * the main thread, so views can be updated directly.
     */
    public void requestSendMsg(final String mobile) {
        RestClient.apiService()
                .sendMessage(mobile)
                .enqueue(new Callback<SendMsgBean>() {
                    @Override
                    public void onResponse(Call<SendMsgBean> call, Response<SendMsgBean> response) {
                        // The body is used only when RestClient.processResponseError returns true.
                        // Then the countdown starts and the token is stored, which is what later
                        // lets a code login pass onClick.
                        if (RestClient.processResponseError(getActivity(), response)) {
                            ToastUtils.showToastShort("验证码已发送\n注意查收");
                            mCountDownButtonHelper.start();
                            accessToken=response.body().getSmsAccessToken();
                            getVerificationCodeButton.setBackgroundResource(R.drawable.bg_get_code_send);
                            getVerificationCodeButton.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                    @Override
                    public void onFailure(Call<SendMsgBean> call, Throwable e) {
                        // Network failures go to RestClient; accessToken and the countdown are
                        // left as they were.
                        RestClient.processNetworkError(getActivity(), e);
                    }

                });
    }


    /**
     * Builds the login form and posts it. The saved token is reset to empty first, so no older
     * token stays in SPUtil when this login fails or takes the MCN path below.
     */
    public void loginRegisterMsg(final String mobile) {
        SPUtil.saveString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Code mode sends the code plus smsAccessToken; password mode sends only the password.
        if (changeBtnIndex == 0) {
            map.put("code", codeEt.getText().toString().trim());
            map.put("smsAccessToken", accessToken);
        } else {
            map.put("password", passwordEt.getText().toString().trim());
        }
        // Example: a fragment built with "1" sends userType "3", while one built with "" adds no
        // userType key at all.
        if ("0".equals(userType)) {
            //1.红人2.商户3.MCN
            map.put("userType", "1");
        } else if ("1".equals(userType))
            map.put("userType", "3");
        else if ("3".equals(userType))
            map.put("userType", "2");
        RestClient.apiService()
                .loginRedNet(map)
                .enqueue(new Callback<RegisterRedNetBean>() {
                    @Override
                    public void onResponse(Call<RegisterRedNetBean> call, Response<RegisterRedNetBean> response) {
                        // These return codes are checked before the general error handling: 201058
                        // shows a toast and stops, and 201063 opens the customer-service dialog
                        // and stops.
                        if (response.body() != null && response.body().getRetCode() == 201058) {
                            ToastUtils.showToastShort("未注册，请使用验证码登录");
                            return;
                        }
                        if (response.body() != null && response.body().getRetCode() == 201063) {
                            dialogSetCall();//密码错误
                            return;
                        }
                        // Unlike the two checks above, this one does not return, so processing
                        // continues to processResponseError.
                        if (response.body() != null && response.body().getRetCode() == 201064) {
                            ToastUtils.showToastShort("请前去网红通道登录!");
                        }

                        // From here on the body and its data are read without null checks, relying
                        // on processResponseError having returned true.
                        if (RestClient.processResponseError(getActivity(), response)) {
                            if (mPushService != null) {
                                // The user id is bound as the push account. The result is only
                                // logged and does not affect navigation.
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


                            // Profile fields are saved before navigation so the next screen can
                            // read them from SPUtil. Integer.valueOf throws NumberFormatException
                            // if getUserType is not numeric.
                            SPUtil.saveString("userId", response.body().getData().getUserId());
                            BaseActivity.getUpdateSet();
                            SPUtil.saveString("userName", response.body().getData().getName());
                            SPUtil.saveString("per_type", response.body().getData().getPerType());
                            SPUtil.saveString("vip_type", response.body().getData().getVip());
                            SPUtil.saveString("status_type", response.body().getData().getStatus());
                            SPUtil.saveString("sass_url", response.body().getData().getUrl());
                            SPUtil.saveInt("user_type", Integer.valueOf(response.body().getData().getUserType()));
                            // When isInformation is 0 and either userType or perType is "2", the
                            // token goes only into the intent for BaseMcnMessageActivity. The
                            // saved token stays empty, and the method returns without opening a
                            // main screen or finishing the activity. In every other case the token
                            // is saved.
                            if (response.body() != null && response.body().getData().isInformation == 0) {
                                muserType = response.body().getData().getUserType();
                                //Mcn用户注册
                                if ("2".equals(response.body().getData().getUserType()) || "2".equals(response.body().getData().getPerType())) {
                                    Intent intent = new Intent(getActivity(), BaseMcnMessageActivity.class);
                                    intent.putExtra("token", response.body().getData().getToken());
                                    intent.putExtra("muserType", muserType);
                                    if (response.body().getData().getIsPassword() != null) {
                                        intent.putExtra("is_psd", response.body().getData().getIsPassword());
                                        intent.putExtra("phone", mobile);
                                    }
                                    startActivity(intent);
                                    return;
                                } else {
                                    SPUtil.saveString("token", response.body().getData().getToken());
                                }
                            } else {
                                SPUtil.saveString("token", response.body().getData().getToken());
                            }

                            // The destination follows this fragment's userType, not the server's:
                            // "3" goes to MainBusinessActivity and anything else to
                            // MainRedNetActivity. The is_psd and phone extras are added only when
                            // getIsPassword is non-null.
                            if (userType != null && (userType.equals("3"))) {
                                    Intent intent = new Intent(getActivity(), MainBusinessActivity.class);
                                    if (response.body().getData().getIsPassword() != null) {
                                        intent.putExtra("is_psd", response.body().getData().getIsPassword());
                                        intent.putExtra("phone", mobile);
                                }
                                startActivity(intent);
                            } else {
                                Intent intent=new Intent(getActivity(),MainRedNetActivity.class);
                                if (response.body().getData().getIsPassword() != null) {
                                    intent.putExtra("is_psd", response.body().getData().getIsPassword());
                                    intent.putExtra("phone", mobileEt.getText().toString().trim());
                                }
                                startActivity(intent);
                            }
                            // Both branches call MyApplication's exit. Only when isPassword is
                            // null or not "0" is the host activity finished first.
                            if (response.body().getData().getIsPassword() != null && response.body().getData().getIsPassword().equals("0")){
                                MyApplication.getInstance().exit();
                            }else {
                                getActivity().finish();
                                MyApplication.getInstance().exit();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterRedNetBean> call, Throwable e) {
                        // No navigation or storage happens on failure, except that the saved token
                        // was already cleared at the start of the method.
                        RestClient.processNetworkError(getActivity(), e);
                    }

                });
    }

    /**
     * mcn用户未注册
     */
    private void dialogSetRegister(final String muserType) {
        // Stored in the field so the button listeners can dismiss it. The right button opens
        // BaseMcnMessageActivity with the muserType parameter only when this fragment's userType
        // is "3" or "1"; otherwise it just closes the dialog.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.show();
        // The views are looked up on the dialog after setContentView, from the shared
        // dialog_message_base layout that dialogSetCall also uses.
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_cancle = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_pay = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("手机号码未注册");
        tv_content.setText("该号码未注册，是否前往注册？");
        btn_cancle.setTextColor(getResources().getColor(R.color.color999999));
        btn_cancle.setText("取消");
        btn_pay.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btn_pay.setText("立即注册");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if ("3".equals(userType) || "1".equals(userType)) {
                    Intent intent = new Intent(getActivity(), BaseMcnMessageActivity.class);
                    intent.putExtra("muserType", muserType);
                    startActivity(intent);
                }

            }
        });
    }


    private void dialogSetCall() {
        // Shown for return code 201063. It is a local final so the listeners can capture it, and
        // it is separate from the dialog field.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.show();
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_cancle = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_pay = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("密码错误");
        tv_content.setText("输入次数过多，请尝试联系客服");
        btn_cancle.setTextColor(getResources().getColor(R.color.color999999));
        btn_cancle.setText("取消");
        btn_pay.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btn_pay.setText("联系客服");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The dialog is cancelled before dialling so it does not stay open behind the
                // dialer.
                callPhone(Util.customerServicePhone);
            }
        });
    }

    public void callPhone(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // the user still presses call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }
}
