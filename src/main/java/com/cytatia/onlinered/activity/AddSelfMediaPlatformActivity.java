/*
 * Screen for adding, changing or viewing one self-media platform binding made of a platform, an
 * account and a nickname. On create it fills the rows from intent extras for the "change" and
 * "detail" modes and starts loading the selectable platforms into getList and map. Taps on the
 * rows either open a picker dialog or launch AddSelfMediaMsgActivity for text entry, and
 * onActivityResult writes the returned text back according to the request code. Saving checks the
 * three values, posts them through updateUserInfo and, on an accepted response, finishes with
 * RESULT_OK.
 */
package com.cytatia.onlinered.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.ExperienceListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.view.wheel.ChangeWHDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSelfMediaPlatformActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.layout_save)
    LinearLayout layout_save;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_fen)
    TextView tv_fen;
    @BindView(R.id.layout_name)
    RelativeLayout layout_name;
    @BindView(R.id.layout_account)
    RelativeLayout layout_account;
    @BindView(R.id.layout_nickname)
    RelativeLayout layout_nickname;
    @BindView(R.id.layout_fen)
    RelativeLayout layout_fen;


    /**
     * Id of the chosen platform as a string. It stays empty until a platform is picked, which save
     * reports as missing, and is "0" for a platform name the user typed in.
     */
    private String platformId = "";
    private String account="";
    private String accountName="";
    private String personW;
    private String personH;
    private String redId;
    /**
     * Platforms the user already has, taken from the "platforms" extra; the picker refuses any
     * choice whose name occurs in this text as a substring.
     */
    private String platforms;
    /**
     * Id of the binding being edited, sent as platId only in "change" mode.
     */
    private String tId;
    /**
     * Maps each platform name to its id string and is filled together with getList and getListId.
     * A repeated name keeps the id of its last entry, while getList keeps both copies.
     */
    private Map<String,String> map=new HashMap<>();
    /**
     * Platform names in response order, shown by the picker dialog; the list stays empty until the
     * request in getMessageData succeeds.
     */
    private List<String> getList = new ArrayList<>();
    private List<String> getListId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_add_self_media_platform);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The request is only started here and its reply arrives later, so a tap on the name row
        // before then opens the picker with an empty list.
        getMessageData();
        if ("change".equals(getIntent().getStringExtra("flag"))) {
            tv_name.setText(getIntent().getStringExtra("platformName"));
            tv_account.setText(getIntent().getStringExtra("account"));
            tv_nickname.setText(getIntent().getStringExtra("accountName"));
            platformId = getIntent().getStringExtra("platformId");
            tId = getIntent().getStringExtra("tId");
            toolbar_title.setText("修改平台");
            // An id other than "0" is a listed platform, so its name row loses its drawable and is
            // disabled, while a custom name ("0") stays editable.
            if (!"0".equals(platformId)) {
                tv_name.setCompoundDrawables(null, null, null, null);
                layout_name.setEnabled(false);
            }
        }

        if ("detail".equals(getIntent().getStringExtra("flag"))) {
            tv_name.setText(getIntent().getStringExtra("platformName"));
            tv_account.setText(getIntent().getStringExtra("account"));
            tv_nickname.setText(getIntent().getStringExtra("accountName"));
            // In detail mode this locks all three rows and hides the save bar, so the screen can
            // only be viewed.
            if (!"0".equals(platformId)) {
                tv_name.setCompoundDrawables(null, null, null, null);
                tv_account.setCompoundDrawables(null, null, null, null);
                tv_nickname.setCompoundDrawables(null, null, null, null);
                layout_name.setEnabled(false);
                layout_account.setEnabled(false);
                layout_nickname.setEnabled(false);
                layout_save.setVisibility(View.GONE);
            }
        }
        // The picker listener calls contains on this value when a platform is chosen.
        platforms = getIntent().getStringExtra("platforms");

        // A non-empty redId makes addPlatform send it as id with resultType "0".
        redId = getIntent().getStringExtra("redId");

        Log.i("TAG", ">>>>>>>>>>>>>>>"+getIntent().getStringExtra("platforms") );

    }


    /**
     * Requests the platform list with argument "1" and appends each entry's name and id to
     * getList, getListId and map. Nothing is cleared first, so each further call would add to the
     * lists.
     */
    private void getMessageData() {
        RestClient.apiService().getSelfPlatformList("1")
                .enqueue(new Callback<ExperienceListBean>() {
                    @Override
                    public void onResponse(Call<ExperienceListBean> call, Response<ExperienceListBean> response) {
                        // The lists are filled only when processResponseError returns true for the
                        // response.
                        if (RestClient.processResponseError(AddSelfMediaPlatformActivity.this, response)) {
                            for (int i = 0; i < response.body().data.size(); i++) {
                                getList.add(response.body().data.get(i).getPlatformName());
                                getListId.add(Integer.toString(response.body().data.get(i).getId()));
                                map.put(response.body().data.get(i).getPlatformName(), Integer.toString(response.body().data.get(i).getId()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ExperienceListBean> call, Throwable t) {
                        RestClient.processNetworkError(AddSelfMediaPlatformActivity.this, t);

                    }
                });
    }


    @OnClick({R.id.layout_name, R.id.layout_account, R.id.layout_nickname, R.id.tv_save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_name:
                // When a name is already shown, the tap goes straight to the text editor prefilled
                // with that name instead of the picker, and its result marks the platform as
                // custom.
                if (!"".equals(tv_name.getText().toString())) {
                    Intent intent = new Intent(this, AddSelfMediaMsgActivity.class);
                    intent.putExtra("title", "自媒体平台");
                    intent.putExtra("content", tv_name.getText().toString());
                    intent.putExtra("flag", "自定义");
                    startActivityForResult(intent, 1003);
                } else {
                    // With no name yet, the loaded platform names are offered in a picker.
                    ChangeWHDialog.Builder builder = new ChangeWHDialog.Builder(this,getList,"选择自媒体平台");
                    builder.setListener(new ChangeWHDialog.Builder.OnListener() {
                        @Override
                        public void onClick(String text) {
                            // Names already bound are refused, except the "自定义" entry, which can
                            // be chosen again.
                            if (platforms.contains(text)&&!"自定义".equals(text)) {
                                ToastUtils.showToastShort("该媒体平台已经绑定，请重新选择");
                                return;
                            }
                            // An entry whose id is "0" stands for a custom platform, so the user
                            // is sent to type a name, which returns as request 1003.
                            if ("0".equals(map.get(text))) {
                                Intent intent31 = new Intent(AddSelfMediaPlatformActivity.this, AddSelfMediaMsgActivity.class);
                                intent31.putExtra("title", "自媒体平台");
                                intent31.putExtra("hint", "请输入信息");
                                intent31.putExtra("flag", "自定义");
                                AddSelfMediaPlatformActivity.this.startActivityForResult(intent31, 1003);
                            } else {
                                // A listed platform: its id is kept for addPlatform and its name
                                // shown. For example, choosing a name mapped to "12" sets
                                // platformId to "12".
                                platformId = map.get(text);
                                tv_name.setText(text);
                            }
                        }
                    });
                    builder.setClickListenerCancel(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.layout_account:
                // Request codes are 1001 for the account, 1002 for the nickname and 1003 for a
                // custom platform name, and onActivityResult dispatches on them.
                Intent intent = new Intent(this, AddSelfMediaMsgActivity.class);
                intent.putExtra("title", "自媒体平台账号");
                intent.putExtra("hint", "请输入自媒体平台账号");
                intent.putExtra("content", tv_account.getText().toString());
                startActivityForResult(intent, 1001);
                break;
            case R.id.layout_nickname:
                Intent intent1 = new Intent(this, AddSelfMediaMsgActivity.class);
                intent1.putExtra("title", "自媒体平台昵称");
                intent1.putExtra("hint", "请输入自媒体平台昵称");
                intent1.putExtra("content", tv_nickname.getText().toString());
                startActivityForResult(intent1, 1002);
                break;
            case R.id.tv_save:
                // The checks run in the order platform, account, nickname, and only the first
                // missing value is reported. A request is sent only when all three are non-empty.
                if ("".equals(platformId)) {
                    ToastUtils.showToastShort("请选择自媒体平台");
                } else if ("".equals(tv_account.getText().toString())) {
                    ToastUtils.showToastShort("请填写自媒体平台账号");
                } else if ("".equals(tv_nickname.getText().toString())) {
                    ToastUtils.showToastShort("请填写自媒体平台昵称");
                } else {
                    addPlatform();
                }
                break;

        }
    }


    /**
     * Sends the on-screen values as form fields. customAccountName carries tv_name's text whether
     * the platform is listed or custom.
     */
    private void addPlatform() {
        HashMap<String, String> params = new HashMap<>();
        if ("change".equals(getIntent().getStringExtra("flag"))) {
            params.put("platId", tId);
        }
        params.put("platformId", platformId);
        params.put("account", tv_account.getText().toString());
        params.put("accountName", tv_nickname.getText().toString());
        params.put("customAccountName", tv_name.getText().toString());
        // With redId "7", for example, the form gets id=7 and resultType=0. With a null or empty
        // redId only resultType=1 is added.
        if (redId != null && !"".equals(redId)) {
            params.put("id", redId);
            params.put("resultType", "0");
        } else {
            params.put("resultType", "1");
        }


        RestClient.apiService().updateUserInfo(params)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // On an accepted response the toast wording follows the mode, then
                        // RESULT_OK and finish return to the caller with an intent that carries no
                        // extras.
                        if (RestClient.processResponseError(AddSelfMediaPlatformActivity.this, response)) {
                            if ("change".equals(getIntent().getStringExtra("flag"))) {
                                ToastUtils.showToastShort("修改成功");
                            } else {
                                ToastUtils.showToastShort("添加成功");
                            }

                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(AddSelfMediaPlatformActivity.this, t);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are applied, so leaving the editor any other way keeps the rows
        // unchanged. Each reply carries the typed text in the "name" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                tv_account.setText(data.getStringExtra("name"));
                account=data.getStringExtra("name");
            } else if (requestCode == 1002) {
                tv_nickname.setText(data.getStringExtra("name"));
                accountName=data.getStringExtra("name");
            } else if (requestCode == 1003) {
                // A name typed through request 1003 is a custom platform, so the id becomes "0"
                // and the server receives the name through customAccountName.
                platformId = "0";
                tv_name.setText(data.getStringExtra("name"));
            }
        }
    }


    @Override
    protected String activityName() {
        return null;
    }
}
