/*
 * Collects free-text feedback and sends it to the server, closing the screen once the reply is
 * accepted. onCreate binds the views, styles the status bar, wires the back arrow to finish and
 * keeps a live character counter. The bound submit method checks the text, shows a progress dialog
 * and enqueues the request; both callbacks cancel that dialog before handling the outcome.
 * onDestroy cancels the dialog if the screen goes away while it is still showing.
 */
package com.cytatia.onlinered.activity;

import android.app.ProgressDialog;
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
import com.cytatia.onlinered.util.SystemUtil;
import com.cytatia.onlinered.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_et)
    EditText contentEditText;
    @BindView(R.id.intro_num)
    TextView intro_num;

    /**
     * A new dialog is created on each submit and used by the callbacks and onDestroy; it stays
     * null until the first submit.
     */
    ProgressDialog submitprogressDialog;

    @Override
    protected String activityName() {
        return "意见反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // This must run after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        SystemBarHelper.immersiveStatusBar(this, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the trimmed text, so typing "  hi " shows "2/240". The counter only
                // displays the length; nothing here limits input to 240.
                intro_num.setText(contentEditText.getText().toString().trim().length() + "/240");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.submit_button)
    void submit() {
        // Returns early when ButtonUtils.isFastDoubleClick reports a repeat tap on the submit
        // button id, so one burst of taps sends one request.
        if (ButtonUtils.isFastDoubleClick(R.id.submit_button)) {
            return;
        }

        final String content = contentEditText.getText().toString().trim();
        // Text made only of whitespace trims to empty and is rejected with a toast before any
        // request is made.
        if (content.length() == 0) {
            Util.toast(this, "请输入反馈内容");
            return;
        }
        String contact = SystemUtil.getSystemModel() + ' ' + SystemUtil.getSystemVersion();
        submitprogressDialog = Util.progressDialog(this, "正在提交...");
        RestClient.apiService().feedback(content).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The dialog is cancelled before the response is inspected, so it closes on both
                // accepted and rejected replies. The toast and finish happen only when
                // processResponseError returns true.
                submitprogressDialog.cancel();
                if (RestClient.processResponseError(FeedbackActivity.this, response)) {
                    Util.toast(FeedbackActivity.this, "提交成功！感谢您的反馈！");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                submitprogressDialog.cancel();
                RestClient.processNetworkError(FeedbackActivity.this, t);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitprogressDialog != null && submitprogressDialog.isShowing()) {
            submitprogressDialog.cancel();
        }
    }
}
