/*
 * Shows one task's detail page and runs every action on it. onCreate takes the "tId" intent extra
 * and calls getPostDetail, which stores the response in postDetailData, fills the bound views,
 * shows or hides controls by taskStatus and the stored user_type, and then reloads the resume list
 * into myList. Tapping deliver opens the resume chooser; its confirm button calls replyGet. Server
 * codes from that call lead to membership dialogs or to a pay-per-delivery chain: setVipPayDialog,
 * showPayDialog, getPayData, then payForWx or payZhifuBao, with the Alipay result coming back
 * through mHandler1. Share, copy link, edit and poster all read postDetailData, so they depend on
 * a detail load having succeeded.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.NotesChooseListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.IsCollectBean;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.bean.PostDetailBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.ScreenshotUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.ShareDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 任务详情
 */
public class DetailTaskActivity extends BaseActivity implements ShareDialog.OnClickViewGet {


    /**
     * ButterKnife.bind in onCreate injects these bound views. They stay null until that call, so
     * no code may touch them before setContentView and bind have run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;


    @Override
    protected String activityName() {
        return null;
    }

    @BindView(R.id.tv_invite)
    TextView tv_invite;

    @BindView(R.id.layout_edit)
    LinearLayout layout_edit;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.tv_invite_deliver)
    TextView tv_invite_deliver;

    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_lable)
    TextView tv_lable;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_describe)
    TextView tv_describe;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.tv_sex_2)
    TextView tv_sex_2;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.recyclerview_pic)
    RecyclerView recyclerview_pic;

    @BindView(R.id.recyclerview_award)
    RecyclerView recyclerview_award;

    @BindView(R.id.tv_award_note)
    TextView tv_award_note;

    @BindView(R.id.recycler_view_labe)
    RecyclerView recycler_view_labe;

    @BindView(R.id.tv_fan_num)
    TextView tv_fan_num;

    @BindView(R.id.tv_salary)
    TextView tv_salary;

    @BindView(R.id.user_head)
    RoundedImageView user_head;

    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.company_head)
    RoundedImageView company_head;

    @BindView(R.id.company_name)
    TextView company_name;

    @BindView(R.id.tv_fen_num)
    TextView tv_fen_num;

    @BindView(R.id.layout_sex_fen)
    LinearLayout layout_sex_fen;


    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_platform_name)
    TextView tv_platform_name;

    @BindView(R.id.tv_company_verifyStatus)
    TextView tv_company_verifyStatus;

    @BindView(R.id.tv_verifyStatus)
    TextView tv_verifyStatus;

    @BindView(R.id.tv_fen)
    TextView tv_fen;

    @BindView(R.id.iv_company_auth)
    ImageView iv_company_auth;

    @BindView(R.id.iv_personal_auth)
    ImageView iv_personal_auth;

    @BindView(R.id.tv_company_intro)
    TextView tv_company_intro;

    @BindView(R.id.layout_user_name)
    RelativeLayout layout_user_name;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.tv_title3)
    TextView tv_title3;

    @BindView(R.id.tv_title_sex)
    TextView tv_title_sex;

    @BindView(R.id.tv_title_area)
    TextView tv_title_area;

    @BindView(R.id.tv_title_platform)
    TextView tv_title_platform;

    @BindView(R.id.view_get1)
    View view_get1;

    @BindView(R.id.view_get2)
    View view_get2;

    @BindView(R.id.view_get3)
    View view_get3;

    @BindView(R.id.tv_deliver)
    TextView tv_deliver;

    @BindView(R.id.layout_deliver)
    LinearLayout layout_deliver;

    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    @BindView(R.id.layout_bg)
    LinearLayout layout_bg;

    @BindView(R.id.layout_award_tip)
    LinearLayout layout_award_tip;


    /**
     * Holds the same "tId" extra as tId. This copy goes into share and copy-link URLs and the
     * collection call, while tId drives the detail fetch, deletion and the invite screens.
     */
    private String id;
    private long otherid = 0;


