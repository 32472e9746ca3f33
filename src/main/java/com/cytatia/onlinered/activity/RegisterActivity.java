/*
 * Hosts the register and login screens as two tabs for the user type passed in the "userType"
 * extra. Both fragments are created once in onCreate and given the same type. Tapping a tab header
 * calls setTabSelectionRadio, which recolors the headers and swaps the chosen fragment into the
 * container.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.LoginFragment;
import com.cytatia.onlinered.fragment.RegisterFragment;

/**
 * 注册: RegisterFragment (tab 0) and LoginFragment (tab 1) for the userType of the extra
 * ("1" 红人, "2" 商户, "3" MCN).
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] tabs;
    private Fragment[] fragments;
    /**
     * Starts at -1 so the first setTabSelectionRadio(0) call is not skipped as a repeat.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        MyApplication.getInstance().addActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String userType = getIntent().getStringExtra("userType");
        // Index 0 is the register fragment and index 1 the login fragment, matching the order of
        // the tab headers below; the same instances are reused on every switch.
        fragments = new Fragment[]{new RegisterFragment(userType), new LoginFragment(userType)};
        tabs = new TextView[]{findViewById(R.id.tabitem1), findViewById(R.id.tabitem2)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        setTabSelectionRadio(0);
    }

    /** Shows tab 0 (注册) or tab 1 (登录). */
    public void setTabSelectionRadio(int index) {
        // Tapping the tab already shown does nothing, so its fragment is not replaced again.
        if (index == current) {
            return;
        }
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.mainColor : R.color.color999999));
        }
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragments[index]).commit();
    }

    @Override
    public void onClick(View view) {
        // Only tabitem2 opens the login tab; every other view, in practice tabitem1, opens
        // register.
        setTabSelectionRadio(view.getId() == R.id.tabitem2 ? 1 : 0);
    }

    @Override
    protected String activityName() {
        return "注册";
    }
}
