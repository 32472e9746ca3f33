/*
 * Shows the activity_with_draw_end layout under an immersive, dark-mode status bar, and closes
 * when either iv_back or tv_get is tapped. Both clicks are wired by
 * WithDrawEndActivity_ViewBinding through ButterKnife.bind, after setContentView.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.SystemBarHelper;

public class WithDrawEndActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_end);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }
    @OnClick(R.id.tv_get)
    void back1(){
        finish();
    }
}
