/*
 * Lets the signed-in user edit their own profile row by row and keeps the screen in step with the
 * server. loadData fetches the profile into user, caches it in SPUtil under "user_data" and lets
 * showData redraw every row. Each picker or dialog then calls save or update, which sends only the
 * fields involved and touches the row or sets changed only after the server accepts. Picked images
 * and the recorded voice take two steps: the file is uploaded first, and the returned url is then
 * saved as a profile field. The introduction is the one field not saved on edit: leave compares it
 * with signature and saves it before the screen finishes.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ImageFileUploadAdapter2;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.OccupationListBean;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.bean.UploadAvatarJSON;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.ApiResultFilter;
import com.cytatia.onlinered.net.ApiSchedulersHelper;
import com.cytatia.onlinered.net.ApiSubscriber;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.MediaRecorderAudio;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.RightDetailCell;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 编辑资料 / 账号设置. Loads the own profile (celebrity: userInfoShowSet; business or MCN:
 * getBusinessInfo) and saves each row as soon as it is changed, through updateUserInfo or, for
 * business and MCN accounts, updateBussinessUserInfo (the same split as SetNameActivity). Text
 * fields go through SetNameActivity, which saves them itself and returns the value as "name".
 * Once anything was saved, leaving the screen sets result 2020 (MinePersonalBusinessActivity
 * reloads on it).
 */
