/*
 * Lets the user fill in one entry made of a job type, a city, an industry, a salary type with a
 * money range and a unit, then save it through saveResumeOrderType or remove it through
 * deleteOrderType. onCreate reads the "id" and "resume_id" extras and starts separate requests for
 * the saved entry and for the occupation, industry, province, salary-type and unit lists. Their
 * callbacks fill fields that the picker dialogs read later, so a picker opened before its list
 * arrives either returns early or shows an empty grid. Each picker, and each reply delivered to
 * onActivityResult, writes into shared fields such as typeId, salaryTypeId, start_money,
 * end_money, unitName and platformContent. saveBaseData reads those fields, together with the city
 * label text, once the save button's checks pass.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.PlatformGetListAdapter;
import com.cytatia.onlinered.adapter.SalaryTypeListAdapter;
import com.cytatia.onlinered.adapter.TakeTypeListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.IndustryListBean;
import com.cytatia.onlinered.bean.NotesDetailTypeBean;
import com.cytatia.onlinered.bean.OccupationListBean;
import com.cytatia.onlinered.bean.SalaryTypeListBean;
import com.cytatia.onlinered.bean.UnitListBean;
import com.cytatia.onlinered.net.NetInterface;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.view.CityNumberPicker;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also implements NetInterface: SuccessNet follows the same success path as saveBaseData (toast,
 * RESULT_OK, finish), and FailureNet only shows the error text.
 */
