/*
 * Entry screen. A stored login goes straight to a main screen; otherwise the user picks a login
 * channel. The saved flags islog, token and user_type choose the route before any layout is set.
 * If the login is incomplete, or user_type is neither 1 nor 2, the login layout is shown instead.
 * Three tabs then swap LoginRedFragment for the chosen channel code. The channel index also picks
 * the userType that the register button passes on.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.fragment.LoginRedFragment;
import com.cytatia.onlinered.net.SPUtil;

/**
 * 启动页 / 登录: with a saved login it opens the main screen of the stored user_type; otherwise it
 * shows LoginRedFragment for the channel picked (红人 "0", MCN "1", 商户 "3") and opens
 * RegisterActivity.
 */
public class LoginInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] tabs;
    /**
     * Indexed by tab position: tab 1 gives "0", tab 2 gives "1", tab 3 gives "3". USER_TYPES
     * shares this indexing.
     */
    private static final String[] CHANNELS = {"0", "1", "3"};
    /** The server's userType of each channel, as LoginRedFragment sends it. */
    private static final String[] USER_TYPES = {"1", "3", "2"};
    /**
     * -1 means no tab is selected yet, so the first selectChannel(0) call is never skipped by the
     * equality check.
     */
    private int channel = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the islog flag and a non-empty token are needed. A true flag with an empty token
        // still shows the login screen.
        if (SPUtil.getBoolean("islog") && !"".equals(SPUtil.getString("token"))) {
            int userType = SPUtil.getInt("user_type");
            // Any other stored type, 3 for example, falls through to the login screen. 2 opens the
            // business main screen and 1 opens the other one.
            if (userType == 1 || userType == 2) {
                Intent intent = new Intent(this, userType == 2 ? MainBusinessActivity.class : MainRedNetActivity.class);
                intent.putExtra("Tag", "init");
                startActivity(intent);
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_login_info);
        MyApplication.getInstance().addActivity(this);
        tabs = new TextView[]{findViewById(R.id.tabitem1), findViewById(R.id.tabitem2), findViewById(R.id.tabitem3)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.register).setOnClickListener(this);
        selectChannel(0);
    }

    private void selectChannel(int index) {
        // Tapping the tab that is already selected does nothing, so the fragment and what has been
        // typed in it are kept.
        if (index == channel) {
            return;
        }
        channel = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.mainColor : R.color.color999999));
        }
        // replace swaps out the previous channel's fragment. For example, tab 3 creates
        // LoginRedFragment("3").
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new LoginRedFragment(CHANNELS[index])).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tabitem1:
                selectChannel(0);
                break;
            case R.id.tabitem2:
                selectChannel(1);
                break;
            case R.id.tabitem3:
                selectChannel(2);
                break;
            case R.id.register:
                Intent intent = new Intent(this, RegisterActivity.class);
                // channel has been at least 0 since onCreate called selectChannel(0), so the index
                // is in range. The third tab, for example, sends userType "2".
                intent.putExtra("userType", USER_TYPES[channel]);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected String activityName() {
        return "登录";
    }
}
