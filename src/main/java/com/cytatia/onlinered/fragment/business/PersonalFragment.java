/*
 * Builds the personal ("mine") tab and rebuilds it every time the fragment resumes. The layout
 * follows the stored user_type: 1 shows the personal-account rows, 2 shows the business rows, and
 * any other value shows the logged-out prompt. The logged-in branches start network requests, and
 * their callbacks fill the views and write fields such as per_type, vip_type and user_data back
 * into SPUtil. A value written there only changes the layout on the next resume, because initView
 * reads it before the fetch returns. All clicks go through one onClick switch to other activities,
 * and logout clears the stored session keys and unbinds the push account.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.AccountSettingActivity;
import com.cytatia.onlinered.activity.ActorListActivity;
import com.cytatia.onlinered.activity.AddressManagementActivity;
import com.cytatia.onlinered.activity.BussinessPersonSettingActivity;
import com.cytatia.onlinered.activity.CompanyEditActivity;
import com.cytatia.onlinered.activity.LoginInfoActivity;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MyBusinessLikeListActivity;
import com.cytatia.onlinered.activity.MyEnterNameActivity;
import com.cytatia.onlinered.activity.MyFallowListActivity;
import com.cytatia.onlinered.activity.MyFavouriteListActivity;
import com.cytatia.onlinered.activity.MyFollowListBusinessActivity;
import com.cytatia.onlinered.activity.MyGiftActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.MyMemberRedActivity;
import com.cytatia.onlinered.activity.MyNotesAllListActivity;
import com.cytatia.onlinered.activity.MyPostListMcnActivity;
import com.cytatia.onlinered.activity.MyWalletActivity;
import com.cytatia.onlinered.activity.NewWalletActivity;
import com.cytatia.onlinered.activity.NotesAllListActivity;
import com.cytatia.onlinered.activity.SettingActivity;
import com.cytatia.onlinered.activity.VerifyGetPersonActivity;
import com.cytatia.onlinered.activity.business.CaptureIscanActivity;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.FindVipInfoBean;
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
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared state is personalUser, replaced by whichever profile fetch last succeeded and read by the
 * go_member click, and data, holding the last VIP info. The bound views must not be touched before
 * onCreateView has run ButterKnife.bind.
 */
