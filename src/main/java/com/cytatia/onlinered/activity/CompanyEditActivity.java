/*
 * Lets a company account view and edit its profile: avatar, company name, industry, address,
 * homepage and description. onCreate starts three independent requests, and none waits for
 * another. One loads the industry list into myList, one loads the province, city and area tree
 * into provinceList, and one loads the business info that initView copies into the views. Row taps
 * open a sub-screen for a result (codes 101 to 103), the photo sheet (picker code 188) or a bottom
 * dialog. Each saved change then goes to updateBussinessUserInfo as a map with a single key. The
 * industry and address dialogs only work with data from the earlier list requests, and the
 * industry choice passes between the item listener, the confirm button and changeIndustry through
 * the industry and industryName fields.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.DialogTradeItemAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.IndustryListBean;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.UploadAvatarJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.CityNumberPicker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 企业端个人资料设置
 */

public class CompanyEditActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null until that call, so nothing may
     * touch them before it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_head_cell)
    RelativeLayout userHeadCell;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_nickeName)
    LinearLayout llNickeName;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_profess)
    LinearLayout llProfess;
    @BindView(R.id.tv_profess)
    TextView tvProfess;
    @BindView(R.id.view_dev)
    View viewDev;

    /**
     * Shows companyProfile from the server, is passed to BusinessDesActivity as its starting text,
     * and is overwritten locally by result 103.
     */
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @BindView(R.id.save_button)
    TextView saveButton;

    /**
     * Divider that is hidden or shown together with llIndustry in initView, depending on the
     * stored per_type.
     */
    @BindView(R.id.v_industry)
    View v_industry;

    /**
     * Created once, on the first selectPlace call that has provinces available, and reused
     * afterwards; np3, np4 and np5 are its three pickers for province, city and area.
     */
    Dialog chooseCityDialog;
    CityNumberPicker np3, np4, np5;
    /**
     * provinceList is replaced wholesale by getProviceCityList; cityList holds the cities of the
     * province currently shown in np3, so the np4 listener can index it by position.
     */
    List<CityListBean.CityList> provinceList = new ArrayList<>();
    List<CityListBean.AreaList> cityList = new ArrayList<>();
    List<CityListBean.DistList> areaList = new ArrayList<>();
    /**
     * Built on address confirm as "province/city/area" from the three pickers' displayed names,
     * and sent as companyAddress.
     */
    String placeWork = "";

    /**
     * Recreated on every chooseSex call and bound to the shared myList.
     */
    private DialogTradeItemAdapter chooseAdapter;

    /**
     * Routes row taps; the three sub-screens opened for a result report back in onActivityResult
     * under the extra "name", with 101 for the name, 102 for the homepage and 103 for the
     * description.
     */
    @OnClick({R.id.ll_nickeName, R.id.ll_verify, R.id.ll_industry, R.id.ll_address, R.id.ll_profess, R.id.user_head_cell, R.id.ll_info})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_nickeName:
                intent = new Intent(this, SetInputActivity.class);
                // The current name goes out as the starting value under "nameCompany"; the edited
                // value returns under "name" and is handled in case 101.
                intent.putExtra("nameCompany", tvNickName.getText().toString());
                intent.putExtra("title", "企业名称");
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_verify:
                intent = new Intent(this, VerifyGetPersonActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_industry:
                // Opens the industry grid dialog; its confirm button sends the chosen industry id.
                chooseSex();
                break;
            case R.id.ll_address:
                // Returns without showing anything while the city tree has not arrived and the
                // dialog was never built.
                selectPlace();
                break;
            case R.id.ll_profess:
                intent = new Intent(this, SetInputActivity.class);
                // Same sub-screen as the name row, but the starting value goes under "nameHome";
                // the result returns as case 102.
                intent.putExtra("nameHome", tvProfess.getText().toString());
                intent.putExtra("title", "公司主页");
                startActivityForResult(intent, 102);
                break;
            case R.id.user_head_cell:
                // The avatar row opens the camera or gallery bottom sheet.
                saveBtn(false);
                break;
            case R.id.ll_info:
                // Uses its own Intent; the edited description comes back as request 103.
                Intent intent1 = new Intent(this, BusinessDesActivity.class);
                intent1.putExtra("content", infoName.getText().toString());
                startActivityForResult(intent1, 103);
                break;
        }
    }

    /**
     * Shared by both nested callbacks in uploadAvatar; each path that ends the upload cancels it.
     */
    ProgressDialog headprogressDialog;
    /**
     * Both dialog fields are reassigned to a new Dialog on every open, so they refer to the latest
     * sheet shown.
     */
    Dialog bottomDialog = null;
    Dialog chooseSexDialog = null;

    /**
     * Builds the photo source sheet. Each option dismisses the sheet first and then checks
     * permissions. If a permission is missing, the option only sends request 109 and opens
     * nothing; onRequestPermissionsResult does not reopen it, so the user has to tap again after
     * granting.
     */
    private void saveBtn(boolean z) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);
        // The content is widened to the screen's pixel width, then the window is set to full
        // width, wrapped height and bottom gravity, so the sheet spans the screen along the bottom
        // edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);

        TextView content_tv, tv_tip, tv_delete, tv_miss;
        content_tv = bottomDialog.findViewById(R.id.content_tv);
        tv_tip = bottomDialog.findViewById(R.id.tv_tip);
        tv_delete = bottomDialog.findViewById(R.id.tv_delete);
        tv_miss = bottomDialog.findViewById(R.id.tv_miss);
        // Reuses a generic layout: tv_tip becomes the camera option, tv_delete the gallery option,
        // and tv_miss is hidden.
        content_tv.setText("更换图像");
        tv_tip.setText("拍照");
        tv_delete.setText("从手机相册选择");
        tv_miss.setVisibility(View.GONE);

        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                // The camera path needs only CAMERA, so its request carries one permission under
                // the same code 109 that the gallery path uses.
                if (ContextCompat.checkSelfPermission(CompanyEditActivity.this,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//相机没给权限
                    ActivityCompat.requestPermissions(CompanyEditActivity.this,
                            new String[]{android.Manifest.permission.CAMERA}, 109);
                } else {
                    // 授权了跳转相机
                    PictureVideoUtil.setPictureCamera(CompanyEditActivity.this);
                }

            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                // The gallery path opens the picker only when CAMERA, READ_EXTERNAL_STORAGE and
                // WRITE_EXTERNAL_STORAGE are all granted; if any one is missing, all three are
                // requested together.
                if (ContextCompat.checkSelfPermission(CompanyEditActivity.this, //相机权限可以使用
                        android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(CompanyEditActivity.this, //相册权限可以使用
                            android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(CompanyEditActivity.this,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // Request code 188 matches the case in onActivityResult that reads the
                            // selection and uploads it.
                            PictureVideoUtil.setPictureChoice(CompanyEditActivity.this, 1, false, true, null, 188);
                        } else {
                            ActivityCompat.requestPermissions(CompanyEditActivity.this,
                                    new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 109);
                        }

                    } else {
                        ActivityCompat.requestPermissions(CompanyEditActivity.this,
                                new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 109);
                    }
                } else {
                    ActivityCompat.requestPermissions(CompanyEditActivity.this,
                            new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 109);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted starts as false when grantResults is empty, which Android reports when the
        // request is interrupted. Worked case: [GRANTED, DENIED, GRANTED] ends as false and shows
        // the toast. When everything is granted nothing happens here.
        if (requestCode == 109) {
            // 相机单独申请时只有一个结果，逐个检查所有结果
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!granted) {
                ToastUtils.showToastShort("权限未打开");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_setting);
        // Must run right after setContentView, because the toolbar lines below use bound fields.
        ButterKnife.bind(this);
        // 设置标题栏
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The three requests run concurrently and finish in any order. Each dialog opened early
        // sees whatever its list holds at that moment: an empty industry grid, or no address
        // dialog at all.
        getRecommendList();
        getProviceCityList();
        initBusInfo();
    }

    /**
     * Null until initBusInfo succeeds; initView reads it without a null check, so initView may
     * only be called from that success path.
     */
    private PersonalUser personalUser;

    private void initBusInfo() {
        // On success the data is cached in SPUtil under "user_data" and then shown. On a server or
        // network error the views keep their layout defaults.
        Call<PersonalJson> call = RestClient.apiService().getBusinessInfo();
        call.enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {
                    return;
                }
                // Reads body() directly, which relies on processResponseError returning true only
                // when a body is present.
                personalUser = response.body().getData();
                SPUtil.saveObjectToShare("user_data", personalUser);
                initView();
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });
    }

    /**
     * Loads the avatar as a circle, with head_imgb as the placeholder until the image arrives.
     */
    private void initView() {
        Glide.with(this).load(personalUser.companyHead).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.head_imgb).into(userHead);
        tvNickName.setText(personalUser.name);
        // Only statuses 0, 3 and 4 have labels; any other value leaves tvVerify with its current
        // text.
        if (personalUser.status == 0) {
            tvVerify.setText("未认证");
        } else if (personalUser.status == 3) {
            tvVerify.setText("已认证");
        } else if (personalUser.status == 4) {
            tvVerify.setText("审核中");
        }
        // The industry row is hidden for per_type "2" and shown for every other stored value.
        if (SPUtil.getString("per_type").equals("2")) {
            v_industry.setVisibility(View.GONE);
            llIndustry.setVisibility(View.GONE);
        } else {
            v_industry.setVisibility(View.VISIBLE);
            llIndustry.setVisibility(View.VISIBLE);
        }
        tvIndustry.setText(personalUser.industryName);
        tvProfess.setText(personalUser.homepage);
        tvAddress.setText(personalUser.companyAddress);
        infoName.setText(personalUser.companyProfile);
    }

    /**
     * 相册选择、名称、主页和简介编辑的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so backing out of a sub-screen or the picker
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:// 图片选择结果回调
                    if (data != null) {
                        // Only the first selected item is used, and only through its compressed
                        // path; when that path is null, no upload starts.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        String compressPath = selectList.get(0).getCompressPath();
                        if (compressPath != null) {
                            uploadAvatar(compressPath);
                        }
                    }
                    break;
                case 101:
                    // The name view is updated only in changeName's success callback, so a
                    // rejected change leaves the old name showing.
                    changeName(data.getStringExtra("name"));
                    break;
                case 102:
                    // Unlike the name, the homepage text is shown before the request is sent, so
                    // it stays visible even if the server rejects it.
                    tvProfess.setText(data.getStringExtra("name"));
                    changeHomePage(data.getStringExtra("name"));
                    break;

                case 103:
                    // The description is only written to the view; no request is sent for it in
                    // this method.
                    infoName.setText(data.getStringExtra("name"));

                    break;
            }
        }
    }

    protected void uploadAvatar(String path) {
        String str = "上传头像中...";
        headprogressDialog = Util.progressDialog(this, str);
        File avatarFile = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), avatarFile);
        Call<UploadAvatarJSON> call = RestClient.apiService().uploadAvatar(requestFile);
        call.enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {
                    // The progress dialog has to be closed on every exit from this callback,
                    // including the early return.
                    headprogressDialog.cancel();
                    return;
                }
                // Captured as an effectively final local, so the inner callback can redraw the
                // avatar with it.
                String headimgurl = response.body().path;
                // Closed once the file upload finishes; the second callback cancels the same
                // dialog again on its own exit paths.
                headprogressDialog.cancel();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("companyHead", headimgurl);
                Call<BaseJSON> call2 = RestClient.apiService().updateBussinessUserInfo(hashMap);
                call2.enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        headprogressDialog.cancel();
                        boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                        if (!success) {
                            return;
                        }
                        // 更新UI
                        ToastUtils.showToastShort("修改成功");
                        // A null path draws the placeholder drawable through the same circle
                        // transform, so the view never keeps a stale image.
                        if (headimgurl != null) {
                            Glide.with(CompanyEditActivity.this).load(headimgurl).transform(new GlideCircleTransform(CompanyEditActivity.this)).placeholder(R.mipmap.head_imgb).into(userHead);
                        } else {
                            Glide.with(CompanyEditActivity.this).load(R.mipmap.head_imgb).transform(new GlideCircleTransform(CompanyEditActivity.this)).placeholder(R.mipmap.head_imgb).into(userHead);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        headprogressDialog.cancel();
                        RestClient.processNetworkError(CompanyEditActivity.this, t);
                    }
                });
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                headprogressDialog.cancel();
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });

    }

    // 修改企业名称
    private void changeName(String name) {
        // Sends only the "name" key; the visible name changes only on success.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", name);
        Call<BaseJSON> call = RestClient.apiService().updateBussinessUserInfo(hashMap);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {
                    return;
                }
                //成功
                tvNickName.setText(name);
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });
    }

    // 修改企业行业
    private void changeIndustry(String industry) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("industry", industry);
        Call<BaseJSON> call = RestClient.apiService().updateBussinessUserInfo(hashMap);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {

                    return;
                }
                //成功
                tvIndustry.setText(industryName);
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });
    }

    // 修改公司主页
    private void changeHomePage(String name) {
        // Sends only "homepage"; success changes nothing on screen, because the view was already
        // updated in onActivityResult.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("homepage", name);
        Call<BaseJSON> call = RestClient.apiService().updateBussinessUserInfo(hashMap);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {
                    return;
                }
                //成功
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });
    }

    // 修改地址
    private void changeAddress(String name) {
        // Sends "province/city/area" as companyAddress; tvAddress was already set by the confirm
        // handler before this call.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("companyAddress", name);
        Call<BaseJSON> call = RestClient.apiService().updateBussinessUserInfo(hashMap);
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {
                    return;
                }
                //成功
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });
    }

    /**
     * 选择行业
     */
    void chooseSex() {
        chooseSexDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_industry_list, null);
        chooseSexDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseSexDialog.setCanceledOnTouchOutside(true);
        chooseSexDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = chooseSexDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        chooseSexDialog.getWindow().setAttributes(params);

        RecyclerView recyclerView = chooseSexDialog.findViewById(R.id.recycler_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        recyclerView.setLayoutManager(layoutManager);
        chooseAdapter = new DialogTradeItemAdapter(this);
        recyclerView.setAdapter(chooseAdapter);
        chooseAdapter.setData(myList);
        chooseAdapter.OnItemClickListen(new DialogTradeItemAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // Keeps a single selection: only the tapped item is marked, and its id and name
                // are stored in the fields. If nothing is tapped, confirming sends whatever
                // industry already holds; while it is still empty, nothing is sent.
                for (int i = 0; i < myList.size(); i++) {
                    IndustryListBean.Data dto = myList.get(i);

                    if (i == position) {
                        // String concatenation turns the numeric id into text, for example id 7
                        // becomes "7"; a null industryName would become "null".
                        industry = dto.id + "";
                        industryName = dto.industryName + "";

                        dto.setSelected(true);
                    } else {
                        dto.setSelected(false);
                    }
                }
                // Redraws the whole grid so the cleared flags on the other items show as well.
                chooseAdapter.notifyDataSetChanged();
            }
        });

        // Hides the tip text and the count area of the shared layout, which this screen does not
        // use.
        chooseSexDialog.findViewById(R.id.tv_type_tip).setVisibility(View.GONE);
        chooseSexDialog.findViewById(R.id.layout_num).setVisibility(View.GONE);

        chooseSexDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before sending, so the request goes out after the sheet is
                // gone.
                if (chooseSexDialog != null) {
                    chooseSexDialog.cancel();
                }
                if (!industry.isEmpty()) {
                    changeIndustry(industry);
                }
            }
        });
        chooseSexDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseSexDialog != null) {
                    chooseSexDialog.cancel();
                }
            }
        });
        chooseSexDialog.show();
    }

    @Override
    protected String activityName() {
        return "企业资料";
    }


    /**
     * myList is a single list instance that every adapter receives, so getRecommendList refills it
     * in place instead of replacing it.
     */
    private List<IndustryListBean.Data> myList = new ArrayList<>();
    /**
     * industry holds the selected id as text and stays "" until an item is tapped; industryName is
     * the label shown after a successful update.
     */
    private String industry = "";
    private String industryName = "";

    /**
     * 行业列表
     */
    private void getRecommendList() {
        // On success the same list instance is cleared and refilled, so an adapter created earlier
        // still refers to current data.
        Call<IndustryListBean> call = RestClient.apiService().getIndustryList();
        call.enqueue(new Callback<IndustryListBean>() {
            @Override
            public void onResponse(Call<IndustryListBean> call, Response<IndustryListBean> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {
                    return;
                }
                //成功
                myList.clear();
                myList.addAll(response.body().data);
            }

            @Override
            public void onFailure(Call<IndustryListBean> call, Throwable t) {
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });
    }


    private void selectPlace() {
        // The first call must have provinces to build from; once the dialog exists it is reused
        // even if provinceList later changes.
        if (chooseCityDialog == null && provinceList.isEmpty()) {
            return;
        }
        if (chooseCityDialog == null) {
            chooseCityDialog = new Dialog(this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_address_dis_choice, null);
            chooseCityDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            chooseCityDialog.setCanceledOnTouchOutside(true);
            chooseCityDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = chooseCityDialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            chooseCityDialog.getWindow().setAttributes(params);

            // np3, np4 and np5 are the province, city and area pickers, top to bottom in the
            // layout order of the three picker ids.
            np3 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker1);
            np4 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker2);
            np5 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker3);

            // Repaints each picker's divider through reflection; see setNumberPickerDividerColor.
            setNumberPickerDividerColor(np3);
            setNumberPickerDividerColor(np4);
            setNumberPickerDividerColor(np5);


            // Blocking descendant focus keeps the pickers' inner text fields from taking focus, so
            // values cannot be typed and no keyboard opens.
            np5.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np4.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            // The wheels stop at the first and last entries instead of cycling round.
            np3.setWrapSelectorWheel(false);
            np4.setWrapSelectorWheel(false);
            np5.setWrapSelectorWheel(false);
            setPickerValues1(np3, provinceList);

            np3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Worked case: moving np3 to province 2 loads its cities into np4 and the
                    // areas of its city 0 into np5. cityList is updated here so that np4's
                    // listener indexes the same province. Each province needs at least one city,
                    // because get(0) is read directly.
                    cityList = provinceList.get(newVal).getMallCityList();
                    setThirdLevel1(np4, provinceList.get(newVal).getMallCityList());
                    setThirdLevel2(np5, provinceList.get(newVal).getMallCityList().get(0).getMallAreaList());
                }
            });

            np4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Only reloads areas when the current province has cities to index.
                    if (cityList.size() > 0) {
                        setThirdLevel2(np5, cityList.get(newVal).getMallAreaList());

                    }
                }
            });

            // The initial state mirrors province 0, in the same way as the np3 listener.
            cityList = provinceList.get(0).getMallCityList();
            setThirdLevel1(np4, provinceList.get(0).getMallCityList());
            setThirdLevel2(np5, provinceList.get(0).getMallCityList().get(0).getMallAreaList());

            chooseCityDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each picker's value indexes its displayed names, so picking entries 3, 1 and
                    // 0 yields, for example, "P3/C1/A0", the same string that is shown in
                    // tvAddress.
                    placeWork = "" + np3.getDisplayedValues()[np3.getValue()] + "/" +
                            np4.getDisplayedValues()[np4.getValue()] + "/" +
                            np5.getDisplayedValues()[np5.getValue()];
                    tvAddress.setText(np3.getDisplayedValues()[np3.getValue()] +
                            "/" + np4.getDisplayedValues()[np4.getValue()] + "" +
                            "/" + np5.getDisplayedValues()[np5.getValue()]);
                    /*
                     * 提交主地址信息
                     * */
                    chooseCityDialog.dismiss();
                    // The dialog is dismissed and the address displayed before the server replies,
                    // so a failed save still leaves the new text on screen.
                    changeAddress(placeWork);
                }
            });
            chooseCityDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseCityDialog.dismiss();
                }
            });
            chooseCityDialog.show();
        } else {
            // Later opens show the same dialog with the pickers where the user left them, because
            // they were filled only when the dialog was built.
            chooseCityDialog.show();
        }
    }

    // 设置分割线的颜色值
    private void setNumberPickerDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    //设置背景颜色为灰色
                    pf.set(picker, new ColorDrawable(ContextCompat.getColor(this, R.color.colorE1E1E1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops at the first field with that name.
                break;
            }
        }
    }

    /**
     * Returns the province names in list order. Max is reset to 0 before setDisplayedValues
     * because NumberPicker rejects a names array shorter than its current range. Example: with a
     * range of 0 to 30 and 5 new names, resetting first and then raising max to 4 avoids that
     * exception. An empty list leaves the picker at 0 to 0 with its old names.
     */
    protected String[] setPickerValues1(CityNumberPicker picker, List<CityListBean.CityList> provList) {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < provList.size(); i++) {
            arrayList.add(provList.get(i).getProvinceName());
        }
        String[] nameResIds = arrayList.toArray(new String[arrayList.size()]);
        picker.setMinValue(0);
        picker.setMaxValue(0);
        if (nameResIds.length > 0) {
            picker.setDisplayedValues(nameResIds);
        }
        if (arrayList.size() > 0) {
            picker.setMaxValue(arrayList.size() - 1);
        }
        return nameResIds;
    }

    /**
     * Each pass rebuilds the names array and resets the range, so after the last pass the picker
     * shows every city name with max = size - 1. An empty list skips the loop and leaves the
     * picker's previous values in place.
     */
    protected void setThirdLevel1(CityNumberPicker picker, List<CityListBean.AreaList> cityList) {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < cityList.size(); i++) {
            arrayList.add(cityList.get(i).getCityName());
            String[] nameResidsSmall = arrayList.toArray(new String[arrayList.size()]);
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(nameResidsSmall);
            picker.setMaxValue(arrayList.size() - 1);
        }
    }

    /**
     * Same fill pattern as setThirdLevel1, applied to area names; an empty area list likewise
     * leaves the picker unchanged.
     */
    protected void setThirdLevel2(CityNumberPicker picker, List<CityListBean.DistList> areaList) {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < areaList.size(); i++) {
            arrayList.add(areaList.get(i).getAreaName());
            String[] nameResidsSmall = arrayList.toArray(new String[arrayList.size()]);
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(nameResidsSmall);
            picker.setMaxValue(arrayList.size() - 1);
        }
    }

    /**
     * Loads the province, city and area tree once from onCreate; selectPlace stays inert until
     * this succeeds.
     */
    private void getProviceCityList() {
        Call<CityListBean> call = RestClient.apiService().getCityList();
        call.enqueue(new Callback<CityListBean>() {
            @Override
            public void onResponse(Call<CityListBean> call, Response<CityListBean> response) {
                boolean success = RestClient.processResponseError(CompanyEditActivity.this, response);
                if (!success) {
                    return;
                }
                //成功
                if (response.body().getData() != null) {
                    // When data is present, the field is pointed at the response's own list; a
                    // null data keeps the previous provinceList.
                    provinceList.clear();
                    provinceList = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<CityListBean> call, Throwable t) {
                RestClient.processNetworkError(CompanyEditActivity.this, t);
            }
        });
    }
}
