/*
 * Shows the account page for whoever is logged in and sends taps on its rows to other screens. On
 * every resume, initView reads the stored user_type. Types 1 and 2 each show their own set of
 * sections and load the profile from their own endpoint; any other value shows the logged-out
 * layout. Both loaders fill the header from the response, write parts of it to SPUtil storage and
 * keep it in personalUser, whose nickname the member rows pass on. Logging out clears the stored
 * keys, unbinds the push account and returns to the login screen. The customer service row checks
 * the call-phone permission before opening the dialer.
 */
package com.cytatia.onlinered.fragment.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.AccountSettingActivity;
import com.cytatia.onlinered.activity.AddressManagementActivity;
import com.cytatia.onlinered.activity.BusinessFallowListActivity;
import com.cytatia.onlinered.activity.BussinessPersonSettingActivity;
import com.cytatia.onlinered.activity.CompanyEditActivity;
import com.cytatia.onlinered.activity.LoginInfoActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.activity.MyBusinessLikeListActivity;
import com.cytatia.onlinered.activity.MyEnterNameActivity;
import com.cytatia.onlinered.activity.MyFollowListActivity;
import com.cytatia.onlinered.activity.MyGiftActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.MyWalletActivity;
import com.cytatia.onlinered.activity.NewWalletActivity;
import com.cytatia.onlinered.activity.SettingActivity;
import com.cytatia.onlinered.activity.TaskMannageActivity;
import com.cytatia.onlinered.activity.VerifyGetPersonActivity;
import com.cytatia.onlinered.activity.business.CaptureIscanActivity;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalBusinessFragment extends BaseFragment {

    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_to_center)
    TextView tvToCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.go_msg)
    RelativeLayout goMsg;
    @BindView(R.id.go_msg_n)
    ImageView goMsgN;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.toolbar_ll)
    RelativeLayout toolbar_ll;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.view_gz)
    View view_gz;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.iv_user_head_rank)
    ImageView ivUserHeadRank;
    @BindView(R.id.user_head_rank)
    ImageView userHeadRank;
    @BindView(R.id.user_head_fl)
    FrameLayout userHeadFl;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.flo_num)
    TextView floNum;
    @BindView(R.id.fan_num)
    TextView fanNum;
    @BindView(R.id.get_chat_num)
    TextView getChatNum;
    @BindView(R.id.user_head_cell)
    LinearLayout userHeadCell;
    @BindView(R.id.recruit_num)
    TextView recruit_num;
    @BindView(R.id.actor_num)
    TextView actor_num;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.ll_my_ask)
    LinearLayout llMyAsk;
    @BindView(R.id.ll_my_integral)
    LinearLayout llMyIntegral;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.ll_my_num)
    LinearLayout llMyNum;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.rec_who)
    RecyclerView recWho;
    @BindView(R.id.ll_fs)
    LinearLayout llFs;
    @BindView(R.id.go_dynamic)
    RelativeLayout goDynamic;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.rl_bot)
    RelativeLayout rlBot;
    @BindView(R.id.go_mall)
    RelativeLayout goMall;
    @BindView(R.id.ll_my_follower)
    RelativeLayout llMyFollower;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.ll_my_wallet)
    RelativeLayout llMyWallet;
    @BindView(R.id.tv_regist_btn)
    TextView tvRegistBtn;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_no_login_to_login)
    LinearLayout llNoLoginToLogin;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.my_look)
    LinearLayout myLook;
    @BindView(R.id.my_order)
    LinearLayout myOrder;
    @BindView(R.id.my_pin_button)
    ImageView myPinButton;
    @BindView(R.id.my_logistics)
    LinearLayout myLogistics;
    @BindView(R.id.my_enter)
    LinearLayout my_enter;
    @BindView(R.id.my_company)
    LinearLayout my_company;
    @BindView(R.id.vip_info)
    TextView vip_info;
    @BindView(R.id.vip_time)
    TextView vip_time;
    @BindView(R.id.my_all_data)
    LinearLayout my_all_data;
    @BindView(R.id.ll_change_msg)
    LinearLayout llChangeMsg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.go_member)
    RelativeLayout go_member;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.customer_service_cell)
    LinearLayout customerServiceCell;
    /**
     * Request code sent with the CALL_PHONE request in onClick and matched in
     * onRequestPermissionsResult. Its value is 1, the same as REQUEST_CODE_ASK_CALL_PHONE.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Request code used when the app-details settings screen is opened after an earlier permission
     * denial; onActivityResult does not branch on it.
     */
    private static final int CHOOSE_LOCATION = 1001;
    /**
     * Obtained in onCreateView and used only at logout to unbind the push account; the null check
     * there covers a logout before the view was created.
     */
    public CloudPushService mPushService;
    /**
     * Set only through the one-argument constructor; it stays 0 when the fragment is built with
     * the empty constructor.
     */
    private int status = 0;
    private final int REQUEST_CODE_ASK_CALL_PHONE = 1;
    /**
     * Profile from the most recent successful load by either initRedUserInfo or initBusInfo. It
     * stays null until the first response arrives, so the member rows check it before reading the
     * nickname.
     */
    private PersonalUser personalUser;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * even though it does nothing.
     */
    public PersonalBusinessFragment() {
    }

    /**
     * Lint flags non-default fragment constructors, so the warning is suppressed. The value is
     * held only in a field and not in the arguments Bundle, so a fragment the system recreates
     * through the empty constructor starts with status 0.
     */
    @SuppressLint("ValidFragment")
    public PersonalBusinessFragment(int status) {
        this.status = status;
    }


    /**
     * Gives BaseFragment the same layout that onCreateView below inflates itself.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_personal_business;
    }

    /**
     * Left empty; the profile loads run from onResume through initView instead, so they repeat
     * each time the page comes back into view.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the SystemBarHelper call, which adjusts the height and padding
        // of the toolbar_ll container and needs the bound view.
        View mView = inflater.inflate(R.layout.fragment_personal_business, container, false);
        ButterKnife.bind(this, mView);
        SystemBarHelper.setHeightAndPadding(getActivity(), toolbar_ll);
        // Fetched here so dialogLogOut can unbind the device from the push account later.
        mPushService = PushServiceFactory.getCloudPushService();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initView on every resume refreshes the header after the user returns from login,
        // logout, settings or editing screens. It also starts a fresh network request each time.
        initView();
    }

    /**
     * Chooses the layout from the stored user_type. Each branch sets visibility only on the views
     * it lists, and views it leaves out keep whatever state they already had. For example, type 1
     * hides go_member and type 2 never sets it.
     */
    private void initView() {
        // Logout saves user_type as 0, so a logged-out user fails both this test and the type-2
        // test and lands in the final else branch.
        if (SPUtil.getInt("user_type") == 1) {
            llNoLoginToLogin.setVisibility(View.GONE);
            llRank.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.VISIBLE);
            llMyAsk.setVisibility(View.VISIBLE);
            llMyNum.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            llFs.setVisibility(View.VISIBLE);
            my_enter.setVisibility(View.GONE);
            myOrder.setVisibility(View.GONE);
            go_member.setVisibility(View.GONE);
            tvType.setText("我的接单");
            llGz.setVisibility(View.GONE);
            view_gz.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            // Asynchronous: the header text, counts and badges are filled in later by the
            // callback, not by the time initView returns.
            initRedUserInfo();
        } else if (SPUtil.getInt("user_type") == 2) {
            llNoLoginToLogin.setVisibility(View.GONE);
            llRank.setVisibility(View.VISIBLE);
            llGz.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.VISIBLE);
            llMyAsk.setVisibility(View.VISIBLE);
            llMyNum.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            my_company.setVisibility(View.GONE);
            llFs.setVisibility(View.VISIBLE);
            view_gz.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            // Loads the type-2 profile, which also fills recruit_num and actor_num and the
            // member-status labels.
            initBusInfo();
        } else {
            // Puts back the placeholder head image, because a previous logged-in session may have
            // left a loaded photo in this view.
            userHead.setImageResource(R.mipmap.head_imgb);
            userName.setText("登录 | 注册");
            userName.setVisibility(View.GONE);
            llLogin.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            llMyNum.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            llNoLoginToLogin.setVisibility(View.VISIBLE);
        }
    }

    private void initRedUserInfo() {
        // Retrofit delivers Android callbacks on the main thread, so the callback can set views
        // directly.
        RestClient.apiService().getRedNetInfo().enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                // Continues only when RestClient.processResponseError returns true; otherwise
                // nothing in the header changes.
                if (RestClient.processResponseError(getActivity(), response)) {
                    personalUser = response.body().getData();
                    if (personalUser != null) {
                        // per_type and user_data are written before the views are filled, so other
                        // screens can read them even if a later line stops the callback.
                        SPUtil.saveString("per_type", personalUser.perType);
                        SPUtil.saveObjectToShare("user_data", personalUser);
                        // Loads the avatar cropped to a circle, showing head_imgb while it loads
                        // or when no image comes back.
                        Glide.with(getActivity())
                                .load(personalUser.getHeadimgurl())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                        .placeholder(R.mipmap.head_imgb))
                                .into(userHead);
                        userName.setText(personalUser.getNickname() + "");
                        // Sex codes: "0" hides the icon, "1" and "2" pick the boy and girl icons,
                        // and any other value leaves the icon as it was.
                        if ("0".equals(personalUser.getSex())) {
                            ivSex.setVisibility(View.GONE);
                        } else if ("1".equals(personalUser.getSex())) {
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.mipmap.mine_gender_boy_icon);
                        } else if ("2".equals(personalUser.getSex())) {
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.mipmap.mine_gender_girl_icon);
                        }
                        // A null follow count leaves the previous text in place rather than
                        // printing anything.
                        if (personalUser.followCount != null) {
                            floNum.setText(personalUser.followCount + "");
                        }
                        fanNum.setText(personalUser.getFans() + "");
                        // With myOrderNum 3 the label reports three orders in progress; with 0 or
                        // less it shows the sign-up prompt instead.
                        if (personalUser.myOrderNum > 0) {
                            getChatNum.setText("目前有" + personalUser.myOrderNum + "个单正在进行中");
                        } else {
                            getChatNum.setText("立即报名");
                        }
                        Log.i("TAG", ">>>>>>>>>>>>>>>>>>>粉丝" + personalUser.getFans());
                        // String.valueOf lets the check match whether getIs_idCard returns a
                        // number or a string "1".
                        if ("1".equals(String.valueOf(personalUser.getIs_idCard()))) {
                            ivUserHeadRank.setVisibility(View.VISIBLE);
                            // Verified users with perType "2" get the man appointment badge; every
                            // other perType gets iv_rz_people.
                            if (personalUser.perType.equals("2")) {
                                ivUserHeadRank.setBackgroundResource(R.mipmap.mine_appointment_icon_man);
                            } else {
                                ivUserHeadRank.setBackgroundResource(R.mipmap.iv_rz_people);
                            }
                        } else {
                            ivUserHeadRank.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    private void initBusInfo() {
        RestClient.apiService().getBusinessInfo().enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Unlike initRedUserInfo, the data is used here without a null check.
                    personalUser = response.body().getData();
                    SPUtil.saveObjectToShare("user_data", personalUser);
                    Glide.with(getActivity())
                            .load(personalUser.getHeadimgurl())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                    .placeholder(R.mipmap.head_imgb))
                            .into(userHead);
                    userName.setText(personalUser.getNickname() + "");
                    if ("0".equals(personalUser.getSex())) {
                        ivSex.setVisibility(View.GONE);
                    } else if ("1".equals(personalUser.getSex())) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.mine_gender_boy_icon);
                    } else if ("2".equals(personalUser.getSex())) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.mine_gender_girl_icon);
                    }

                    // Re-reads user_type when the response arrives, so the follow and fan counts
                    // are filled only if the account is still type 2 at that moment.
                    if (SPUtil.getInt("user_type") == 2) {
                        if (personalUser.followCount != null) {
                            floNum.setText(personalUser.followCount + "");
                        }
                        fanNum.setText(personalUser.getFans() + "");
                    }
                    // Stores the vip flag as received, which can be null; logout clears it again.
                    SPUtil.saveString("vip_type", personalUser.vip);
                    recruit_num.setText(personalUser.recruitNum + "");
                    actor_num.setText(personalUser.artistNum + "");
                    // Only status 3 shows the iv_mcn_verify badge; any other status hides it.
                    if ("3".equals(String.valueOf(personalUser.status))) {
                        ivUserHeadRank.setVisibility(View.VISIBLE);
                        ivUserHeadRank.setBackgroundResource(R.mipmap.iv_mcn_verify);
                    } else {
                        ivUserHeadRank.setVisibility(View.GONE);
                    }
                    // Only vip "1" counts as a member. A null or any other value falls to the
                    // upgrade labels.
                    if (personalUser.vip != null && personalUser.vip.equals("1")) {
                        tvType.setText("红人会员");
                        vip_info.setText("有" + personalUser.num + "次免费查看红人资料");
                        getChatNum.setText("立即使用");
                        vip_time.setVisibility(View.GONE);
                        // Today's date is formatted as yyyy-MM-dd so Util.getDateDays compares it
                        // with vipEndTime in the same pattern.
                        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        Date date = new Date(System.currentTimeMillis());
                        long endTime = Util.getStringToDate(personalUser.vipEndTime, "yyyy-MM-dd");
                        int days = Util.getDateDays(personalUser.vipEndTime, myFmt.format(date) + "");
                        // Membership that has already ended switches the button to renewal and
                        // shows the expired label.
                        if (endTime < System.currentTimeMillis()) {
                            getChatNum.setText("立即续费");
                            vip_time.setVisibility(View.VISIBLE);
                            vip_time.setText("已到期");
                        } else {
                            // The offset is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits
                            // in an int. An end date 3 days away falls inside this window and
                            // shows "3" days left. One 10 days away skips this block, so the "use
                            // now" label and the hidden vip_time set above remain.
                            if (endTime - 7 * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                                getChatNum.setText("立即续费");
                                vip_time.setVisibility(View.VISIBLE);
                                vip_time.setText("剩下" + days + "天到期");
                            }
                        }
                    } else {
                        tvType.setText("我的会员");
                        vip_info.setText("升级VIP专享超级权益");
                        getChatNum.setText("去升级");
                        vip_time.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }


    /**
     * view1 is shown only when SystemBarHelper.isMeizuFlymeOS() returns true and hidden on every
     * other system.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (SystemBarHelper.isMeizuFlymeOS()) {
            view1.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_logout)
    void logOut() {
        dialogLogOut();
    }


    @OnClick(R.id.tv_login_btn)
    void loginbtn() {

        Intent intent = new Intent(getActivity(), LoginInfoActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.tv_regist_btn)
    void registbtn() {
        // Login and register both open LoginInfoActivity; only register records a MobclickAgent
        // event first.
        MobclickAgent.onEvent(getActivity(), "Click_L_FastRegister");
        Intent intent = new Intent(getActivity(), LoginInfoActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.my_logistics)
    void my_logistics() {
        // Util.checkLogin decides whether the address screen opens; when it returns false, nothing
        // happens here.
        if (Util.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), AddressManagementActivity.class);
            getActivity().startActivity(intent);
        }
    }

    private void dialogLogOut() {
        // Neither the back key nor an outside touch closes this dialog, so the user has to pick
        // one of the two buttons.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // These lookups work only after setContentView above has attached dialog_message_base.
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText(getString(R.string.app_name));
        tv_content.setText("确定退出当前账号么？");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every session key this fragment writes, plus the login flag, user id,
                // token and name. Setting user_type to 0 sends initView to the logged-out branch
                // the next time it runs.
                dialog.dismiss();
                SPUtil.saveboolean("islog", false);
                SPUtil.saveString("userId", "");
                SPUtil.saveObjectToShare("user_data", "");
                SPUtil.saveString("token", "");
                SPUtil.saveString("userName", "");
                SPUtil.saveString("per_type", "");
                SPUtil.saveString("vip_type", "");
                SPUtil.saveString("status_type", "");
                SPUtil.saveInt("user_type", 0);
                // The unbind result is only logged, and the login screen opens at once without
                // waiting for it.
                if (mPushService != null) {
                    mPushService.unbindAccount(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("push", "onSuccess");
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.e("push", "onFailed");
                        }
                    });
                }
                Intent intent1 = new Intent(getActivity(), LoginInfoActivity.class);
                startActivity(intent1);
                // Finishing the host activity keeps back navigation from returning to the
                // logged-in page.
                getActivity().finish();
            }
        });
        dialog.show();
    }


    /**
     * One handler for all the listed rows, dispatched by view id. An id with no matching case,
     * such as ll_my_integral, does nothing when tapped.
     */
    @OnClick({R.id.go_member, R.id.user_head, R.id.iv_setting, R.id.go_msg_n, R.id.tv_to_center, R.id.user_head_cell,
            R.id.ll_my_ask, R.id.ll_my_integral, R.id.ll_my_follower, R.id.ll_my_wallet, R.id.ll_fs, R.id.ll_gz,
            R.id.ll_recruit, R.id.my_all_data, R.id.ll_change_msg, R.id.ll_actor, R.id.my_look,
            R.id.customer_service_cell, R.id.my_enter, R.id.my_company, R.id.my_order})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my_company:
                startActivity(new Intent(getActivity(), MyBusinessLikeListActivity.class));
                break;
            case R.id.my_order:  //报名红人
                startActivity(new Intent(getActivity(), VerifyGetPersonActivity.class));
                break;
            case R.id.my_enter:
                startActivity(new Intent(getActivity(), TaskMannageActivity.class));
                break;
            case R.id.iv_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
                break;
            // The "to center" text and the whole header cell open the same profile screen.
            case R.id.tv_to_center:
            case R.id.user_head_cell:
                startActivity(new Intent(getActivity(), MinePersonalBusinessActivity.class));
                break;
            case R.id.user_head:
                startActivity(new Intent(getActivity(), BussinessPersonSettingActivity.class));
                break;
            case R.id.ll_my_follower:
                startActivity(new Intent(getActivity(), MyGiftActivity.class));
                break;
            case R.id.ll_change_msg://账号设置
                startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                break;
            // Types 1 and 2 open different wallet screens; any other user_type leaves the tap with
            // no effect.
            case R.id.ll_my_wallet://我的钱包
                if (SPUtil.getInt("user_type") == 1) {
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                } else if (SPUtil.getInt("user_type") == 2) {
                    startActivity(new Intent(getActivity(), NewWalletActivity.class));
                }
                break;
            case R.id.ll_fs:
                startActivity(new Intent(getActivity(), BusinessFallowListActivity.class));
                break;
            case R.id.ll_gz:
                startActivity(new Intent(getActivity(), MyFollowListActivity.class));
                break;
            case R.id.ll_recruit://报名的任务
                intent = new Intent(getActivity(), TaskMannageActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_actor:
                intent = new Intent(getActivity(), MyEnterNameActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.my_all_data:
                intent = new Intent(getActivity(), CompanyEditActivity.class);
                startActivity(intent);
                break;
            case R.id.customer_service_cell:
                // Before API 23, permissions are granted at install time, so the dialer opens
                // without a runtime check.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // This returns true after an earlier denial, so the user gets a toast and
                        // is sent to the app's system settings page instead of being asked again.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.CALL_PHONE)) {
                            ToastUtils.showToastShort("电话拨打权限被拒绝");
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, CHOOSE_LOCATION);
                        } else {
                            // Asked through the fragment, so the answer comes back to its
                            // onRequestPermissionsResult, which switches on this code, 1.
                            requestPermissions(
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);

                        }
                    } else {
                        callPhone(Util.customerServicePhone);
                    }
                } else {
                    callPhone(Util.customerServicePhone);
                }

                break;
            case R.id.go_msg_n: //扫一扫
                intent = new Intent(getActivity(), CaptureIscanActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.go_member: //vip 会员
                intent = new Intent(getActivity(), MyMemberActivity.class);
                // The go_member and ll_my_ask rows both open MyMemberActivity, passing the
                // nickname only once a profile has loaded.
                if (personalUser != null) {
                    intent.putExtra("nickname", personalUser.getNickname());
                }
                startActivity(intent);
                break;

            case R.id.ll_my_ask:
                intent = new Intent(getActivity(), MyMemberActivity.class);
                if (personalUser != null) {
                    intent.putExtra("nickname", personalUser.getNickname());
                }
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in, and the user places the call. If no
     * app handles the intent, startActivity throws and the exception is caught and printed, so the
     * tap does nothing.
     */
    public void callPhone(String str) { //打开拨号界面
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + str));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_CALL places the call without showing the dialer first, and Android requires the
     * CALL_PHONE permission to be granted for it.
     */
    public void callPhone2(String str) { //直接拨出电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + str));
        startActivity(intent);
    }

    /**
     * Dials through callPhone for code 1 without reading grantResults. Because ACTION_DIAL only
     * opens the dialer, the user still has to confirm the call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                callPhone(Util.customerServicePhone);
                break;
            }

        }
    }

}
