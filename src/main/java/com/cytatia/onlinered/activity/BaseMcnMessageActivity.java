/*
 * Collects a business profile and submits it: name, description, homepage, avatar, an address
 * picked from province/city/district wheels and, for muserType "2", an industry. onCreate binds
 * the views and starts two asynchronous fetches that fill provinceList and IndustryList, which the
 * address and industry dialogs read when they are built. Commit validates the fields, fills params
 * and posts them through creatDataMsg; on success it stores the login flag and token and opens one
 * of two main screens. The avatar path runs from permission checks through the photo-source dialog
 * and picker to onActivityResult and uploadAttachsImage, which sets the companyHeadUrl that commit
 * requires.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.IndustryListBean;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.bean.UploadAvatarJSON;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideEngine;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.CityNumberPicker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * Reads the token, is_psd, phone and muserType extras from its starting Intent; muserType is
 * fetched again from getIntent at each check instead of being kept in a field.
 */
public class BaseMcnMessageActivity  extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.layout_industry)
    RelativeLayout layout_industry;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_info_num)
    TextView tv_info_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.company_head)
    RoundedImageView company_head;
    @BindView(R.id.et_company_home)
    EditText et_company_home;
    @BindView(R.id.tv_platform_name)
    TextView tv_platform_name;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Reassigned every time choosePlatform builds a dialog, so it refers to the view inside the
     * most recent industry dialog, not to the activity layout.
     */
    TextView tv_platform_num;

    /**
     * Comma-joined industry name built from platformNameMap on each item tap; confirm copies it to
     * tv_platform_name, and cancel restores the value saved when the dialog opened.
     */
    String platformContent;
    int  platfromId;
    String companyName;
    String businessInfo;
    String homepageInfo = "";
    /**
     * Must start as the empty string, because commit rejects the form with
     * "".equals(companyHeadUrl), a test that null would pass. It is set from the upload response.
     */
    String companyHeadUrl = "";
    String token;
    private String is_psd;

    private PersonalUser personalUser;
    /**
     * Request fields for the profile update, filled on each commit tap; entries stay between taps,
     * and each put replaces the earlier value for its key.
     */
    HashMap<String, String> params = new HashMap<>();
    private List<IndustryListBean.Data> IndustryList = new ArrayList<>();
    /**
     * provinceList is swapped for the server list when it arrives; cityList holds the cities of
     * the province on the first wheel, and the city wheel's listener indexes into it.
     */
    List<CityListBean.CityList> provinceList = new ArrayList<>();
    List<CityListBean.AreaList> cityList = new ArrayList<>();
    List<CityListBean.DistList> areaList = new ArrayList<>();
    /**
     * Becomes true once the address dialog is confirmed with all three wheels filled.
     */
    Boolean districtSelected = false;
    /**
     * Built on the first address tap together with np3, np4 and np5 (province, city and district
     * wheels), and reused while the province wheel has values.
     */
    Dialog chooseCityDialog;
    CityNumberPicker np3, np4, np5;

    /**
     * Holds the industry dialog; choosePlatform replaces it with a fresh dialog on each open.
     */
    Dialog chooseSexDialog = null;
    /**
     * Both maps are keyed by adapter position. Each item tap clears them and puts one entry, so
     * they hold at most one id and one name; confirm and cancel empty them.
     */
    Map<Integer, String> platformMap = new HashMap<>();
    Map<Integer, String> platformNameMap = new HashMap<>();
    TaskPublishActivity.PlatformListAdapter platformAdapter;
    /**
     * Sent as the industry param. A tap sets it to the tapped item's id as text, e.g. id 7 gives
     * "7".
     */
    String platformId = "";

    Dialog bottomDialog=null;
    /**
     * Request code passed with every permission request in this class, for camera-only and
     * camera-plus-storage requests alike.
     */
    final int REQUEST_CAMREA_CODE = 10;
    final int REQUEST_READ_EXTERNAL_STORAGE_CODE = 11;
    ProgressDialog headprogressDialog;
    /**
     * cleanTmpImages deletes this file and cropped_avatar.jpg from Util.basePath().
     */
    private static final String TEMP_PHOTO_FILE = "temporary_avatar.jpg";
    private Uri uritempFile = null;

    String [] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    private String phone;

    List<String> mPermissionList = new ArrayList<>();
    private static final int PERMISSION_REQUEST = 1008;
    private boolean mShowRequestPermission = true;
    final int SOCIALAUTH = 1;
    private InputMethodManager inputMethodManager;
    private boolean isInput=false;
    /**
     * Set by saveBtn and read later by its dialog's click listeners. True chooses PictureSelector
     * with request code 909, false the PictureVideoUtil helpers.
     */
    private boolean isBackGround=false;
    private boolean changeBireth = false;
    private ProgressDialog pd;
    private Handler handlerImg;
    private Handler handler;
    private TaskPublishActivity.PlatformListAdapter platformListAdapter;
    private String mImagePath;
    private Uri mImageUri;


    /**
     * Both handlers take the Looper of the thread running the constructor. The framework
     * instantiates activities on the main thread, so runnables that upload threads post through
     * these handlers run on the UI thread, where the progress dialog and image view can be
     * touched.
     */
    public BaseMcnMessageActivity() {
        handlerImg = new Handler();
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_mcn_message);
        // Binding must follow setContentView, since it looks the ids up in the inflated layout;
        // initView below uses the bound et_content and tv_info_num.
        ButterKnife.bind(BaseMcnMessageActivity.this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        // Both fetches are asynchronous, so a dialog opened before its reply arrives sees an empty
        // list.
        getProviceCityList();
        getRecommendList();
        token = getIntent().getStringExtra("token");
        is_psd = getIntent().getStringExtra("is_psd");
        phone = getIntent().getStringExtra("phone");
        // Only muserType "2" shows the industry row. The same test gates industry validation, the
        // industry param on commit and the choice of MainBusinessActivity after saving.
        if ("2".equals(getIntent().getStringExtra("muserType"))){
            layout_industry.setVisibility(View.VISIBLE);
        }else {
            layout_industry.setVisibility(View.GONE);
        }
    }

    /*
   控件初始化
    */
    private void initView() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole trimmed text on each change instead of using the callback's
                // counts, so leading and trailing spaces are not counted: "  ab " shows "2/140".
                tv_info_num.setText(et_content.getText().toString().trim().length() + "/140");
            }
            @Override
            public void afterTextChanged(Editable s) {
                s.length();
            }
        });
    }

    /**
     * One handler for three bound views, dispatched by view id: avatar row, commit button and
     * industry row.
     */
    @OnClick({R.id.user_head_cell, R.id.tv_commit,R.id.layout_industry})
    public void onClick(View v) {
        switch (v.getId()) {
            // If any of camera, read storage or write storage is missing, all three are requested
            // and nothing else happens on this tap. Only with all three granted does the
            // photo-source dialog open, with isBackGround false.
            case R.id.user_head_cell:
                //照相机和读写权限
                if (ContextCompat.checkSelfPermission(BaseMcnMessageActivity.this, android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BaseMcnMessageActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BaseMcnMessageActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted, request it.
                    ActivityCompat.requestPermissions(BaseMcnMessageActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CAMREA_CODE);
                } else {
                    saveBtn(false);
                }

                break;
            case R.id.tv_commit:
                // Inputs are trimmed before checking. Checks run in the order industry (type "2"
                // only), name, avatar, address; the first failure shows a toast and returns before
                // any request is sent.
                companyName = et_name.getText().toString().trim();
                businessInfo = et_content.getText().toString().trim();
                homepageInfo = et_company_home.getText().toString().trim();
                if ("2".equals(getIntent().getStringExtra("muserType"))){
                    // Tests the label, not platformId; the label is set only when the industry
                    // dialog is confirmed.
                    if("".equals(tv_platform_name.getText().toString())){
                        ToastUtils.showToastShort("请选择行业");
                        return;
                    }
                }
                if ("".equals(companyName)) {
                    ToastUtils.showToastShort("请填写企业名称");
                    return;
                }
                if ("".equals(companyHeadUrl)) {
                    ToastUtils.showToastShort("请选择图像");
                    return;
                }if ("".equals(tv_address.getText().toString())) {
                    ToastUtils.showToastShort("请选择公司地址");
                    return;
                }

                params.put("tokenUser", token);
                params.put("name",companyName);
                // type is always "1"; companyProfile and homepage are sent even when empty.
                params.put("type","1");
                if ("2".equals(getIntent().getStringExtra("muserType"))){
                    params.put("industry",platformId);
                }
                params.put("companyAddress",tv_address.getText().toString());
                params.put("companyHead",companyHeadUrl);
                params.put("companyProfile",businessInfo);
                params.put("homepage",homepageInfo);
                creatDataMsg(params);
                break;
            case R.id.layout_industry:
                choosePlatform();
                break;
        }
    }

    /**
     * Fills IndustryList with clear and addAll rather than reassigning it, because each industry
     * dialog's adapter is handed this same list object; replacing the reference would leave an
     * open adapter holding the old list.
     */
    private void getRecommendList() {
        RestClient.apiService().getIndustryList().enqueue(new Callback<IndustryListBean>() {
            @Override
            public void onResponse(Call<IndustryListBean> call, Response<IndustryListBean> response) {
                // The data is read only when processResponseError returns true; otherwise the list
                // keeps its previous contents.
                if (RestClient.processResponseError(BaseMcnMessageActivity.this, response)) {
                    IndustryList.clear();
                    IndustryList.addAll(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<IndustryListBean> call, Throwable t) {
                RestClient.processNetworkError(BaseMcnMessageActivity.this, t);
            }
        });
    }



    /**
     * Posts the profile map. Only retCode 0 moves on; any other code leaves the user on this
     * screen without a message from this method.
     */
    private void creatDataMsg(HashMap<String, String> params) {
        RestClient.apiService().updateBussinessUserInfo(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(BaseMcnMessageActivity.this, response)) {
                    if (response.body().getRetCode() == 0) {
                        // The home screen depends on muserType: "2" opens MainBusinessActivity,
                        // anything else MainRedNetActivity. Both get is_psd and phone only when
                        // the is_psd extra was present.
                        if ("2".equals(getIntent().getStringExtra("muserType"))){
                            SPUtil.saveboolean("islog", true);
                            Intent intent = new Intent(BaseMcnMessageActivity.this, MainBusinessActivity.class);
                            if (is_psd!=null){
                                intent.putExtra("is_psd",is_psd);
                                intent.putExtra("phone",phone);
                            }
                            startActivity(intent);
                            SPUtil.saveString("token", token);

                        }else {
                            SPUtil.saveboolean("islog", true);
                            Intent intent = new Intent(BaseMcnMessageActivity.this, MainRedNetActivity.class);
                            if (is_psd!=null){
                                intent.putExtra("is_psd",is_psd);
                                intent.putExtra("phone",phone);
                            }
                            startActivity(intent);
                        }
                        // The token is stored on both branches. startActivity runs before finish
                        // and MyApplication's exit, so the next screen is launched before this one
                        // closes.
                        SPUtil.saveString("token", token);
                        finish();
                        MyApplication.getInstance().exit();
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(BaseMcnMessageActivity.this, t);
            }
        });
    }






    //获取省市区三级联动的的数据
    private void getProviceCityList() {
        RestClient.apiService().getCityList().enqueue(new Callback<CityListBean>() {
            @Override
            public void onResponse(Call<CityListBean> call, Response<CityListBean> response) {
                // provinceList is replaced by the response list.
                // The picker dialog reads it when built, and a dialog built before any provinces
                // arrived is built again on the next open.
                if (RestClient.processResponseError(BaseMcnMessageActivity.this, response)){
                    if (response.body().getData() != null) {
                        // clear() empties the old list object before the field is pointed at the
                        // response's list; a null data payload keeps the previous provinces.
                        provinceList.clear();
                        provinceList = response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<CityListBean> call, Throwable t) {
                RestClient.processNetworkError(BaseMcnMessageActivity.this, t);
            }
        });
    }

    /*
   选取地址弹窗
     */
    @OnClick(R.id.tv_address)
    void chooseGetDistrict() {
        // The dialog is built on the first tap and reused afterwards, so wheel positions persist
        // between openings. A dialog built while no provinces were loaded is built again.
        if(chooseCityDialog == null || np3.getDisplayedValues() == null) {
            chooseCityDialog = new Dialog(BaseMcnMessageActivity.this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(BaseMcnMessageActivity.this).inflate(R.layout.dialog_address_dis_choice, null);
            chooseCityDialog.setContentView(contentView);
            //设置弹窗宽高和内容页面的宽高一致
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Both the content view and the dialog window are widened to the screen width, so the
            // sheet spans the bottom edge.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            //点击外部允许关闭弹窗
            chooseCityDialog.setCanceledOnTouchOutside(true);
            //将弹窗位置设置到窗口底部
            chooseCityDialog.getWindow().setGravity(Gravity.BOTTOM);
            //设置弹窗宽度占满全边
            WindowManager.LayoutParams params = chooseCityDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            chooseCityDialog.getWindow().setAttributes(params);

            //省
            np3 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker1);
            //市
            np4 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker2);
            //区
            np5 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker3);

            setNumberPickerDividerColor(np3);
            setNumberPickerDividerColor(np4);
            setNumberPickerDividerColor(np5);

            // Blocks focus on the pickers' inner text fields, so the wheels only scroll and
            // tapping them does not open the keyboard.
            np5.setDescendantFocusability(CityNumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np4.setDescendantFocusability(CityNumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np3.setDescendantFocusability(CityNumberPicker.FOCUS_BLOCK_DESCENDANTS);

            np3.setWrapSelectorWheel(false);
            np4.setWrapSelectorWheel(false);
            np5.setWrapSelectorWheel(false);
            // Fills the province wheel. With no provinces loaded it gets no displayed values,
            // which both the rebuild test above and the confirm check detect.
            setPickerValues1(np3, provinceList);
            np3.setOnValueChangedListener(new CityNumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // 省变换成功
                    cityList = provinceList.get(newVal).getMallCityList();
                    if (provinceList.size() > 0) {
                        setThirdLevel1(np4, provinceList.get(newVal).getMallCityList());
                        setThirdLevel2(np5, provinceList.get(newVal).getMallCityList().get(0).getMallAreaList());
                    }
                }
            });
            np4.setOnValueChangedListener(new CityNumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // cityList holds the current province's cities, set when the wheels are first
                    // filled and again on each province change.
                    if (cityList.size() > 0) {
                        // newVal is the city wheel's index, e.g. picking the third city reads
                        // cityList.get(2).
                        setThirdLevel2(np5, cityList.get(newVal).getMallAreaList());
                    }
                }
            });
            // Initial fill from the first province, so a new dialog opens at province 0, its first
            // city and that city's districts.
            if (provinceList.size() > 0) {
                cityList = provinceList.get(0).getMallCityList();
                setThirdLevel1(np4, provinceList.get(0).getMallCityList());
                setThirdLevel2(np5, provinceList.get(0).getMallCityList().get(0).getMallAreaList());
            }
            View tv_cancel = chooseCityDialog.findViewById(R.id.tv_cancel);
            View tv_success = chooseCityDialog.findViewById(R.id.tv_success);

            tv_success.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If any wheel has no names, the dialog closes and the address stays
                    // unchanged.
                    if (np3.getDisplayedValues() == null || np4.getDisplayedValues() == null
                            || np5.getDisplayedValues() == null) {
                        chooseCityDialog.dismiss();
                        return;
                    }
                    districtSelected = true;
                    // Joins each wheel's displayed name at its current value with "/", e.g.
                    // province "P", city "C" and district "D" give "P/C/D". Commit sends this text
                    // as companyAddress.
                    tv_address.setText(np3.getDisplayedValues()[np3.getValue()] + "/"
                            + np4.getDisplayedValues()[np4.getValue()] + "/"
                            + np5.getDisplayedValues()[np5.getValue()]);
                    chooseCityDialog.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseCityDialog.dismiss();
                }
            });
            chooseCityDialog.show();
        }else{
            chooseCityDialog.show();
        }

    }


    /**
     * Searches NumberPicker.class itself because getDeclaredFields lists only fields declared on
     * that class, not inherited ones, so a subclass would not show mSelectionDivider. The matching
     * private field is opened and given a flat colorE1E1E1 drawable. If no field has that name
     * nothing changes, and a failed set only prints the stack trace.
     */
    private void setNumberPickerDividerColor(NumberPicker np) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable=new ColorDrawable(ContextCompat.getColor(this,R.color.colorE1E1E1));
                    pf.set(np, colorDrawable);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 填充省份
     */
    protected String[] setPickerValues1(CityNumberPicker np3, List<CityListBean.CityList> mallCityList) {

        // Max is dropped to 0 before the new names are set, so the range never runs past a shorter
        // new array, and is then raised to size-1: three provinces give range 0..2. An empty list
        // skips setDisplayedValues, so on a fresh wheel getDisplayedValues stays null.
        List<String> listValue1 = new ArrayList<>();
        for (int i = 0;i < mallCityList.size(); i++) {
            listValue1.add(mallCityList.get(i).getProvinceName());
        }
        String[] pickerValues1 = listValue1.toArray(new String[listValue1.size()]);
        np3.setMinValue(0);
        np3.setMaxValue(0);
        if (pickerValues1.length > 0) {
            np3.setDisplayedValues(pickerValues1);
        }

        if (listValue1.size() > 0) {
            np3.setMaxValue(listValue1.size()-1);
        }
        return pickerValues1;
    }

    /**
     * 填充城市
     */
    protected void setThirdLevel1(CityNumberPicker np4, List<CityListBean.AreaList> mallCityList) {
        // Builds the array again on every pass, and after the last pass the wheel shows all names,
        // e.g. three cities end with range 0..2. Each pass resets max to 0 first, for the same
        // range reason as in setPickerValues1. An empty list skips the loop, so the wheel keeps
        // the names it had.
        List<String> listValue = new ArrayList<>();
        for (int i = 0;i < mallCityList.size(); i++) {
            listValue.add(mallCityList.get(i).getCityName());
            String[] pickerValues = listValue.toArray(new String[listValue.size()]);
            np4.setMinValue(0);
            np4.setMaxValue(0);
            np4.setDisplayedValues(pickerValues);
            np4.setMaxValue(listValue.size()-1);
        }
    }
    /**
     * 填充第三级数据
     */
    protected void setThirdLevel2(CityNumberPicker np5, List<CityListBean.DistList> areaList) {
        // Same pattern as setThirdLevel1 for district names: the final pass leaves all names with
        // range 0..size-1, and an empty list leaves the wheel unchanged.
        List<String> listValue = new ArrayList<>();
        for (int i = 0;i < areaList.size(); i++) {
            listValue.add(areaList.get(i).getAreaName());
            String[] pickerValues = listValue.toArray(new String[listValue.size()]);
            np5.setMinValue(0);
            np5.setMaxValue(0);
            np5.setDisplayedValues(pickerValues);
            np5.setMaxValue(listValue.size()-1);
        }
    }



    /*
     *选择行业
     */
    void choosePlatform() {
        // A new dialog and adapter are built on every open over the shared IndustryList, so items
        // fetched after an earlier open appear the next time.
        chooseSexDialog = new Dialog(BaseMcnMessageActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(BaseMcnMessageActivity.this).inflate(R.layout.dialog_choose_industry_list, null);
        chooseSexDialog.setContentView(contentView);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        chooseSexDialog.setCanceledOnTouchOutside(true);
        // Snapshot of the committed choice. Back, an outside touch and the cancel button all end
        // in cancel(), whose listener restores it; confirm calls dismiss(), which skips that
        // listener, so the tapped value is kept.
        final String committedPlatformId = platformId;
        final String committedPlatformContent = platformContent;
        chooseSexDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                platformId = committedPlatformId;
                platformContent = committedPlatformContent;
                platformMap.clear();
                platformNameMap.clear();
            }
        });
        chooseSexDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = chooseSexDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseSexDialog.getWindow().setAttributes(params);

        TextView tv_title = (TextView) chooseSexDialog.findViewById(R.id.tv_title);
        tv_platform_num = (TextView) chooseSexDialog.findViewById(R.id.tv_platform_num);
        TextView tv_type_tip = (TextView) chooseSexDialog.findViewById(R.id.tv_type_tip);
        // The tip and the count row are hidden for this single-choice use.
        tv_type_tip.setVisibility(View.GONE);

        RelativeLayout layout_num = (RelativeLayout) chooseSexDialog.findViewById(R.id.layout_num);
        layout_num.setVisibility(View.GONE);

        RecyclerView recycler_list = (RecyclerView) chooseSexDialog.findViewById(R.id.recycler_list);
        // Items are laid out four per row.
        recycler_list.setLayoutManager(new GridLayoutManager(BaseMcnMessageActivity.this, 4));
        // This local adapter is the nested PlatformListAdapter of this class and hides the field
        // of the same name.
        final PlatformListAdapter platformListAdapter = new PlatformListAdapter(BaseMcnMessageActivity.this, IndustryList);
        recycler_list.setAdapter(platformListAdapter);
        platformListAdapter.setOnClickData(new OnClickData() {
            @Override
            public void onClick(int position) {
                // Marks only the tapped bean as selected, clears the rest, then redraws all items.
                // The flag lives on the shared beans, so the highlight is still there when the
                // dialog opens again, even after a cancel.
                for (int i = 0; i < IndustryList.size(); i++) {
                    IndustryListBean.Data bean = IndustryList.get(i);
                    if (i == position) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                }
                platformListAdapter.notifyDataSetChanged();
            }
        });

        tv_title.setText("请选择行业");
        TextView tv_success = (TextView) chooseSexDialog.findViewById(R.id.tv_success);
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the tapped name to the label and empties the maps. platformId was
                // already set when the item was tapped, and cancelling restores the earlier value.
                if (chooseSexDialog != null) {
                    chooseSexDialog.dismiss();
                }
                platformMap.clear();
                platformNameMap.clear();
                tv_platform_name.setText(platformContent);
            }
        });
        final TextView tv_cancel = (TextView) chooseSexDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseSexDialog != null) {
                    // Uses cancel() rather than dismiss() so that the cancel listener runs and
                    // restores the earlier choice.
                    chooseSexDialog.cancel();
                }
            }
        });
        chooseSexDialog.show();
    }

    /**
     * Lets the adapter report a tapped position to the dialog, which then updates the selection
     * flags.
     */
    public interface OnClickData {
        void onClick(int position);
    }

    // Map转化为String
    public String MapToString(Map map) {

        // Joins the values in the map's iteration order with commas and writes null values as
        // empty text, e.g. values "a", null, "c" give "a,,c". The maps passed here hold one entry,
        // so the result is that single value.
        StringBuffer sb = new StringBuffer();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object val = entry.getValue();
            sb.append(val == null ? "" : val.toString());
            sb.append(iter.hasNext() ? "," : "");

        }
        return sb.toString();
    }

    /**
     * An inner, not static, class, so it reads and writes the activity's platformMap,
     * platformNameMap, platformId and platformContent and calls getResources. It keeps the list
     * reference it is given, so selection flags set through the activity's IndustryList show here.
     */
    class PlatformListAdapter extends RecyclerView.Adapter<PlatformListAdapter.ViewHolder> {
        List<IndustryListBean.Data> IndustryList = new ArrayList<>();
        Activity mActivity;
        private OnClickData onClickData;
        public PlatformListAdapter(Activity activity, List<IndustryListBean.Data> list) {
            this.mActivity = activity;
            IndustryList=list;
        }
        public void setOnClickData(OnClickData onClickData) {
            this.onClickData = onClickData;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Inflates against parent without attaching, so the item gets the grid's layout params
            // while RecyclerView does the attaching itself.
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_salary_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            IndustryListBean.Data bean = IndustryList.get(position);
            holder.cb_unit.setText(bean.industryName);
            // Selected items get the select background and mainColor text, others the normal
            // background and color999999 text. Both branches set both properties, since recycled
            // holders keep their old styling.
            if (bean.isSelected()) {
                holder.cb_unit.setBackgroundResource(R.drawable.bg_platfrom_select);
                holder.cb_unit.setTextColor(getResources().getColor(R.color.mainColor));
            } else {
                holder.cb_unit.setBackgroundResource(R.drawable.bg_platfrom_nor);
                holder.cb_unit.setTextColor(getResources().getColor(R.color.color999999));
            }
            holder.cb_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: the maps are refilled first, then the callback flags the
                    // bean, then platformId and platformContent are rebuilt from the maps. The
                    // listener captures position at bind time, and the notifyDataSetChanged in the
                    // callback rebinds every item with fresh positions.
                    platformNameMap.clear();
                    platformMap.clear();
                    platformMap.put(position,  String.valueOf(IndustryList.get(position).id));
                    platformNameMap.put(position,  String.valueOf(IndustryList.get(position).industryName));
                    if (onClickData != null) {
                        onClickData.onClick(position);
                    }
                    if (platformMap.size() > 0) {
                        platformId = MapToString(platformMap);
                        platformContent = MapToString(platformNameMap);
                    } else {
                        platformId = "";
                        platformContent = "";
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return IndustryList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cb_unit)
            TextView cb_unit;

            /**
             * ButterKnife.bind fills cb_unit through the generated ViewHolder_ViewBinding for this
             * holder.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(ViewHolder.this, itemView);
            }
        }
    }



    /**
     * Opens the photo-source sheet. The flag is stored in the field because the click listeners
     * run later and read BaseMcnMessageActivity.this.isBackGround, not the parameter; the only
     * call here passes false.
     */
    private void saveBtn(boolean isBackGround) {
        this.isBackGround = isBackGround;
        bottomDialog = new Dialog(BaseMcnMessageActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(BaseMcnMessageActivity.this).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);

        TextView content_tv = (TextView) bottomDialog.findViewById(R.id.content_tv);
        TextView tv_take_photo = (TextView) bottomDialog.findViewById(R.id.tv_tip);
        TextView tv_local_photo = (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) bottomDialog.findViewById(R.id.tv_miss);

        content_tv.setText("更换图像");
        tv_take_photo.setText("拍照");
        tv_local_photo.setText("从手机相册选择");
        tv_cancel.setVisibility(View.GONE);
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Taking a photo needs only the camera permission; if it is missing it is
                // requested and the tap does nothing more.
                if (ContextCompat.checkSelfPermission(BaseMcnMessageActivity.this, android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted, request it.
                    ActivityCompat.requestPermissions(BaseMcnMessageActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMREA_CODE);
                } else {
                    // True uses PictureSelector's camera with exactly one image and result code
                    // 909; false hands off to PictureVideoUtil.
                    if (BaseMcnMessageActivity.this.isBackGround){
                        PictureSelector.create(BaseMcnMessageActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .forResult(909);
                    }else {
                        PictureVideoUtil.setPictureCamera(BaseMcnMessageActivity.this);
                    }
                }
            }
        });

        tv_local_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Picking from the album checks camera and both storage permissions, and requests
                // all three when any is missing.
                if (ContextCompat.checkSelfPermission(BaseMcnMessageActivity.this, android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BaseMcnMessageActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED|| ContextCompat.checkSelfPermission(BaseMcnMessageActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Permission is not granted, request it.
                    ActivityCompat.requestPermissions(BaseMcnMessageActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CAMREA_CODE);
                } else {
                    if (BaseMcnMessageActivity.this.isBackGround){
                        PictureSelector.create(BaseMcnMessageActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .forResult(909);
                    }else {
                        PictureVideoUtil.setPictureChoice(BaseMcnMessageActivity.this,1,false,true,null,188);
                    }
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a picker result with request code PictureConfig.CHOOSE_REQUEST and non-null
            // data starts an upload, and only when the first item has a compressed path. The list
            // passed on still holds every selected item.
            if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.get(0).getCompressPath()!=null){
                    uploadAttachsImage(selectList);
                }
            }else if (requestCode == 909){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = selectList.get(0).getPath();
            }else if (requestCode == 190){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = selectList.get(0).getPath();
            }
        }
        if (requestCode == 2019 && resultCode == 2000 && data != null) {
            String newTypeId = data.getStringExtra("kindName");
        }
    }

    protected void uploadAvatar(String photoUrl) {
        headprogressDialog = Util.progressDialog(BaseMcnMessageActivity.this,"上传头像中...");
        // create RequestBody instance from file
        File file = new File(photoUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        RestClient.apiService().uploadAvatar(requestFile).enqueue(new Callback<UploadAvatarJSON>() {
            @Override
            public void onResponse(Call<UploadAvatarJSON> call, Response<UploadAvatarJSON> response) {
                headprogressDialog.cancel();
                if (RestClient.processResponseError(BaseMcnMessageActivity.this, response)) {
                    companyHeadUrl = response.body().path;
                    Glide.with(BaseMcnMessageActivity.this).load(companyHeadUrl).placeholder(R.mipmap.head_imgb).into(company_head);
                }
            }

            @Override
            public void onFailure(Call<UploadAvatarJSON> call, Throwable t) {
                headprogressDialog.cancel();
                cleanTmpImages();

                RestClient.processNetworkError(BaseMcnMessageActivity.this, t);
            }
        });
    }

    protected void cleanTmpImages() {
        // Deletes two fixed file names under Util.basePath(). The results of delete are ignored,
        // so missing files cause no error.
        File f = new File(com.cytatia.onlinered.util.Util.basePath(), TEMP_PHOTO_FILE);
        f.delete();
        File f2 = new File(com.cytatia.onlinered.util.Util.basePath(), "cropped_avatar.jpg");
        f2.delete();
    }

    /**
     * Uploads every selected item on a background thread and blocks that thread, not the UI
     * thread, until each item has been counted down once. The progress dialog cannot be cancelled
     * meanwhile.
     */
    private void uploadAttachsImage(final List<LocalMedia> stringlist) {
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("正在上传...");
        pd.show();
        // Upload the selected images in parallel and wait until all of them have finished
        new Thread(new Runnable() {
            @Override
            public void run() {
                RestClient.ApiService apiService = ApiManager.getApiService();
                // Up to nine uploads run at once on this pool.
                ExecutorService threadPool = Executors.newFixedThreadPool(9);
                final int size = stringlist.size();
                // One count per item. Each item counts down exactly once, whether its path is
                // skipped, its upload fails or its result arrives; onCompleted does not count
                // down, so a success is not counted twice.
                final CountDownLatch finishedLatch = new CountDownLatch(size);
                final long startTime = System.currentTimeMillis();
                final JsonArray imgVideoArray = new JsonArray();
                for (int i = 0; i < size; i++) {
                    LocalMedia localMedia = stringlist.get(i);
                    String realPathFromURI1 = com.cytatia.onlinered.util.Util.getRealPathFromURI(BaseMcnMessageActivity.this, localMedia.getPath());
                    // Items without a resolvable path are counted down at once and never uploaded.
                    if (realPathFromURI1 == null) {
                        finishedLatch.countDown();
                        continue;
                    }
                    final String finalFilePath = realPathFromURI1;
                    final PersonalUser.ImageVideoBean imageVideoBean = new PersonalUser.ImageVideoBean();
                    final JsonObject imgVideoJSON = new JsonObject();

                    RequestBody body = RequestBody.create(MediaType.parse("image/*"),
                            com.cytatia.onlinered.util.Util.getFileSize(BaseMcnMessageActivity.this, new File(realPathFromURI1)));
                    // subscribeOn runs the request on the pool, and observeOn delivers the result
                    // on Rx computation threads, which is why the UI work goes through handlerImg
                    // and handler.
                    apiService.uploadAttach(body)
                            .subscribeOn(Schedulers.from(threadPool))
                            .observeOn(Schedulers.computation())
                            .subscribe(new Subscriber<UploadAttachJSON>() {
                                @Override
                                public void onCompleted() {

                                }
                                @Override
                                public void onError(Throwable e) {
                                    finishedLatch.countDown();
                                    Log.e("UPLOAD FAILED -------->", finalFilePath);
                                }
                                @Override
                                public void onNext(UploadAttachJSON uploadAttachJSON) {
                                    // Each success overwrites companyHeadUrl, so with several
                                    // items the URL kept is the last one to arrive.
                                    companyHeadUrl = uploadAttachJSON.url;
                                    finishedLatch.countDown();
                                    imageVideoBean.url = uploadAttachJSON.url;

                                    imgVideoJSON.addProperty("url", uploadAttachJSON.url);
                                    imgVideoJSON.addProperty("type", "1");
                                    imgVideoArray.add(imgVideoJSON);
                                    Log.e("UPLOADED IMAGE URL -->", uploadAttachJSON.url);

                                    handlerImg.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Computed after countDown, so the shown number
                                            // includes this item: with 3 items and 2 counted down,
                                            // getCount is 1 and the text ends "2/3".
                                            pd.setMessage("正在上传...  " + (size - finishedLatch.getCount()) + "/" + size);
                                        }
                                    });
                                }
                            });

                }
                try {
                    // Returns once every item is counted down; an interrupt only prints the stack
                    // trace, and the method carries on.
                    finishedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - startTime));
                // The pool is no longer needed once the latch has opened.
                threadPool.shutdown();


                // Back on the UI thread, the progress dialog closes and the last uploaded URL is
                // loaded into company_head.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        Glide.with(BaseMcnMessageActivity.this).load(companyHeadUrl).into(company_head);
                        imgVideoArray.size();
                    }
                });
            }
        }).start();
    }





    @Override
    protected String activityName() {
        return null;
    }
}
