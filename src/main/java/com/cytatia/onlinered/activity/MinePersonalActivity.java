/*
 * Shows a profile page, the viewer's own or another user's, with follow, flowers, share, QR code,
 * wish-list buying, photo delete and report, and paid VIP viewing. onResume calls initData, which
 * picks the own or other view from otherid, userType and SPUtil values and sends one of four
 * profile requests. Each success stores entity and calls initViewData to rebuild the pager and
 * header. Wish items live in data, with ticks in getList, and are ordered through chooseDialog and
 * addShopCarJson. Locked content goes through the VIP checks to showPayDialog; onResume and
 * mHandler1 read the pay results, and typeGet picks what to reload.
 */
package com.cytatia.onlinered.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import com.cytatia.onlinered.bean.LittleEntity;
import com.cytatia.onlinered.bean.OtherscenterEntity;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.bean.shop.AddressEntity;
import com.cytatia.onlinered.bean.shop.ShopCarEntity;
import com.cytatia.onlinered.fragment.MinePersonFragment;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.Bimp;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.DownloadUtil;
import com.cytatia.onlinered.util.ImgUtils;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.StickyNavLayoutMine;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The overrides of showBigImg, showBigVideo, cloase, missTop, open, urlCopyGet, refreshUrl,
 * createPic and refreshMyUrl are this class's side of the implemented listener interfaces. The
 * photo adapter, the refresh header and the two share dialogs call back into them with this
 * activity as the target.
 */