    /**
     * One handler serves all ten clickable ids and picks the action with a switch. Most branches
     * read postDetailData, so they act on whatever the latest successful getPostDetail stored.
     */
    @OnClick({R.id.iv_refresh, R.id.iv_share, R.id.layout_user_name, R.id.iv_collect, R.id.tv_edit, R.id.tv_invite, R.id.tv_invite_deliver, R.id.tv_deliver, R.id.iv_delete, R.id.layout_company_name})
    public void onClick(View view) { //点击事件
        switch (view.getId()) {
            case R.id.iv_refresh:
                // The reload is asynchronous, so the toast appears right away, before any response
                // arrives, and shows even if the request later fails.
                getPostDetail();
                ToastUtils.showToastShort("刷新成功");
                break;
            // myList is filled by setNotesList after each detail load. An empty list shows the
            // notice asking the user to create a profile first. Otherwise the chooser gets the
            // task id and the publisher's user id, both as strings.
            case R.id.tv_deliver:
                // 投递
                if (myList.size() > 0) {
                    if (postDetailData.getUser_id() != null) {
                        chooseSex(id, postDetailData.getUser_id() + "");
                    }
                } else {
                    showDiaLog();
                }
                break;
            case R.id.iv_share:
                // 分享
                if (postDetailData != null) {
                    if (postDetailData.getUser_id() != null) {
                        // The share target is the detail page URL with three query parameters; for
                        // id "12" and user 34 it ends in "?id=12&userid=34&isShare=1". The same
                        // string is appended to the share text after the title.
                        String url2 = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + postDetailData.getUser_id() +
                                "&isShare=1";
                        // With a company head image, that image is the share thumbnail, so no
                        // storage permission is needed on this path.
                        if (postDetailData.company_head != null && !postDetailData.company_head.isEmpty()) {
                            ShareDialog shareDialog = new ShareDialog(DetailTaskActivity.this, postDetailData.getTitle(), postDetailData.getReq_content(),
                                    postDetailData.company_head, "我在这里发现了一个超赞的任务：" + postDetailData.getTitle() + url2, url2, true, "", this);
                            shareDialog.creat().show();

                        } else {
                            // Without a company image, both storage permissions must already be
                            // granted. If either is missing, the permissions are requested with
                            // code 107 and this tap shares nothing, so the user has to tap share
                            // again after granting.
                            if (ContextCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                // When the launch image file is absent from external storage,
                                // Util.getFileProjectImage is called before the dialog opens. The
                                // dialog itself uses a fixed remote image as the thumbnail.
                                String path2 = Environment.getExternalStorageDirectory() + "/PMRed/launch.jpg";
                                File file = new File(path2);
                                boolean fileIsExist = file.exists();
                                if (fileIsExist == true) {

                                } else {
                                    Util.getFileProjectImage(DetailTaskActivity.this);
                                }
                                ShareDialog shareDialog = new ShareDialog(DetailTaskActivity.this, postDetailData.getTitle(), postDetailData.getReq_content(),
                                        "https://img.appcdn.example/upload/image/20200418/1587190103098051748.png", "我在这里发现了一个超赞的任务：" + postDetailData.getTitle() + url2, url2, true, "", this);
                                shareDialog.creat().show();
                            } else {
                                ActivityCompat.requestPermissions(DetailTaskActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
                            }
                        }

                    } else {
                        // This branch runs when user_id is null. String concatenation then writes
                        // the text null into the userid parameter of the company-image URL.
                        if (postDetailData.company_head != null && !postDetailData.company_head.isEmpty()) {
                            String url = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + postDetailData.getUser_id() +
                                    "&isShare=1";
                            ShareDialog shareDialog = new ShareDialog(DetailTaskActivity.this, postDetailData.getTitle(), postDetailData.getReq_content(),
                                    postDetailData.company_head, "我在这里发现了一个超赞的任务：" + postDetailData.getTitle() + url, url, true, "", this);
                            shareDialog.creat().show();
                        } else {
                            if (ContextCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                String path2 = Environment.getExternalStorageDirectory() + "/PMRed/launch.jpg";
                                File file = new File(path2);
                                boolean fileIsExist = file.exists();
                                if (fileIsExist == true) {

                                } else {
                                    Util.getFileProjectImage(DetailTaskActivity.this);
                                }
                                // In this URL the userid parameter is left empty, unlike the other
                                // three share paths.
                                String url = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" +
                                        "&isShare=1";
                                ShareDialog shareDialog = new ShareDialog(DetailTaskActivity.this, postDetailData.getTitle(), postDetailData.getReq_content(),
                                        "https://img.appcdn.example/upload/image/20200418/1587190103098051748.png", "我在这里发现了一个超赞的任务：" + postDetailData.getTitle() + url, url, true, "", this);
                                shareDialog.creat().show();
                            } else {
                                ActivityCompat.requestPermissions(DetailTaskActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
                            }
                        }
                    }
                }
                break;
            // The whole postDetailData object goes to the publish screen as the serializable extra
            // "postDetailData". That screen gets null if the detail never loaded.
            case R.id.tv_edit:
                Intent intent = new Intent(DetailTaskActivity.this, TaskPublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postDetailData", postDetailData);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Deletion is never immediate: deleteDialog asks for confirmation and only its confirm
            // button calls deliteBusiness with tId.
            case R.id.iv_delete:
                deleteDialog();
                break;
            // tId must be a numeric string here. Long.parseLong throws on null or non-digit input,
            // so this button depends on the intent having carried a valid id.
            case R.id.tv_invite:
                Intent intent2 = new Intent(DetailTaskActivity.this, MyEnterNameActivity.class);
                intent2.putExtra("tId", Long.parseLong(tId));
                startActivity(intent2);
                break;
            // The "status" extra is added only when taskStatus is 3. For any other status the
            // invite screen gets just the task id.
            case R.id.tv_invite_deliver:
                Intent intent3 = new Intent(DetailTaskActivity.this, InviteDeliverActivity.class);
                if (postDetailData.getTaskStatus() == 3) {
                    intent3.putExtra("status", 3);
                }
                intent3.putExtra("id", tId);
                startActivity(intent3);
                break;
            // The server toggles the saved state and decides the new value; the star icon changes
            // only when the response arrives in setCollection.
            case R.id.iv_collect:
                setCollection(id);
                break;
            // Both user_type branches build the same intent. The "id" extra is added only when the
            // detail has loaded and has a user_id; otherwise the company screen opens without it.
            case R.id.layout_company_name:
                // 企业入口信息
                if (SPUtil.getInt("user_type") == 1) {
                    Intent intent4 = new Intent(DetailTaskActivity.this, CompanyDetailInfoActivity.class);
                    if (postDetailData != null) {
                        if (postDetailData.getUser_id() != null) {
                            intent4.putExtra("id", postDetailData.getUser_id() + "");
                        }
                    }

                    startActivity(intent4);

                } else {
                    Intent intent4 = new Intent(DetailTaskActivity.this, CompanyDetailInfoActivity.class);
                    if (postDetailData != null) {
                        if (postDetailData.getUser_id() != null) {
                            intent4.putExtra("id", postDetailData.getUser_id() + "");
                        }
                    }
                    startActivity(intent4);

                }
                break;
            // Applicants (user_type 1) open the profile with userType 2 and taskFlag "red"; every
            // other user type opens it with userType 1 and no flag. The publisher id is passed as
            // a Long.
            case R.id.layout_user_name:
                // 个人入口信息
                if (SPUtil.getInt("user_type") == 1) {
                    Intent intent4 = new Intent(DetailTaskActivity.this, MinePersonalBusinessActivity.class);
                    intent4.putExtra("id", Long.valueOf(postDetailData.getUser_id()));
                    intent4.putExtra("userType", 2);
                    intent4.putExtra("taskFlag", "red");
                    startActivity(intent4);

                } else {
                    Intent intent4 = new Intent(DetailTaskActivity.this, MinePersonalBusinessActivity.class);
                    intent4.putExtra("id", Long.valueOf(postDetailData.getUser_id()));
                    intent4.putExtra("userType", 1);
                    startActivity(intent4);

                }
                break;

        }
    }

    /**
     * Order matters here. setContentView must come before ButterKnife.bind, and bind before
     * SystemBarHelper pads rl_title. The WeChat API is created before any payment can start, and
     * getPostDetail comes last so every view is bound before its response fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_task);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tId and id receive the same extra; each is read by different actions, as noted on the id
        // field.
        tId = getIntent().getStringExtra("tId");
        id = getIntent().getStringExtra("tId");
        toolbar_title.setText("任务详情");
        // This single IWXAPI instance is what payForWx sends its request through; it is built from
        // Constants.APP_ID once per activity.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);

        getPostDetail();
    }

    //我的简历列表
    private IWXAPI api;
    /**
     * myList holds the user's resumes from setNotesList and is the same list object handed to the
     * chooser adapter. The isCheck flags on its items therefore are the chooser's selection state.
     */
    private List<NotesMyListBean.Data> myList = new ArrayList<>();
    String tId;
    private NotesChooseListAdapter chooseAdapter;
    /**
     * idGet holds the id of the last tapped resume in the chooser. The confirm button treats an
     * empty string as "nothing chosen".
     */
    String idGet = "";
    /**
     * Set by chooseSex only when per_type is "2", and sent with the resume-list query. Until then
     * it stays empty, which is what the load after getPostDetail sends.
     */
    private String recruitment_id = "";


    /**
     * Single-button notice: the title, left button and centre divider are hidden, so only the
     * right button is visible, and it dismisses the dialog.
     */
    void showDiaLog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        final TextView btn_right = dialog.findViewById(R.id.btn_right);
        View viewCenter = dialog.findViewById(R.id.view_center);
        tv_msg.setVisibility(View.GONE);
        tv_content.setText("当前未创建资料，请去创建资料");
        btn_left.setVisibility(View.GONE);
        viewCenter.setVisibility(View.GONE);
        btn_right.setText("知道了");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    //我的简历列表数据
    private void setNotesList(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "30");
        params.put("recruitment_id", "" + recruitment_id);
        if (isRefresh) {
            params.put("pageNum", "1");
        }
        RestClient.apiService().getMyNotesList(params).enqueue(new Callback<NotesMyListBean>() {
            @Override
            public void onResponse(Call<NotesMyListBean> call, Response<NotesMyListBean> response) {
                if (!RestClient.processResponseError(DetailTaskActivity.this, response)) {
                    return;
                } else {
                    // Clearing and refilling the same list, rather than assigning a new one, keeps
                    // the reference the chooser adapter already holds valid.
                    myList.clear();
                    myList.addAll(response.body().data);
                    if (chooseAdapter != null) {
                        chooseAdapter.setData(myList);
                        chooseAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotesMyListBean> call, Throwable t) {

                RestClient.processNetworkError(DetailTaskActivity.this, t);
            }
        });
    }


    /**
     * 选择简历弹窗
     */
    Dialog chooseSexDialog = null;

    /**
     * Builds a full-width bottom sheet with a fresh adapter each time it opens. When per_type is
     * "2" it also remembers the task id and reloads the resume list for that task; the new rows
     * reach the adapter when that request returns.
     */
    void chooseSex(String ids, String userId) {
        chooseSexDialog = new Dialog(DetailTaskActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(DetailTaskActivity.this).inflate(R.layout.dialog_choose_notes_sure, null);
        chooseSexDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content view is sized to the screen width in pixels and the window to MATCH_PARENT ×
        // WRAP_CONTENT, so the sheet spans the screen and grows with its content.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseSexDialog.setCanceledOnTouchOutside(true);
        chooseSexDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams2 = chooseSexDialog.getWindow().getAttributes();
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        chooseSexDialog.getWindow().setAttributes(layoutParams2);

        RecyclerView recycler_list = (RecyclerView) chooseSexDialog.findViewById(R.id.recycler_list);
        recycler_list.setLayoutManager(Util.getRecyclerViewManager(false, DetailTaskActivity.this));

        chooseAdapter = new NotesChooseListAdapter(this);
        recycler_list.setAdapter(chooseAdapter);

        if (SPUtil.getString("per_type").equals("2")) {
            this.recruitment_id = ids;
            setNotesList(true);
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recycler_list.getLayoutParams();

        // The 450 dp height is set only when there are more than 10 resumes; otherwise the list
        // keeps its layout height. At a density of 2, for example, dip2px gives 900 px. The check
        // uses myList as it is now, before the reload above returns.
        if (myList.size() > 10) {
            linearParams.height = Util.dip2px(DetailTaskActivity.this, 450);
            recycler_list.setLayoutParams(linearParams);
        }

        chooseAdapter.setData(myList);
        // Each tap records the tapped id in idGet and then updates the isCheck flags, either as a
        // toggle in multi-select mode or as a radio-style choice otherwise.
        chooseAdapter.clickItem(new NotesChooseListAdapter.clickItem() {
            @Override
            public void getId(String id, int positon) {
                if (myList.size() > 0) {
                    idGet = id;


                    if (SPUtil.getString("per_type").equals("2")) {
                        //多选
                        for (int i = 0; i < myList.size(); i++) {
                            // Multi-select rules: tapping an unchecked row that is not already
                            // sent checks it and adds it to myListGet; tapping a checked row
                            // unchecks it and removes it. Tapping an unchecked, already-sent row
                            // changes nothing. For example, tapping row 0 twice adds it and then
                            // removes it.
                            if (i == positon && !myList.get(i).isCheck && !myList.get(i).isSend()) {
                                myList.get(i).isCheck = true;
                                myListGet.add(myList.get(i));
                            } else if (i == positon && myList.get(i).isCheck) {
                                if (myListGet.size() > 0) {
                                    if (myListGet.contains(myList.get(i))) {
                                        myListGet.remove(myList.get(i));
                                    }
                                }
                                myList.get(i).isCheck = false;
                            }
                        }
                    } else {
                        //单选
                        for (int i = 0; i < myList.size(); i++) {
                            // Single-select: only the tapped row ends up checked and every other
                            // row is cleared. myListGet is not used in this mode; idGet alone
                            // carries the choice.
                            if (i == positon) {
                                myList.get(i).isCheck = true;
                            } else {
                                myList.get(i).isCheck = false;
                            }
                        }
                    }
                    chooseAdapter.setData(myList);
                }
            }
        });


        TextView tv_miss = (TextView) chooseSexDialog.findViewById(R.id.tv_miss);
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button needs a non-empty idGet and closes the sheet before sending
                // anything.
                if ("".equals(idGet)) {
                    ToastUtils.showToastShort("请选择简历资料");
                } else {
                    if (chooseSexDialog != null) {
                        chooseSexDialog.cancel();
                    }

                    if (SPUtil.getString("per_type").equals("2")) {
                        if (myListGet.size() > 0) {
                            // Builds a comma-separated id list and drops the trailing comma: ids 5
                            // and 9 give "5,9," and substring turns that into "5,9". If myListGet
                            // is empty, nothing is sent even though the sheet has already closed.
                            String noteIds = "";
                            for (int i = 0; i < myListGet.size(); i++) {
                                noteIds += myListGet.get(i).getId() + ",";
                            }
                            replyGet("" + noteIds.substring(0, noteIds.length() - 1), ids, userId);
                        }
                    } else {
                        replyGet("" + idGet, ids, userId);
                    }

                }
            }
        });

        ImageView close_iv = chooseSexDialog.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseSexDialog != null) {
                    chooseSexDialog.cancel();
                }
            }
        });
        chooseSexDialog.show();
    }

    /**
     * Resumes checked in multi-select mode, in tap order. replyGet clears this list.
     */
    private List<NotesMyListBean.Data> myListGet = new ArrayList<>();

    //投递接口
    private void replyGet(String noteId, String recruitment_id, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + noteId);
        params.put("recruitmentIds", recruitment_id);
        params.put("userIds", "" + userId);
        RestClient.apiService().redNetSendName(params).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                // Three body codes are checked before the generic error handling. 80004 and 80006
                // open the membership dialog with the exhausted or expired text and return. 90009
                // opens the pay dialog but does not return, so processResponseError also runs on
                // that same response.
                if (response.body() != null && response.body().getRetCode() == 80004) {
                    setVipDialog(false);
                    return;
                }
                if (response.body() != null && response.body().getRetCode() == 80006) {
                    setVipDialog(true);
                    return;
                }
                if (response.body() != null && response.body().getRetCode() == 90009) {
                    setVipPayDialog(response.body().data.payAmount + "", response.body().data.orderId);
                }
                if (!RestClient.processResponseError(DetailTaskActivity.this, response)) {
                    return;
                } else {
                    ToastUtils.showToastShort("投递成功");
                    // After a successful delivery the detail is reloaded, so the deliver button's
                    // label and state come from the server's updated status.
                    getPostDetail();

                }


            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(DetailTaskActivity.this, t);
            }
        });
        // Clears myListGet and every isCheck flag right after the request is queued, so the next
        // chooser opens with nothing selected, whatever the result.
        myListGet.clear();
        for (int i = 0; i < myList.size(); i++) {
            myList.get(i).isCheck = false;
        }
    }

    /**
     * 投递次数用尽时的付费弹窗
     */
    private void setVipPayDialog(String payMoney, String orderId) {
        final Dialog dialog = new Dialog(DetailTaskActivity.this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(DetailTaskActivity.this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        // Rendered as HTML: the br tag gives the line break and the font tag colours the amount.
        // For payMoney "9.9" the second line reads the pay prompt followed by a coloured ¥9.9.
        tv_content.setText(Html.fromHtml("您的投递次数已用尽<br>报名此任务需支付<font color = '#FC3D6C'>¥" + payMoney + "</font>"));
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("点击购买");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPayDialog(payMoney, orderId);
            }
        });
        dialog.show();
    }

    /**
     * Kept as a field so mHandler1 can close it once the Alipay result comes back.
     */
    Dialog payGetDialog;

    /**
     * 付款弹窗
     */
    void showPayDialog(String price, String orderId) {
        payGetDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams2 = payGetDialog.getWindow().getAttributes();
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(layoutParams2);

        LinearLayout ll_pay_wx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        final CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        LinearLayout ll_pay_zfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);
        final CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        final TextView tv_money = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + price);
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });

        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payGetDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    //支付宝
                    getPayData(3, orderId);

                }
            }
        });
        payGetDialog.show();
    }


    /**
     * 获取支付参数
     */
    public void getPayData(final int payType, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("tradeType", "5");
        params.put("payType", payType + "");
        RestClient.apiService().payGateWay(params).enqueue(new Callback<BaseResult>() {

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (!RestClient.processResponseError(DetailTaskActivity.this, response)) {
                    return;
                } else {
                    Map<String, String> map = (Map<String, String>) response.body().getData();
                    switch (payType) {
                        case 2:
                            //微信
                            payForWx(map);
                            break;
                        case 3:
                            //支付宝
                            payZhifuBao(map);
                            break;
                        default:
                            ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(DetailTaskActivity.this, t);
            }
        });
    }


    /**
     * Copies the server-signed fields into a WeChat PayReq; packageValue is always "Sign=WXPay".
     * This class does not handle the payment result.
     */
    public void payForWx(Map<String, String> map) {
        PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.packageValue = "Sign=" + "WXPay";
        req.sign = map.get("sign");
        req.extData = "app data";
        api.sendReq(req);

    }


    /**
     * PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread. Its result
     * map is posted with what = 1 to mHandler1, which handles it on the main thread.
     */
    public void payZhifuBao(Map<String, String> map) {
        final String payInfo = map.get("action");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DetailTaskActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //支付宝
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null) {
                        if (payGetDialog.isShowing()) {
                            payGetDialog.dismiss();
                        }
                    }
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        ToastUtils.showToastShort("支付成功");
                        // Only the success status stores vip_type "1" in SPUtil; the pending and
                        // failure outcomes leave it unchanged.
                        SPUtil.saveString("vip_type", "1");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status "8000" gets a "result being confirmed" toast; any other status
                        // counts as failure.
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    private String getUrl = "";
    /**
     * Picture URLs from the latest detail load. Besides the picture list, createPicDialog uses the
     * first entry as the poster image.
     */
    List<String> imageLists = new ArrayList<>();

    /**
     * 任务详情
     */

    private void getPostDetail() {
        RestClient.apiService().getPostDetail(tId).enqueue(new Callback<PostDetailBean>() {
            @Override
            public void onResponse(Call<PostDetailBean> call, Response<PostDetailBean> response) {
                if (!RestClient.processResponseError(DetailTaskActivity.this, response)) {
                    return;
                } else {
                    postDetailData = response.body().data;

                    //基本信息
                    tv_lable.setText(postDetailData.getTypeName());
                    tv_describe.setText(postDetailData.getReq_content());
                    tv_end_time.setText("截止日期：" + Util.getTimeFormat(postDetailData.getEnd_time(), "yyyy年MM月dd日"));
                    // req_sex 0, 1 and 2 map to any, male and female. Any other value leaves both
                    // texts as they were.
                    if (postDetailData.getReq_sex() == 0) {
                        tv_sex.setText("性别不限");
                        tv_sex_2.setText("不限");
                    } else if (postDetailData.getReq_sex() == 1) {
                        tv_sex.setText("男");
                        tv_sex_2.setText("男");
                    } else if (postDetailData.getReq_sex() == 2) {
                        tv_sex.setText("女");
                        tv_sex_2.setText("女");
                    }
                    tv_fan_num.setText("粉丝>" + postDetailData.getReq_fans_num());
                    tv_time.setText(Util.getTimeFormat(postDetailData.getRecruit_date(), "MM月dd日"));

                    String startMoney = "";
                    String endMoney = "";
                    if (postDetailData.getStart_money() >= 1000) {
                        startMoney = (postDetailData.getStart_money() / 1000.0) + "K";
                    } else {
                        startMoney = postDetailData.getStart_money() + "";
                    }
                    if (postDetailData.getEnd_money() >= 1000) {
                        endMoney = (postDetailData.getEnd_money() / 1000.0) + "K";
                    } else {
                        endMoney = postDetailData.getEnd_money() + "";
                    }

                    tv_salary.setText(postDetailData.getSalary());
                    // The isFinishing check keeps Glide from loading into an activity that is
                    // closing when the response arrives late.
                    if (!isFinishing()) {
                        Glide.with(DetailTaskActivity.this)
                                .load(postDetailData.getHead_portrait_url())
                                .transform(new GlideCircleTransform(DetailTaskActivity.this))
                                .placeholder(R.mipmap.head_imgb)
                                .into(user_head);
                    }
                    //个人
                    if (postDetailData.nickname != null && !postDetailData.nickname.isEmpty()) {
                        user_name.setText(postDetailData.nickname);
                        layout_user_name.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        layout_user_name.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                    }


                    //公司
                    Glide.with(DetailTaskActivity.this)
                            .load(postDetailData.company_head)
                            .transform(new GlideCircleTransform(DetailTaskActivity.this))
                            .placeholder(R.mipmap.head_imgb)
                            .into(company_head);
                    company_name.setText(postDetailData.getName());
                    tv_fen_num.setText(postDetailData.getReq_fans_num() + "");
                    tv_area.setText(postDetailData.getWork_area());

                    //第一部分
                    imageLists.clear();
                    // Collects each picture's pic_url. A one-span GridLayoutManager stacks them in
                    // a single column, and nested scrolling is off so the outer page scrolls
                    // instead of the list.
                    for (int i = 0; i < postDetailData.getPicList().size(); i++) {
                        imageLists.add(postDetailData.getPicList().get(i).getColumns().getPic_url());
                    }
                    recyclerview_pic.setLayoutManager(new GridLayoutManager(DetailTaskActivity.this, 1));
                    recyclerview_pic.setAdapter(new PicListAdapter(DetailTaskActivity.this, imageLists));
                    recyclerview_pic.setHasFixedSize(true);
                    recyclerview_pic.setNestedScrollingEnabled(false);

                    //第二部分
                    if (postDetailData.getReward_name() != null && !postDetailData.getReward_name().isEmpty()) {
                        awardList = Arrays.asList(postDetailData.getReward_name().split(","));
                    }
                    if (awardList.size() > 0) {
                        recyclerview_award.setLayoutManager(new GridLayoutManager(DetailTaskActivity.this, 3));
                        recyclerview_award.setAdapter(new AwardAdapter(DetailTaskActivity.this, awardList));
                    } else {
                        recyclerview_award.setVisibility(View.GONE);
                    }
                    if (postDetailData.getReward_explain() != null && !postDetailData.getReward_explain().isEmpty()) {
                        tv_award_note.setText(postDetailData.getReward_explain());
                    } else {
                        tv_award_note.setVisibility(View.GONE);

                    }
                    // && binds tighter than ||, so the tip block shows when a non-empty
                    // explanation exists or when there is at least one award.
                    if (postDetailData.getReward_explain() != null && !postDetailData.getReward_explain().isEmpty() || awardList.size() != 0) {
                        layout_award_tip.setVisibility(View.VISIBLE);

                    } else {
                        layout_award_tip.setVisibility(View.GONE);
                    }


                    //标签
                    if (postDetailData.getIdentityName().length() > 0) {
                        labelList = Arrays.asList(postDetailData.getIdentityName().split(","));
                        //横向标签
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(DetailTaskActivity.this, FlexDirection.ROW, FlexWrap.WRAP) {
                            //禁止纵向滑动
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        recycler_view_labe.setLayoutManager(layoutManager);
                        recycler_view_labe.setAdapter(new LabelAdapter(DetailTaskActivity.this, labelList));
                    }
                    tv_platform_name.setText(postDetailData.getPlatformName());

                    // taskStatus picks the badge and the controls. 2 shows the review badge and
                    // hides invite, refresh, share, edit and invite-deliver. 3 shows the rejected
                    // badge and dims the background with 4D000000, black at about 30% alpha. 4
                    // greys out the page and disables deliver. 1 hides the badge and shows
                    // invite-deliver. Any other value leaves the layout defaults.
                    if (postDetailData.getTaskStatus() == 2) {
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setBackgroundResource(R.mipmap.biaoqian_shenhe_yellow);
                        tv_invite.setVisibility(View.GONE);
                        iv_refresh.setVisibility(View.GONE);
                        iv_share.setVisibility(View.GONE);
                        tv_edit.setVisibility(View.GONE);
                        tv_invite_deliver.setVisibility(View.GONE);
                    } else if (postDetailData.getTaskStatus() == 3) {
                        //已驳回
                        iv_status.setVisibility(View.VISIBLE);
                        tv_invite.setVisibility(View.GONE);
                        iv_refresh.setVisibility(View.GONE);
                        iv_share.setVisibility(View.GONE);
                        tv_invite_deliver.setVisibility(View.GONE);
                        iv_status.setBackgroundResource(R.mipmap.biaoqian_jujue_red);
                        layout_bg.setBackgroundColor(Color.parseColor("#4D000000"));
                    } else if (postDetailData.getTaskStatus() == 4) {
                        //已失效
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setBackgroundResource(R.mipmap.icon_yishixiao);
                        tv_invite_deliver.setVisibility(View.GONE);
                        tv_invite.setVisibility(View.GONE);
                        iv_refresh.setVisibility(View.GONE);
                        iv_share.setVisibility(View.GONE);
                        view_get1.setBackgroundColor(getResources().getColor(R.color.color999999));
                        view_get2.setBackgroundColor(getResources().getColor(R.color.color999999));
                        view_get3.setBackgroundColor(getResources().getColor(R.color.color999999));
                        tv_title1.setTextColor(getResources().getColor(R.color.color999999));
                        tv_fen.setTextColor(getResources().getColor(R.color.color999999));
                        tv_title_sex.setTextColor(getResources().getColor(R.color.color999999));
                        tv_title_area.setTextColor(getResources().getColor(R.color.color999999));
                        tv_title_platform.setTextColor(getResources().getColor(R.color.color999999));
                        tv_title2.setTextColor(getResources().getColor(R.color.color999999));
                        tv_title3.setTextColor(getResources().getColor(R.color.color999999));
                        tv_describe.setTextColor(getResources().getColor(R.color.color999999));
                        tv_end_time.setTextColor(getResources().getColor(R.color.color999999));
                        tv_fen_num.setTextColor(getResources().getColor(R.color.color999999));
                        tv_sex_2.setTextColor(getResources().getColor(R.color.color999999));
                        tv_area.setTextColor(getResources().getColor(R.color.color999999));
                        tv_platform_name.setTextColor(getResources().getColor(R.color.color999999));


                        tv_deliver.setEnabled(false);
                        tv_deliver.setBackgroundResource(R.drawable.bg_round_gray_99);
                        tv_deliver.setTextColor(Color.parseColor("#999999"));
                        tv_deliver.setText("已失效");

                    } else if (postDetailData.getTaskStatus() == 1) {
                        iv_status.setVisibility(View.GONE);
                        tv_invite_deliver.setVisibility(View.VISIBLE);
                    }
                    //企业认证信息
                    if (postDetailData.getVerifyStatus() == 0) {
                        iv_company_auth.setVisibility(View.GONE);
                        iv_personal_auth.setVisibility(View.GONE);
                    } else if (postDetailData.getVerifyStatus() == 2) {
                        iv_company_auth.setVisibility(View.GONE);
                        iv_personal_auth.setVisibility(View.GONE);
                    } else if (postDetailData.getVerifyStatus() == 3) {
                        iv_company_auth.setVisibility(View.VISIBLE);
                        iv_personal_auth.setVisibility(View.VISIBLE);
                    }

                    tv_company_intro.setText(postDetailData.getCompany_profile());


                    //判断是否属于自己

                    Log.i("TAG", ">>>>>>>>>>>>>>SPUtil.getInt(Constants.USER_TYPE)>>>>>>>" + SPUtil.getInt("user_type"));

                    // user_type 1 gets the applicant view: the deliver bar and collect star, with
                    // the owner's refresh, delete, edit and invite-deliver controls hidden. Every
                    // other user type gets the owner view with the edit bar and no deliver bar.
                    if (SPUtil.getInt("user_type") == 1) {
                        //个人非自己的任务详情
                        layout_deliver.setVisibility(View.VISIBLE);
                        iv_collect.setVisibility(View.VISIBLE);
                        iv_refresh.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.GONE);
                        layout_edit.setVisibility(View.GONE);

                        tv_invite_deliver.setVisibility(View.GONE);
                        tv_name.setText(postDetailData.getTitle());
                        layout_sex_fen.setVisibility(View.GONE);
                        // Applicant button state: status 0 means already delivered and 1 means
                        // already invited. Both disable the button, and the expired label takes
                        // priority when taskStatus is 4. With any other status, only an expired
                        // task disables it.
                        if (postDetailData.getStatus() == 0) {
                            //投递后
                            tv_deliver.setEnabled(false);
                            tv_deliver.setBackgroundResource(R.drawable.bg_round_gray_99);
                            tv_deliver.setTextColor(Color.parseColor("#999999"));
                            if (postDetailData.getTaskStatus() == 4) {
                                tv_deliver.setText("已失效");

                            } else {
                                tv_deliver.setText("已投递");

                            }
                        } else if (postDetailData.getStatus() == 1) {
                            //邀请后
                            tv_deliver.setEnabled(false);
                            tv_deliver.setBackgroundResource(R.drawable.bg_round_gray_99);
                            tv_deliver.setTextColor(Color.parseColor("#999999"));
                            if (postDetailData.getTaskStatus() == 4) {
                                tv_deliver.setText("已失效");

                            } else {
                                tv_deliver.setText("已邀请");

                            }

                        } else if (postDetailData.getTaskStatus() == 4) {
                            tv_deliver.setText("已失效");
                            tv_deliver.setEnabled(false);
                            tv_deliver.setBackgroundResource(R.drawable.bg_round_gray_99);
                            tv_deliver.setTextColor(Color.parseColor("#999999"));
                        }


                    } else {
                        layout_deliver.setVisibility(View.GONE);
                        layout_edit.setVisibility(View.VISIBLE);
                        tv_name.setText(postDetailData.getTitle());
                        layout_sex_fen.setVisibility(View.GONE);
                    }


                    //是否收藏
                    if (postDetailData.isCollection) {
                        iv_collect.setBackgroundResource(R.mipmap.img_xingxingll);
                    } else {
                        iv_collect.setBackgroundResource(R.mipmap.img_xingxinghh);
                    }

                    // The resume list reloads after every successful detail load, using whatever
                    // recruitment_id is stored at that moment.
                    setNotesList(true);
                }
            }

            @Override
            public void onFailure(Call<PostDetailBean> call, Throwable t) {

                RestClient.processNetworkError(DetailTaskActivity.this, t);
            }
        });
    }


    /**
     * Null until the first successful detail response. Share, edit, invite, copy link and the
     * poster all read it.
     */
    PostDetailBean.Data postDetailData;


    //复制链接
    @Override
    public void urlCopyGet() {
        if (Util.copy(DetailTaskActivity.this, Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + postDetailData.getUser_id() + "&isShare=1")) {
            Util.toast(DetailTaskActivity.this, "复制成功");
        }
    }

    @Override
    public void refreshUrl() {
        getPostDetail();
    }

    //生成图片
    @Override
    public void createPic() {
        createPicDialog();
    }

    private void editDialog() {
        final Dialog dialog = new Dialog(DetailTaskActivity.this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(DetailTaskActivity.this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText("已发布任务，重新编辑会生成新的任务，是否继续编辑？");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(DetailTaskActivity.this, TaskPublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postDetailData", postDetailData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * On success it shows a toast and closes the screen. Server and network errors go to the
     * RestClient helpers and the screen stays open.
     */
    private void deliteBusiness(String id) {
        RestClient.apiService().getBusinessDelete(
                id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> responseData) {
                if (!RestClient.processResponseError(DetailTaskActivity.this, responseData)) {
                    return;
                }
                ToastUtils.showToastShort("删除成功");
                finish();
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(DetailTaskActivity.this, t);
            }
        });

    }


    /**
     * The poster dialog. It is a field so the delayed capture in createPicDialog can dismiss it.
     */
    Dialog dialog;


    /**
     * Loading dialog with an animated GIF, built once by noTouch and then reused.
     */
    Dialog noneDialog = null;

    /**
     * Builds the dialog only on first use and skips show() while the activity is finishing, so it
     * is never shown on a closing window.
     */
    public void noTouch() {
        if (noneDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DetailTaskActivity.this);
            View inflate = View.inflate(this, R.layout.rechargeloadingdialog, null);
            builder.setView(inflate);
            builder.setCancelable(true);
            ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
            Glide.with(this).asGif().load(R.mipmap.laoding).into(iv);
            noneDialog = builder.create();
            noneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (!DetailTaskActivity.this.isFinishing()) {
            noneDialog.show();
        }
    }

    /**
     * Builds a poster from postDetailData in a dialog that back cannot dismiss. Download needs the
     * camera and both storage permissions; without them it requests all three with code 1001 and
     * saves nothing on that tap.
     */
    public Dialog createPicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetailTaskActivity.this);
        View inflate = View.inflate(this, R.layout.dialog_create_pic2, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_salary = inflate.findViewById(R.id.tv_salary);
        TextView company_name = inflate.findViewById(R.id.company_name);
        TextView tv_company_intro = inflate.findViewById(R.id.tv_company_intro);
        RoundedImageView company_head = inflate.findViewById(R.id.company_head);

        ImageView iv_pic = inflate.findViewById(R.id.iv_pic);
        ImageView iv_qrCode = inflate.findViewById(R.id.iv_qrCode);
        ImageView iv_cancel = inflate.findViewById(R.id.iv_cancel);
        NestedScrollView scroll_view = inflate.findViewById(R.id.scroll_view);
        TextView tv_download_pic = inflate.findViewById(R.id.tv_download_pic);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_download_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //权限判断 手机储存
                if (ContextCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    //已经获得权限，将整个布局生成一个Bitmap
                    noTouch();
                    // After the loading dialog appears, the capture runs 1000 ms later on the main
                    // thread. The saved bitmap holds whatever Glide has drawn into scroll_view by
                    // then, and afterwards both dialogs close.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ScreenshotUtil.getBitmapByView(DetailTaskActivity.this, scroll_view);
                            if (noneDialog != null) {
                                noneDialog.cancel();
                                dialog.dismiss();
                            }
                        }
                    }, 1000);


                } else {
                    //没有得到权限，请求权限
                    ActivityCompat.requestPermissions(DetailTaskActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
            }
        });
        tv_name.setText(postDetailData.getName());
        Glide.with(this).load(postDetailData.company_head).transform(new GlideCircleTransform(DetailTaskActivity.this)).placeholder(R.mipmap.head_imgb).into(company_head);
        company_name.setText(postDetailData.getName());
        // This replaces the text set two lines above: name, a space, then title. Name "X" and
        // title "Y" give "X Y".
        tv_name.setText(postDetailData.getName() + " " + postDetailData.getTitle());
        tv_content.setText(postDetailData.getReq_content());
        // Unlike the page's salary text, the poster builds its own range: start 3000, end 5000
        // gives "3000-5000/" followed by the unit.
        tv_salary.setText(postDetailData.getStart_money() + "-" + postDetailData.getEnd_money() + "/" + postDetailData.getUnit());
        // user_name here is the activity's bound field, not a view inside the poster, so this line
        // changes the page behind the dialog.
        user_name.setText(postDetailData.nickname);
        // Only the first task picture goes on the poster; with no pictures the image view is
        // hidden.
        if (imageLists.size() > 0) {
            Glide.with(this).load(imageLists.get(0)).into(iv_pic);
        } else {
            iv_pic.setVisibility(View.GONE);
        }

        Glide.with(this).load(postDetailData.qrCode).into(iv_qrCode);
        tv_company_intro.setText(postDetailData.getCompany_profile());


        dialog.show();
        return dialog;
    }


    /**
     * A confirmation that back cannot dismiss. Only its confirm button calls deliteBusiness with
     * tId; cancel just closes it.
     */
    private void deleteDialog() {
        final Dialog dialog = new Dialog(DetailTaskActivity.this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(DetailTaskActivity.this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText("是否删除该职位？");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deliteBusiness(tId);

            }
        });
        dialog.show();

    }

    /**
     * Renders each identity label as "#" plus the text, so "a" becomes "#a", in grey on a fixed
     * background. Its list field is named awardList but holds the labels passed in.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.UnitItemHolder> {
        private Context mContext;
        private List<String> awardList;

        public LabelAdapter(Context mContext, List<String> awardList) {
            this.mContext = mContext;
            this.awardList = awardList;
        }

        @Override
        public LabelAdapter.UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_label, parent, false);
            final LabelAdapter.UnitItemHolder holder = new LabelAdapter.UnitItemHolder(convertView);
            return holder;
        }

        @Override
        public void onBindViewHolder(final LabelAdapter.UnitItemHolder holder, final int position) {
            holder.tv_name.setText("#" + awardList.get(position));
            holder.tv_name.setBackgroundResource(R.drawable.bg_platfrom_nor);
            holder.tv_name.setTextColor(Color.parseColor("#999999"));

        }

        @Override
        public int getItemCount() {
            return awardList.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {

            TextView tv_name;

            public UnitItemHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);

            }
        }
    }

    /**
     * 奖励列表
     */
    class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.UnitItemHolder> {
        private Context mContext;
        private List<String> awardList;

        public AwardAdapter(Context mContext, List<String> awardList) {
            this.mContext = mContext;
            this.awardList = awardList;
        }

        @Override
        public AwardAdapter.UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_award_list, parent, false);
            final AwardAdapter.UnitItemHolder holder = new AwardAdapter.UnitItemHolder(convertView);
            return holder;
        }

        /**
         * Empty reward names hide their cell's text; non-empty ones are shown as they are.
         */
        @Override
        public void onBindViewHolder(final AwardAdapter.UnitItemHolder holder, final int position) {
            if (!"".equals(awardList.get(position))) {
                Log.i("TAG", ">>>>>>>>>>>>>awardList" + awardList.get(0));

                holder.tv_name.setText(awardList.get(position));

            } else {
                holder.tv_name.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return awardList.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {

            TextView tv_name;

            public UnitItemHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);

            }
        }
    }

    List<String> awardList = new ArrayList<>();
    List<String> labelList = new ArrayList<>();


    /**
     * 任务图片列表
     */
    class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.UnitItemHolder> {
        private Context mContext;
        private List<String> picList;

        /**
         * A null list is replaced with an empty one, so getItemCount returns 0 instead of
         * throwing.
         */
        public PicListAdapter(Context mContext, List<String> picList) {
            this.mContext = mContext;
            this.picList = picList == null ? new ArrayList<String>() : picList;
        }

        @Override
        public PicListAdapter.UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_task_pic, parent, false);
            final PicListAdapter.UnitItemHolder holder = new PicListAdapter.UnitItemHolder(convertView);
            return holder;
        }

        @Override
        public void onBindViewHolder(final PicListAdapter.UnitItemHolder holder, final int position) {
            Glide.with(DetailTaskActivity.this)
                    .load(picList.get(position))
                    .into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            ImageView image;


            public UnitItemHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);

            }
        }
    }


    /**
     * 收藏
     */
    private void setCollection(String articleId) {
        RestClient.apiService().setCollection(articleId).enqueue(new Callback<IsCollectBean>() {
            @Override
            public void onResponse(Call<IsCollectBean> call, Response<IsCollectBean> responseData) {
                if (responseData.body() == null) {
                    return;
                }
                if ("0".equals(responseData.body().getRetCode())) {
                    if (responseData.body().isIsCollection()) {
                        ToastUtils.showToastShort("收藏成功");
                        iv_collect.setBackgroundResource(R.mipmap.img_xingxingll);
                    } else {
                        ToastUtils.showToastShort("取消收藏");
                        iv_collect.setBackgroundResource(R.mipmap.img_xingxinghh);

                    }
                } else {
                    ToastUtils.showToastShort(responseData.body().getMessage() + "");
                }
            }

            @Override
            public void onFailure(Call<IsCollectBean> call, Throwable t) {
                RestClient.processNetworkError(DetailTaskActivity.this, t);
            }
        });
    }


    /**
     * 会员过期或投递次数用尽的弹窗
     */
    private void setVipDialog(boolean isOver) {
        final Dialog dialog = new Dialog(DetailTaskActivity.this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(DetailTaskActivity.this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        if (isOver) {
            tv_content.setText("您的会员已过期\n开通会员，获取更多权限");
        } else {
            tv_content.setText("您的投递次数已用尽\n开通会员，获取更多权限");
        }

        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("前往开通");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (SPUtil.getInt("user_type") == 1) {
                    Intent intent = new Intent(DetailTaskActivity.this, MyMemberRedActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(DetailTaskActivity.this, MyMemberActivity.class);
                    startActivity(intent);
                }

            }
        });
        dialog.show();
    }
}
