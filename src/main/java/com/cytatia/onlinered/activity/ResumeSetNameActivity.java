/*
 * Runs one of two screens, chosen by the boolean "setName" extra: a resume-title editor
 * (ll_name_set with a save button) or a name-privacy screen (ll_set with the cb_open checkbox). On
 * the privacy screen, tapping ll_btn opens this same activity in title mode with request code
 * 10086, and the "name" it returns replaces the toolbar title. Title mode posts the trimmed text
 * through resumeSetTitle and, when a resume id is known, hands the new name back as the result.
 * Clicking the checkbox calls resumeIsPrivate and then sets the box from the server's is_private
 * value. ll_show is visible only when the stored "per_type" is "2".
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.ResumeCurrencyEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeSetNameActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.ll_name_set)
    LinearLayout ll_name_set;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iv_miss)
    ImageView iv_miss;
    @BindView(R.id.cb_open)
    CheckBox cb_open;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * Starts as the "name" extra; on the privacy screen it is replaced by the title returned from
     * the child screen, and it is the value ll_btn passes on.
     */
    String name;
    /**
     * Both come from extras and default to false when absent, so an intent without "setName" opens
     * the privacy screen.
     */
    boolean haveName, setName;
    @Override
    protected String activityName() {
        return null;
    }

    /**
     * mcnID is sent only when per_type is "2"; resumeId becomes the request "id" and decides
     * whether a result is returned.
     */
    String resumeId, mcnID;
    /**
     * is_private is compared as a string: only "0" starts cb_open checked; null or any other value
     * leaves it unchecked.
     */
    String is_private, celebrity_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_set_name);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this,rl_title);
        name = getIntent().getStringExtra("name");
        is_private = getIntent().getStringExtra("is_private");
        celebrity_id = getIntent().getStringExtra("celebrity_id");
        resumeId = getIntent().getStringExtra("id");
        mcnID = getIntent().getStringExtra("mcnID");
        haveName = getIntent().getBooleanExtra("haveName", false);
        setName = getIntent().getBooleanExtra("setName", false);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (setName){//如果是简历中的修改，则进入下面的界面
            tv_save.setVisibility(View.VISIBLE);
            ll_name_set.setVisibility(View.VISIBLE);
            ll_set.setVisibility(View.GONE);
            // With an existing name, the save label is dark and the clear icon is visible from the
            // start; the field is prefilled only when the name is non-empty.
            if (haveName) {//如果存在简历名称，显示
                toolbar_title.setText("简历名称修改");
                tv_save.setTextColor(getResources().getColor(R.color.color333333));
                iv_miss.setVisibility(View.VISIBLE);
                if (name!=null&&!"".equals(name)){
                    // This runs before the TextWatcher is attached, so it does not trigger the
                    // watcher, which is why the icon and colour are set by hand above.
                    et_name.setText(name);
                }
            } else {
                // Without a name, save starts greyed and the clear icon stays hidden until the
                // watcher sees text.
                toolbar_title.setText("简历名称");
                tv_save.setTextColor(getResources().getColor(R.color.c_999999));
                iv_miss.setVisibility(View.GONE);
            }
        }else {//否则进入姓名隐私的界面
            tv_save.setVisibility(View.GONE);
            ll_set.setVisibility(View.VISIBLE);
            ll_name_set.setVisibility(View.GONE);
            // An empty or null name leaves the layout's default title.
            if (name!=null&&!"".equals(name)) {
                toolbar_title.setText(name);
            }
            if (is_private!=null&&is_private.equals("0")){
                cb_open.setChecked(true);
            }else {
                cb_open.setChecked(false);
            }

        }
        // Keeps the clear icon and the save colour in step with whether the field holds any text.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The length counts untrimmed text, so a field of only spaces turns save dark, but
                // save() still rejects it after trimming.
                if (s.length() > 0) {
                    iv_miss.setVisibility(View.VISIBLE);
                    tv_save.setTextColor(getResources().getColor(R.color.color333333));
                } else {
                    iv_miss.setVisibility(View.GONE);
                    tv_save.setTextColor(getResources().getColor(R.color.c_999999));
                }
            }
        });
        if (SPUtil.getString("per_type").equals("2")){
            ll_show.setVisibility(View.VISIBLE);
        }else {
            ll_show.setVisibility(View.GONE);
        }
    }

    /**
     * A single handler serves all four views and dispatches on the view id.
     */
    @OnClick({R.id.iv_miss,R.id.ll_btn,R.id.tv_save,R.id.cb_open})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_btn:
                // Reopens this activity in title mode with haveName true so the field is
                // prefilled; 10086 is matched in onActivityResult.
                Intent intent = new Intent(this, ResumeSetNameActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("id",resumeId);
                if (SPUtil.getString("per_type").equals("2")){
                    if (mcnID!=null&&!"".equals(mcnID)){
                        intent.putExtra("mcnID",mcnID);
                    }
                }
                intent.putExtra("setName", true);
                intent.putExtra("haveName", true);
                startActivityForResult(intent, 10086);
                break;
            case R.id.iv_miss:
                // Clearing the text also fires the watcher, which greys the save label.
                et_name.setText("");
                iv_miss.setVisibility(View.GONE);
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.cb_open:
                // The checkbox has already toggled itself by the time this runs; the server
                // response then sets the final checked state.
                updateIsPrivate();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the child with the toolbar back button finishes it without a result, so name
        // stays unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                name = data.getStringExtra("name");
                toolbar_title.setText(name);
            }
        }
    }
    void save(){//修改保存简历名称
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if ("".equals(et_name.getText().toString().trim())){
            ToastUtils.showToastShort("请填写简历名称");
            return;
        }
        Map<String,String> body = new HashMap<>();
        // The body carries "id" only when a resume id was passed in.
        if (resumeId!=null&&!"".equals(resumeId)){
            body.put("id",resumeId);
        }
        if (SPUtil.getString("per_type").equals("2")){
            if (mcnID!=null&&!"".equals(mcnID)){
                body.put("celebrity_id",mcnID);
            }
        }
        // The title is sent trimmed; for example "  My CV " becomes "My CV".
        body.put("title",et_name.getText().toString().trim());
        RestClient.apiService().resumeSetTitle(body).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The activity continues only when processResponseError returns true; otherwise
                // the screen stays open.
                if (RestClient.processResponseError(ResumeSetNameActivity.this, response)) {
                    if (resumeId!=null&&!"".equals(resumeId)){
                        // The launching intent is reused as the result, so its original extras go
                        // back together with the updated "name".
                        Intent intent = getIntent();
                        intent.putExtra("name",et_name.getText().toString().trim());
                        setResult(RESULT_OK,intent);
                    }
                    // It finishes on success even when no result was set, so the caller then sees
                    // no RESULT_OK.
                    finish();
                }
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ResumeSetNameActivity.this, t);
            }
        });
    }
    void updateIsPrivate() {//修改是否显示姓名
        // Only celebrity_id is sent, and the new state is read from the response rather than from
        // the checkbox.
        RestClient.apiService().resumeIsPrivate(celebrity_id).enqueue(new Callback<ResumeCurrencyEntity>() {
            @Override
            public void onResponse(Call<ResumeCurrencyEntity> call, Response<ResumeCurrencyEntity> response) {
                if (RestClient.processResponseError(ResumeSetNameActivity.this, response)) {
                    // An is_private of 0 means the name is shown (checked); any other value
                    // unchecks the box.
                    if (response.body().is_private == 0) {
                        cb_open.setChecked(true);
                        ToastUtils.showToastShort("开启成功");
                    } else {
                        cb_open.setChecked(false);
                        ToastUtils.showToastShort("关闭成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResumeCurrencyEntity> call, Throwable t) {
                // On a network failure the checkbox keeps the state it toggled to locally.
                RestClient.processNetworkError(ResumeSetNameActivity.this, t);
            }
        });
    }
}