public class MinePersonalActivity extends BaseActivity implements ImagePhotosAdapter.PerformShowSeatImg,
        NewHeaderRefreshView.openClos, ShareDialog.OnClickViewGet, ShareImgMainDialog.OnClickView {
    /**
     * Pager pages. initFragmnet clears this list and adds a single MinePersonFragment, so it is
     * empty until the first profile response and holds one page after that. Code that indexes it
     * by page checks size > 0 first, except the pager listener, which can only fire once the pager
     * has an adapter built from a filled list.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private IWXAPI api;
    /**
     * Id of the profile being shown, from the "id" extra. Zero means no id was passed; initData
     * then replaces it with the stored userId, which makes the page the viewer's own profile when
     * userType is below 2.
     */
    private long otherid = 0L;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    String[] title = new String[]{"发起的约", "相册", "关于我"};
    /**
     * Index of the selected pager page. onPageSelected updates it, and it picks the fragment whose
     * media is stopped before each reload.
     */
    int page = 0;
    private MinePersonFragment myOrderFragment;
    /**
     * The most recent profile, written by each of the four profile callbacks on success. It stays
     * null until the first success, and most click handlers return early while it is null.
     */
    private PersonalUser entity;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_send_flower)
    LinearLayout tvSendFlower;
    @BindView(R.id.menu_ib)
    ImageButton menuIb;
    @BindView(R.id.iv_detail_back)
    ImageButton ivDetailBack;
    @BindView(R.id.mine_ll)
    LinearLayout mineLl;
    @BindView(R.id.mine_edit)
    TextView mine_edit;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.iv_ide_sure)
    ImageView ivIdeSure;
    @BindView(R.id.get_chat)
    LinearLayout getChat;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.get_fen)
    TextView getFen;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.get_focus)
    TextView getFocus;
    private String headImgUrl;
    @BindView(R.id.get_flower)
    TextView getFlower;
    @BindView(R.id.get_vister)
    TextView get_vister;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_name_special)
    TextView tvNameSpecial;
    /**
     * Optional extra. When it is non-null, it is appended unchanged after isShare=1& in every
     * share URL, in place of the type/id/isQrcode suffix.
     */
    private String shareString;
    /**
     * Last vertical scroll of the sticky layout. checkCanDoRefresh reads it so that a
     * pull-to-refresh starts only when the page is scrolled to the top.
     */
    private float ptrScrollY;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.fl_iv)
    FrameLayout fl_iv;
    @BindView(R.id.bg_iv)
    ImageView bg_iv;

    @BindView(R.id.iv_cert_name)
    ImageView iv_cert_name;
    @BindView(R.id.iv_cert_photo)
    ImageView iv_cert_photo;
    @BindView(R.id.iv_cert_video)
    ImageView iv_cert_video;
    @BindView(R.id.iv_user_rank)
    ImageView iv_user_rank;
    @BindView(R.id.ll_flower)
    LinearLayout ll_flower;
    /**
     * Empty-state view inside the wish-list dialog. chooseDialog assigns it, and the list callback
     * reads it only while that dialog is showing.
     */
    private LinearLayout ll_none;
    @BindView(R.id.ll_warn)
    LinearLayout ll_warn;
    @BindView(R.id.warn_img)
    ImageView warn_img;
    @BindView(R.id.line_interval)
    View line_interval;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    private String fileId;
    @BindView(R.id.my_wish)
    ImageView my_wish;
    @BindView(R.id.wish_ll)
    LinearLayout wish_ll;
    @BindView(R.id.wish_ll_ta)
    LinearLayout wish_ll_ta;
    @BindView(R.id.tv_send_vister)
    TextView tv_send_vister;

    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.ll_follow_btn)
    LinearLayout ll_follow_btn;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    String phone;
    private String getShopInfo;
    @BindView(R.id.app_detail_pager)
    ViewPager mViewPager;
    @BindView(R.id.app_detail_stickylayout)
    StickyNavLayoutMine stickyNavLayout;
    @BindView(R.id.tl_title)
    LinearLayout tlTitle;
    @BindView(R.id.fen_lay)
    LinearLayout fen_lay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.app_detail_nav)
    LinearLayout app_detail_nav;
    @BindView(R.id.app_detail_topview)
    LinearLayout app_detail_topview;

    /**
     * Profile kind from the "userType" extra, default 0. A value below 2 with a matching id means
     * the viewer's own profile. Values 2 and 7 load through the business endpoint, 3 hides the
     * bottom bar and wish rows, and 6 hides follow for viewers whose stored user_type is not 2.
     * Value 7 also changes the follow flag, the share type and the QR image.
     */
    private int userType = 0;
    private boolean isImgRefresh = false;
    /**
     * Only getPersonBusOther sets this to true, and nothing sets it back. After one business
     * profile load, the follow clicks go to btnFollowBus instead of btnFollow.
     */
    private boolean isCompany = false;

    /**
     * The layout is set before ButterKnife.bind so the bound views exist, and binding runs before
     * initView, which uses stickyNavLayout and ptrMain. No data is loaded here; onResume, which
     * the lifecycle runs right after creation, calls initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_personal);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // The WeChat API handle created here is used only by payForWx.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // A missing "id" extra yields 0, which initData treats as a request for the viewer's own
        // profile.
        otherid = getIntent().getLongExtra("id", 0);

        userType = getIntent().getIntExtra("userType", 0);

        phone = getIntent().getStringExtra("phone");
        shareString = getIntent().getStringExtra("shareString");

        initView();
    }


    String wx;
    /**
     * The pay-method dialog built last. onResume dismisses it after a WeChat success, and
     * mHandler1 dismisses it on any Alipay result.
     */
    Dialog payGetDialog;
    /**
     * Which paid action led to the last payment, so the result handlers know what to do next. This
     * class sets 1 for a photo or video and 3 for contact info. Values 1 and 2 reload the page
     * after success, and 3 runs findVipInfo again. It is never reset after use, so a later payment
     * reuses the last value.
     */
    private int typeGet = 0;

    /**
     * Each resume first reports any WeChat pay result left in SPUtil under "wxCode " (the trailing
     * space is part of the key). Code 1 shows success and runs the typeGet follow-up, 2 shows
     * failure and 3 shows cancel. The key is then set to 0 so the toast appears only once, and
     * initData reloads the page on every resume, the first one included.
     */
    @Override
    public void onResume() {
        super.onResume();
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null && payGetDialog.isShowing()) {
                payGetDialog.dismiss();
            }
            // A photo or video purchase (typeGet 1 or 2) stops the current fragment's media and
            // reloads the profile so the unlocked item appears. A contact purchase (3) runs
            // findVipInfo again, which shows the contact dialog when the answer carries vip 1.
            if (typeGet == 1) {
                if (fragmentArrayList.size() > 0) {
                    Fragment fragment = fragmentArrayList.get(page);
                    if (fragment instanceof MinePersonFragment) {
                        ((MinePersonFragment) fragment).CloseMedia();
                    }
                }

                initButton();
                initData();
            } else if (typeGet == 2) {
                if (fragmentArrayList.size() > 0) {
                    Fragment fragment = fragmentArrayList.get(page);
                    if (fragment instanceof MinePersonFragment) {
                        ((MinePersonFragment) fragment).CloseMedia();
                    }
                }
                initButton();
                initData();
            } else if (typeGet == 3) {
                findVipInfo();
            }
        } else if (wxCode == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (wxCode == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        SPUtil.saveInt("wxCode ", 0);
        // This runs even when no payment happened, so coming back from any other screen refreshes
        // the profile.
        initData();
    }

    /**
     * Connects the sticky header scroll to ptrScrollY and installs the pull-to-refresh header and
     * handler. It only wires listeners; nothing is loaded here.
     */
    private void initView() {
        View comTitleLayout = findViewById(R.id.com_title_layout);
        stickyNavLayout.setComTitleLayout(comTitleLayout);
        stickyNavLayout.setOnScrollChangeListener(new StickyNavLayoutMine.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY) {
                ptrScrollY = scrollY;
            }
        });
        // The header gets this activity both as its context and as its openClos listener; the
        // three callbacks from that listener are empty in this class.
        NewHeaderRefreshView header = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // A pull reloads the same way a successful payment does: stop media in the visible
        // fragment, then run initButton and initData.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (fragmentArrayList.size() > 0) {
                    Fragment fragment = fragmentArrayList.get(page);
                    if (fragment instanceof MinePersonFragment) {
                        ((MinePersonFragment) fragment).CloseMedia();
                    }
                }
                initButton();
                initData();
            }

            // Returning false while the sticky layout is scrolled (ptrScrollY > 0) lets the
            // gesture scroll the content back instead of starting a refresh. At the top, the
            // default PtrDefaultHandler content check decides.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (ptrScrollY > 0) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
    }


    /**
     * Rebuilds the pager with one MinePersonFragment for the shown user, on each profile load and
     * after a photo is deleted. The fragment gets entity, this activity as its callback and
     * userType. Its "userid" argument is otherid, or the stored userId when otherid is 0. A new
     * adapter is set each time: the adapter keeps the default getItemPosition, under which
     * changing the list alone would leave the old page in place.
     */
    private void initFragmnet() {
        Bundle bundle = new Bundle();
        if (otherid != 0) {
            bundle.putString("userid", otherid + "");
        } else {
            bundle.putString("userid", SPUtil.getString("userId") + "");
        }
        fragmentArrayList.clear();
        myOrderFragment = new MinePersonFragment("1", entity, this, userType);
        myOrderFragment.setArguments(bundle);
        fragmentArrayList.add(myOrderFragment);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = position;
            }

            // Any scroll state change stops media in the fragment at page, so playback ends as
            // soon as a swipe begins.
            @Override
            public void onPageScrollStateChanged(int state) {

                Fragment fragment = fragmentArrayList.get(page);
                if (fragment instanceof MinePersonFragment) {
                    ((MinePersonFragment) fragment).CloseMedia();
                }
            }
        });
    }

    /**
     * Central reload. It first adopts the stored userId when no id was passed and hands the id and
     * userType to the sticky layout. It then returns if no userId is stored, so nothing loads for
     * a signed-out viewer. Own profile means userType below 2 and a stored id equal to otherid.
     * Example: with no "id" extra, userType 0 and stored userId "42", otherid becomes 42 and the
     * own branch runs. The same id with userType 2 takes the other-user branch. The visibility set
     * here is a first pass that the response callbacks may change.
     */
    private void initData() {
        if (otherid == 0) {
            if (!(SPUtil.getString("userId") == null || SPUtil.getString("userId").equals(""))) {
                otherid = Long.valueOf(SPUtil.getString("userId"));
            }
        }
        stickyNavLayout.setUserId(otherid);
        stickyNavLayout.setUserType(userType);
        if (SPUtil.getString("userId") == null || String.valueOf(SPUtil.getString("userId")) == null || "".equals(String.valueOf(SPUtil.getString("userId")))) {
            return;
        }
        // Long.valueOf throws NumberFormatException if the stored userId is not numeric; the early
        // return above rules out only null and empty.
        if ((userType < 2 && Long.valueOf(SPUtil.getString("userId")).longValue() == otherid)) {
            // Only this path fetches the default address. The my_wish click reads addressId to
            // choose between the wish list and the add-address prompt.
            getDefaultAddress();
            otherLl.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            bigDelete.setVisibility(View.VISIBLE);
            bigTip.setVisibility(View.GONE);
            mineLl.setVisibility(View.VISIBLE);
            mine_edit.setVisibility(View.GONE);
            menuIb.setVisibility(View.VISIBLE);
            // The own profile sends a request only when the stored user_type is 1. With per_type
            // "2" it loads the business self profile and hides the age, menu, mine row and wish
            // row. Any other per_type loads the personal self profile. Other user_type values
            // leave the page without a profile request.
            if (SPUtil.getInt("user_type") == 1) {
                if (SPUtil.getString("per_type").equals("2")) {
                    getBusinessSelf();
                    menuIb.setVisibility(View.GONE);
                    tvOld.setVisibility(View.GONE);
                    mineLl.setVisibility(View.GONE);
                    wish_ll.setVisibility(View.GONE);
                } else {
                    getRedNetSelf();
                    tvOld.setVisibility(View.VISIBLE);
                }
            }
        } else {
            otherLl.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            mineLl.setVisibility(View.GONE);
            bigDelete.setVisibility(View.GONE);
            bigTip.setVisibility(View.VISIBLE);
            mine_edit.setVisibility(View.GONE);
            menuIb.setVisibility(View.VISIBLE);
            // Viewing someone else: userType 2 and 7 load through getPersonBusOther and hide the
            // age, bottom bar and action row, keeping the menu only for 7. Every other userType
            // uses getBusRedOther, and userType 3 also hides the bottom bar and action row.
            if (userType == 2 || userType == 7) {
                getPersonBusOther();
                tvOld.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                otherLl.setVisibility(View.GONE);
                tv_btn.setVisibility(View.GONE);
                if (userType == 2) {
                    menuIb.setVisibility(View.GONE);
                } else {
                    menuIb.setVisibility(View.VISIBLE);
                }
            } else {
                getBusRedOther();
                if (userType == 3) {
                    ll_bottom.setVisibility(View.GONE);
                    otherLl.setVisibility(View.GONE);
                } else {
                    otherLl.setVisibility(View.VISIBLE);
                }
                tvOld.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 查看红网自己
     */
    private void getRedNetSelf() {
        RestClient.apiService().userInfoCenter().enqueue(new Callback<OtherscenterEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                // refreshComplete runs first in both callbacks, so the pull header stops whatever
                // the outcome.
                ptrMain.refreshComplete();
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    entity = response.body().data;
                    // The own profile is also stored under "user_data" in SPUtil before the page
                    // is filled.
                    SPUtil.saveObjectToShare("user_data", entity);
                    initViewData();
                    // Loads the viewer's own wish list (wishType 1) after the header is filled.
                    // Its response switches the my_wish icon between the list image and the add
                    // image.
                    initShopCarList(true, 1);
                }
            }

            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    /**
     * 商户查看商户自己
     */
    private void getBusinessSelf() {
        RestClient.apiService().getBusinessInfo().enqueue(new Callback<PersonalJson>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                ptrMain.refreshComplete();
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    // Unlike the personal self path, this path loads no wish list when a business
                    // views its own page.
                    entity = response.body().getData();
                    initViewData();
                }
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    private void getBusRedOther() {
        RestClient.apiService().userInfoCenterBus(otherid + "").enqueue(new Callback<OtherscenterEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                ptrMain.refreshComplete();
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    entity = response.body().data;
                    initViewData();
                    // The other user's wish list uses wishType 2, and its response decides whether
                    // the wish rows are shown.
                    initShopCarList(true, 2);
                } else {
                    // When the request for the other user's profile is rejected, the action bars
                    // and the menu are hidden, which removes the follow, chat and share entry
                    // points for a profile that did not load.
                    ll_bottom.setVisibility(View.GONE);
                    otherLl.setVisibility(View.GONE);
                    menuIb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }

    private void getPersonBusOther() {
        RestClient.apiService().getPersonBusinessInfo(otherid + "").enqueue(new Callback<OtherscenterEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                ptrMain.refreshComplete();
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    entity = response.body().data;
                    // Marks the page as a business profile, which sends the follow clicks to
                    // btnFollowBus. No wish list is requested on this path.
                    isCompany = true;
                    initViewData();
                }
            }

            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
                ptrMain.refreshComplete();
            }
        });
    }


    /**
     * Fills the header from entity. initFragmnet runs before the null check, so the pager is
     * rebuilt even when the response carried no data. The image loads are skipped once the
     * activity is destroyed or finishing, because Glide rejects a destroyed activity. The text and
     * badges below are still set either way.
     */
    private void initViewData() {
        initFragmnet();
        if (entity == null) {
            return;
        }
        // The header frame height is 79% of the screen width, truncated to an int. A screen 1080
        // px wide gives (int) 853.2 = 853 px.
        Util.setWidthAndHeight(fl_iv, ViewGroup.LayoutParams.MATCH_PARENT, (int) ((Util.getDisplay(MinePersonalActivity.this).widthPixels) * 0.79));
        if (!this.isDestroyed() && !this.isFinishing()) {
            // For viewers whose stored user_type is 1, the background is the personageBackground
            // field, then the head image, then the placeholder resource. The background load skips
            // the disk cache, so the same URL is fetched again instead of read from disk.
            if (SPUtil.getInt("user_type") == 1) {
                getChat.setVisibility(View.GONE);
                if ("1".equals(SPUtil.getString("per_type"))) {
                    if (entity.personageBackground != null && !entity.personageBackground.isEmpty()) {
                        Glide.with(this).load(entity.personageBackground).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                    } else if (entity.getHeadimgurl() != null && !entity.getHeadimgurl().isEmpty()) {
                        Glide.with(this).load(entity.getHeadimgurl()).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                    } else {
                        Glide.with(this).load(R.mipmap.mine_bjm_img).into(bg_iv);
                    }
                } else {
                    if (userType == 3) {
                        if (entity.personageBackground != null && !entity.personageBackground.isEmpty()) {
                            Glide.with(this).load(entity.personageBackground).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                        } else if (entity.getHeadimgurl() != null && !entity.getHeadimgurl().isEmpty()) {
                            Glide.with(this).load(entity.getHeadimgurl()).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                        } else {
                            Glide.with(this).load(R.mipmap.mine_bjm_img).into(bg_iv);
                        }
                    } else {
                        if (entity.getPersonageBackground() != null && !entity.getPersonageBackground().isEmpty()) {
                            Glide.with(this).load(entity.getPersonageBackground()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                        } else if (entity.getHeadimgurl() != null && !entity.getHeadimgurl().isEmpty()) {
                            Glide.with(this).load(entity.getHeadimgurl()).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                        } else {
                            Glide.with(this).load(R.mipmap.mine_bjm_img).into(bg_iv);
                        }
                    }
                }
            } else {
                // Other viewers try the getter first, then the field, then the head image, and
                // none of these loads skips the cache.
                if (entity.getPersonageBackground() != null && !entity.getPersonageBackground().isEmpty()) {
                    Glide.with(this).load(entity.getPersonageBackground()).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                } else if (entity.personageBackground != null && !entity.personageBackground.isEmpty()) {
                    Glide.with(this).load(entity.personageBackground).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                } else if (entity.getHeadimgurl() != null && !entity.getHeadimgurl().isEmpty()) {
                    Glide.with(this).load(entity.getHeadimgurl()).placeholder(R.mipmap.mine_bjm_img).into(bg_iv);
                } else {
                    Glide.with(this).load(R.mipmap.mine_bjm_img).into(bg_iv);
                }
            }
            Util.initBitMap(this, userHead, entity.getHeadimgurl(), R.mipmap.head_imgb, 999, true, 0, 0, 15);

            Util.initBitMap(this, userImg, entity.getHeadimgurl(), R.mipmap.head_imgb, 999, true, 0, 0, 15);
        }
        headImgUrl = entity.getHeadimgurl();
        // A name longer than 10 UTF-16 chars is cut to its first 10 plus "...", so a 12-char name
        // shows as 13 characters. The title and the name row always show the same text, and a null
        // nickname leaves both unchanged.
        if (entity.getNickname() != null) {
            if (entity.getNickname().length() > 10) {
                tvName.setText(entity.getNickname().substring(0, 10) + "...");
                tvTitle.setText(entity.getNickname().substring(0, 10) + "...");
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                tvName.setText(entity.getNickname());
                tvTitle.setText(entity.getNickname());
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // Sex codes "1", "2" and "0" show as male, female and unknown. Any other value keeps
        // whatever text the view already had.
        if (entity.getSex() != null) {
            if (entity.getSex().equals("1")) {
                tv_sex.setText("男");
            } else if (entity.getSex().equals("2")) {
                tv_sex.setText("女");
            } else if (entity.getSex().equals("0")) {
                tv_sex.setText("未知");
            }
        }
        //审核
        if (entity.qualificationStatus != null && entity.qualificationStatus.equals("1")) {
            imgSex.setVisibility(View.VISIBLE);
            imgSex.setImageResource(R.mipmap.round_v_level);
        } else {
            // Without qualification status "1", any one of the ID card, verify or photo flags
            // shows the plain badge. ID card and photo together show the level badge, the same one
            // a qualification gives. With none of them the badge is hidden.
            if (entity.getIs_idCard() == 1 || (entity.getIs_verify() != null && entity.getIs_verify().equals("1"))
                    || entity.getIs_photo() == 1) {
                imgSex.setVisibility(View.VISIBLE);
                imgSex.setImageResource(R.mipmap.round_v);
                if (entity.getIs_idCard() == 1 && entity.getIs_photo() == 1) {
                    imgSex.setVisibility(View.VISIBLE);
                    imgSex.setImageResource(R.mipmap.round_v_level);
                }
            } else {
                imgSex.setVisibility(View.GONE);
            }
        }

        fileId = entity.fileId;


        // A second own-profile test, this time against entity.getUserId() instead of otherid. It
        // decides the verify warning and the wish rows.
        if (!(SPUtil.getString("userId") == null || String.valueOf(SPUtil.getString("userId")) == null || "".equals(String.valueOf(SPUtil.getString("userId"))))) {
            if ((userType < 2 && SPUtil.getString("userId").equals(entity.getUserId() + ""))) {
                ll_warn.setVisibility(View.GONE);
                // On the viewer's own profile, the wish row shows only when the stored user_type
                // is not 2 and per_type is not "2". The other-user wish row is always hidden here.
                if (SPUtil.getInt("user_type") == 2) {
                    wish_ll.setVisibility(View.GONE);
                } else {
                    if (SPUtil.getString("per_type").equals("2")) {
                        wish_ll.setVisibility(View.GONE);
                    } else {
                        wish_ll.setVisibility(View.VISIBLE);
                    }
                }
                wish_ll_ta.setVisibility(View.GONE);
            } else {
                wish_ll.setVisibility(View.GONE);
                my_wish.setVisibility(View.GONE);
                // On someone else's profile, data still holds the previous wish-list response at
                // this point, because this method runs before the new list request is sent. That
                // later response sets these two views again.
                if (data.size() > 0) {
                    wish_ll.setVisibility(View.VISIBLE);
                    wish_ll_ta.setVisibility(View.VISIBLE);
                } else {
                    wish_ll.setVisibility(View.GONE);
                    wish_ll_ta.setVisibility(View.GONE);
                }
                // The verify warning appears only when is_verify is present and not "1", perType
                // is not "2" and verifyNotify is 0. A null is_verify leaves the warning as it was.
                if (entity.getIs_verify() != null) {
                    if (entity.getIs_verify().equals("1")) {
                        ll_warn.setVisibility(View.GONE);
                    } else {
                        if (entity.perType != null && entity.perType.equals("2")) {
                            ll_warn.setVisibility(View.GONE);
                        } else {
                            ll_warn.setVisibility(View.VISIBLE);
                            if (entity.verifyNotify == 0) { //0:强提示 ；1:不提示
                                ll_warn.setVisibility(View.VISIBLE);
                            } else {
                                ll_warn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }

        if (entity.getIs_idCard() == 1) {
            iv_cert_name.setVisibility(View.VISIBLE);
        } else {
            iv_cert_name.setVisibility(View.GONE);
        }

        if (entity.getIs_photo() == 1) {
            iv_cert_photo.setVisibility(View.VISIBLE);
        } else {
            iv_cert_photo.setVisibility(View.GONE);
        }

        // For every userType except 2, a non-null verify flag hides the video badge, whichever
        // value it has.
        if (userType != 2) {
            if (entity.getIs_verify() != null) {
                if (entity.getIs_verify().equals("1")) {
                    iv_cert_video.setVisibility(View.GONE);
                } else {
                    iv_cert_video.setVisibility(View.GONE);
                }
            }
        }

        if (entity.videoPhoto != null) {
            videoPhoto = entity.videoPhoto;
        }


        // The age shows as the number followed by 岁 (years), so 25 becomes "25岁". The location
        // falls back to 未知 (unknown) when the city is null or empty.
        tvOld.setText(entity.age + "岁");
        if (entity.getCity() != null && !(entity.getCity().equals("") || entity.getCity().isEmpty())) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText("" + entity.getCity());
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText("未知");
        }

        if (entity.getSignature() != null && !entity.getSignature().isEmpty()) {
            tvNameSpecial.setText(entity.getSignature());
        } else {
            tvNameSpecial.setText("该用户很懒，没有留下任何信息");
        }
        getFen.setText(entity.getFollow() + "");
        getFocus.setText(entity.followCount + "");
        getFlower.setText(entity.flower + "");
        get_vister.setText(entity.viewsNum + "");
        // userType 7 reads followStatus and every other value reads isFollow, and the two use
        // opposite codes. followStatus 1 or isFollow 0 shows the red "+ 关注" (follow) state;
        // followStatus 0 or isFollow 1 shows 已关注 (following). Other values leave the buttons as
        // they were. Viewers with per_type "2" get neither ll_follow_btn nor tvFollow. The QR icon
        // is hidden only when such a viewer looks at their own page.
        if (userType == 7) {
            if (entity.followStatus == 1) {
                if (userType < 2 && Long.valueOf(SPUtil.getString("userId")).longValue() == otherid) {
                    ll_follow_btn.setVisibility(View.GONE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        iv_scan.setVisibility(View.GONE);
                    } else {
                        iv_scan.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_follow_btn.setVisibility(View.VISIBLE);
                    iv_scan.setVisibility(View.VISIBLE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        ll_follow_btn.setVisibility(View.GONE);
                    } else {
                        ll_follow_btn.setVisibility(View.VISIBLE);
                    }
                }
                tvFollow.setVisibility(View.GONE);
                tv_btn.setBackgroundResource(R.drawable.bg_mine_red);
                tv_btn.setTextColor(getResources().getColor(R.color.white));
                tv_btn.setText("+ 关注");
            } else if (entity.followStatus == 0) {
                if (userType < 2 && Long.valueOf(SPUtil.getString("userId")).longValue() == otherid) {
                    tvFollow.setVisibility(View.GONE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        iv_scan.setVisibility(View.GONE);
                    } else {
                        iv_scan.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvFollow.setVisibility(View.VISIBLE);
                    iv_scan.setVisibility(View.VISIBLE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        tvFollow.setVisibility(View.GONE);
                    } else {
                        tvFollow.setVisibility(View.VISIBLE);
                    }
                }
                ll_follow_btn.setVisibility(View.GONE);
                tv_btn.setBackgroundResource(R.drawable.bg_round_b2b2);
                tv_btn.setTextColor(getResources().getColor(R.color.c_b2b2b2));
                tvFollow.setText("已关注");
                tv_btn.setText("已关注");
            }
        } else {
            if (entity.isFollow == 0) {
                if (userType < 2 && Long.valueOf(SPUtil.getString("userId")).longValue() == otherid) {
                    ll_follow_btn.setVisibility(View.GONE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        iv_scan.setVisibility(View.GONE);
                    } else {
                        iv_scan.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_follow_btn.setVisibility(View.VISIBLE);
                    iv_scan.setVisibility(View.VISIBLE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        ll_follow_btn.setVisibility(View.GONE);
                    } else {
                        ll_follow_btn.setVisibility(View.VISIBLE);
                    }
                }
                tvFollow.setVisibility(View.GONE);
                tv_btn.setBackgroundResource(R.drawable.bg_mine_red);
                tv_btn.setTextColor(getResources().getColor(R.color.white));
                tv_btn.setText("+ 关注");
            } else if (entity.isFollow == 1) {
                if (userType < 2 && Long.valueOf(SPUtil.getString("userId")).longValue() == otherid) {
                    tvFollow.setVisibility(View.GONE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        iv_scan.setVisibility(View.GONE);
                    } else {
                        iv_scan.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvFollow.setVisibility(View.VISIBLE);
                    iv_scan.setVisibility(View.VISIBLE);
                    if (SPUtil.getString("per_type").equals("2")) {
                        tvFollow.setVisibility(View.GONE);
                    } else {
                        tvFollow.setVisibility(View.VISIBLE);
                    }
                }
                ll_follow_btn.setVisibility(View.GONE);
                tv_btn.setBackgroundResource(R.drawable.bg_round_b2b2);
                tv_btn.setTextColor(getResources().getColor(R.color.c_b2b2b2));
                tvFollow.setText("已关注");
                tv_btn.setText("已关注");
            }
        }
        // This runs last, so it overrides the follow states set above. A userType 6 page hides
        // both follow controls and the bottom bar unless the viewer's stored user_type is 2.
        if (userType == 6 && SPUtil.getInt("user_type") != 2) {
            ll_follow_btn.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * On the viewer's own profile, tapping the ID badge jumps the pager back to its first page. On
     * other profiles the tap does nothing.
     */
    @OnClick(R.id.iv_ide_sure)
    void toIdeSure() {
        if (entity == null) {
            return;
        }
        if ((SPUtil.getString("userId").equals(entity.getUserId() + ""))) {
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }

    /**
     * One handler for all the listed views. The annotation names views by raw resource id values
     * and the switch compares against R.id constants. A view is handled only when its id is listed
     * there and also has a case below; unmatched ids fall to default and do nothing.
     */
    @OnClick({2131296753, 2131297099, 2131297931, 2131297345, 2131297109, 2131297828, 2131296943, 2131296609,
            2131297585, 2131297660, 2131296353, 2131296351, 2131296352, 2131296602, 2131296580, 2131297988, 2131297486,
            2131297139, 2131297830, 2131297138, 2131296942, 2131297093, 2131296789})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_chat:   //私聊
                if (entity == null) {
                    return;
                }
                // ButtonUtils.isFastDoubleClick debounces repeated taps on the chat button. For a
                // viewer stored as VIP ("vip_type" "1"), the profile's isLook decides the path:
                // "0" goes to findVipGetInfo with state 3, which can ask before spending a use,
                // and anything else goes straight to findVipInfo. Viewers who are not VIP get the
                // membership prompt.
                if (!ButtonUtils.isFastDoubleClick(getChat.getId())) {
                    if (SPUtil.getString("vip_type").equals("1")) {
                        if (entity != null && entity.isLook != null && entity.isLook.equals("0")) {
                            typeGet = 3;
                            findVipGetInfo(3, "", "", 0);
                        } else {
                            findVipInfo();
                        }
                    } else {
                        setVipDialog(false);
                    }
                }
                break;
            case R.id.tv_btn:   //关注
                if (isCompany) {
                    btnFollowBus();
                } else {
                    btnFollow();
                }
                break;
            case R.id.rl_photo:
                rl_photo.setVisibility(View.GONE);
                break;
            case R.id.tv_send_flower:
                // The flower dialog returns the chosen count as text. It is sent for entity's id
                // only when a profile is loaded.
                Dialog dialog = new MineGiveFlowerDialog(this);
                dialog.show();
                ((MineGiveFlowerDialog) dialog).click(new MineGiveFlowerDialog.click() {
                    @Override
                    public void clickBtn(String num) {
                        dialog.dismiss();
                        if (entity != null) {
                            dialogIsGive(entity.getId() + "", num + "");
                        }
                    }
                });
                break;
            case R.id.user_head: //查看大图
                // Enlarges the avatar in the photo overlay with the delete, report and save
                // buttons hidden. Nothing happens when there is no head image.
                if (headImgUrl == null || headImgUrl.equals("")) {
                    return;
                }
                rl_photo.setVisibility(View.VISIBLE);
                bigTip.setVisibility(View.GONE);
                bigDelete.setVisibility(View.GONE);
                bigSave.setVisibility(View.GONE);
                Glide.with(this).load(headImgUrl).into(iv_photo);
                break;
            case R.id.iv_detail_back:
                // MyApplication's exit() is called only once a profile has loaded. The activity
                // then finishes and the shared Bimp temporary bitmap list is emptied.
                if (entity != null) {
                    MyApplication.getInstance().exit();
                }
                finish();
                Bimp.tempSelectBitmap.clear();
                break;
            case R.id.focus_lay:
                Util.checkLogin(this);
                break;
            case R.id.fen_lay:
                Intent intent = new Intent(this, MyFallowListActivity.class);
                intent.putExtra("title", "粉丝");
                startActivity(intent);
                break;
            case R.id.big_delete: //删除
                // deleteId is the image id recorded by showBigImg; the delete and report buttons
                // both act on it.
                noSignDelete(deleteId);
                break;
            case R.id.big_save:  //保存图片
                // Saving needs both storage permissions. If either is missing, both are requested
                // with code 1001 and nothing is saved on this tap.
                if (ContextCompat.checkSelfPermission(MinePersonalActivity.this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(MinePersonalActivity.this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //执行自己的操作
                    saveImage();
                } else {
                    //权限申请
                    ActivityCompat.requestPermissions(MinePersonalActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                }
                break;
            case R.id.big_tip: //举报
                saveTipBtn(deleteId);
                break;
            case R.id.my_wish:
                // With no known default address, the add-address prompt opens. Otherwise the wish
                // list screen opens with request 10086, and a result of 1008611 reloads the list
                // in onActivityResult.
                if (addressId == null || addressId.isEmpty()) {
                    checkAddressList();
                } else {
                    Intent intentAdd = new Intent(this, MyWishListActivity.class);
                    intentAdd.putExtra("id", entity.getId() + "");
                    startActivityForResult(intentAdd, 10086);
                }
                break;
            case R.id.ta_wish:
                // Opens the other user's wish list in buying mode (2).
                chooseDialog(2);
                break;
            case R.id.ll_follow_btn:   //关注
            case R.id.tv_follow:   //关注
                if (isCompany) {
                    btnFollowBus();
                } else {
                    btnFollow();
                }
                break;
            case R.id.iv_scan:  //二维码扫描
                dialogSetQR();
                break;
            case R.id.mag_btn:
                closeMessage();
                break;
            case R.id.warn_img:
                ll_warn.setVisibility(View.GONE);
                break;
            case R.id.menu_ib: {
                // Share link. On the viewer's own page with stored user_type 1, and on any other
                // user's page, the link is USERCENTER with userId, celebrityId and isShare=1.
                // shareString follows it, or else type 218 for userType 7 or 203 otherwise, plus
                // id and isQrcode=1. Example: otherid 42, userType 0 and no shareString give
                // USERCENTER?userId=42&celebrityId=42&isShare=1&type=203&id=42&isQrcode=1. Own
                // pages with user_type 2 share INTRODUCTIONOFMERCHANTS with entity.name instead.
                // Own pages with other user_type values share nothing.
                if ((userType < 2 && Long.valueOf(SPUtil.getString("userId")).longValue() == otherid)) {
                    if (SPUtil.getInt("user_type") == 1) {
                        String id;
                        if (otherid != 0) {
                            id = otherid + "";
                        } else {
                            id = SPUtil.getString("userId") + "";
                        }
                        if (entity == null) {
                            return;
                        }
                        String url;
                        if (shareString != null) {
                            url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&" + shareString;
                        } else {
                            if (userType == 7) {
                                url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&type=218&id=" + otherid + "&isQrcode=1";
                            } else {
                                url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&type=203&id=" + otherid + "&isQrcode=1";
                            }
                        }
                        // Without a head image, a fixed default image URL is shared instead.
                        if (entity.getHeadimgurl() != null && !entity.getHeadimgurl().isEmpty()) {
                            new ShareDialog(this, entity.getNickname(), entity.getSignature(), entity.getHeadimgurl(), entity.getNickname() + "我在这里等着你" + url, url, true, "", this).creat2().show();
                        } else {
                            new ShareDialog(this, entity.getNickname(), entity.getSignature(), "https://images.example/upload/image/default_share.png", entity.getNickname() + "我在这里等着你" + url, url, true, "", this).creat2().show();
                        }
                    } else if (SPUtil.getInt("user_type") == 2) {
                        if (entity == null) {
                            return;
                        }
                        String url;
                        if (shareString != null) {
                            url = Constants.INTRODUCTIONOFMERCHANTS + "?id=" + otherid + "&isShare=1&" + shareString;
                        } else {
                            url = Constants.INTRODUCTIONOFMERCHANTS + "?id=" + otherid + "&isShare=1&type=217&id=" + otherid + "&isQrcode=1";
                        }
                        new ShareDialog(this, entity.name, entity.getSignature(), entity.getHeadimgurl(), entity.name + "我在这里等着你" + url, url, true, "", this).creat2().show();
                    }
                } else {
                    String id;
                    if (otherid != 0) {
                        id = otherid + "";
                    } else {
                        id = SPUtil.getString("userId") + "";
                    }
                    if (entity == null) {
                        return;
                    }
                    String url;
                    if (shareString != null) {
                        url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&" + shareString;
                    } else {
                        if (userType == 7) {
                            url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&type=218&id=" + otherid + "&isQrcode=1";
                        } else {
                            url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&type=203&id=" + otherid + "&isQrcode=1";
                        }
                    }
                    if (entity.getHeadimgurl() != null && !entity.getHeadimgurl().isEmpty()) {
                        new ShareDialog(this, entity.getNickname(), entity.getSignature(), entity.getHeadimgurl(), entity.getNickname() + "我在这里等着你" + url, url, true, "", this).creat2().show();
                    } else {
                        new ShareDialog(this, entity.getNickname(), entity.getSignature(), "https://images.example/upload/image/default_share.png", entity.getNickname() + "我在这里等着你" + url, url, true, "", this).creat2().show();
                    }
                }
                break;
            }
            case R.id.ll_flower:
                Intent i = new Intent(this, MyGiftActivity.class);
                i.putExtra("choseType", 1);
                startActivity(i);
                break;
            default:
                break;
        }

    }

    /**
     * Shows the profile's QR code in a full-width bottom dialog. Viewers with per_type "2" and
     * userType 7 pages get qrCodeMcn; everyone else gets qrCode. Both the disk and memory caches
     * are bypassed, so the image is fetched again each time the dialog opens.
     */
    private void dialogSetQR() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_img_scan, null));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ImageView close_iv = (ImageView) dialog.findViewById(R.id.close_iv);
        ImageView img_qr = (ImageView) dialog.findViewById(R.id.img_qr);
        if (SPUtil.getString("per_type").equals("2")) {
            Glide.with(this).load(entity.qrCodeMcn).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_qr);
        } else {
            if (userType == 7) {
                Glide.with(this).load(entity.qrCodeMcn).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_qr);
            } else {
                Glide.with(this).load(entity.qrCode).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_qr);
            }
        }
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Membership prompt that back and outside taps cannot close. isOut true shows the
     * expired-membership text and false the used-up text. The right button opens MyMemberActivity.
     */
    private void setVipDialog(boolean isOut) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        if (isOut) {
            tv_msg.setText("提示");
            tv_content.setText("您的会员已过期\n前往开通会员，获取更多权限");
            btn_right.setText("前往开通");
        } else {
            tv_msg.setText("提示");
            tv_content.setText("您的发布次数已用尽\n开通会员，获取更多权限");
            btn_right.setText("前往开通");
        }
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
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
                Intent intent = new Intent(MinePersonalActivity.this, MyMemberActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Photo tap from the album adapter. imgId is kept as deleteId for the overlay's delete and
     * report buttons. Viewers with per_type "2" see the image directly. For others, an empty url
     * goes to findVipInfo. A url goes through the VIP check with typeGet 1: findVipGetInfo when
     * isLook is "0", otherwise submitUpdate at once. Viewers who are not VIP get the membership
     * prompt.
     */
    @Override
    public void showBigImg(View view, String url, String imgId, String userId) {
        deleteId = imgId;

        if (SPUtil.getString("per_type").equals("2")) {
            rl_photo.setVisibility(View.VISIBLE);
            bigDelete.setVisibility(View.GONE);
            bigTip.setVisibility(View.GONE);
            bigSave.setVisibility(View.GONE);
            Glide.with(this).load(url).into(iv_photo);
        } else {
            if (url == null || url.equals("")) {
                findVipInfo();
            } else {
                if (SPUtil.getString("vip_type").equals("1")) {
                    typeGet = 1;
                    if (entity != null && entity.isLook != null && entity.isLook.equals("0")) {
                        findVipGetInfo(1, url, imgId, 0);
                    } else {
                        submitUpdate(url, imgId, 1, 0);
                    }
                } else {
                    setVipDialog(false);
                }
            }
        }
    }

    /**
     * Video tap. Viewers with per_type "2" start SuperPlayActivity directly with the whole video
     * list and index i, taking the cover from entity.videoCelebrityList.get(i). Other viewers need
     * a non-empty url and VIP status. Their request uses type 2 with the cover URL in the image-id
     * slot. typeGet is set to 1 here as well, so a later payment reloads the page.
     */
    @Override
    public void showBigVideo(View view, String url, String coverImagesUrl, String time, int i) {

        if (SPUtil.getString("per_type").equals("2")) {
            Intent videoIntent = new Intent(this, SuperPlayActivity.class);
            videoIntent.putExtra("superUrl", url);
            videoIntent.putExtra("playUrl", url);
            videoIntent.putExtra("videoPhoto", entity.videoCelebrityList.get(i).coverImagesUrl);
            // The cast throws ClassCastException if the list type is not Serializable, and its
            // elements must serialize for the extra to be written.
            videoIntent.putExtra("listPerson", (Serializable) entity.videoCelebrityList);
            videoIntent.putExtra("userId", entity.getId() + "");
            videoIntent.putExtra("posit", i);
            startActivity(videoIntent);

        } else {
            if (url != null && !url.equals("")) {
                if (SPUtil.getString("vip_type").equals("1")) {
                    typeGet = 1;
                    if (entity != null && entity.isLook != null && entity.isLook.equals("0")) {
                        findVipGetInfo(2, url, coverImagesUrl, i);
                    } else {
                        submitUpdate(url, coverImagesUrl, 2, 0);
                    }
                } else {
                    setVipDialog(false);
                }
            }
        }
    }

    /**
     * Copies the same USERCENTER share link the menu builds. A toast appears only when Util.copy
     * reports success.
     */
    @Override
    public void urlCopyGet() {
        String id;
        if (otherid != 0) {
            id = otherid + "";
        } else {
            id = SPUtil.getString("userId") + "";
        }
        String url;
        if (shareString != null) {
            url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&" + shareString;
        } else {
            if (userType == 7) {
                url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&type=218&id=" + otherid + "&isQrcode=1";
            } else {
                url = Constants.USERCENTER + "?userId=" + id + "&celebrityId=" + otherid + "&isShare=1&type=203&id=" + otherid + "&isQrcode=1";
            }
        }
        boolean copy = Util.copy(this, url);
        if (copy) {
            Util.toast(this, "复制成功");
        }
    }

    /**
     * Refresh request from the share dialog: the same stop-media-then-reload sequence as
     * pull-to-refresh.
     */
    @Override
    public void refreshUrl() {
        if (fragmentArrayList.size() > 0) {
            Fragment fragment = fragmentArrayList.get(page);
            if (fragment instanceof MinePersonFragment) {
                ((MinePersonFragment) fragment).CloseMedia();
            }
        }
        initButton();
        initData();
    }

    /**
     * Opens the poster dialog in mode 4 for userType 7 pages and mode 1 otherwise.
     */
    @Override
    public void createPic() {
        if (userType == 7) {
            new ShareImgMainDialog(this, entity, this, 4).createImg().show();
        } else {
            new ShareImgMainDialog(this, entity, this, 1).createImg().show();
        }
    }

    /**
     * Saves the poster layout handed over by the share dialog, after the same two-permission check
     * as the overlay save. A missing permission only triggers the request.
     */
    @Override
    public void refreshMyUrl(LinearLayout history_lay) {
        if (ContextCompat.checkSelfPermission(MinePersonalActivity.this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(MinePersonalActivity.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //执行自己的操作
            saveImagePicture(history_lay);
        } else {
            //权限申请
            ActivityCompat.requestPermissions(MinePersonalActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
        }
    }

    /**
     * Number of selectable wish items, recomputed before each select-all check; the list callback
     * in initShopCarList shows how it is counted.
     */
    private int sumCheck = 0;


    /**
     * Reports the poster save result on the main thread: 1 toasts success and 2 toasts failure. A
     * Handler built without arguments binds to the looper of the thread creating it, which here is
     * the UI thread constructing the activity.
     */
    Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Util.toast(MinePersonalActivity.this, "保存成功");
                    break;
                case 2:
                    Util.toast(MinePersonalActivity.this, "保存失败，请稍后重试");
                    break;
            }
        }
    };

    /**
     * The layout is drawn into its drawing cache on the UI thread and then written to the
     * gallery on a worker thread. The cache is destroyed only after a successful save.
     */
    private void saveImagePicture(LinearLayout history_lay) {
        history_lay.setDrawingCacheEnabled(true);
        history_lay.buildDrawingCache();
        Bitmap tmBitmap = history_lay.getDrawingCache();
        new Thread() {
            @Override
            public void run() {
                // Runs off the UI thread. The bitmap is the drawing cache captured above, which
                // stays valid until destroyDrawingCache runs.
                boolean saveTrue = ImgUtils.saveImageToGallery(MinePersonalActivity.this, tmBitmap);
                if (saveTrue) {
                    mHandler2.sendEmptyMessage(1);
                    // The cache is released through post because view methods must run on the UI
                    // thread. After a failed save, the cache is left enabled and built.
                    history_lay.post(new Runnable() {
                        @Override
                        public void run() {
                            history_lay.destroyDrawingCache();
                        }
                    });
                } else {
                    mHandler2.sendEmptyMessage(2);
                }
            }
        }.start();

    }

    /**
     * Latest sheet built by saveBtn, kept so that mHandler can cancel it after a save. It is null
     * until saveBtn runs.
     */
    Dialog bottomDialog = null;

    /**
     * Result handler for saveImage. Code 1 toasts success and cancels bottomDialog if one was
     * built; code 2 toasts failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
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


    /**
     * Builds a full-width bottom sheet. Its first row just closes it. The second closes it and
     * opens the block confirmation when a profile is loaded. The cancel text cancels it.
     */
    private void saveBtn() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_center_more, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.NewDialogAnim);
        WindowManager.LayoutParams lay = bottomDialog.getWindow().getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(lay);

        LinearLayout ll_first = (LinearLayout) bottomDialog.findViewById(R.id.ll_first);
        LinearLayout ll_second = (LinearLayout) bottomDialog.findViewById(R.id.ll_second);

        TextView tv_miss = (TextView) bottomDialog.findViewById(R.id.tv_miss);
        ll_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        ll_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (entity != null) {
                    dialogScreen();
                }
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();

    }

    /**
     * Block confirmation listing what blocking forbids. Here the left button confirms, sending
     * otherid and the profile's mobile, and the right button only closes.
     */
    private void dialogScreen() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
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
                addShieldBtn("" + otherid, "" + entity.getMobile());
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

    /**
     * Adds targetId to the viewer's block list, marking the call with channel android. Only a
     * success toast is shown.
     */
    private void addShieldBtn(String targetId, String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetId);
        params.put("mobile", mobile);
        params.put("channel", "android");
        RestClient.apiService().addToBlackListByUser(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    ToastUtils.showToastShort("屏蔽成功");

                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * 关注操作
     */
    private void btnFollow() {
        // A viewer who fails Util.checkLogin, or a page without a profile, does nothing.
        // Unfollowing needs confirmation and following does not. A visible tvFollow (已关注) means
        // the viewer already follows, so a confirm dialog opens; otherwise doFollow runs at once.
        // The dialog is kept in gzdialog so that doFollow can close it when the response arrives.
        if (!Util.checkLogin(this)) {
            return;
        }
        if (entity == null) {
            return;
        }
        if (Util.checkLogin(this)) {
            if (tvFollow.getVisibility() == View.VISIBLE) {
                Dialog dialog = new Dialog(this, R.style.BottomDialog);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                TextView btn_right = (TextView) view.findViewById(R.id.btn_right);
                TextView btn_left = (TextView) view.findViewById(R.id.btn_left);
                tv_content.setText("是否确定取消关注");
                gzdialog = dialog;
                gzdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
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
            } else {
                doFollow();
            }
        }
    }

    /**
     * The last unfollow confirmation, kept so that the follow response can close it.
     */
    Dialog gzdialog;
    /**
     * The same for the business follow flow; its own buttons close it.
     */
    Dialog gzdialog1;

    /**
     * Sends followcreate for entity's id whether following or unfollowing; the request carries no
     * direction. The confirm dialog is dismissed on either outcome. On success the profile reloads
     * so the buttons show the new state.
     */
    public void doFollow() {
        RestClient.apiService().followcreate(entity.getId() + "")
                .enqueue(new Callback<LittleEntity>() {
                    @Override
                    public void onResponse(Call<LittleEntity> call, Response<LittleEntity> response) {
                        if (gzdialog != null && gzdialog.isShowing()) {
                            gzdialog.dismiss();
                        }
                        if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                            initButton();
                            initData();
                        }
                    }

                    @Override
                    public void onFailure(Call<LittleEntity> call, Throwable t) {
                        if (gzdialog != null && gzdialog.isShowing()) {
                            gzdialog.dismiss();
                        }
                        RestClient.processNetworkError(MinePersonalActivity.this, t);
                    }
                });
    }

    /**
     * Sends num flowers to targetId with the stored token. The success toast shows only when the
     * response's gapPayFlowersNum is 0; other values end without a message.
     */
    void saveFlowerNew(String id, String num, String targetId) {
        String token = SPUtil.getString("token");
        RestClient.apiService().appointGiveFlowers(token, num, targetId).enqueue(new Callback<GiveFlowersEntity>() {
            @Override
            public void onResponse(Call<GiveFlowersEntity> call, Response<GiveFlowersEntity> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)
                        && response.body().gapPayFlowersNum == 0) {
                    ToastUtils.showToastShort("送花成功☺");
                }
            }

            @Override
            public void onFailure(Call<GiveFlowersEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }


    void saveTempInfoOrder(String json) {

    }


    private void initButton() {
    }


    /**
     * Wish items as returned by getShopCarList. A refresh replaces the contents and a next-page
     * load appends to them.
     */
    ArrayList<ShopCarEntity.Data> data = new ArrayList<>();
    /**
     * Items ticked in the wish dialog. Entries point at the objects from the load in which they
     * were ticked. After each reload, items in data are ticked again by matching id, so ticks
     * survive a refresh.
     */
    private List<ShopCarEntity.Data> getList = new ArrayList<>();
    private String coupon_id = "";
    private String goodInfo = "";
    private int goodId = 0;
    /**
     * Manage state of the own wish dialog, toggled by the manage button.
     */
    private boolean isChange = false;
    /**
     * True after a quantity edit. It decides whether orders use getNum or maxNum, and each list
     * response resets it.
     */
    private boolean isUpdateNum = false;
    private Dialog chooseDialog;
    private CheckBox cb_all;
    private TextView price_tv;
    private Button btn_add;
    private WishListAdapter wishAdapter;
    /**
     * Page count from the last response. It is -1 until a response arrives, which lets the first
     * next-page load through.
     */
    private int total_page = -1;
    private int page_num = 1;
    /**
     * Default address id as text. It stays empty until getDefaultAddress finds an address with a
     * non-zero id.
     */
    private String addressId = "";

    /**
     * Loads the wish list: wishType is 1 for the viewer's own list and 2 for another user's, 30
     * items per page. A refresh asks for page 1 and replaces data. Otherwise it asks for page_num
     * + 1, and stops with a toast when page_num already exceeds total_page. celebrityId is
     * otherid, and userId comes from entity or is empty when no profile is loaded.
     */
    private void initShopCarList(final boolean isRefulsh, int getUser) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wishType", getUser + "");
        if (entity != null) {
            params.put("userId", entity.getUserId() + "");
        } else {
            params.put("userId", "");
        }
        params.put("celebrityId", otherid + "");
        params.put("categoryId", "");
        params.put("pageSize", "30");
        if (isRefulsh) {
            params.put("pageNum", "1");
        } else {
            params.put("pageNum", "" + (page_num + 1));
        }


        if (!isRefulsh) {
            if (total_page != -1 && page_num > total_page) {
                ToastUtils.showToastShort("没有更多数据");
                return;
            }
        }
        RestClient.apiService().getShopCarList(params).enqueue(new Callback<ShopCarEntity>() {
            @Override
            public void onResponse(Call<ShopCarEntity> call, Response<ShopCarEntity> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    // The paging state is taken from the server's answer, not from what was
                    // requested.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // A new list discards quantity edits, so addShopCarJson goes back to maxNum
                    // until the user changes a count again.
                    isUpdateNum = false;
                    if (isRefulsh) {
                        data.clear();
                    }
                    data.addAll(response.body().data);
                    // The own list (1) only switches the my_wish icon between the list image and
                    // the add image. Another user's list (2) shows or hides both wish rows
                    // depending on whether anything came back. userType 3 then hides those rows in
                    // any case.
                    if (getUser == 1) {
                        if (data.size() > 0) {
                            my_wish.setImageResource(R.mipmap.mine_my_wish);
                        } else {
                            my_wish.setImageResource(R.mipmap.mine_my_wish_add);
                        }
                    } else {
                        if (data.size() > 0) {
                            wish_ll.setVisibility(View.VISIBLE);
                            wish_ll_ta.setVisibility(View.VISIBLE);
                        } else {
                            wish_ll.setVisibility(View.GONE);
                            wish_ll_ta.setVisibility(View.GONE);
                        }
                    }
                    if (userType == 3) {
                        wish_ll.setVisibility(View.GONE);
                        wish_ll_ta.setVisibility(View.GONE);
                    }
                    // Ticks reloaded items again: an item ends up ticked exactly when some entry
                    // in getList has its id.
                    if (getList.size() > 0) {
                        for (ShopCarEntity.Data shopList : data) {
                            for (ShopCarEntity.Data cel : getList) {
                                if (shopList.id == cel.id) {
                                    shopList.ischeck = true;
                                    break;
                                } else {
                                    shopList.ischeck = false;
                                }
                            }
                        }
                    }
                    // The dialog widgets are updated only while the wish dialog is open and its
                    // adapter exists. Otherwise only data and the page views change.
                    if (chooseDialog != null && chooseDialog.isShowing() && null != wishAdapter) {
                        if (null != price_tv) {
                            // sumCheck counts the selectable items. It starts from the list size
                            // and subtracts items flagged wishStag, items whose productState is
                            // not 1, and items with a positive advanceTime still in the future.
                            // Example: 5 items with one wishStag, one productState 2 and one
                            // advanceTime an hour ahead give 2. When getList holds exactly that
                            // many, select-all is ticked.
                            sumCheck = data.size();
                            long currentTime = System.currentTimeMillis();
                            for (int j = 0; j < data.size(); j++) {
                                if (data.get(j).wishStag) {
                                    sumCheck--;
                                } else {
                                    if (data.get(j).productState == 1) {
                                        if (data.get(j).advanceTime <= 0 || data.get(j).advanceTime <= currentTime) {

                                        } else {
                                            sumCheck--;
                                        }
                                    } else {
                                        sumCheck--;
                                    }
                                }
                            }
                            if (getList.size() > 0) {
                                if (getList.size() == sumCheck) {
                                    if (!cb_all.isChecked()) {
                                        cb_all.setChecked(true);
                                    }
                                }
                            }
                            // The total is maxNum × goodPrice summed over ticked items, rounded
                            // half-up to 2 decimals and shown as a double. Items of 2 × 12.5 and 1
                            // × 0.333 show "￥25.33", while a whole 25 shows "￥25.0".
                            double total = 0;
                            for (int k = 0; k < getList.size(); k++) {
                                total += getList.get(k).maxNum * getList.get(k).goodPrice;
                            }
                            BigDecimal bigDecimal = new BigDecimal(total);
                            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                            double doubleValue = bigDecimal.doubleValue();
                            price_tv.setText("￥" + doubleValue);
                        }
                        // A non-empty list relabels the add button 继续添加 (add more) and hides the
                        // empty view. An empty list shows 去挑选 (go pick) and the empty view.
                        if (data.size() > 0) {
                            btn_add.setText("继续添加");
                            ll_none.setVisibility(View.GONE);
                        } else {
                            btn_add.setText("去挑选");
                            ll_none.setVisibility(View.VISIBLE);
                        }
                        wishAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCarEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * Wish list dialog: getUser 1 is the viewer's own list and 2 another user's. The list request
     * is sent first but answers later. The dialog first shows whatever data already holds, and the
     * response then refreshes it through the open-dialog branch of initShopCarList.
     */
    private void chooseDialog(int getUser) {
        isUpdateNum = false;
        initShopCarList(true, getUser);
        chooseDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wish_list, null);
        chooseDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = chooseDialog.getWindow().getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The height is fixed at three quarters of the display height, replacing the WRAP_CONTENT
        // set on the line before.
        lay.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;
        chooseDialog.getWindow().setAttributes(lay);
        chooseDialog.show();
        RecyclerView right_list = (RecyclerView) chooseDialog.findViewById(R.id.coupon_list);


        ll_none = (LinearLayout) chooseDialog.findViewById(R.id.ll_none);

        LinearLayout price_ll = (LinearLayout) chooseDialog.findViewById(R.id.price_ll);
        price_tv = (TextView) chooseDialog.findViewById(R.id.price_tv);
        btn_add = (Button) chooseDialog.findViewById(R.id.btn_add);

        cb_all = (CheckBox) chooseDialog.findViewById(R.id.cb_all);


        TextView tv_success = (TextView) chooseDialog.findViewById(R.id.tv_success);
        if (getUser == 1) {
            tv_success.setText("我的许愿清单");
        } else if (getUser == 2) {
            tv_success.setText("TA的许愿清单");
        }
        TextView tv_delete = (TextView) chooseDialog.findViewById(R.id.tv_delete);

        Button btn_check = (Button) chooseDialog.findViewById(R.id.btn_check);
        TextView tv_cancel = (TextView) chooseDialog.findViewById(R.id.tv_cancel);
        ImageView iv_close = (ImageView) chooseDialog.findViewById(R.id.iv_close);
        TextView tv_money_pay = (TextView) chooseDialog.findViewById(R.id.tv_money_pay);
        TextView gone_money_pay = (TextView) chooseDialog.findViewById(R.id.gone_money_pay);
        // Mode 2 is for buying and shows the close icon, select-all, the price and both pay
        // buttons. Mode 1 is for managing one's own list and shows the manage toggle plus the add
        // and done buttons. Select-all and delete appear there only in manage state.
        if (getUser == 2) {
            tv_cancel.setText("关闭");
            tv_cancel.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
            cb_all.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            tv_money_pay.setVisibility(View.VISIBLE);
            gone_money_pay.setVisibility(View.VISIBLE);
            price_ll.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.GONE);
            btn_check.setVisibility(View.GONE);
        } else {
            tv_cancel.setText("管理");
            tv_cancel.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
            cb_all.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            price_ll.setVisibility(View.GONE);
            tv_money_pay.setVisibility(View.GONE);
            gone_money_pay.setVisibility(View.GONE);
            btn_add.setVisibility(View.VISIBLE);
            btn_check.setVisibility(View.VISIBLE);
        }
        right_list.setLayoutManager(Util.getRecyclerViewManager(false, this));
        wishAdapter = new WishListAdapter(this, true);
        right_list.setAdapter(wishAdapter);
        // Applies the same re-ticking, selectable count and total as the list callback to the data
        // already held, so the dialog opens with matching ticks and price.
        if (getList.size() > 0) {
            for (ShopCarEntity.Data shopList : data) {
                for (ShopCarEntity.Data cel : getList) {
                    if (shopList.id == cel.id) {
                        shopList.ischeck = true;
                        break;
                    } else {
                        shopList.ischeck = false;
                    }
                }
            }
            sumCheck = data.size();
            long currentTime = System.currentTimeMillis();
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).wishStag) {
                    sumCheck--;
                } else {
                    if (data.get(j).productState == 1) {
                        if (data.get(j).advanceTime <= 0 || data.get(j).advanceTime <= currentTime) {

                        } else {
                            sumCheck--;
                        }
                    } else {
                        sumCheck--;
                    }
                }
            }
            if (getList.size() > 0) {
                if (getList.size() == sumCheck) {
                    if (!cb_all.isChecked()) {
                        cb_all.setChecked(true);
                    }
                }
            }
            double total = 0;
            for (int k = 0; k < getList.size(); k++) {
                total += getList.get(k).maxNum * getList.get(k).goodPrice;
            }
            BigDecimal bigDecimal = new BigDecimal(total);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            double doubleValue = bigDecimal.doubleValue();
            price_tv.setText("￥" + doubleValue);
        }
        if (getUser == 1) {
            wishAdapter.setData(data, true);
        } else if (getUser == 2) {
            wishAdapter.setData(data, false);
        }
        if (data.size() > 0) {
            ll_none.setVisibility(View.GONE);
        } else {
            ll_none.setVisibility(View.VISIBLE);
        }
        // Tap on a row's tick. Every item's getNum is first reset to maxNum, which discards
        // quantity edits. An unticked item is ticked and added to getList only if it is selectable
        // (no wishStag, productState 1, no future advanceTime). A ticked item is removed from
        // getList by id, and select-all is cleared. The selectable count is then recomputed, and
        // select-all is ticked when getList matches it.
        wishAdapter.clickItem(new WishListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                long currentTime = System.currentTimeMillis();
                sumCheck = data.size();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).getNum = data.get(i).maxNum;
                    if (i == position) {
                        if (!data.get(i).ischeck) {
                            if (data.get(i).wishStag) {
                                data.get(i).ischeck = false;
                            } else {
                                if (data.get(i).productState == 1) {
                                    if (data.get(i).advanceTime <= 0 || data.get(i).advanceTime <= currentTime) {
                                        data.get(i).ischeck = true;
                                        getList.add(data.get(i));
                                    } else {
                                        data.get(i).ischeck = false;
                                    }
                                } else {
                                    data.get(i).ischeck = false;
                                }
                            }
                        } else {
                            if (getList.size() > 0) {
                                for (ShopCarEntity.Data store : getList) {
                                    if (store.id == data.get(i).id) {
                                        getList.remove(store);
                                        break;
                                    }
                                }
                            }
                            data.get(i).ischeck = false;
                            if (cb_all.isChecked()) {
                                cb_all.setChecked(false);
                            }
                        }
                    }
                }
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).wishStag) {
                        sumCheck--;
                    } else {
                        if (data.get(j).productState == 1) {
                            if (data.get(j).advanceTime <= 0 || data.get(j).advanceTime <= currentTime) {

                            } else {
                                sumCheck--;
                            }
                        } else {
                            sumCheck--;
                        }
                    }
                }
                if (getList.size() > 0) {
                    if (getList.size() == sumCheck) {
                        if (!cb_all.isChecked()) {
                            cb_all.setChecked(true);
                        }
                    }
                }
                wishAdapter.notifyDataSetChanged();
                // The total is refreshed only when the price row is visible. Mode 2 multiplies by
                // maxNum and mode 1 by quantity, and both round half-up to 2 decimals.
                if (price_tv.getVisibility() == View.VISIBLE) {
                    double total = 0;
                    if (getUser == 2) {
                        for (int i = 0; i < getList.size(); i++) {
                            total += getList.get(i).maxNum * getList.get(i).goodPrice;
                        }
                        BigDecimal bigDecimal = new BigDecimal(total);
                        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double doubleValue = bigDecimal.doubleValue();
                        price_tv.setText("￥" + doubleValue);
                    } else {
                        for (int i = 0; i < getList.size(); i++) {
                            total += getList.get(i).quantity * getList.get(i).goodPrice;
                        }
                        BigDecimal bigDecimal = new BigDecimal(total);
                        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double doubleValue = bigDecimal.doubleValue();
                        price_tv.setText("￥" + doubleValue);
                    }
                }
            }

            // The adapter asks for a reload. Comparing the stored userId with entity's userId
            // chooses the own or the other list, and nothing loads when no userId is stored.
            @Override
            public void getUpdate(int position) {
                if (!(SPUtil.getString("userId") == null || String.valueOf(SPUtil.getString("userId")) == null || "".equals(String.valueOf(SPUtil.getString("userId"))))) {
                    if ((SPUtil.getString("userId").equals(entity.getUserId() + ""))) {
                        initShopCarList(true, 1);
                    } else {
                        initShopCarList(true, 2);
                    }
                }
            }

            // Quantity change for the ticked item with this id. Its getNum becomes num,
            // isUpdateNum makes addShopCarJson send getNum instead of maxNum, and the total uses
            // getNum. Example: one ticked item at 10.0 set to 3 shows "￥30.0". With nothing
            // ticked, the change is ignored.
            @Override
            public void addUpdateDel(int id, int num) {
                if (getList.size() > 0) {
                    isUpdateNum = true;
                    for (int i = 0; i < getList.size(); i++) {
                        if (getList.get(i).id == id) {
                            getList.get(i).getNum = num;
                        }
                    }
                    double total = 0;
                    for (int i = 0; i < getList.size(); i++) {
                        total += getList.get(i).getNum * getList.get(i).goodPrice;
                    }
                    BigDecimal bigDecimal = new BigDecimal(total);
                    bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                    double doubleValue = bigDecimal.doubleValue();
                    price_tv.setText("￥" + doubleValue);
                }

            }

            @Override
            public void getItem(String id, int position) {
                // Only items with productState 1 open the detail screen. payNum is passed only
                // when positive, and wishStag only when true.
                if (data.get(position).productState != 1) {
                    return;
                }
                Intent intentDetail = new Intent(MinePersonalActivity.this, ShopNewDetailActivity.class);
                intentDetail.putExtra("wishId", id);
                intentDetail.putExtra("userId", entity.getUserId() + "");
                intentDetail.putExtra("celebrityId", otherid + "");
                if (data.get(position).payNum > 0) {
                    intentDetail.putExtra("payNum", "" + data.get(position).payNum);
                }
                if (data.get(position).wishStag) {
                    intentDetail.putExtra("wishStag", data.get(position).wishStag);
                }
                startActivity(intentDetail);
            }
        });
        //全选
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Select-all reacts to clicks, not to checked-state changes, so the setChecked calls
        // elsewhere do not trigger it. getList is emptied first and rebuilt from the new checkbox
        // state. In mode 2, only selectable items are ticked and collected, with getNum reset to
        // maxNum. In mode 1, every item is ticked and collected. Unticking clears all ticks and
        // leaves getList empty.
        cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (getList.size() > 0) {
                    getList.clear();
                }
                if (cb_all.isChecked()) {
                    if (getUser == 2) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).getNum = data.get(i).maxNum;
                            if (data.get(i).wishStag) {
                                data.get(i).ischeck = false;
                            } else {
                                if (data.get(i).productState == 1) {
                                    if (data.get(i).advanceTime <= 0 || data.get(i).advanceTime <= currentTime) {
                                        data.get(i).ischeck = true;
                                        getList.add(data.get(i));
                                    } else {
                                        data.get(i).ischeck = false;
                                    }
                                } else {
                                    data.get(i).ischeck = false;
                                }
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
                if (price_tv.getVisibility() == View.VISIBLE) {
                    double total = 0;
                    if (getUser == 2) {
                        for (int i = 0; i < getList.size(); i++) {
                            total += getList.get(i).maxNum * getList.get(i).goodPrice;
                        }
                        BigDecimal bigDecimal = new BigDecimal(total);
                        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double doubleValue = bigDecimal.doubleValue();
                        price_tv.setText("￥" + doubleValue);
                    } else {
                        for (int i = 0; i < getList.size(); i++) {
                            total += getList.get(i).quantity * getList.get(i).goodPrice;
                        }
                        BigDecimal bigDecimal = new BigDecimal(total);
                        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double doubleValue = bigDecimal.doubleValue();
                        price_tv.setText("￥" + doubleValue);
                    }
                }
            }
        });


        //删除
        View.OnClickListener delete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids of ticked items are joined with commas and the trailing comma is cut, so
                // ids 3 and 8 give "3,8". A confirm dialog then deletes them.
                if (getList.size() > 0) {
                    String ids = "";
                    for (int i = 0; i < getList.size(); i++) {
                        ids += getList.get(i).id + ",";
                    }
                    ids = ids.substring(0, ids.length() - 1);
                    noShopDelete(ids);
                } else {
                    ToastUtils.showToastShort("请选择要删除的商品");
                }
            }
        };
        tv_delete.setOnClickListener(delete);
        //管理
        chooseDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 2 this button clears all ticks and closes the dialog. In mode 1 it
                // toggles manage state, tracked in isChange. That swaps add and done for
                // select-all and delete, and relabels the button 管理/完成 (manage/done).
                if (getUser == 2) {
                    getList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).ischeck = false;
                    }
                    chooseDialog.dismiss();
                } else {
                    if (!isChange) {
                        isChange = true;
                        tv_cancel.setText("完成");
                        cb_all.setVisibility(View.VISIBLE);
                        tv_delete.setVisibility(View.VISIBLE);
                        btn_add.setVisibility(View.GONE);
                        btn_check.setVisibility(View.GONE);
                    } else {
                        tv_cancel.setText("管理");
                        isChange = false;
                        cb_all.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                        btn_add.setVisibility(View.VISIBLE);
                        btn_check.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        chooseDialog.findViewById(R.id.btn_check).setOnClickListener(new View.OnClickListener() {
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
        chooseDialog.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop list with request 10086. A 1008611 result reloads the wish list
                // in onActivityResult.
                Intent intent = new Intent(MinePersonalActivity.this, ShopMainActivity.class);
                intent.putExtra("about", "H5SHOPLIST");
                startActivityForResult(intent, 10086);
            }
        });
        //立即购买-提交
        tv_money_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pay buttons send the ticked items to addShopCarJson, this one with
                // specialType 3 and the other with 4. With nothing ticked they do nothing.
                if (getList.size() > 0) {
                    addShopCarJson(getList, 3);
                }
            }
        });
        gone_money_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getList.size() > 0) {
                    addShopCarJson(getList, 4);
                }
            }
        });
    }

    /**
     * Turns ticked wish items into the order JSON for ShopCreatOrderActivity. Each item becomes
     * {productId, pcount, speci}; pcount is getNum after a quantity edit and maxNum otherwise.
     * speci is a JSON array serialized into a string, so spec ids 11 and 12 give
     * "[{\"spvId\":11},{\"spvId\":12}]" and no specs give "[]". wishIds collects the wish ids, as
     * in "3,8".
     */
    private void addShopCarJson(List<ShopCarEntity.Data> myData, Integer specialType) {
        JsonArray array = new JsonArray();
        String wishIds = "";
        for (ShopCarEntity.Data child : myData) {
            wishIds += child.id + ",";//收集wish的ID
            JsonObject request = new JsonObject();
            request.addProperty("productId", child.goodId);
            if (isUpdateNum) {
                request.addProperty("pcount", child.getNum);
            } else {
                request.addProperty("pcount", child.maxNum);
            }
            //子数据
            JsonArray pcellArray = new JsonArray();
            if (null == child.specificationValues) {
                request.addProperty("speci", pcellArray.toString());
            } else {
                for (ShopCarEntity.SpecificationValues specificat : child.specificationValues) {
                    JsonObject pcell = new JsonObject();
                    pcell.addProperty("spvId", specificat.id);
                    pcellArray.add(pcell);
                }
                request.addProperty("speci", pcellArray.toString());
            }
            array.add(request);
        }
        // The empty check also keeps substring from running on an empty wishIds, where length - 1
        // would be -1 and throw.
        if (array.size() > 0) {
            //购买物品
            Intent intentDetail = new Intent(MinePersonalActivity.this, ShopCreatOrderActivity.class);
            intentDetail.putExtra("orderDetail", array.toString());
            intentDetail.putExtra("specialType", specialType + "");
            intentDetail.putExtra("userId", entity.getUserId() + "");
            intentDetail.putExtra("celebrityId", otherid + "");
            intentDetail.putExtra("wishIds", wishIds.substring(0, wishIds.length() - 1));
            startActivity(intentDetail);
        }
    }


    /**
     * Confirmation before deleting the comma-joined wish ids; only the right button deletes.
     */
    private void noShopDelete(String id) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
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
                shopCarDelete(id);
            }
        });
        dialog.show();
    }

    private void shopCarDelete(String ids) {
        RestClient.apiService().deleteShopCarList(ids).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    // On success the ticks are dropped and the list reloads. The stored userId
                    // decides between the own list and the other list.
                    getList.clear();
                    ToastUtils.showToastShort("删除成功");
                    if (!(SPUtil.getString("userId") == null || String.valueOf(SPUtil.getString("userId")) == null || "".equals(String.valueOf(SPUtil.getString("userId"))))) {
                        if ((SPUtil.getString("userId").equals(entity.getUserId() + ""))) {
                            initShopCarList(true, 1);
                        } else {
                            initShopCarList(true, 2);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * Stores the default address id when an address with a non-zero id comes back. Otherwise
     * addressId keeps its previous value.
     */
    void getDefaultAddress() {
        RestClient.apiService().getMyDefaultAddress().enqueue(new Callback<AddressEntity>() {
            @Override
            public void onResponse(Call<AddressEntity> call, Response<AddressEntity> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    AddressEntity.Data address = response.body().data;
                    if (address != null && address.id != 0) {
                        addressId = "" + address.id;
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressEntity> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * Asks for a delivery address, which the wish flow requires, and opens
     * AddressManagementActivity with request 999. When it returns, onActivityResult fetches the
     * default address again.
     */
    void checkAddressList() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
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
                Intent intent = new Intent(MinePersonalActivity.this, AddressManagementActivity.class);
                intent.putExtra("tag", "fromDetail");
                startActivityForResult(intent, 999);
            }
        });
        dialog.show();
    }

    public void getVisterData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("type", "1");
        params.put("pageNum", "1");
    }

    /**
     * The flower target is passed as both id and targetId.
     */
    private void dialogIsGive(String id, String num) {
        saveFlowerNew(id, "" + num, id);
    }

    /**
     * Clears this profile's verify warning on the server, and hides the banner once the call
     * succeeds. The warn_img tap only hides it locally.
     */
    private void closeMessage() {
        RestClient.apiService().closeMessage("" + otherid).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    ll_warn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * Request 2019 with result 2020, and 1234 with 1234, reload the profile. Result 1008611 for
     * request 10086 reloads the wish list, own or other as chosen by the stored userId. Request
     * 999 fetches the default address again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 2019) {
            if (resultCode == 2020) {
                initButton();
                initData();
            }
        } else if (requestCode == 1234) {
            if (resultCode == 1234) {
                initButton();
                initData();
            }
        } else if (resultCode == 1008611) {
            if (requestCode == 10086) {
                if (!(SPUtil.getString("userId") == null ||
                        SPUtil.getString("userId").equals(""))) {
                    if ((SPUtil.getString("userId").equals(entity.getUserId() + ""))) {
                        initShopCarList(true, 1);
                    } else {
                        initShopCarList(true, 2);
                    }
                }
            }
        } else if (requestCode == 999) {
            //查询默认地址
            getDefaultAddress();
        }
    }

    /**
     * Image id of the photo shown in the overlay. showBigImg sets it, and delete and report read
     * it.
     */
    private String deleteId;
    private String bigImgUrl;
    @BindView(R.id.big_delete)
    ImageView bigDelete;
    @BindView(R.id.big_save)
    ImageView bigSave;
    @BindView(R.id.big_tip)
    ImageView bigTip;

    /**
     * Confirmation for deleting the overlay photo; the right button runs submitDelete.
     */
    private void noSignDelete(String id) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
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

    /**
     * Deletes photo id for the stored user. Long.parseLong throws NumberFormatException for a null
     * or non-numeric id. Success hides the overlay and rebuilds the pager from the current entity,
     * without requesting the profile again.
     */
    private void submitDelete(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtil.getString("userId") + "");
        params.put("id", Long.parseLong(id));
        RestClient.apiService().deletePhotoActivity(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    ToastUtils.showToastShort("删除成功");
                    rl_photo.setVisibility(View.GONE);
                    initButton();
                    initFragmnet();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * The download and the gallery write run on a worker thread, since network access is not
     * allowed on the main thread. The result goes to mHandler as 1 or 2.
     */
    private void saveImage() {
        new Thread() {
            @Override
            public void run() {
                Bitmap bm = DownloadUtil.loadBtmapFromUrl(bigImgUrl);
                boolean saveTrue = ImgUtils.saveImageToGallery(MinePersonalActivity.this, bm);
                if (saveTrue) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }.start();
    }

    /**
     * Copied from entity.videoPhoto when present; an absent value leaves the previous one.
     */
    private String videoPhoto;

    Dialog tipDialog = null;

    /**
     * Report sheet for the overlay photo. Each of the four reason rows sends its own text as the
     * report content for deleteId, the field rather than the id argument. The cancel row only
     * closes the sheet.
     */
    private void saveTipBtn(String id) {
        tipDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_list_check, null);
        tipDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = tipDialog.getWindow().getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(lay);

        TextView tv_tip_sexy = (TextView) tipDialog.findViewById(R.id.tv_tip_sexy);
        tv_tip_sexy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId, tv_tip_sexy.getText().toString());
            }
        });

        TextView tv_tip_refuse = (TextView) tipDialog.findViewById(R.id.tv_tip_refuse);
        tv_tip_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId, tv_tip_refuse.getText().toString());
            }
        });

        TextView tv_lift = (TextView) tipDialog.findViewById(R.id.tv_lift);
        tv_lift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId, tv_lift.getText().toString());
            }
        });
        TextView tv_law = (TextView) tipDialog.findViewById(R.id.tv_law);
        tv_law.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(deleteId, tv_law.getText().toString());
            }
        });

        TextView tv_miss = (TextView) tipDialog.findViewById(R.id.tv_miss);
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();

    }

    /**
     * Sends the report, and on success the overlay closes. Long.parseLong throws for a non-numeric
     * id.
     */
    private void submitTip(String id, String selfSign) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", selfSign + "");
        params.put("id", Long.parseLong(id));
        RestClient.apiService().editPhotoTip(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    ToastUtils.showToastShort("举报成功");
                    rl_photo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * Back first closes the photo overlay. Only when the overlay is hidden does it call exit() on
     * MyApplication and then the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (rl_photo.getVisibility() == View.VISIBLE) {
            rl_photo.setVisibility(View.GONE);
            return;
        }
        MyApplication.getInstance().exit();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled here. With the overlay open, back closes it and false is returned.
        // Otherwise the default handling runs, which reaches onBackPressed and its exit call.
        if (keyCode == KeyEvent.KEYCODE_BACK && rl_photo.getVisibility() == View.VISIBLE) {
            rl_photo.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * VIP check for this profile, with celebrityId set to otherid. Codes 80001, 80006 and 80004
     * are handled before the usual error processing: 80001 starts a paid-view order, 80006 shows
     * the expired prompt and 80004 the used-up prompt. Otherwise, on success, vip 1 stores
     * "vip_type" as "1" and shows the contact dialog. Any other vip value stores "0" and shows the
     * membership prompt. A missing data block ends without a message.
     */
    private void findVipInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("celebrityId", otherid + "");
        RestClient.apiService().findVipInfo(params).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                if (response.body() != null && response.body().getRetCode() == 80001) {
                    vipOrderGet("");
                } else if (response.body() != null && response.body().getRetCode() == 80006) {
                    setVipDialog(true);
                } else if (response.body() != null && response.body().getRetCode() == 80004) {
                    setVipDialog(false);
                } else {
                    if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                        FindVipInfoBean.Data data = response.body().data;
                        if (response.body().data == null) {
                            return;
                        }
                        if (data.vip == 1) {
                            SPUtil.saveString("vip_type", "1");
                            getContact(data.mobile, data.wx);
                        } else {
                            SPUtil.saveString("vip_type", "0");
                            setVipDialog(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * Reloads the page first, then shows a contact dialog that back and outside taps cannot close.
     * It lists a 手机号码 (phone) line and a 微信号 (WeChat id) line for whichever values are non-empty.
     * The copy button always copies the mobile value.
     */
    private void getContact(String mobile, String wx) {
        if (fragmentArrayList.size() > 0) {
            Fragment fragment = fragmentArrayList.get(page);
            if (fragment instanceof MinePersonFragment) {
                ((MinePersonFragment) fragment).CloseMedia();
            }
        }
        initButton();
        initData();
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("联系方式");
        String num = "";
        if (mobile != null) {
            if (!mobile.equals("")) {
                num = "手机号码：" + mobile;
            }
        }
        String wei = "";
        if (wx != null) {
            if (!wx.equals("")) {
                wei = "微信号：" + wx;
            }
        }
        if (!num.equals("") && !wei.equals("")) {
            tv_content.setText(num + "\n" + wei);
        } else {
            if (!num.equals("")) {
                tv_content.setText(num);
            } else {
                tv_content.setText(wei);
            }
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
                boolean copy = Util.copy(MinePersonalActivity.this, mobile);
                if (copy) {
                    Util.toast(MinePersonalActivity.this, "复制成功");
                }
            }
        });
        dialog.show();
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Pages come straight from fragmentArrayList, so the page count is that list's size.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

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

        /**
         * Keeps the base answer, POSITION_UNCHANGED, so notifyDataSetChanged never replaces
         * existing pages. initFragmnet sets a new adapter instead.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Any exception from committing the pending fragment transaction is caught and printed, so
         * a pager update does not crash the activity.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                super.finishUpdate(container);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String activityName() {
        return null;
    }

    /**
     * Asks before spending one VIP use. Confirming acts by isState: 1 opens the photo, 2 the video
     * at position, and 3 runs findVipInfo again for the contact info.
     */
    private void getEveryClick(int isState, String url, String imgId, int position) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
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
                if (isState == 1) {
                    submitUpdate(url, imgId, 1, 0);
                } else if (isState == 2) {
                    submitUpdate(url, imgId, 2, position);
                } else if (isState == 3) {
                    findVipInfo();
                }
            }
        });
        dialog.show();
    }

    /**
     * Like findVipInfo but with empty parameters; it runs before a VIP use is spent. Codes 80001,
     * 80006 and 80004 lead to the same actions. Otherwise, a vipEndTime parsed as yyyy-MM-dd and
     * earlier than now shows the expired prompt. A positive num asks for confirmation through
     * getEveryClick, while zero or less goes straight to the state's action. Network failures end
     * without a message.
     */
    private void findVipGetInfo(int isState, String url, String imgId, int positions) {
        HashMap<String, String> params = new HashMap<>();
        RestClient.apiService().findVipInfo(params).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                if (response.body().getRetCode() == 80001) {
                    vipOrderGet("");
                } else if (response.body() != null && response.body().getRetCode() == 80006) {
                    setVipDialog(true);
                } else if (response.body() != null && response.body().getRetCode() == 80004) {
                    setVipDialog(false);
                } else {
                    FindVipInfoBean.Data data = response.body().data;
                    if (response.body().data == null) {
                        return;
                    }
                    if (data != null && data.vipEndTime != null && !data.vipEndTime.isEmpty() &&
                            Util.getStringToDate(data.vipEndTime, "yyyy-MM-dd") < System.currentTimeMillis()) {
                        setVipDialog(true);
                        return;
                    }
                    if (data.num > 0) {
                        getEveryClick(isState, url, imgId, positions);
                    } else {
                        if (isState == 1) {
                            submitUpdate(url, imgId, 1, 0);
                        } else if (isState == 2) {
                            submitUpdate(url, imgId, 2, positions);
                        } else if (isState == 3) {
                            findVipInfo();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {

            }
        });
    }

    /**
     * 底部按钮
     */
    private void btnFollowBus() {
        // Business follow. The state comes from the tv_btn text: 已关注 means already followed and
        // needs confirmation before doFollowBus.
        if (Util.checkLogin(this)) {
            if (tv_btn.getText().equals("已关注")) {
                Dialog dialog = new Dialog(this, R.style.BottomDialog);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                TextView btn_right = (TextView) view.findViewById(R.id.btn_right);
                TextView btn_left = (TextView) view.findViewById(R.id.btn_left);
                tv_content.setText("是否确定取消关注");
                gzdialog1 = dialog;
                gzdialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                gzdialog1.show();
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gzdialog1.dismiss();
                        doFollowBus();
                    }
                });
                btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gzdialog1.dismiss();
                    }
                });
            } else {
                doFollowBus();
            }
        }
    }

    /**
     * Sends followcreateMap with entity's userId and, on success, reloads only the business
     * profile.
     */
    public void doFollowBus() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", entity.getUserId() + "");
        RestClient.apiService().followcreateMap(params)
                .enqueue(new Callback<LittleEntity>() {
                    @Override
                    public void onResponse(Call<LittleEntity> call, Response<LittleEntity> response) {
                        if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                            getPersonBusOther();
                        }
                    }

                    @Override
                    public void onFailure(Call<LittleEntity> call, Throwable t) {
                        RestClient.processNetworkError(MinePersonalActivity.this, t);
                    }
                });
    }

    /**
     * Membership offer; confirming creates a VIP order through setCreatOrder, which then opens
     * payment.
     */
    private void setVipGetDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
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

    /**
     * Overload used for code 80004 from submitUpdate. It shows the same prompt that back and
     * outside taps cannot close, and confirming opens MyMemberActivity.
     */
    private void setVipDialog(String id) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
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
                Intent intent = new Intent(MinePersonalActivity.this, MyMemberActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Asks the server to unlock imgId of type 1 (photo) or 2 (video) for otherid. Codes 80001 to
     * 80003 start a paid-view order, 80004 shows the membership prompt and 80006 the expired
     * prompt. On success, a photo opens in the overlay and a video in SuperPlayActivity, both from
     * data.url. The page then reloads so the unlocked item shows.
     */
    private void submitUpdate(String url, String imgId, int type, int position) {
        RestClient.apiService().getLookCountVip(otherid + "", imgId, type + "").enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response.body() != null && (response.body().getRetCode() == 80001 || response.body().getRetCode() == 80002 || response.body().getRetCode() == 80003)) {
                    vipOrderGet("");
                } else if (response.body() != null && response.body().getRetCode() == 80004) {
                    setVipDialog(imgId);
                } else if (response.body() != null && response.body().getRetCode() == 80006) {
                    setVipDialog(true);
                } else {
                    if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                        if (type == 1) {
                            rl_photo.setVisibility(View.VISIBLE);
                            bigDelete.setVisibility(View.GONE);
                            bigTip.setVisibility(View.GONE);
                            bigSave.setVisibility(View.GONE);
                            Glide.with(MinePersonalActivity.this).load(response.body().data.url).into(iv_photo);
                        } else if (type == 2) {
                            Intent videoIntent = new Intent(MinePersonalActivity.this, SuperPlayActivity.class);
                            videoIntent.putExtra("superUrl", response.body().data.url);
                            videoIntent.putExtra("playUrl", response.body().data.url);
                            videoIntent.putExtra("videoPhoto", entity.videoCelebrityList.get(position).coverImagesUrl);
                            startActivity(videoIntent);
                        }
                        // The fragment's media is stopped before the reload, as in the other
                        // reload paths.
                        if (fragmentArrayList.size() > 0) {
                            Fragment fragment = fragmentArrayList.get(page);
                            if (fragment instanceof MinePersonFragment) {
                                ((MinePersonFragment) fragment).CloseMedia();
                            }
                        }
                        initButton();
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                if (t != null) {
                    RestClient.processNetworkError(MinePersonalActivity.this, t);
                }
            }
        });
    }

    /**
     * Creates a paid-view order. An empty imgId, which is what every caller in this class passes,
     * asks first through setVipPayDialog. A non-empty imgId opens the pay dialog directly with
     * tradeType "1".
     */
    private void vipOrderGet(String imgId) {
        RestClient.apiService().getLookImageOrderVip(imgId, otherid + "").enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    if (imgId.isEmpty()) {
                        setVipPayDialog("" + response.body().data.payAmount, "" + response.body().data.orderId);
                    } else {
                        if (response.body() != null) {
                            showPayDialog("" + response.body().data.payAmount, "" + response.body().data.orderId, "1");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                if (t != null) {
                    RestClient.processNetworkError(MinePersonalActivity.this, t);
                }
            }
        });
    }

    /**
     * Creates a VIP membership order with the stored token, source android and the app's
     * versionName. If the package lookup fails, vno is sent empty. Success opens the pay dialog
     * with tradeType "0".
     */
    private void setCreatOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getString("token"));
        params.put("source", "android");
        String versionName = "";
        String packageName = MyApplication.getInstance().getPackageName();
        try {
            PackageInfo packageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("vno", versionName);
        RestClient.apiService().checkVipCreate(params).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                    if (response.body() != null) {
                        showPayDialog("" + response.body().data.payAmount, "" + response.body().data.orderId, "0");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(MinePersonalActivity.this, t);
            }
        });
    }

    /**
     * Full-window bottom pay dialog with Alipay ticked by default. Tapping a row ticks its box and
     * unticks the other. Confirming sends payType 2 when the WeChat box is ticked and 3 otherwise.
     * The dialog stays open until a result handler or cancel closes it.
     */
    void showPayDialog(String price, String orderId, String type) {
        payGetDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = payGetDialog.getWindow().getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lay);

        LinearLayout ll_pay_wx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + price);
        cb_z.setChecked(true);
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGetDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_w.isChecked()) {
                    getPayData(2, orderId, type);
                } else {
                    getPayData(3, orderId, type);
                }
            }
        });
        payGetDialog.show();

    }

    /**
     * Asks the gateway for pay parameters. The body data is cast to a string map and passed to the
     * WeChat or Alipay starter according to payType; any other type gives a toast.
     */
    public void getPayData(int type, String order_id, String tradeType) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", order_id);
        params.put("tradeType", tradeType + "");
        params.put("payType", type + "");
        RestClient.apiService().payGateWay(params)
                .enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if (RestClient.processResponseError(MinePersonalActivity.this, response)) {
                            Map<String, String> data = (Map<String, String>) response.body().getData();
                            if (type == 2) {
                                payForWx(data);
                            } else if (type == 3) {
                                payZhifuBao(data);
                            } else {
                                ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        RestClient.processNetworkError(MinePersonalActivity.this, t);
                    }
                });
    }

    /**
     * Fills a WeChat PayReq from the gateway's keys; packageValue is the fixed Sign=WXPay value
     * the WeChat SDK expects for app payments. sendReq returns at once. This class learns the
     * outcome only through the wxCode value read in onResume.
     */
    public void payForWx(Map<String, String> map) {
        PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = map.get("sign");
        req.extData = "app data"; // optional
        api.sendReq(req);
    }

    /**
     * Receives the Alipay result map from payZhifuBao's worker thread. The pay dialog is dismissed
     * on any result. Status 9000 toasts success and runs the same typeGet follow-up as onResume.
     * Status 8000 toasts that the result is being confirmed, and anything else toasts failure.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToastShort("支付成功");
                        if (typeGet == 1) {
                            if (fragmentArrayList.size() > 0) {
                                Fragment fragment = fragmentArrayList.get(page);
                                if (fragment instanceof MinePersonFragment) {
                                    ((MinePersonFragment) fragment).CloseMedia();
                                }
                            }
                            initButton();
                            initData();
                        } else if (typeGet == 2) {
                            if (fragmentArrayList.size() > 0) {
                                Fragment fragment = fragmentArrayList.get(page);
                                if (fragment instanceof MinePersonFragment) {
                                    ((MinePersonFragment) fragment).CloseMedia();
                                }
                            }
                            initButton();
                            initData();
                        } else if (typeGet == 3) {
                            findVipInfo();
                        }

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {// 该笔订单支付失败
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The gateway's "action" value is the order string. payV2 blocks until the user finishes in
     * the Alipay screens, so it runs on a new thread, with true asking for the loading indicator.
     * The result map goes to mHandler1 as what 1.
     */
    public void payZhifuBao(Map<String, String> map1) {
        final String payInfo = map1.get("action");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MinePersonalActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Paid-view confirmation that shows the amount inside an HTML font tag: payMoney "9.9" reads
     * ¥9.9 in the highlight color. 立即支付 (pay now) opens the pay dialog with tradeType "1".
     */
    private void setVipPayDialog(String payMoney, String orderId) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否付费");
        tv_content.setText(Html.fromHtml(
                "您的VIP免费次数已用完<br>此次查看需要付费<font color = '#FC3D6C'>" + "¥" + payMoney + "</font>"));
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
                showPayDialog(payMoney, orderId, "1");
            }
        });
        dialog.show();
    }
}
