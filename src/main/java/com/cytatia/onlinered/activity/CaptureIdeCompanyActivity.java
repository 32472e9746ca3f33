/*
 * Runs a two-step company verification form and submits it to the server. Step one takes the
 * company name, a serial number and a business licence photo. Step two takes the legal person's
 * name, ID number, a hand-held photo, front and back ID photos, plus up to two extra attachments.
 * Each photo is uploaded as soon as it is picked, and the returned server path is kept in a string
 * field that submit later reads. When a saved record is passed in, its values prefill the form and
 * stand in for any photo not re-uploaded. After a successful submit, a success panel and countdown
 * show, then the app exits.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ImageMoreAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.bean.UploadAvatarJSON;
import com.cytatia.onlinered.bean.VerifyDetailListBean;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.RxRegUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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

/**
 * Photo slots use request codes end to end: a tile click passes a code to saveBtn, the picker
 * returns it, and onActivityResult routes the image to the matching upload method and path field.
 */
public class CaptureIdeCompanyActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_company)
    EditText tvCompany;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_ide_face)
    ImageView ivIdeFace;
    @BindView(R.id.iv_ide_front)
    ImageView ivIdeFront;
    @BindView(R.id.iv_ide_back)
    ImageView ivIdeBack;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.iv_miss)
    ImageView ivMiss;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.rl_ide_face)
    RelativeLayout rlIdeFace;
    @BindView(R.id.rl_ide_front)
    RelativeLayout rlIdeFront;
    @BindView(R.id.rl_ide_back)
    RelativeLayout rlIdeBack;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tool_title)
    RelativeLayout tool_title;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    @BindView(R.id.recycler_photo)
    RecyclerView recycler_photos;
    @BindView(R.id.edit_sure)
    TextView editSure;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;//成功
    @BindView(R.id.step_two)
    TextView step_two;
    @BindView(R.id.step_two_tv)
    TextView step_two_tv;
    @BindView(R.id.step_three)
    TextView step_three;
    @BindView(R.id.step_three_tv)
    TextView step_three_tv;
    @BindView(R.id.nested_first)
    LinearLayout nested_first;
    @BindView(R.id.nested_second)
    LinearLayout nested_second;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;
    private ImageMoreAdapter uploadAdapter;
    /**
     * Read from the "type" extra and may be null; the value "2" hides the edit_sure entry.
     */
    private String type = "";
    /**
     * Current screen: 1 shows the company section, 2 the legal-person section, 3 the success panel
     * after submit.
     */
    private int stepSet = 1;
    /**
     * Server path of the uploaded business licence; empty means no upload yet. The same
     * empty-means-missing rule holds for handImg, fontImg and backImg.
     */
    private String getDoImg = "";
    private String handImg = "";
    private String fontImg = "";
    private String backImg = "";
    /**
     * Filled by attachment uploads for the first and second selected file, and passed to setData,
     * which builds the extra URLs from arrayList.
     */
    private String moreImg1 = "";
    private String moreImg2 = "";
    /**
     * Saved record from the "getData" extra; null means a new submission. When set, its id is sent
     * on submit and its image URLs fill in for empty path fields.
     */
    private VerifyDetailListBean.Data data;
    private MyCountDownTimer mCountDownTimer;
    /**
     * Created on the main thread, so runnables posted here from upload threads run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private int index = 0;
    /**
     * Extra-attachment URLs in the order they are added; synchronized because upload callbacks add
     * to it from background threads while the UI thread reads it.
     */
    List<String> arrayList = Collections.synchronizedList(new ArrayList<String>());
    private Handler handlerTime = new Handler(); //创建一个Handler对象
    /**
     * Posted after a successful submit; asks MyApplication to exit, then closes this screen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MyApplication.getInstance().exit();
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_capture_ide_company);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, tool_title);
        // May be null if the caller passed no "type" extra, hence the null check below.
        type = getIntent().getStringExtra("type");
        data = (VerifyDetailListBean.Data) getIntent().getSerializableExtra("getData");
        // Runs before the type check, so prefilled data is shown whatever the type.
        initView();
        if (type != null && type.equals("2")) {
            editSure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to tv_home once the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the clear icon for the ID field only while it holds text; clearing it hides the
        // icon again.
        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                } else {
                    iv_phonemiss.setVisibility(View.GONE);
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set up before prefilling so the attachment grid exists when saved extra URLs are loaded
        // into it.
        initAdapter();
        if (data != null) {
            // Concatenating with "" turns each value into text, so a null field shows as the word
            // null.
            tvCompany.setText(data.companyName + "");
            etSum.setText(data.serialNumber + "");
            // Only the preview is loaded here; getDoImg stays empty, and the step-one check later
            // falls back to data.commercialImg. The three ID images follow the same pattern.
            Glide.with(this).load(data.commercialImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivBusinessLicense);
            etName.setText(data.legalName + "");
            etId.setText(data.corporateIdentityCard + "");
            Glide.with(this).load(data.originalImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivIdeFace);
            Glide.with(this).load(data.identifiyFrontImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivIdeFront);
            Glide.with(this).load(data.identifiyBackImg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivIdeBack);
        }
    }

    //图片资源添加
    private void initAdapter() {
        // Attachment thumbnails sit in a grid of four columns.
        recycler_photos.setLayoutManager(new GridLayoutManager(this, 4));
        uploadAdapter = new ImageMoreAdapter(this);
        recycler_photos.setAdapter(uploadAdapter);
        uploadAdapter.setOnItemClickListener(new ImageMoreAdapter.OnItemClickListener() {
            @Override
            public void setOnItem(String url) {

            }

            @Override
            public void setOnItemAdd(View view, int position) {
                //既进行拍照也可以选择本地照片
                PictureVideoUtil.setPictureChoice(CaptureIdeCompanyActivity.this, 2 - arrayList.size(), true, false, null, 189);
            }

            @Override
            public void setOnItemDeleteClick(View view, int position) {

            }
        });
        if (data != null) {
            // Saved extras are loaded only when extUrl is non-empty; extTwoUrl is considered only
            // in that case.
            if (data.extUrl != null && !data.extUrl.isEmpty()) {
                arrayList.clear();
                arrayList.add(data.extUrl);
                if (data.extTwoUrl != null && !data.extTwoUrl.isEmpty()) {
                    arrayList.add(data.extTwoUrl);
                }
                uploadAdapter.setData(arrayList);
            }
        }
    }

    @Override
    protected String activityName() {
        return "身份证号码认证";
    }

    @OnClick(R.id.iv_phonemiss)
    public void onDelClicked() {
        // Setting empty text would also hide the icon through the watcher; hiding it first makes
        // it immediate.
        iv_phonemiss.setVisibility(View.GONE);
        etId.setText("");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure, R.id.edit_sure, R.id.iv_delete, R.id.iv_delete1, R.id.iv_delete2,
            R.id.iv_delete3, R.id.tv_home, R.id.rl_photo_business, R.id.rl_ide_face,
            R.id.rl_ide_front, R.id.rl_ide_back, 2131296563, 2131296911, 2131296919})
    public void onViewClicked(View view) {
        // Photo tiles open the choice dialog with 1002 as the permission request code and a
        // picture code (102 hand-held, 103 front, 104 back, 188 licence) that onActivityResult
        // uses to route the result.
        switch (view.getId()) {
            case R.id.rl_ide_face:
                saveBtn(1002, 102);
                break;
            case R.id.rl_ide_front:
                saveBtn(1002, 103);
                break;
            case R.id.rl_ide_back:
                saveBtn(1002, 104);
                break;
            case R.id.rl_photo_business:
                saveBtn(1002, 188);
                break;
            case R.id.tv_home:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the Glide request stops a pending load from repainting the view after
                // it is reset to the camera drawable.
                Glide.with(this).clear(ivBusinessLicense);
                ivBusinessLicense.refreshDrawableState();
                ivBusinessLicense.setImageResource(R.drawable.camera_recharge_button);
                // With the path empty, submit asks for a new licence again, unless a saved record
                // exists; then the saved commercialImg is reused.
                getDoImg = "";
                iv_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_delete1:
                Glide.with(this).clear(ivIdeFace);
                ivIdeFace.refreshDrawableState();
                ivIdeFace.setImageResource(R.drawable.camera_recharge_button);
                handImg = "";
                iv_delete1.setVisibility(View.GONE);
                break;
            case R.id.iv_delete2:
                Glide.with(this).clear(ivIdeFront);
                ivIdeFront.refreshDrawableState();
                ivIdeFront.setImageResource(R.drawable.camera_recharge_button);
                fontImg = "";
                iv_delete2.setVisibility(View.GONE);
                break;
            case R.id.iv_delete3:
                Glide.with(this).clear(ivIdeBack);
                ivIdeBack.refreshDrawableState();
                ivIdeBack.setImageResource(R.drawable.camera_recharge_button);
                backImg = "";
                iv_delete3.setVisibility(View.GONE);
                break;
            case R.id.edit_sure:
                // Launches the scan screen for request code 111 and closes this one straight away.
                Intent intent = new Intent(this, ScanIDEGetActivity.class);
                startActivityForResult(intent, 111);
                finish();
                break;
            case R.id.btn_cancel:
                // On step two, cancel goes back to step one and greys the step-two indicator
                // again; on step one it closes the screen.
                if (stepSet == 2) {
                    stepSet = 1;
                    nested_first.setVisibility(View.VISIBLE);
                    nested_second.setVisibility(View.GONE);
                    btn_sure.setText("下一步");
                    step_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_gray));
                    step_two_tv.setTextColor(getResources().getColor(R.color.color999999));
                } else {
                    finish();
                }
                break;
            case R.id.btn_sure:
                if (stepSet == 1) {
                    // Checks run in order and stop at the first failure, so only one toast shows
                    // per tap.
                    if (tvCompany.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("企业名不能为空");
                        return;
                    }
                    if (etSum.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("三证合一号不能为空");
                        return;
                    }
                    // No fresh upload: a saved record's licence URL is copied into getDoImg,
                    // otherwise the step is blocked.
                    if (getDoImg.isEmpty()) {
                        if (data != null) {
                            if (data.commercialImg == null || data.commercialImg.isEmpty()) {
                                ToastUtils.showToastShort("请上传营业执照");
                                return;
                            } else {
                                getDoImg = data.commercialImg;
                            }
                        } else {
                            ToastUtils.showToastShort("请上传营业执照");
                            return;
                        }
                    }
                    // Passing all checks switches to step two, relabels the button and highlights
                    // the step-two indicator.
                    stepSet = 2;
                    btn_sure.setText("提交");
                    step_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_read));
                    step_two_tv.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                    nested_first.setVisibility(View.GONE);
                    nested_second.setVisibility(View.VISIBLE);
                } else if (stepSet == 2) {
                    if (etName.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("姓名不能为空");
                        return;
                    }
                    if (etId.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("身份证号码不能为空");
                        return;
                    }
                    String IdcardNum = etId.getText().toString().trim();
                    // The trimmed ID number is accepted only when RxRegUtils.validateIdCard
                    // returns true.
                    if (!RxRegUtils.validateIdCard(IdcardNum)) {
                        ToastUtils.showToastShort("请输入正确的身份证号码");
                        return;
                    }
                    // Each of the three ID photos uses the same fallback as the licence: a fresh
                    // upload path, else the saved record's URL, else a toast and stop.
                    if (handImg.isEmpty()) {
                        if (data != null) {
                            if (data.originalImg == null || data.originalImg.isEmpty()) {
                                ToastUtils.showToastShort("请上传手持证件照");
                                return;
                            } else {
                                handImg = data.originalImg;
                            }
                        } else {
                            ToastUtils.showToastShort("请上传手持证件照");
                            return;
                        }
                    }
                    if (fontImg.isEmpty()) {
                        if (data != null) {
                            if (data.identifiyFrontImg == null || data.identifiyFrontImg.isEmpty()) {
                                ToastUtils.showToastShort("请上传身份证件照正面");
                                return;
                            } else {
                                fontImg = data.identifiyFrontImg;
                            }
                        } else {
                            ToastUtils.showToastShort("请上传身份证件照正面");
                            return;
                        }
                    }
                    if (backImg.isEmpty()) {
                        if (data != null) {
                            if (data.identifiyBackImg == null || data.identifiyBackImg.isEmpty()) {
                                ToastUtils.showToastShort("请上传身份证件照反面");
                                return;
                            } else {
                                backImg = data.identifiyBackImg;
                            }
                        } else {
                            ToastUtils.showToastShort("请上传身份证件照反面");
                            return;
                        }
                    }
                    // Arguments follow setData's parameter order, with the serial number before
                    // the company name.
                    setData(etSum.getText().toString().trim(), tvCompany.getText().toString().trim(), fontImg, backImg,
                            etName.getText().toString().trim(), IdcardNum, handImg, getDoImg, moreImg1, moreImg2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing; only RESULT_OK results are routed by request
        // code.
        if (resultCode == RESULT_OK) {
            // The licence picker is opened with a limit of one, so only the first item is read,
            // and its compressed file is previewed and uploaded.
            if (requestCode == 188 && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String avatarUrl = media.getCompressPath();
                Glide.with(this).load(avatarUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivBusinessLicense);
                if (avatarUrl != null) {
                    uploadAvatar(avatarUrl);
                }
            } else if (requestCode == 102 && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String avatarUrl = media.getCompressPath();
                Glide.with(this).load(avatarUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivIdeFace);
                uploadAvatar1(avatarUrl);
            } else if (requestCode == 103 && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String avatarUrl = media.getCompressPath();
                Glide.with(this).load(avatarUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivIdeFront);
                uploadAvatar2(avatarUrl);
            } else if (requestCode == 104 && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String avatarUrl = media.getCompressPath();
                Glide.with(this).load(avatarUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.mine_bjm_img)).into(ivIdeBack);
                uploadAvatar3(avatarUrl);
            } else if (requestCode == 189) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String avatarUrl = media.getPath();
                if (avatarUrl != null) {
                    uploadAttachsImage(selectList);
                }
            } else if (requestCode == 101) {
                String name = data.getStringExtra("name");
                tvCompany.setText(name);
            } else if (requestCode == 105) {
                String name = data.getStringExtra("name");
                etSum.setText(name);
            }
        }
    }

    protected void uploadAvatar(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService().uploadAvatar(requestFile).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                // processResponseError returning true marks a successful response; only then is
                // the returned path stored and the delete icon shown.
                if (RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                    getDoImg = response.body().path;
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                // On a network failure the preview stays, but getDoImg keeps its previous value.
                RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
            }
        });
    }

    /**
     * Same upload flow as uploadAvatar, storing the result in handImg and showing iv_delete1.
     */
    protected void uploadAvatar1(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService().uploadAvatar(requestFile).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                if (RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                    handImg = response.body().path;
                    iv_delete1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
            }
        });
    }

    /**
     * Same upload flow, storing the front ID photo path in fontImg and showing iv_delete2.
     */
    protected void uploadAvatar2(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService().uploadAvatar(requestFile).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                if (RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                    fontImg = response.body().path;
                    iv_delete2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
            }
        });
    }

    /**
     * Same upload flow, storing the back ID photo path in backImg and showing iv_delete3.
     */
    protected void uploadAvatar3(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RestClient.apiService().uploadAvatar(requestFile).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                if (RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                    backImg = response.body().path;
                    iv_delete3.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
            }
        });
    }

    /**
     * Uploads all chosen attachments in parallel off the UI thread. A latch counts one per file,
     * the worker thread waits for it, then the grid is refreshed on the main thread.
     */
    private void uploadAttachsImage(final List<LocalMedia> mediaList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RestClient.ApiService apiService = ApiManager.getApiService();
                // Up to nine uploads run at once; subscribeOn puts each request on this pool.
                ExecutorService executorService = Executors.newFixedThreadPool(9);
                final int UPLOAD_COUNT = mediaList.size();
                // One count per file, so with two files the wait ends after both have succeeded,
                // failed or been skipped.
                final CountDownLatch countDownLatch = new CountDownLatch(UPLOAD_COUNT);
                long start = System.currentTimeMillis();
                for (int i = 0; i < UPLOAD_COUNT; i++) {
                    LocalMedia localMedia = mediaList.get(i);
                    index = i;
                    // each upload remembers its own slot, the callbacks run after the loop is done
                    final int position = i;
                    final String filePath = Util.getRealPathFromURI(CaptureIdeCompanyActivity.this, localMedia.getPath());
                    if (filePath == null) {
                        // A file whose path cannot be resolved is skipped but still counted down,
                        // otherwise await would never return.
                        countDownLatch.countDown();
                        continue;
                    }
                    apiService.uploadAttach(RequestBody.create(MediaType.parse("image/*"), Util.getFileSize(CaptureIdeCompanyActivity.this, new File(filePath))))
                            .subscribeOn(Schedulers.from(executorService))
                            .observeOn(Schedulers.computation())
                            .subscribe(new Subscriber<UploadAttachJSON>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("UPLOAD FAILED -------->", filePath);
                                    // Toasts must run on the UI thread; onError arrives on a
                                    // computation thread, so the message is posted through
                                    // handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToastShort("附件上传失败");
                                        }
                                    });
                                    // Failures count down too, so one bad upload does not leave
                                    // the worker thread waiting.
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onNext(UploadAttachJSON uploadAttachJSON) {
                                    Log.e("UPLOADED IMAGE URL -->", uploadAttachJSON.url);
                                    // URLs are appended in the order the uploads finish, which may
                                    // differ from the order of selection.
                                    arrayList.add(uploadAttachJSON.url);
                                    // Only the first two selected files fill moreImg1 and
                                    // moreImg2. Submit sends the first two URLs in arrayList.
                                    if (position == 0) {
                                        moreImg1 = uploadAttachJSON.url;
                                    } else if (position == 1) {
                                        moreImg2 = uploadAttachJSON.url;
                                    }
                                    countDownLatch.countDown();
                                }
                            });
                }
                try {
                    // Blocks only this worker thread until every file has been handled.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // If interrupted, the wait ends early and the grid is still refreshed with
                    // whatever has arrived.
                    e.printStackTrace();
                }
                Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - start));
                // Lets the pool threads end once their queued uploads are done.
                executorService.shutdown();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Adapter updates touch views, so they are posted to the main thread.
                        uploadAdapter.setData(arrayList);
                    }
                });

            }
        }).start();
    }

    private void setData(String etSum, String etCompany, String fontImg, String backImg, String etName, String IdcardNum,
                         String handImg, String getDoImg, String moreImg1, String moreImg2) {
        // Builds the form fields for the auth call; id is sent only when editing a saved record.
        Map<String, String> map = new HashMap<>();
        if (data != null) {
            map.put("id", data.id + "");
        }
        map.put("companyName", etCompany);
        map.put("serialNumber", etSum);
        // Fixed values sent with every submission from this screen.
        map.put("typesPersonalDocuments", "1");
        map.put("identifiyFrontImg", fontImg + "");
        map.put("identifiyBackImg", backImg + "");
        map.put("legalName", etName + "");
        map.put("corporateIdentityCard", IdcardNum + "");
        map.put("originalImg", handImg + "");
        map.put("commercialImg", getDoImg + "");
        // Extra URLs come from the first two entries of arrayList: with one entry, extUrl gets it
        // and extTwoUrl is sent as "".
        map.put("extUrl", arrayList.size() > 0 ? arrayList.get(0) + "" : "");
        map.put("extTwoUrl", arrayList.size() > 1 ? arrayList.get(1) + "" : "");
        map.put("subType", "2");
        RestClient.apiService().getUserInfoAuth(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // On success the form sections and both buttons are hidden and the success panel
                // is shown.
                if (RestClient.processResponseError(CaptureIdeCompanyActivity.this, response)) {
                    ToastUtils.showToastShort(response.body().getMessage() + "");
                    stepSet = 3;
                    step_three.setBackgroundDrawable(getResources().getDrawable(R.drawable.step_read));
                    step_three_tv.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                    nested_first.setVisibility(View.GONE);
                    nested_second.setVisibility(View.GONE);
                    btn_sure.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    ll_success.setVisibility(View.VISIBLE);
                    // Counts down from 4000 ms in 1000 ms steps to label the home link; the exit
                    // runnable fires at 3000 ms, before onFinish.
                    mCountDownTimer = new MyCountDownTimer(4000, 1000);
                    mCountDownTimer.start();
                    if (handlerTime != null && runnable != null) {
                        //通过定时器调到runnable，返回主页面
                        handlerTime.postDelayed(runnable, 4000 - 1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(CaptureIdeCompanyActivity.this, t);
            }
        });
    }

    /**
     * Replaced on every saveBtn call; the listeners read this field, so they act on the latest
     * dialog.
     */
    Dialog bottomDialog = null;

    /**
     * The request value is used only as the permission request code; pictureCode is handed to the
     * picker so its result comes back to onActivityResult under that code.
     */
    private void saveBtn(int request, int pictureCode) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice_ide, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to full screen width, and the window is set to match parent below,
        // so the sheet spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = bottomDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(p);
        TextView tv_title = (TextView) bottomDialog.findViewById(R.id.content_tv);
        TextView tv_tip = (TextView) bottomDialog.findViewById(R.id.tv_tip);
        TextView tv_delete = (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView tv_miss = (TextView) bottomDialog.findViewById(R.id.tv_miss);
        // Blank title; the two rows are relabelled as take-photo and choose-from-album.
        tv_title.setText("");
        tv_tip.setText("拍照");
        tv_delete.setText("从手机相册选择");
        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // The camera path opens straight away with no permission check here.
                PictureVideoUtil.setPictureIdeCamera(CaptureIdeCompanyActivity.this, pictureCode);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //既可以拍照也可以选择本地照片
                bottomDialog.dismiss();
                // The album picker opens only when camera, read and write storage are all granted,
                // with a limit of one image and no camera option.
                if (ContextCompat.checkSelfPermission(CaptureIdeCompanyActivity.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(CaptureIdeCompanyActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(CaptureIdeCompanyActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    PictureVideoUtil.setPictureIDEChoice(CaptureIdeCompanyActivity.this, 1, false, true, null, pictureCode);
                } else {
                    // Otherwise all three permissions are requested under the given request code,
                    // and the picker is not opened in this path.
                    ActivityCompat.requestPermissions(CaptureIdeCompanyActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request);
                }
            }
        });
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    // cancel dismisses the dialog and also triggers any cancel listener.
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    //定义一个倒计时的内部类
    class MyCountDownTimer extends CountDownTimer {
        /**
         * Takes the total duration and tick interval in milliseconds, passed straight to
         * CountDownTimer.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_home.setText("返回首页");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_home.setText("返回首页" + millisUntilFinished / 1000 + "s");
        }
    }
}
