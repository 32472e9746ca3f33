/*
 * Verifies a person by typed name and ID number and posts both through addVerifyIdCard. onCreate
 * binds the shared ID-edit layout and sends the toolbar arrow and both buttons to onClick. onClick
 * finishes on any view but the confirm button. On confirm it checks an empty name, an empty ID and
 * the ID format, in that order, and stops with a toast at the first failure. Only after all three
 * pass is the request queued, and its callback closes the screen on success.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Real-name verification of a celebrity: name and ID number, checked like the personal business
 * verification (ScanIDEGetActivity, whose form this shares), then sent with addVerifyIdCard. On
 * success it returns RESULT_OK, and the opener reloads the verification state.
 */
public class IDESureInputActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName;
    private EditText etId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_scan_ide_edit);
        SystemBarHelper.setHeightAndPadding(this, findViewById(R.id.tool_title));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(this);
        // No scan here: the ID is typed in.
        findViewById(R.id.edit_sure).setVisibility(View.GONE);
        etName = findViewById(R.id.et_name);
        etId = findViewById(R.id.et_id);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The navigation arrow and the cancel button both reach this listener, so any view other
        // than the confirm button just closes the screen with no result set.
        if (v.getId() != R.id.btn_sure) {
            finish();
            return;
        }
        // Returns early when isFastDoubleClick reports true for this button id, so a quick second
        // tap does not queue a second submission.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {
            return;
        }
        // Both values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String name = etName.getText().toString().trim();
        String idCard = etId.getText().toString().trim();
        if (name.equals("")) {
            ToastUtils.showToastShort("姓名不能为空");
            return;
        }
        if (idCard.equals("")) {
            ToastUtils.showToastShort("身份证号码不能为空");
            return;
        }
        // The format check runs only after the emptiness checks, so an empty ID gets its own
        // message and never reaches validateIdCard.
        if (!RxRegUtils.validateIdCard(idCard)) {
            ToastUtils.showToastShort("请输入正确的身份证号码");
            return;
        }
        // The server reads the two values under the keys realName and idCard.
        Map<String, String> map = new HashMap<>();
        map.put("realName", name);
        map.put("idCard", idCard);
        RestClient.apiService().addVerifyIdCard(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // A true result from processResponseError is taken as success here. Any other
                // outcome leaves the screen open with the form unchanged, so the user can send
                // again.
                if (RestClient.processResponseError(IDESureInputActivity.this, response)) {
                    ToastUtils.showToastShort("提交成功，等待审核");
                    // RESULT_OK must be set before finish() so that the opener receives it.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(IDESureInputActivity.this, t);
            }
        });
    }

    @Override
    protected String activityName() {
        return "实名认证";
    }
}
