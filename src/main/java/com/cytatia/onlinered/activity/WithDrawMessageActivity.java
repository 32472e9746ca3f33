/*
 * Collects an authorization code from the user and submits it, along with two order numbers taken
 * from the launching Intent, through RestClient's cashToCard call. onCreate binds the views and
 * reads the extras messageOrderNo and orderNo. It also makes the toolbar's navigation icon close
 * the screen and restyles the confirm button as the code is typed. A tap on btn_sure sends the
 * request asynchronously; this screen opens WithDrawEndActivity and finishes only when
 * RestClient.processResponseError returns true, while network failures go to
 * RestClient.processNetworkError. A tap on iv_code_clear empties the code field.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;

import retrofit2.Call;
import retrofit2.Response;

public class WithDrawMessageActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.save_button)
    TextView saveButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.iv_code_clear)
    ImageView ivCodeClear;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Either extra may be absent, in which case the field is null and is passed to the request
     * unchanged.
     */
    private String messageOrderNo;
    private String orderNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_with_draw_message);
        ButterKnife.bind(this);
        messageOrderNo = getIntent().getStringExtra("messageOrderNo");
        orderNo = getIntent().getStringExtra("orderNo");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);//设置图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a fourth character switches the button to bg_mine_red, and deleting back
                // to three characters restores bg_login_btn_nor; only the look changes, and the
                // button stays clickable.
                if (s.length() > 3) {
                    btnSure.setBackgroundResource(R.drawable.bg_mine_red);
                } else {
                    btnSure.setBackgroundResource(R.drawable.bg_login_btn_nor);
                }
            }
        });
    }

    @Override
    protected String activityName() {
        return null;
    }

    @OnClick({R.id.iv_code_clear, R.id.btn_sure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_code_clear) {
            etAuthCode.setText("");
        } else if (view.getId() == R.id.btn_sure) {
            // Only an empty code is rejected here, so a code of one to three characters is still
            // sent even though the button shows bg_login_btn_nor.
            if (etAuthCode.getText().toString().equals("")) return;
            apply1(messageOrderNo, etAuthCode.getText().toString(),orderNo);
        }
    }

    /**
     * entrustNo receives messageOrderNo from onViewClicked; the call is enqueued, so this method
     * returns at once and the result arrives in the callback on the Android main thread.
     */
    void apply1(String entrustNo, String authcode,String orderNo) {
        RestClient.apiService().cashToCard(entrustNo, authcode,orderNo).enqueue(new retrofit2.Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(WithDrawMessageActivity.this, response)) {
                    // Calling finish after startActivity removes this screen from the back stack,
                    // so leaving the next screen does not come back to code entry.
                    startActivity(new Intent(WithDrawMessageActivity.this, WithDrawEndActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(WithDrawMessageActivity.this, t);
            }
        });
    }
}
