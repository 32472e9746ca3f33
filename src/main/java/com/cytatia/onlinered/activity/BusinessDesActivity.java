/*
 * Lets the user edit a company description, shows a live character count against 500, and sends
 * the text to the server. onCreate prefills the editor from the "content" extra and keeps the
 * counter current through a TextWatcher. submit checks the text and shows a progress dialog. On an
 * accepted response it returns the text to the caller as the "name" extra with RESULT_OK. The
 * progress dialog is kept in a field so onDestroy can cancel it if the activity goes away
 * mid-request.
 */
package com.cytatia.onlinered.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.Util;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessDesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_et)
    EditText contentEditText;
    @BindView(R.id.intro_num)
    TextView intro_num;
    /**
     * Initial text from the launching Intent, used only for prefilling.
     */
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_describe_business);
        ButterKnife.bind(this);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        content = getIntent().getStringExtra("content");
        if(content != null && !content.isEmpty()){
            contentEditText.setText(content);
            // The count uses the trimmed length, so "  abc " shows 3/500; leading and trailing
            // spaces are not counted.
            intro_num.setText(contentEditText.getText().toString().trim().length()+"/500");

        }

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole editor text on every change instead of using the callback
                // arguments, giving the same trimmed count as the prefill.
                intro_num.setText(contentEditText.getText().toString().trim().length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.submit_button)
    void submit() {
        // Returns early when ButtonUtils reports a fast double click for this button id, so the
        // request is not built again.
        if (ButtonUtils.isFastDoubleClick(R.id.submit_button)) {
            return;
        }
        final String feedback = contentEditText.getText().toString().trim();
        // Whitespace-only input trims to length 0, shows a toast and sends nothing.
        if (feedback.length() == 0) {
            Util.toast(this, "请输入企业描述");
            return ;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("companyProfile", feedback);
        // Assigned before enqueue so both callbacks can cancel it; the field is declared below
        // this method.
        submitprogressDialog = Util.progressDialog(this, "正在提交...");
        RestClient.apiService()
                .updateBussinessUserInfo(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                submitprogressDialog.cancel();
                // The result is set only when processResponseError returns true. The reply reuses
                // the launching Intent, so the caller gets back its original extras plus "name".
                if (RestClient.processResponseError(BusinessDesActivity.this, response)) {
                    Intent data = getIntent();
                    data.putExtra("name",feedback);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable throwable) {
                submitprogressDialog.cancel();
                // On a network failure the dialog closes and the activity stays open, so the user
                // can submit again.
                RestClient.processNetworkError(BusinessDesActivity.this, throwable);
            }
        });
    }
    ProgressDialog submitprogressDialog;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still showing when the activity is destroyed before the request
        // finishes.
        if (submitprogressDialog != null && submitprogressDialog.isShowing()) {
            submitprogressDialog.cancel();
        }
    }


    @Override
    protected String activityName() {
        return "企业描述";
    }

}
