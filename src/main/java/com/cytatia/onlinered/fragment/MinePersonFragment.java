/*
 * Shows one user's profile page: verification states, personal or company details, tags, photo and
 * video grids, and a voice clip that can be played. The profile arrives as a PersonalUser through
 * the four-argument constructor, and the viewed user's id comes from the fragment arguments in
 * onActivityCreated. That method then runs initDate, which picks layout sections and fills the
 * grids, and getUserData, which writes the text fields. Most choices compare that id with the
 * login id stored in SPUtil and with userType, so edit prompts and verification entry points show
 * only to the owner. The voice clip's MediaPlayer is created on tap and released in onStop and
 * onDestroy.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.ActorListActivity;
import com.cytatia.onlinered.activity.IDESureActivity;
import com.cytatia.onlinered.activity.IDESureInputActivity;
import com.cytatia.onlinered.adapter.ImagePhotosAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MinePersonFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener {
    private Bitmap bitmap;
    View contentView;
    @BindView(R.id.photo_recycler)
    RecyclerView photo_recycler;
    @BindView(R.id.post_recycler)
    RecyclerView post_recycler;
    @BindView(R.id.person_height)
    TextView personHeight;
    @BindView(R.id.person_weight)
    TextView personWeight;
    @BindView(R.id.personal_ll)
    LinearLayout personalLl;
    @BindView(R.id.mine_recycler)
    RecyclerView mineRecycler;
    @BindView(R.id.bus_name)
    TextView busName;
    @BindView(R.id.bus_info)
    TextView bus_info;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    /**
     * Set only by the four-argument constructor; it stays an empty string when the fragment is
     * built through the empty constructor.
     */
    private String get = "";
    private AdapterWrapper mAdapterWrapper;
    private ImagePhotosAdapter photoAdapter;
    private ImagePhotosAdapter myAdapter;
    private Activity mContext;
    /**
     * Backing list for the video grid adapter, filled once from entityGet.videoCelebrityList in
     * initDate.
     */
    private List<PersonalUser.ImageVideoBean> performData = new ArrayList<>();
    /**
     * Backing list for the photo grid adapter, filled once from entityGet.imgesCelebrityList in
     * initDate.
     */
    private List<PersonalUser.ImageVideoBean> photoData = new ArrayList<>();
    /**
     * URL or path of the voice clip, copied from entityGet.soundContent in setUserInto and read by
     * showSound; it stays empty when the profile has no clip.
     */
    private String recordPath = "";
    /**
     * Kind of profile being shown, passed in by the constructor. Values below 2 combined with a
     * matching login id mean the owner is viewing; 2 and 7 select the business layout; 3 and 4
     * select the company verification row.
     */
    private int userType = 0;

    /**
     * Every branch that launches a verification screen uses request code 1001, so onActivityResult
     * can tell these results apart from others. Only the owner, whose viewed id equals the stored
     * login id, can open these screens.
     */
    @OnClick({R.id.ll_video, R.id.ll_photo, R.id.ll_ide, R.id.edit_sign, R.id.tv_actor_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_actor_list:
                Intent intent2 = new Intent(getActivity(), ActorListActivity.class);
                // Appending an empty string turns a null userid into the text "null" instead of
                // failing here.
                intent2.putExtra("id", userid + "");
                startActivity(intent2);
                break;
            case R.id.edit_sign:
                userid.equals(SPUtil.getString("userId") + "");
                break;
            case R.id.ll_ide:
                // userid must already be set by onActivityCreated, because equals is called on it.
                // The stored id gets an empty string appended, so a missing login id compares as
                // "null" and never matches.
                if (userid.equals(SPUtil.getString("userId") + "")) {
                    if (entityGet != null) {
                        // An is_idCard of -1 or 0 means no ID check has been done yet. That case
                        // opens IDESureActivity with type "3" and the profile; any other value,
                        // such as pending 2 or passed 1, opens IDESureInputActivity. A null
                        // profile also goes to the input screen.
                        if (entityGet.getIs_idCard() != -1 && entityGet.getIs_idCard() != 0) {
                            startActivityForResult(new Intent(getActivity(), IDESureInputActivity.class), 1001);
                        } else {
                            Intent intent = new Intent(getActivity(), IDESureActivity.class);
                            intent.putExtra("type", "3");
                            intent.putExtra("myData", entityGet);
                            startActivityForResult(intent, 1001);
                        }
                    } else {
                        startActivityForResult(new Intent(getActivity(), IDESureInputActivity.class), 1001);
                    }
                }
                break;
            case R.id.ll_photo:
                if (userid.equals(SPUtil.getString("userId") + "")) {
                    // Type "1" tells IDESureActivity to show photo verification; the video and ID
                    // rows pass "2" and "3".
                    Intent intent = new Intent(getActivity(), IDESureActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("myData", entityGet);
                    startActivityForResult(intent, 1001);
                } else {
                    // When another user's profile is shown, this branch starts nothing whatever
                    // is_photo holds.
                    if (!(entityGet.getIs_photo() == 2)) {
                        return;
                    }
                }
                break;
            case R.id.ll_video:
                if (userid.equals(SPUtil.getString("userId") + "")) {
                    Intent intent = new Intent(getActivity(), IDESureActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("myData", entityGet);
                    startActivityForResult(intent, 1001);
                } else {
                    if (entityGet == null || entityGet.getIs_verify() == null) {
                        return;
                    }
                    if (entityGet.getIs_verify().equals("0")) {
                        return;
                    }
                    if (entityGet.getIs_verify().equals("2")) {
                        return;
                    }
                    if (entityGet.getIs_verify().equals("1")) {
                        return;
                    }
                }
                break;
        }
    }


    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_actor_list)
    TextView tvActorList;
    @BindView(R.id.ll_photos)
    LinearLayout ll_photos;
    @BindView(R.id.ll_videos)
    LinearLayout ll_videos;
    @BindView(R.id.recycler_sign)
    RecyclerView recycler_sign;
    @BindView(R.id.edit_sign)
    TextView edit_sign;
    @BindView(R.id.person_ide_video)
    TextView personIdeVideo;
    @BindView(R.id.person_ide_photo)
    TextView personIdePhoto;
    @BindView(R.id.person_ide_name)
    TextView personIdeName;
    @BindView(R.id.person_sex)
    TextView personSex;
    @BindView(R.id.person_birth)
    TextView personBirth;
    @BindView(R.id.personal_name)
    TextView personal_name;
    @BindView(R.id.intro_title)
    TextView intro_title;
    @BindView(R.id.person_intro)
    TextView personIntro;
    @BindView(R.id.ll_show_sound)
    LinearLayout ll_show_sound;
    @BindView(R.id.ll_sound)
    LinearLayout ll_sound;
    @BindView(R.id.person_job)
    TextView person_job;
    @BindView(R.id.person_income)
    TextView person_income;
    @BindView(R.id.person_bwh)
    TextView person_bwh;
    @BindView(R.id.person_fans_quick)
    TextView person_fans_quick;
    @BindView(R.id.person_fans_wei)
    TextView person_fans_wei;
    @BindView(R.id.person_fans_dou)
    TextView person_fans_dou;
    @BindView(R.id.tv_audio_time)
    TextView tv_audio_time;
    @BindView(R.id.iv_isplaying)
    ImageView iv_isplaying;
    @BindView(R.id.iv_isplaying_show)
    ImageView iv_isplaying_show;
    @BindView(R.id.ll_all_verify)
    LinearLayout ll_all_verify;
    @BindView(R.id.ll_company_verify)
    LinearLayout ll_company_verify;
    @BindView(R.id.company_ide_verify)
    TextView company_ide_verify;
    @BindView(R.id.tv_title_audio)
    TextView tv_title_audio;
    @BindView(R.id.tv_not_ps)
    TextView tv_not_ps;
    @BindView(R.id.tv_not_video)
    TextView tv_not_video;
    @BindView(R.id.view_photo)
    View view_photo;
    @BindView(R.id.view_video)
    View view_video;

    /**
     * Used with mAdapterWrapper by onLoadMoreComplete; both must be non-null before that method is
     * called.
     */
    private SwipeToLoadHelper mLoadMoreHelper;
    private String userid;
    /**
     * Profile being displayed; it may be null, and most rendering paths check for that before
     * reading fields.
     */
    private PersonalUser entityGet;
    /**
     * Play and pause icons for iv_isplaying. Their bounds are set in initDate, so both are null
     * until initDate runs.
     */
    Drawable start;
    Drawable stop;

    public MinePersonFragment() {
    }

    /**
     * Values passed here live only in fields, not in the arguments Bundle. A fragment the system
     * recreates through the empty constructor starts with entityGet null, userType 0 and no click
     * callback.
     */
    @SuppressLint("ValidFragment")
    public MinePersonFragment(String get, PersonalUser entityGet, ImagePhotosAdapter.PerformShowSeatImg performShowSeatImg, int userType) {
        this.get = get;
        this.entityGet = entityGet;
        this.performShowSeatImg = performShowSeatImg;
        this.userType = userType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Visibility is only logged here; no state depends on the hint.
        mContext = getActivity();
        if (getUserVisibleHint()) {
            Log.e("fragment", "show");
        } else {
            Log.e("fragment", "miss");
        }
    }

    /**
     * Runs once from onActivityCreated after userid is read. It chooses which profile sections are
     * visible, sets the tag title, and builds the photo and video grids from entityGet.
     */
    private void initDate() {
        start = getResources().getDrawable(R.mipmap.btn_video_isp);
        // setBounds uses each icon's intrinsic size so it can be drawn without extra layout.
        // Without the bounds, setCompoundDrawables-style calls would draw nothing.
        start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
        stop = getResources().getDrawable(R.mipmap.btn_video_iss);
        stop.setBounds(0, 0, stop.getMinimumWidth(), stop.getMinimumHeight());
        if (SPUtil.getString("userId") != null) {
            // Owner view. The stored user_type and per_type pick the section: user_type 1 with
            // per_type "2", or user_type 2, shows the business block instead of the personal
            // block. user_type 2 also hides the actor list link.
            if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {
                tv_sign.setText("我的标签");
                edit_sign.setVisibility(View.VISIBLE);
                if (SPUtil.getInt("user_type") == 1) {
                    if (SPUtil.getString("per_type").equals("2")) {
                        personalLl.setVisibility(View.GONE);
                        llBusiness.setVisibility(View.VISIBLE);
                    } else {
                        personalLl.setVisibility(View.VISIBLE);
                        llBusiness.setVisibility(View.GONE);
                    }
                } else if (SPUtil.getInt("user_type") == 2) {
                    personalLl.setVisibility(View.GONE);
                    llBusiness.setVisibility(View.VISIBLE);
                    tvActorList.setVisibility(View.GONE);
                }
            } else {
                // Visitor view. userType 2 and 7 show the business block and differ only in
                // whether the actor list link is visible. userType 3 and 4, or a profile whose
                // perType is "2", swap the personal verification rows for the company row and hide
                // the audio title.
                if (userType == 2) {
                    personalLl.setVisibility(View.GONE);
                    llBusiness.setVisibility(View.VISIBLE);
                    tvActorList.setVisibility(View.GONE);
                } else if (userType == 3) {//企业
                    ll_all_verify.setVisibility(View.GONE);
                    ll_company_verify.setVisibility(View.VISIBLE);
                    tv_title_audio.setVisibility(View.GONE);
                } else if (userType == 4) {
                    ll_all_verify.setVisibility(View.GONE);
                    ll_company_verify.setVisibility(View.VISIBLE);
                    tv_title_audio.setVisibility(View.GONE);
                } else if (userType == 7) {
                    personalLl.setVisibility(View.GONE);
                    llBusiness.setVisibility(View.VISIBLE);
                    tvActorList.setVisibility(View.VISIBLE);
                } else if (entityGet != null && entityGet.perType != null && entityGet.perType.equals("2")) {
                    ll_all_verify.setVisibility(View.GONE);
                    ll_company_verify.setVisibility(View.VISIBLE);
                    tv_title_audio.setVisibility(View.GONE);
                }
                tv_sign.setText("TA的标签");
                edit_sign.setVisibility(View.GONE);
            }
        }
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own, shown as three columns.
        photo_recycler.setNestedScrollingEnabled(false);
        photo_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The photo and video adapters get the same arguments apart from the fourth flag: false
        // here, true for the video grid.
        photoAdapter = new ImagePhotosAdapter(getActivity(), userid, performShowSeatImg, false, entityGet, userType);
        photo_recycler.setAdapter(photoAdapter);
        // When the list has images, the grid and its divider show and the empty label hides; a
        // null profile or an empty list does the reverse.
        if (entityGet != null && entityGet.imgesCelebrityList != null && entityGet.imgesCelebrityList.size() > 0) {
            photoData.addAll(entityGet.imgesCelebrityList);
            photoAdapter.setData(photoData, true);
            tv_not_ps.setVisibility(View.GONE);
            view_photo.setVisibility(View.VISIBLE);
            ll_photos.setVisibility(View.VISIBLE);
        } else {
            tv_not_ps.setVisibility(View.VISIBLE);
            view_photo.setVisibility(View.GONE);
            ll_photos.setVisibility(View.GONE);
        }

        mineRecycler.setNestedScrollingEnabled(false);
        recycler_sign.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        myAdapter = new ImagePhotosAdapter(getActivity(), userid, performShowSeatImg, true, entityGet, userType);
        mineRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mineRecycler.setAdapter(myAdapter);
        // Same show and hide rule as the photo grid, using videoCelebrityList and the video views.
        if (entityGet != null&& entityGet.videoCelebrityList != null&& entityGet.videoCelebrityList.size() > 0) {
            performData.addAll(entityGet.videoCelebrityList);
            myAdapter.setData(performData, true);
            tv_not_video.setVisibility(View.GONE);
            view_video.setVisibility(View.VISIBLE);
            ll_videos.setVisibility(View.VISIBLE);
        } else {
            tv_not_video.setVisibility(View.VISIBLE);
            view_video.setVisibility(View.GONE);
            ll_videos.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing the player here means sound never continues after the page is left, and the
        // next tap on the clip builds a fresh player.
        CloseMedia();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            // The arguments Bundle must contain "userid". initDate and setUserInto call equals on
            // it, so a missing key would fail there.
            userid = getArguments().getString("userid");
        }
        initDate();
        getUserData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onLoad() {

    }

    /**
     * Ends the helper's load-more state and redraws the wrapped list; both fields have to be
     * assigned before this is called.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragement_mine_personal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the verification screens opened in onViewClicked, and 2019 is the result
        // code that triggers a redraw. getUserData re-renders from the entityGet this fragment
        // already holds.
        if (requestCode == 1001 && resultCode == 2019) {
            getUserData();
        }
    }

    /**
     * Fills the business name and company profile when present, then hands off to setUserInto for
     * every other field.
     */
    private void getUserData() {
        if (entityGet != null && entityGet.name != null) {
            busName.setText(entityGet.name);
        }
        if (entityGet != null && entityGet.companyProfile != null) {
            bus_info.setText(entityGet.companyProfile);
        }
        setUserInto();
    }

    /**
     * Click callback given to both grid adapters; only the four-argument constructor sets it.
     */
    ImagePhotosAdapter.PerformShowSeatImg performShowSeatImg;

    private void setUserInto() {
        // On the owner's own profile, each verification row gets an arrow at its end to show it
        // can be tapped; otherwise every compound drawable is cleared.
        if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {
            personIdeVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_home_tt_arrow, 0);
            personIdePhoto.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_home_tt_arrow, 0);
            personIdeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_home_tt_arrow, 0);
        } else {
            personIdeVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            personIdePhoto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            personIdeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Company status "" shows not certified, "0" in progress and "1" certified, all in grey.
        // Any other value leaves the text as the layout set it.
        if (entityGet != null && entityGet.qualificationStatus != null) {
            if (entityGet != null && entityGet.qualificationStatus.equals("")) {
                company_ide_verify.setText("暂未认证");
                company_ide_verify.setTextColor(getResources().getColor(R.color.color999999));
            } else if (entityGet != null && entityGet.qualificationStatus.equals("0")) {
                company_ide_verify.setText("认证中");
                company_ide_verify.setTextColor(getResources().getColor(R.color.color999999));
            } else if (entityGet != null && entityGet.qualificationStatus.equals("1")) {
                company_ide_verify.setText("已认证");
                company_ide_verify.setTextColor(getResources().getColor(R.color.color999999));
            }
        }
        if (entityGet != null && entityGet.getIs_verify() != null) {
            // Video status "" or "0" shows a red prompt to verify now to the owner and a grey
            // not-certified label to others. "2" shows in progress only to the owner, and "1"
            // shows passed to everyone.
            if (entityGet != null && entityGet.getIs_verify().equals("") || entityGet.getIs_verify().equals("0")) {
                if (userid.equals(SPUtil.getString("userId") + "")) {
                    personIdeVideo.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                    personIdeVideo.setText("立即认证");
                } else {
                    personIdeVideo.setText("暂未认证");
                    personIdeVideo.setTextColor(getResources().getColor(R.color.color999999));
                }
            } else if (entityGet != null && entityGet.getIs_verify().equals("2")) {
                personIdeVideo.setTextColor(getResources().getColor(R.color.color999999));
                if (userid.equals(SPUtil.getString("userId") + "")) {
                    personIdeVideo.setText("认证中");
                } else {
                    personIdeVideo.setText("暂未认证");
                }
            } else if (entityGet != null && entityGet.getIs_verify().equals("1")) {
                personIdeVideo.setTextColor(getResources().getColor(R.color.color999999));
                if (userid.equals(SPUtil.getString("userId") + "")) {
                    personIdeVideo.setText("已通过");
                } else {
                    personIdeVideo.setText("已通过");
                }
            }
        }
        // Every section below reads entityGet without a null check, so a null profile leaves those
        // views as the layout defines them.
        if (entityGet == null) {
            return;
        }
        if (String.valueOf(entityGet.getIs_photo()) != null && !TextUtils.isEmpty(String.valueOf(entityGet.getIs_photo()))) {
            // is_photo follows the same scale as the other checks: -1 or 0 means not started, 2
            // pending, 1 passed. Pending shows as not certified to visitors.
            if (entityGet.getIs_photo() != -1 && entityGet.getIs_photo() != 0) {
                if (entityGet.getIs_photo() == 2) {
                    personIdePhoto.setTextColor(getResources().getColor(R.color.color999999));
                    if (userid.equals(SPUtil.getString("userId") + "")) {
                        personIdePhoto.setText("认证中");
                    } else {
                        personIdePhoto.setText("暂未认证");
                    }
                } else if (entityGet.getIs_photo() == 1) {
                    personIdePhoto.setTextColor(getResources().getColor(R.color.color999999));
                    if (userid.equals(SPUtil.getString("userId") + "")) {
                        personIdePhoto.setText("已通过");
                    } else {
                        personIdePhoto.setText("已通过");
                    }
                }
            } else {
                if (userid.equals(SPUtil.getString("userId") + "")) {
                    personIdePhoto.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                    personIdePhoto.setText("立即认证");
                } else {
                    personIdePhoto.setText("暂未认证");
                    personIdePhoto.setTextColor(getResources().getColor(R.color.color999999));
                }
            }
        }

        // ID status uses the same mapping as photo status. For example, is_idCard 2 shows in
        // progress to the owner and not certified to anyone else.
        if (entityGet.getIs_idCard() == -1 || entityGet.getIs_idCard() == 0) {
            if (userid.equals(SPUtil.getString("userId") + "")) {
                personIdeName.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                personIdeName.setText("立即认证");
            } else {
                personIdeName.setText("暂未认证");
                personIdeName.setTextColor(getResources().getColor(R.color.color999999));
            }
        } else if (entityGet.getIs_idCard() == 2) {
            personIdeName.setTextColor(getResources().getColor(R.color.color999999));
            if (userid.equals(SPUtil.getString("userId") + "")) {
                personIdeName.setText("认证中");
            } else {
                personIdeName.setText("暂未认证");
            }
        } else if (entityGet.getIs_idCard() == 1) {
            personIdeName.setTextColor(getResources().getColor(R.color.color999999));
            if (userid.equals(SPUtil.getString("userId") + "")) {
                personIdeName.setText("已通过");
            } else {
                personIdeName.setText("已通过");
            }
        }
        // Each detail field below follows one rule. A value that is present is shown; on the
        // owner's profile with userType below 2 a visible not-filled placeholder is shown;
        // otherwise the view is hidden. Sex code "1" maps to male and "2" to female, and any other
        // non-empty code falls to the placeholder or hidden case.
        if (entityGet.getSex() != null && !entityGet.getSex().isEmpty()) {
            personSex.setVisibility(View.VISIBLE);
            if (entityGet.getSex().equals("1")) {
                personSex.setText("性别：男");
            } else if (entityGet.getSex().equals("2")) {
                personSex.setText("性别：女");
            } else if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {
                personSex.setText("性别：未填写");
                personSex.setVisibility(View.VISIBLE);
            } else {
                personSex.setVisibility(View.GONE);
                personSex.setText("性别：未知");
            }
        } else if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {
            personSex.setText("性别：未填写");
            personSex.setVisibility(View.VISIBLE);
        } else {
            personSex.setVisibility(View.GONE);
            personSex.setText("性别：未知");
        }
        if (entityGet.getBirthday() != null) {
            personBirth.setVisibility(View.VISIBLE);
            String birth = entityGet.getBirthday();
            // Dashes become dots, so a birthday stored as yyyy-MM-dd shows as yyyy.MM.dd. An empty
            // but non-null birthday still takes this branch and shows an empty value.
            if (birth.contains("-")) {
                birth = birth.replace("-", ".");
            }
            personBirth.setVisibility(View.VISIBLE);
            personBirth.setText("生日：" + birth);
        } else if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {

            personBirth.setText("生日：未填写");
            personBirth.setVisibility(View.VISIBLE);
        } else {
            personBirth.setVisibility(View.GONE);
            personBirth.setText("生日：未知");
        }

        if (entityGet.getHeight() != null && !entityGet.getHeight().isEmpty()) {
            personHeight.setVisibility(View.VISIBLE);
            // The unit is appended to the stored text; for example, a height of "170" shows as
            // 170cm.
            personHeight.setText("身高：" + entityGet.getHeight() + "cm");
        } else if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {

            personHeight.setText("身高：未填写");
            personHeight.setVisibility(View.VISIBLE);
        } else {
            personHeight.setText("身高：未设置");
            personHeight.setVisibility(View.GONE);
        }

        if (entityGet.getWeight() != null && !entityGet.getWeight().isEmpty()) {
            personWeight.setText("体重：" + entityGet.getWeight() + "kg");
            personWeight.setVisibility(View.VISIBLE);
        } else if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {

            personWeight.setVisibility(View.VISIBLE);
            personWeight.setText("体重：未填写");
        } else {
            personWeight.setText("体重：未设置");
            personWeight.setVisibility(View.GONE);
        }

        if (entityGet.getOccupation() != null && !entityGet.getOccupation().equals("")) {
            person_job.setText("职业：" + entityGet.getOccupation());
            person_job.setVisibility(View.VISIBLE);
        } else if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {

            person_job.setVisibility(View.VISIBLE);
            person_job.setText("职业：未填写");
        } else {
            person_job.setVisibility(View.GONE);
            person_job.setText("职业：未设置");
        }

        if (entityGet.income != null && !entityGet.income.equals("")) {
            // Income is shown with the ten-thousand unit appended; for example, "2" shows as 2万.
            person_income.setText("月收入：" + entityGet.income + "万");
            person_income.setVisibility(View.VISIBLE);
        } else if (userType < 2 && userid.equals(SPUtil.getString("userId") + "")) {

            person_income.setVisibility(View.VISIBLE);
            person_income.setText("月收入：未填写");
        } else {
            person_income.setText("月收入：未设置");
            person_income.setVisibility(View.GONE);
        }

        if (entityGet.threeCircles != null && !entityGet.threeCircles.equals("")) {
            person_bwh.setText("三围（选填）：" + entityGet.threeCircles);
            person_bwh.setVisibility(View.VISIBLE);
        } else if (userid.equals(SPUtil.getString("userId") + "")) {
            person_bwh.setVisibility(View.VISIBLE);
            person_bwh.setText("三围（选填）：未填写");

        } else {
            person_bwh.setText("三围（选填）：未设置");
            person_bwh.setVisibility(View.GONE);
        }


        if (entityGet.getPlatform() != null && entityGet.getPlatform().size() > 0) {
            person_fans_dou.setVisibility(View.VISIBLE);
            String plate_str = "";
            for (PersonalUser.PlatformBean bean : entityGet.getPlatform()) {
                // Each platform adds "name粉丝：count" followed by two line breaks. For two platforms
                // A with 10 and B with 5 the text is "A粉丝：10\n\nB粉丝：5\n\n", and the substring
                // below removes only the last character, leaving one trailing line break.
                plate_str = plate_str + bean.getColumns().getPlatformName() + "粉丝：" + bean.getColumns().getFensNum() + "\n\n";
            }
            person_fans_dou.setText(plate_str.substring(0, plate_str.length() - 1));

        } else {
            person_fans_dou.setVisibility(View.GONE);
        }

        // The separate quick and wei fan rows are always hidden, because all platforms are listed
        // in person_fans_dou.
        person_fans_quick.setVisibility(View.GONE);
        person_fans_wei.setVisibility(View.GONE);


        // The signature fills both the header line and the intro text; without one, each view gets
        // its own default message.
        if (entityGet.getSignature() != null && !entityGet.getSignature().isEmpty()) {
            personal_name.setText(entityGet.getSignature());
            personIntro.setText(entityGet.getSignature());
        } else {
            personal_name.setText("该用户很懒，没有留下任何信息");
            personIntro.setText("暂无简介");
        }

        // recordPath is only updated when soundContent is non-empty. A literal "null" string still
        // counts as no clip, but then the sound views keep their layout visibility.
        if (entityGet != null && entityGet.soundContent != null && !entityGet.soundContent.isEmpty()) {
            recordPath=entityGet.soundContent;
            if (recordPath != null && !recordPath.equals("null") && !recordPath.equals("")) {
                ll_sound.setVisibility(View.VISIBLE);
                ll_show_sound.setVisibility(View.VISIBLE);
                // The duration is shown in seconds; for example, speechDuration 12 shows as 12s.
                tv_audio_time.setText(entityGet.speechDuration + "s");
            }
        } else {
            ll_show_sound.setVisibility(View.GONE);
            ll_sound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Null whenever nothing is loaded. showSound creates it lazily, and CloseMedia or a stop tap
     * releases it and sets it back to null.
     */
    MediaPlayer mediaPlayer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        CloseMedia();
    }

    /**
     * Stops the player if it is playing and always releases it, including a player that is still
     * preparing or has finished. Called from both onStop and onDestroy, so sound stops once
     * the page is no longer visible.
     */
    public void CloseMedia() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Resets the play icon and animation before stopping, so the UI matches the
                // released player.
                iv_isplaying.setImageDrawable(start);
                Glide.with(this).load(R.mipmap.audio_isshow).into(iv_isplaying_show);
                mediaPlayer.stop();
                Util.sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick(R.id.ll_show_sound)
    void showSound() {
        // The clip path is checked against the literal text "null" as well as empty, because a
        // missing server value can arrive as that string.
        if (recordPath != null && !recordPath.equals("") && !recordPath.equals("null")) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (mediaPlayer != null) {
                // A tap while playing works as stop. The player is released and set to null, so
                // the next tap starts from a new instance.
                if (mediaPlayer.isPlaying()) {
                    iv_isplaying.setImageDrawable(start);
                    Glide.with(this).load(R.mipmap.audio_isshow).into(iv_isplaying_show);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Util.sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                } else {
                    // Sends the pause key code through Util before loading this clip.
                    Util.sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PAUSE);
                    try {
                        // reset returns a player left in the completed or stopped state to idle,
                        // which setDataSource requires. Without it a second play on the same
                        // instance would throw.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(recordPath);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // If CloseMedia released and replaced the player, or the fragment
                                // is detached, before preparation finishes, this callback belongs
                                // to a stale player and must not start it or touch views.
                                if (mp != mediaPlayer || getActivity() == null) {
                                    return;
                                }
                                mediaPlayer.start();
                                iv_isplaying.setImageDrawable(stop);
                                Glide.with(getActivity()).load(R.mipmap.audio_isshow).into(iv_isplaying_show);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (mediaPlayer != null) {
                        // On completion the icon returns to play but the player is kept. The next
                        // tap finds it not playing and goes through reset, then setDataSource,
                        // again.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                iv_isplaying.setImageDrawable(start);
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Glide.with(getActivity()).load(R.mipmap.audio_isshow).into(iv_isplaying_show);
                                }
                            }
                        });
                    }
                }
            }
        }
    }


}
