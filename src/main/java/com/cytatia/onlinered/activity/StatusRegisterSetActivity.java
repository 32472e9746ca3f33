/*
 * Confirms a finished registration by showing the name, phone and password passed in the extras.
 * The only action leads into the app's main screen, chosen by the saved user type.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.net.SPUtil;

/**
 * 注册成功: shows the account just registered (name, phone, password from RegisterFragment's
 * extras); tv_list enters the main screen of the saved user_type, tv_home goes back.
 */
public class StatusRegisterSetActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_state_name)
    TextView tv_state_name;
    @BindView(R.id.tv_state_admin)
    TextView tv_state_admin;
    @BindView(R.id.tv_state_psd)
    TextView tv_state_psd;
    @BindView(R.id.tv_list)
    TextView tvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_register_set);
        // Must follow setContentView, because binding looks up the views in the layout just set.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText("注册成功");
        tv_state_name.setText(getIntent().getStringExtra("name"));
        tv_state_admin.setText(getIntent().getStringExtra("phone"));
        // A missing extra gives null, which setText shows as an empty field.
        tv_state_psd.setText(getIntent().getStringExtra("password"));
    }

    @OnClick({R.id.tv_list, R.id.tv_home})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_list) {
            // A user_type of 2 opens the business main screen; any other value, including one that
            // was never saved, opens the red-net main screen.
            Intent intent = new Intent(this, SPUtil.getInt("user_type") == 2 ? MainBusinessActivity.class : MainRedNetActivity.class);
            intent.putExtra("Tag", "init");
            startActivity(intent);
            // The new main screen is started before MyApplication's exit is called.
            MyApplication.getInstance().exit();
        }
        // Every tap closes this screen; for tv_home nothing else happens.
        finish();
    }

    @Override
    protected String activityName() {
        return "注册成功";
    }
}