public class AccountSettingActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in onCreate through ButterKnife.bind(this), which runs after
     * setContentView; none of them may be touched before that point.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.scroll_old) NestedScrollView scroll_old;
    @BindView(R.id.image_back) RoundedImageView image_back;
    @BindView(R.id.tv_bg_name) TextView tv_bg_name;
    @BindView(R.id.user_head) ImageView avatarImageView;
    @BindView(R.id.ll_nickeName) LinearLayout ll_nickeName;
    @BindView(R.id.tv_nickName) TextView tv_nickName;
    @BindView(R.id.ll_mobile) LinearLayout ll_mobile;
    @BindView(R.id.tv_mobile) TextView tv_mobile;
    @BindView(R.id.ll_sex) LinearLayout ll_sex;
    @BindView(R.id.tv_sex) TextView tv_sex;
    @BindView(R.id.ll_birth) LinearLayout ll_birth;
    @BindView(R.id.tv_birth) TextView tv_birth;
    @BindView(R.id.ll_address) LinearLayout ll_address;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.redNet_ll) LinearLayout redNet_ll;
    @BindView(R.id.iv_identity) ImageView iv_identity;
    @BindView(R.id.iv_camera) ImageView iv_camera;
    @BindView(R.id.iv_video) ImageView iv_video;
    @BindView(R.id.ll_height) LinearLayout ll_height;
    @BindView(R.id.tv_height) TextView tv_height;
    @BindView(R.id.ll_weight) LinearLayout ll_weight;
    @BindView(R.id.tv_weight) TextView tv_weight;
    @BindView(R.id.tv_bwh) TextView tv_bwh;
    @BindView(R.id.tv_income) TextView tv_income;
    @BindView(R.id.tv_occupation) TextView tv_occupation;
    @BindView(R.id.tv_douyin) TextView tv_douyin;
    @BindView(R.id.tv_quick) TextView tv_quick;
    @BindView(R.id.tv_weibo) TextView tv_weibo;
    @BindView(R.id.ll_profess) LinearLayout ll_profess;
    @BindView(R.id.tv_profess) TextView tv_profess;
    @BindView(R.id.ll_company) LinearLayout ll_company;
    @BindView(R.id.info_name) TextView info_name;
    @BindView(R.id.kind_name_cell) RightDetailCell kind_name_cell;
    @BindView(R.id.et_intro) TextView et_intro;
    @BindView(R.id.intro_num) TextView intro_num;
    @BindView(R.id.ll_audio) LinearLayout ll_audio;
    @BindView(R.id.rl_none_file) RelativeLayout rl_none_file;
    @BindView(R.id.ll_hold_on) LinearLayout ll_hold_on;
    @BindView(R.id.ll_have_file) LinearLayout ll_have_file;
    @BindView(R.id.ll_show_sound) LinearLayout llShowSound;
    @BindView(R.id.iv_isplaying) ImageView iv_isplaying;
    @BindView(R.id.iv_isplaying_show) ImageView iv_isplaying_show;
    @BindView(R.id.tv_audio_time) TextView tv_audio_time;
    @BindView(R.id.tv_delete) TextView tvDelete;
    @BindView(R.id.rl_voice) RelativeLayout rl_voice;
    @BindView(R.id.mic_image) ImageView micImage;
    @BindView(R.id.recording_center) TextView recording_center;
    @BindView(R.id.recording_hint) TextView recordingHint;
    @BindView(R.id.ll_photos) LinearLayout ll_photos;
    @BindView(R.id.recycler_photos) RecyclerView recycler_photos;
    @BindView(R.id.ll_videos) LinearLayout ll_videos;
    @BindView(R.id.recycler_videos) RecyclerView recycler_videos;
    @BindView(R.id.ll_password) LinearLayout ll_password;
    @BindView(R.id.tv_password) TextView tv_password;
    @BindView(R.id.my_addresses_cell) RightDetailCell my_addresses_cell;
    @BindView(R.id.real_name_cell) RightDetailCell real_name_cell;
    @BindView(R.id.pay_psd) RightDetailCell pay_psd;
    @BindView(R.id.mobile_cell_saller) RightDetailCell mobile_cell_saller;
    @BindView(R.id.ll_bind_wechat) LinearLayout ll_bind_wechat;
    @BindView(R.id.tv_bind_wechat) TextView tv_bind_wechat;
    @BindView(R.id.view3) View view3;
    @BindView(R.id.ll_bind_alipay) LinearLayout ll_bind_alipay;
    @BindView(R.id.tv_bind_alipay) TextView tv_bind_alipay;
    @BindView(R.id.push_switch) CheckBox push_switch;
    @BindView(R.id.video_switch) CheckBox video_switch;

    /** Photos of a profile: at most 8, the count ImageFileUploadAdapter2 stops adding at. */
    private static final int MAX_PHOTOS = 8;
    /** Longest voice introduction in seconds; recording stops by itself then. */
    private static final int MAX_RECORD = 60;
    /**
     * 188 brings back the single image for the avatar or the background, and 189 brings back new
     * profile photos. 1001 (verification screens) and 1002 (company data) only cause a reload,
     * whatever result those screens return. SetNameActivity uses the literal codes 101 to 107
     * instead of constants.
     */
    private static final int REQ_IMAGE = 188, REQ_PHOTOS = 189, REQ_VERIFY = 1001, REQ_COMPANY = 1002;

    /**
     * Stays null until the first loadData succeeds. onViewClicked, changePassword and leave check
     * it first, while showData and phone expect it to be set.
     */
    private PersonalUser user;
    /**
     * The introduction last loaded or sent for saving, never null. leave saves only when the
     * trimmed text differs from it, and showData uses it to notice local edits that have not been
     * saved yet.
     */
    private String signature = "";
    /**
     * Set by any successful update, by a photo deletion in the adapter and by a SetNameActivity
     * result. It is never reset, so one change is enough for finishEdit to report it.
     */
    private boolean changed;
    /** The row a SetNameActivity started for (request 101-107) writes its result into. */
    private TextView editing;
    /** Which image the picker result (188) is for: the avatar, else the background. */
    private boolean pickAvatar;
    /**
     * showData refills this list and then notifies photoAdapter, which was given the list through
     * setData. Its size also limits the next pick: with 5 photos the picker is opened for 3 more.
     */
    private final List<PersonalUser.ImageVideoBean> photoList = new ArrayList<>();
    private ImageFileUploadAdapter2 photoAdapter;
    /**
     * Filled once from getCityList and then reused for the rest of the activity's life. An empty
     * list means the cities have not been fetched yet.
     */
    private List<CityListBean.CityList> provinces = new ArrayList<>();

    private MediaRecorderAudio recorder;
    private boolean recording;
    /**
     * The wall-clock time in milliseconds at which the current take started. Both the ticker and
     * finishRecord measure the length from it.
     */
    private long recordStart;
    private String soundUrl;
    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler();
    /**
     * Runs every 500 ms while a take is running and shows the whole seconds since recordStart.
     * Example: started at 10 000 ms, now 25 600 ms gives 15 s. At MAX_RECORD it keeps the take
     * instead of waiting for the finger. Once recording is false it returns without posting itself
     * again, so a run that was already queued does nothing.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // Integer division truncates, so 1 999 ms shows as 1s and 60 000 ms reaches the limit.
            long secs = (System.currentTimeMillis() - recordStart) / 1000;
            recording_center.setText(secs + "s");
            if (secs >= MAX_RECORD) {
                finishRecord(false);
            } else {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, findViewById(R.id.rl_title));
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        // Body data, fans and the three verifications belong to celebrities; company name, company
        // data and the company verification to business and MCN accounts.
        redNet_ll.setVisibility(isBusiness() ? View.GONE : View.VISIBLE);
        // This group has no bound field, so it is looked up here; it is shown under the same
        // business test as redNet_ll, with the opposite visibility.
        findViewById(R.id.ll_business_part).setVisibility(isBusiness() ? View.VISIBLE : View.GONE);
        ll_nickeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname opens SetNameActivity in its "name" mode under request 101, and the
                // returned text goes back into tv_nickName.
                editField("name", "昵称", tv_nickName, 101);
            }
        });
        et_intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed characters against 140, so "  hi " shows 2/140. It
                // updates on every change, including the text set by showData.
                intro_num.setText(s.toString().trim().length() + "/140");
            }
        });
        photoAdapter = new ImageFileUploadAdapter2(this, "");
        recycler_photos.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_photos.setNestedScrollingEnabled(false);
        recycler_photos.setAdapter(photoAdapter);
        // Registering the listener after setData is enough, because the adapter reads the listener
        // only when the user taps.
        photoAdapter.setData(photoList, 1);
        photoAdapter.setOnItemClickListener(new ImageFileUploadAdapter2.OnItemClickListener() {
            @Override
            public void setOnItem(String file) {
            }

            @Override
            public void setOnItemAdd(View view, int position) {
                // When a permission is missing, mediaGranted only asks for it. The user has to tap
                // the add cell again after granting, because onRequestPermissionsResult does not
                // reopen the picker.
                if (mediaGranted()) {
                    // The picker is limited to the free slots. Example: 6 of MAX_PHOTOS 8 used
                    // allows 2 more images, all returned under REQ_PHOTOS.
                    PictureVideoUtil.setPictureChoiceNo(AccountSettingActivity.this,
                            MAX_PHOTOS - photoList.size(), true, false, null, REQ_PHOTOS);
                }
            }

            @Override
            public void setOnItemDeleteClick(View view, int position) {
                // The adapter asks and deletes on the server (getImgVideoDelete) itself.
                changed = true;
            }
        });
        initRecord();
        // The profile is loaded last, after the adapter and the record handler exist, because
        // showData notifies photoAdapter and may show the sound panel.
        loadData();
    }

    @Override
    protected String activityName() {
        return "编辑资料";
    }

    /** Business and MCN accounts keep their profile on the business endpoints. */
    private boolean isBusiness() {
        // The account kind is read from SPUtil on every call rather than stored once. user_type 2
        // or per_type "2" both count as business, so either value is enough to switch every load
        // and save to the business endpoints.
        return SPUtil.getInt("user_type") == 2 || "2".equals(SPUtil.getString("per_type"));
    }

    private void loadData() {
        // Both calls return the same PersonalJson shape, so the rest of the screen does not care
        // which endpoint was used.
        Call<PersonalJson> call = isBusiness() ? RestClient.apiService().getBusinessInfo()
                : RestClient.apiService().userInfoShowSet();
        call.enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                // The body is read only after processResponseError reports success. An empty data
                // field leaves the screen as it was and does not touch user.
                if (!RestClient.processResponseError(AccountSettingActivity.this, response)
                        || response.body().getData() == null) {
                    return;
                }
                user = response.body().getData();
                // The fresh profile replaces the "user_data" copy in SPUtil on every successful
                // load, including the reloads after verification and photo uploads.
                SPUtil.saveObjectToShare("user_data", user);
                showData();
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(AccountSettingActivity.this, t);
            }
        });
    }

    private void showData() {
        // A response can arrive after leave has finished the activity; in that case the views are
        // not redrawn and no Glide load is started.
        if (isFinishing()) {
            return;
        }
        Glide.with(this).load(user.getHeadimgurl()).transform(new GlideCircleTransform(this))
                .placeholder(R.mipmap.head_imgb).into(avatarImageView);
        if (!TextUtils.isEmpty(user.getPersonageBackground())) {
            Glide.with(this).load(user.getPersonageBackground()).placeholder(R.mipmap.mine_bjm_img).into(image_back);
            tv_bg_name.setText("");
        } else {
            tv_bg_name.setText("未设置");
        }
        tv_nickName.setText(user.getNickname());
        String phone = phone();
        // An 11-digit number is masked in the middle: "13812345678" becomes "138****5678".
        // Anything shorter is shown as it is.
        tv_mobile.setText(phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
        // Sex is stored as "1" for male and "2" for female; any other value leaves the row blank.
        tv_sex.setText("1".equals(user.getSex()) ? "男" : "2".equals(user.getSex()) ? "女" : "");
        tv_birth.setText(user.getBirthday());
        tv_address.setText(user.getCity());
        tv_height.setText(TextUtils.isEmpty(user.getHeight()) ? "" : user.getHeight() + "cm");
        tv_weight.setText(TextUtils.isEmpty(user.getWeight()) ? "" : user.getWeight() + "kg");
        tv_bwh.setText(user.threeCircles);
        tv_income.setText(user.income);
        tv_occupation.setText(user.getOccupation());
        tv_douyin.setText(fans("抖音"));
        tv_quick.setText(fans("快手"));
        tv_weibo.setText(fans("微博"));
        // Each badge is full strength only when its check is complete and dimmed to 0.3 otherwise.
        // An ID check with is_idCard 2 (in progress) therefore still shows dimmed.
        iv_identity.setAlpha(user.getIs_idCard() == 1 ? 1f : 0.3f);
        iv_camera.setAlpha(user.getIs_photo() == 1 ? 1f : 0.3f);
        iv_video.setAlpha("1".equals(user.getIs_verify()) ? 1f : 0.3f);
        // is_idCard: 1 means verified, 2 means in progress, and every other value means not
        // verified.
        real_name_cell.setDetailText(user.getIs_idCard() == 1 ? "已认证" : user.getIs_idCard() == 2 ? "认证中" : "未认证");
        tv_password.setText(user.getIsPassword() == 1 ? "已设置" : "未设置");
        tv_profess.setText(user.name);
        info_name.setText(user.companyProfile);
        // Company verification status: 3 means verified, 4 means under review, and any other value
        // means not verified.
        kind_name_cell.setDetailText(user.status == 3 ? "已认证" : user.status == 4 ? "审核中" : "未认证");
        // The order matters: local edits are detected against the old signature before it is
        // replaced. If the field reads "ab" while the saved text was "a", a reload keeps "ab". On
        // the first load both are empty, so the server text fills the field.
        boolean introEdited = !et_intro.getText().toString().trim().equals(signature);
        signature = user.getSignature() == null ? "" : user.getSignature();
        if (!introEdited) {
            et_intro.setText(signature);
        }
        // soundUrl decides which voice panel showSoundState shows; the server's duration is only
        // displayed.
        soundUrl = user.soundContent;
        showSoundState(user.speechDuration);
        // The photo grid is rebuilt from scratch on each load, so deletions and new uploads appear
        // with their server ids.
        photoList.clear();
        if (user.imgesCelebrityList != null) {
            photoList.addAll(user.imgesCelebrityList);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /** The account's phone: celebrities keep it as mobile, business and MCN accounts as phone. */
    private String phone() {
        // A celebrity here is user_type 1 with per_type other than "2". An account that is neither
        // a celebrity nor business by these tests reads phone first, as business accounts do.
        boolean celebrity = SPUtil.getInt("user_type") == 1 && !"2".equals(SPUtil.getString("per_type"));
        String phone = celebrity ? user.getMobile() : user.getPhone();
        // If the preferred field is null, the other one is used. Example: a celebrity with no
        // mobile shows phone; null comes back only when both are missing.
        return phone != null ? phone : celebrity ? user.getPhone() : user.getMobile();
    }

    /** Fans on the first self-media platform whose name contains the given name. */
    private String fans(String platform) {
        // The match is by substring of the platform name, and the first matching entry wins. A
        // missing list, missing columns or no match gives an empty row.
        if (user.getPlatform() != null) {
            for (PersonalUser.PlatformBean bean : user.getPlatform()) {
                if (bean.getColumns() != null && bean.getColumns().getPlatformName() != null
                        && bean.getColumns().getPlatformName().contains(platform)) {
                    return bean.getColumns().getFensNum();
                }
            }
        }
        return "";
    }

    /** Saves the given fields on the endpoint of this account's kind; onSaved runs on success. */
    private void update(Map<String, String> map, final Runnable onSaved) {
        Call<BaseJSON> call = isBusiness() ? RestClient.apiService().updateBussinessUserInfo(map)
                : RestClient.apiService().updateUserInfo(map);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(AccountSettingActivity.this, response)) {
                    changed = true;
                    if (onSaved != null) {
                        onSaved.run();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(AccountSettingActivity.this, t);
            }
        });
    }

    /**
     * Wraps a single key and value in a map for the update above.
     */
    private void update(String key, String value, Runnable onSaved) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        update(map, onSaved);
    }

    /** Saves value under key and then shows text in view. */
    private void save(String key, String value, final TextView view, final String text) {
        update(key, value, new Runnable() {
            @Override
            public void run() {
                view.setText(text);
            }
        });
    }

    /** Opens SetNameActivity in the mode named by extra; it saves the field and returns "name". */
    private void editField(String extra, String title, TextView view, int requestCode) {
        // Only one pending row is remembered. The result for requests 101 to 107 is written into
        // whichever row was opened last.
        editing = view;
        Intent intent = new Intent(this, SetNameActivity.class);
        // The row's current text is the starting value, sent under the mode's extra key. For
        // example, "income" carries whatever tv_income shows.
        intent.putExtra(extra, view.getText().toString());
        intent.putExtra("title", title);
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.user_head_cell)
    void changeAvatar() {
        photoSheet(true);
    }

    @OnClick(R.id.user_bg_cell)
    void backSettings() {
        photoSheet(false);
    }

    @OnClick(R.id.ll_sex)
    void pickGender() {
        final Dialog dialog = bottomDialog(R.layout.dialog_choose_sex);
        // The shared choice layout is reused with its third option hidden: tv_tip becomes male and
        // tv_delete becomes female.
        dialog.findViewById(R.id.tv_no_limit).setVisibility(View.GONE);
        final TextView male = dialog.findViewById(R.id.tv_tip);
        final TextView female = dialog.findViewById(R.id.tv_delete);
        male.setText("男");
        female.setText("女");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v == male) {
                    save("sex", "1", tv_sex, "男");
                } else if (v == female) {
                    save("sex", "2", tv_sex, "女");
                }
            }
        };
        male.setOnClickListener(listener);
        female.setOnClickListener(listener);
        // tv_miss shares the listener; since it is neither of the two options, it only dismisses
        // the dialog.
        dialog.findViewById(R.id.tv_miss).setOnClickListener(listener);
        dialog.show();
    }

    @OnClick(R.id.ll_birth)
    void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        String birth = tv_birth.getText().toString();
        // Only text that starts with year-month-day is parsed. "1990-05-03 00:00:00" splits on
        // non-digits into 1990, 05, 03, … and only the first three parts are used. Any other text
        // opens the picker on today's date.
        if (birth.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            String[] parts = birth.split("\\D+");
            // Calendar months count from 0, so "05" becomes 4.
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is 0-based, so it is raised by one and padded: 1990, 4, 3
                // becomes "1990-05-03", which is both saved and shown.
                String date = String.format("%d-%02d-%02d", year, month + 1, day);
                save("birthday", date, tv_birth, date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @OnClick(R.id.ll_height)
    void heughtSettings() {
        // Height is picked from 100 to 230, starting at 165 when the row holds no number.
        pickNumber("身高（cm）", "height", tv_height, "cm", 100, 230, 165);
    }

    @OnClick(R.id.ll_weight)
    void weightSettings() {
        pickNumber("体重（kg）", "weight", tv_weight, "kg", 30, 150, 50);
    }

    /**
     * The current value is the row text with the unit removed. "180cm" starts at 180, "250cm" is
     * clamped to 230, and an empty row uses def. The bare number is saved, and the row shows it
     * with the unit.
     */
    private void pickNumber(String title, final String key, final TextView view, final String unit, int min, int max, int def) {
        final NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the picker's text field from taking focus, so no
        // keyboard appears and only the wheel sets the value.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String current = view.getText().toString().replace(unit, "");
        picker.setValue(current.matches("\\d+") ? Math.max(min, Math.min(max, Integer.parseInt(current))) : def);
        new AlertDialog.Builder(this).setTitle(title).setView(picker).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = String.valueOf(picker.getValue());
                        save(key, value, view, value + unit);
                    }
                }).show();
    }

    @OnClick(R.id.ll_address)
    void chooseGetDistrict() {
        // After the first successful fetch the dialog opens straight away. Before that each tap
        // fetches again, and an empty or failed answer shows no dialog.
        if (!provinces.isEmpty()) {
            showCityDialog();
            return;
        }
        RestClient.apiService().getCityList().enqueue(new Callback<CityListBean>() {
            @Override
            public void onResponse(Call<CityListBean> call, Response<CityListBean> response) {
                if (RestClient.processResponseError(AccountSettingActivity.this, response)
                        && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    provinces = response.body().getData();
                    showCityDialog();
                }
            }

            @Override
            public void onFailure(Call<CityListBean> call, Throwable t) {
                RestClient.processNetworkError(AccountSettingActivity.this, t);
            }
        });
    }

    /** Province and city pickers; the city picked is saved as "city". */
    private void showCityDialog() {
        // The province wheel starts on the first province, with that province's cities. Only the
        // picked city name is saved, as "city"; the province is not sent.
        final Dialog dialog = bottomDialog(R.layout.dialog_address_city_choice);
        final NumberPicker provincePicker = dialog.findViewById(R.id.numberPicker1);
        final NumberPicker cityPicker = dialog.findViewById(R.id.numberPicker2);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getProvinceName();
        }
        setPickerValues(provincePicker, names);
        setPickerValues(cityPicker, cityNames(0));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each change of province refills the city wheel and moves it back to its first
                // city.
                setPickerValues(cityPicker, cityNames(newVal));
            }
        });
        dialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A province without cities leaves getDisplayedValues null, and in that case
                // nothing is saved.
                if (cityPicker.getDisplayedValues() != null) {
                    String city = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                    save("city", city, tv_address, city);
                }
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A province whose city list is null gives an empty array rather than failing.
     */
    private String[] cityNames(int province) {
        List<CityListBean.AreaList> cities = provinces.get(province).getMallCityList();
        String[] names = new String[cities == null ? 0 : cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getCityName();
        }
        return names;
    }

    /** The displayed values go after the range shrinks, as NumberPicker checks them against it. */
    private static void setPickerValues(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.length - 1, 0));
        if (values.length > 0) {
            picker.setDisplayedValues(values);
        }
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @OnClick(R.id.ll_occupation)
    void chooseOccupation() {
        // The occupation list is fetched on every tap with an empty filter map and is not cached.
        RestClient.apiService().getOccInfo(new HashMap<String, String>()).enqueue(new Callback<OccupationListBean>() {
            @Override
            public void onResponse(Call<OccupationListBean> call, Response<OccupationListBean> response) {
                if (!RestClient.processResponseError(AccountSettingActivity.this, response)
                        || response.body().getData() == null || isFinishing()) {
                    return;
                }
                final List<OccupationListBean.Data> list = response.body().getData();
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getName();
                }
                new AlertDialog.Builder(AccountSettingActivity.this).setTitle("职业")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The name is taken from the list captured with the response, at
                                // the index of the tapped item, so it matches the label that was
                                // shown.
                                String name = list.get(which).getName();
                                save("occupation", name, tv_occupation, name);
                            }
                        }).show();
            }

            @Override
            public void onFailure(Call<OccupationListBean> call, Throwable t) {
                RestClient.processNetworkError(AccountSettingActivity.this, t);
            }
        });
    }

    @OnClick(R.id.ll_income)
    void chooseIncome() {
        // The remaining text rows follow the same pattern with codes 102 to 107, and
        // onActivityResult handles them all alike through editing.
        editField("income", "月收入", tv_income, 102);
    }

    @OnClick(R.id.ll_bwh)
    void chooseBWH() {
        editField("bwh", "三围", tv_bwh, 103);
    }

    @OnClick(R.id.ll_douyin)
    void chooseDouyin() {
        editField("douyin", "抖音粉丝", tv_douyin, 104);
    }

    @OnClick(R.id.ll_quick)
    void chooseQuick() {
        editField("quick", "快手粉丝", tv_quick, 105);
    }

    @OnClick(R.id.ll_weibo)
    void chooseWei() {
        editField("weibo", "微博粉丝", tv_weibo, 106);
    }

    @OnClick(R.id.ll_profess)
    void chooseProfess() {
        editField("professName", "公司名称", tv_profess, 107);
    }

    @OnClick(R.id.kind_name_cell)
    void kindNameSettings() {
        // Started without a request code, so returning does not reload, and kind_name_cell keeps
        // the status it showed before.
        startActivity(new Intent(this, VerifyGetPersonActivity.class));
    }

    /** Verification entries as on the profile page (MinePersonFragment), and the company data. */
    @OnClick({R.id.ll_company, R.id.set_identity, R.id.set_camera, R.id.set_video})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_company) {
            // Company data returns under REQ_COMPANY, which reloads the profile whatever the
            // result.
            startActivityForResult(new Intent(this, CompanyEditActivity.class), REQ_COMPANY);
            return;
        }
        // The three verification entries pass the whole profile as "myData", so they wait until
        // the profile has loaded.
        if (user == null) {
            return;
        }
        Intent intent = new Intent(this, IDESureActivity.class);
        intent.putExtra("myData", user);
        switch (view.getId()) {
            case R.id.set_identity:
                // An ID state other than -1 or 0 (for example 1 or 2) opens IDESureInputActivity
                // instead. That new intent carries neither "myData" nor "type".
                if (user.getIs_idCard() != -1 && user.getIs_idCard() != 0) {
                    intent = new Intent(this, IDESureInputActivity.class);
                } else {
                    intent.putExtra("type", "3");
                }
                break;
            case R.id.set_camera:
                // The type tells the entry which check it is: "1" for photo, "2" for video (the
                // default case, reached by set_video) and "3" for ID.
                intent.putExtra("type", "1");
                break;
            default:
                intent.putExtra("type", "2");
                break;
        }
        startActivityForResult(intent, REQ_VERIFY);
    }

    @OnClick(R.id.ll_password)
    void changePassword() {
        Intent intent = new Intent(this, SetPasswordActivity.class);
        if (user != null) {
            // The number passed is the same one phone() chooses for the display; without a loaded
            // profile no "phone" extra is sent.
            intent.putExtra("phone", phone());
        }
        startActivity(intent);
    }

    @OnClick(R.id.my_addresses_cell)
    void goToMyAddresses() {
        startActivity(new Intent(this, AddressManagementActivity.class));
    }

    @OnClick(R.id.ll_shielding)
    void shieldingSettings() {
        // Util.checkLogin decides whether the privacy screen opens; it opens with "隐私设置" as its
        // msgPush extra.
        if (Util.checkLogin(this)) {
            Intent intent = new Intent(this, SetPrivatePushActivity.class);
            intent.putExtra("msgPush", "隐私设置");
            startActivity(intent);
        }
    }

    /** The bind rows (mobile_cell_saller, WeChat, Alipay) stay hidden: no endpoint binds them. */
    @OnClick(R.id.mobile_cell_saller)
    void goBind() {
    }

    @OnClick(R.id.ll_bind_wechat)
    void bing_WeChat() {
    }

    @OnClick(R.id.ll_bind_alipay)
    void bing_AliPay() {
    }

    /**
     * The first missing permission causes all of the given permissions to be requested, and the
     * method returns false so the caller stops. The method returns true only when every permission
     * is already granted.
     */
    private boolean granted(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    private boolean mediaGranted() {
        return granted(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 109);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 109 is the media request and 110 the recording request. A denial only shows a toast; a
        // grant does not resume the action, so the user has to start it again.
        if (requestCode == 109 || requestCode == 110) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastShort("权限未打开");
                    return;
                }
            }
        }
    }

    /** Full-width sheet at the bottom holding the given layout. */
    private Dialog bottomDialog(int layout) {
        // The sheet is styled with BottomDialog, pinned to the bottom, as wide as the screen and
        // as tall as its content. A touch outside closes it.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(layout, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /** Camera or album for the avatar (round crop) or the background; both return under 188. */
    private void photoSheet(final boolean avatar) {
        // Without the media permissions the sheet does not open; permission is requested instead.
        if (!mediaGranted()) {
            return;
        }
        final Dialog dialog = bottomDialog(R.layout.dialog_photo_choice);
        ((TextView) dialog.findViewById(R.id.content_tv)).setText(avatar ? "更换头像" : "更换背景");
        TextView camera = dialog.findViewById(R.id.tv_tip);
        TextView album = dialog.findViewById(R.id.tv_delete);
        camera.setText("拍照");
        album.setText("从手机相册选择");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // pickAvatar must be set before the picker starts, because the avatar and the
                // background both return under REQ_IMAGE and onActivityResult tells them apart by
                // this flag alone.
                pickAvatar = avatar;
                if (avatar) {
                    PictureVideoUtil.setPictureCamera(AccountSettingActivity.this);
                } else {
                    PictureVideoUtil.setPictureCameraNoCircle(AccountSettingActivity.this);
                }
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pickAvatar = avatar;
                if (avatar) {
                    PictureVideoUtil.setPictureChoice(AccountSettingActivity.this, 1, false, true, null, REQ_IMAGE);
                } else {
                    PictureVideoUtil.setPictureChoiceNo(AccountSettingActivity.this, 1, false, false, null, REQ_IMAGE);
                }
            }
        });
        dialog.findViewById(R.id.tv_miss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private String mediaPath(LocalMedia media) {
        // The compressed copy is preferred; otherwise the picker's path is resolved through Util.
        // A null result makes uploadAvatar do nothing.
        return media.getCompressPath() != null ? media.getCompressPath() : Util.getRealPathFromURI(this, media.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These two reload before the result code is checked, so even cancelling a verification or
        // the company screen refreshes the profile.
        if (requestCode == REQ_VERIFY || requestCode == REQ_COMPANY) {
            loadData();
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // SetNameActivity has already saved the value, so only the row text and changed are
        // updated here.
        if (requestCode >= 101 && requestCode <= 107) {
            changed = true;
            if (editing != null) {
                editing.setText(data.getStringExtra("name"));
            }
            return;
        }
        // The picked items are read only once the result is known to be OK and to carry data; an
        // empty selection does nothing.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null || medias.isEmpty()) {
            return;
        }
        // The avatar goes to uploadAvatar. The background goes through the attachment upload and
        // is then saved as "backgroundImage".
        if (requestCode == REQ_IMAGE && pickAvatar) {
            uploadAvatar(mediaPath(medias.get(0)));
        } else if (requestCode == REQ_IMAGE) {
            List<String> paths = new ArrayList<>();
            paths.add(mediaPath(medias.get(0)));
            uploadImages(paths, new Action1<List<String>>() {
                @Override
                public void call(List<String> urls) {
                    // uploadImages calls back only with at least one url, and the single
                    // background image is the first one.
                    final String url = urls.get(0);
                    update("backgroundImage", url, new Runnable() {
                        @Override
                        public void run() {
                            tv_bg_name.setText("");
                            Glide.with(AccountSettingActivity.this).load(url).into(image_back);
                        }
                    });
                }
            });
        } else if (requestCode == REQ_PHOTOS) {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : medias) {
                paths.add(mediaPath(media));
            }
            uploadImages(paths, new Action1<List<String>>() {
                @Override
                public void call(List<String> urls) {
                    // New photos are added to the profile; the reload gives them their ids.
                    update("images", TextUtils.join(",", urls), new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    });
                }
            });
        }
    }

    /** uploadAvatar returns the stored path, which is saved as the avatar (headimgurl). */
    private void uploadAvatar(String path) {
        if (path == null) {
            return;
        }
        final ProgressDialog progress = Util.progressDialog(this, "上传头像中...");
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));
        RestClient.apiService().uploadAvatar(body).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                progress.cancel();
                if (!RestClient.processResponseError(AccountSettingActivity.this, response)) {
                    return;
                }
                // The stored path from the upload becomes the new headimgurl; the avatar on screen
                // changes only after that second save succeeds.
                final String head = response.body().path;
                update("headimgurl", head, new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastShort("修改成功");
                        Glide.with(AccountSettingActivity.this).load(head).transform(new GlideCircleTransform(AccountSettingActivity.this))
                                .placeholder(R.mipmap.head_imgb).into(avatarImageView);
                    }
                });
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                progress.cancel();
                RestClient.processNetworkError(AccountSettingActivity.this, t);
            }
        });
    }

    /** Uploads the images one after another (uploadAttach) and hands over their urls. */
    private void uploadImages(List<String> paths, final Action1<List<String>> onUploaded) {
        // concatMap sends one upload at a time, in the order of paths, so urls follows the order
        // the images were picked. An error anywhere cancels the progress dialog, drops the urls
        // gathered so far and skips onUploaded.
        final ProgressDialog progress = Util.progressDialog(this, "正在上传...");
        final List<String> urls = new ArrayList<>();
        Observable.from(paths)
                .concatMap(new Func1<String, Observable<UploadAttachJSON>>() {
                    @Override
                    public Observable<UploadAttachJSON> call(String path) {
                        File file = Util.getFileSize(AccountSettingActivity.this, new File(path));
                        return ApiManager.getApiService().uploadAttach(RequestBody.create(MediaType.parse("image/*"), file));
                    }
                })
                .compose(ApiSchedulersHelper.<UploadAttachJSON>io_main())
                .compose(ApiResultFilter.<UploadAttachJSON>handleResult())
                .subscribe(new ApiSubscriber<UploadAttachJSON>() {
                    @Override
                    public void onCompleted() {
                        progress.cancel();
                        // onUploaded runs only after every upload has finished and at least one
                        // url arrived.
                        if (!urls.isEmpty()) {
                            onUploaded.call(urls);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.cancel();
                        _onError(AccountSettingActivity.this, e);
                    }

                    @Override
                    public void onNext(UploadAttachJSON json) {
                        // Each successful upload adds its url in turn; the list is handed over as
                        // a whole in onCompleted.
                        urls.add(json.url);
                    }
                });
    }

    /** Hold ll_hold_on to record; slide above it to cancel; release to upload. */
    private void initRecord() {
        ll_hold_on.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false on ACTION_DOWN means the view receives no further events
                        // of this gesture, so a touch made without permission never reaches the
                        // release branch.
                        if (!granted(new String[]{Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110)) {
                            return false;
                        }
                        startRecord();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (recording) {
                            // Y is relative to ll_hold_on, so a negative value means the finger is
                            // above the button. The hint switches to "release to cancel" there.
                            recordingHint.setText(event.getY() < 0 ? "松开手指，取消录音" : "手指上滑，取消录音");
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (recording) {
                            // A take is dropped when the system cancels the gesture or when the
                            // finger is lifted above the button. Example: a release at y = -30
                            // cancels, and a release at y = 40 keeps it.
                            finishRecord(event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void startRecord() {
        // Any playing introduction is stopped first, so it is not captured in the new take.
        stopPlay();
        try {
            MediaRecorderAudio.setAudioSavePath(Util.basePath() + "/");
            recorder = new MediaRecorderAudio();
            recorder.startRecord();
        } catch (IOException | RuntimeException e) {
            ToastUtils.showToastShort("录音失败");
            return;
        }
        // These fields are set only after the recorder has started; finishRecord and the ticker
        // both rely on recordStart.
        recording = true;
        recordStart = System.currentTimeMillis();
        recordingHint.setText("手指上滑，取消录音");
        recording_center.setText("0s");
        rl_voice.setVisibility(View.VISIBLE);
        // post rather than postDelayed makes the first tick run at once.
        handler.post(ticker);
    }

    /** Stops recording; a cancelled take or one shorter than 2 s is deleted, else uploaded. */
    private void finishRecord(boolean cancel) {
        // Clearing the flag first stops the queued ticker and guards the touch handler. After the
        // 60 s auto-stop, lifting the finger no longer calls this again.
        recording = false;
        handler.removeCallbacks(ticker);
        rl_voice.setVisibility(View.GONE);
        try {
            recorder.stopRecord();
        } catch (RuntimeException e) {
            // A stop that throws is treated like a cancel, so the file is deleted and nothing is
            // uploaded.
            cancel = true;
        }
        // Whole seconds are truncated: a 1.8 s take counts as 1 and is dropped as too short, while
        // 2.0 s is kept.
        int secs = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        File file = new File(recorder.getPath());
        if (cancel || secs < 2) {
            if (!cancel) {
                ToastUtils.showToastShort("录音时间太短");
            }
            file.delete();
            return;
        }
        // The length is capped at MAX_RECORD, so a take stopped by the ticker at 60.4 s is saved
        // as 60.
        uploadVoice(file, Math.min(secs, MAX_RECORD));
    }

    /** uploadAudio, then the url and length are saved as soundContent and speechDuration. */
    private void uploadVoice(File file, final int secs) {
        final ProgressDialog progress = Util.progressDialog(this, "正在上传...");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("audio/*"), file));
        RestClient.apiService().uploadAudio(part).enqueue(new Callback<UploadAttachJSON>() {
            @Override
            public void onResponse(Call<UploadAttachJSON> call, Response<UploadAttachJSON> response) {
                progress.cancel();
                if (!RestClient.processResponseError(AccountSettingActivity.this, response)) {
                    return;
                }
                final String url = response.body().url;
                HashMap<String, String> map = new HashMap<>();
                map.put("soundContent", url);
                // Both fields go in one update, so the url and the length are saved together. The
                // panel changes only after the server accepts them.
                map.put("speechDuration", String.valueOf(secs));
                update(map, new Runnable() {
                    @Override
                    public void run() {
                        soundUrl = url;
                        showSoundState(String.valueOf(secs));
                    }
                });
            }

            @Override
            public void onFailure(Call<UploadAttachJSON> call, Throwable t) {
                progress.cancel();
                RestClient.processNetworkError(AccountSettingActivity.this, t);
            }
        });
    }

    private boolean hasSound() {
        // Both an empty url and the literal text "null" count as having no introduction.
        return !TextUtils.isEmpty(soundUrl) && !"null".equals(soundUrl);
    }

    /**
     * Exactly one of the two panels is visible. The duration label is set either way, for example
     * "0s" after a deletion.
     */
    private void showSoundState(String duration) {
        ll_have_file.setVisibility(hasSound() ? View.VISIBLE : View.GONE);
        rl_none_file.setVisibility(hasSound() ? View.GONE : View.VISIBLE);
        tv_audio_time.setText(duration + "s");
    }

    /** Plays the voice introduction, or stops it when it is playing. */
    @OnClick(R.id.ll_show_sound)
    void showSound() {
        if (!hasSound()) {
            return;
        }
        // A second tap while the introduction is playing stops it and releases the player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlay();
            return;
        }
        // A media pause key is sent through Util before playback begins.
        Util.sendMediaButton(this, KeyEvent.KEYCODE_MEDIA_PAUSE);
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a reused player to its idle state, which setDataSource requires; a new
            // player is already idle.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(soundUrl);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    iv_isplaying.setImageResource(R.mipmap.btn_video_iss);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    iv_isplaying.setImageResource(R.mipmap.btn_video_isp);
                }
            });
            // Preparation runs asynchronously. Playback and the playing icon start in onPrepared,
            // and on completion only the icon is reset, while the player is kept for the next tap.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            ToastUtils.showToastShort("播放失败");
        }
    }

    /**
     * The player is released and set to null, so the next play builds a new one. The icon is reset
     * only when a player existed.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            iv_isplaying.setImageResource(R.mipmap.btn_video_isp);
        }
    }

    /** Asks first, then clears soundContent and speechDuration. */
    @OnClick(R.id.tv_delete)
    void delLuyin() {
        // The confirmation uses the shared message dialog, where btn_left cancels and btn_right
        // deletes.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText("删除");
        ((TextView) dialog.findViewById(R.id.tv_content)).setText("确认删除语音介绍吗？");
        TextView left = dialog.findViewById(R.id.btn_left);
        TextView right = dialog.findViewById(R.id.btn_right);
        left.setText("取消");
        right.setText("确定");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                // An empty url with duration "0" clears the introduction on the server. Playback
                // stops and the panel changes only once that save succeeds.
                map.put("soundContent", "");
                map.put("speechDuration", "0");
                update(map, new Runnable() {
                    @Override
                    public void run() {
                        stopPlay();
                        soundUrl = "";
                        showSoundState("0");
                    }
                });
            }
        });
        dialog.show();
    }

    /** Saves a changed introduction (signature) before leaving. */
    private void leave() {
        // Leaving without a loaded profile never saves. An unchanged introduction finishes at
        // once.
        String intro = et_intro.getText().toString().trim();
        if (user == null || intro.equals(signature)) {
            finishEdit();
            return;
        }
        // A failed save keeps the screen open once; the next back leaves.
        signature = intro;
        // On success update has already set changed before finishEdit runs, so saving the
        // introduction alone is enough to report a change.
        update("signature", intro, new Runnable() {
            @Override
            public void run() {
                finishEdit();
            }
        });
    }

    private void finishEdit() {
        if (changed) {
            // Result 2020 is set only when something was saved; otherwise the caller gets the
            // default result.
            setResult(2020);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the toolbar icon, so the introduction is saved
        // either way.
        leave();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is removed so that no callback reaches destroyed views. A take still running
        // is discarded with cancel true, which deletes its file, and the player is released.
        handler.removeCallbacks(ticker);
        if (recording) {
            finishRecord(true);
        }
        stopPlay();
    }
}
