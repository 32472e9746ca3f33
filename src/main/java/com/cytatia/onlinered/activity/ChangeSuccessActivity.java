/*
 * Shows a success screen whose message, amount and remaining-balance texts are chosen by the
 * starting intent's type extra, and closes when tv_btn is tapped.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.SystemBarHelper;

public class ChangeSuccessActivity extends BaseActivity {


    String type;
    String airBar;
    int showcoin;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_sy_)
    TextView tv_sy;
    @BindView(R.id.tv_btn)
    TextView tv_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_success);
        // Binding must follow setContentView, because the views are looked up in the hierarchy
        // that layout creates.
        ButterKnife.bind(this);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        type = getIntent().getStringExtra("type");
        // showcoin falls back to 0 when the extra is absent.
        showcoin = getIntent().getIntExtra("showcoin", 0);
        airBar = getIntent().getStringExtra("airbar");

        // type "1" sets the message and showcoin with its unit; "2" sets a second message, the
        // airbar count and the remaining showcoin. Any other value keeps the layout's own texts.
        if (type.equals("1")) {
            tv_msg.setText("充值成功");
            tv_num.setText(showcoin + "鹿仙贝");
        } else if (type.equals("2")) {
            tv_msg.setText("兑换成功");
            tv_num.setText(airBar + "根应援棒");
            tv_sy.setText("剩余鹿仙贝：" + showcoin);
        }
    }

    @Override
    protected String activityName() {
        return null;
    }

    @OnClick(R.id.tv_btn)
    void btn(){
        this.finish();
    }
}
