/*
 * Shows a read-only page of identity-verification details. onCreate sets up the status bar, binds
 * the views, sets the title and a back arrow that closes the screen, then fills the fields from a
 * VerifyDetailListBean.Data passed under "getData".
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.VerifyDetailListBean;
import com.cytatia.onlinered.util.SystemBarHelper;

public class ProfileAttestationActivity extends BaseActivity  {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @BindView(R.id.tv_certificates_type)
    TextView tv_certificates_type;

    @BindView(R.id.tv_certificates_name)
    TextView tv_certificates_name;

    @BindView(R.id.tv_certificates_id)
    TextView tv_certificates_id;

    @BindView(R.id.tv_certificates_phone)
    TextView tv_certificates_phone;



    private VerifyDetailListBean.Data data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_attestation);
        ButterKnife.bind(this);
        toolbar_title.setText("认证资料");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The caller must supply this extra, because contactName and idCard are read from it
        // directly and a missing extra ends in a NullPointerException. The type line is fixed
        // text, not taken from the data.
        data = (VerifyDetailListBean.Data)getIntent().getSerializableExtra("getData");

        tv_certificates_type.setText("个人身份证");
        tv_certificates_name.setText(data.contactName);
        tv_certificates_id.setText(data.idCard);



    }

    @Override
    protected String activityName() {
        return null;
    }

}
