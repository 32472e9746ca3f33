/*
 * Task detail screen: it shows the activity_task_manage layout with a padded title bar titled
 * "任务详情" and a back arrow that finishes the activity. It hosts a TaskManageFragment, and its
 * tv_publish button opens TaskPublishActivity.
 */
package com.cytatia.onlinered;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.activity.TaskPublishActivity;
import com.cytatia.onlinered.fragment.TaskManageFragment;
import com.cytatia.onlinered.util.SystemBarHelper;

public class DetailTaskActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        // Binding must follow setContentView so the views it looks up exist; the fields below are
        // null until it runs.
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // On recreation the fragment manager restores the existing fragment, so adding only on
        // first creation avoids stacking a second TaskManageFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new TaskManageFragment())
                    .commit();
        }
        toolbar_title.setText("任务详情");
    }

    @OnClick(R.id.tv_publish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                startActivity(new Intent(this, TaskPublishActivity.class));
                break;
        }
    }

    /**
     * Returns null, so anything reading activityName for this screen gets no name.
     */
    @Override
    protected String activityName() {
        return null;
    }
}
