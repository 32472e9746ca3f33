/*
 * Shows the detail page for one person's record, fetched by an id or backupsId passed in the
 * Intent, and lets the viewer star it, invite the person, mark them as pending, look up their
 * contact details, pay for access and screenshot the page. setNotesDetail picks a request from the
 * stored user_type, and its callbacks store the result in noteDetail and redraw the page through
 * initDataDetail; pull-to-refresh, the invite call and the pending call all go through
 * setNotesDetail again. Every click handler reads the shared noteDetail, so those taps depend on a
 * fetch having succeeded first. Contact access is decided by findVipGetInfo and findVipInfo, which
 * branch on membership result codes into a confirmation, an upsell dialog or a paid order. The
 * paid order goes through showPayDialog and getPayData into either WeChat or Alipay, and both
 * payment paths end by calling findVipInfo again.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.CompanyEnterDetailAdapter;
import com.cytatia.onlinered.adapter.CompanyListAdapter;
import com.cytatia.onlinered.adapter.NotePlatformListAdapter;
import com.cytatia.onlinered.adapter.TakeIdeaDetailAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.NotesDetailBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.ScreenshotUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own pull-to-refresh header listener, which is why it implements the header
 * callback interface whose three methods are left empty at the end of the class.
 */
@SuppressLint("NewApi")
public class NotesDataSaveNewActivity extends BaseActivity implements NewHeaderRefreshView.openClos {
    /**
     * id is the primary key from the Intent and is always used by the star calls and by
     * vipOrderGet; backupsId, when non-null, replaces id as the key for the detail fetch only.
     */
    private String id, backupsId;
    /**
     * Created in onCreate and used only by payForWx to hand a signed payment request to WeChat.
     */
    private IWXAPI api;
    /**
     * Holds the project-list adapter built in initDataDetail, so the ll_under tap can refill the
     * same adapter with the full list instead of building a new one.
     */
    private CompanyEnterDetailAdapter adapter;
    /**
     * Fed only to the CompanyListAdapter set up in initView.
     */
    private List<NotesDetailBean.ColumnData> companyList = new ArrayList<>();
    /**
     * Null until the first successful fetch; each successful reload replaces it, and every click
     * handler, star toggle and VIP call reads it.
     */
    private NotesDetailBean.Data noteDetail;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.image_company) RoundedImageView imageCompany;
    @BindView(R.id.tv_occupation) TextView tv_occupation;
    @BindView(R.id.tv_price) TextView tv_price;
    @BindView(R.id.tv_sex) TextView tv_sex;
    @BindView(R.id.tv_distance) TextView tv_distance;
    @BindView(R.id.ll_info_all) LinearLayout llInfoAll;
    @BindView(R.id.enter_btn) TextView enter_btn;
    @BindView(R.id.image) RoundedImageView image;
    @BindView(R.id.tv_good_num) TextView tvGoodNum;
    @BindView(R.id.tv_good_organ) TextView tv_good_organ;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.iv_rz) ImageView iv_rz;
    @BindView(R.id.iv_star) ImageView iv_star;
    @BindView(R.id.iv_company_status) ImageView iv_company_status;
    @BindView(R.id.tv_good_old) TextView tvGoodOld;
    @BindView(R.id.ll_empty) LinearLayout ll_empty;
    @BindView(R.id.ll_exper) LinearLayout llExper;
    @BindView(R.id.ll_intro) LinearLayout llIntro;
    @BindView(R.id.ll_old_city) LinearLayout llOldCity;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_intro) TextView tvIntro;
    @BindView(R.id.ll_write1) LinearLayout llWrite1;
    @BindView(R.id.tv_company) TextView tvCompany;
    @BindView(R.id.ll_exper1) LinearLayout llExper1;
    @BindView(R.id.devi) View devi;
    @BindView(R.id.scroll_view) NestedScrollView scrollView;
    @BindView(R.id.write_btn) ImageView writeBtn;
    @BindView(R.id.write_btn1) ImageView writeBtn1;
    @BindView(R.id.write_btn2) ImageView writeBtn2;
    @BindView(R.id.write_btn3) ImageView writeBtn3;
    @BindView(R.id.recycler_idea) RecyclerView recyclerIdea;
    @BindView(R.id.ll_company) LinearLayout llCompany;
    @BindView(R.id.recycler_company) RecyclerView recyclerCompany;
    /**
     * Refilled from noteDetail.orderTypeList on every redraw; it is cleared first so a refresh
     * does not append duplicates.
     */
    private List<NotesDetailBean.TakeList> experList = new ArrayList<>();
    @BindView(R.id.ll_exper2) LinearLayout llExper2;
    @BindView(R.id.recycler_platform) RecyclerView recyclerPlatform;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.ptr_main) PtrClassicFrameLayout ptrMain;
    @BindView(R.id.ll_empty1) LinearLayout ll_empty1;
    @BindView(R.id.ll_empty2) LinearLayout ll_empty2;
    @BindView(R.id.ll_empty3) LinearLayout ll_empty3;
    @BindView(R.id.ll_empty4) TextView ll_empty4;
    @BindView(R.id.ll_bottom) LinearLayout ll_bottom;
    @BindView(R.id.ll_head) LinearLayout ll_head;
    @BindView(R.id.ll_base) LinearLayout llBase;
    @BindView(R.id.ll_under) LinearLayout ll_under;
    @BindView(R.id.btn_img) ImageView btnImg;
    @BindView(R.id.btn_under) TextView btn_under;
    @BindView(R.id.tv_num) TextView tv_num;
    /**
     * getStringExtra returns null when the extra is absent, so this ends up null or the passed
     * text; any non-null value, even an empty string, adds isNews=true to the non-business detail
     * request.
     */
    private String isNews = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent here and rlTitle is padded below after binding, so
        // the custom title bar sits under the status bar without being covered.
        SystemBarHelper.immersiveStatusBar(this,0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_notes_save_new);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since rlTitle is null before binding.
        SystemBarHelper.setHeightAndPadding(this, rlTitle);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotesDataSaveNewActivity.this.finish();
            }
        });
        // The extras are read before setNotesDetail because that method chooses its key and
        // request parameters from id, backupsId and isNews.
        id = getIntent().getStringExtra("id");
        backupsId = getIntent().getStringExtra("backupsId");
        isNews = getIntent().getStringExtra("isNews");

        // The request is asynchronous, so creating the WeChat API on the next line still happens
        // before any response arrives on the main thread.
        setNotesDetail();
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Business users (user_type 2) see the company block here, but initDataDetail hides
        // llCompany again for every org_status from -1 to 2.
        if ( SPUtil.getInt("user_type") == 2){
            llCompany.setVisibility(View.VISIBLE);
        }else {
            llCompany.setVisibility(View.GONE);
        }

        // user_type 1 hides the bottom action bar and header block, user_type 2 shows them, and
        // any other value leaves the layout defaults untouched.
        if ( SPUtil.getInt("user_type") == 1){
            ll_bottom.setVisibility(View.GONE);
            ll_head.setVisibility(View.GONE);
        }else if (SPUtil.getInt("user_type") == 2){
            ll_bottom.setVisibility(View.VISIBLE);
            ll_head.setVisibility(View.VISIBLE);
        }

        // Tracks the scroll offset for the refresh check and shows the toolbar title once the page
        // has scrolled past 60dp; on a screen with density 3, 60dp is about 180px, so the title
        // appears from roughly scrollY 181.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ptrScrollY = scrollY;
                if (scrollY> ScreenUtils.dip2px(NotesDataSaveNewActivity.this, 60)){
                    toolbarTitle.setVisibility(View.VISIBLE);
                }else {
                    toolbarTitle.setVisibility(View.GONE);
                }
            }
        });
        final NewHeaderRefreshView headerView = new NewHeaderRefreshView(this,this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        // A pull simply re-runs setNotesDetail; each of its callbacks calls refreshComplete so the
        // header retracts on success, server error or network failure.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                setNotesDetail();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refreshing is blocked unless the NestedScrollView is at its very top, so a pull
                // gesture inside scrolled content scrolls the page rather than triggering a
                // reload.
                if (ptrScrollY>0){
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
    }

    /**
     * The last scrollY seen by the scroll listener, read by checkCanDoRefresh; it starts at 0, so
     * pulling is allowed before any scroll.
     */
    private float ptrScrollY;
    /**
     * Puts a CompanyListAdapter over companyList on recyclerCompany; initDataDetail installs a
     * CompanyEnterDetailAdapter on the same RecyclerView, so whichever runs last decides what the
     * list shows.
     */
    private void initView(){
        recyclerCompany.setLayoutManager(Util.getRecyclerViewManager(false,this));
        CompanyListAdapter adapter = new CompanyListAdapter(this);
        recyclerCompany.setAdapter(adapter);
        adapter.setData(companyList,false);
    }

    /**
     * One handler serves all seven bound views, and each case branches on the tapped view's id.
     */
    @OnClick({R.id.btn_img,R.id.enter_btn,R.id.btn_under,R.id.tv_home,R.id.tv_phone,R.id.iv_star,R.id.ll_under})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_star:
                // Business users toggle through the business star endpoint and the star_marker
                // field, everyone else through setStar and the starMarker field; initDataDetail
                // reads the same split when it draws the icon.
                if ( SPUtil.getInt("user_type") == 2) {
                    setStarMark();
                }else {
                    setStar();
                }
                break;
            case R.id.ll_under:
                // Expands the collapsed project list to all entries and hides the expander; the
                // size test mirrors the collapse rule in initDataDetail, so with five or fewer
                // entries the tap does nothing.
                if (noteDetail.projectList!=null&&noteDetail.projectList.size()>5){
                    adapter.setData(noteDetail.projectList,true,""+noteDetail.getId());
                    ll_under.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_home:
                // Long.valueOf parses celebrity_id, so this path expects numeric text in that
                // field.
                if (noteDetail.celebrity_id==null) break;
                Intent intent = new Intent(this, MinePersonalActivity.class);
                intent.putExtra("id", Long.valueOf(noteDetail.celebrity_id));
                // userType 4 is added only when the record's user_type is the string "2";
                // otherwise MinePersonalActivity gets only id and phone.
                if ("2".equals(noteDetail.user_type)) intent.putExtra("userType", 4);
                intent.putExtra("phone",noteDetail.getPhone());
                startActivity(intent);
                break;
            case R.id.enter_btn:
                // isCon is set before the early return so findVipInfo, getContact and a later
                // payment all know this flow started from the invite button and should send the
                // invitation.
                isCon=true;
                // Nothing happens before data has loaded, or when invitationStatus is 1, the state
                // initDataDetail labels as already invited.
                if (noteDetail==null||noteDetail.invitationStatus==1){
                    return;
                }
                // When isLook is "1" the server is asked directly; otherwise a locally cached
                // vip_type of "1" goes through the membership check in findVipGetInfo, and any
                // other cached value shows the upsell dialog without a request.
                if (noteDetail.getIsLook()!=null&&noteDetail.getIsLook().equals("1")){
                   findVipInfo();
                }else {
                    if (SPUtil.getString("vip_type").equals("1")){
                        findVipGetInfo();
                    }else {
                        setVipDialog(false) ;
                    }
                }

                break;
            case R.id.btn_under:
                // invitationStatus 2 is the state initDataDetail labels as already pending, so a
                // second mark is ignored.
                if (noteDetail.invitationStatus==2)return;
                underDialog();
                break;

            case R.id.tv_phone:
                // Marks the contact-only flow, so findVipInfo shows contact details without
                // sending an invitation.
                isCon=false;
                if (noteDetail.getIsLook()!=null&&noteDetail.getIsLook().equals("1")){
                    findVipInfo();
                }else {
                    if (SPUtil.getString("vip_type").equals("1")){
                        findVipGetInfo();
                    }else {
                        setVipDialog(false) ;
                    }
                }

                break;
            case R.id.btn_img:
                // The screenshot needs camera and both storage permissions; if any one is missing,
                // all three are requested with code 1001 and no screenshot is taken on this tap.
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        ||ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ) {
                    ActivityCompat.requestPermissions(this, new String[]
                            { Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);

                }else {
                    // The loading dialog is shown first and the capture runs one second later on
                    // the main thread, after which the dialog is cancelled; noneDialog is checked
                    // because the Runnable only sees the field.
                    noTouch();
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            //延迟在加载
                            ScreenshotUtil.getBitmapByView(NotesDataSaveNewActivity.this, scrollView);
                            if(noneDialog!=null){
                                noneDialog.cancel();
                            }
                        }
                    };
                    handler.postDelayed(r,1000);
                }
                break;
        }
    }

    /**
     * Flips the general star flag: a starMarker of 0 sends "1", and any other value sends "0", so
     * a starMarker of 1 sends "0".
     */
    void setStar(){
        final int starMarker = noteDetail.starMarker==0?1:0;
        RestClient.apiService().setStarMarker(id,"" + starMarker).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                    ToastUtils.showToastShort("设置成功");
                    // The local field and icon change only after the server accepts, so a failed
                    // call leaves the old state on screen.
                    if (starMarker == 1){
                        noteDetail.starMarker = 1;
                        iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect));
                    }else {
                        noteDetail.starMarker = 0;
                        iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect_no));
                    }

                }
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
            }
        });
    }

    /**
     * The business endpoint takes only the id, so the new state is not sent; on success the local
     * star_marker is flipped from its current value to match.
     */
    void setStarMark(){
        int starMarker = noteDetail.star_marker;
        RestClient.apiService().setBusinessStarMarker(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                    ToastUtils.showToastShort("设置成功");
                    if (noteDetail.star_marker == 0){
                        noteDetail.star_marker = 1;
                        iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect));
                    }else {
                        noteDetail.star_marker = 0;
                        iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect_no));
                    }

                }
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
            }
        });
    }


    /**
     * Lazily built once and reused for every screenshot; it can be dismissed with Back because it
     * is cancelable.
     */
    Dialog noneDialog =null;
    public void noTouch() {
        if(noneDialog==null){
            AlertDialog.Builder builderne = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.rechargeloadingdialog, null);
            builderne.setView(view);
            builderne.setCancelable(true);
            ImageView ivdlog = (ImageView) view.findViewById(R.id.iv);
            // Loads an animated GIF into the dialog's image view as the loading indicator, and the
            // transparent window background below leaves only that image visible.
            Glide.with(this).asGif().load(R.mipmap.laoding).into(ivdlog);
            noneDialog = builderne.create();
            noneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Showing a dialog for a finishing activity would fail, so the show is skipped in that
        // state.
        if(!isFinishing()){
            noneDialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setNotesDetail() {
        if (backupsId!=null){
            if ( SPUtil.getInt("user_type") == 2){
                RestClient.apiService().getBusNotesDetailGet(backupsId).enqueue(new Callback<NotesDetailBean>() {
                    @Override
                    public void onResponse(Call<NotesDetailBean> call, Response<NotesDetailBean> response) {
                        // refreshComplete comes first so the pull-to-refresh header is released
                        // whatever the result.
                        ptrMain.refreshComplete();
                        if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                            noteDetail = response.body().data;
                            initDataDetail();
                        }else {
                            // On a rejected response the whole content area is swapped for the
                            // empty view; a network failure below leaves whatever content was
                            // already shown.
                            ll_empty.setVisibility(View.VISIBLE);
                            llInfoAll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotesDetailBean> call, Throwable t) {
                        ptrMain.refreshComplete();
                        RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
                    }
                });
            }else {
                // The map always carries celebrity_id and isReview=true, and isNews=true only when
                // the isNews extra was present.
                Map<String,String > map = new HashMap<>();
                if (isNews!=null) map.put("isNews","true");
                map.put("celebrity_id",backupsId);
                map.put("isReview","true");
                RestClient.apiService().resumeCelebrityDetailMap(map).enqueue(new Callback<NotesDetailBean>() {
                    @Override
                    public void onResponse(Call<NotesDetailBean> call, Response<NotesDetailBean> response) {
                        ptrMain.refreshComplete();
                        if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                            noteDetail = response.body().data;
                            initDataDetail();
                        }else {
                            ll_empty.setVisibility(View.VISIBLE);
                            llInfoAll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotesDetailBean> call, Throwable t) {
                        ptrMain.refreshComplete();
                        RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
                    }
                });
            }

        }else {
            if ( SPUtil.getInt("user_type") == 2){
                RestClient.apiService().getBusNotesDetailGet(id).enqueue(new Callback<NotesDetailBean>() {
                    @Override
                    public void onResponse(Call<NotesDetailBean> call, Response<NotesDetailBean> response) {
                        ptrMain.refreshComplete();
                        if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                            noteDetail = response.body().data;
                            initDataDetail();
                        }else {
                            ll_empty.setVisibility(View.VISIBLE);
                            llInfoAll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotesDetailBean> call, Throwable t) {
                        ptrMain.refreshComplete();
                        RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
                    }
                });
            }else {
                Map<String,String > map = new HashMap<>();
                if (isNews!=null) map.put("isNews","true");
                map.put("celebrity_id",id);
                map.put("isReview","true");
                RestClient.apiService().resumeCelebrityDetailMap(map).enqueue(new Callback<NotesDetailBean>() {
                    @Override
                    public void onResponse(Call<NotesDetailBean> call, Response<NotesDetailBean> response) {
                        ptrMain.refreshComplete();
                        if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                            noteDetail = response.body().data;
                            initDataDetail();
                        }else {
                            ll_empty.setVisibility(View.VISIBLE);
                            llInfoAll.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotesDetailBean> call, Throwable t) {
                        ptrMain.refreshComplete();
                        RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
                    }
                });
            }

        }

    }

    /**
     * Redraws every section from noteDetail, and is safe to call on each refresh because each list
     * section resets its own visibility and adapter; a null noteDetail shows the empty view and
     * skips the button section.
     */
    private void initDataDetail(){
        if (noteDetail != null) {
            tv_occupation.setText(noteDetail.recruitment_title);

            tv_price.setText(noteDetail.getSalary());
            // req_sex "0" and null both show the unrestricted label, "1" male and "2" female; any
            // other value leaves tv_sex as it was.
            if (noteDetail.req_sex != null) {
                switch (noteDetail.req_sex) {
                    case "0":
                        tv_sex.setVisibility(View.VISIBLE);
                        tv_sex.setText("不限");
                        break;
                    case "1":
                        tv_sex.setVisibility(View.VISIBLE);
                        tv_sex.setText("男");
                        break;
                    case "2":
                        tv_sex.setVisibility(View.VISIBLE);
                        tv_sex.setText("女");
                        break;
                }
            }else {
                tv_sex.setVisibility(View.VISIBLE);
                tv_sex.setText("不限");
            }
            tv_distance.setText(noteDetail.work_area);
            // The star icon reads star_marker for business users and starMarker for others, the
            // same split the star toggles use, so a refresh shows the state the toggles last set.
            if ( SPUtil.getInt("user_type") == 2){
                if (noteDetail.star_marker==1){
                    iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect));
                }else {
                    iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect_no));
                }
            }else{
                if (noteDetail.starMarker==1){
                    iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect));
                }else {
                    iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect_no));
                }
            }

            ll_empty.setVisibility(View.GONE);
            llInfoAll.setVisibility(View.VISIBLE);
            // The profile header is filled only when a non-empty name exists; otherwise those
            // views keep their layout defaults or previous values.
            if (noteDetail.getName() != null&&!noteDetail.getName().isEmpty()) {
                if (!isFinishing())Glide.with(this).load(noteDetail.getHead_img()).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.head_imgb).into(image);
                tvGoodNum.setText(noteDetail.getName());
                toolbarTitle.setText(noteDetail.getName());
                tv_good_organ.setText(noteDetail.org_name);
                // Sex "0" hides the icon, "1" and "2" choose the boy or girl icon, and any other
                // value falls through to the age display.
                if (noteDetail.getSex()!=null&&noteDetail.getSex().equals("0")){
                    iv_rz.setVisibility(View.GONE);
                }else {
                    if (noteDetail.getSex() != null && noteDetail.getSex().equals("1")) {
                        iv_rz.setVisibility(View.VISIBLE);
                        iv_rz.setImageResource(R.mipmap.mine_gender_boy_icon);
                    }else if (noteDetail.getSex() != null && noteDetail.getSex().equals("2")){
                        iv_rz.setVisibility(View.VISIBLE);
                        iv_rz.setImageResource(R.mipmap.mine_gender_girl_icon);
                    } else {
                        if (noteDetail.getAge() > 0) {
                            tvGoodOld.setVisibility(View.VISIBLE);
                            tvGoodOld.setText(noteDetail.getAge() + "岁");
                        } else {
                            tvGoodOld.setVisibility(View.GONE);
                        }
                    }
                }

                // The age line is recomputed here regardless of the sex branch: an age of 25 shows
                // "25岁", while 0 or a negative age hides it.
                if (noteDetail.getAge() > 0) {
                    tvGoodOld.setVisibility(View.VISIBLE);
                    tvGoodOld.setText(noteDetail.getAge() + "岁");
                } else {
                    tvGoodOld.setVisibility(View.GONE);
                }

                // The literal text "null" is treated the same as a missing place, so it never
                // appears as a city.
                if (noteDetail.getStay_place() != null&&!"".equals(noteDetail.getStay_place())&&!"null".equals(noteDetail.getStay_place())) {
                    tvCity.setVisibility(View.VISIBLE);
                    tvCity.setText(noteDetail.getStay_place());
                } else {
                    tvCity.setVisibility(View.GONE);
                }
                // The age/city row disappears only when both of its children are hidden; with
                // either one visible the row stays shown.
                if (tvGoodOld.getVisibility() == View.GONE &&
                        tvCity.getVisibility() == View.GONE) {
                    llOldCity.setVisibility(View.GONE);
                } else {
                    llOldCity.setVisibility(View.VISIBLE);
                }
            }

            if (noteDetail.signature != null&&!noteDetail.signature.isEmpty()) {
                llIntro.setVisibility(View.VISIBLE);
                tvIntro.setText(noteDetail.signature);
            } else {
                llIntro.setVisibility(View.GONE);
            }

            // llWrite1 is made visible only when both money_place and typeName are null or empty;
            // when either has text its visibility is left unchanged.
            if ((noteDetail.getMoney_place() != null&&!noteDetail.getMoney_place().isEmpty())||(noteDetail.typeName!=null&&!noteDetail.typeName.isEmpty()))  {


            } else {
                llWrite1.setVisibility(View.VISIBLE);
            }

            // The order types are copied into experList and bound to a freshly created adapter,
            // together with the record's sex value; with no entries the list is hidden and
            // ll_empty2 is shown instead.
            if (noteDetail.orderTypeList!=null&&noteDetail.orderTypeList.size()>0){
                recyclerIdea.setVisibility(View.VISIBLE);
                ll_empty2.setVisibility(View.GONE);
                experList.clear();
                for (NotesDetailBean.TakeList bean : noteDetail.orderTypeList) {
                    experList.add(bean);
                }

                recyclerIdea.setLayoutManager(Util.getRecyclerViewManager(false,this));
                TakeIdeaDetailAdapter adapter = new TakeIdeaDetailAdapter(this);
                recyclerIdea.setAdapter(adapter);
                adapter.setData(experList,  noteDetail.getSex());

            }else {
                recyclerIdea.setVisibility(View.GONE);
                ll_empty2.setVisibility(View.VISIBLE);
            }

            // org_status -1 hides the company block, 0 shows the yellow review tag, 1 shows no tag
            // while keeping its space, and 2 shows the red rejection tag; every case hides
            // llCompany, and other values leave these views untouched.
            switch (noteDetail.org_status){
                case -1:
                    llCompany.setVisibility(View.GONE);
                    ll_empty1.setVisibility(View.GONE);
                    break;
                case 0://审核中
                    ll_empty1.setVisibility(View.GONE);
                    Glide.with(this).load(noteDetail.org_head_url).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.head_imgb).into(imageCompany);
                    llCompany.setVisibility(View.GONE);
                    tvCompany.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.VISIBLE);
                    iv_company_status.setBackgroundResource(R.mipmap.biaoqian_shenhe_yellow);
                    break;
                case 1:
                    ll_empty1.setVisibility(View.GONE);
                    Glide.with(this).load(noteDetail.org_head_url).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.head_imgb).into(imageCompany);
                    llCompany.setVisibility(View.GONE);
                    tvCompany.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.INVISIBLE);
                    break;
                case 2://拒绝申请
                    ll_empty1.setVisibility(View.GONE);
                    Glide.with(this).load(noteDetail.org_head_url).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.head_imgb).into(imageCompany);
                    llCompany.setVisibility(View.GONE);
                    tvCompany.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.VISIBLE);
                    iv_company_status.setBackgroundResource(R.mipmap.biaoqian_jujue_red);
                    break;
            }

            // More than five projects collapse to the first six entries plus an expander showing
            // the full count; with 8 projects, six are listed and the label reads 展开全部8个合作经历. Five
            // or fewer are all listed and the expander is hidden.
            if (noteDetail.projectList!=null&&noteDetail.projectList.size()>0){
                recyclerCompany.setVisibility(View.VISIBLE);
                ll_empty3.setVisibility(View.GONE);
                recyclerCompany.setLayoutManager(Util.getRecyclerViewManager(false,this));
                adapter = new CompanyEnterDetailAdapter(this);
                recyclerCompany.setAdapter(adapter);
                if (noteDetail.projectList.size()>5){
                    ll_under.setVisibility(View.VISIBLE);
                    tv_num.setText("展开全部"+noteDetail.projectList.size()+"个合作经历");
                    List<NotesDetailBean.ProjectList> instancelist = new ArrayList<>();
                    for (int i=0;i<6;i++){
                        instancelist.add(noteDetail.projectList.get(i));
                    }
                    adapter.setData(instancelist,true,""+noteDetail.getId());
                }else {
                    ll_under.setVisibility(View.GONE);
                    adapter.setData(noteDetail.projectList,true,""+noteDetail.getId());
                }

            }else {
                recyclerCompany.setVisibility(View.GONE);
                ll_empty3.setVisibility(View.VISIBLE);
                ll_under.setVisibility(View.GONE);
            }

            // The platform grid has six columns and a new adapter on each redraw; this local
            // adapter shadows the field, so the field still holds the project-list adapter used by
            // the ll_under tap.
            recyclerPlatform.setLayoutManager(new GridLayoutManager(this, 6));
            NotePlatformListAdapter adapter = new NotePlatformListAdapter(this);
            recyclerPlatform.setAdapter(adapter);
            if (noteDetail!=null&&noteDetail.platformList!=null&&noteDetail.platformList.size()>0){
                ll_empty4.setVisibility(View.GONE);
                adapter.setData(noteDetail.platformList,true);
            }else {
                ll_empty4.setVisibility(View.VISIBLE);
            }
            // The click listener is installed even when the platform list is empty, and the size
            // check inside keeps a tap from indexing into an empty list.
            adapter.clickPos(new NotePlatformListAdapter.clickPos() {
                @Override
                public void click(int pos) {
                    if (noteDetail.platformList.size()>0){
                        dialog(noteDetail.platformList.get(pos));
                    }
                }
            });

        }else {
            // Returning here skips the button section, which reads noteDetail fields.
            ll_empty.setVisibility(View.VISIBLE);
            llInfoAll.setVisibility(View.GONE);
            return;
        }
        // The per_type check chooses between two switches that apply the same mapping: -1 and 0
        // show the invite label with both buttons, 1 shows the invited label and hides the pending
        // button, and 2 relabels the pending button; any other status leaves the buttons as they
        // were.
        if ( SPUtil.getString("per_type").equals("2")){
            switch (noteDetail.invitationStatus){
                case -1:
                case 0:
                    if (noteDetail.getIsLook()!=null&&noteDetail.getIsLook().equals("1")){
                        enter_btn.setText("邀请");
                    }else {
                        enter_btn.setText("邀请");
                    }
                    enter_btn.setVisibility(View.VISIBLE);
                    btn_under.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    enter_btn.setText("已邀请");
                    enter_btn.setVisibility(View.VISIBLE);
                    btn_under.setVisibility(View.GONE);
                    break;
                case 2:
                    btn_under.setText("已标记待定");
                    enter_btn.setVisibility(View.VISIBLE);
                    btn_under.setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            switch (noteDetail.invitationStatus){
                case -1:
                case 0:
                    if (noteDetail.getIsLook()!=null&&noteDetail.getIsLook().equals("1")){
                        enter_btn.setText("邀请");
                    }else {
                        enter_btn.setText("邀请");
                    }
                    enter_btn.setVisibility(View.VISIBLE);
                    btn_under.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    enter_btn.setText("已邀请");
                    enter_btn.setVisibility(View.VISIBLE);
                    btn_under.setVisibility(View.GONE);
                    break;
                case 2:
                    btn_under.setText("已标记待定");
                    enter_btn.setVisibility(View.VISIBLE);
                    btn_under.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    /**
     * Sends the invitation for the record's id and reloads the detail on success, so the button
     * text moves to the invited state from fresh server data rather than a local guess.
     */
    private void getBossBtn(){
        RestClient.apiService().getBossInvitaion(""+noteDetail.getId()).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                    setNotesDetail();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
            }
        });
    }

    /**
     * Bottom sheet with one platform account's logo, nickname and follower count; the content is
     * forced to screen width and a tap outside closes it.
     */
    void dialog(NotesDetailBean.PlatformList bean) {
        Dialog dialog = new Dialog(NotesDataSaveNewActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(NotesDataSaveNewActivity.this).inflate(R.layout.dialog_show_platform, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        ImageView iv1 = dialog.findViewById(R.id.image);//头像
        TextView nick = dialog.findViewById(R.id.tv_nickname);//昵称
        TextView num = dialog.findViewById(R.id.tv_fen_num);//粉丝数
        Glide.with(NotesDataSaveNewActivity.this).load(bean.logo_url).transform(new GlideCircleTransform(NotesDataSaveNewActivity.this)).placeholder(R.mipmap.head_imgb).into(iv1);
        nick.setText("昵称 "+bean.account_name);
        num.setText("粉丝 "+bean.fens_num);
        dialog.show();
    }

    /**
     * Kept as a field so the Alipay result handler and onResume can close the payment sheet after
     * a result arrives.
     */
    Dialog payGetDialog;
    @SuppressLint("SetTextI18n")
    private void contactDialog(String phone,String wechat) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        TextView nick = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView des = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.btn_left);
        TextView iv_close = dialog.findViewById(R.id.btn_right);

        nick.setText("联系方式");
        // Both present gives two lines, phone only gives the phone line, WeChat only gives the
        // WeChat line, and neither gives both lines with the 暂无 placeholder.
        if (phone!=null&&!phone.isEmpty()&&!TextUtils.isEmpty(phone)&&wechat!=null&&!wechat.isEmpty()&&!" ".equals(wechat)&&!TextUtils.isEmpty(wechat)){
            des.setText("手机号："+phone+"\n微信号："+wechat);
        }else if (phone!=null&&!phone.isEmpty()){
            des.setText("手机号："+phone+"\n");
        }else if (wechat!=null&&!wechat.isEmpty()&&!" ".equals(wechat)&&!TextUtils.isEmpty(wechat)){
            des.setText("微信号："+wechat);
        }else {
            des.setText("手机号：暂无\n微信号：暂无");
        }

        cancel.setText("取消");

        iv_close.setText("复制");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (Util.copy(NotesDataSaveNewActivity.this,phone)){
                    Util.toast(NotesDataSaveNewActivity.this,"复制成功");
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks the server whether the viewer may see this record: resumId is the record's id,
     * resume_backups_id is added when present, and celebrityId is added unless it is null or "0".
     */
    private void findVipInfo(){
        Map<String ,String > map = new HashMap<>();
        map.put("resumId",""+noteDetail.getId());
        if (noteDetail.resume_backups_id!=null){
            map.put("resume_backups_id",""+noteDetail.resume_backups_id);
        }
        if (noteDetail!=null&&noteDetail.celebrity_id!=null&&!noteDetail.celebrity_id.equals("0")){
            map.put("celebrityId",""+noteDetail.celebrity_id);
        }
        RestClient.apiService().findVipInfo(map).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                if (response.body()!=null&&response.body().getRetCode()==80001){//不是vip
                    // A non-member is sent to a paid single-view order keyed by the activity's id
                    // field rather than the record's id.
                    vipOrderGet(""+id);
                }else if (response.body()!=null&&response.body().getRetCode()==80006){//会员已过期
                    setVipDialog(true);
                }else {
                    // For other codes the standard response check runs; on success the invitation
                    // is sent first when isCon is set, and only then is the data null-checked.
                    if (RestClient.processResponseError(NotesDataSaveNewActivity.this,response)){
                        FindVipInfoBean.Data bean = response.body().data;
                        // The invitation request is sent only from the invite flow (isCon true).
                        if (isCon) getBossBtn();
                        if (response.body().data==null)return;
                        // The answer is cached in vip_type, which the click handlers and
                        // getContact read next time to choose between findVipGetInfo and the
                        // upsell dialog.
                        if (bean.vip==1){
                            SPUtil.saveString("vip_type","1");
                            contactDialog(bean.mobile,bean.wx);
                        }else {
                            SPUtil.saveString("vip_type","0");
                            setVipDialog(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setVipDialog(boolean isService) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView nick = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView des = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.btn_left);
        TextView iv_close = dialog.findViewById(R.id.btn_right);
        if (isService){
            nick.setText("提示");
            des.setText("您的会员已过期\n前往开通会员，获取更多权限");
            iv_close.setText("前往开通");
        }else {
            nick.setText("是否开通会员特权");
            des.setText("前往开通");
            iv_close.setText("确定");
        }

        // The left button's text is not set here, so it keeps whatever the shared dialog layout
        // provides.
        cancel.setTextColor(getResources().getColor(R.color.color999999));

        iv_close.setTextColor(getResources().getColor(R.color.mainColor));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(NotesDataSaveNewActivity.this, MyMemberActivity.class);
                startActivity(intent);

            }
        });

        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void setVipPayDialog(String payMoney,String orderId) {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView nick = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView des = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.btn_left);
        TextView iv_close = dialog.findViewById(R.id.btn_right);

        nick.setText("是否付费");
        des.setText(Html.fromHtml("您的VIP免费次数已用完<br>此次查看需要付费<font color = '#FC3D6C'>¥"+payMoney+"</font>"));
        cancel.setText("取消");
        cancel.setTextColor(getResources().getColor(R.color.color999999));

        iv_close.setText("立即支付");
        iv_close.setTextColor(getResources().getColor(R.color.mainColor));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showPayDialog(payMoney,orderId,"1");
            }
        });

        dialog.show();
    }

    /**
     * Creates a paid-view order for the given resume id and the record's celebrity_id; the
     * response's amount and orderId are turned into strings for the confirmation dialog.
     */
    private void vipOrderGet(String resumeId){
        RestClient.apiService().getLookImageOrderVip(resumeId,noteDetail.celebrity_id+"").enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                    setVipPayDialog(response.body().data.payAmount+"",response.body().data.orderId+"");
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                if (t!=null){
                    RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
                }
            }
        });
    }

    /**
     * Builds the payment sheet, full-screen and anchored to the bottom, with the amount prefixed
     * by a full-width yen sign; the pay button does not close the sheet, since that happens when a
     * payment result arrives.
     */
    void showPayDialog(String money, String orderId, String  tradeType){
        payGetDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);
        LinearLayout layout = payGetDialog.findViewById(R.id.ll_pay_wx);//微信支付
        LinearLayout layout1 = payGetDialog.findViewById(R.id.ll_pay_zfb);//支付宝支付
        CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);

        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥"+money);

        // Tapping a row checks its box and clears the other, so at most one method is selected.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payGetDialog.dismiss();
            }
        });


        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //支付
                if (cb_w.isChecked()){
                    // WeChat is payType 2; any other state, including neither box checked, sends
                    // payType 3 for Alipay.
                    getPayData(2,orderId,tradeType);
                }else {
                    getPayData(3,orderId,tradeType);
                }
            }
        });

        payGetDialog.show();
    }

    /**
     * Exchanges the order for payment parameters from payGateWay; the response data is cast to a
     * raw Map whose keys payForWx and payZhifuBao read.
     */
    public void getPayData(int payType,String orderId,String tradeType){
        Map<String ,String > map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("tradeType",""+tradeType);
        map.put("payType",payType+"");
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                    Map data = (Map) response.body().getData();
                    if (payType==2){
                        payForWx(data);
                    }else if (payType==3){
                        payZhifuBao(data);
                    }else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
            }
        });
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq, whose packageValue is the fixed
     * Sign=WXPay; the outcome is not returned here, and onResume reads it from the stored wxCode
     * value.
     */
    public void payForWx(Map<String ,String> map){

        PayReq request = new PayReq();
        request.appId = map.get("appid");
        request.partnerId = map.get("partnerid");
        request.prepayId = map.get("prepayid");
        request.nonceStr = map.get("noncestr");
        request.timeStamp = map.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = map.get("sign");
        request.extData         = "app data"; // optional
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread and posts the
     * result map to mHandler1 as message 1 for handling on the main thread.
     */
    public void payZhifuBao(Map<String ,String> map){

        final String payInfo = map.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NotesDataSaveNewActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Created during activity construction on the main thread, so payment results are handled
     * where the dialogs and toasts can be touched.
     */
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The payment sheet is closed for every outcome before the status is checked.
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        // After success findVipInfo runs again so the now-paid access is confirmed
                        // by the server and the contact dialog or invitation follows.
                        findVipInfo();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    /**
     * True for the invite flow and false for the contact flow; set by onClick and read by
     * findVipInfo and getContact, so its value from the last tap carries through any payment in
     * between.
     */
    private boolean isCon=false;
    /**
     * Confirmation that one VIP use will be consumed, worded for invite or contact by isCon;
     * confirming re-checks the cached vip_type before calling findVipInfo.
     */
    private void getContact() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView nick = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView des = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.btn_left);
        TextView iv_close = dialog.findViewById(R.id.btn_right);


        if (isCon){
            nick.setText("是否邀请");
            des.setText("邀请将消耗1次vip次数");
        }else {
            nick.setText("是否获取");
            des.setText("获取将消耗1次vip次数");
        }


        cancel.setText("取消");
        cancel.setTextColor(getResources().getColor(R.color.color999999));
        iv_close.setText("确定");
        iv_close.setTextColor(getResources().getColor(R.color.mainColor));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (SPUtil.getString("vip_type").equals("1")){
                    findVipInfo();
                }else {
                    setVipDialog(false) ;
                }

            }
        });
        dialog.show();
    }

    /**
     * Checks the viewer's membership with an empty request map, before any per-record request is
     * made.
     */
    private void findVipGetInfo(){
        HashMap<String ,String> map  = new HashMap<>();
        RestClient.apiService().findVipInfo(map).enqueue(new Callback<FindVipInfoBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                // Code 80001 starts a paid order with an empty resume id, 80006 shows the expired
                // dialog, and 80004 shows the plain upsell.
                if (response.body().getRetCode()==80001){//不是vip
                    vipOrderGet("");
                }else if (response.body()!=null&&response.body().getRetCode()==80006){//会员已过期
                    setVipDialog(true);
                }else if (response.body()!=null&&response.body().getRetCode()==80004){//没有充值会员的
                    setVipDialog(false);
                }else {
                    FindVipInfoBean.Data bean = response.body().data;
                    if (response.body().data==null)return;
                    // A vipEndTime parsed as yyyy-MM-dd that lies before the current time is
                    // treated as expired even if the server code did not say so.
                    if (bean!=null&&bean.vipEndTime!=null&&!bean.vipEndTime.isEmpty()&&
                            Util.getStringToDate(bean.vipEndTime,"yyyy-MM-dd")<System.currentTimeMillis()){//会员到期
                        setVipDialog(true);
                    }else {
                        //会员未到期
                        if (bean.num>0){
                            getContact();
                        }else {
                            findVipInfo();
                        }

                    }
                }
            }

            // A network failure here shows nothing and leaves the tap without visible effect.
            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the WeChat payment outcome stored under the "wxCode " key, whose text must match the
     * writer's key exactly, including the trailing space.
     */
    @Override
    public void onResume() {
        super.onResume();
        int wxCode = SPUtil.getInt("wxCode ");
        // 1 is success, which closes the payment sheet and re-runs findVipInfo; 2 and 3 only show
        // failure and cancellation toasts.
        if (wxCode==1){
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null && payGetDialog.isShowing()) {
                payGetDialog.dismiss();
            }
            findVipInfo();
        } else if (wxCode ==2)ToastUtils.showToastShort("支付失败");
        else if (wxCode ==3 )ToastUtils.showToastShort("支付取消");
        // Resetting to 0 makes each outcome show once, since onResume also runs on returns that
        // have nothing to do with payment.
        SPUtil.saveInt("wxCode ", 0);
    }

    /**
     * Asks for confirmation before marking the record as pending; the dialog ignores Back and
     * outside taps so only the two buttons close it.
     */
    private void underDialog(){
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView nick = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView des = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.btn_left);
        TextView iv_close = dialog.findViewById(R.id.btn_right);

        nick.setText("待定");
        des.setText("是否确认待定");
        cancel.setText("取消");
        cancel.setTextColor(getResources().getColor(R.color.color999999));

        iv_close.setText("确定");
        iv_close.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                underMessage();
            }
        });

        dialog.show();
    }

    /**
     * Marks the record as pending on the server, then reloads the detail so the pending button
     * label comes from the new invitationStatus.
     */
    private void underMessage(){
        RestClient.apiService().getBossUndeter(""+noteDetail.getId()).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NotesDataSaveNewActivity.this, response)) {
                    setNotesDetail();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NotesDataSaveNewActivity.this,t);
            }
        });
    }

    @Override
    protected String activityName() {
        return "简历详情";
    }

    /**
     * The header's open, close and hide callbacks need no extra work on this screen, so all three
     * are empty.
     */
    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }
}
