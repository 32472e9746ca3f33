/*
 * Form for a managed celebrity's profile. It holds the picked values in fields, fills them from
 * getCelebrityInfoDetails when an id extra is given, and sends them all in one map on save.
 * onCreate starts the province list request and, when editing, the detail load, and both run
 * independently. Sex and height come from wheel dialogs, weight comes from one too, and birthday
 * uses a date picker. The area uses TaskPublishActivity.chooseArea with the loaded province list.
 * Avatar and background images go through the picture selector, then uploadAttach, and the
 * returned URL replaces the held value.
 */
package com.cytatia.onlinered.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.McnActorDetailBean;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.net.ApiSchedulersHelper;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.view.RightDetailCell;
import com.cytatia.onlinered.view.wheel.ChangeWHDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

/**
 * An MCN adds a signed celebrity (from ActorListFragment, request 109) or edits one (extra "id",
 * from RedManagementDetailActivity, loaded through getCelebrityInfoDetails), and saves through
 * updateSaveCelebrityInfo; a save answers 108, on which the celebrity list reloads. The account
 * rows of the shared settings layout (phone, password, bindings, verification) stay hidden: a
 * managed celebrity has no login of its own.
 */
public class McnDatasSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_nickeName)
    LinearLayout ll_nickeName;
    @BindView(R.id.tv_nickName)
    EditText tv_nickName;
    @BindView(R.id.user_head)
    ImageView avatarImageView;
    @BindView(R.id.image_back)
    RoundedImageView image_back;
    @BindView(R.id.iv_identity)
    ImageView iv_identity;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.ll_birth)
    LinearLayout ll_birth;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.ll_height)
    LinearLayout ll_height;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.ll_weight)
    LinearLayout ll_weight;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_bind_wechat)
    LinearLayout ll_bind_wechat;
    @BindView(R.id.tv_bind_wechat)
    TextView tv_bind_wechat;
    @BindView(R.id.ll_bind_alipay)
    LinearLayout ll_bind_alipay;
    @BindView(R.id.tv_bind_alipay)
    TextView tv_bind_alipay;
    @BindView(R.id.my_addresses_cell)
    RightDetailCell my_addresses_cell;
    @BindView(R.id.pay_psd)
    RightDetailCell pay_psd;
    @BindView(R.id.real_name_cell)
    RightDetailCell real_name_cell;
    @BindView(R.id.mobile_cell_saller)
    RightDetailCell mobile_cell_saller;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.et_intro)
    TextView et_intro;
    @BindView(R.id.note_intro)
    TextView note_intro;
    @BindView(R.id.intro_num)
    TextView intro_num;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_bwh)
    TextView tv_bwh;
    @BindView(R.id.tv_douyin)
    TextView tv_douyin;
    @BindView(R.id.tv_quick)
    TextView tv_quick;
    @BindView(R.id.tv_weibo)
    TextView tv_weibo;
    @BindView(R.id.save_button)
    TextView save_button;

    /**
     * Two distinct request codes let onActivityResult tell which image the picked file replaces.
     */
    static final int REQUEST_AVATAR = PictureConfig.CHOOSE_REQUEST;
    static final int REQUEST_BACKGROUND = 909;
    static final int RESULT_SAVED = 108;
    /**
     * Position plus one is the sex code the server uses: 男 is 1 and 女 is 2. A value of 0 means no
     * sex is set.
     */
    static final String[] SEX = {"男", "女"};

    /** Null when adding a celebrity. */
    String id;
    /**
     * The image URLs default to "" rather than null, so the save map always carries a string for
     * them.
     */
    String headimgurl = "";
    String backgroundImage = "";
    int sex = 0;
    String birthday = "";
    /**
     * "" means the user has not picked a height in this session, and save then leaves the key out.
     * The same holds for weight.
     */
    String height = "";
    String weight = "";
    /**
     * The three parts are set together by the area picker or the detail load, and shown joined
     * with "/".
     */
    String province = "", city = "", district = "";
    /**
     * Stays empty until getCityList succeeds. chooseGetDistrict refetches it instead of opening an
     * empty picker.
     */
    List<CityListBean.CityList> provinceList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcn_datas_setting);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        et_intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the running length against 100; for example, 37 characters reads "37/100".
                intro_num.setText(s.length() + "/100");
            }
        });
        getProviceCityList();
        if (id != null) {
            getInitData();
        }
    }

    private void getInitData() {
        RestClient.apiService().getCelebrityInfoDetails(id).enqueue(new Callback<McnActorDetailBean>() {
            @Override
            public void onResponse(Call<McnActorDetailBean> call, Response<McnActorDetailBean> response) {
                // Fields are filled only when the response is judged a success and carries data.
                // Otherwise they keep their defaults.
                if (RestClient.processResponseError(McnDatasSettingActivity.this, response) && response.body().data != null) {
                    McnActorDetailBean.Data d = response.body().data;
                    tv_nickName.setText(d.nickname);
                    headimgurl = d.headimgurl == null ? "" : d.headimgurl;
                    backgroundImage = d.backgroundImage == null ? "" : d.backgroundImage;
                    // Glide is not started once the activity is finishing, because Glide refuses
                    // loads for a destroyed activity.
                    if (!isFinishing()) {
                        Glide.with(McnDatasSettingActivity.this).load(headimgurl).placeholder(R.mipmap.head_imgb).into(avatarImageView);
                        Glide.with(McnDatasSettingActivity.this).load(backgroundImage).into(image_back);
                    }
                    sex = d.sex;
                    // Codes 1 and 2 map to SEX[0] and SEX[1]. Any other code, 0 included, leaves
                    // the sex text blank but is still sent back on save.
                    tv_sex.setText(sex == 1 || sex == 2 ? SEX[sex - 1] : "");
                    birthday = d.birthday == null ? "" : d.birthday;
                    tv_birth.setText(birthday);
                    province = d.province == null ? "" : d.province;
                    city = d.city == null ? "" : d.city;
                    district = d.district == null ? "" : d.district;
                    // The address row is filled only when a province exists, so an unset area
                    // never shows as "//".
                    if (!"".equals(province)) {
                        tv_address.setText(province + "/" + city + "/" + district);
                    }
                    et_intro.setText(d.signature);
                    note_intro.setText(d.remark);
                }
            }

            @Override
            public void onFailure(Call<McnActorDetailBean> call, Throwable t) {
                RestClient.processNetworkError(McnDatasSettingActivity.this, t);
            }
        });
    }

    private void getProviceCityList() {
        RestClient.apiService().getCityList().enqueue(new Callback<CityListBean>() {
            @Override
            public void onResponse(Call<CityListBean> call, Response<CityListBean> response) {
                if (RestClient.processResponseError(McnDatasSettingActivity.this, response) && response.body().getData() != null) {
                    provinceList = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<CityListBean> call, Throwable t) {
                RestClient.processNetworkError(McnDatasSettingActivity.this, t);
            }
        });
    }

    @OnClick(R.id.ll_sex)
    void pickGender() {
        wheel(Arrays.asList(SEX), "性别", new ChangeWHDialog.Builder.OnListener() {
            @Override
            public void onClick(String text) {
                // indexOf gives 0 or 1, stored as 1 or 2. A text not in SEX would give -1 and
                // store 0.
                sex = Arrays.asList(SEX).indexOf(text) + 1;
                tv_sex.setText(text);
            }
        });
    }

    @OnClick(R.id.ll_birth)
    void pickBirthday() {
        Calendar c = Calendar.getInstance();
        // The picker opens twenty years before today, and its listener stores the date as
        // yyyy-MM-dd.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1: year 2004, month 2, day 5 is stored
                // as "2004-03-05".
                birthday = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                tv_birth.setText(birthday);
            }
        }, c.get(Calendar.YEAR) - 20, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // No date later than the moment the dialog opens can be chosen.
        dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        dialog.show();
    }

    @OnClick(R.id.ll_height)
    void heughtSettings() {
        // range gives 61 entries, "140cm" to "200cm". Stripping the unit stores "170" for "170cm".
        wheel(range(140, 200, "cm"), "身高", new ChangeWHDialog.Builder.OnListener() {
            @Override
            public void onClick(String text) {
                height = text.replace("cm", "");
                tv_height.setText(text);
            }
        });
    }

    @OnClick(R.id.ll_weight)
    void weightSettings() {
        // 66 entries, "35kg" to "100kg". The unit is stripped the same way before the value is
        // stored.
        wheel(range(35, 100, "kg"), "体重", new ChangeWHDialog.Builder.OnListener() {
            @Override
            public void onClick(String text) {
                weight = text.replace("kg", "");
                tv_weight.setText(text);
            }
        });
    }

    /**
     * Both ends are included, so it yields to - from + 1 strings, each the number with the unit
     * appended.
     */
    private static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private void wheel(List<String> items, String title, ChangeWHDialog.Builder.OnListener listener) {
        ChangeWHDialog.Builder builder = new ChangeWHDialog.Builder(this, items, title);
        builder.setListener(listener);
        builder.create().show();
    }

    @OnClick(R.id.ll_address)
    void chooseGetDistrict() {
        // With no list loaded yet, this tap only starts a new fetch, and the user has to tap again
        // once it arrives.
        if (provinceList.isEmpty()) {
            getProviceCityList();
            return;
        }
        TaskPublishActivity.chooseArea(this, provinceList, new TaskPublishActivity.OnAreaChosen() {
            @Override
            public void onArea(String p, String c, String d) {
                province = p;
                city = c;
                district = d;
                tv_address.setText(p + "/" + c + "/" + d);
            }
        });
    }

    /** Signature and remark are typed in place; their rows only move the focus there. */
    @OnClick(R.id.ll_sign)
    void kindNameSettings() {
        focus(et_intro);
    }

    @OnClick(R.id.ll_note)
    void notesNameSettings() {
        focus(note_intro);
    }

    private void focus(TextView field) {
        // The field takes focus first, so the soft keyboard opens on that field.
        field.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
    }

    @OnClick(R.id.user_head_cell)
    void changeAvatar() {
        PictureVideoUtil.setPictureChoice(this, 1, false, true, null, REQUEST_AVATAR);
    }

    @OnClick(R.id.user_bg_cell)
    void backSettings() {
        PictureVideoUtil.setPictureChoice(this, 1, false, false, null, REQUEST_BACKGROUND);
    }

    // The rows behind these handlers are hidden on this screen (see the class comment).
    @OnClick(R.id.my_addresses_cell)
    void goToMyAddresses() {
    }

    @OnClick(R.id.ll_password)
    void changePassword() {
    }

    @OnClick(R.id.ll_shielding)
    void shieldingSettings() {
    }

    @OnClick({R.id.set_camera, R.id.set_identity, R.id.set_video, R.id.ll_company})
    public void onViewClicked(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks for one of the two image requests go on. A cancelled or foreign
        // result, or one with no data, is ignored.
        if (resultCode != RESULT_OK || data == null || (requestCode != REQUEST_AVATAR && requestCode != REQUEST_BACKGROUND)) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.isEmpty()) {
            return;
        }
        LocalMedia media = list.get(0);
        // The cropped file is used when the image was cut, then the compressed file, then the
        // original path.
        String path = media.isCut() ? media.getCutPath() : media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        upload(path, requestCode == REQUEST_AVATAR);
    }

    private void upload(String path, final boolean avatar) {
        // The whole file is sent as the request body under a generic image type, and the reply is
        // handled through an Rx subscriber.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));
        RestClient.apiService().uploadAttach(body)
                .compose(ApiSchedulersHelper.<UploadAttachJSON>io_main())
                .subscribe(new Subscriber<UploadAttachJSON>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload only shows a toast, and the held URL and image keep
                        // their earlier values.
                        ToastUtils.showToastShort("图片上传失败");
                    }

                    @Override
                    public void onNext(UploadAttachJSON json) {
                        // A reply with no URL, or one that arrives while the screen is finishing,
                        // changes nothing.
                        if (json.url == null || isFinishing()) {
                            return;
                        }
                        if (avatar) {
                            headimgurl = json.url;
                            Glide.with(McnDatasSettingActivity.this).load(headimgurl).placeholder(R.mipmap.head_imgb).into(avatarImageView);
                        } else {
                            backgroundImage = json.url;
                            Glide.with(McnDatasSettingActivity.this).load(backgroundImage).into(image_back);
                        }
                    }
                });
    }

    @OnClick(R.id.save_button)
    void OnSubmitData() {
        String nickname = tv_nickName.getText().toString().trim();
        // The nickname is the only required field. Everything else is sent as held, with empty
        // strings where nothing is set.
        if ("".equals(nickname)) {
            ToastUtils.showToastShort("请填写昵称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only an edit carries the id. Without it the request adds a new celebrity.
        if (id != null) {
            map.put("id", id);
        }
        map.put("nickname", nickname);
        map.put("headimgurl", headimgurl);
        map.put("backgroundImage", backgroundImage);
        // Sent as text; an unset sex goes as "0".
        map.put("sex", "" + sex);
        map.put("birthday", birthday);
        // height and weight are left out unless picked in this session, because the detail load
        // does not fill them.
        if (!"".equals(height)) {
            map.put("height", height);
        }
        if (!"".equals(weight)) {
            map.put("weight", weight);
        }
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("signature", et_intro.getText().toString().trim());
        map.put("remark", note_intro.getText().toString().trim());
        RestClient.apiService().updateSaveCelebrityInfo(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(McnDatasSettingActivity.this, response)) {
                    ToastUtils.showToastShort("保存成功");
                    setResult(RESULT_SAVED);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(McnDatasSettingActivity.this, t);
            }
        });
    }

    @Override
    protected String activityName() {
        return null;
    }
}
