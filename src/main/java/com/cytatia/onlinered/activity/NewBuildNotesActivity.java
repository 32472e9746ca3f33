/*
 * Lets the user enter a title and save it to the server as a new entry, or as an update when an id
 * extra is present. onCreate reads the name and id extras, prefills the title and makes the
 * toolbar's back icon finish the screen. A save click validates the title, then saveBaseData posts
 * id, title and token through RestClient. A 90008 reply opens a dialog that leads to
 * AccountSettingActivity. Otherwise a successful reply returns the title and server id to the
 * caller as RESULT_OK and closes the screen.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.NoteIdBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBuildNotesActivity extends BaseActivity {
    /**
     * Null when creating; when set, it is sent with the request and selects the update toast
     * instead of the create toast.
     */
    private String id;
    /**
     * Starting title passed in by the caller, shown in the title field.
     */
    private String name;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_phonemiss)
    ImageView ivPhonemiss;

    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_base)
    TextView tvBase;
    @BindView(R.id.cb_all1)
    CheckBox cbAll1;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.cb_all2)
    CheckBox cbAll2;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar setup comes before setContentView, and setHeightAndPadding comes after bind
        // because it needs rl_title to be bound.
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_build_new_notes);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to an empty title when no name extra was given.
        etTitle.setText(name != null ? name : "");

    }

    /**
     * Both views share this handler; the binding routes their clicks here and the switch tells
     * them apart by id.
     */
    @OnClick({R.id.iv_phonemiss, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_phonemiss:
                etTitle.setText("");
                break;
            case R.id.save_btn:

                // Both checks use trimmed text, so all-space input counts as empty, and a trimmed
                // length of 1 is rejected: " a " fails while "ab" passes.
                if (etTitle.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToastShort("名称不能为空");
                    return;
                }

                if (etTitle.getText().toString().trim().length() < 2) {
                    ToastUtils.showToastShort("名称不能少于两个字");
                    return;
                }

                saveBaseData();

                break;
        }
    }

    void saveBaseData() {
        Map<String, String> map = new HashMap<>();
        // When creating, id is left out rather than sent empty; only its presence tells the two
        // cases apart in the same call.
        if (id != null) {
            map.put("id", id);
        }
        map.put("title", etTitle.getText().toString().trim());
        // String concatenation with null yields the text "null", so the map never holds a null
        // token value.
        map.put("token", SPUtil.getString("token") + "");
        Call<NoteIdBean> call4 = RestClient.apiService().newBaseExperience(map);
        // Retrofit on Android delivers these callbacks on the main thread, which is why the
        // toasts, setResult and finish below can touch the UI directly.
        call4.enqueue(new Callback<NoteIdBean>() {

            @Override
            public void onResponse(Call<NoteIdBean> call, Response<NoteIdBean> response) {
                // 90008: the account profile must be completed first
                if (response.body() != null && "90008".equals(String.valueOf(response.body().getRetCode()))) {
                    setDataDialgo(response.body().getMessage() + "");
                    return;
                }
                // The 90008 check runs first and returns, so that reply never reaches this generic
                // handling; a true result is treated as success.
                if (RestClient.processResponseError(NewBuildNotesActivity.this, response)) {
                    if (id != null) {
                        ToastUtils.showToastShort("修改成功");
                    } else {
                        ToastUtils.showToastShort("创建成功");
                    }
                    // Reusing the launching intent keeps the caller's original extras, overwrites
                    // name with the field text (untrimmed here), and adds the server id as tId.
                    Intent intent = getIntent();
                    intent.putExtra("name", etTitle.getText().toString());
                    intent.putExtra("tId", response.body().getId() + "");
                    setResult(RESULT_OK, intent);
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etTitle.getWindowToken(), 0);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<NoteIdBean> call, Throwable t) {
                RestClient.processNetworkError(NewBuildNotesActivity.this, t);
            }
        });
    }

    /**
     * Shows a modal dialog that neither back nor an outside tap can close; only its two buttons
     * dismiss it. The title is fixed and the body is the server message. The left button only
     * closes it; the right one closes it and opens AccountSettingActivity, leaving this screen in
     * the back stack.
     */
    private void setDataDialgo(String msg) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg); //标题
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content); //内容
        TextView tv_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("完善资料");
        tv_content.setText(msg);
        tv_left.setText("取消");
        tv_left.setTextColor(getResources().getColor(R.color.color999999));
        tv_right.setText("确定");
        tv_right.setTextColor(getResources().getColor(R.color.mainColor));

        //取消
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        //确定
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(NewBuildNotesActivity.this, AccountSettingActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