public class TakeNotesTypeActivity extends BaseActivity implements NetInterface{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.intro_num)
    TextView introNum;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.type_name)
    TextView type_name;
    @BindView(R.id.type_place)
    TextView type_place;
    @BindView(R.id.type_price)
    TextView type_price;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_platform_name)
    TextView tv_platform_name;
    /**
     * Entry loaded by orderTypeDetail; it stays null for a new entry. While it is non-null,
     * getUnitList does not replace unitName with the first server unit.
     */
    private NotesDetailTypeBean.Data noteDetail;
    /**
     * Extra "id". When it is non-null it is sent as "id" on save and delete and makes the delete
     * button visible; null means a new entry.
     */
    private String id;
    /**
     * Extra "resume_id", added to the save form only when it is non-null.
     */
    private String resume_id;
    /**
     * Refreshed from the labels at the start of saveBaseData; of the three, only typePlace is
     * sent, as "city".
     */
    private String typeName = "";
    private String typePlace = "";
    private String typePrice = "";

    /**
     * Location parts: provice and district come from the city dialog's confirm, cityString from
     * that confirm or a 2008 reply, and the coordinates, address, titleCity and cityName from a
     * 2008 reply.
     */
    private String provice = "";
    private String cityString = "";
    private String district = "";
    private String latitude = "";
    private String longitude = "";
    private String address = "";
    private String titleCity = "";
    private String cityName = "";

    /**
     * Job type id, sent as "type". It is 0 until a tap in the type dialog, a 105 reply or the
     * loaded entry sets it.
     */
    int typeId = 0;

    /**
     * Money bounds kept as text and sent unchanged. They are empty until the salary dialog's
     * confirm, a 107 reply or the loaded entry sets them.
     */
    String start_money = "";
    String end_money = "";
    /**
     * Filled only by a 107 result and shown in the price label. The 107 result also sets unitName,
     * the unit that is saved.
     */
    String unit ;
    /**
     * Province tree for the city dialog; getProviceCityList replaces the whole reference rather
     * than its contents.
     */
    List<CityListBean.CityList> provinceList = new ArrayList<>();
    DecimalFormat decimalFormat = new DecimalFormat("0");

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this,0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_take_notes_type);
        // Binding must come before every use of the @BindView fields below, including the toolbar
        // set-up.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        resume_id = getIntent().getStringExtra("resume_id");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getProviceCityList();
        // This test is also true for a null id. setNotesDetail checks for null itself, so the
        // detail request goes out only for a non-empty id.
        if(!"".equals(id)){
            setNotesDetail();
        }
        // Delete is shown for any non-null id, the empty string included.
        if(id!=null){
            tv_del.setVisibility(View.VISIBLE);
        }else {
            tv_del.setVisibility(View.GONE);
        }
        // The requests below can finish in any order. getUnitList writes the first unit only while
        // noteDetail is null, and initDataDetail always writes the entry's unit, so a loaded
        // entry's unit wins in either order.
        checkEtNum();
        initListInfo("");
        getRecommendList();
        // Second city-list request. Each response replaces provinceList, so the later one is what
        // the city dialog reads when it is first built.
        getProviceCityList();
        getSalaryTypeList();
        getUnitList();
    }
    /**
     * Keeps the counter label in step with the text; for example, 12 characters show "12/1000".
     * The listener does not limit the length itself.
     */
    private void checkEtNum() {
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                introNum.setText(s.length()+"/1000");
            }
        });
    }

    @OnClick({R.id.ll_address,R.id.save_btn, R.id.tv_del, R.id.ll_type,R.id.ll_pay,R.id.layout_salary,R.id.layout_industry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
            selectPlace();
            break;
            case R.id.ll_pay:
                // The current price label is passed in so the input screen can start from it; the
                // reply comes back as request 107.
                Intent intentPrice = new Intent(this, RewardInputActivity.class);
                intentPrice.putExtra("title", "期望报酬");
                intentPrice.putExtra("price", type_price.getText().toString());
                startActivityForResult(intentPrice, 107);
                break;
            case R.id.save_btn:
                // Both checks read label text, not fields: an empty label or the text "不限" blocks
                // saving with a toast.
                if(type_place.getText().toString().isEmpty() || type_place.getText().toString().equals("不限")){
                    ToastUtils.showToastShort("请选择城市");
                    return;
                }
                if(tv_salary_type.getText().toString().isEmpty() || tv_salary_type.getText().toString().equals("不限")){
                    ToastUtils.showToastShort("请选择价格");
                    return;
                }
                // An empty industry is sent as "不限".
                if(platformContent.isEmpty()){
                    platformContent = "不限";
                }
                saveBaseData();
                break;
            case R.id.tv_del:
                deleteSubmited();
                break;
            case R.id.ll_type:
                chooseTakeType();
                break;

            case R.id.layout_salary:
                chooseSalary();
                break;
            case R.id.layout_industry:
                choosePlatform();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the form map from fields and labels and posts it. On success it shows a toast, sets
     * RESULT_OK and closes the screen.
     */
    void saveBaseData(){
        // typePlace is re-read from the label here, so the slash-joined value built by the city
        // dialog is replaced by the label text. After a dialog pick of A, B, C the label, and so
        // "city", is just "B".
        typePlace= type_place.getText().toString().trim();
        typeName= type_name.getText().toString().trim();
        typePrice= type_price.getText().toString().trim();
        Map<String,String> map = new HashMap<>();
        // Sends "id" only for an existing entry; a new entry's form carries no id.
        if(id!=null){
            map.put("id",id);
        }
        if(resume_id!=null){
            map.put("resume_id",""+resume_id);
        }
        // Numbers go out as strings; for example, typeId 3 becomes "3". salary_type below works
        // the same way.
        map.put("type",""+typeId);
        map.put("industry",platformContent);
        // city is added only when the trimmed label is non-empty.
        if(typePlace!=null && !typePlace.isEmpty()){
            map.put("city", typePlace);
        }
        map.put("salary_type",""+salaryTypeId);
        map.put("start_money",start_money);
        map.put("end_money",end_money);

        // unitName is "" for the first salary type and "件" for the third. It is also set by the
        // unit popup, the reward input (107) and the loaded detail.
        map.put("unit",unitName);

        RestClient.apiService().saveResumeOrderType(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // A true result from processResponseError is treated as success. Retrofit delivers
                // these callbacks on the main thread, so views can be changed and the screen
                // finished here.
                if (RestClient.processResponseError(TakeNotesTypeActivity.this, response)){
                    ToastUtils.showToastShort("修改成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are used; a cancelled screen leaves every field as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 105) {
                // A missing typeId gives 0. The local typeName hides the field of the same name,
                // so besides typeId only the label changes.
                typeId = data.getIntExtra("typeId", 0);
                String typeName = data.getStringExtra("typeName");
                type_name.setText(typeName);

            }else if (requestCode == 107) {
                // The amounts and unit replace the current ones. For 100, 200 and unit "h", the
                // price label reads "100-200/h".
                start_money = data.getStringExtra("start_money");
                end_money = data.getStringExtra("end_money");
                unitName = unit = data.getStringExtra("unit");
                type_price.setText(start_money+"-"+end_money+"/"+unit);
            }else if (requestCode == 2008) {
                // Only this branch checks data for null.
                if (data != null) {
                    // Copies the picked place details. The label shows choose_PosName, and
                    // city_code falls back to 0 when the extra is absent.
                    titleCity = data.getStringExtra("choose_PosName");
                    latitude = data.getStringExtra("choose_La");
                    longitude = data.getStringExtra("choose_Lo");
                    address = data.getStringExtra("choose_Snippet");
                    cityName=data.getStringExtra("choose_City");
                    cityString = data.getStringExtra("cityString");
                    city_code = data.getIntExtra("city_code",0);
                    Log.i("TAG",">>>>>>>>>>>>>>>>>>>cityString="+cityString+" city_code="+city_code);
                    type_place.setText(titleCity);
                }
            }else if(requestCode == 2090){
                // The id extra is read but not kept; only the name reaches typePlace and the
                // label.
                data.getIntExtra("id",0);
                 typePlace = data.getStringExtra("name");
                type_place.setText(typePlace);
            }
        }
    }
    /**
     * city_code from the last 2008 reply.
     */
    private int city_code;
    /**
     * Built once on first use and then reused, so the three pickers keep their positions between
     * openings.
     */
    Dialog chooseCityDialog;
    /**
     * Province, city and district pickers, in that order.
     */
    CityNumberPicker np3, np4, np5;
    /**
     * Cities of the province currently shown in np3, read by the city picker's listener.
     */
    List<CityListBean.AreaList> cityList = new ArrayList<>();
    List<CityListBean.DistList> areaList = new ArrayList<>();
    /**
     * Stays false throughout this class, so confirm always takes the branch that also stores
     * provice, cityString and district.
     */
    Boolean districtSelected = false;
    private void selectPlace() {
        // With no dialog and no provinces loaded yet, a tap does nothing. Once built, the dialog
        // opens on every tap.
        if (chooseCityDialog == null && provinceList.isEmpty()) {
            return;
        }
        if (chooseCityDialog == null) {
            chooseCityDialog = new Dialog(this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_address_dis_choice, null);
            chooseCityDialog.setContentView(contentView);
            // Width is set on both the content view and the window so the sheet spans the screen
            // at the bottom.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // 横向全屏
            layoutParams.width = metrics.widthPixels;
            contentView.setLayoutParams(layoutParams);
            chooseCityDialog.setCanceledOnTouchOutside(true);
            chooseCityDialog.getWindow().setGravity(Gravity.BOTTOM);  //设置Dialog在屏幕底部
            WindowManager.LayoutParams attributes = chooseCityDialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            chooseCityDialog.getWindow().setAttributes(attributes);
            np3 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker1);
            np4 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker2);
            np5 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker3);
            // 设置分割线的颜色值
            setNumberPickerDividerColor(np3);
            setNumberPickerDividerColor(np4);
            setNumberPickerDividerColor(np5);
            // Blocking descendant focus keeps each picker's inner edit field from taking focus and
            // raising the keyboard.
            np5.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np4.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Wrapping is off so the first and last entries do not loop around.
            np3.setWrapSelectorWheel(false);
            np4.setWrapSelectorWheel(false);
            np5.setWrapSelectorWheel(false);
            // Fills np3 with province names; the returned array is not needed here.
            setPickerValues1(np3, provinceList);
            np3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A province change resets both lower pickers to that province's cities and to
                    // the districts of its first city. Because of get(0), each province is
                    // expected to have at least one city.
                    cityList = provinceList.get(newVal).getMallCityList();
                    setThirdLevel1(np4, provinceList.get(newVal).getMallCityList());
                    setThirdLevel2(np5, provinceList.get(newVal).getMallCityList().get(0).getMallAreaList());
                }
            });

            np4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // cityList holds the current province's cities. If it is empty, moving the
                    // city picker leaves the district picker as it is.
                    if (cityList.size() > 0) {
                        setThirdLevel2(np5, cityList.get(newVal).getMallAreaList());
                    }
                }
            });
            //取第一项
            cityList = provinceList.get(0).getMallCityList();
            // The starting state is the first province, its cities and the districts of its first
            // city, which matches np3's initial value 0.
            setThirdLevel1(np4, provinceList.get(0).getMallCityList());
            setThirdLevel2(np5, provinceList.get(0).getMallCityList().get(0).getMallAreaList());
            chooseCityDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches are followed by the two lines after the if, which set
                    // typePlace to "province/city/district" and the label to the city alone. For
                    // example, picks A, B, C give typePlace "A/B/C" and label "B".
                    if (districtSelected) {
                        typePlace = np4.getDisplayedValues()[np4.getValue()] + " " + np5.getDisplayedValues()[np5.getValue()];
                        type_place.setText(np3.getDisplayedValues()[np3.getValue()] + " " + np4.getDisplayedValues()[np4.getValue()] + " " + np5.getDisplayedValues()[np5.getValue()]);

                    } else {
                        typePlace = np4.getDisplayedValues()[np4.getValue()] + " " + np5.getDisplayedValues()[np5.getValue()];
                        type_place.setText(np3.getDisplayedValues()[np3.getValue()] + " " + np4.getDisplayedValues()[np4.getValue()] + " " + np5.getDisplayedValues()[np5.getValue()]);
                        provice = np3.getDisplayedValues()[np3.getValue()];
                        cityString = np4.getDisplayedValues()[np4.getValue()];
                        district = np5.getDisplayedValues()[np5.getValue()];
                    }
                    typePlace = np3.getDisplayedValues()[np3.getValue()] + "/" + np4.getDisplayedValues()[np4.getValue()] + "/" + np5.getDisplayedValues()[np5.getValue()];
                    type_place.setText( np4.getDisplayedValues()[np4.getValue()]);
                    // Dismissing keeps the built dialog in chooseCityDialog, and the next tap
                    // shows it again with the same picker positions.
                    chooseCityDialog.dismiss();
                }
            });
            chooseCityDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseCityDialog.dismiss();
                }
            });
            chooseCityDialog.show();
        } else {
            chooseCityDialog.show();
        }
    }
    /**
     * 设置选择器分割线的颜色值
     * @param picker
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        // Finds NumberPicker's private mSelectionDivider by reflection and replaces it with a
        // solid colour. If no field has that name the loop ends with no change, and a failing set
        // only prints the stack trace.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(ContextCompat.getColor(this, R.color.colorE1E1E1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
    protected String[] setPickerValues1(CityNumberPicker mNumberPickerTest, List<CityListBean.CityList> valuelist) {
        List list = new ArrayList();
        for (int i = 0; i < valuelist.size(); i++) {
            list.add(valuelist.get(i).getProvinceName());
        }
        String[] region1 = (String[]) list.toArray(new String[list.size()]);
        // The range is cut to 0..0 before the new labels go in, because NumberPicker rejects a
        // displayed-values array shorter than its current range. Going from 34 entries (max 33) to
        // 5 would throw without this step; the max is then raised to size - 1, here 4.
        mNumberPickerTest.setMinValue(0);
        mNumberPickerTest.setMaxValue(0);
        // With an empty list the old labels stay and the range is 0..0.
        if (region1.length > 0) {
            mNumberPickerTest.setDisplayedValues(region1);
        }
        if (list.size() > 0) {
            mNumberPickerTest.setMaxValue(list.size() - 1);
        }


        return region1;
    }

    protected void setThirdLevel1(CityNumberPicker mNumberPickerTest, List<CityListBean.AreaList> valuelist) {
        List list = new ArrayList();
        // The array is rebuilt and applied on each pass, so after the last pass the picker matches
        // the full list. For example, 3 cities apply arrays of 1, 2 and 3 names and end at max 2.
        // An empty list never enters the loop and leaves the picker unchanged, old labels
        // included.
        for (int i = 0; i < valuelist.size(); i++) {
            list.add(valuelist.get(i).getCityName());
            String[] region2 = (String[]) list.toArray(new String[list.size()]);
            mNumberPickerTest.setMinValue(0);
            mNumberPickerTest.setMaxValue(0);
            mNumberPickerTest.setDisplayedValues(region2);
            mNumberPickerTest.setMaxValue(list.size() - 1);
        }
    }

    protected void setThirdLevel2(CityNumberPicker mNumberPickerTest, List<CityListBean.DistList> valuelist) {
        List list = new ArrayList();
        // Same pattern for district names: the final pass leaves the range 0..n-1, and an empty
        // list leaves the picker as it was.
        for (int i = 0; i < valuelist.size(); i++) {
            list.add(valuelist.get(i).getAreaName());
            String[] region2 = (String[]) list.toArray(new String[list.size()]);
            mNumberPickerTest.setMinValue(0);
            mNumberPickerTest.setMaxValue(0);
            mNumberPickerTest.setDisplayedValues(region2);
            mNumberPickerTest.setMaxValue(list.size() - 1);
        }
    }

    private void getProviceCityList() {
        RestClient.apiService().getCityList().enqueue(new Callback<CityListBean>() {
            @Override
            public void onResponse(Call<CityListBean> call, Response<CityListBean> response) {
                // On success with data, the old list object is cleared and then replaced by the
                // response's list. With null data the previous provinces stay.
                if (RestClient.processResponseError(TakeNotesTypeActivity.this, response)) {
                    //有错误处理过了
                    if (response.body().getData() != null) {
                        provinceList.clear();
                        provinceList = response.body().getData();

                    }

                }
            }

            @Override
            public void onFailure(Call<CityListBean> call, Throwable t) {
                RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
            }
        });
    }
    /**
     * 个人兼职详情
     */
    private void setNotesDetail() {
        // Fetches the saved entry for id. On success it is stored in noteDetail before
        // initDataDetail reads it.
        if (id != null) {
            RestClient.apiService().orderTypeDetail(id).enqueue(new Callback<NotesDetailTypeBean>() {
                @Override
                public void onResponse(Call<NotesDetailTypeBean> call, Response<NotesDetailTypeBean> response) {
                    if (RestClient.processResponseError(TakeNotesTypeActivity.this, response)) {
                        noteDetail = response.body().data;
                        initDataDetail();
                    }
                }
                @Override
                public void onFailure(Call<NotesDetailTypeBean> call, Throwable t) {
                    RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
                }
            });
        }
    }
    @BindView(R.id.tv_salary_type)
    TextView tv_salary_type;
    /**
     * Copies the loaded entry into labels and into the fields that saveBaseData and chooseSalary
     * read; does nothing while noteDetail is null.
     */
    private void initDataDetail(){
        if (noteDetail != null) {
            type_name.setText(noteDetail.typeName);
            // Stored cities take the dialog's "province/city/district" form and only the middle
            // part is shown, so "A/B/C" shows "B". The -1 limit keeps empty parts, so "A/" shows
            // an empty label. A value with no slash is shown whole.
            if(noteDetail.city!=null && noteDetail.city.contains("/")){
                String[] split = noteDetail.city.split("/", -1);
                type_place.setText(split[1]);
            }else{
                type_place.setText(noteDetail.city);
            }
            // When the salary dialog opens, salaryTypeId is matched against the salary list by id,
            // which picks the position and its unit rules.
            salaryTypeId=noteDetail.salary_type;
            // Types 0, 1 and 2 get their prefix before the range; for example, type 1 with 100 and
            // 200 shows "固定 100~200". Any other type leaves the label unchanged.
            if (noteDetail.salary_type == 0){
                tv_salary_type.setText("工时"+" "+noteDetail.start_money+"~"+noteDetail.end_money);
            }else if (noteDetail.salary_type == 1){
                tv_salary_type.setText("固定"+" "+noteDetail.start_money+"~"+noteDetail.end_money);
            }else if (noteDetail.salary_type == 2){
                tv_salary_type.setText("计件"+" "+noteDetail.start_money+"~"+noteDetail.end_money);
            }
            start_money =  noteDetail.start_money;
            end_money =  noteDetail.end_money;
            platformContent = noteDetail.industry ;
            tv_platform_name.setText(noteDetail.industry);
            // unitName takes the entry's unit, which also decides which unit rows chooseSalary
            // shows.
            unitName = noteDetail.unit;
            typeId = noteDetail.type;

        }
    }

    @Override
    public void SuccessNet(Map<String, Object> data) {
        ToastUtils.showToastShort("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void FailureNet(String error) {
        ToastUtils.showToastShort(error);

    }
    /**
     * Occupation types for the type dialog. The same list object is cleared and refilled, so an
     * adapter built on it sees each reload.
     */
    List<OccupationListBean.Data> getList = new ArrayList<>();
    /**
     * Requests occupation types with the given keyword and isUnlimited "true"; onCreate passes an
     * empty keyword.
     */
    private void initListInfo(String keyWords) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyWords", keyWords);
        map.put("isUnlimited", "true");
        RestClient.apiService().getOccInfo(map).enqueue(new Callback<OccupationListBean>() {
            @Override
            public void onResponse(Call<OccupationListBean> call, Response<OccupationListBean> response) {
                if (RestClient.processResponseError(TakeNotesTypeActivity.this, response)){
                    getList.clear();
                    getList.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OccupationListBean> call, Throwable t) {
                RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
            }
        });
    }
    /**
     * Type dialog of the latest chooseTakeType call; each call replaces it.
     */
    private Dialog chooseDialog = null;
    /**
     * A new dialog is built on each call. A tap sets typeId at once, and cancelling restores the
     * values held before the dialog opened. Confirming before any tap leaves the label as it
     * is, since typeNameString is null until a tap.
     */
    void chooseTakeType() {
        chooseDialog = new Dialog(this, R.style.BottomDialog);
        final int lastTypeId = typeId;
        final String lastTypeNameString = typeNameString;
        chooseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                typeId = lastTypeId;
                typeNameString = lastTypeNameString;
            }
        });
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_take_type, null);
        chooseDialog.setContentView(contentView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 横向全屏
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = metrics.widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Touching outside counts as a cancel, so it also runs the restore listener above.
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);  //设置Dialog在屏幕底部
        WindowManager.LayoutParams attributes = chooseDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseDialog.getWindow().setAttributes(attributes);
        RecyclerView recyclerList = (RecyclerView) chooseDialog.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new GridLayoutManager(this, 4));
        final TakeTypeListAdapter platformListAdapter = new TakeTypeListAdapter(this, getList);
        recyclerList.setAdapter(platformListAdapter);
        platformListAdapter.setOnClickData(new TakeTypeListAdapter.OnClickData() {
            @Override
            public void onClick(int position) {
                // Exactly one item is flagged as selected. The flags live on the shared list
                // items, so the last tap stays highlighted when the dialog is built again.
                for (int i = 0; i < getList.size(); i++) {
                    OccupationListBean.Data data = getList.get(i);
                    if (i == position) {
                        data.setSelected(true);
                    } else {
                        data.setSelected(false);
                    }
                }
                platformListAdapter.notifyDataSetChanged();
                typeNameString = getList.get(position).getName();
                typeId = getList.get(position).getId();
            }
        });
        TextView tvSuccess = (TextView) chooseDialog.findViewById(R.id.tv_success);
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog != null) {
                    // Confirm uses dismiss, not cancel, so the restore listener does not run and
                    // the tapped type is kept.
                    chooseDialog.dismiss();
                }
                if (typeNameString != null) {
                    type_name.setText(typeNameString);
                }
                // The label switches to the normal text colour on every confirm, even without a
                // tap.
                type_name.setTextColor(getResources().getColor(R.color.color333333));
            }
        });
        TextView tvCancel = (TextView) chooseDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog != null) {
                    // cancel runs the restore listener, which undoes taps made in this dialog.
                    chooseDialog.cancel();
                }
            }
        });
        chooseDialog.show();
    }

    /**
     * Name of the last tapped type; null until the first tap in any type dialog.
     */
    String typeNameString;
    /**
     * Industries for the industry dialog, refilled in place like getList.
     */
    private List<IndustryListBean.Data> IndustryList = new ArrayList<>();
    private void getRecommendList() {
        // Requests industries with the argument "1" and replaces the contents of IndustryList on
        // success.
        RestClient.apiService().getIndustryListTwo("1").enqueue(new Callback<IndustryListBean>() {
            @Override
            public void onResponse(Call<IndustryListBean> call, Response<IndustryListBean> response) {
                if (RestClient.processResponseError(TakeNotesTypeActivity.this, response)) {
                    IndustryList.clear();
                    IndustryList.addAll(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<IndustryListBean> call, Throwable t) {
                RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
            }
        });
    }
    /**
     * Industry dialog of the latest choosePlatform call.
     */
    Dialog chooseSexDialog = null;
    /**
     * Industry picker. Each tap clears both maps before adding one entry, so platformId and
     * platformContent each hold a single value. Cancelling restores the values held before the
     * dialog opened, and the label is updated only on confirm.
     */
    void choosePlatform() {
        chooseSexDialog = new Dialog(this, R.style.BottomDialog);
        final String lastPlatformId = platformId;
        final String lastPlatformContent = platformContent;
        chooseSexDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                platformId = lastPlatformId;
                platformContent = lastPlatformContent;
            }
        });
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_industry_list, null);
        chooseSexDialog.setContentView(contentView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 横向全屏
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = metrics.widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseSexDialog.setCanceledOnTouchOutside(true);
        chooseSexDialog.getWindow().setGravity(Gravity.BOTTOM);  //设置Dialog在屏幕底部
        WindowManager.LayoutParams attributes = chooseSexDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseSexDialog.getWindow().setAttributes(attributes);
        TextView tv_title = (TextView) chooseSexDialog.findViewById(R.id.tv_title);
        TextView tv_platform_num = (TextView) chooseSexDialog.findViewById(R.id.tv_platform_num);
        TextView tv_type_tip = (TextView) chooseSexDialog.findViewById(R.id.tv_type_tip);
        RelativeLayout layout_num = (RelativeLayout) chooseSexDialog.findViewById(R.id.layout_num);
        // The tip and count rows of this layout are hidden here.
        tv_type_tip.setVisibility(View.GONE);
        layout_num.setVisibility(View.GONE);
        RecyclerView recyclerList = (RecyclerView) chooseSexDialog.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new GridLayoutManager(this, 4));
        final PlatformGetListAdapter platformListAdapter = new PlatformGetListAdapter(this, IndustryList);
        recyclerList.setAdapter(platformListAdapter);
        platformListAdapter.setOnClickData(new PlatformGetListAdapter.OnClickData() {
            @Override
            public void onClick(int position) {
                for (int i = 0; i < IndustryList.size(); i++) {
                    IndustryListBean.Data data = IndustryList.get(i);
                    if (i == position) {
                        data.setSelected(true);
                    } else {
                        data.setSelected(false);
                    }
                }
                platformListAdapter.notifyDataSetChanged();

                // Both maps are keyed by grid position. For example, tapping position 2 whose id
                // is 15 gives platformId "15", and platformContent gets that item's name.
                platformNameMap.clear();
                platformMap.clear();
                platformMap.put(position, String.valueOf(IndustryList.get(position).id));
                platformNameMap.put(position, String.valueOf(IndustryList.get(position).industryName));
                if (platformMap.size() > 0) {
                    platformId = MapToString(platformMap);
                    platformContent = MapToString(platformNameMap);
                } else {
                    platformId = "";
                    platformContent = "";
                }
            }
        });
        tv_title.setText("请选择行业");
        TextView tvSuccess = (TextView) chooseSexDialog.findViewById(R.id.tv_success);
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseSexDialog != null) {
                    chooseSexDialog.dismiss();
                }
                // The maps are emptied while platformId and platformContent keep the pick. Without
                // a tap, the label shows the value held before the dialog opened.
                platformMap.clear();
                platformNameMap.clear();
                tv_platform_name.setText(platformContent);
            }
        });
        TextView tvCancel = (TextView) chooseSexDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseSexDialog != null) {
                    chooseSexDialog.cancel();
                }
            }
        });
        chooseSexDialog.show();
    }
    /**
     * Industry id and name of the last pick. platformContent is sent as "industry", and onClick
     * turns an empty value into "不限".
     */
    String platformId = "";
    String platformContent = "";
    /**
     * Scratch maps for a single pick, emptied on each tap and on confirm.
     */
    Map<Integer, String> platformMap = new HashMap<>();
    Map<Integer, String> platformNameMap = new HashMap<>();
    /**
     * Joins the map's values with commas in the map's iteration order and writes null values as
     * empty text. For example, values a, null, c give "a,,c", and an empty map gives "".
     */
    public String MapToString(Map map) {
        StringBuffer sb = new StringBuffer();
        //遍历map中的值，以逗号分隔
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(entry.getValue() == null ? "" : entry.getValue().toString());
            sb.append(it.hasNext() ? "," : "");
        }
        return sb.toString();
    }

    private void getSalaryTypeList() {
        // Unlike the other loads, this one checks only for a null body or null data, without
        // processResponseError. A usable response refills salaryList in place.
        RestClient.apiService().getSalaryTypeList().enqueue(new Callback<SalaryTypeListBean>() {
            @Override
            public void onResponse(Call<SalaryTypeListBean> call, Response<SalaryTypeListBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    salaryList.clear();
                    salaryList.addAll(response.body().getData());
                }
            }
            @Override
            public void onFailure(Call<SalaryTypeListBean> call, Throwable t) {
                RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
            }
        });
    }
    /**
     * Salary types shown in the salary dialog; positions 0, 1 and 2 carry the unit rules in
     * chooseSalary.
     */
    List<SalaryTypeListBean.DataBean> salaryList = new ArrayList<>();
    /**
     * Salary dialog of the latest chooseSalary call.
     */
    Dialog chooseOccDialog = null;
    /**
     * Name of the chosen salary type. It stays empty until the dialog finds or gets a selection,
     * and confirm requires it to be non-empty.
     */
    String salaryTypeName = "";

    SalaryTypeListAdapter salaryTypeListAdapter;
    /**
     * Salary dialog, rebuilt on each call. It expects the unit list to be loaded:
     * dataUnitList.get(0) is read below whatever type is selected. Amount fields are prefilled
     * from the current amounts, which the loaded detail or the last confirmation set.
     */
    void chooseSalary() {
        if (dataUnitList == null || dataUnitList.isEmpty()) {
            return;
        }
        chooseOccDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_salary_select_idea, null);
        chooseOccDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 横向全屏
        layoutParams.width = metrics.widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseOccDialog.setCanceledOnTouchOutside(true);
        chooseOccDialog.getWindow().setGravity(Gravity.BOTTOM);  //设置Dialog在屏幕底部
        WindowManager.LayoutParams attributes = chooseOccDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseOccDialog.getWindow().setAttributes(attributes);
        // Dialog views go into fields so the item listener and UnitListAdapter's rows can update
        // them; they refer to the dialog built last.
        recyclerView_salary = (RecyclerView) chooseOccDialog.findViewById(R.id.recycler_list);
        TextView tvCancel = (TextView) chooseOccDialog.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) chooseOccDialog.findViewById(R.id.tv_title);
        TextView tvSuccess = (TextView) chooseOccDialog.findViewById(R.id.tv_success);
        tv_salary_type_tip = (TextView) chooseOccDialog.findViewById(R.id.tv_salary_type_tip);
        layout_unit1 = (LinearLayout) chooseOccDialog.findViewById(R.id.layout_unit1);
        layout_unit2 = (LinearLayout) chooseOccDialog.findViewById(R.id.layout_unit2);
        tv_salary_1 = (TextView) chooseOccDialog.findViewById(R.id.tv_salary_1);
        tv_salary_2 = (TextView) chooseOccDialog.findViewById(R.id.tv_salary_2);
        EditText et_start_money = (EditText) chooseOccDialog.findViewById(R.id.et_start_money);
        EditText et_end_money = (EditText) chooseOccDialog.findViewById(R.id.et_end_money);
        // Both branches prefill only non-empty amounts, so with no amounts yet the fields stay
        // empty.
        if(noteDetail!=null){
            if(!"".equals(start_money)){
                et_start_money.setText(""+start_money);
            }
            if(!"".equals(end_money)){
                et_end_money.setText(""+end_money);
            }
        }else{
            if(!"".equals(start_money)){
                et_start_money.setText(start_money);
            }
            if(!"".equals(end_money)){
                et_end_money.setText(end_money);
            }
        }
        recyclerView_salary.setLayoutManager(new GridLayoutManager(this, 4));
        salaryTypeListAdapter = new SalaryTypeListAdapter(this);
        recyclerView_salary.setAdapter(salaryTypeListAdapter);
        // Re-applies the current salary type on opening: the one matching salaryTypeId, else
        // selectPosition (0 at first).
        if (salaryList.size() > 0) {
            // The last item whose id equals salaryTypeId wins. With no match, selectPosition keeps
            // its value from the previous opening.
            for (int i = 0; i < salaryList.size(); i++) {
                if (salaryList.get(i).getId() == salaryTypeId) {
                    selectPosition = i;
                }
            }
            for (int i = 0; i < salaryList.size(); i++) {
                SalaryTypeListBean.DataBean data = salaryList.get(i);
                if (i == selectPosition) {
                    salaryTypeName = "" + data.getName();
                    tv_salary_type_tip.setText(salaryList.get(i).getContent());
                    // The tip becomes visible when the item's content is non-empty.
                    if(!"".equals(salaryList.get(i).getContent())){
                        tv_salary_type_tip.setVisibility(View.VISIBLE);
                    }
                    salaryTypeId = data.getId();
                    data.setSelected(true);
                } else {
                    data.setSelected(false);
                }
            }
            // Position 0 means no unit and hides both unit rows. Position 1 keeps the current
            // unit, or uses the first server unit when there is none, and it can be changed.
            // Position 2 fixes the unit to "件", and the rows are disabled.
            if (selectPosition == 0) {
                unitName ="";
                layout_unit1.setVisibility(View.GONE);
                layout_unit2.setVisibility(View.GONE);
            }else if (selectPosition == 1) {
                if (unitName == null || "".equals(unitName)) {
                    unitName =dataUnitList.get(0).name;
                }
                layout_unit1.setVisibility(View.VISIBLE);
                layout_unit2.setVisibility(View.VISIBLE);
                tv_salary_1.setText(unitName);
                tv_salary_2.setText(unitName);
                layout_unit1.setEnabled(true);
                layout_unit2.setEnabled(true);
            }else if (selectPosition == 2) {
                unitName ="件";
                layout_unit1.setVisibility(View.VISIBLE);
                layout_unit2.setVisibility(View.VISIBLE);
                tv_salary_1.setText(unitName);
                tv_salary_2.setText(unitName);
                layout_unit1.setEnabled(false);
                layout_unit2.setEnabled(false);
            }
        }
        salaryTypeListAdapter.setData(salaryList);
        salaryTypeListAdapter.OnItemClickListen(new SalaryTypeListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int selectPosition) {
                for (int i = 0; i < salaryList.size(); i++) {
                    SalaryTypeListBean.DataBean data = salaryList.get(i);
                    if (i == selectPosition) {
                        salaryTypeName = "" + data.getName();
                        tv_salary_type_tip.setText(salaryList.get(i).getContent());
                        if(!"".equals(salaryList.get(i).getContent())){
                            tv_salary_type_tip.setVisibility(View.VISIBLE);
                        }
                        salaryTypeId = data.getId();
                        // The parameter hides the field, so the field is written through the outer
                        // instance; the next opening starts from this position.
                        TakeNotesTypeActivity.this.selectPosition = selectPosition;
                        data.setSelected(true);
                    } else {
                        data.setSelected(false);
                    }
                }
                if (selectPosition == 0) {
                    unitName ="";
                    layout_unit1.setVisibility(View.GONE);
                    layout_unit2.setVisibility(View.GONE);
                }else if (selectPosition == 1) {
                    // Tapping position 1 always resets the unit to the first server unit. The
                    // opening logic, by contrast, keeps a non-empty current unit.
                    unitName =dataUnitList.get(0).name;
                    layout_unit1.setVisibility(View.VISIBLE);
                    layout_unit2.setVisibility(View.VISIBLE);
                    tv_salary_1.setText(unitName);
                    tv_salary_2.setText(unitName);
                    layout_unit1.setEnabled(true);
                    layout_unit2.setEnabled(true);
                }else if (selectPosition == 2) {
                    unitName ="件";
                    layout_unit1.setVisibility(View.VISIBLE);
                    layout_unit2.setVisibility(View.VISIBLE);
                    tv_salary_1.setText(unitName);
                    tv_salary_2.setText(unitName);
                    layout_unit1.setEnabled(false);
                    layout_unit2.setEnabled(false);
                }
                salaryTypeListAdapter.notifyDataSetChanged();
            }
        });

        // Both unit labels start at the first server unit. The block before show() then rewrites
        // them from unitName when it is non-empty.
        tv_salary_1.setText(dataUnitList.get(0).name);
        tv_salary_2.setText(dataUnitList.get(0).name);
        layout_unit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 1 opens the unit list with isTop false, and row 2 passes isTop true for a
                // different placement.
                showPopup(tv_salary_1,false);
            }
        });
        layout_unit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(tv_salary_2,true);
            }
        });
        tv_title.setText("请填写薪酬");
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog has no cancel listener, so unitName, salaryTypeId and selectPosition
                // changed by taps stay. Only the amounts and the label wait for confirm.
                chooseOccDialog.dismiss();
                if (chooseOccDialog != null) {
                    chooseOccDialog.cancel();
                }
            }
        });
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", ">>>>>>>>>>>>>>>>>>>" + salaryTypeName);
                // Checks run in order and stop at the first failure: a type, a minimum, a maximum,
                // then minimum not above maximum.
                if ("".equals(salaryTypeName)) {
                    ToastUtils.showToastShort("请选择薪酬方式");
                    return;
                }if ("".equals(et_start_money.getText().toString().trim())) {
                    ToastUtils.showToastShort("请输入最低金额");
                    return;
                }if ("".equals(et_end_money.getText().toString().trim())) {
                    ToastUtils.showToastShort("请输入最高金额");
                    return;
                }
                // Compared as numbers, so "9" and "10" pass as 9 ≤ 10, while "300" and "200" are
                // rejected.
                if(Double.parseDouble(et_start_money.getText().toString().trim()) > Double.parseDouble(et_end_money.getText().toString().trim())){
                    ToastUtils.showToastLong("最低薪酬金额不能大于最高薪酬金额");
                    return;
                }
                // cancel also closes the dialog on success; with no cancel listener set, nothing
                // is undone.
                if (chooseOccDialog != null) {
                    chooseOccDialog.cancel();
                }
                // The label is written twice, and the second form, such as "工时  100~200", is the
                // one that stays. The fields keep the trimmed text, while the label uses it
                // untrimmed.
                tv_salary_type.setText(salaryTypeName);
                start_money = et_start_money.getText().toString().trim();
                end_money = et_end_money.getText().toString().trim();
                tv_salary_type.setText(salaryTypeName+"  "+et_start_money.getText().toString()+"~"+et_end_money.getText().toString());
            }
        });

        // The final row state follows unitName as set above. An empty value hides both rows; any
        // other value, "件" included, shows both rows with that unit.
        if("".equals(unitName)){
            layout_unit1.setVisibility(View.GONE);
            layout_unit2.setVisibility(View.GONE);
        }else{
            if("件".equals(unitName)){
                tv_salary_1.setText(unitName);
                tv_salary_2.setText(unitName);
                layout_unit1.setVisibility(View.VISIBLE);
                layout_unit2.setVisibility(View.VISIBLE);
            }else{
                layout_unit1.setVisibility(View.VISIBLE);
                layout_unit2.setVisibility(View.VISIBLE);
                tv_salary_1.setText(unitName);
                tv_salary_2.setText(unitName);
            }
        }
        chooseOccDialog.show();
    }
    /**
     * Unit popup opened last; a row tap in UnitListAdapter dismisses it.
     */
    PopupWindow mPopWindow;
    RecyclerView recyclerView;
    /**
     * A new focusable popup is built on each call, so touches outside it or the back key close it.
     * It reuses unitListAdapter, which exists whenever the rows can be tapped, because
     * chooseSalary returns before building them while the unit list is missing.
     */
    private void showPopup(TextView tv_unit, boolean isTop){
        View view = LayoutInflater.from(this).inflate(R.layout.item_popup_layout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(true);
        recyclerView = (RecyclerView) mPopWindow.getContentView().findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(unitListAdapter);
        if(isTop){
            mPopWindow.showAsDropDown(tv_unit, -10, -20, Gravity.TOP);
        }else{
            mPopWindow.showAsDropDown(tv_unit, -10, 20, Gravity.BOTTOM);
        }

    }

    /**
     * Index into salaryList of the chosen type. It starts at 0 and carries over between openings
     * of the salary dialog.
     */
    int selectPosition = 0;
    RecyclerView recyclerView_salary;
    /**
     * Id of the chosen salary type, sent as "salary_type"; it is 0 until the loaded entry or the
     * salary dialog sets it.
     */
    int salaryTypeId;

    /**
     * Unit rows and labels of the salary dialog built last.
     */
    LinearLayout layout_unit1;
    LinearLayout layout_unit2;
    TextView tv_salary_1;
    TextView tv_salary_2;
    TextView tv_salary_type_tip;

    /**
     * Created together with dataUnitList in getUnitList; null before that.
     */
    UnitListAdapter unitListAdapter;

    /**
     * Lists unit names in the popup. A row tap writes the name to both unit labels and to
     * unitName, then closes the popup opened last. A null list is treated as empty.
     */
    class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.UnitItemHolder> {
        private List<UnitListBean.Data> unitList;
        private Context mContext;
        public UnitListAdapter(Context mContext, List<UnitListBean.Data> data) {
            this.mContext = mContext;
            unitList = (data == null) ? new ArrayList<>() : data;
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_unit_list_popup, parent, false);
            UnitItemHolder viewHolder = new UnitItemHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(UnitItemHolder holder, final int position) {
            holder.tv_name.setText(unitList.get(position).name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_salary_1.setText(unitList.get(position).name);
                    tv_salary_2.setText(unitList.get(position).name);
                    unitName =unitList.get(position).name;
                    mPopWindow.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return unitList.size();
        }

        class UnitItemHolder  extends RecyclerView.ViewHolder {
            TextView tv_name;
            public UnitItemHolder (View view) {
                super(view);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Starts empty; chooseSalary rewrites it by salary-type position each time it opens.
     */
    String unitName ="";
    /**
     * Null until the unit list arrives; chooseSalary needs it to be non-empty.
     */
    List<UnitListBean.Data > dataUnitList;
    /**
     * The first unit becomes the default unitName when no entry has been loaded, so a non-empty
     * list is expected. The same list
     * backs the popup adapter.
     */
    private void getUnitList() {
        RestClient.apiService().getUnitList().enqueue(new Callback<UnitListBean>() {
            @Override
            public void onResponse(Call<UnitListBean> call, Response<UnitListBean> response) {
                if (RestClient.processResponseError(TakeNotesTypeActivity.this, response)){
                    if (response.body().data != null) {
                        dataUnitList = response.body().data;
                        unitListAdapter = new UnitListAdapter(TakeNotesTypeActivity.this, response.body().data);
                        // A later initDataDetail still overwrites this with the entry's unit.
                        if (noteDetail == null) {
                            unitName = dataUnitList.get(0).name;
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<UnitListBean> call, Throwable t) {
                RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
            }
        });
    }

    @Override
    protected String activityName() {
        return null;
    }
    /**
     * Deletes the entry by id and closes on success without calling setResult, so the caller
     * receives the default RESULT_CANCELED.
     */
    private void deleteSubmited() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        RestClient.apiService().deleteOrderType(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(TakeNotesTypeActivity.this, response)){
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(TakeNotesTypeActivity.this, t);
            }
        });
    }
}
