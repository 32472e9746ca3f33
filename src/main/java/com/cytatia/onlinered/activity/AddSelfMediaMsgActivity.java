/*
 * Edits one text value and returns it to the caller as the "name" extra. The Intent extras
 * "title", "flag", "hint" and "content" set the heading, the length limit and the starting text,
 * and they decide which of the two edit fields is shown. Save reads the visible field and finishes
 * with a result, while cancel finishes without one.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.SystemBarHelper;

public class AddSelfMediaMsgActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_add_self_media_msg);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);

        // The heading comes directly from the caller's "title" extra.
        toolbar_title.setText(getIntent().getStringExtra("title"));

        // For the 自定义 flag the nickname field accepts at most 5 characters and gets its own hint.
        if ("自定义".equals(getIntent().getStringExtra("flag"))) {
            et_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            et_nickname.setHint("请输入信息");
        }

        // This hint value selects the account field. Any other hint, or none, selects the nickname
        // field, and the chosen field is prefilled with "content".
        if ("请输入自媒体平台账号".equals(getIntent().getStringExtra("hint"))) {
            et_account.setVisibility(View.VISIBLE);
            et_nickname.setVisibility(View.GONE);
            et_account.setText(getIntent().getStringExtra("content"));
        } else {
            et_nickname.setVisibility(View.VISIBLE);
            et_account.setVisibility(View.GONE);
            et_nickname.setText(getIntent().getStringExtra("content"));
        }

    }

    @Override
    protected String activityName() {
        return null;
    }


    @OnClick({R.id.cancel, R.id.save_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.save_button:
                Intent intent = new Intent();
                // The same hint test as in onCreate picks which field to read, so the returned
                // text always comes from the field that was visible.
                if ("请输入自媒体平台账号".equals(getIntent().getStringExtra("hint"))) {
                    intent.putExtra("name", et_account.getText().toString());
                } else {
                    intent.putExtra("name", et_nickname.getText().toString());
                }
                // -1 is Activity.RESULT_OK. Cancel finishes without setting a result, which the
                // caller receives as cancelled.
                setResult(-1, intent);
                finish();
                break;

        }
    }
}