public class PersonalFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * onCreateView hands this bar to SystemBarHelper.setHeightAndPadding so the toolbar clears the
     * status bar.
     */
    @BindView(R.id.toolbar_ll)
    RelativeLayout toolbar_ll;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rec_who)
    RecyclerView recWho;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    /**
     * Plain views whose visibility initView switches for each user type and per_type, together
     * with the rows around them.
     */
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.v6)
    View v6;

    /**
     * Badge next to the avatar. The personal path shows it from is_idCard and the business path
     * from status.
     */
    @BindView(R.id.iv_user_head_rank)
    ImageView ivUserHeadRank;
    @BindView(R.id.user_head_cell)
    LinearLayout userHeadCell;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.flo_num)
    TextView floNum;
    @BindView(R.id.ll_my_follower)
    RelativeLayout llMyFollower;
    @BindView(R.id.fan_num)
    TextView fanNum;
    @BindView(R.id.ll_fs)
    LinearLayout llFs;
    @BindView(R.id.customer_service_cell)
    LinearLayout customerServiceCell;
    @BindView(R.id.my_order)
    LinearLayout myOrder;

    @BindView(R.id.ll_no_login_to_login)
    LinearLayout llNoLoginToLogin;

    /**
     * Filled only by the personal-account fetch, from myOrderNum.
     */
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.rl_bot)
    RelativeLayout rlBot;
    /**
     * Shown only on Flyme systems, as decided in onActivityCreated.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_regist_btn)
    TextView tvRegistBtn;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_change_msg)
    LinearLayout llChangeMsg;
    @BindView(R.id.my_logistics)
    LinearLayout myLogistics;
    @BindView(R.id.my_look)
    LinearLayout myLook;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.view_gz)
    View view_gz;
    @BindView(R.id.go_msg)
    RelativeLayout goMsg;
    @BindView(R.id.go_msg_n)
    ImageView goMsgN;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.my_pin_button)
    ImageView myPinButton;
    @BindView(R.id.user_head_fl)
    FrameLayout userHeadFl;
    @BindView(R.id.my_all_data)
    LinearLayout my_all_data;
    @BindView(R.id.my_all_get)
    LinearLayout my_all_get;
    @BindView(R.id.my_red_list)
    LinearLayout my_red_list;
    @BindView(R.id.my_company)
    LinearLayout my_company;
    @BindView(R.id.my_enter)
    LinearLayout my_enter;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;

    @BindView(R.id.user_head_rank)
    ImageView userHeadRank;
    /**
     * Both this view and vip_time are written only by findVipInfo, so they keep their layout
     * defaults for business and logged-out users.
     */
    @BindView(R.id.vip_info)
    TextView vip_info;
    @BindView(R.id.vip_time)
    TextView vip_time;
    /**
     * Business users get fixed text from initView. Personal users get text from findVipInfo, which
     * depends on their VIP state.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.go_dynamic)
    RelativeLayout goDynamic;

    @BindView(R.id.ll_my_wallet)
    RelativeLayout llMyWallet;

    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;

    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.go_mall)
    RelativeLayout goMall;
    @BindView(R.id.ll_my_num)
    LinearLayout llMyNum;
    @BindView(R.id.go_member)
    RelativeLayout go_member;
    /**
     * Each branch has a single writer: initBusInfo uses it for an order-count prompt and
     * findVipInfo for a VIP action prompt.
     */
    @BindView(R.id.get_chat_num)
    TextView getChatNum;
    @BindView(R.id.favour_num)
    TextView favour_num;
    @BindView(R.id.tv_to_center)
    TextView tvToCenter;
    @BindView(R.id.v7)
    View v7;

    @BindView(R.id.ll_gift)
    LinearLayout llGift;

    @BindView(R.id.ll_my_integral)
    LinearLayout llMyIntegral;

    @BindView(R.id.ll_my_ask)
    LinearLayout llMyAsk;

    /**
     * The lint warning about a fragment constructor with arguments is suppressed here. When the
     * system recreates the fragment it calls the no-argument constructor, so status falls back to
     * 0.
     */
    @SuppressLint("ValidFragment")
    public PersonalFragment(int status) {
        this.status = status;
    }
    /**
     * Needed so the framework can re-instantiate the fragment after process death or a
     * configuration change.
     */
    public PersonalFragment() {

    }
    /**
     * Set only through the one-argument constructor.
     */
    private int status = 0;
    /**
     * Fetched in onCreateView and used by the logout confirmation to unbind the push account. That
     * step is skipped if this is still null.
     */
    public CloudPushService mPushService;
    /**
     * Null until a profile request succeeds. Both fetch paths overwrite it, and the go_member
     * click only adds the nickname extra when it is set.
     */
    private PersonalUser personalUser;


    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private final int REQUEST_CODE_ASK_CALL_PHONE =  1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding has to happen before any bound field is used, because SystemBarHelper on the
        // next line and initView in onResume both rely on these views.
        ButterKnife.bind(this,view);
        SystemBarHelper.setHeightAndPadding(getActivity(), toolbar_ll);
        mPushService = PushServiceFactory.getCloudPushService();
        return view;
    }

    /**
     * Rebuilding here means that returning from login, logout or profile-editing screens shows the
     * current state without any extra signal.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Left empty, since all loading is started from onResume through initView.
     */
    @Override
    protected void loadData() {

    }
    /**
     * Branches on SPUtil user_type. Each branch only sets the visibilities it cares about, so
     * views not named in a branch keep whatever state they already had.
     */
    private void initView(){
        // user_type 1 is the personal account. Several business-only rows are hidden first, then
        // the per_type check below re-shows some of them.
        if (SPUtil.getInt("user_type") == 1){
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
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            // per_type comes from SPUtil, where initRedUserInfo stored it on an earlier load.
            // Right after logout it is "" and the default rows stay. Once a fetch has saved "2",
            // the next resume swaps in my_all_get, myOrder, v7 and v3 and hides the data and list
            // rows.
            if (SPUtil.getString("per_type").equals("2")){
                my_all_data.setVisibility(View.GONE);
                v5.setVisibility(View.GONE);
                my_all_get.setVisibility(View.VISIBLE);
                v6.setVisibility(View.GONE);
                my_red_list.setVisibility(View.GONE);
                myOrder.setVisibility(View.VISIBLE);
                v7.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
            }
            // Both requests run concurrently. They write disjoint sets of views and SPUtil keys,
            // so the order in which they complete does not matter.
            initRedUserInfo();
            findVipInfo();
        }else if (SPUtil.getInt("user_type") == 2){
            llNoLoginToLogin.setVisibility(View.GONE);
            llRank.setVisibility(View.VISIBLE);
            llGz.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.VISIBLE);
            llMyAsk.setVisibility(View.VISIBLE);
            llMyNum.setVisibility(View.VISIBLE);
            go_member.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            myOrder.setVisibility(View.GONE);
            my_company.setVisibility(View.GONE);
            my_all_data.setVisibility(View.GONE);
            tvType.setText("我发布的");
            llFs.setVisibility(View.GONE);
            view_gz.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            initBusInfo();
        }else {
            userHead.setImageResource(R.mipmap.head_imgb);
            // The placeholder text is set but the view is then hidden, so only llNoLogin and
            // llNoLoginToLogin invite the user to sign in.
            userName.setText("登录 | 注册");
            userName.setVisibility(View.GONE);
            llLogin.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            llMyNum.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            llNoLoginToLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the personal-account profile, stores per_type and the whole user object in SPUtil,
     * and fills the header, counters and badge.
     */
    private void initRedUserInfo(){
        RestClient.apiService().getRedNetInfo().enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                // The body is read only when RestClient.processResponseError returns true for this
                // response. Otherwise nothing on screen changes.
                if (RestClient.processResponseError(getActivity(),response)){
                    personalUser = response.body().getData();
                    if (personalUser != null){
                        // Saved before any views are touched, so the next initView can choose the
                        // per_type layout even if a later step here fails.
                        SPUtil.saveString("per_type",personalUser.perType);
                        SPUtil.saveObjectToShare("user_data",personalUser);
                        // Memory and disk caching are both turned off, so the avatar is downloaded
                        // again on every resume. A new picture at the same URL therefore shows at
                        // once, whereas the business path uses Glide's default caching.
                        Glide
                                .with(getActivity())
                                .load(personalUser.getHeadimgurl())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.head_imgb))
                                .into(userHead);
                        // Concatenating with "" turns a null nickname into the text "null" instead
                        // of throwing.
                        userName.setText(""+personalUser.getNickname());
                        // Sex codes: "0" hides the icon, "1" shows the boy icon and "2" the girl
                        // icon. Any other value, including null, leaves the icon as it was.
                        // Calling equals on the literal means a null sex cannot throw.
                        if ("0".equals(personalUser.getSex())){
                            ivSex.setVisibility(View.GONE);
                        }else if("1".equals(personalUser.getSex())){
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.mipmap.mine_gender_boy_icon);
                        }else if("2".equals(personalUser.getSex())){
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.mipmap.mine_gender_girl_icon);
                        }

                        // When followCount is null the follower text keeps its previous value
                        // instead of showing "null".
                        if (personalUser.followCount != null){
                            floNum.setText(""+personalUser.followCount);
                        }
                        fanNum.setText(""+personalUser.getFans());
                        order_num.setText(""+ personalUser.myOrderNum);

                        Log.i("TAG", ">>>>>>>>>>>>>>>>>>>粉丝" + personalUser.getFans());
                        // String.valueOf lets is_idCard be compared as text whatever its type, so
                        // 1 and "1" both show the badge. perType "2" chooses the iv_mcn_verify
                        // image and every other value chooses iv_rz_people.
                        if ("1".equals(String.valueOf(personalUser.getIs_idCard()))){
                            ivUserHeadRank.setVisibility(View.VISIBLE);
                            if(personalUser.perType.equals("2")){
                                ivUserHeadRank.setBackgroundResource(R.mipmap.iv_mcn_verify);
                            }else {
                                ivUserHeadRank.setBackgroundResource(R.mipmap.iv_rz_people);
                            }
                        }else { ivUserHeadRank.setVisibility(View.GONE); }
                        favour_num.setText(""+personalUser.collect);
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
     * Fetches the business-account profile and fills the same header views as the personal path.
     * It also saves vip_type and sets the order prompt and badge, but it does not store per_type.
     */
    private void initBusInfo(){
        RestClient.apiService().getBusinessInfo().enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                // As in the personal path, a reply without data changes nothing.
                if (RestClient.processResponseError(getActivity(),response) && response.body().getData() != null){
                    personalUser = response.body().getData();
                    // user_data is overwritten here in the same way as in the personal path, so it
                    // always holds the profile of the account type that last loaded.
                    SPUtil.saveObjectToShare("user_data",personalUser);
                    // Unlike the personal path this keeps Glide's default caching, so a changed
                    // avatar at an unchanged URL may keep showing the cached image.
                    Glide
                            .with(getActivity())
                            .load(personalUser.getHeadimgurl())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.head_imgb))
                            .into(userHead);
                    userName.setText(""+personalUser.getNickname());
                    if ("0".equals(personalUser.getSex())){
                        ivSex.setVisibility(View.GONE);
                    }else if("1".equals(personalUser.getSex())){
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.mine_gender_boy_icon);
                    }else if ("2".equals(personalUser.getSex())){
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.mine_gender_girl_icon);
                    }

                    // user_type is read again when the reply arrives, so if the stored type has
                    // changed since the request was sent, the counters are left alone.
                    if (SPUtil.getInt("user_type") == 2){
                        if (personalUser.followCount != null){
                            floNum.setText(""+personalUser.followCount);
                        }
                        fanNum.setText(""+personalUser.getFans());
                    }
                    // Stores the raw vip field, which may be null. findVipInfo writes the same key
                    // for personal users.
                    SPUtil.saveString("vip_type",personalUser.vip);
                    // userType "1" counts myOrderNum and otherwise offers "立即报名". Any other
                    // userType, including null, counts myOrderCount and otherwise offers "立即发起".
                    // For example, myOrderCount = 3 gives "目前有3个单正在进行中", and 0 gives "立即发起".
                    if (personalUser.userType != null && personalUser.userType.equals("1")){
                        if (personalUser.myOrderNum > 0){
                            getChatNum.setText("目前有" + personalUser.myOrderNum + "个单正在进行中");
                        }else {
                            getChatNum.setText("立即报名");
                        }
                    }else {
                        if (personalUser.myOrderCount > 0){
                            getChatNum.setText("目前有" + personalUser.myOrderCount + "个单正在进行中");
                        }else {
                            getChatNum.setText("立即发起");
                        }
                    }

                    // The badge depends on status here rather than on is_idCard, and it always
                    // uses the mine_appointment_icon_man image.
                    if ("1".equals(String.valueOf(personalUser.status))){
                        ivUserHeadRank.setVisibility(View.VISIBLE);
                        ivUserHeadRank.setBackgroundResource(R.mipmap.mine_appointment_icon_man);
                    }else {
                        ivUserHeadRank.setVisibility(View.GONE);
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
     * Runs after onCreateView has bound view1, which is shown only when SystemBarHelper reports a
     * Flyme system.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (SystemBarHelper.isMeizuFlymeOS()){
            view1.setVisibility(View.VISIBLE);
        }else {
            view1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_logout)
    void logOut(){
        dialogLogOut();
    }

    /**
     * Login and registration both open LoginInfoActivity.
     */
    @OnClick(R.id.tv_login_btn)
    void loginbtn(){
        Intent intent = new Intent(getActivity(), LoginInfoActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * The only difference from the login button is the Umeng "Click_L_FastRegister" event, which
     * is recorded before the screen opens.
     */
    @OnClick(R.id.tv_regist_btn)
    void registbtn(){
        MobclickAgent.onEvent(getActivity(),"Click_L_FastRegister");
        Intent intent = new Intent(getActivity(), LoginInfoActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Util.checkLogin gates the address screen, so nothing opens here when it returns false.
     */
    @OnClick(R.id.my_logistics)
    void my_logistics(){
        if (Util.checkLogin(getActivity())){
            Intent intent = new Intent(getActivity(), AddressManagementActivity.class);
            getActivity().startActivity(intent);
        }

    }

    /**
     * Asks for confirmation before logging out, reusing the shared dialog_message_base layout with
     * the app name as its title.
     */
    private void dialogLogOut(){
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base,null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        // Because the dialog cannot be cancelled, only the two buttons close it.
        dialog.setCancelable(false);
        TextView tvNo = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tvSure = (TextView) dialog.findViewById(R.id.btn_right);

        tvNo.setText(getString(R.string.app_name));
        tvContent.setText("确定退出当前账号么？");
        tvCancel.setText("取消");
        tvCancel.setTextColor(getResources().getColor(R.color.color999999));
        tvSure.setText("确定");
        tvSure.setTextColor(getResources().getColor(R.color.mainColor));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every session key this fragment reads or writes. The avatar and name
                // views are not reset here, because the host activity is finished below.
                dialog.dismiss();
                SPUtil.saveboolean("islog",false);
                SPUtil.saveString("userId", "");
                SPUtil.saveObjectToShare("user_data","");
                SPUtil.saveString("token", "");
                SPUtil.saveString("userName", "");
                SPUtil.saveString("per_type","");
                SPUtil.saveString("vip_type","");
                SPUtil.saveString("status_type","");
                // Storing 0 sends a later initView to the logged-out branch.
                SPUtil.saveInt("user_type",0);
                // The unbind result is only logged. Navigation below goes ahead without waiting
                // for the callback.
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

                // Starts the login screen and then finishes the host activity, so Back does not
                // return to the logged-in page.
                Intent intent = new Intent(getActivity(), LoginInfoActivity.class);
                PersonalFragment.this.startActivity(intent);
                getActivity().finish();
            }
        });

        dialog.show();
    }

    /**
     * A single handler for the listed ids. Ids that have no case in the switch, such as
     * ll_my_integral and my_look, do nothing when clicked.
     */
    @OnClick({R.id.customer_service_cell, R.id.my_order, R.id.ll_my_follower,
            R.id.ll_fs, R.id.iv_setting, R.id.ll_change_msg, R.id.ll_favour,
            R.id.go_member, R.id.user_head_cell, R.id.go_msg_n,
            R.id.user_head, R.id.my_enter, R.id.my_all_data, R.id.my_all_get,
            R.id.my_red_list, R.id.tv_to_center, R.id.my_company, R.id.ll_gz, R.id.ll_my_wallet, R.id.ll_order,
            R.id.ll_my_ask, R.id.ll_my_integral, R.id.my_look})
    public void onClick(View view) {
        switch (view.getId()) {
            // The header cell and the "to center" text both open the same profile screen.
            case R.id.user_head_cell:
            case R.id.tv_to_center:
                startActivity(new Intent(getActivity(), MinePersonalActivity.class));
                break;
            // Contacts customer service at Util.customerServicePhone. Before Android 6.0 it dials
            // straight away. From 6.0 on it dials if CALL_PHONE is granted, sends the user to the
            // app's system settings if a rationale should be shown, and otherwise asks for the
            // permission.
            case R.id.customer_service_cell:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),  Manifest.permission.CALL_PHONE)) {
                            ToastUtils.showToastShort("电话拨打权限被拒绝");
                            Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent1.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            // The settings screen is started under CHOOSE_LOCATION (1001), and
                            // onActivityResult takes no action when it returns.
                            startActivityForResult(intent1, CHOOSE_LOCATION);
                        } else {
                            // Asked through the fragment, so the answer comes back to its
                            // onRequestPermissionsResult under request code 1.
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        }
                    } else {
                        // The permission is already granted, so the dialer opens with no prompt.
                        callPhone(Util.customerServicePhone);
                    }
                } else {
                    callPhone(Util.customerServicePhone);
                }
                break;
            case R.id.iv_setting:
                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent1);
                break;
            // A stored per_type of "2" opens the business-person settings, and every other value,
            // including "", opens the ordinary account settings.
            case R.id.user_head:
                if (SPUtil.getString("per_type").equals("2") ){
                    startActivity(new Intent(getActivity(), BussinessPersonSettingActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                }
                break;
            case R.id.ll_change_msg:
                startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                break;
            case R.id.ll_favour:
                startActivity(new Intent(getActivity(), MyFavouriteListActivity.class));
                break;
            case R.id.ll_fs:
                startActivity(new Intent(getActivity(), MyFallowListActivity.class));
                break;
            case R.id.my_order:
                startActivity(new Intent(getActivity(), VerifyGetPersonActivity.class));
                break;
            // The nickname extra is attached only after a profile fetch has set personalUser.
            case R.id.go_member:
                Intent intent3 = new Intent(getActivity(),MyMemberActivity.class);
                if (personalUser != null) {
                    intent3.putExtra("nickname",personalUser.getNickname());
                }
                startActivity(intent3);
                break;
            case R.id.go_msg_n:
                startActivity(new Intent(getActivity(), CaptureIscanActivity.class));
                break;
            case R.id.my_all_data:
                startActivity(new Intent(getActivity(), MyNotesAllListActivity.class));
                break;
            case R.id.my_all_get:
                startActivity(new Intent(getActivity(), CompanyEditActivity.class));
                break;
            case R.id.my_red_list:
                startActivity(new Intent(getActivity(), ActorListActivity.class));
                break;
            case R.id.my_company:
                startActivity(new Intent(getActivity(), MyBusinessLikeListActivity.class));
                break;
            // The personal account opens MyWalletActivity and the business account opens
            // NewWalletActivity. A logged-out user gets nothing.
            case R.id.ll_my_wallet:// 我的钱包
                if (SPUtil.getInt("user_type") == 1){
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                }else if (SPUtil.getInt("user_type") == 2){
                    startActivity(new Intent(getActivity(), NewWalletActivity.class));
                }
                break;
            case R.id.ll_gz:
                startActivity(new Intent(getActivity(), MyFollowListBusinessActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(getActivity(), MyPostListMcnActivity.class));
                break;
            // Works like the wallet case, choosing the activity from user_type.
            case R.id.ll_my_ask:
                if (SPUtil.getInt("user_type") == 1){ // 红人
                    startActivity(new Intent(getActivity(), MyMemberRedActivity.class));
                }else if (SPUtil.getInt("user_type") == 2){
                    startActivity(new Intent(getActivity(), NotesAllListActivity.class));
                }
                break;
            case R.id.my_enter:
                startActivity(new Intent(getActivity(), MyEnterNameActivity.class));
                break;
            case R.id.ll_my_follower:
                startActivity(new Intent(getActivity(),MyGiftActivity.class));
                break;
        }
    }

    /**
     * Beyond the call to super, no request code is handled, including the return from the settings
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }

    /**
     * 拨打电话
     *
     * @param phoneNum
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in. It needs no CALL_PHONE
        // grant, and any exception thrown while starting it, such as when no dialer exists, is
        // caught and printed.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 电话拨打
     *
     * @param num
     */
    public void callPhone2(String num) {
        // ACTION_CALL places the call directly, which on Android 6.0 and later requires CALL_PHONE
        // to be granted at runtime.
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + num));
        startActivity(phoneIntent);
    }

    /**
     * Request code 1 is the value passed to requestPermissions in onClick. 1001 marks the trip to
     * the app-settings screen.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private static final int CHOOSE_LOCATION = 1001;

    /**
     * Reached after the permission dialog started from the customer-service case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Under request code 1 the dialer opens whatever grantResults holds. That still works on
        // denial because callPhone uses ACTION_DIAL.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS:
                callPhone(Util.customerServicePhone);
        }
    }

    /**
     * The last VIP payload from findVipInfo. It is assigned before the null check, so a reply
     * without data also clears it.
     */
    private FindVipInfoBean.Data data;
    /**
     * Requests the personal account's VIP info with an empty parameter map, then sets tvType,
     * vip_info, vip_time and getChatNum from it.
     */
    private void findVipInfo() {
        HashMap<String, String> map = new HashMap<>();
        RestClient.apiService().findVipRedInfo(map).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                data = response.body().data;
                if (response.body().data == null)return;
                // vip is stored as text, so 1 becomes "1". The log line below parses that text
                // back with Integer.valueOf.
                SPUtil.saveString("vip_type", response.body().data.vip + "");
                Log.e("VIP_TYPE", Integer.valueOf(SPUtil.getString("vip_type")) + "");
                // vip 1 first sets the active-member texts. The expiry checks below may then
                // overwrite the action text and show vip_time.
                if (response.body().data.vip == 1) {
                    tvType.setText("红人会员");
                    vip_info.setText("已开通会员");
                    getChatNum.setText("立即使用");
                    vip_info.setTextColor(mActivity.getResources().getColor(R.color.color_966D46));
                    vip_time.setVisibility(View.GONE);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(System.currentTimeMillis());
                    // Util.getStringToDate turns vipEndTime in yyyy-MM-dd form into a time that is
                    // compared with currentTimeMillis. Util.getDateDays gets the day count between
                    // that end date and today's date, formatted the same way.
                    long endTime = Util.getStringToDate(response.body().data.vipEndTime, "yyyy-MM-dd");
                    int dateDays = Util.getDateDays(response.body().data.vipEndTime, format.format(date));

                    // Expired when the end time is already past. Otherwise the renewal prompt
                    // appears once now passes endTime minus 7 × 86,400,000 = 604,800,000 ms, which
                    // fits in an int. For example, an end at day 10 00:00 gives a threshold of day
                    // 3 00:00, so on day 5 the user sees the "剩下N天到期" notice. With more than seven
                    // days left, neither branch applies and "立即使用" stays with vip_time hidden.
                    if (endTime < System.currentTimeMillis()) {
                        getChatNum.setText("立即续费");
                        vip_time.setVisibility(View.VISIBLE);
                        vip_time.setText("你的会员特权已失效");
                        vip_info.setText("已过期");
                    }else if ((endTime-1*24*60*60*1000*7) < System.currentTimeMillis()){
                        // expires within the next seven days
                        getChatNum.setText("立即续费");
                        // dateDays is shown exactly as returned by Util.getDateDays.
                        vip_time.setVisibility(View.VISIBLE);
                        vip_time.setText("剩下" + dateDays+"天到期");
                    }
                }else {
                    // Any vip value other than 1, such as 0, shows the upgrade prompt and hides
                    // the expiry line.
                    tvType.setText("开通VIP");
                    vip_info.setText("升级会员，享超多特权");
                    getChatNum.setText("去升级");
                    vip_time.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(),t);
            }
        });
    }
}
