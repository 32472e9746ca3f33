/*
 * Lets a business fill in and publish a task form, then posts it to recruitmentSave. Tapping a
 * form row opens a chip sheet, wheel, date picker, area wheels or salary dialog. Each of these
 * writes its choice into an activity field (province, salaryTypeId, reqSex, fansNum, recruitDate
 * and so on) or into a chip adapter's checked set. onCreate reads the intent extras, pre-fills the
 * form when a task is being edited, then starts six list requests that may answer in any order.
 * Each answer refills its adapter and calls restore, so ids remembered during pre-fill are checked
 * whenever their list arrives. Photos take a separate path: picker result, then one upload per
 * file, then the returned url is appended to photos, which publish serialises into picList.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ImageFileUploadAdapter;
import com.cytatia.onlinered.adapter.SalaryTypeListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.ExperienceListBean;
import com.cytatia.onlinered.bean.GoodsCategoryBean;
import com.cytatia.onlinered.bean.OccupationListBean;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.PostDetailBean;
import com.cytatia.onlinered.bean.RewardTypeListBean;
import com.cytatia.onlinered.bean.SalaryTypeListBean;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.net.ApiSchedulersHelper;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.view.CityNumberPicker;
import com.cytatia.onlinered.view.wheel.ChangeWHDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

/**
 * A business publishes a task (recruitmentSave). Opened plain, with an "orderId" string after a paid
 * publish, or with the bundle "postDetailData" (PostDetailBean.Data) to edit a task, whose id is
 * then sent back. Choices come from getGoodsCategory (type), getCityList (area), getSalaryTypeList,
 * getPlatformList, getOccInfo (labels) and getRewardTypeList; photos go up through uploadAttach.
 */
