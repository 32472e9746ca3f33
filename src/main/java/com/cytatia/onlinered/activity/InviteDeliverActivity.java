package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.InviteDeliverFragment;
import com.cytatia.onlinered.util.SystemBarHelper;

/**
 * 推送任务: pushes the task of the extra "id" to celebrities, in the 推荐/关注 tabs of
 * InviteDeliverFragment. The extra "status" is 3 for a task not yet approved, which the tabs
 * refuse to push. Shares the frame of the task manager screen, without its publish button.
 */
public class InviteDeliverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        SystemBarHelper.setHeightAndPadding(this, findViewById(R.id.rl_title));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText("推送任务");
        findViewById(R.id.tv_publish).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                new InviteDeliverFragment(getIntent().getIntExtra("status", 0),
                        getIntent().getStringExtra("id"))).commit();
    }

    @Override
    protected String activityName() {
        return "推送任务";
    }
}
