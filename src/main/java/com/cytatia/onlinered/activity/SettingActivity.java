/*
 * Settings screen: shows the cache size, a masked phone number and whether a password is set, and
 * routes taps to cache clearing, agreement pages, feedback, permission and push settings, password
 * change and logout. onCreate binds the views and then picks one of two profile requests from the
 * stored user_type and per_type. Either callback stores the result in personalUser and calls
 * initData to fill the text views. personalUser stays null until a request succeeds, and
 * changePassword does nothing while it is null. Logout clears the stored session values and
 * restarts at the login screen.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.PowerPermissionUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.RightDetailCell;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.logout_tv)
    TextView logout_tv;
    @BindView(R.id.clean_cell)
    RightDetailCell cleanCell;


    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    /**
     * Filled by initData with the number masked to its first three and last four characters.
     */
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    /**
     * Shows 已设置 when the loaded profile reports getIsPassword() == 1, otherwise 未设置.
     */
    @BindView(R.id.tv_password)
    TextView tv_password;


    /**
     * 云推送服务
     */
    private CloudPushService mPushService;

    /**
     * 线程
     */
    private Runnable mRunnable;
    /**
     * Created by showStatusThread together with mRunnable; both stay null until that method runs.
     */
    private Handler mHandler;

    /**
     * Profile returned by whichever request onCreate started. It is null until a response passes
     * processResponseError, and it is read by initData and changePassword.
     */
    private PersonalUser personalUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView so the ids are found in the inflated layout; the
        // bound fields are null before this line.
        ButterKnife.bind(this);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        //获取阿里云推消息推送服务目录下的CloudPushService实例
        mPushService = PushServiceFactory.getCloudPushService();
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The size in bytes is shown as megabytes with two decimals, e.g. 3,145,728 bytes gives
        // 3.00MB.
        long all = Util.getFolderSize(getCacheDir());
        cleanCell.setDetailText(String.format("%.2fMB", all / 1024.0 / 1024.0));

        // Business-style accounts (user_type 2, or user_type 1 with per_type "2") load through
        // getBusinessInfo, and other user_type 1 accounts use userInfoShowSet. Any other
        // user_type, such as the 0 written at logout, starts no request, so the mobile and
        // password rows keep their layout text and personalUser stays null.
        if (SPUtil.getInt("user_type") == 1) {
            if (SPUtil.getString("per_type").equals("2")) {
                initBusInfo();
            } else {
                getInitData();
            }
        } else if (SPUtil.getInt("user_type") == 2) {
            initBusInfo();
        }
    }

    /**
     * One handler serves every listed row and dispatches on the view id. Most branches first call
     * ButtonUtils.isFastDoubleClick with their own id and return early on a repeated tap.
     */
    @OnClick({R.id.clean_cell, R.id.set_agreement, R.id.set_clause, R.id.about_us_cell,
            R.id.feedback_cell, R.id.logout_tv, R.id.set_private,R.id.set_push,
            R.id.power_cell})
    void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.clean_cell:
                //清理缓存

                if (ButtonUtils.isFastDoubleClick(R.id.clean_cell)) {
                    return;
                }
                // 删除缓存文件
                if (Util.deleteDir(getCacheDir())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SPUtil.saveLong("firstTime", 0L);
                            SPUtil.saveObjectToShare("cityList", null);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.get(SettingActivity.this).clearMemory();
                                }
                            });
                        }
                    }).start();
                    ToastUtils.showToastShort("清理成功");
                    cleanCell.setDetailText("0.00MB");
                }
                break;
            case R.id.set_agreement:
                //用户服务协议

                if (ButtonUtils.isFastDoubleClick(R.id.set_agreement)) {
                    return;
                }
                // Both agreement rows open the same web view with tag "2" and differ only in title
                // and URL.
                intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("tag", "2");
                intent.putExtra("url", Constants.SHOWAGREEMENT);
                startActivity(intent);
                break;
            case R.id.set_clause:
                //隐私权专项条款

                if (ButtonUtils.isFastDoubleClick(R.id.set_clause)) {
                    return;
                }
                intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("title", "隐私权专项条款");
                intent.putExtra("tag", "2");
                intent.putExtra("url", Constants.PRIVACYAGREEMENT);
                startActivity(intent);
                break;
            case R.id.about_us_cell:
                //关于我们

                if (ButtonUtils.isFastDoubleClick(R.id.about_us_cell)) {
                    return;
                }
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.feedback_cell:
                //意见反馈

                if (ButtonUtils.isFastDoubleClick(R.id.feedback_cell)){
                    return;
                }
                // Feedback, privacy and push settings open only when Util.checkLogin accepts.
                // Privacy and push share SetPrivatePushActivity and are told apart by the msgPush
                // extra.
                if (Util.checkLogin(this)) {
                    startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                }
                break;
            case R.id.logout_tv:
                //退出当前账号

                dialogLogOut();
                break;
            case R.id.power_cell:
                //权限管理

                if (ButtonUtils.isFastDoubleClick(R.id.power_cell)) {
                    return;
                }
                PowerPermissionUtil.setPowerManager();
                break;
            case R.id.set_private:
                //隐私设置

                if (ButtonUtils.isFastDoubleClick(R.id.set_private)) {
                    return;
                }
                if (Util.checkLogin(this)) {
                    intent = new Intent(SettingActivity.this, SetPrivatePushActivity.class);
                    intent.putExtra("msgPush", "隐私设置");
                    startActivity(intent);
                }
                break;
            case R.id.set_push:
                //推送设置


                if (ButtonUtils.isFastDoubleClick(R.id.set_push)) {
                    return;
                }
                if (Util.checkLogin(this)) {
                    intent = new Intent(SettingActivity.this, SetPrivatePushActivity.class);
                    intent.putExtra("msgPush", "推送设置");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 每隔100毫秒向Handler发送一条空消息
     */
    private void showStatusThread() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // The runnable schedules itself again 100 ms ahead before sending each empty message, so
        // once posted it keeps repeating on the handler's thread. handleMessage adds nothing to
        // the default handling.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 100);
                Message msg = new Message();

                mHandler.sendMessage(msg);
            }
        };
        mHandler.post(mRunnable);
    }

    /**
     * Builds a bottom dialog from the shared ask-delete layout, hides its second text line and
     * relabels the buttons. Outside touches and the back key cannot close it, so only the two
     * buttons dismiss it.
     */
    private void dialogLogOut() {
        final Dialog dialog = new Dialog(SettingActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.dialog_ask_delete_layout, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView dia_title = (TextView) dialog.findViewById(R.id.dia_title);
        TextView dia_tv = (TextView) dialog.findViewById(R.id.dia_tv);
        TextView dia_tv1 = (TextView) dialog.findViewById(R.id.dia_tv1);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        dia_tv1.setVisibility(View.GONE);
        dia_title.setText("网红");
        dia_tv.setText("确定退出当前账号么？");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.color_fe104c));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Unbinding the push account runs asynchronously and its result is only logged, so
                // logout continues whether or not it succeeds.
                if (mPushService != null) {
                    mPushService.unbindAccount(new CommonCallback() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e("push", "onSuccess");
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMessage) {
                            Log.e("push", "onFailed");
                        }
                    });
                }
                MobclickAgent.onEvent(SettingActivity.this, "Click_L_Out");
                //清除本地保存数据
                SPUtil.saveString("HMSToken","");
                SPUtil.saveboolean("islog", false);
                SPUtil.saveString("userId", "");
                SPUtil.saveObjectToShare("user_data", "");
                SPUtil.saveString("token", "");
                SPUtil.saveString("userName", "");
                SPUtil.saveString("per_type", "");
                SPUtil.saveString("vip_type", "");
                SPUtil.saveString("status_type", "");
                SPUtil.saveInt("user_type", 0);

                MyApplication.getInstance().exitAll();

                Intent intent = new Intent(SettingActivity.this, LoginInfoActivity.class);
                startActivity(intent);
                finish();

            }
        });
        dialog.show();
    }

    private void initBusInfo() {
        // On success the business profile is also cached under user_data, which getInitData does
        // not do.
        Call<PersonalJson> call = RestClient.apiService().getBusinessInfo();
        call.enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                // The body is read only when processResponseError returns true. Otherwise nothing
                // is assigned and personalUser keeps its previous value.
                if (RestClient.processResponseError(SettingActivity.this, response)) {
                    personalUser = response.body().getData();
                    SPUtil.saveObjectToShare("user_data", personalUser);
                    initData();
                }
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(SettingActivity.this, t);
            }
        });
    }

    private void getInitData() {
        Call<PersonalJson> call = RestClient.apiService().userInfoShowSet();
        call.enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                if (RestClient.processResponseError(SettingActivity.this, response)) {
                    personalUser = response.body().getData();
                    initData();
                }
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(SettingActivity.this, t);
            }
        });
    }

    /**
     * The source of the number depends on the account type. For user_type 1, per_type "1" uses
     * getMobile, "2" uses getPhone, and any other per_type sets nothing. Every other user_type
     * uses getPhone. Masking keeps characters 0-2 and 7-10, e.g. 12345678901 becomes 123****8901,
     * so the number needs at least 11 characters.
     */
    private void initData() {
        if (SPUtil.getInt("user_type") == 1) {
            if ("1".equals(SPUtil.getString("per_type"))) {
                String newMoblie = personalUser.getMobile().substring(0, 3) + "****" + personalUser.getMobile().substring(7, 11);
                tv_mobile.setText(newMoblie);
            } else if ("2".equals(SPUtil.getString("per_type"))) {
                String newMoblie = personalUser.getPhone().substring(0, 3) + "****" + personalUser.getPhone().substring(7, 11);
                tv_mobile.setText(newMoblie);
            }
        }else {
            String newPhone = personalUser.getPhone().substring(0, 3) + "****" + personalUser.getPhone().substring(7, 11);
            tv_mobile.setText(newPhone);
        }
        if (personalUser!=null && personalUser.getIsPassword() == 1) {
            tv_password.setText("已设置");
        }else {
            tv_password.setText("未设置");
        }
    }

    /**
     * Passes the number chosen by the same user_type and per_type rules as initData, except that
     * user_type 1 with any per_type other than "2" sends getMobile.
     */
    @OnClick(R.id.ll_password)
    void changePassword(){
        if (personalUser == null) {
            return;
        }
        Intent intent =new Intent(this,SetPasswordActivity.class);
        if (SPUtil.getInt("user_type") == 1) {
            if (SPUtil.getString("per_type").equals("2")) {
                intent.putExtra("phone",personalUser.getPhone());
            } else {
                intent.putExtra("phone",personalUser.getMobile());
            }
        } else {
            intent.putExtra("phone",personalUser.getPhone());
        }
        startActivity(intent);
    }

    /**
     * Returns this screen's display name for BaseActivity.
     */
    @Override
    protected String activityName() {
        return "设置";
    }
}