public class TaskPublishActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so each id must exist in
     * activity_task_publish.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.recycler_photos)
    RecyclerView recycler_photos;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_task_type)
    TextView tv_task_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_platform_name)
    TextView tv_platform_name;
    @BindView(R.id.tv_recommend_label)
    TextView tv_recommend_label;
    @BindView(R.id.layout_salary_content)
    LinearLayout layout_salary_content;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_fen_num)
    TextView tv_fen_num;
    @BindView(R.id.tv_salary_type)
    TextView tv_salary_type;
    @BindView(R.id.tv_reward_explain)
    TextView tv_reward_explain;
    @BindView(R.id.tv_title_num)
    TextView tv_title_num;
    @BindView(R.id.tv_info_num)
    TextView tv_info_num;
    @BindView(R.id.recyclerview_award)
    RecyclerView recyclerview_award;
    @BindView(R.id.layout_task_type)
    LinearLayout layout_task_type;
    @BindView(R.id.layout_area)
    RelativeLayout layout_area;

    /**
     * Caps both the number of photos asked from the picker and the number of upload results that
     * are kept.
     */
    static final int MAX_PHOTOS = 9;
    /**
     * The chosen index, not the label, is what publish sends as req_sex. Index 0 is the default.
     */
    static final String[] SEX = {"不限", "男", "女"};
    /**
     * FANS and FANS_NUM are parallel arrays of seven entries: the label at index i stands for
     * FANS_NUM[i], so "5万" at index 3 is sent as 50000.
     */
    static final String[] FANS = {"不限", "1000", "1万", "5万", "10万", "50万", "100万"};
    static final int[] FANS_NUM = {0, 1000, 10000, 50000, 100000, 500000, 1000000};

    /**
     * Non-null means edit mode. Its id is sent with the save, and the success toast reads as a
     * change.
     */
    PostDetailBean.Data postDetailData;
    /**
     * Sent unchanged as orderId when present.
     */
    String orderId;
    /**
     * Holds the urls of uploaded or pre-filled photos. The grid shows this list and publish turns
     * it into picList.
     */
    List<PersonalUser.ImageVideoBean> photos = new ArrayList<>();
    ImageFileUploadAdapter photoAdapter;
    /**
     * Only the task type list is single-choice; platforms, labels and rewards take any number of
     * checks.
     */
    PlatformListAdapter typeAdapter = new PlatformListAdapter(true);
    PlatformListAdapter platformAdapter = new PlatformListAdapter(false);
    PlatformListAdapter labelAdapter = new PlatformListAdapter(false);
    PlatformListAdapter rewardAdapter = new PlatformListAdapter(false);
    /**
     * Filled by getCityList and needed non-empty before the area wheels can open.
     */
    List<CityListBean.CityList> provinceList = new ArrayList<>();
    List<SalaryTypeListBean.DataBean> salaryList = new ArrayList<>();
    /**
     * Set only through the area wheels or pre-fill. An empty province blocks publish.
     */
    String province = "", city = "", district = "";
    /**
     * -1 means no salary type chosen yet, and publish rejects any value below 0.
     */
    int salaryTypeId = -1;
    /**
     * Kept as strings exactly as typed or as formatted by money(), and sent that way.
     */
    String startMoney = "", endMoney = "";
    int reqSex = 0;
    int fansNum = 0;
    /**
     * Held as yyyy-MM-dd. Empty blocks publish.
     */
    String recruitDate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_publish);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras are read before initDataDetail, which depends on postDetailData.
        orderId = getIntent().getStringExtra("orderId");
        postDetailData = (PostDetailBean.Data) getIntent().getSerializableExtra("postDetailData");
        // The counters are attached before pre-fill, so the setText calls in initDataDetail fire
        // the watchers and the counts match the loaded text.
        countInput(et_title, tv_title_num, 30);
        countInput(et_content, tv_info_num, 500);

        photoAdapter = new ImageFileUploadAdapter(this, "1");
        recycler_photos.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_photos.setAdapter(photoAdapter);
        photoAdapter.setData(photos, 1);
        photoAdapter.setOnItemClickListener(new ImageFileUploadAdapter.OnItemClickListener() {
            @Override
            public void setOnItem(String file) {
            }

            @Override
            public void setOnItemAdd(View view, int position) {
                // Refuses once the grid holds MAX_PHOTOS. Otherwise it asks the picker for the
                // remaining room only, so with 6 photos at most 3 more can be picked.
                if (photos.size() >= MAX_PHOTOS) {
                    ToastUtils.showToastShort("最多上传" + MAX_PHOTOS + "张图片");
                    return;
                }
                PictureVideoUtil.setPictureChoice(TaskPublishActivity.this, MAX_PHOTOS - photos.size(), true, false,
                        null, PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void setOnItemDeleteClick(View view, int position) {
            }
        });
        recyclerview_award.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview_award.setAdapter(rewardAdapter);
        // Pre-fill stores the pending ids before any list answer can arrive, so each answer's
        // restore() can check them.
        if (postDetailData != null) {
            toolbar_title.setText("编辑任务");
            initDataDetail();
        }
        // The six requests run independently, and each refills only its own adapter or list.
        getGoodsCategory();
        getProviceCityList();
        getSalaryTypeList();
        getPlatformList();
        getLabelList();
        getRewardTypeList();
    }

    /** Shows "length/max" under a field whose layout caps it at max characters. */
    private void countInput(final EditText editText, final TextView num, final int max) {
        // Shows the starting count at once, since the watcher only fires on later changes.
        num.setText(editText.length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters of the whole text after each edit, so with max 30 and "abc" it
                // shows "3/30".
                num.setText(s.length() + "/" + max);
            }
        });
    }

    /** Fills the form from the task being edited; the chip lists check its ids once they load. */
    private void initDataDetail() {
        // Chip lists are usually still empty here, so checkIds and checkNames only remember their
        // values until each list loads.
        PostDetailBean.Data d = postDetailData;
        et_title.setText(d.getTitle());
        et_content.setText(d.getReq_content());
        // Existing pictures become entries in photos with only a url, so publish sends them back
        // alongside any new uploads.
        if (d.getPicList() != null) {
            for (PostDetailBean.PicList pic : d.getPicList()) {
                PersonalUser.ImageVideoBean bean = new PersonalUser.ImageVideoBean();
                bean.url = pic.getColumns().getPic_url();
                photos.add(bean);
            }
            photoAdapter.notifyDataSetChanged();
        }
        // Null parts become "", so a task saved without a province still trips the area check in
        // publish.
        province = text(d.getProvince());
        city = text(d.getCity());
        district = text(d.getDistrict());
        tv_address.setText(d.getWork_area());
        tv_task_type.setText(d.getTypeName());
        // The id is turned into a string to match the "" + id strings that getGoodsCategory adds.
        typeAdapter.checkIds("" + d.getType());
        // Only the id is known here. getSalaryTypeList fills tv_salary_type once the type names
        // arrive.
        salaryTypeId = d.salary_type;
        // money() drops a zero fraction, so 1500.0 becomes "1500" and 99.5 stays "99.5".
        startMoney = money(d.getStart_money());
        endMoney = money(d.getEnd_money());
        tv_price.setText(startMoney + "~" + endMoney + "元");
        layout_salary_content.setVisibility(View.VISIBLE);
        reqSex = d.getReq_sex();
        // An out-of-range value shows the first label, but reqSex keeps the raw value, and that
        // raw value is what publish sends.
        tv_sex.setText(SEX[reqSex >= 0 && reqSex < SEX.length ? reqSex : 0]);
        if (d.getRecruit_date() > 0) {
            // The number is taken as epoch milliseconds and formatted the same way pickDate writes
            // its result.
            recruitDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d.getRecruit_date());
            tv_date.setText(recruitDate);
        }
        tv_platform_name.setText(d.getPlatformName());
        platformAdapter.checkIds(d.platformIds);
        fansNum = d.getReq_fans_num();
        // Labels 0 with the first FANS entry. From 10000 up it uses whole 万 by integer division,
        // so 50000 shows "5万" and 15000 shows "1万"; fansNum keeps the exact value.
        tv_fen_num.setText(fansNum == 0 ? FANS[0] : fansNum >= 10000 ? fansNum / 10000 + "万" : "" + fansNum);
        tv_recommend_label.setText(d.getIdentityName());
        labelAdapter.checkIds(d.identityIds);
        // Rewards are matched by name because publish sends reward names, not ids.
        rewardAdapter.checkNames(d.getReward_name());
        tv_reward_explain.setText(d.getReward_explain());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String money(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    @OnClick({R.id.layout_task_type, R.id.layout_area, R.id.layout_salary, R.id.layout_sex, R.id.layout_time,
            R.id.layout_platform, R.id.layout_label, R.id.tv_publish, R.id.tv_cancel, R.id.layout_fen_num})
    public void onClick(View v) {
        // Every id listed in @OnClick lands here, and each case opens its picker or acts on the
        // form.
        switch (v.getId()) {
            case R.id.layout_task_type:
                showChoice("请选择任务类型", typeAdapter, tv_task_type);
                break;
            case R.id.layout_area:
                chooseArea();
                break;
            case R.id.layout_salary:
                chooseSalary();
                break;
            case R.id.layout_sex:
                pickFromWheel(SEX, "性别要求", tv_sex);
                break;
            case R.id.layout_time:
                pickDate();
                break;
            case R.id.layout_platform:
                showChoice("请选择平台", platformAdapter, tv_platform_name);
                break;
            case R.id.layout_fen_num:
                pickFromWheel(FANS, "粉丝要求", tv_fen_num);
                break;
            case R.id.layout_label:
                showChoice("请选择标签", labelAdapter, tv_recommend_label);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_publish:
                publish();
                break;
        }
    }

    /** A wheel of fixed choices; the sex and fans wheels store the index's value. */
    private void pickFromWheel(final String[] items, String title, final TextView target) {
        // The dialog gets the labels themselves, so the choice comes back as text and has to be
        // mapped back to an index.
        ChangeWHDialog.Builder builder = new ChangeWHDialog.Builder(this, Arrays.asList(items), title);
        builder.setListener(new ChangeWHDialog.Builder.OnListener() {
            @Override
            public void onClick(String text) {
                // Maps the returned label back to its position, so "10万" gives index 4.
                int index = Arrays.asList(items).indexOf(text);
                // The target view decides which field is set. Any view other than tv_sex is
                // treated as the fans row, so index 4 stores FANS_NUM[4] = 100000.
                if (target == tv_sex) {
                    reqSex = index;
                } else {
                    fansNum = FANS_NUM[index];
                }
                target.setText(text);
            }
        });
        builder.create().show();
    }

    private void pickDate() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so a pick of month 0, day 5 is written as -01-05.
                recruitDate = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                tv_date.setText(recruitDate);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before the moment the dialog opens, which keeps the
        // preselected today inside the allowed range while disabling earlier days.
        dialog.getDatePicker().setMinDate(c.getTimeInMillis() - 1000);
        dialog.show();
    }

    /**
     * Shared by the chip sheets, the salary dialog and the static area wheels: a full-width sheet
     * at the bottom that an outside tap cancels.
     */
    static Dialog bottomDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(activity).inflate(layout, null));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Chip grid in a bottom sheet. 确定 copies the checked names to target; 取消 or an outside tap
     * restores the checks the sheet opened with.
     */
    private void showChoice(String title, final PlatformListAdapter adapter, final TextView target) {
        // Copies the checks the sheet opened with, since the adapter's own set is changed live by
        // taps.
        final Set<Integer> before = new TreeSet<>(adapter.checked);
        final Dialog dialog = bottomDialog(this, R.layout.dialog_choose_industry_list);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        dialog.findViewById(R.id.tv_type_tip).setVisibility(View.GONE);
        // The count row is shown only for multi-choice lists.
        dialog.findViewById(R.id.layout_num).setVisibility(adapter.single ? View.GONE : View.VISIBLE);
        final TextView num = (TextView) dialog.findViewById(R.id.tv_platform_num);
        num.setText("" + adapter.checked.size());
        // The adapter outlives the sheet and is reused on the next open, so the callback is
        // replaced each time to update this sheet's counter.
        adapter.onChange = new Runnable() {
            @Override
            public void run() {
                num.setText("" + adapter.checked.size());
            }
        };
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        // The same adapter is attached to a new RecyclerView for each sheet, which keeps its
        // checks across opens.
        list.setAdapter(adapter);
        // An outside tap also cancels, so both cancel paths put the opening checks back.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                adapter.checked.clear();
                adapter.checked.addAll(before);
                adapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so the restoring cancel listener runs.
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the checked names. publish reads ids or names straight from the adapter,
                // not from this text.
                target.setText(adapter.join(adapter.names));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void chooseArea() {
        // When the provinces have not loaded, it fetches them again and opens nothing, so the user
        // has to tap again after the answer arrives.
        if (provinceList.isEmpty()) {
            getProviceCityList();
            return;
        }
        chooseArea(this, provinceList, new OnAreaChosen() {
            @Override
            public void onArea(String p, String c, String d) {
                province = p;
                city = c;
                district = d;
                tv_address.setText(p + "/" + c + "/" + d);
            }
        });
    }

    interface OnAreaChosen {
        void onArea(String province, String city, String district);
    }

    /** Province, city and district wheels over a getCityList answer (also McnDatasSettingActivity's). */
    static void chooseArea(Activity activity, final List<CityListBean.CityList> provinceList, final OnAreaChosen listener) {
        final Dialog dialog = bottomDialog(activity, R.layout.dialog_address_dis_choice);
        final CityNumberPicker np1 = (CityNumberPicker) dialog.findViewById(R.id.numberPicker1);
        final CityNumberPicker np2 = (CityNumberPicker) dialog.findViewById(R.id.numberPicker2);
        final CityNumberPicker np3 = (CityNumberPicker) dialog.findViewById(R.id.numberPicker3);
        List<String> names = new ArrayList<>();
        for (CityListBean.CityList p : provinceList) {
            names.add(p.getProvinceName());
        }
        fill(np1, names);
        // Starts on the first province, so provinceList must not be empty.
        fillCities(np2, np3, provinceList.get(0).getMallCityList());
        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Changing the province refills both the city and the district wheels, and each
                // resets to its first entry.
                fillCities(np2, np3, provinceList.get(newVal).getMallCityList());
            }
        });
        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Looks up the city under the province currently shown on the first wheel.
                fillDistricts(np3, provinceList.get(np1.getValue()).getMallCityList().get(newVal));
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels hold displayed labels, so each value is read by its current index. An
                // empty level gives "".
                dialog.dismiss();
                listener.onArea(np1.getDisplayedValues()[np1.getValue()], np2.getDisplayedValues()[np2.getValue()],
                        np3.getDisplayedValues()[np3.getValue()]);
            }
        });
        dialog.show();
    }

    private static void fillCities(CityNumberPicker np2, CityNumberPicker np3, List<CityListBean.AreaList> cities) {
        List<String> names = new ArrayList<>();
        for (CityListBean.AreaList c : cities) {
            names.add(c.getCityName());
        }
        fill(np2, names);
        // A province with no cities leaves only an empty district entry.
        fillDistricts(np3, cities.isEmpty() ? null : cities.get(0));
    }

    private static void fillDistricts(CityNumberPicker np3, CityListBean.AreaList city) {
        List<String> names = new ArrayList<>();
        if (city != null) {
            for (CityListBean.DistList d : city.getMallAreaList()) {
                names.add(d.getAreaName());
            }
        }
        fill(np3, names);
    }

    /** Drops the old values first: NumberPicker rejects values shorter than its current range. */
    static void fill(NumberPicker picker, List<String> values) {
        // A picker needs at least one value, since max would otherwise be -1. An empty list
        // becomes a single "".
        if (values.isEmpty()) {
            values = Arrays.asList("");
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[values.size()]));
        // Every refill returns to the first entry, so an index from an earlier list cannot remain.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        // Stops the picker's inner text field from taking focus, so the keyboard does not open
        // over the wheel.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /** Salary type from getSalaryTypeList with its tip, and the amount range, checked as in TakeNotesTypeActivity. */
    private void chooseSalary() {
        final Dialog dialog = bottomDialog(this, R.layout.dialog_salary_select_idea);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("请填写薪酬");
        ((TextView) dialog.findViewById(R.id.tv_salary_1)).setText("元");
        ((TextView) dialog.findViewById(R.id.tv_salary_2)).setText("元");
        final TextView tip = (TextView) dialog.findViewById(R.id.tv_salary_type_tip);
        final EditText etStart = (EditText) dialog.findViewById(R.id.et_start_money);
        final EditText etEnd = (EditText) dialog.findViewById(R.id.et_end_money);
        // Opens with the last confirmed amounts, not with anything typed into a previously
        // cancelled dialog.
        etStart.setText(startMoney);
        etEnd.setText(endMoney);
        // Marks the selection from salaryTypeId again on each open, so a tap made in a cancelled
        // dialog does not carry over.
        for (SalaryTypeListBean.DataBean d : salaryList) {
            d.setSelected(d.getId() == salaryTypeId);
            if (d.isSelected()) {
                showTip(tip, d.getContent());
            }
        }
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        final SalaryTypeListAdapter adapter = new SalaryTypeListAdapter(this);
        list.setAdapter(adapter);
        adapter.setData(salaryList);
        adapter.OnItemClickListen(new SalaryTypeListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int pos) {
                // Keeps exactly one type selected and shows its tip.
                for (int i = 0; i < salaryList.size(); i++) {
                    salaryList.get(i).setSelected(i == pos);
                }
                showTip(tip, salaryList.get(pos).getContent());
                adapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps keep at most one item selected, so this finds that item or leaves null.
                SalaryTypeListBean.DataBean chosen = null;
                for (SalaryTypeListBean.DataBean d : salaryList) {
                    if (d.isSelected()) {
                        chosen = d;
                    }
                }
                String start = etStart.getText().toString().trim();
                String end = etEnd.getText().toString().trim();
                if (chosen == null) {
                    ToastUtils.showToastShort("请选择薪酬方式");
                    return;
                }
                if ("".equals(start)) {
                    ToastUtils.showToastShort("请输入最低金额");
                    return;
                }
                if ("".equals(end)) {
                    ToastUtils.showToastShort("请输入最高金额");
                    return;
                }
                // Compares the amounts as numbers, so "5000" to "3000" is refused while "800" to
                // "1200" passes.
                if (Double.parseDouble(start) > Double.parseDouble(end)) {
                    ToastUtils.showToastLong("最低薪酬金额不能大于最高薪酬金额");
                    return;
                }
                // The activity fields change only after every check passes, so cancelling leaves
                // the previous salary intact.
                salaryTypeId = chosen.getId();
                startMoney = start;
                endMoney = end;
                tv_salary_type.setText(chosen.getName());
                tv_price.setText(start + "~" + end + "元");
                layout_salary_content.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static void showTip(TextView tip, String content) {
        tip.setText(content);
        // Hides the tip when the type has no content, whether it is null or empty.
        tip.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed file when the picker produced one, otherwise the original
                // path.
                uploadPhoto(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
            }
        }
    }

    /** Each picked photo goes up on its own; its url joins the grid when the upload answers. */
    private void uploadPhoto(String path) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));
        // Each picked file starts its own upload, so urls are appended in the order the answers
        // arrive, not the order picked.
        RestClient.apiService().uploadAttach(body)
                .compose(ApiSchedulersHelper.<UploadAttachJSON>io_main())
                .subscribe(new Subscriber<UploadAttachJSON>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToastShort("图片上传失败");
                    }

                    @Override
                    public void onNext(UploadAttachJSON json) {
                        // The cap is checked again on arrival because several uploads can finish
                        // together. A missing url is ignored.
                        if (json.url == null || photos.size() >= MAX_PHOTOS) {
                            return;
                        }
                        PersonalUser.ImageVideoBean bean = new PersonalUser.ImageVideoBean();
                        bean.url = json.url;
                        photos.add(bean);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void publish() {
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        // The checks run in order, and only the first failing one shows its message. Photos,
        // labels and rewards are optional.
        if ("".equals(title)) {
            ToastUtils.showToastShort("请填写任务标题");
            return;
        }
        if ("".equals(content)) {
            ToastUtils.showToastShort("请填写任务内容");
            return;
        }
        if (typeAdapter.checked.isEmpty()) {
            ToastUtils.showToastShort("请选择任务类型");
            return;
        }
        if ("".equals(province)) {
            ToastUtils.showToastShort("请选择工作地区");
            return;
        }
        if (salaryTypeId < 0) {
            ToastUtils.showToastShort("请选择薪酬");
            return;
        }
        if ("".equals(recruitDate)) {
            ToastUtils.showToastShort("请选择时间");
            return;
        }
        if (platformAdapter.checked.isEmpty()) {
            ToastUtils.showToastShort("请选择平台");
            return;
        }
        // picList is a JSON array of {"pic_url": url} objects, sent as one string.
        JsonArray pics = new JsonArray();
        for (PersonalUser.ImageVideoBean photo : photos) {
            JsonObject pic = new JsonObject();
            pic.addProperty("pic_url", photo.url);
            pics.add(pic);
        }
        Map<String, Object> map = new HashMap<>();
        if (postDetailData != null) {
            // The id is included only when editing, and orderId only when the screen was opened
            // with one.
            map.put("id", "" + postDetailData.getId());
        }
        if (orderId != null) {
            map.put("orderId", orderId);
        }
        map.put("title", title);
        map.put("req_content", content);
        map.put("picList", pics.toString());
        // The type list is single-choice, so this is at most one id.
        map.put("type", typeAdapter.join(typeAdapter.ids));
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        // Sends the address text as shown, which is either "province/city/district" from the
        // wheels or the work_area loaded for editing.
        map.put("work_area", tv_address.getText().toString());
        map.put("salary_type", "" + salaryTypeId);
        map.put("start_money", startMoney);
        map.put("end_money", endMoney);
        map.put("req_sex", "" + reqSex);
        map.put("recruit_date", recruitDate);
        map.put("platformIds", platformAdapter.join(platformAdapter.ids));
        map.put("req_fans_num", "" + fansNum);
        map.put("identityIds", labelAdapter.join(labelAdapter.ids));
        // Rewards are sent by name, while platforms and labels go by id.
        map.put("reward_name", rewardAdapter.join(rewardAdapter.names));
        map.put("reward_explain", tv_reward_explain.getText().toString().trim());
        RestClient.apiService().recruitmentSave(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The screen closes only when the response passes processResponseError.
                if (RestClient.processResponseError(TaskPublishActivity.this, response)) {
                    ToastUtils.showToastShort(postDetailData != null ? "修改成功" : "发布成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(TaskPublishActivity.this, t);
            }
        });
    }

    private void getGoodsCategory() {
        RestClient.apiService().getGoodsCategory().enqueue(new Callback<GoodsCategoryBean>() {
            @Override
            public void onResponse(Call<GoodsCategoryBean> call, Response<GoodsCategoryBean> response) {
                if (RestClient.processResponseError(TaskPublishActivity.this, response) && response.body().getData() != null) {
                    // clear() also empties the checks. restore() then puts back the ids remembered
                    // from pre-fill, while checks made by tapping are not put back because a tap
                    // clears the pending values.
                    typeAdapter.clear();
                    for (GoodsCategoryBean.DataBean d : response.body().getData()) {
                        typeAdapter.add("" + d.getId(), d.getName());
                    }
                    typeAdapter.restore();
                }
            }

            @Override
            public void onFailure(Call<GoodsCategoryBean> call, Throwable t) {
                RestClient.processNetworkError(TaskPublishActivity.this, t);
            }
        });
    }

    private void getProviceCityList() {
        RestClient.apiService().getCityList().enqueue(new Callback<CityListBean>() {
            @Override
            public void onResponse(Call<CityListBean> call, Response<CityListBean> response) {
                if (RestClient.processResponseError(TaskPublishActivity.this, response) && response.body().getData() != null) {
                    // Replaces the whole list. A reply without data keeps whatever was loaded
                    // before.
                    provinceList = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<CityListBean> call, Throwable t) {
                RestClient.processNetworkError(TaskPublishActivity.this, t);
            }
        });
    }

    /** Also names the salary type of a task being edited once the types are known. */
    private void getSalaryTypeList() {
        RestClient.apiService().getSalaryTypeList().enqueue(new Callback<SalaryTypeListBean>() {
            @Override
            public void onResponse(Call<SalaryTypeListBean> call, Response<SalaryTypeListBean> response) {
                if (RestClient.processResponseError(TaskPublishActivity.this, response) && response.body().getData() != null) {
                    salaryList.clear();
                    salaryList.addAll(response.body().getData());
                    for (SalaryTypeListBean.DataBean d : salaryList) {
                        // In edit mode this names the type restored into salaryTypeId. With -1
                        // nothing matches.
                        if (d.getId() == salaryTypeId) {
                            tv_salary_type.setText(d.getName());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SalaryTypeListBean> call, Throwable t) {
                RestClient.processNetworkError(TaskPublishActivity.this, t);
            }
        });
    }

    private void getPlatformList() {
        RestClient.apiService().getPlatformList().enqueue(new Callback<ExperienceListBean>() {
            @Override
            public void onResponse(Call<ExperienceListBean> call, Response<ExperienceListBean> response) {
                if (RestClient.processResponseError(TaskPublishActivity.this, response) && response.body().data != null) {
                    platformAdapter.clear();
                    for (ExperienceListBean.Data d : response.body().data) {
                        platformAdapter.add("" + d.getId(), d.getPlatformName());
                    }
                    platformAdapter.restore();
                }
            }

            @Override
            public void onFailure(Call<ExperienceListBean> call, Throwable t) {
                RestClient.processNetworkError(TaskPublishActivity.this, t);
            }
        });
    }

    private void getLabelList() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty keyWords value with the request.
        map.put("keyWords", "");
        RestClient.apiService().getOccInfo(map).enqueue(new Callback<OccupationListBean>() {
            @Override
            public void onResponse(Call<OccupationListBean> call, Response<OccupationListBean> response) {
                if (RestClient.processResponseError(TaskPublishActivity.this, response) && response.body().getData() != null) {
                    labelAdapter.clear();
                    for (OccupationListBean.Data d : response.body().getData()) {
                        labelAdapter.add("" + d.getId(), d.getName());
                    }
                    labelAdapter.restore();
                }
            }

            @Override
            public void onFailure(Call<OccupationListBean> call, Throwable t) {
                RestClient.processNetworkError(TaskPublishActivity.this, t);
            }
        });
    }

    private void getRewardTypeList() {
        RestClient.apiService().getRewardTypeList().enqueue(new Callback<RewardTypeListBean>() {
            @Override
            public void onResponse(Call<RewardTypeListBean> call, Response<RewardTypeListBean> response) {
                if (RestClient.processResponseError(TaskPublishActivity.this, response) && response.body().data != null) {
                    rewardAdapter.clear();
                    for (RewardTypeListBean.Data d : response.body().data) {
                        rewardAdapter.add("" + d.id, d.name);
                    }
                    rewardAdapter.restore();
                }
            }

            @Override
            public void onFailure(Call<RewardTypeListBean> call, Throwable t) {
                RestClient.processNetworkError(TaskPublishActivity.this, t);
            }
        });
    }

    @Override
    protected String activityName() {
        return null;
    }

    /**
     * Chips (ids with their names) that check on tap: one at a time when single, else any number.
     * Ids or names given before the list loads are checked by restore() once it has.
     */
    class PlatformListAdapter extends RecyclerView.Adapter<PlatformListAdapter.ViewHolder> {
        final List<String> ids = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        /**
         * Holds positions in a sorted set, so join returns the entries in list order: tapping
         * position 3 and then 1 gives "id1,id3".
         */
        final Set<Integer> checked = new TreeSet<>();
        final boolean single;
        Runnable onChange;
        /**
         * The last ids or names asked for. clear() keeps them so a later load can check them
         * again, and a tap drops them.
         */
        private String pendingIds;
        private String pendingNames;

        PlatformListAdapter(boolean single) {
            this.single = single;
        }

        void clear() {
            ids.clear();
            names.clear();
            checked.clear();
        }

        void add(String id, String name) {
            ids.add(id);
            names.add(name);
        }

        void checkIds(String commaIds) {
            pendingIds = commaIds;
            restore();
        }

        void checkNames(String commaNames) {
            pendingNames = commaNames;
            restore();
        }

        void restore() {
            check(ids, pendingIds);
            check(names, pendingNames);
            notifyDataSetChanged();
        }

        /**
         * Trims each comma-separated part, so "2, 5" matches "2" and "5". Parts not in the list
         * are skipped, and a repeated entry in the list matches its first position.
         */
        private void check(List<String> from, String comma) {
            if (comma != null && !comma.isEmpty()) {
                for (String one : comma.split(",")) {
                    if (from.contains(one.trim())) {
                        checked.add(from.indexOf(one.trim()));
                    }
                }
            }
        }

        /** The checked entries of from (ids or names), comma-separated, in list order. */
        String join(List<String> from) {
            StringBuilder sb = new StringBuilder();
            for (int i : checked) {
                // Positions refer to the lists as last filled, so from has to be this adapter's
                // ids or names.
                sb.append(sb.length() > 0 ? "," : "").append(from.get(i));
            }
            return sb.toString();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(TaskPublishActivity.this).inflate(R.layout.item_salary_type_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Checked positions are drawn with the selected background and main colour, the others
            // with the normal background and grey text.
            boolean on = checked.contains(position);
            holder.cb_unit.setText(names.get(position));
            holder.cb_unit.setChecked(on);
            holder.cb_unit.setBackgroundResource(on ? R.drawable.bg_platfrom_select : R.drawable.bg_platfrom_nor);
            holder.cb_unit.setTextColor(getResources().getColor(on ? R.color.mainColor : R.color.color999999));
            holder.cb_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checked.contains(position)) {
                        // Tapping a checked chip unchecks it. In single mode, tapping another chip
                        // replaces the check.
                        checked.remove(position);
                    } else {
                        if (single) {
                            checked.clear();
                        }
                        checked.add(position);
                    }
                    // Once the user has chosen, the remembered ids no longer apply, so a later
                    // restore cannot re-check them.
                    pendingIds = null;
                    pendingNames = null;
                    notifyDataSetChanged();
                    // Lets the open sheet refresh its counter after every tap.
                    if (onChange != null) {
                        onChange.run();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts by names. add() always grows ids and names together.
            return names.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cb_unit)
            CheckBox cb_unit;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
