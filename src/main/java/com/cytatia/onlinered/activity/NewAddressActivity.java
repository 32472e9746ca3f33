/*
 * Lets the user create, edit or delete a shipping address made of a name, mobile number, street
 * address, province/city/district and a default flag, and sends it to the server through
 * RestClient. Creation mode runs when the intent carries neither an "address" Serializable nor an
 * "addressEdit" JSON string. Either extra fills mAddress and the form, which makes saving an
 * update and shows the delete button. The region is chosen in a bottom dialog of three linked
 * CityNumberPickers, fed by the province list that getProviceCityList loads asynchronously from
 * onCreate. Saving runs field validation, then a region check, then a confirmation dialog before
 * the create or update call, and a successful save or delete returns RESULT_OK and finishes.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.gson.Gson;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.Address;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.CityListBean;
import com.cytatia.onlinered.bean.OtherscenterEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.CityNumberPicker;
import com.cytatia.onlinered.view.RightDetailCell;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.nickname_cell)
    RightDetailCell nicknameCell;

    @BindView(R.id.et_nickname)
    EditText et_nickname;

    @BindView(R.id.mobile_cell)
    RightDetailCell mobileCell;

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.postcode_cell)
    RightDetailCell postcodeCell;

    @BindView(R.id.address_cell)
    RightDetailCell addressCell;

    @BindView(R.id.push_switch)
    CheckBox defaultSwitch;

    @BindView(R.id.save_address_button)
    TextView saveAddressButton;

    @BindView(R.id.delete_btn)
    TextView delete_btn;

    @BindView(R.id.district_cell)
    RightDetailCell districtCell;

    @BindView(R.id.et_district)
    TextView et_district;

    /**
     * Built on the first tap on et_district and reused afterwards, so its three pickers keep the
     * last selection between openings.
     */
    Dialog chooseCityDialog;

    /**
     * Null in creation mode. When set, save() falls back to its province, city and district if no
     * region was picked, dialogSave adds its id to make the request an update, and the delete
     * request uses its id and is_default.
     */
    Address mAddress;
    /**
     * districtDialog and the np0–np2 pickers belong to the JSON-driven region picker in
     * chooseDistrict, which reads areaJSON as province name → object of city names → array of
     * district names.
     */
    Dialog districtDialog;
    JSONObject areaJSON;
    NumberPicker np0;
    NumberPicker np1;
    NumberPicker np2;
    // 省市区
    CityNumberPicker np3;
    CityNumberPicker np4;
    CityNumberPicker np5;
    /**
     * Set true by the confirm button of either region dialog and never reset. save() reads it to
     * decide whether a region was picked in this session and whether to take the names from
     * np3–np5.
     */
    Boolean districtSelected = false;
    /**
     * Whether the user has wish-list entries, filled asynchronously by getIsWishList in the edit
     * modes. It stays false until that response arrives, in creation mode, and on any failure.
     */
    private boolean isGet = false;
    /**
     * Address count from the caller's "addList" extra (0 when absent), or from mAddress.count in
     * addressEdit mode. A value of 1 together with isGet switches the delete prompt to the
     * wish-list warning.
     */
    private int addList;


    @Override
    protected String activityName() {
        return "新增地址";
    }

    /**
     * JSON form of an Address from the "addressEdit" extra. It is only used when the "address"
     * extra is absent, because that branch is checked first.
     */
    private String addressEdit;

    /**
     * Built at the end of onCreate; save() sends nothing unless every rule added there passes.
     */
    private AwesomeValidation mValidation;
    /**
     * Progress dialog shown while a create or update request runs. It is cancelled in both
     * callbacks, and again in onDestroy if still showing, so it does not outlive the activity
     * window.
     */
    ProgressDialog saveprogressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        ButterKnife.bind(this);

        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);


        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        // Serializable-edit mode leaves at once. Creation and addressEdit modes ask whether to
        // save unless all four standalone fields are empty, and in addressEdit mode those fields
        // start prefilled.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getIntent().hasExtra("address")) {
                    finish();
                } else {
                    if (et_nickname.getText().toString().equals("")
                            && et_mobile.getText().toString().equals("")
                            && et_district.getText().toString().equals("")
                            && et_address.getText().toString().equals("")) {
                        finish();
                    } else {
                        showDiaLog();
                    }
                }
            }
        });

        // chooseGetDistrict does nothing until this request has filled the list.
        getProviceCityList();

        // Read before the branches below because addressEdit mode overwrites it with
        // mAddress.count.
        addList = getIntent().getIntExtra("addList", 0);
        addressEdit = getIntent().getStringExtra("addressEdit");
        districtCell.getDetailTextView().setTextColor(getResources().getColor(R.color.content_text));

        // Edit mode from a Serializable Address; it wins when both extras are present. Each value
        // goes to both the RightDetailCell and the standalone field, but validation and save()
        // read only et_nickname, et_mobile, et_address and et_district.
        if (getIntent().hasExtra("address")) {
            // Started before the form is filled. isGet arrives later, so a delete prompt opened
            // before the response shows the plain message.
            getIsWishList();
            mAddress = (Address) getIntent().getSerializableExtra("address");
            nicknameCell.getRightEditText().setText(mAddress.name);
            et_nickname.setText(mAddress.name);
            mobileCell.getRightEditText().setText(mAddress.mobile);
            et_mobile.setText(mAddress.mobile);
            postcodeCell.getRightEditText().setText(mAddress.postcode);
            addressCell.getRightEditText().setText(mAddress.address);
            et_address.setText(mAddress.address);
            districtCell.setDetailText(mAddress.province + " " + mAddress.city + " " + mAddress.district);
            et_district.setText(mAddress.province + " " + mAddress.city + " " + mAddress.district);
            defaultSwitch.setChecked(mAddress.is_default);
            toolbarTitle.setText("编辑收货地址");
            saveAddressButton.setText("保存");
            delete_btn.setVisibility(View.VISIBLE);
        } else if (addressEdit != null) {
            getIsWishList();
            Gson gson = new Gson();
            mAddress = gson.fromJson(addressEdit, Address.class);
            addList = mAddress.count;
            nicknameCell.getRightEditText().setText(mAddress.name);
            et_nickname.setText(mAddress.name);
            mobileCell.getRightEditText().setText(mAddress.mobile);
            et_mobile.setText(mAddress.mobile);
            postcodeCell.getRightEditText().setText(mAddress.postcode);
            addressCell.getRightEditText().setText(mAddress.address);
            et_address.setText(mAddress.address);
            districtCell.setDetailText(mAddress.province + " " + mAddress.city + " " + mAddress.district);
            et_district.setText(mAddress.province + " " + mAddress.city + " " + mAddress.district);
            defaultSwitch.setChecked(mAddress.is_default);
            toolbarTitle.setText("编辑收货地址");
            saveAddressButton.setText("保存");
            delete_btn.setVisibility(View.VISIBLE);
        }

        // These input types go on the cells' own edit texts. et_mobile, which the rules below
        // check, keeps whatever type its layout gives it.
        mobileCell.getRightEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        postcodeCell.getRightEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        // set validation
        mValidation = new AwesomeValidation(ValidationStyle.BASIC);

        // EditText must contain at least one non-whitespace character
        mValidation.addValidation(et_mobile, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入手机号");
        // Second rule on the same field: a 1 followed by ten more digits, eleven digits in all.
        // For example 10000000000 passes, while 20000000000 or the ten-digit 1000000000 fails.
        mValidation.addValidation(et_mobile, "[1]\\d{10}", "请输入正确的手机号");
        mValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入姓名");
        mValidation.addValidation(et_address, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入地址");
    }

    /**
     * Same exit rule as the toolbar navigation listener set in onCreate; a change to one belongs
     * in the other.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("address")) {
            finish();
        } else {
            if (et_nickname.getText().toString().equals("")
                    && et_mobile.getText().toString().equals("")
                    && et_district.getText().toString().equals("")
                    && et_address.getText().toString().equals("")) {
                finish();
            } else {
                showDiaLog();
            }
        }
    }

    /**
     * Prompt used when leaving a form that has content. Back and outside taps are disabled, so one
     * of the two buttons must be chosen. "Save" calls save(), which opens the dialogSave
     * confirmation only after validation passes; otherwise the user stays on the form with the
     * field errors.
     */
    void showDiaLog() {
        final Dialog dialog = new Dialog(NewAddressActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(NewAddressActivity.this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("保存");
        tv_content.setText("是否保存本次编辑结果？");
        btn_left.setText("不保存");
        btn_right.setText("保存");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in this order: field rules, then the region, then the request parameters. In
     * creation mode a region must have been confirmed in a dialog. In edit mode the prefilled
     * region text is enough unless it is blank.
     */
    @OnClick(R.id.save_address_button)
    void save() {
        if (mValidation.validate()) {
            if (mAddress == null && !districtSelected) {
                ToastUtils.showToastShort("请选择所在地区");
                return;
            } else {
                if ("".equals(et_district.getText().toString().trim())) {
                    ToastUtils.showToastShort("请选择所在地区");
                    return;
                }
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("name", et_nickname.getText().toString().trim());
            params.put("mobile", et_mobile.getText().toString().trim());
            params.put("address", et_address.getText().toString().trim());
            // A picked region is read from the current positions of np3–np5, the pickers of
            // chooseGetDistrict. Otherwise an edited address keeps its stored names. In creation
            // mode the check above guarantees districtSelected is true here.
            if (districtSelected) {
                params.put("province", np3.getDisplayedValues()[np3.getValue()]);
                params.put("city", np4.getDisplayedValues()[np4.getValue()]);
                params.put("district", np5.getDisplayedValues()[np5.getValue()]);
            } else if (mAddress != null) {
                params.put("province", mAddress.province);
                params.put("city", mAddress.city);
                params.put("district", mAddress.district);
            }
            if (defaultSwitch.isChecked()) {
                params.put("default", "1");
            } else {
                params.put("default", "0");
            }

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before the confirmation dialog is shown.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // Nothing is sent yet; dialogSave asks for confirmation and makes the request.
            dialogSave(params, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveprogressDialog != null && saveprogressDialog.isShowing()) {
            saveprogressDialog.cancel();
        }
    }

    /**
     * The delete button is made visible only in the two edit branches of onCreate, where mAddress
     * is also set.
     */
    @OnClick(R.id.delete_btn)
    void deleteBtn() {
        dialogDel("", false);

    }

    private void dialogDel(String reglyContent, boolean empty) {
        final Dialog dialog = new Dialog(NewAddressActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(NewAddressActivity.this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否删除");

        // 删除地址提示
        if (addList == 1 && isGet) {
            tv_content.setText("清空地址将清空愿望清单，\n确认是否删除？");
        } else {
            tv_content.setText("要删除该地址吗？");
        }
        btn_left.setTextColor(getResources().getColor(R.color.color333333));
        btn_left.setText("取消");
        btn_right.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btn_right.setText("删除");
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
                // The second argument carries whether the address being deleted is the default
                // one.
                Call<BaseJSON> request = (mAddress.is_default) ? RestClient.apiService().deleteAddress(mAddress.id, true) : RestClient.apiService().deleteAddress(mAddress.id, false);
                request.enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // A true result from processResponseError counts as success; any other
                        // result keeps the activity open.
                        if (RestClient.processResponseError(NewAddressActivity.this, response)) {
                            ToastUtils.showToastShort("删除成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(NewAddressActivity.this, t);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Confirmation step that sends params. "Don't save" dismisses and leaves the screen with
     * nothing sent. "Save" shows a progress dialog and then updates when mAddress is set, or
     * creates otherwise.
     */
    private void dialogSave(HashMap<String, String> params, boolean empty) {
        final Dialog dialog = new Dialog(NewAddressActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(NewAddressActivity.this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("保存");
        tv_content.setText("是否保存本次编辑结果？");
        btn_left.setTextColor(getResources().getColor(R.color.color333333));
        btn_left.setText("不保存");
        btn_right.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btn_right.setText("保存");

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveprogressDialog = Util.progressDialog(NewAddressActivity.this, "正在提交...");
                Call<BaseJSON> request;
                if (mAddress != null) {
                    // Adding id changes the caller's map, which is used only for this request.
                    params.put("id", mAddress.id);
                    request = RestClient.apiService().updateAddress(params);
                } else {
                    request = RestClient.apiService().createAddress(params);
                }
                request.enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // Cancelled before the result is checked, so the progress dialog closes on
                        // success and on error alike.
                        saveprogressDialog.cancel();
                        if (RestClient.processResponseError(NewAddressActivity.this, response)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        saveprogressDialog.cancel();
                        RestClient.processNetworkError(NewAddressActivity.this, t);
                    }
                });
            }
        });
        dialog.show();
    }


    /**
     * Opens the three-level region picker bound to et_district. Until getProviceCityList has
     * delivered a non-empty list the tap is ignored, which also keeps the provinceList.get(0)
     * calls below from failing.
     */
    @OnClick(R.id.et_district)
    void chooseGetDistrict() {
        if (provinceList.isEmpty()) {
            return;
        }
        if (chooseCityDialog == null) {
            chooseCityDialog = new Dialog(NewAddressActivity.this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_address_dis_choice, null);
            chooseCityDialog.setContentView(contentView);
            // Width is forced to the full screen on both the content view and the dialog window,
            // so the sheet spans the bottom edge.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            chooseCityDialog.setCanceledOnTouchOutside(true);
            chooseCityDialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = chooseCityDialog.getWindow().getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            chooseCityDialog.getWindow().setAttributes(wl);

            np3 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker1);
            np4 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker2);
            np5 = (CityNumberPicker) chooseCityDialog.findViewById(R.id.numberPicker3);
            setNumberPickerDividerColor(np3);
            setNumberPickerDividerColor(np4);
            setNumberPickerDividerColor(np5);

            // Blocking descendant focus stops the pickers' inner text fields from taking focus, so
            // values change only by scrolling, not by typing.
            np5.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np4.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Without wrapping, the first and last entries are hard ends of each wheel.
            np3.setWrapSelectorWheel(false);
            np4.setWrapSelectorWheel(false);
            np5.setWrapSelectorWheel(false);

            setPickerValues1(np3, provinceList);
            // 获取第二级
            np3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    // A new province resets both lower levels. np4 gets that province's cities,
                    // and np5 gets the districts of its first city, or a single blank entry when
                    // the province has no cities. cityList is kept so np4's listener indexes the
                    // same list; for example, moving np3 to index 1 loads provinceList[1]'s cities
                    // and the areas of cityList[0].
                    cityList = provinceList.get(i1).getMallCityList();
                    setThirdLevel1(np4, provinceList.get(i1).getMallCityList());
                    setThirdLevel2(np5, cityList.isEmpty() ? new ArrayList<CityListBean.DistList>() : cityList.get(0).getMallAreaList());
                }
            });
            // 获取第三级
            np4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    // Guard for provinces without cities, where np4 shows only the blank entry and
                    // cityList.get(0) would be out of range.
                    if (cityList.size() > 0) {
                        setThirdLevel2(np5, cityList.get(i1).getMallAreaList());
                    }
                }
            });
            // The initial fill matches selecting the first province, so the dialog opens on
            // province 0, its first city and that city's districts.
            cityList = provinceList.get(0).getMallCityList();
            setThirdLevel1(np4, provinceList.get(0).getMallCityList());
            setThirdLevel2(np5, cityList.isEmpty() ? new ArrayList<CityListBean.DistList>() : cityList.get(0).getMallAreaList());
            chooseCityDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming writes the three displayed names, joined by spaces, into
                    // et_district; a province without cities gives empty city and district names.
                    // Cancelling leaves the text and districtSelected untouched.
                    districtSelected = true;
                    et_district.setText(np3.getDisplayedValues()[np3.getValue()] + " "
                            + np4.getDisplayedValues()[np4.getValue()] + " "
                            + np5.getDisplayedValues()[np5.getValue()]);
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
     * Region picker bound to district_cell, driven by areaJSON instead of the server list. It
     * fills districtCell and et_district and sets districtSelected. The dialog is built once and
     * reused.
     */
    @OnClick(R.id.district_cell)
    void chooseDistrict() {
        if (districtDialog == null) {
            districtDialog = new Dialog(NewAddressActivity.this);
            districtDialog.setTitle("选择地区");
            districtDialog.setContentView(R.layout.dialog_address_picker);

            // The window is 90% of the screen width wide and 70% of the screen width tall, e.g.
            // 972 × 756 pixels on a 1080-pixel-wide screen.
            districtDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), (int) (getResources().getDisplayMetrics().widthPixels * 0.7));

            np0 = (NumberPicker) districtDialog.findViewById(R.id.numberPicker1);
            np1 = (NumberPicker) districtDialog.findViewById(R.id.numberPicker2);
            np2 = (NumberPicker) districtDialog.findViewById(R.id.numberPicker3);

            np0.setWrapSelectorWheel(false);
            np1.setWrapSelectorWheel(false);
            np2.setWrapSelectorWheel(false);

            setPickerValues(np0, areaJSON);

            np0.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    try {
                        // Keys are looked up by displayed name. A new province reloads np1 with
                        // its city keys and np2 with the districts of the first city. A
                        // JSONException stops the refill at that point and is only printed.
                        JSONObject nextJSON = areaJSON.getJSONObject(numberPicker.getDisplayedValues()[i1]);
                        setPickerValues(np1, nextJSON);
                        JSONArray nextArray = nextJSON.getJSONArray(np1.getDisplayedValues()[0]);
                        setThirdLevel(np2, nextArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    try {
                        JSONObject secondJSON = areaJSON.getJSONObject(np0.getDisplayedValues()[np0.getValue()]);
                        JSONArray thirdJSON = secondJSON.getJSONArray(numberPicker.getDisplayedValues()[i1]);
                        setThirdLevel(np2, thirdJSON);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
            // Initial fill for the first province: setPickerValues returns the city keys it put
            // into np1, and the first of them selects the district array for np2.
            try {
                JSONObject secondJSON = areaJSON.getJSONObject(np0.getDisplayedValues()[0]);
                JSONArray thirdJSON = secondJSON.getJSONArray(setPickerValues(np1, secondJSON)[0]);
                setThirdLevel(np2, thirdJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            districtDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    districtSelected = true;
                    districtCell.setDetailText(np0.getDisplayedValues()[np0.getValue()] + " " + np1.getDisplayedValues()[np1.getValue()] + " " + np2.getDisplayedValues()[np2.getValue()]);
                    et_district.setText(np0.getDisplayedValues()[np0.getValue()] + " " + np1.getDisplayedValues()[np1.getValue()] + " " + np2.getDisplayedValues()[np2.getValue()]);
                    districtDialog.dismiss();
                }
            });
            districtDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    districtDialog.dismiss();
                }
            });
        }
        districtDialog.show();
    }

    /**
     * Fills a picker with the strings of a JSON array. Max is first dropped to 0 because
     * NumberPicker rejects a displayed-values array shorter than its current range; the range is
     * then widened to the array size. An empty array leaves the picker as it was, and a
     * JSONException is printed and stops the refill.
     */
    protected void setThirdLevel(NumberPicker numberPicker, JSONArray jsonArray) {
        try {
            ArrayList<String> options = new ArrayList<String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                options.add(jsonArray.getString(i));
                String[] optionsArray = options.toArray(new String[options.size()]);
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(0);
                numberPicker.setDisplayedValues(optionsArray);
                numberPicker.setMaxValue(options.size() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the object's keys, in the iterator's order, into the picker with the same
     * shrink-then-widen order. It returns them so callers can use the first key to go one level
     * down.
     */
    protected String[] setPickerValues(NumberPicker numberPicker, JSONObject jsonObject) {
        Iterator<String> keysIter = jsonObject.keys();
        ArrayList<String> keys = new ArrayList<String>();
        while (keysIter.hasNext()) {
            String s = keysIter.next();
            keys.add(s);
        }
        String[] keysArray = keys.toArray(new String[keys.size()]);

        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(0);
        numberPicker.setDisplayedValues(keysArray);
        numberPicker.setMaxValue(keys.size() - 1);

        return keysArray;
    }

    /**
     * Shows province names. With an empty list the range drops to 0 and the displayed values are
     * left unchanged.
     */
    protected String[] setPickerValues1(CityNumberPicker numberPicker, List<CityListBean.CityList> list) {
        ArrayList<String> keys = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            keys.add(list.get(i).getProvinceName());
        }
        String[] keysArray = keys.toArray(new String[keys.size()]);

        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(0);
        if (keysArray.length > 0) {
            numberPicker.setDisplayedValues(keysArray);
            numberPicker.setMaxValue(keys.size() - 1);
        }

        return keysArray;
    }

    /**
     * Same per-item refill as setThirdLevel. An empty city list leaves a single blank entry.
     */
    protected void setThirdLevel1(CityNumberPicker numberPicker, List<CityListBean.AreaList> list) {
        ArrayList<String> options = new ArrayList<String>();
        // The blank entry keeps one selectable position, so reading index 0 on confirm gives an
        // empty name instead of failing.
        if (list.isEmpty()) {
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(0);
            numberPicker.setDisplayedValues(new String[]{""});
        }
        for (int i = 0; i < list.size(); i++) {
            options.add(list.get(i).getCityName());
            String[] optionsArray = options.toArray(new String[options.size()]);
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(0);
            numberPicker.setDisplayedValues(optionsArray);
            numberPicker.setMaxValue(options.size() - 1);
        }
    }

    /**
     * District counterpart of setThirdLevel1: area names from the list, or a single blank entry
     * when the city has none.
     */
    protected void setThirdLevel2(CityNumberPicker numberPicker, List<CityListBean.DistList> list) {
        ArrayList<String> options = new ArrayList<String>();
        if (list.isEmpty()) {
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(0);
            numberPicker.setDisplayedValues(new String[]{""});
        }
        for (int i = 0; i < list.size(); i++) {
            options.add(list.get(i).getAreaName());
            String[] optionsArray = options.toArray(new String[options.size()]);
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(0);
            numberPicker.setDisplayedValues(optionsArray);
            numberPicker.setMaxValue(options.size() - 1);
        }
    }


    /**
     * Recolours the selection divider by setting NumberPicker's private mSelectionDivider field
     * through reflection. Because the field is looked up on NumberPicker itself, it also reaches
     * CityNumberPicker instances. If no field of that name exists nothing changes, and a failing
     * set is only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.colorE1E1E1));
                    pf.set(picker, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }

    /**
     * Reads the whole areas.json asset as UTF-8 text in one read, sizing the buffer from
     * available(). Returns null on an IOException.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("areas.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Loads the province list for chooseGetDistrict. On a successful response with data, the old
     * list is emptied and replaced by the response list. When data is null the current list stays,
     * which is empty at first.
     */
    private void getProviceCityList() {
        Call<CityListBean> call = RestClient.apiService().getCityList();
        call.enqueue(new Callback<CityListBean>() {
            @Override
            public void onResponse(Call<CityListBean> call, Response<CityListBean> response) {
                if (RestClient.processResponseError(NewAddressActivity.this, response)) {
                    if (response.body().getData() != null) {
                        provinceList.clear();
                        provinceList = response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<CityListBean> call, Throwable t) {
                RestClient.processNetworkError(NewAddressActivity.this, t);
            }
        });
    }

    /**
     * Full province tree from the server. It is empty until getProviceCityList succeeds, and
     * chooseGetDistrict won't open while it is empty.
     */
    List<CityListBean.CityList> provinceList = new ArrayList<>();
    /**
     * Cities of the province selected in np3, kept so np4's listener can find the chosen city's
     * districts.
     */
    List<CityListBean.AreaList> cityList = new ArrayList<>();
    List<CityListBean.DistList> areaList = new ArrayList<>();

    /**
     * 获取愿望清单的状态
     */
    private void getIsWishList() {
        // The body is read directly without processResponseError, and a missing body, missing data
        // or a network failure leaves isGet false.
        Call<OtherscenterEntity> call = RestClient.apiService().userInfoCenter();
        call.enqueue(new Callback<OtherscenterEntity>() {
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                if (response.body() != null && response.body().data != null) {
                    isGet = response.body().data.existWishes;
                } else {
                    isGet = false;
                }

            }

            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                isGet = false;
            }
        });
    }
}
