/*
 * Runs the profile page, either for the signed-in user or for another user whose id arrives in the
 * "id" extra. The page shows a background, avatar, counters, badges, follow controls, a
 * goods-category pager, a wish-list sheet, and paid access to photos, videos and contact details.
 * onCreate binds views and reads extras but loads nothing; each load starts in onResume or a
 * pull-to-refresh. There, initData compares the stored userId with otherid and userType and fires
 * at most one of four profile requests. Each response stores the shared entity and calls
 * initViewData, which fills the views and calls getClassify, whose response rebuilds the pager
 * through setContent. Paid viewing runs through findVipGetInfo, submitUpdate and vipOrderGet into
 * showPayDialog and getPayData, and the payment result returns through onResume or mHandler1,
 * where typeGet picks what to reload.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ImagePhotosAdapter;
import com.cytatia.onlinered.adapter.WishListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.BaseResultBean;
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.GiveFlowersEntity;
import com.cytatia.onlinered.bean.GoodsCategoryBean;
import com.cytatia.onlinered.bean.LittleEntity;
import com.cytatia.onlinered.bean.OtherscenterEntity;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.bean.shop.AddressEntity;
import com.cytatia.onlinered.bean.shop.ShopCarEntity;
import com.cytatia.onlinered.fragment.MyMineBussinessFragment;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.Bimp;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.CompressHelper;
import com.cytatia.onlinered.util.DownloadUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.GlideEngine;
import com.cytatia.onlinered.util.ImgUtils;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.StickyNavLayoutBus;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.MineGiveFlowerDialog;
import com.cytatia.onlinered.view.ShareDialog;
import com.cytatia.onlinered.view.ShareImgMainDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

//个人中心，博主个人首页
public class MinePersonalBusinessActivity extends BaseActivity implements ImagePhotosAdapter.PerformShowSeatImg, NewHeaderRefreshView.openClos, ShareDialog.OnClickViewGet
        ,ShareImgMainDialog.OnClickView{
    /**
     * Large background image; initViewData fills it with the custom background, the avatar or a
     * bundled default, and a tap on it opens the background picker, but only for the owner of the
     * page.
     */
    @BindView(R.id.bg_iv)
    ImageView bg_iv;
    /**
     * Scrolling container whose reported y offset is kept in ptrScrollY so pull-to-refresh can
     * start only at the top; initData also hands it the viewed user's id and type on every load.
     */
    @BindView(R.id.app_detail_stickylayout)
    StickyNavLayoutBus stickyNavLayout;
    //返回
    @BindView(R.id.iv_detail_back)
    ImageButton ivDetailBack;
    //自己的页面分享背景框
    @BindView(R.id.mine_ll)
    LinearLayout mineLl;
    //自己的页面编辑按钮
    @BindView(R.id.mine_edit)
    TextView mine_edit;
    //用户昵称
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Pull-to-refresh frame; each profile request calls refreshComplete in both its success and
     * failure paths so the header spinner stops whichever way the request ends.
     */
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.tl_title)
    LinearLayout tlTitle;
    /**
     * Frame around the background image whose height initViewData sets from the screen width on
     * every profile response.
     */
    @BindView(R.id.fl_iv)
    FrameLayout fl_iv;
    //用户性别
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    //用户头像
    @BindView(R.id.user_head)
    ImageView userHead;
    //用户地址
    @BindView(R.id.tv_location)
    TextView tvLocation;
    //个性签名
    @BindView(R.id.tv_name_special)
    TextView tvNameSpecial;
    @BindView(R.id.iv_user_rank)
    ImageView iv_user_rank;
    /**
     * Top follow-state label; besides showing the state, its visibility is what btnFollow reads to
     * decide whether to ask for confirmation before calling the follow endpoint.
     */
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * 认证提示
     */
    @BindView(R.id.ll_warn)
    LinearLayout ll_warn;
    /**
     * Opens the flower-giving dialog through onViewClicked; the chosen count is sent by
     * saveFlowerNew.
     */
    @BindView(R.id.tv_send_flower)
    LinearLayout tvSendFlower;
    /**
     * Business block shown for merchant pages and for own pages of users whose stored per_type is
     * "2"; tapping it opens the company detail page for entity's userId.
     */
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    //认证icon
    @BindView(R.id.iv_ide_sure)
    ImageView ivIdeSure;
    //商户名称
    @BindView(R.id.bus_name)
    TextView busName;
    //商户内容
    @BindView(R.id.bus_info)
    TextView bus_info;
    //上半部
    @BindView(R.id.app_detail_topview)
    LinearLayout app_detail_topview;
    /**
     * 商户认证状态
     */
    @BindView(R.id.company_ide_verify)
    TextView company_ide_verify;
    @BindView(R.id.ll_company_verify)
    LinearLayout ll_company_verify;
    @BindView(R.id.fen_lay)
    LinearLayout fen_lay;
    @BindView(R.id.get_fen)
    TextView getFen;
    @BindView(R.id.get_focus)
    TextView getFocus;
    @BindView(R.id.get_flower)
    TextView getFlower;
    @BindView(R.id.get_vister)
    TextView get_vister;
    /**
     * 页面顶部的标题（显示用户名）
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 顶部导航
     */
    @BindView(R.id.app_detail_nav)
    LinearLayout app_detail_nav;
    /**
     * Category fragments behind mViewPager, rebuilt from classifyList by setContent; index i
     * matches classifyList index i, which the adapter's page titles rely on.
     */
    ArrayList<Fragment> fragmentArrayList=new ArrayList<>();
    @BindView(R.id.app_detail_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs_fragment)
    SearchPagerSlidingTabStrip tabs_fragment;
    /**
     * Adapter replaced on each setContent call, so the pager shows the category list from the
     * latest getClassify response.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * WeChat API handle created in onCreate and used only by payForWx to send the payment request.
     */
    private IWXAPI api;
    /**
     * Profile of the viewed user, shared by nearly every handler; it is null until the first
     * profile response arrives, which is why many click paths return early when it is null.
     */
    private PersonalUser entity;
    String phone;
    @BindView(R.id.my_wish)
    ImageView my_wish;
    @BindView(R.id.tv_old)
    TextView tvOld;
    /**
     * Id of the viewed user from the "id" extra; 0 means the own page, and initData replaces 0
     * with the stored userId when logged in, so later comparisons against userId treat the page as
     * the owner's.
     */
    private long otherid=0;
    /**
     * 当前选中的fragment
     */
    private Fragment myOrderFragment;
    String[] title={"发起的约","相册","关于我"};
    @BindView(R.id.rb_date)
    RadioButton rbDate;
    @BindView(R.id.rb_photos)
    RadioButton rbPhotos;
    @BindView(R.id.rb_about)
    RadioButton rbAbout;
    /**
     * 记录当前页面位置
     */
    int page=0;
    @BindView(R.id.warn_img)
    ImageView warn_img;//用于关闭认证提示
    String wx;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部状态声明
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.get_chat)
    LinearLayout getChat;//获取联系方式
    /**
     * Kind of profile from the "userType" extra; values below 2 allow the page to count as the
     * owner's, 2 selects the merchant request and views, and 3 or 4 show the company verification
     * row.
     */
    private int userType=0;//1：红人，2：商户
    /**
     * Set only in the merchant branch of initData for the owner's page; initViewData reads it to
     * keep the bottom follow bar and the top follow label hidden on one's own page.
     */
    private boolean isSelf=false;//是否是自己
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.big_delete)
    ImageView bigDelete;
    @BindView(R.id.big_tip)
    ImageView bigTip;
    @BindView(R.id.big_save)
    ImageView bigSave;
    //照片信息
    private  String bigImgUrl;
    /**
     * Id of the photo last opened through showBigImg; the delete and report actions read it, and
     * submitDelete and submitTip parse it as a long.
     */
    private  String deleteId;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.menu_ib)
    ImageButton menuIb;
    /**
     * Avatar address copied from entity in initViewData; tapping the avatar previews it in the
     * overlay only when it is non-empty.
     */
    private String headImgUrl;
    /**
     * 分享地址的附加参数
     */
    private String shareString;
    //顶部滚动值
    private  float ptrScrollY;

    @BindView(R.id.iv_cert_name)
    ImageView iv_cert_name;//实名认证的认证
    @BindView(R.id.iv_cert_photo)
    ImageView iv_cert_photo;//实人认证的认证
    @BindView(R.id.iv_cert_video)
    ImageView iv_cert_video;//视频认证
    @BindView(R.id.tv_actor_list)
    TextView tvActorList;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.user_img)
    ImageView userImg;
    /**
     * 商户头像
     */
    @BindView(R.id.iv_trade)
    ImageView iv_trade;
    /**
     * Cover image of the profile video, taken from entity only when the response carries one, so
     * an earlier value survives a response without it.
     */
    private String videoPhoto;//视频截图
    @BindView(R.id.wish_ll)
    LinearLayout wish_ll;
    @BindView(R.id.wish_ll_ta)
    LinearLayout wish_ll_ta;
    @BindView(R.id.line_interval)
    View line_interval;//鲜花和关注的分割线
    @BindView(R.id.ll_flower)
    LinearLayout  ll_flower;
    @BindView(R.id.ll_follow_btn)
    LinearLayout ll_follow_btn;//控制底部关注栏
    @BindView(R.id.tv_btn)
    TextView tv_btn;//控制底部按钮修改样式
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_get)
    ImageView iv_get;
    @BindView(R.id.view_shadow)
    View viewShadow;
    /**
     * Total price label, select-all box and add button inside the wish-list sheet; they are looked
     * up each time chooseDialog builds the sheet and stay null before the first opening, which is
     * why initShopCarList checks the sheet and price_tv before using them.
     */
    private TextView price_tv;
    private Button btn_add;
    private CheckBox cb_all;
    @BindView(R.id.tv_send_vister)
    TextView tv_send_vister;
    /**
     * Id copied from entity in initViewData on every profile response.
     */
    private String fileId;
    private String getShopInfo;
    /**
     * Unfollow confirmation dialog built by btnFollow; doFollow dismisses it when the request
     * ends, on success and on failure alike.
     */
    Dialog gzdialog;
    /**
     * Picks the follow-up after a successful payment in onResume or mHandler1: 1 or 2 reload the
     * profile and 3 runs findVipInfo to show contact details; showBigImg and showBigVideo set it
     * to 1 and the contact button sets it to 3.
     */
    private int typeGet=0;
    /**
     * Id of the default delivery address; empty until getDefaultAddress finds one, and while it is
     * empty the own wish-list button shows the add-address prompt instead of the list page.
     */
    private String addressId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_personal_business);
        ButterKnife.bind(this);
        // Registers the page with the application object, the same object whose exit() the back
        // handlers call before leaving.
        MyApplication.getInstance().addActivity(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // A missing "id" extra yields 0, which makes initData treat the page as the signed-in
        // user's own.
        otherid=getIntent().getLongExtra("id",0);
        userType=getIntent().getIntExtra("userType",0);
        phone=getIntent().getStringExtra("phone");
        shareString=getIntent().getStringExtra("shareString");
        if(otherid!=0){
            rbAbout.setText("关于TA");
        }else{
            rbAbout.setText("关于我");
        }
        // initView only wires scrolling and refresh; the first data load comes from onResume,
        // which the framework calls after onCreate.
        initView();
    }
    //微信返回
    @Override
    public void onResume() {
        super.onResume();
        // Reads the payment flag saved under a key that ends with a space; 1, 2 and 3 show the
        // success, failure and cancel toasts, and any other value shows nothing.
        int wxCode=SPUtil.getInt("wxCode ");
        if(wxCode==1){
            ToastUtils.showToastShort("支付成功");
            if(payGetDialog!=null&&payGetDialog.isShowing()){

                payGetDialog.dismiss();
            }
            // After a success, typeGet chooses the follow-up: 1 and 2 reset the tabs and reload
            // the profile, 3 asks findVipInfo for the contact details again.
            if(typeGet==1){
                initButton();
                initData();
            }else if(typeGet==2){
                initButton();
                initData();
            }else if(typeGet==3){
                findVipInfo();
            }
        }else if(wxCode==2){
            ToastUtils.showToastShort("支付失败");
        }else if(wxCode==3){
            ToastUtils.showToastShort("支付取消");
        }
        // Resetting the flag to 0 keeps the toast and the follow-up from repeating on the next
        // resume.
        SPUtil.saveInt("wxCode ",0);
        // Every resume reloads the profile, so returning from any page refreshes the counts; after
        // a successful payment with typeGet 1 or 2 the load runs twice.
        initData();
    }

    private void initView() {
        // The sticky layout gets the title bar to manage while the page scrolls; the listener
        // below only records the y offset for checkCanDoRefresh.
        stickyNavLayout.setComTitleLayout(findViewById(R.id.com_title_layout));
        stickyNavLayout.setOnScrollChangeListener(new StickyNavLayoutBus.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y) {
                ptrScrollY = y;
            }
        });
        // The header is both the visible refresh header and a UI handler of the frame, and it gets
        // this activity for the openClos callbacks, which are empty here.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);

        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets the tabs and reloads; the profile responses end the refresh by
                // calling refreshComplete.
                initButton();
                initData();
                // When nobody is logged in, initData starts no request, so nothing else would end
                // the refresh; it is completed here at once.
                if(TextUtils.isEmpty(SPUtil.getString("userId"))){
                    frame.refreshComplete();
                }
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Refresh may start only when the sticky layout is scrolled to the top: with
                // ptrScrollY at 120 the pull is refused, and at 0 the library's default content
                // check decides.
                if(ptrScrollY > 0){
                    return false;
                }else{
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
    }
    private void initButton(){
        // Resets the tab row so rbAbout is checked and bold and the other two are normal; it does
        // not move the pager and is called before each reload.
        rbDate.setChecked(false);
        rbPhotos.setChecked(false);
        rbAbout.setChecked(true);
        rbDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    private void initData(){
        //初始化变量赋值
        if(otherid==0&&SPUtil.getString("userId")!=null&&!SPUtil.getString("userId").equals("")){
            // When the page was opened without an id, the stored userId becomes otherid: for a
            // stored "42" and otherid 0, otherid becomes 42, and every ownership check afterwards
            // sees the own page.
            otherid=Long.valueOf(SPUtil.getString("userId"));
        }
        stickyNavLayout.setUserId(otherid);
        stickyNavLayout.setUserType(userType);

        if(SPUtil.getString("userId")!=null&&String.valueOf(SPUtil.getString("userId"))!=null&&!"".equals(String.valueOf(SPUtil.getString("userId")))){
            //不是商户且是本人
            if(userType<2?Long.valueOf(SPUtil.getString("userId"))==otherid:false)
            {
                // Own-page branch, reached only with userType 0 or 1 and a matching id; a page
                // opened with userType 2 for one's own id still takes the other-user branch and
                // its merchant request.
                getDefaultAddress();
                rbDate.setText("我发起的约");
                rbPhotos.setText("动态");
                rbAbout.setText("资料");
                otherLl.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                bigDelete.setVisibility(View.VISIBLE);
                bigTip.setVisibility(View.GONE);
                mineLl.setVisibility(View.VISIBLE);
                mine_edit.setVisibility(View.VISIBLE);
                iv_scan.setVisibility(View.VISIBLE);
                menuIb.setVisibility(View.VISIBLE);

                // On the own page the stored user_type picks the request: 1 with per_type "2"
                // loads business info, 1 otherwise loads the personal center, and 2 loads business
                // info and hides the fan, flower and video-certification views.
                if(SPUtil.getInt("user_type")==1){//如果是红人
                    if(SPUtil.getString("per_type").equals("2")){
                        getBusinessSelf();
                        tvOld.setVisibility(View.GONE);
                        mineLl.setVisibility(View.GONE);
                        wish_ll.setVisibility(View.GONE);
                    }else{
                        getRedNetSelf();
                        tvOld.setVisibility(View.VISIBLE);
                    }
                }else if(SPUtil.getInt("user_type")==2){//如果是商户
                    fen_lay.setVisibility(View.GONE);
                    ll_flower.setVisibility(View.GONE);
                    line_interval.setVisibility(View.GONE);
                    iv_cert_video.setVisibility(View.GONE);
                    isSelf=true;
                    getBusinessSelf();
                    tvOld.setVisibility(View.GONE);
                }
            }else{
                //如果 进去的  不是本人
                rbDate.setText("TA发起的约");
                rbPhotos.setText("动态");
                rbAbout.setText("资料");

                // Visiting another user shows the bottom bar and visitor row and hides the
                // owner-only edit, share and delete buttons, while the report button becomes
                // visible in the photo overlay.
                otherLl.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                mineLl.setVisibility(View.GONE);
                bigDelete.setVisibility(View.GONE);
                bigTip.setVisibility(View.VISIBLE);
                mine_edit.setVisibility(View.GONE);
                iv_scan.setVisibility(View.VISIBLE);
                menuIb.setVisibility(View.VISIBLE);
                // userType 2 loads the merchant profile and hides the bottom bar, visitor row and
                // follow button; every other type loads through getBusRedOther, and type 3 then
                // hides the bottom bar and visitor row again.
                if(userType==2) {//商户
                    getPersonBusOther();
                    tvOld.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    otherLl.setVisibility(View.GONE);
                    tv_btn.setVisibility(View.GONE);
                    menuIb.setVisibility(View.VISIBLE);

                }else{//非商户
                    getBusRedOther();
                    if(userType==3){//公司
                        ll_bottom.setVisibility(View.GONE);
                        otherLl.setVisibility(View.GONE);
                    }else{
                        otherLl.setVisibility(View.VISIBLE);
                    }
                    tvOld.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**获取自己信息
     */
    private void getRedNetSelf() {
        // Loads the signed-in user's own profile; on success it caches the entity under
        // "user_data" through SPUtil, fills the views and then loads the own wish list with type
        // 1.
        RestClient.apiService().userInfoCenter().enqueue(new Callback<OtherscenterEntity>() {//红人
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                // refreshComplete runs before the error check so the refresh header stops even
                // when the response is rejected.
                ptrMain.refreshComplete();
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                    return;
                }
                entity = response.body().data;
                SPUtil.saveObjectToShare("user_data", entity);
                initViewData();//赋值
                initShopCarList(true,1);//自己
            }
            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }
    /**商家自己获取信息
     */
    private void getBusinessSelf() {
        // Loads the signed-in user's business profile; unlike the personal request it starts no
        // wish-list load, so the wish rows depend on whatever data an earlier load left.
        RestClient.apiService().getBusinessInfo().enqueue(new Callback<PersonalJson>() {//商家
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                ptrMain.refreshComplete();
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                    return;
                }
                entity = response.body().getData();
                initViewData();//赋值
            }
            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }
    /**
     * 他人红人/商户或者 非红人非商户的信息获取
     * */
    private void getBusRedOther() {
        // Loads another user's profile by otherid; a rejected response hides the bottom bar and
        // visitor row, so no follow or contact action is offered without an entity.
        RestClient.apiService().userInfoCenterBus(otherid+"").enqueue(new Callback<OtherscenterEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                ptrMain.refreshComplete();
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                    ll_bottom.setVisibility(View.GONE);
                    otherLl.setVisibility(View.GONE);
                    menuIb.setVisibility(View.VISIBLE);
                    return;
                }
                entity = response.body().data;
                initViewData();//赋值
                // Loads the viewed user's wish list with type 2; its response decides whether the
                // wish rows are visible.
                initShopCarList(true,2);
            }

            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }
    /**
     * 他人商户信息获取
     * */
    private void getPersonBusOther() {
        // Loads another merchant's profile by otherid; no wish-list request follows it.
        RestClient.apiService().getPersonBusinessInfo(otherid+"").enqueue(new Callback<OtherscenterEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                ptrMain.refreshComplete();
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                    return;
                }
                entity = response.body().data;
                initViewData();//赋值
            }
            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    private void initViewData() {
        // Every profile response calls this; a null entity leaves all views as they were.
        if(entity==null){
            return;
        }
        tv_num.setText("招募任务（"+entity.recruitNum+"）");//设定招募任务数
        // Each profile load also refetches the goods categories, which rebuilds the pager through
        // setContent.
        getClassify();
        //设置大图的宽高比
        double dw = Util.getDisplay(this).widthPixels;
        // Height is 79% of the display width: on a 1080-pixel screen 1080 × 0.79 = 853.2, cast to
        // 853.
        Util.setWidthAndHeight(fl_iv, -1, (int) (dw * 0.79));
        // Glide.with refuses a destroyed activity, so image loads are skipped once the page is
        // destroyed or finishing; the text views below are still filled.
        if (!isDestroyed()) {
            if (!isFinishing()) {
                // For stored user_type 1 the contact row is hidden and the background falls back
                // from the custom background to the avatar to the bundled default; only the custom
                // background here skips the disk cache.
                if (SPUtil.getInt("user_type")==1) {
                    getChat.setVisibility(View.GONE);
                    if(entity.getPersonageBackground()!=null&&!entity.getPersonageBackground().isEmpty()){
                        Glide.with(this)
                                .load(entity.getPersonageBackground())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.mine_bjm_img)
                                .into(bg_iv);
                    }else{
                        if(entity.getHeadimgurl()!=null&&!entity.getHeadimgurl().isEmpty()){
                            Glide.with(this)
                                    .load(entity.getHeadimgurl())
                                    .placeholder(R.mipmap.mine_bjm_img)
                                    .into(bg_iv);
                        }else{
                            Glide.with(this)
                                    .load(R.mipmap.mine_bjm_img)
                                    .into(bg_iv);
                        }
                    }
                }else {
                    // Same fallback for other viewers, checking the getter and then the public
                    // personageBackground field before falling back to the avatar and then the
                    // default.
                    if(entity.getPersonageBackground()!=null&&!entity.getPersonageBackground().isEmpty()){
                        Glide.with(this)
                                .load(entity.getPersonageBackground())
                                .placeholder(R.mipmap.mine_bjm_img)
                                .into(bg_iv);
                    }else if(entity.personageBackground!=null&&!entity.personageBackground.isEmpty()){
                        Glide.with(this)
                                .load(entity.personageBackground)
                                .placeholder(R.mipmap.mine_bjm_img)
                                .into(bg_iv);
                    }else{
                        if(entity.getHeadimgurl()!=null&&!entity.getHeadimgurl().isEmpty()){
                            Glide.with(this)
                                    .load(entity.getHeadimgurl())
                                    .placeholder(R.mipmap.mine_bjm_img)
                                    .into(bg_iv);
                        }else{
                            Glide.with(this)
                                    .load(R.mipmap.mine_bjm_img)
                                    .into(bg_iv);
                        }
                    }
                }

                // The avatar goes into both the header image and the smaller user image, with
                // head_imgb as the placeholder resource.
                Util.initBitMap(this, userHead, entity.getHeadimgurl(), R.mipmap.head_imgb, 999, true, 0, 0,15);
                Util.initBitMap(this, userImg,  entity.getHeadimgurl(), R.mipmap.head_imgb, 999, true, 0, 0,15);

            }
        }
        // The company avatar is cropped to a circle by GlideCircleTransform, with head_imgb as its
        // placeholder.
        if (!isFinishing()) {

            Glide.with(this)
                    .load(entity.companyHead)
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.mipmap.head_imgb)
                    .into(iv_trade);
        }
        /**
         * 数据呈现区域
         * **/
        headImgUrl=entity.getHeadimgurl();
        // Names longer than 10 characters are cut to 10 plus "...": "ABCDEFGHIJKL" shows as
        // "ABCDEFGHIJ..." in both the name view and the title bar.
        if(entity.getNickname()!=null){
            if(entity.getNickname().length()>10){
                tvName.setText(entity.getNickname().substring(0,10)+"...");
                tvTitle.setText(entity.getNickname().substring(0,10)+"...");
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//恢复字体常规样式
            }else {
                tvName.setText(entity.getNickname());
                tvTitle.setText(entity.getNickname());
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//恢复字体常规样式
            }
        }
        //设置性别
        if(entity.getSex()!=null){
            // Sex codes "1", "2" and "0" map to 男, 女 and 未知; any other value leaves the previous
            // text in place.
            if(entity.getSex().equals("1")){
                tv_sex.setText("男");
            }else if(entity.getSex().equals("2")){
                tv_sex.setText("女");
            }else if(entity.getSex().equals("0")){
                tv_sex.setText("未知");
            }
        }

        // Badge rule: qualificationStatus "1" gives the level badge; otherwise any of ID card,
        // verify or photo gives the plain badge, raised to the level badge when ID card and photo
        // are both 1. ID card 1 with photo 0 shows the plain badge, and none of them hides it.
        if(entity.qualificationStatus!=null&&entity.qualificationStatus.equals("1")){
            imgSex.setVisibility(View.VISIBLE);
            imgSex.setImageResource(R.mipmap.round_v_level);
        }else if(entity.getIs_idCard() == 1|| (entity.getIs_verify()!=null&&entity.getIs_verify().equals("1"))
                ||entity.getIs_photo()==1){//设置v
            imgSex.setVisibility(View.VISIBLE);
            imgSex.setImageResource(R.mipmap.round_v);
            if(entity.getIs_idCard() == 1 && entity.getIs_photo() == 1){
                imgSex.setVisibility(View.VISIBLE);
                imgSex.setImageResource(R.mipmap.round_v_level);
            }
        }else{//隐藏v
            imgSex.setVisibility(View.GONE);
        }

        fileId=entity.fileId;
        // iv_get shows only for status 3 and is hidden for every other status.
        if(entity.status==3){
            iv_get.setVisibility(View.VISIBLE);
        }else{
            iv_get.setVisibility(View.GONE);
        }
        // Ownership is checked again here against entity's userId, with the same userType-below-2
        // rule as initData.
        if(SPUtil.getString("userId")!=null&&SPUtil.getString("userId")!=null&&!"".equals(SPUtil.getString("userId"))){
            if(userType<2?(SPUtil.getString("userId").equals(""+entity.getUserId())):false){//是否本人
                ll_warn.setVisibility(View.GONE);
                // On the own page the wish row hides for merchants and for per_type "2" users and
                // shows for the rest; the row for another user's list stays hidden.
                if(SPUtil.getInt("user_type")==2){//如果是商户
                    wish_ll.setVisibility(View.GONE);//关闭我的许愿清单
                }else{//如果是红人
                    if(SPUtil.getString("per_type").equals("2")){
                        wish_ll.setVisibility(View.GONE);//关闭我的许愿清单
                    }else {
                        wish_ll.setVisibility(View.VISIBLE);
                    }
                }
                wish_ll_ta.setVisibility(View.GONE);
            }else{//除自己外
                // For other users the wish rows follow the size of data at this moment, which is
                // still the previous wish-list result; the wish-list response that follows sets
                // them again.
                wish_ll.setVisibility(View.GONE);//关闭我的许愿清单
                my_wish.setVisibility(View.GONE);
                if(data.size()>0){
                    wish_ll.setVisibility(View.VISIBLE);
                    wish_ll_ta.setVisibility(View.VISIBLE);
                }else{
                    wish_ll.setVisibility(View.GONE);
                    wish_ll_ta.setVisibility(View.GONE);
                }
                // The verification warning shows only when is_verify is not "1", perType is not
                // "2" and verifyNotify is 0; a null is_verify leaves the row as it was.
                if(entity.getIs_verify()!=null){
                    if(entity.getIs_verify().equals("1")){
                        ll_warn.setVisibility(View.GONE);
                    }else {
                        if(entity.perType!=null&&entity.perType.equals("2")){
                            ll_warn.setVisibility(View.GONE);
                        }else{
                            ll_warn.setVisibility(View.VISIBLE);
                            if(entity.verifyNotify==0){
                                ll_warn.setVisibility(View.VISIBLE);
                            }else{
                                ll_warn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
        // Name and photo certification icons show only when is_idCard and is_photo are exactly 1.
        if(entity.getIs_idCard()==1){
            iv_cert_name.setVisibility(View.VISIBLE);
        } else{
            iv_cert_name.setVisibility(View.GONE);
        }
        if(entity.getIs_photo()==1){
            iv_cert_photo.setVisibility(View.VISIBLE);
        } else{
            iv_cert_photo.setVisibility(View.GONE);
        }
        if (userType!=2&&entity.getIs_verify()!=null){//正常认证流程
            if(entity.getIs_verify().equals("1")){
                iv_cert_video.setVisibility(View.GONE);
            } else{
                iv_cert_video.setVisibility(View.GONE);
            }
        }
        if(entity.videoPhoto!=null){
            videoPhoto=entity.videoPhoto;
        }
        // Age is shown as the number followed by 岁.
        tvOld.setText(entity.age+"岁");
        // The location stays visible in both cases and falls back to 未知 when the city is null or
        // empty.
        if(entity.getCity()!=null&&!entity.getCity().equals("")&&!entity.getCity().isEmpty()){
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(""+entity.getCity()+"");
        }else{
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText("未知");
        }

        // An empty or null signature shows the default placeholder sentence instead.
        if(entity.getSignature()!=null&&!entity.getSignature().isEmpty()){
            tvNameSpecial.setText(entity.getSignature());
        }else{
            tvNameSpecial.setText("该用户很懒，没有留下任何信息");
        }
        // Counters are joined with an empty string so setText gets text; passing an int would make
        // TextView look it up as a string resource id.
        getFen.setText("" + entity.getFollow());//粉丝
        getFocus.setText("" + entity.followCount);//关注
        getFlower.setText("" + entity.flower);//鲜花
        get_vister.setText("" + entity.viewsNum);//访客
        // followStatus 1 shows the bottom "+ 关注" bar unless isSelf and hides the top label; 0
        // hides the bar and shows the top 已关注 label unless isSelf; any other value leaves both as
        // they were.
        if(entity.followStatus==1) {
            if(isSelf){
                ll_follow_btn.setVisibility(View.GONE);//底部关注
            }else{
                ll_follow_btn.setVisibility(View.VISIBLE);//底部关注
            }
            tvFollow.setVisibility(View.GONE);
            tv_btn.setBackgroundResource(R.drawable.bg_mine_red);
            tv_btn.setTextColor(getResources().getColor(R.color.white));
            tv_btn.setText("+ 关注");
        }else if(entity.followStatus==0){
            ll_follow_btn.setVisibility(View.GONE);//底部关注
            if(isSelf){
                tvFollow.setVisibility(View.GONE);
            }else{
                tvFollow.setVisibility(View.VISIBLE);
            }
            tv_btn.setBackgroundResource(R.drawable.bg__round_gray_f7);
            tv_btn.setTextColor(getResources().getColor(R.color.color666666));
            tvFollow.setText("已关注");
            tv_btn.setText("已关注");

        }

        // Business area: on the own page it depends on stored user_type and per_type; for others
        // userType 2 shows it, 3 and 4 show the company verification row, and otherwise perType
        // "2" shows that row.
        if(SPUtil.getString("userId")!=null){
            if(userType<2?(""+entity.getUserId()).equals(""+SPUtil.getString("userId")):false){
                if(SPUtil.getInt("user_type")==1){
                    if(SPUtil.getString("per_type").equals("2")){
                        llBusiness.setVisibility(View.VISIBLE);
                    }else{
                        llBusiness.setVisibility(View.GONE);
                    }
                }else if(SPUtil.getInt("user_type")==2){//如果是商户
                    llBusiness.setVisibility(View.VISIBLE);
                    tvActorList.setVisibility(View.GONE);
                }
            }else if(userType==2){
                llBusiness.setVisibility(View.VISIBLE);
                tvActorList.setVisibility(View.GONE);
            }else if( userType==3){//如果是公司
                ll_company_verify.setVisibility(View.VISIBLE);
            }else if(userType==4){
                ll_company_verify .setVisibility(View.VISIBLE);
            }else{
                if(entity!=null&&entity.perType!=null&&entity.perType.equals("2")){
                    ll_company_verify .setVisibility(View.VISIBLE);
                }
            }
        }

       // Business name and company profile are set only when present, so earlier text stays
       // otherwise.
       if(entity!=null&&entity.name!=null){
           busName.setText(entity.name);
       }
        if(entity!=null&&entity.companyProfile!=null){
            bus_info.setText(entity.companyProfile);
        }
        // Company verification text: "" gives 暂未认证, "0" gives 认证中 and "1" gives 已认证, all in the
        // same grey; any other value keeps the previous text.
        if(entity!=null&&entity.qualificationStatus!=null){
            if(entity!=null&&entity.qualificationStatus.equals("")){
                company_ide_verify.setText("暂未认证");
                company_ide_verify.setTextColor(this.getResources().getColor(R.color.color999999));
            }else if(entity!=null&&entity.qualificationStatus.equals("0")){//等待审核
                company_ide_verify.setText("认证中");
                company_ide_verify.setTextColor(this.getResources().getColor(R.color.color999999));
            }else if(entity!=null&&entity.qualificationStatus.equals("1")){
                company_ide_verify.setText("已认证");
                company_ide_verify.setTextColor(this.getResources().getColor(R.color.color999999));
            }
        }
    }



    /**
     * Tapping the certification icon on one's own page returns the pager to its first page; on
     * other pages, or before the entity loads, it does nothing.
     */
    @OnClick(R.id.iv_ide_sure)//本人时切回第一页
    void toIdeSure(){
        if(entity!=null&&SPUtil.getString("userId").equals(""+entity.getUserId())){
            if(mViewPager.getCurrentItem()!=0){
                mViewPager.setCurrentItem(0);
            }
        }

    }
    /**
     * One ButterKnife handler for all listed views; the switch on the view id picks the action,
     * and each listed id has a case.
     */
    @OnClick({R.id.tv_follow,R.id.menu_ib,R.id.mine_edit, R.id.rl_photo,R.id.focus_lay, R.id.iv_detail_back, R.id.big_delete,
            R.id.big_tip,R.id.tv_send_flower,R.id.warn_img,R.id.my_wish, R.id.mag_btn,R.id.ll_business,R.id.ta_wish,R.id.tv_btn,
            R.id.rb_date, R.id.rb_photos, R.id.rb_about,R.id.bg_iv,
            R.id.iv_scan,R.id.big_save,R.id.fen_lay,R.id.ll_flower,R.id.user_head,R.id.get_chat,R.id.ll_follow_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bg_iv:
                // The background picker opens only for the owner: not when started with taskFlag
                // "red", not when logged out, and not when the stored id differs from otherid.
                if("red".equals(getIntent().getStringExtra("taskFlag"))||TextUtils.isEmpty(SPUtil.getString("userId"))||Long.valueOf(SPUtil.getString("userId"))!=otherid){
                    return;
                }
                saveBtnIvBg();
                break;
            case R.id.ll_follow_btn:
                btnFollow();
                break;
            case R.id.ll_flower:
                 // Opens the gift list with choseType 1, the flower list.
                 intent=new Intent(this,MyGiftActivity.class);
                 intent.putExtra("choseType",1);//鲜花
                startActivity(intent);
                break;
            case R.id.fen_lay:
                intent=new Intent(this,MyFallowListActivity.class);
                intent.putExtra("title","粉丝");
                startActivity(intent);
                break;
            case R.id.big_save:
                // Saving needs both storage permissions; when either is missing only the request
                // with code 1001 is made and this tap saves nothing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                            1001);

                    return;

                } else {
                    saveImage();
                }
                break;
            case R.id.get_chat:
                if(entity==null){
                    return;
                }
                // Fast double taps are ignored. A member (vip_type "1") whose entity has isLook
                // "0" goes through findVipGetInfo with type 3 and typeGet 3, another member goes
                // straight to findVipInfo, and a non-member gets the membership prompt.
                if(!ButtonUtils.isFastDoubleClick(getChat.getId())){
                    if(SPUtil.getString("vip_type").equals("1")){
                        if(entity!=null&&entity.isLook!=null&&entity.isLook.equals("0")){
                            typeGet=3;
                            findVipGetInfo(3,"","",0);
                        }else{
                            findVipInfo();
                        }
                    }else{
                        setVipDialog();
                    }
                }
                break;
            case R.id.iv_scan:
                //二维码缩放大图
                dialogSetQR();
                break;
            case R.id.user_head:
                //查看大图
                if(headImgUrl!=null&&!headImgUrl.equals("")){
                    // The avatar preview reuses the big-photo overlay with the delete, report and
                    // save buttons hidden.
                    rl_photo.setVisibility(View.VISIBLE);
                    bigTip.setVisibility(View.GONE);
                    bigDelete.setVisibility(View.GONE);
                    bigSave.setVisibility(View.GONE);
                    Glide.with(this)
                            .load(headImgUrl)
                            .into(iv_photo);
                }
                break;
            case R.id.ll_business:
                intent=new Intent(this,CompanyDetailInfoActivity.class);
                intent.putExtra("id",""+entity.getUserId());
                startActivity(intent);
                break;
            case R.id.tv_send_flower:
                //打开送花弹窗
                Dialog dialogSend = new MineGiveFlowerDialog(this);
                dialogSend.show();
                ((MineGiveFlowerDialog) dialogSend).click(new MineGiveFlowerDialog.click() {
                    @Override
                    public void clickBtn(String number) {
                        // The dialog returns the chosen count as text; it is sent with the entity
                        // id, and with a null entity nothing is sent.
                        dialogSend.dismiss();
                        if (entity != null) {
                            dialogIsGive(entity.getId()+"",""+number);
                        }
                    }
                });
                break;
            case R.id.mag_btn://关闭消息提示
                closeMessage();
                break;
            case R.id.iv_detail_back:
                // With a loaded entity, back also closes the registered activities through
                // MyApplication before this one finishes; the shared Bimp selection is cleared
                // either way.
                if(entity!=null){
                    MyApplication.getInstance().exit();
                }
                finish();
                Bimp.tempSelectBitmap.clear();
                break;
            case R.id.ta_wish:
                chooseDialog(2);
                break;
            case R.id.my_wish:
                // The own wish list needs a delivery address: with addressId empty the address
                // prompt opens instead, and its return under code 999 refetches the address.
                if(addressId==null||addressId.isEmpty()){
                    checkAddressList();
                    return;
                }
                intent=new Intent(this,MyWishListActivity.class);
                // The list page is started with code 10086; a result code of 1008611 makes
                // onActivityResult reload the wish list.
                intent.putExtra("id",entity.getId()+"");
                startActivityForResult(intent,10086);
                break;
            case R.id.menu_ib:
                if(entity==null){
                    return;
                }
                //个人二维码
                String companyProfile="";
                // The share card falls back to empty text and a fixed image address when the
                // profile has no company profile or company avatar.
                if(entity.companyProfile!=null&&!entity.companyProfile.isEmpty()){
                    companyProfile=entity.companyProfile;
                }
                String companyHead="https://image.app.example/upload/image/20200418/1587190103098051748.png";
                if(entity.companyHead!=null&&!entity.companyHead.isEmpty()){
                    companyHead=entity.companyHead;
                }
                // Owner check for sharing uses the same userType-below-2 rule: owners of user_type
                // 1 share the user-center link, owners of type 2 the merchant link, and other
                // viewers the user-center link with shareString appended when present.
                if(userType<2?(!TextUtils.isEmpty(SPUtil.getString("userId"))&&Long.valueOf(SPUtil.getString("userId"))==otherid):false) {//是不是本人
                    //打开分享二维码
                    if(SPUtil.getInt("user_type")==1){
                        String userId="";
                        if(otherid!=0){
                            userId=otherid+"";
                        }else{
                            userId=SPUtil.getString("userId")+"";
                        }
                        String shareInfo="";
                        if(shareString!=null) {
                            shareInfo = Constants.USERCENTER + "?userId=" + userId + "&celebrityId=" + otherid + "&isShare=1&" + shareString;
                        }else{
                            // Without shareString and with otherid 42 the link is USERCENTER +
                            // "?userId=42&celebrityId=42&isShare=1&type=217&id=42&isQrcode=1".
                            shareInfo = Constants.USERCENTER + "?userId=" + userId + "&celebrityId=" + otherid + "&isShare=1&type=217&id=" + otherid+"&isQrcode=1";
                        }
                        ShareDialog shareDialog = new ShareDialog(this,entity.name, companyProfile, companyHead, entity.name+"我在这里等着你"+shareInfo, shareInfo, true,"",this);
                        shareDialog.creat2().show();
                    }else if(SPUtil.getInt("user_type")==2){
                        String shareInfo = "";
                        if(shareString!=null) {
                            shareInfo = Constants.INTRODUCTIONOFMERCHANTS + "?id=" + otherid + "&isShare=1&" + shareString;
                        }else{
                            shareInfo = Constants.INTRODUCTIONOFMERCHANTS + "?id=" + otherid + "&isShare=1&type=217&id=" + otherid+"&isQrcode=1";
                        }
                        ShareDialog shareDialog = new ShareDialog(this,entity.name,  companyProfile, companyHead,  entity.name+"我在这里等着你"+shareInfo, shareInfo, true,"",this);
                        shareDialog.creat2().show();
                    }
                }else{
                    String userId="";
                    if(otherid!=0){
                        userId=otherid+"";
                    }else{
                        userId=SPUtil.getString("userId")+"";
                    }
                    String shareInfo = Constants.USERCENTER+"?userId="+userId+"&celebrityId="+otherid+"&isShare=1"+(shareString!=null?('&'+shareString):"");
                    ShareDialog shareDialog = new ShareDialog(this,entity.name,  companyProfile, companyHead, entity.name+"我在这里等着你"+shareInfo, shareInfo, true,"",this);
                    shareDialog.creat2().show();
                }
                break;
            case R.id.big_tip:
                saveTipBtn(deleteId);
                break;
            case R.id.mine_edit:
                //编辑界面
                intent=new Intent(this, BussinessPersonSettingActivity.class);
                // The settings page is started with code 2019; a result code of 2020 resets the
                // tabs and reloads the page.
                startActivityForResult(intent,2019);
                break;

            case R.id.rb_date:
                // The tab buttons map to pager pages in reverse order: rbDate to 2, rbPhotos to 1,
                // rbAbout to 0; ViewPager clamps an index past the last page to the last page.
                mViewPager.setCurrentItem(2);
                rbDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rb_photos:
                mViewPager.setCurrentItem(1);
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rb_about:
                mViewPager.setCurrentItem(0);
                rbAbout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbPhotos.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rl_photo:
                rl_photo.setVisibility(View.GONE);
                break;
            case R.id.big_delete:
                // Deletion asks first; its confirm button sends deleteId to submitDelete.
                noSignDelete(deleteId);
                break;
            case R.id.warn_img:
                ll_warn.setVisibility(View.GONE);
                break;
            case R.id.tv_btn:
                btnFollow();
                break;
            case R.id.tv_follow:
                btnFollow();
                break;
            case R.id.focus_lay:
                // This entry only runs the login check and opens nothing else.
                Util.checkLogin(this);
                break;

        }
    }

    /**
     * 二维码大图
     * **/
    private void dialogSetQR() {
        // Shows the QR image from entity.qrCode in a full-width dialog with no window padding; the
        // close icon dismisses it.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_img_scan, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        ImageView close_iv = dialog.findViewById(R.id.close_iv);
        ImageView img_qr=dialog.findViewById(R.id.img_qr);
        Glide.with(this).load(entity.qrCode).into(img_qr);

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * 开通会员提示
     * **/
    private void setVipDialog() {
        // Membership prompt that can be closed only through its buttons; confirm opens the member
        // page, cancel just closes.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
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
                dialog.dismiss();
                Intent intent=new Intent(MinePersonalBusinessActivity.this, MyMemberActivity.class);
                startActivity(intent);

            }
        });
        dialog.show();
    }
    @Override
    public void showBigImg(View img, String url, String id,String createDate) {
        // Called by the photo adapter; the id is kept for delete and report before any branch
        // returns.
        deleteId=id;
        // Viewers with stored per_type "2" see the photo directly, with no action buttons and no
        // membership check.
        if(SPUtil.getString("per_type").equals("2")){
            rl_photo.setVisibility(View.VISIBLE);
            bigDelete.setVisibility(View.GONE);
            bigTip.setVisibility(View.GONE);
            bigSave.setVisibility(View.GONE);
            Glide.with(this)
                    .load(url)
                    .into(iv_photo);
            return;
        }
        // An empty address goes to findVipInfo instead of opening a photo.
        if(url==null||url.equals("")){
            findVipInfo();
            return;
        }
        // Members with isLook "0" check remaining uses first through findVipGetInfo; other members
        // fetch the photo at once through submitUpdate; non-members get the membership prompt.
        if(SPUtil.getString("vip_type").equals("1")){
            typeGet=1;
            if(entity!=null&&entity.isLook!=null&&entity.isLook.equals("0")){
                findVipGetInfo(1,url,id,0);
            }else{
                submitUpdate(url,id,1,0);
            }
        }else{
            setVipDialog();
        }
    }
    @Override
    public void showBigVideo(View img, String url, String id,String createDate,int posit) {
        // Viewers with per_type "2" play the video directly, passing the whole video list and the
        // position; posit must be a valid index into entity.videoCelebrityList.
        if(SPUtil.getString("per_type").equals("2")){
            Intent intent=new Intent(this,SuperPlayActivity.class);
            intent.putExtra("superUrl",url);
            intent.putExtra("playUrl",url);
            intent.putExtra("videoPhoto", entity.videoCelebrityList.get(posit).coverImagesUrl);//视频首图
            intent.putExtra("listPerson",(Serializable)entity.videoCelebrityList);//视频对象
            intent.putExtra("userId",entity.getId()+"");//视频红人的id
            intent.putExtra("posit",posit);
            startActivity(intent);
            return;
        }
        // An empty address is ignored; otherwise the same member rules as showBigImg apply, with
        // type 2 and the position passed on.
        if(url==null||url.equals("")){
            return;
        }
        if(SPUtil.getString("vip_type").equals("1")){
            typeGet=1;
            if(entity!=null&&entity.isLook!=null&&entity.isLook.equals("0")){
                findVipGetInfo(2,url,id,posit);
            }else{
                submitUpdate(url,id,2,posit);
            }

        }else{
            setVipDialog();
        }
    }
    @Override
    public void urlCopyGet() {
        String userId="";
        if(otherid!=0){
            userId=otherid+"";
        }else{
            userId=SPUtil.getString("userId")+"";
        }
        // Copies the merchant introduction link: without shareString and with otherid 42 it is
        // INTRODUCTIONOFMERCHANTS + "?id=42&isShare=1&type=217&id=42&isQrcode=1".
        String shareInfo = shareString!=null?Constants.INTRODUCTIONOFMERCHANTS + "?id=" + otherid + "&isShare=1&"+shareString:
                Constants.INTRODUCTIONOFMERCHANTS + "?id=" + otherid + "&isShare=1&type=217&id=" + otherid+"&isQrcode=1";
        // The success toast shows only when Util.copy reports true.
        if(Util.copy(this,shareInfo)){
            Util.toast(this,"复制成功");
        }
    }

    @Override
    public void refreshUrl() {
        //刷新
        initButton();
        // Share dialog refresh callback: the same tab reset and reload as a pull-to-refresh.
        initData();
    }
    //创建分享图片
    @Override
    public void createPic() {
        // Builds the share-image dialog from the current entity in mode 2, with this activity
        // receiving its clicks.
        new ShareImgMainDialog(this,entity,this,2).createImg().show();

    }
    @Override
    public void refreshMyUrl(LinearLayout viewById) {
        // Saving the share image needs both storage permissions; a missing one triggers the
        // request with code 1001 and nothing is saved in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                    1001);

            return;

        } else {
            saveImagePicture(viewById);
        }
    }
    private void saveImagePicture(final LinearLayout viewById) {//要保存的内容
        // The drawing cache is built and read on the UI thread so the bitmap exists before the
        // background thread starts writing it.
        viewById.setDrawingCacheEnabled(true);
        viewById.buildDrawingCache();
        Bitmap tempBitmap = viewById.getDrawingCache();
        new Thread() {
            @Override
            public void run() {
                // Saving runs off the UI thread; success posts message 1 and, back on the UI
                // thread, frees the drawing cache, while failure posts 2 and keeps the cache.
                if (ImgUtils.saveImageToGallery(MinePersonalBusinessActivity.this, tempBitmap)) {//保存文件
                    mHandler2.sendEmptyMessage(1);
                    viewById.post(new Runnable() {
                        @Override
                        public void run() {
                            viewById.destroyDrawingCache();
                        }
                    });
                } else {

                    mHandler2.sendEmptyMessage(2);
                }
            }
        }.start();
    }
    /**
     * Handler created with the activity on the main thread, so its toasts run on the UI thread:
     * message 1 is success and 2 is failure.
     */
    Handler mHandler2 = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Util.toast(MinePersonalBusinessActivity.this, "保存成功");
                    break;

                case 2:
                    Util.toast(MinePersonalBusinessActivity.this, "保存失败，请稍后重试");
                    break;
            }
        }
    };
    /**
     * Options sheet built by saveBtn; mHandler cancels it after a successful image save.
     */
    Dialog bottomDialog = null;
    /**
     * Result handler for saveImage, with the same codes as mHandler2 plus closing bottomDialog on
     * success.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.showToastShort("保存成功");
                    if (bottomDialog != null) {
                        bottomDialog.cancel();
                    }
                    break;

                case 2:
                    ToastUtils.showToastShort("保存失败，请稍后重试");
                    break;
            }
        }
    };
    private void saveBtn() {
        // Full-width bottom sheet: the first row only closes, the second closes and opens the
        // block confirmation when an entity is loaded, and the last row cancels.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout. dialog_new_center_more, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.NewDialogAnim);
        WindowManager.LayoutParams window = bottomDialog. getWindow().getAttributes();
        window.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(window);
        LinearLayout first_ll = bottomDialog.findViewById(R.id.ll_first);
        LinearLayout second_ll = bottomDialog.findViewById(R.id.ll_second);
        TextView miss_tv = bottomDialog.findViewById(R.id.tv_miss);
        first_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        second_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if(entity!=null){
                    dialogScreen();
                }
            }
        });
        miss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }

            }
        });
        bottomDialog.show();
    }

    private void dialogScreen() {
        //屏蔽
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        // Block confirmation: the left button closes and blocks the viewed user by otherid and
        // mobile number, the right button only closes.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("屏蔽");
        tv_content.setText("禁止他关注你\n禁止他评论你\n禁止他参加你邀约\n");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addShieldBtn(otherid+"",entity.getMobile()+"");
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    //拉黑
    private void addShieldBtn(String targetUserId,String mobile) {
        // The request carries the target id, the mobile number as text and the channel "android";
        // success shows a toast and changes no views.
        Map<String,Object> maps=new HashMap<>();
        maps.put("targetUserId",targetUserId);
        maps.put("mobile",mobile);
        maps.put("channel","android");
        RestClient.apiService().addToBlackListByUser(maps).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                    return;
                }
                ToastUtils.showToastShort("屏蔽成功");
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }

    /**
     * 关注
     * **/
    private void btnFollow() {
        // Follow actions need a login and a loaded entity; without either nothing is sent.
        if(!Util.checkLogin(this)){
            return;
        }
        if(entity==null){
            return;
        }
        if(!Util.checkLogin(this)){
            return;
        }
        // A visible top label means the user already follows, so a confirmation dialog comes
        // before doFollow; otherwise doFollow runs directly, and the reloaded followStatus decides
        // what the views show next.
        if(tvFollow.getVisibility()==View.VISIBLE){
            Dialog dialog = new Dialog(this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            TextView tv_content= (TextView) contentView.findViewById(R.id.tv_content);
            TextView btn_right= (TextView) contentView.findViewById(R.id.btn_right);
            TextView btn_left= (TextView) contentView.findViewById(R.id.btn_left);
            tv_content.setText("是否确定取消关注");
            gzdialog=dialog;
            gzdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//修改圆角
            gzdialog.show();
            btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doFollow();
                }
            });
            btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gzdialog.dismiss();
                }
            });
        }else{
            doFollow();
        }
    }

    public void doFollow() {
        // Sends the viewed user's id to the follow endpoint; the confirmation dialog is dismissed
        // on any outcome, and only a successful response resets the tabs and reloads.
        RestClient.apiService().followcreates(""+entity.getUserId()).enqueue(new Callback<LittleEntity>() {
            @Override
            public void onResponse(Call<LittleEntity> call, Response<LittleEntity> response) {
                if(gzdialog!=null&&gzdialog.isShowing()){

                    gzdialog.dismiss();
                }
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this,response)) {
                    return;
                }
                initButton();
                initData();
            }

            @Override
            public void onFailure(Call<LittleEntity> call, Throwable t) {
                if(gzdialog!=null&&gzdialog.isShowing()){

                    gzdialog.dismiss();
                }
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }

    //送花
    void saveFlowerNew(String celebrityId, String num,String celebrityPerId) {
        // Sends the stored token, the count and the receiver id; the success toast appears only
        // when the response's gapPayFlowersNum is 0, and any other value shows nothing.
        String token = SPUtil.getString("token");
        RestClient.apiService().appointGiveFlowers( token,num, celebrityPerId).enqueue(new Callback<GiveFlowersEntity>() {
            @Override
            public void onResponse(Call<GiveFlowersEntity> call, Response<GiveFlowersEntity> response) {
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this,response)) {
                    return;
                }
                if (response.body().gapPayFlowersNum == 0) {
                    ToastUtils.showToastShort("送花成功☺");
                }

            }

            @Override
            public void onFailure(Call<GiveFlowersEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by code: edit page 2019 with result 2020, 1234 with 1234, wish pages
        // 10086 with result 1008611, address page 999 with any result, and picker 909 with
        // RESULT_OK.
        if (requestCode == 2019) {
            if (resultCode == 2020) {
                //编辑返回状态
                initButton();
                initData();
            }
        }
        else if(requestCode==1234){
            if(resultCode==1234){
                initButton();
                initData();
            }
        }else if(resultCode==1008611){
            // The 1008611 check comes before the 999 and 909 checks, so those two requests reach
            // their own branch only with a different result code.
            if(requestCode==10086){
                if(SPUtil.getString("userId")!=null&&!"".equals(SPUtil.getString("userId"))){
                    // The wish list reloads as the own list when the stored id equals entity's
                    // userId, otherwise as the viewed user's list.
                    if(SPUtil.getString("userId").equals(""+entity.getUserId())){
                        initShopCarList(true,1);
                    }else{
                        initShopCarList(true,2);
                    }
                }
            }
        }else if(requestCode==999){
            getDefaultAddress();
        }else if (resultCode == RESULT_OK && requestCode == 909) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is uploaded; the picker was opened with a limit of one.
            String imgPath=selectList.get(0).getPath();//原图
            if(imgPath!=null){
                uploadAttachs(imgPath);
            }
        }
    }
    //删除照片确认框
    private void noSignDelete(String id) {
        // Delete confirmation for the open photo; 是 closes and sends the id to submitDelete, 否
        // only closes.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        btn_left.setText("否");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("是");
        tv_msg.setText("是否删除");
        tv_content.setText("确认删除这张照片吗？");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitDelete(id);
            }
        });
        dialog.show();
    }

    private void submitDelete(String id) {
        // Sends the stored userId and the photo id as a long; Long.parseLong throws
        // NumberFormatException for a non-numeric id. Success hides the overlay, resets the tabs
        // and rebuilds the pager through getClassify without reloading the profile.
        Map maps = new HashMap();
        maps.put("userId",SPUtil.getString("userId")+"");
        maps.put("id",Long.parseLong(id));
        RestClient.apiService().deletePhotoActivity(maps).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                    return;
                }
                ToastUtils.showToastShort("删除成功");
                rl_photo.setVisibility(View.GONE);
                initButton();
                getClassify();
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    //保存图片
    private void saveImage() {
        new Thread() {
            @Override
            public void run() {
                // The download and the gallery write both run on this thread; mHandler gets 1 on
                // success or 2 when saving reports false.
                Bitmap tempBitmap = DownloadUtil.loadBtmapFromUrl(bigImgUrl);
                if (ImgUtils.saveImageToGallery(MinePersonalBusinessActivity.this, tempBitmap)) {//保存文件
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }.start();
    }
    /*照片点击举报*/
    Dialog tipDialog = null;
    private void saveTipBtn(String id) {
        // Report sheet covering the whole window; each reason row closes it and sends its own
        // label text with the id held in deleteId, and the last row only closes.
        tipDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_list_check, null);
        tipDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams window = tipDialog. getWindow().getAttributes();
        window.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(window);
        TextView tv_tip_sexy = (TextView)tipDialog.findViewById(R.id.tv_tip_sexy);
        tv_tip_sexy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId,tv_tip_sexy.getText().toString());
            }
        });
        TextView tv_tip_refuse = (TextView)tipDialog.findViewById(R.id.tv_tip_refuse);
        tv_tip_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId,tv_tip_refuse.getText().toString());
            }
        });
        TextView tv_lift = (TextView)tipDialog.findViewById(R.id.tv_lift);
        tv_lift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId,tv_lift.getText().toString());
            }
        });
        TextView tv_law = (TextView)tipDialog.findViewById(R.id.tv_law);
        tv_law.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId,tv_law.getText().toString());
            }
        });
        TextView tv_miss = (TextView)tipDialog.findViewById(R.id.tv_miss);
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }
    private void submitTip(String id,String content) {
        // Sends the reason text and the photo id as a long; success shows a toast and closes the
        // overlay.
        Map maps = new HashMap();
        maps.put("content",""+content);
        maps.put("id",Long.parseLong(id));
        RestClient.apiService().editPhotoTip(maps).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                    return;
                }
                ToastUtils.showToastShort("举报成功");
                rl_photo.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    @Override
    protected String activityName() {
        return null;
    }

    /**
     * Header callbacks from NewHeaderRefreshView; this page does nothing on them.
     */
    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open photo overlay; otherwise the registered activities
        // are closed through MyApplication before the default back action.
        if(rl_photo.getVisibility()==View.VISIBLE){
            rl_photo.setVisibility(View.GONE);
            return;
        }
        MyApplication.getInstance().exit();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key while the overlay is open closes it and the event is reported as not handled; a
        // back key otherwise also closes the registered activities.
        if(rl_photo.getVisibility()==View.VISIBLE){
            rl_photo.setVisibility(View.GONE);
            return false;
        }
        if(keyCode==KeyEvent.KEYCODE_BACK){
            MyApplication.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wish rows the user has ticked; it keeps its contents between openings of the sheet, and its
     * ticks are reapplied to fresh rows by id.
     */
    private List<ShopCarEntity.Data> getList=new ArrayList<>();//已选中的商品
    private String coupon_id="";
    private String goodInfo="";
    private int goodId=0;
    /**
     * Manage mode of the own wish-list sheet, toggled by the manage/done button.
     */
    private boolean isChange=false;
    /**
     * Set once a quantity changes and cleared when a sheet opens or a list arrives; while set,
     * addShopCarJson sends getNum instead of maxNum.
     */
    private boolean isUpdateNum=false;
    /**
     * Number of rows that can be ticked; select-all is ticked when getList reaches this count.
     */
    private int sumCheck=0;//可选中的商品数量

    /**
     * The userType parameter here is the sheet mode, 1 for the own list and 2 for another user's,
     * and it shadows the profile field of the same name throughout the method and its listeners.
     */
    private void chooseDialog(int userType) {//userType:1查询自己 2查看他人
        isUpdateNum=false;
        // A fresh list request starts first, but the sheet is built from the current data at once;
        // the response later updates the open sheet.
        initShopCarList(true,userType);
        chooseDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wish_list, null);
        chooseDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams window = chooseDialog. getWindow().getAttributes();
        window.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The height set on the previous line is replaced by three quarters of the screen height:
        // 1920 pixels give 1440.
        window.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;//设置弹窗高度为屏幕的3/4
        chooseDialog.getWindow().setAttributes(window);
        chooseDialog.show();
        RecyclerView coupon_list = (RecyclerView)chooseDialog.findViewById(R.id.coupon_list);
        ll_none=chooseDialog.findViewById(R.id.ll_none);
        LinearLayout price_ll = (LinearLayout)chooseDialog.findViewById(R.id.price_ll);
        price_tv=chooseDialog.findViewById(R.id.price_tv);
        btn_add=chooseDialog.findViewById(R.id.btn_add);
        cb_all=chooseDialog.findViewById(R.id.cb_all);
        TextView tv_share=chooseDialog.findViewById(R.id.tv_success);
        if(userType==1){
            tv_share.setText("我的许愿清单");
        }else if(userType==2){
            tv_share.setText("TA的许愿清单");
        }
        TextView tv_delete=chooseDialog.findViewById(R.id.tv_delete);
        // This local btn_add and the field btn_add are the same view from the same id; the mode
        // branches below use this.btn_add for the field.
        Button btn_add=chooseDialog.findViewById(R.id.btn_add);
        Button btn_check=chooseDialog.findViewById(R.id.btn_check);
        TextView tv_cancel=chooseDialog.findViewById(R.id.tv_cancel);
        ImageView iv_close=chooseDialog.findViewById(R.id.iv_close);
        TextView tv_money_pay=chooseDialog.findViewById(R.id.tv_money_pay);
        TextView gone_money_pay=chooseDialog.findViewById(R.id.gone_money_pay);
        // Mode 2 shows select-all, the total and the two pay buttons; mode 1 shows the manage, add
        // and view controls instead.
        if(userType==2){
            tv_cancel.setText("关闭");
            tv_cancel.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
            cb_all.setVisibility(View.VISIBLE);//全选
            tv_delete.setVisibility(View.GONE);
            tv_money_pay.setVisibility(View.VISIBLE);
            gone_money_pay.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);//底部总价
            this.btn_add.setVisibility(View.GONE);
            btn_check.setVisibility(View.GONE);
        }else{
            tv_cancel.setText("管理");
            tv_cancel.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
            cb_all.setVisibility(View.GONE);//全选隐藏
            tv_delete.setVisibility(View.GONE);
            price_ll.setVisibility(View.GONE);//底部总价
            tv_money_pay.setVisibility(View.GONE);
            gone_money_pay.setVisibility(View.GONE);
            this.btn_add.setVisibility(View.VISIBLE);
            btn_check.setVisibility(View.VISIBLE);
        }
        //设置布局管理器
        coupon_list.setLayoutManager(Util.getRecyclerViewManager(false, this));
        wishAdapter = new WishListAdapter(this,true);
        //设置adapter
        coupon_list.setAdapter(wishAdapter);
        // When rows were ticked before, ticks are reapplied by id: the inner loop stops at a
        // match, so a row ends ticked only if some entry in getList has its id.
        if(getList.size()>0){
            for (ShopCarEntity.Data item:data) {
                for (ShopCarEntity.Data ite:getList) {
                    if(item.id==ite.id){
                        item.ischeck=true;
                        break;
                    }else{
                        item.ischeck=false;
                    }
                }
            }

            // sumCheck counts tickable rows: a row drops out when wishStag is set, when
            // productState is not 1, or when advanceTime is positive and later than now (&& binds
            // before ||). With 5 rows, one closed and one off the shelf, sumCheck is 3.
            sumCheck=data.size();//赋值 sumCheck
            long time= System.currentTimeMillis();
            for (int i=0;i<data.size();i++){
                if(data.get(i).wishStag){//截至
                    sumCheck-=1;
                }else if(data.get(i).productState!=1||data.get(i).advanceTime>0&&data.get(i).advanceTime>time){//上下架
                    sumCheck-=1;
                }
            }
            // Select-all is ticked when every tickable row is ticked; it is not unticked here when
            // the counts differ.
            if(getList.size()>0&&getList.size()==sumCheck){
                if(!cb_all.isChecked()){
                    cb_all.setChecked(true);
                }
            }

            // The total is the sum of maxNum × goodPrice, rounded half-up to two places through
            // BigDecimal: 3 × 3.333 gives about 9.999 and shows ￥10.0.
            double sum_price=0.00;
            for (int i=0;i<getList.size();i++){//所有的价格多少
                sum_price+=(getList.get(i).maxNum*getList.get(i).goodPrice);
            }
            sum_price = new BigDecimal(sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            price_tv.setText("￥" + sum_price );
        }
        if(userType==1){
            wishAdapter.setData(data,true);
        }else if(userType==2){
            wishAdapter.setData(data,false);
        }
        // The empty view shows when there are no rows.
        if(data.size()>0){
            ll_none.setVisibility(View.GONE);
        }else{
            ll_none.setVisibility(View.VISIBLE);
        }
        wishAdapter.clickItem(new WishListAdapter.clickItem() {
            /*单选按钮监听*/
            @Override
            public void getId(String id,int posit) {
                // Tick toggle for the row at posit; every row first resets getNum to maxNum, so
                // edited quantities are dropped on any toggle.
                long time= System.currentTimeMillis();
                sumCheck=data.size();//赋值 sumCheck
                for (int i=0;i<data.size();i++){
                    data.get(i).getNum=data.get(i).maxNum;
                    if(i==posit){
                        // Ticking succeeds only for a tickable row, which is then added to
                        // getList; unticking removes the first getList entry with the same id and
                        // clears select-all.
                        if(!data.get(i).ischeck){
                            if(data.get(i).wishStag){//截至
                                data.get(i).ischeck=false;
                            }else if(data.get(i).productState==1&&(data.get(i).advanceTime<=0||data.get(i).advanceTime<=time)){//上下架
                                data.get(i).ischeck=true;
                                getList.add(data.get(i));
                            }else{
                                data.get(i).ischeck=false;
                            }
                        }else{
                            if(getList.size()>0){
                                for (ShopCarEntity.Data callBack : getList ) {
                                    if ( callBack.id == data.get(i).id ) {
                                        getList.remove(callBack);
                                        break;
                                    }
                                }
                            }
                            data.get(i).ischeck=false;
                            if(cb_all.isChecked()){//选中
                                cb_all.setChecked(false);
                            }
                        }
                    }
                }
                // sumCheck is recounted on every toggle with the same rule used when the sheet
                // opens.
                for (int i=0;i<data.size();i++){
                    if(data.get(i).wishStag){//截至
                        sumCheck-=1;
                    }else if(data.get(i).productState!=1||data.get(i).advanceTime>0&&data.get(i).advanceTime>time){//上下架
                        sumCheck-=1;
                    }
                }
                if(getList.size()>0&&getList.size()==sumCheck){
                    if(!cb_all.isChecked()){
                        cb_all.setChecked(true);
                    }
                }
                wishAdapter.notifyDataSetChanged();
                // The total is recomputed only while the price label is visible; mode 2 multiplies
                // by maxNum and mode 1 by quantity.
                if(price_tv.getVisibility()==View.VISIBLE){//统计价格
                    double sum_price=0.00;
                    if(userType==2){
                        for (int i=0;i<getList.size();i++){//所有的价格多少
                            sum_price+=(getList.get(i).maxNum*getList.get(i).goodPrice);
                        }
                        sum_price = new BigDecimal(sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        price_tv.setText("￥" + sum_price +"");
                    }else{
                        for (int i=0;i<getList.size();i++){//所有的价格多少
                            sum_price+=(getList.get(i).quantity*getList.get(i).goodPrice);
                        }
                        sum_price = new BigDecimal(sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        price_tv.setText("￥" +sum_price+"");
                    }
                }
            }
            @Override
            public void getUpdate(int posit) {//刷新
                // The adapter asked for a refresh: the list reloads as own or other by comparing
                // the stored id with entity's userId, and logged-out users get no reload.
                if(SPUtil.getString("userId")!=null&&!"".equals(SPUtil.getString("userId"))){//是不是登录
                    if(SPUtil.getString("userId").equals(""+entity.getUserId())){
                        initShopCarList(true,1);
                    }else{
                        initShopCarList(true,2);
                    }
                }
            }
            /*加减数量*/
            @Override
            public void addUpdateDel(int id, int num) {
                // A quantity change matters only once something is ticked: it sets isUpdateNum,
                // stores num as getNum on the ticked entry with that id, and totals getNum ×
                // goodPrice, so 2 × 12.5 plus 1 × 3 shows ￥28.0.
                if (getList.size() > 0) {
                    isUpdateNum=true;
                    for (int i = 0; i < getList.size(); i++) {
                        if (getList.get(i).id == id) {
                            getList.get(i).getNum = num;
                        }
                    }
                    double sum_price=0.00;
                    for (int i=0;i<getList.size();i++){//所有的价格多少
                        sum_price+=(getList.get(i).getNum*getList.get(i).goodPrice);
                    }
                    sum_price = new BigDecimal(sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    price_tv.setText("￥" + sum_price + "");
                }
            }
            /*打开商品详情页*/
            @Override
            public void getItem(String goodId, int posit) {
                // Rows whose productState is not 1 do not open; others open the product page with
                // the wish id, owner id and viewed id, plus payNum only when above 0 and wishStag
                // only when set.
                if(data.get(posit).productState!=1){
                    return;
                }
                Intent intent = new Intent(MinePersonalBusinessActivity.this, ShopNewDetailActivity.class);
                intent.putExtra("wishId", goodId);
                intent.putExtra("userId",entity.getUserId()+"");
                intent.putExtra("celebrityId",otherid+"");
                if(data.get(posit).payNum>0){
                    intent.putExtra("payNum",data.get(posit).payNum+"");
                }
                if(data.get(posit).wishStag){//截至
                    intent.putExtra("wishStag",data.get(posit).wishStag);
                }
                startActivity(intent);
            }
        });
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全选
                long time= System.currentTimeMillis();
                // Select-all first empties getList; when ticked, mode 2 adds only tickable rows
                // while mode 1 adds every row; when unticked every row is unticked and getList
                // stays empty.
                if (getList.size() > 0) {
                    getList.clear();
                }
                if (cb_all.isChecked()) {
                    if (userType == 2) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).getNum = data.get(i).maxNum;
                            if(data.get(i).wishStag){//截至
                                data.get(i).ischeck=false;
                            }else if(data.get(i).productState==1&&(data.get(i).advanceTime<=0||data.get(i).advanceTime<=time)){//上下架
                                data.get(i).ischeck=true;
                                getList.add(data.get(i));
                            }else{
                                data.get(i).ischeck=false;
                            }
                        }
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).ischeck = true;
                        }
                        getList.addAll(data);
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).ischeck = false;
                    }
                }
                wishAdapter.notifyDataSetChanged();
                // Totals follow the same per-mode rule as single toggles.
                if (price_tv.getVisibility() == View.VISIBLE) {//统计价格
                    double sum_price = 0.00;
                    if (userType == 2) {
                        for (int i = 0; i < getList.size(); i++) {//所有的价格多少
                            sum_price += (getList.get(i).maxNum * getList.get(i).goodPrice);
                        }
                        sum_price = new BigDecimal(sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        price_tv.setText("￥" + sum_price + "");
                    } else {
                        for (int i = 0; i < getList.size(); i++) {//所有的价格多少
                            sum_price += (getList.get(i).quantity * getList.get(i).goodPrice);
                        }
                        sum_price = new BigDecimal(sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        price_tv.setText("￥" + sum_price + "");
                    }
                }
            }
        });
        //删除
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids of the ticked rows are joined with commas and the trailing comma is cut, so
                // ids 12 and 15 give "12,15"; with nothing ticked a toast asks for a selection.
                if(getList.size()>0){
                    String idsString="";
                    for (int i=0;i<getList.size();i++){
                        idsString+=getList.get(i).id+",";
                    }
                    noShopDelete(idsString.substring(0,idsString.length()-1));
                }else{
                    ToastUtils.showToastShort("请选择要删除的商品");
                }
            }
        };
        tv_delete.setOnClickListener(listener);
        // In mode 2 this button clears all ticks and closes; in mode 1 it toggles manage mode,
        // swapping the add and view buttons for select-all and delete.
        chooseDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {//管理
            @Override
            public void onClick(View v) {
                if(userType==2){
                    getList.clear();
                    for (int i=0;i<data.size();i++){
                        data.get(i).ischeck=false;
                    }
                    chooseDialog.dismiss();
                }else{
                    if(!isChange){
                        isChange=true;
                        tv_cancel.setText("完成");
                        cb_all.setVisibility(View.VISIBLE);
                        tv_delete.setVisibility(View.VISIBLE);
                        btn_add.setVisibility(View.GONE);
                        btn_check.setVisibility(View.GONE);
                    }else{
                        tv_cancel.setText("管理");
                        isChange=false;
                        cb_all.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                        btn_add.setVisibility(View.VISIBLE);
                        btn_check.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        chooseDialog.findViewById(R.id.btn_check).setOnClickListener(new View.OnClickListener() {// 查看
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        //前往商城
        chooseDialog.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop page is opened with code 10086, so returning with result 1008611
                // reloads the wish list.
                Intent intent = new Intent(MinePersonalBusinessActivity.this, ShopMainActivity.class);
                intent.putExtra("about", "H5SHOPLIST");
                startActivityForResult(intent, 10086);
            }
        });
        // Both pay buttons hand the ticked rows to addShopCarJson, with 3 or 4 as the order type;
        // with no ticks nothing happens.
        tv_money_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getList.size()>0){
                    addShopCarJson(getList, 3);
                }
            }
        });
        gone_money_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getList.size()>0){
                    addShopCarJson(getList, 4);
                }
            }
        });
    }
    /**
     * Adapter and sheet from the latest chooseDialog call, read by initShopCarList to update a
     * sheet that is still open.
     */
    private WishListAdapter wishAdapter;
    private Dialog chooseDialog;
    private LinearLayout ll_none;
    // choseType:1自己,2:他人
    private void  initShopCarList(boolean isUpdate,int choseType) {
        // Query: wishType is the mode, userId comes from entity or is empty before it loads,
        // celebrityId is otherid, pageSize is 30, and pageNum is 1 for a refresh or page_num + 1
        // otherwise.
        HashMap map = new HashMap();
        map.put("wishType", ""+choseType+"");
        if(entity!=null){
            map.put("userId", entity.getUserId() + "");
        }else{
            map.put("userId", "" );
        }
        map.put("celebrityId", otherid + "");
        map.put("categoryId", "" );
        map.put("pageSize", "30");
        if(isUpdate){
            map.put("pageNum", 1 + "");
        }else{
            map.put("pageNum",  (page_num + 1) + "");
        }
        // A non-refresh call past the last known page shows a toast and sends nothing; total_page
        // -1 means no page count is known yet.
        if(!isUpdate&&total_page!=-1&&page_num>total_page){
            ToastUtils.showToastShort("没有更多数据");
            return;
        }
        RestClient.apiService().getShopCarList(map).enqueue(new Callback<ShopCarEntity>() {
            @Override
            public void onResponse(Call<ShopCarEntity> call, Response<ShopCarEntity> response) {
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this,response)) {
                    return;
                }
                // Paging state comes from the response; a refresh clears data before appending, so
                // rows are not duplicated.
                page_num=response.body().pageNum;
                total_page=response.body().totalPage;
                isUpdateNum=false;
                if(isUpdate){
                    data.clear();
                }
                data.addAll(response.body().data);

                // Mode 1 swaps the own wish icon between list and add; mode 2 shows the wish rows
                // only when the list is not empty, and userType 3 hides them in any case.
                if(choseType==1){
                    if(data.size()>0){
                        my_wish.setImageResource(R.mipmap.mine_my_wish);
                    }else {
                        my_wish.setImageResource(R.mipmap.mine_my_wish_add);
                    }
                }else{
                    if(MinePersonalBusinessActivity.this.data.size()>0){
                        wish_ll.setVisibility(View.VISIBLE);
                        wish_ll_ta.setVisibility(View.VISIBLE);
                    }else{
                        wish_ll.setVisibility(View.GONE);
                        wish_ll_ta.setVisibility(View.GONE);
                    }
                }
                if(userType == 3){
                    wish_ll.setVisibility(View.GONE);
                    wish_ll_ta.setVisibility(View.GONE);
                }



                // Ticks from getList are reapplied to the new rows by id, as in chooseDialog.
                if(getList.size()>0){
                    for (ShopCarEntity.Data item:data) {
                        for (ShopCarEntity.Data ite:getList) {
                            if(item.id==ite.id){
                                item.ischeck=true;
                                break;
                            }else{
                                item.ischeck=false;
                            }
                        }
                    }
                }
                // When the sheet is open, its tickable count, select-all, total and empty view are
                // updated; the total here uses maxNum in both modes.
                if(chooseDialog!=null&&chooseDialog.isShowing()&&wishAdapter!=null){
                    if(price_tv!=null){

                        sumCheck=data.size();//赋值 sumCheck
                        long time= System.currentTimeMillis();

                        for (int i=0;i<data.size();i++){
                            if(data.get(i).wishStag){//截至
                                sumCheck-=1;
                            }else if(data.get(i).productState!=1||data.get(i).advanceTime>0&&data.get(i).advanceTime>time){//上下架
                                sumCheck-=1;
                            }
                        }
                        if(getList.size()>0&&getList.size()==sumCheck){
                            if(!cb_all.isChecked()){
                                cb_all.setChecked(true);
                            }
                        }

                        double sum_price=0.00;
                        for (int i=0;i<getList.size();i++){//所有的价格多少
                            sum_price+=(getList.get(i).maxNum*getList.get(i).goodPrice);
                        }
                        sum_price = new BigDecimal(sum_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        price_tv.setText("￥" + sum_price );
                    }
                    // The add button reads 继续添加 when rows exist and 去挑选 when the list is empty.
                    if(data.size()>0){
                        btn_add.setText("继续添加");
                        ll_none.setVisibility(View.GONE);
                    }else{
                        btn_add.setText("去挑选");
                        ll_none.setVisibility(View.VISIBLE);
                    }
                    wishAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<ShopCarEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    private void addShopCarJson(List<ShopCarEntity.Data> list, Integer i) {
        // Builds one order line per ticked row and opens the order page: for row id 7, goodId 30,
        // maxNum 2 and spec ids 5 and 6 the line is {productId:30, pcount:2,
        // speci:"[{\"spvId\":5},{\"spvId\":6}]"} and wishIds is "7".
        JsonArray jsonArray = new JsonArray();
        String orderId="";
        for (ShopCarEntity.Data value : list) {
            orderId+=value.id+",";
            JsonObject detailObj = new JsonObject();
            detailObj.addProperty("productId", value.goodId);
            // pcount is the edited getNum once a quantity changed, otherwise maxNum.
            if(isUpdateNum){
                detailObj.addProperty("pcount", value.getNum);
            }else{
                detailObj.addProperty("pcount",value.maxNum );
            }
            JsonArray idListJson = new JsonArray();
            if (value.specificationValues!=null) {
                for (ShopCarEntity.SpecificationValues item : value.specificationValues) {
                    JsonObject itemObj = new JsonObject();
                    itemObj.addProperty("spvId", item.id);
                    idListJson.add(itemObj);
                }
            }
            // speci is stored as a JSON string, not as a nested array.
            detailObj.addProperty("speci", idListJson.toString());
            jsonArray.add(detailObj);
        }
        // The order page opens only for a non-empty list, so wishIds has a trailing comma to cut.
        if (jsonArray.size() > 0) {
            Intent intent=new Intent(this,ShopCreatOrderActivity.class);
            intent.putExtra("orderDetail",jsonArray.toString());
            intent.putExtra("specialType",""+i);
            intent.putExtra("userId",entity.getUserId()+"");
            intent.putExtra("celebrityId",otherid+"");
            intent.putExtra("wishIds",orderId.substring(0,orderId.length()-1));
            startActivity(intent);
        }
    }

    private void noShopDelete(String resource) {//确认删除
        // Confirms deletion of the joined ids; 确定 closes and calls shopCarDelete, 我再想想 only
        // closes.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        btn_left.setText("我再想想");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        tv_msg.setText("确认删除？");
        tv_content.setText("确认删除吗？");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shopCarDelete(resource);
            }
        });
        dialog.show();
    }
    private void shopCarDelete(String resource) {
        RestClient.apiService().deleteShopCarList(resource).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {

                if(!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    return;
                }
                // On success the ticks are cleared and the list reloads as own or other by
                // comparing the stored id with entity's userId.
                getList.clear();
                ToastUtils.showToastShort("删除成功");
                if(SPUtil.getString("userId")!=null&&!"".equals(SPUtil.getString("userId"))){//是不是登录
                    if(SPUtil.getString("userId").equals(""+entity.getUserId())){
                        initShopCarList(true,1);//自己
                    }else{
                        initShopCarList(true,2);//他人
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    /**
     * Wish-list paging: page_num holds the last response's page and total_page is -1 until a
     * response arrives; data below holds the loaded rows shared with the sheet and adapter.
     */
    private int page_num=1;
    private int total_page=-1;
    ArrayList<ShopCarEntity.Data> data=new ArrayList<>();

    //获取默认收货地址
    void getDefaultAddress() {
        // Called on the own page only; addressId is set for a non-null address with a non-zero id
        // and keeps its value otherwise.
        RestClient.apiService().getMyDefaultAddress().enqueue(new Callback<AddressEntity>() {
            @Override
            public void onResponse(Call<AddressEntity> call, Response<AddressEntity> response) {
                if(!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    return;
                }
                AddressEntity.Data address = response.body().data;
                if(address!=null&&address.id!=0){
                    addressId=""+address.id;
                }
            }
            @Override
            public void onFailure(Call<AddressEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    //提示添加收货地址
    void checkAddressList() {
        // Address prompt; 是 opens address management with tag fromDetail and code 999, and the
        // return refetches the default address.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        btn_left.setText("否");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("是");
        tv_msg.setText("完善信息");
        tv_content.setText("该活动模式需添加收货地址\n是否立刻添加？");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent=new Intent(MinePersonalBusinessActivity.this, AddressManagementActivity.class);
                intent.putExtra("tag","fromDetail");
                startActivityForResult(intent,999);
            }
        });
        dialog.show();
    }

    public void getVisterData() {
        HashMap map = new HashMap();
        map.put("pageSize", "10");
        map.put("type", "1");
        map.put("pageNum", "1");
    }

    /**
     * 送花
     */
    private void dialogIsGive(String celebrityId ,String number) {
        // The same id serves as both receiver arguments; saveFlowerNew sends the second one.
        saveFlowerNew(celebrityId,""+number,celebrityId);
    }
    /**
     * 关闭消息提示
     * **/
    private void closeMessage() {
        // Sends otherid and hides the warning row only after a successful response.
        RestClient.apiService().closeMessage(otherid+"").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if(!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    return;
                }
                ll_warn.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    /**
     * 查看照片或视频
     * **/
    private void submitUpdate(String url,String id,int type,int posit) {
        // Asks for the viewing right of one item by viewed id, item id and type (1 photo, 2
        // video); the special return codes are checked before the normal error check.
        RestClient.apiService().getLookCountVip(""+otherid,id,""+type).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                // Codes 80001, 80002 and 80003 start a paid-view order through vipOrderGet with an
                // empty sign; 80004 and 80006 show the membership prompt.
                if(response.body().getRetCode()==80001||response.body().getRetCode()==80002 ||response.body().getRetCode()==80003){
                    vipOrderGet("");
                    return;
                }
                if(response.body()!=null&&response.body().getRetCode()==80004){
                    setVipDialog(id);
                    return;
                }
                if(response.body()!=null&&response.body().getRetCode()==80006){
                    setVipDialog();
                    return;
                }
                if(!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    return;
                }
                // Type 1 opens the address returned by the server in the overlay; type 2 plays it
                // with the cover from entity.videoCelebrityList at posit.
                if(type==1){
                    rl_photo.setVisibility(View.VISIBLE);//照片
                    bigDelete.setVisibility(View.GONE);
                    bigTip.setVisibility(View.GONE);
                    bigSave.setVisibility(View.GONE);
                    Glide.with(MinePersonalBusinessActivity.this).load(response.body().data.url).into(iv_photo);
                }else if(type==2){//视频
                    Intent intent=new Intent(MinePersonalBusinessActivity.this,SuperPlayActivity.class);
                    intent.putExtra("superUrl",response.body().data.url);
                    intent.putExtra("playUrl",response.body().data.url);
                    intent.putExtra("videoPhoto", entity.videoCelebrityList.get(posit).coverImagesUrl);//视频首图
                    startActivity(intent);
                }
                // After either case the page resets the tabs and reloads the profile.
                initButton();
                initData();
            }
            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                if(t!=null){
                    RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
                }
            }
        });
    }

    private void setVipDialog(String sign) {
        // Same membership prompt as setVipDialog(); submitUpdate shows it for code 80004.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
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
                dialog.dismiss();
                Intent intent=new Intent(MinePersonalBusinessActivity.this, MyMemberActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }
    private void setVipGetDialog() {
        // Membership prompt whose confirm button creates a membership order through setCreatOrder
        // instead of opening the member page.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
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
                dialog.dismiss();
                setCreatOrder();
            }
        });
        dialog.show();
    }
    private void vipOrderGet(String sign) {
        // Creates a paid-view order for otherid; an empty sign shows the pay-per-view prompt with
        // the amount, and a non-empty one goes straight to the pay sheet with trade type "1".
        RestClient.apiService().getLookImageOrderVip(sign,""+otherid).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if(!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    return;
                }
                if(sign.isEmpty()){
                    setVipPayDialog(""+response.body().data.payAmount,""+response.body().data.orderId);
                }else{
                    if(response.body()!=null){
                        showPayDialog(""+response.body().data.payAmount,""+response.body().data.orderId,"1");
                    }
                }
            }
            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                if(t!=null){
                    RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
                }
            }
        });
    }
    private void setCreatOrder() {
        // The order body carries the stored token, source "android" and the app version name,
        // which stays empty if the package lookup fails; success opens the pay sheet with trade
        // type "0".
        Map<String,String> map=new HashMap<>();
        map.put("token",SPUtil.getString("token"));
        map.put("source","android");
        String appName = MyApplication.getInstance().getPackageName();
        String versionName="";
        try {
            PackageInfo appInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(appName, 0);
            versionName=appInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("vno",versionName);
        RestClient.apiService().checkVipCreate(map).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if(!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    return;
                }
                if(response.body()!=null){
                    showPayDialog(""+response.body().data.payAmount,""+response.body().data.orderId,"0");
                }
            }
            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    // 支付弹框
    Dialog payGetDialog;
    void showPayDialog(String payMone,String orderId,String  i) {
        // Kept in payGetDialog so onResume and mHandler1 can close it after a payment result.
        payGetDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams window = payGetDialog. getWindow().getAttributes();
        window.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.height = ViewGroup.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(window);
        LinearLayout ll_pay_wx = (LinearLayout)payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout)payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = (TextView)payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView)payGetDialog.findViewById(R.id.tv_btn);
        TextView cancel_tv  =  payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + payMone+"");
        //微信
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two rows act as a radio pair: each ticks its own box and clears the other.
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        //支付宝
        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               cb_z.setChecked(true);
               cb_w.setChecked(false);
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消支付
                payGetDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//支付
                // WeChat is used only when its box is ticked; otherwise Alipay is used, including
                // when neither box is ticked.
                if (cb_w.isChecked()) {
                    getPayData(2,orderId,i);//调用微信接口
                } else  {
                    getPayData(3,orderId,i);//调用支付宝
                }
            }
        });
        payGetDialog.show();
    }
    public  void  getPayData(int payType,String orderId,String tradeType){
        Map maps=new HashMap();
        maps.put("orderId",orderId);
        maps.put("tradeType",""+tradeType);
        maps.put("payType",""+payType);
        // Asks the gateway for payment parameters for the order; payType 2 hands the returned map
        // to payForWx and 3 to payZhifuBao.
        RestClient.apiService().payGateWay(maps).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Here processResponseError is read for true, the success case that the other
                // callers test with a negated check.
                if(RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    Map map=(Map)response.body().getData();
                    if(payType==2){//微信支付
                        payForWx(map);
                    } else if(payType==3){//支付宝支付
                        payZhifuBao(map);
                    }else{
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }

    /**
     *微信支付
     */
    public void payForWx(Map<String, String> map) {
        // Copies the gateway's signed fields into a WeChat PayReq; packageValue is the fixed
        // "Sign=WXPay" the SDK expects for app payments, and the outcome comes back through the
        // flag onResume reads.
        final PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = map.get("sign");
        req.extData = "app data";
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     *
     * @param map
     */
    public void payZhifuBao(Map<String, String> map) {
        // The gateway's action field is passed to Alipay as the order string.
        final String payInfo = map.get("action");
        // payV2 blocks until the payment ends, so it runs on a new thread and posts its result map
        // to mHandler1 with what 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MinePersonalBusinessActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //付款成功处理的handler
    private Handler mHandler1 = new Handler() {
        // Runs on the main thread: it closes the pay sheet, then status "9000" shows success and
        // runs the typeGet follow-up, "8000" shows the pending toast, and anything else shows
        // failure.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if(payGetDialog!=null&&payGetDialog.isShowing()){
                        payGetDialog.dismiss();
                    }
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        if(typeGet ==1){
                            initButton();
                            initData();//数据重新赋值更新
                        } else if(typeGet ==2){
                            initButton();
                            initData();//数据重新赋值更新
                        }else if(typeGet ==3){
                            findVipInfo();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
            }
        }
    };
    private void findVipInfo() {
        // Asks for membership and contact data for otherid; code 80001 starts a paid-view order,
        // and 80004 and 80006 show the membership prompt.
        Map<String,String> maps=new HashMap<>();
        maps.put("celebrityId",otherid+"");
        RestClient.apiService().findVipInfo(maps).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                if(response.body().getRetCode()==80001){
                    vipOrderGet("");
                    return;
                }
                if(response.body()!=null&&response.body().getRetCode()==80006){
                    setVipDialog();
                    return;
                }
                if(response.body()!=null&&response.body().getRetCode()==80004){
                    setVipDialog();
                    return;
                }
                if(!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)){
                    return;
                }
                FindVipInfoBean.Data data = response.body().data;
                if(response.body().data==null){
                    return;
                }
                // vip 1 stores vip_type "1" and shows the contact dialog; any other value stores
                // "0" and shows the membership prompt.
                if(data.vip==1){
                    SPUtil.saveString("vip_type","1");//会员
                    getContact(data.mobile,data.wx);
                }else{
                    SPUtil.saveString("vip_type","0");//非会员
                    setVipDialog();
                }
            }
            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    private void getContact(String phone,String wechat) {//联系方式
        // The page resets and reloads first, then the contact dialog is built.
        initButton();
        initData();//数据重新赋值更新
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("联系方式");
        String phoneString="";
        String weString="";
        if(phone!=null&&!phone.equals("")){
            phoneString="手机号码："+phone;
        }
        if(wechat!=null&&!wechat.equals("")){
            weString="微信号："+wechat;
        }
        // Both values give two lines and only a phone gives one line; otherwise the WeChat line
        // alone is shown, which is empty when neither value exists.
        if(!phoneString.equals("")&&!weString.equals("")){
            tv_content.setText(phoneString+"\n"+weString);
        }else if(!phoneString.equals("")){
            tv_content.setText(phoneString);
        }else{
            tv_content.setText(weString);
        }
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("复制");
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
                dialog.dismiss();
                // The copy button copies the phone number only, not the WeChat id.
                if(Util.copy(MinePersonalBusinessActivity.this,phone)){
                    Util.toast(MinePersonalBusinessActivity.this,"复制成功");
                }
            }
        });
        dialog.show();
    }
    public void callPhone(String phone) {//拨打电话
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    private void setVipPayDialog(String moneyPay,String orderId) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否付费");
        // The message is rendered as HTML with the amount in a coloured font tag; 立即支付 opens the
        // pay sheet with trade type "1".
        tv_content.setText(Html.fromHtml("您的VIP免费次数已用完<br>此次查看需要付费<font color = '#FC3D6C'>¥"+moneyPay+"</font>"));
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("立即支付");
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
                dialog.dismiss();
                showPayDialog(moneyPay,orderId,"1");
            }
        });
        dialog.show();
    }
    /**
     * 减一次VIP次数
     * @param type
     * @param url
     * @param id
     * @param position
     */
    private void getEveryClick(int type,String url,String id,int position) {
        // Confirmation before using one member view; confirm routes type 1 and 2 to submitUpdate
        // and type 3 to findVipInfo.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否获取");
        tv_content.setText("获取将消耗1次vip次数");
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
                dialog.dismiss();
                if(type==1){
                    submitUpdate(url,id,1,0);
                }else if(type==2){
                    submitUpdate(url,id,2,position);
                }else if(type==3){
                    findVipInfo();
                }
            }
        });
        dialog.show();
    }
    /**
     * 查询VIP信息后再查看
     * @param type
     * @param url
     * @param id
     * @param position
     */
    private void findVipGetInfo(int type,String url,String id,int position) {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty query; the same special codes as findVipInfo are handled first, and a
        // failure shows nothing.
        RestClient.apiService().findVipInfo(map).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                if(response.body().getRetCode()==80001){
                    vipOrderGet("");
                    return;
                }
                if(response.body()!=null&&response.body().getRetCode()==80006){
                    setVipDialog();
                    return;
                }
                if(response.body()!=null&&response.body().getRetCode()==80004){
                    setVipDialog();
                    return;
                }
                FindVipInfoBean.Data data = response.body().data;
                if(response.body().data==null){
                    return;
                }
                // An end time before now shows the membership prompt; a missing or empty end time
                // skips this check.
                if(data!=null&&data.vipEndTime!=null&&!data.vipEndTime.isEmpty()){
                    if(Util.getStringToDate(data.vipEndTime,"yyyy-MM-dd")<System.currentTimeMillis()){
                        setVipDialog();
                        return;
                    }
                }
                // With remaining uses (num above 0) the user confirms first; with none the request
                // goes ahead directly.
                if(data.num>0){
                    getEveryClick(type,url,id,position);
                }else{
                    if(type==1){
                        submitUpdate(url,id,1,0);
                    }else if(type==2){
                        submitUpdate(url,id,2,position);
                    }else if(type==3){
                        findVipInfo();
                    }
                }
            }
            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
            }
        });
    }
    //商品分类
    private void getClassify() {
        HashMap map = new HashMap();
        // userId is sent only for a merchant-type page or another user's page; the own page sends
        // an empty query.
        if(userType>=2||Long.valueOf(SPUtil.getString("userId"))!=otherid){//不是自己
            map.put("userId", entity.getUserId() + "");
        }
        RestClient.apiService().getGoodsCategoryList(map).enqueue(new Callback<GoodsCategoryBean>() {
            @Override
            public void onResponse(Call<GoodsCategoryBean> call, Response<GoodsCategoryBean> response) {
                if (!RestClient.processResponseError(MinePersonalBusinessActivity.this,response)) {
                    return;
                }
                //分类
                classifyList.clear();
                // The server list replaces classifyList and an entry named 全部 with id -1 is put
                // first, so page 0 is that entry.
                classifyList=response.body().getData();
                GoodsCategoryBean.DataBean bean=new GoodsCategoryBean.DataBean();
                bean.setName("全部");
                bean.setId(-1);
                classifyList.add(0,bean);
                setContent();
            }
            @Override
            public void onFailure(Call<GoodsCategoryBean> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
            }
        });
    }
    List<GoodsCategoryBean.DataBean> classifyList=new ArrayList<GoodsCategoryBean.DataBean>();
    /*
    给fragmentList赋值
     */
    public void setContent() {
        // One fragment per category, given the category id and otherid; a new adapter is set on
        // each call and the saved page index is restored.
        fragmentArrayList.clear();
        for (int i = 0; i < classifyList.size(); i++) {
            fragmentArrayList.add(new MyMineBussinessFragment(classifyList.get(i).getId(),otherid+""));
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setCurrentItem(page);
        // Another page-change listener is added on each call; it records the selected fragment and
        // its index in page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                myOrderFragment = fragmentArrayList.get(i);
                page=i;//记录当前页面
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        tabs_fragment.setViewPager(mViewPager);
    }
    /**
     * Pager adapter over fragmentArrayList with titles from classifyList; both lists are filled
     * from the same getClassify result.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter{
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by the tab strip, which setContent binds after setting the adapter.
            return classifyList.get(position).getName();
        }
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
        @Override
        public void finishUpdate(ViewGroup container) {
            // Exceptions from committing fragment changes are caught and printed instead of
            // propagating out of the pager update.
            try {
                super.finishUpdate(container);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    Dialog imageDialog = null;
    private void saveBtnIvBg() {//背景图选择
        // Background sheet: view the current background in the overlay, take a photo, pick from
        // the gallery, or cancel; the camera and gallery rows need camera and storage permissions
        // and request them with code 102 when any is missing.
        imageDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice_bg, null);
        imageDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        imageDialog.setCanceledOnTouchOutside(true);
        imageDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams window = imageDialog. getWindow().getAttributes();
        window.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageDialog.getWindow().setAttributes(window);
        TextView tv_big_iv = (TextView)imageDialog.findViewById(R.id.tv_big_iv);
        TextView tv_tip = (TextView)imageDialog.findViewById(R.id.tv_tip);
        TextView tv_delete = (TextView)imageDialog.findViewById(R.id.tv_delete);
        TextView tv_miss = (TextView)imageDialog.findViewById(R.id.tv_miss);
        tv_big_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
                if(entity.getPersonageBackground()!=null&&!entity.getPersonageBackground().isEmpty()){
                    rl_photo.setVisibility(View.VISIBLE);//照片查看
                    bigTip.setVisibility(View.GONE);
                    bigDelete.setVisibility(View.GONE);
                    bigSave.setVisibility(View.GONE);
                    Glide.with(MinePersonalBusinessActivity.this)
                            .load(entity.getPersonageBackground() )
                            .into(iv_photo);
                }
            }
        });
        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
                if (ContextCompat.checkSelfPermission(MinePersonalBusinessActivity.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(MinePersonalBusinessActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(MinePersonalBusinessActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MinePersonalBusinessActivity.this, new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 102);
                } else {
                    // One image is taken, and the result returns to onActivityResult under code
                    // 909, which uploads it.
                    PictureSelector.create(MinePersonalBusinessActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .forResult(909);
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
                if (ContextCompat.checkSelfPermission(MinePersonalBusinessActivity.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(MinePersonalBusinessActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(MinePersonalBusinessActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MinePersonalBusinessActivity.this, new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 102);
                } else {
                    PictureSelector.create(MinePersonalBusinessActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .forResult(909);
                }
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageDialog != null) {
                    imageDialog.cancel();
                }
            }
        });
        imageDialog.show();
    }
    private void uploadAttachs(String imgPath) {
          // The progress dialog can't be dismissed by the user; it closes only after the upload
          // ends, successfully or not.
          pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("正在上传...");
        pd.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Compression runs off the UI thread; a result above 4096 bytes is compressed
                // again as JPEG at quality 80 into the public Pictures folder, so a first result
                // of 250 KB takes the second pass.
                File file=CompressHelper.getDefault(MinePersonalBusinessActivity.this.getApplicationContext())
                        .compressToFile(new File(Util.getRealPathFromURI(MinePersonalBusinessActivity.this,imgPath)));
                if(file.length()>1024*4){
                    file = new CompressHelper.Builder(MinePersonalBusinessActivity.this)
                            .setQuality(80)
                            .setFileName(file.getName())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                    .getAbsolutePath())
                            .build()
                            .compressToFile(file);
                }
                final RestClient.ApiService apiService = ApiManager.getApiService();
                // The upload subscribes on a pool of nine threads, and a latch of one lets this
                // thread wait until onNext or onError counts it down.
                final ExecutorService service = Executors.newFixedThreadPool(9);
                final CountDownLatch fileUploadLatch = new CountDownLatch(1);
                long start = System.currentTimeMillis();

                if(imgPath==null){
                    fileUploadLatch.countDown();
                }
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                apiService.uploadAttach(body)
                        .subscribeOn(Schedulers.from(service))
                        .observeOn(Schedulers.computation())
                        .subscribe(new Subscriber<UploadAttachJSON>() {
                            @Override
                            public void onCompleted() {

                            }
                            @Override
                            public void onError(Throwable e) {
                                // A failure empties urlPath and posts a toast to the main thread,
                                // so no background is submitted.
                                urlPath="";
                                fileUploadLatch.countDown();
                                Log.e("UPLOAD FAILED -------->", imgPath);
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        ToastUtils.showToastShort("上传失败，请稍后重试");
                                    }
                                });
                            }
                            @Override
                            public void onNext(UploadAttachJSON responseBody) {
                                // A success saves the returned address; the progress text then
                                // reads "1/1" because the latch count is already 0.
                                fileUploadLatch.countDown();
                                urlPath=responseBody.url;
                                Log.e("UPLOADED IMAGE URL -->", responseBody.url);
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        pd.setMessage("正在上传...  " + (1 - fileUploadLatch.getCount()) + "/" + 1);
                                    }
                                });
                            }
                        });
                try {
                    // Waiting here holds back the dismissal and submission until the upload ends;
                    // an interrupt ends the wait early.
                    fileUploadLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("IMAGE UPLOAD COMPLETED", (System.currentTimeMillis() - start) + "");
                // The pool is shut down, then on the main thread the dialog closes and a non-empty
                // urlPath goes to submitBackGro.
                service.shutdown();
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        pd.dismiss();
                        //上传成功后提交背景图
                        if(urlPath!=null&&!urlPath.equals("")){
                            submitBackGro(urlPath);
                        }

                    }
                });

            }
        }).start();

    }
    /**
     * 提交背景图
     * **/
    private void submitBackGro(String urlPath) {
        // The uploaded address is sent as backgroundImage.
        HashMap<String, String> map = new HashMap<>();
        map.put("backgroundImage",""+urlPath+"");//地址发给服务器
        Call<BaseJSON> updates;
        // Merchants and per_type "2" users update business info; everyone else updates personal
        // info.
        if(SPUtil.getInt("user_type")==2){//如果是商户
            updates = RestClient.apiService().updateBussinessUserInfo(map);
        }else{//如果是红人
            if(SPUtil.getString("per_type").equals("2")){
                updates = RestClient.apiService().updateBussinessUserInfo(map);
            }else{
                updates = RestClient.apiService().updateUserInfo(map);
            }
        }
        updates.enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        if (!RestClient.processResponseError(MinePersonalBusinessActivity.this, response)) {
                            return;
                        }
                        // Only after the server accepts it does the new background load into
                        // bg_iv.
                        Glide.with(MinePersonalBusinessActivity.this)
                                .load(urlPath)
                                .placeholder(R.mipmap.head_imgb)
                                .into(bg_iv);
                    }
                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(MinePersonalBusinessActivity.this, t);
                    }
                });
    }
    /**
     * Created with the activity, so it posts to the main thread; uploadAttachs uses it for toasts,
     * progress text and the final submit.
     */
    private Handler handler = new Handler();
    /**
     * Upload progress dialog, created anew for each upload.
     */
    private ProgressDialog pd;
    /**
     * Url of the last finished upload; empty until one succeeds and again after one fails.
     */
    private  String urlPath="";//上传完成的地址

    void saveTempInfoOrder(String resultInfo) {

    }
}
