/*
 * Opens a screen showing the activity_add_self_media_platform layout with an immersive, dark-mode
 * status bar. The toolbar's back icon closes the activity.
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
import com.cytatia.onlinered.util.SystemBarHelper;

public class DetailSelfMediaPlatformActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_text)
    TextView title_text;

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_self_media_platform);
        // Binding must follow setContentView, because the view lookups search the content set
        // there.
        ButterKnife.bind(this);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        // The back arrow only finishes this activity; nothing is returned to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected String activityName() {
        return null;
    }
}
