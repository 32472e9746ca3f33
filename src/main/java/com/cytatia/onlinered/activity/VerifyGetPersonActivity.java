/*
 * Shows the signed-in user's authentication records and lets them start, inspect, resubmit or
 * cancel a personal or company verification. getVerifyDetailList fetches the records
 * asynchronously and stores the first two in data1 and data2, then initViewData renders them into
 * an upper and a lower card. The click handlers read data1 and data2, so they act on whatever the
 * last successful load stored. Submission screens are started for a result, and onActivityResult
 * reloads the list when they return result code 2019. Cancelling goes through a confirmation
 * dialog and a server call, and then reloads the list as well.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.VerifyDetailListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.SystemBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyGetPersonActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edit_sure)
    TextView editSure;
    @BindView(R.id.tv_go_btn)
    TextView tv_go_btn;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.ll_verify_business)
    LinearLayout llVerifyBusiness;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_card_detail)
    TextView tvCardDetail;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.ll_verify_personal)
    LinearLayout llVerifyPersonal;
    @BindView(R.id.tool_title)
    RelativeLayout tool_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_verify_second)
    LinearLayout llVerifySecond;
    @BindView(R.id.ll_verify_go)
    LinearLayout llVerifyGo;
    @BindView(R.id.ll_verify_msg)
    NestedScrollView llVerifyMsg;
    @BindView(R.id.tv_problem)
    TextView tv_problem;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.ll_card_type1)
    LinearLayout llCardType1;
    @BindView(R.id.tv_card_detail1)
    TextView tvCardDetail1;
    @BindView(R.id.tv_card_type1)
    TextView tvCardType1;
    @BindView(R.id.tv_verify_status1)
    TextView tvVerifyStatus1;
    @BindView(R.id.tv_card_name1)
    TextView tvCardName1;
    @BindView(R.id.ll_verify_first)
    LinearLayout llVerifyFirst;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_feedback1)
    LinearLayout ll_feedback1;
    @BindView(R.id.tv_problem1)
    TextView tv_problem1;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_go_cancel)
    TextView tvGoCancel;

    /**
     * First record of the last non-empty load, rendered in the upper card; set to null when a load
     * returns no records.
     */
    private VerifyDetailListBean.Data data1;
    /**
     * Second record of the last load, rendered in the lower card; stays null when the server
     * returned fewer than two records.
     */
    private VerifyDetailListBean.Data data2;
    /**
     * Filled from the launching Intent's "type" extra in onCreate.
     */
    private String type = "";
    /**
     * Holds the records of the latest load; cleared before refilling so that indexes 0 and 1
     * always refer to the current response.
     */
    private List<VerifyDetailListBean.Data> getArrayList = new ArrayList<>();
    /**
     * Kept as a field so the listeners created in saveBtn can close it; each saveBtn call replaces
     * it with a new dialog.
     */
    Dialog bottomDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_get_verify);
        // Binding must come before setHeightAndPadding and initView, since both use the bound
        // views.
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, tool_title);
        MyApplication.getInstance().addActivity(this);
        // Stored as given; the value is whatever the launching screen put under the "type" extra.
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back); //设置导航栏图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is fetched every time the activity is created, so a recreated activity loads it
        // again.
        getVerifyDetailList();
    }

    @Override
    protected String activityName() {
        return "认证";
    }

    @OnClick({R.id.tv_go_btn})
    public void onViewClicked() {
        // A stored per_type of "2" skips the choice sheet and opens the company capture screen
        // directly with request code 112.
        if (SPUtil.getString("per_type").equals("2")) {
            startActivityForResult(new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class), 112);
        } else {
            saveBtn();
        }

    }

    //底部dialog
    private void saveBtn() {
        // Builds a bottom sheet offering personal or company verification; the content view is
        // widened to the screen width and the window is anchored at the bottom with MATCH_PARENT
        // width.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_verify_choice, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = bottomDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(attributes);
        TextView tvPersona = (TextView) bottomDialog.findViewById(R.id.tv_persona);
        TextView tvCompanycarem = (TextView) bottomDialog.findViewById(R.id.tv_company);
        TextView tvMiss = (TextView) bottomDialog.findViewById(R.id.tv_miss);
        tvPersona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(VerifyGetPersonActivity.this, ScanIDEGetActivity.class);
                // Request code 111 marks the personal flow and 112 the company flow;
                // onActivityResult reloads the list for either one.
                startActivityForResult(intent, 111);
            }
        });
        tvCompanycarem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class);
                startActivityForResult(intent, 112);
            }
        });
        tvMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * 获取审核详情列表
     */
    private void getVerifyDetailList() {
        // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on the
        // Android main thread, so the views can be changed directly inside them.
        RestClient.apiService().getVerifyListDetail().enqueue(new Callback<VerifyDetailListBean>() {
            @Override
            public void onResponse(Call<VerifyDetailListBean> call, Response<VerifyDetailListBean> response) {
                // The body is read only when processResponseError returns true; otherwise every
                // view keeps the state it had before.
                if (RestClient.processResponseError(VerifyGetPersonActivity.this, response)) {
                    // A null or empty data list shows the start panel (llVerifyGo) instead of the
                    // record cards.
                    if (response.body().data != null && response.body().data.size() > 0) {
                        llVerifyGo.setVisibility(View.GONE);
                        llVerifyMsg.setVisibility(View.VISIBLE);
                        llVerifySecond.setVisibility(View.GONE);
                        getArrayList.clear();
                        getArrayList.addAll(response.body().data);
                        // Example: with two records, data1 is index 0, data2 is index 1, and the
                        // lower card is shown. With one record, data2 is null and the lower card
                        // is hidden. Records beyond index 1 are never displayed.
                        if (getArrayList.size() > 0) {
                            data1 = getArrayList.get(0);
                            // Reset first so that a second record left over from an earlier load
                            // does not persist when the new response has only one.
                            data2 = null;
                            editSure.setVisibility(View.VISIBLE);
                            llVerifyGo.setVisibility(View.GONE);
                            llVerifyMsg.setVisibility(View.VISIBLE);
                            if (getArrayList.size() > 1) {
                                data2 = getArrayList.get(1);
                                llVerifySecond.setVisibility(View.VISIBLE);
                                editSure.setVisibility(View.VISIBLE);
                            } else {
                                llVerifySecond.setVisibility(View.GONE);
                            }
                        } else {
                            data1 = null;
                            data2 = null;
                            llVerifyGo.setVisibility(View.VISIBLE);
                            llVerifyMsg.setVisibility(View.GONE);
                        }
                        // Rendering runs only in this non-empty branch; in the empty branch the
                        // card texts keep their old values but are hidden.
                        initViewData();
                    } else {
                        data1 = null;
                        data2 = null;
                        llVerifyGo.setVisibility(View.VISIBLE);
                        llVerifyMsg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyDetailListBean> call, Throwable t) {
                // Network failures are passed to the shared handler and the current views are left
                // unchanged.
                RestClient.processNetworkError(VerifyGetPersonActivity.this, t);
            }
        });
    }

    private void initViewData() {
        // Both feedback panels start hidden so that a rejection shown in an earlier render
        // disappears when the status has changed.
        ll_feedback1.setVisibility(View.GONE);
        llFeedback.setVisibility(View.GONE);
        if (data1 != null) {
            // authenticationStatus gives the status text for any record: 1 is approved, 0 is under
            // review, and any other value blanks the text. For company records,
            // supplierAuditStatus below overwrites it.
            if (data1.authenticationStatus == 1) {
                tvVerifyStatus.setTextColor(0xFF4BA1FD);
                tvVerifyStatus.setText("审核通过");
            } else if (data1.authenticationStatus == 0) {
                tvVerifyStatus.setTextColor(0xFFFFC500);
                tvVerifyStatus.setText("审核中");
            } else {
                tvVerifyStatus.setText("");
            }
            // This default name is replaced in the subType branches: contactName for 1,
            // companyName for 2.
            tvCardName.setText(data1.contactName);
            if (data1.subType == 1) {
                tv_type.setText("姓名");
                tvCardType.setText("个人认证");
                tvCardName.setText(data1.contactName);

            } else if (data1.subType == 2) {
                tv_type.setText("企业");
                tvCardType.setText("企业认证");
                tvCardName.setText(data1.companyName);
                // For company records, supplierAuditStatus also controls the edit, cancel and
                // change buttons. Status 1 keeps editing available, 0 hides all three, and 2 shows
                // the rejection remark.
                if (data1.supplierAuditStatus == 1) {//供应商状态
                    editSure.setVisibility(View.VISIBLE);
                    tvVerifyStatus.setTextColor(0xFF4BA1FD);
                    tvVerifyStatus.setText("审核通过");
                    tvGoCancel.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                } else if (data1.supplierAuditStatus == 0) {
                    tvVerifyStatus.setTextColor(0xFFFFC500);
                    tvVerifyStatus.setText("审核中");
                    editSure.setVisibility(View.GONE);
                    tvGoCancel.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                } else if (data1.supplierAuditStatus == 2) {
                    tvVerifyStatus.setTextColor(0xFFFC0F4A);
                    editSure.setVisibility(View.GONE);
                    tvVerifyStatus.setText("审核未通过");
                    ll_feedback1.setVisibility(View.VISIBLE);
                    tv_problem1.setText(data1.remark);
                    // The cancel and change buttons are shown for the upper card only when there
                    // is no second record, because the data2 block below otherwise decides them.
                    if (data2 == null) {
                        editSure.setVisibility(View.GONE);
                        tvGoCancel.setVisibility(View.VISIBLE);
                        tvChange.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvVerifyStatus.setText("");
                }
            }
        }

        // This block runs after the data1 block and sets the same editSure, tvGoCancel and
        // tvChange views, so the lower card's status wins. Example: data1 approved (editSure
        // shown) and data2 under review (0) leaves editSure hidden.
        if (data2 != null) {
            if (data2.supplierAuditStatus == 1) {
                tvVerifyStatus1.setTextColor(0xFF4BA1FD);
                tvVerifyStatus1.setText("审核通过");
                tvGoCancel.setVisibility(View.GONE);
                editSure.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.GONE);
            } else if (data2.supplierAuditStatus == 0) {
                tvVerifyStatus1.setTextColor(0xFFFFC500);
                tvVerifyStatus1.setText("审核中");
                editSure.setVisibility(View.GONE);
                tvGoCancel.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
            } else if (data2.supplierAuditStatus == 2) {

                tvVerifyStatus1.setTextColor(0xFFFC0F4A);
                tvVerifyStatus1.setText("审核未通过");
                editSure.setVisibility(View.GONE);
                tvGoCancel.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.VISIBLE);
                llFeedback.setVisibility(View.VISIBLE);
            } else {
                tvVerifyStatus1.setText("");
            }
            // The lower card shows companyName for company records and contactName otherwise, like the upper card.
            tvCardName1.setText(data2.subType == 2 ? data2.companyName : data2.contactName);
            // The remark is always written, but llFeedback is made visible only when
            // supplierAuditStatus is 2.
            tv_problem.setText(data2.remark);
            if (data2.subType == 1) {
                tvCardType1.setText("个人认证");
            } else if (data2.subType == 2) {
                tvCardType1.setText("企业认证");
            }


        }

    }

    /**
     * One handler serves both cards, the edit button, the change button and the cancel button, and
     * branches on the clicked view's id.
     */
    @OnClick({R.id.ll_verify_personal, R.id.ll_verify_business, R.id.edit_sure, R.id.tv_change, R.id.tv_go_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_sure:
                // Unlike tv_go_btn, this path adds a "type" extra of "2" when it opens the company
                // capture screen.
                if (SPUtil.getString("per_type").equals("2")) {
                    Intent intent = new Intent(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 112);
                } else {
                    saveBtn();
                }
                break;
            case R.id.ll_verify_personal://个人  所要审核认证的类型 1 个人认证  2企业认证
                // The upper card opens the personal or company detail screen chosen by subType and
                // passes the record as "getData"; a subType other than 1 or 2 does nothing.
                if (data1.subType == 1) {
                    Intent intent = new Intent(VerifyGetPersonActivity.this, ProfileAttestationActivity.class);
                    if (data1 != null) {
                        intent.putExtra("getData", data1);
                    }
                    startActivity(intent);
                } else if (data1.subType == 2) {
                    Intent intent = new Intent(VerifyGetPersonActivity.this, BusinessAttestationActivity.class);
                    if (data1 != null) {
                        intent.putExtra("getData", data1);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.ll_verify_business: //企业
                // Same routing as the upper card, applied to the second record.
                if (data2.subType == 1) {
                    Intent intent = new Intent(VerifyGetPersonActivity.this, ProfileAttestationActivity.class);
                    if (data2 != null) {
                        intent.putExtra("getData", data2);
                    }
                    startActivity(intent);
                } else if (data2.subType == 2) {
                    Intent intent = new Intent(VerifyGetPersonActivity.this, BusinessAttestationActivity.class);
                    if (data2 != null) {
                        intent.putExtra("getData", data2);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_change://更改选择类型
                // Resubmission reuses the record's own flow: subType 1 goes to the ID scan screen
                // and 2 goes to company capture. The second record takes precedence over the
                // first.
                Intent intent = new Intent();
                if (data2 != null) {
                    if (data2.subType == 1) {
                        intent.setClass(VerifyGetPersonActivity.this, ScanIDEGetActivity.class);
                        intent.putExtra("getData", data2);
                    } else if (data2.subType == 2) {
                        intent.setClass(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class);
                        intent.putExtra("getData", data2);
                    }
                } else {
                    if (data1 != null) {
                        if (data1.subType == 1) {//根据所提交的数据类型判断值
                            intent.setClass(VerifyGetPersonActivity.this, ScanIDEGetActivity.class);
                            intent.putExtra("getData", data1);
                        } else if (data1.subType == 2) {
                            intent.setClass(VerifyGetPersonActivity.this, CaptureIdeCompanyActivity.class);
                            intent.putExtra("getData", data1);
                        }
                    }
                }
                // Always started with request code 112, so a 2019 result from either flow triggers
                // a reload.
                startActivityForResult(intent, 112);
                break;
            case R.id.tv_go_cancel:
                // The cancel call runs only after the user confirms in deleteDialog.
                deleteDialog();
                break;
        }
    }

    @OnClick(R.id.tv_del)
    public void onDelClicked() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //提交成功后刷新认证列表
        if (resultCode == 2019) {
            if (requestCode == 111) {
                getVerifyDetailList();
            } else if (requestCode == 112) {
                getVerifyDetailList();
            }
        }
    }

    private void deleteDialog() {
        // Back presses and outside touches are disabled, so the dialog closes only through one of
        // its two buttons.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        final TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        final TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("取消");
        tv_content.setText("确认取消本次认证");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button only closes the dialog; no request is sent.
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed before the asynchronous cancel request starts.
                initCancelInfo();
            }
        });
        dialog.show();
    }

    private void initCancelInfo() {
        // The cancel request is sent with an empty parameter map.
        HashMap<String, String> body = new HashMap<>();
        RestClient.apiService().getCancelUser(body).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(VerifyGetPersonActivity.this, response)) {
                    // The buttons are hidden right away, but the reload finishes asynchronously
                    // and its initViewData may show them again, depending on the new statuses.
                    getVerifyDetailList();
                    tvGoCancel.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // On a network failure the list is not reloaded and the buttons stay as they were.
                RestClient.processNetworkError(VerifyGetPersonActivity.this, t);

            }
        });
    }
}
