/*
 * Collects a name and an ID-card number, and submits them for personal certification. The confirm
 * button gets its full red background only while both fields hold text. onCreate binds the views
 * with ButterKnife before initView attaches the watchers, so the bound fields exist by then.
 * onViewClicked checks for a double click, then empty fields, then the ID format, and only then
 * calls setData to post the request. On either server outcome the screen opens StatusSetActivity
 * with a status label, sets result 2019 and closes; a network failure only goes to
 * RestClient.processNetworkError and leaves the screen open.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.RxRegUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ScanIDEGetActivity extends BaseActivity {


    @BindView(R.id.tool_title)
    RelativeLayout tool_title;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;

    /**
     * Replaced in onCreate by the "type" intent extra, which is null when the extra is absent.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_scan_ide_edit);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because tool_title is only non-null once binding has
        // happened.
        SystemBarHelper.setHeightAndPadding(this, tool_title);
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is full red only when both fields are filled. For example, ID "1"
                // with name "  " gives the 80 variant, because the name is trimmed to "". The ID
                // side checks raw length, so an ID of only spaces counts as filled here.
                if (s.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                    if (!etName.getText().toString().trim().equals("")){
                        btn_sure.setBackgroundResource(R.drawable.bg_mine_red);
                    }else {
                        btn_sure.setBackgroundResource(R.drawable.bg_mine_red_80);
                    }
                } else {
                    btn_sure.setBackgroundResource(R.drawable.bg_mine_red_80);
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
                // Mirrors the ID watcher with the roles swapped. It never touches the clear icon,
                // which belongs only to the ID field.
                if (s.length() > 0) {
                    if (!etId.getText().toString().trim().equals("")){
                        btn_sure.setBackgroundResource(R.drawable.bg_mine_red);
                    }else {
                        btn_sure.setBackgroundResource(R.drawable.bg_mine_red_80);
                    }
                } else {
                    btn_sure.setBackgroundResource(R.drawable.bg_mine_red_80);
                }
            }
        });

    }

    @Override
    protected String activityName() {
        return "身份证号码认证";
    }

    @OnClick(R.id.iv_phonemiss)
    public void onDelClicked() {
        // Clearing the text below also fires the ID watcher, which hides the icon again and sets
        // the dimmed background.
        iv_phonemiss.setVisibility(View.GONE);
        etId.setText("");
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        finish();
    }

    @OnClick(R.id.edit_sure)
    public void onEditClicked() {
        startActivityForResult(new Intent(this, CaptureIdeCompanyActivity.class), 112);
        finish();
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // isFastDoubleClick is keyed on R.id.btn_sure, so rapid repeat taps are dropped before any
        // check runs. The checks run in the order name, ID, ID format. The first failure shows its
        // toast and returns, so each tap shows at most one message.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {//防止重复点击
            if (etName.getText().toString().trim().equals("")){
                ToastUtils.showToastShort("姓名不能为空");
                return;
            }
            if (etId.getText().toString().trim().equals("")){
                ToastUtils.showToastShort("身份证号码不能为空");
                return;
            }
            if (!RxRegUtils.validateIdCard(etId.getText().toString().trim())){
                ToastUtils.showToastShort("请输入正确的身份证号码");
                return;
            }

            // Both values are trimmed again, so the server gets the same text that passed
            // validation.
            setData(etId.getText().toString().trim(),etName.getText().toString().trim());


        }
    }

    /**
     * 传输入身份证信息
     * @param trim
     */
    private void setData(String trim,String name) {

        // idCard and contactName come from the caller; typeCertificate and subType are fixed at
        // "1" on every call.
        Map<String, String> map = new HashMap<>();
        map.put("idCard", trim);
        map.put("contactName", name);
        map.put("typeCertificate", "1");
        map.put("subType", "1");

        RestClient.apiService().getUserInfoAuth(map).enqueue(new retrofit2.Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // A true result is taken as success. The fields are cleared, the body's message is
                // shown as a toast, and StatusSetActivity opens with the success label.
                if (RestClient.processResponseError(ScanIDEGetActivity.this, response)) {
                            ToastUtils.showToastShort(""+response.body().getMessage());
                            etId.setText("");
                            etName.setText("");
                            Intent intent = new Intent(ScanIDEGetActivity.this, StatusSetActivity.class);
                            intent.putExtra("statusName", "个人认证");
                            startActivityForResult(intent, 101);
                            // Result 2019 is set before finish on both branches, so the caller
                            // gets the same code whatever the outcome.
                            setResult(2019);//2019个人认证
                            finish();
                }else {
                    Intent intent = new Intent(ScanIDEGetActivity.this, StatusSetActivity.class);
                    intent.putExtra("statusName", "个人认证失败");
                    // The shown message prefers the body's message and falls back to the HTTP
                    // status message when the body is null.
                    intent.putExtra("statusMsg", ""+(response.body() != null ? response.body().getMessage() : response.message()));
                    startActivityForResult(intent, 101);
                    setResult(2019);//2019个人认证
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // Nothing is retried and the screen stays open, so the user can tap confirm again.
                RestClient.processNetworkError(ScanIDEGetActivity.this, t);
            }
        });

    }
}
