/*
 * Shows a result screen whose image, title, texts and buttons depend first on the "status" extra,
 * then on a "statusName" extra that can override them. onCreate reads status, orderId and setType
 * once and sets the texts. onClick uses the same fields to choose where tv_list leads: the order
 * detail screen, a cleared login, or a RESULT_OK back to the caller.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ToastUtils;

/**
 * : 注册成功页面
 */

public class StatusSetActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_msg)
    TextView tvStateMsg;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_btn_check)
    LinearLayout ll_btn_check;
    /**
     * Null when the extra is missing; each branch checks for null, so a null status sets no texts
     * in onCreate and makes tv_list return RESULT_OK.
     */
    private String status;
    /**
     * Overwritten in onCreate by the extra; it is only passed on to the order detail screen.
     */
    private String orderId = "";
    /**
     * Read with a default of 0, so a caller that omits setType gets the re-login path when status
     * is "2".
     */
    private int setType = 0;// 0密码修改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_set);
        ButterKnife.bind(this);
        status = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("orderId");
        setType = getIntent().getIntExtra("setType", 0);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusSetActivity.this.finish();
            }
        });
        // Status codes as the texts show them: "1" registration, "2" password set, "3" payment
        // failed, "4" publish succeeded, "5" payment succeeded; any other value keeps the layout's
        // own texts here.
        if (status != null && "1".equals(status)) {
            tvState.setText("注册成功");
            tvStateMsg.setText("恭喜您账号注册成功");
        } else if (status != null && "2".equals(status)) {
            toolbarTitle.setText("设置成功");
            tvState.setText("设置成功");
            tvStateMsg.setText("密码设置成功");
            // For status "2", setType 0 labels tv_list for logging in again and any other value
            // labels it for returning home; onClick checks setType the same way.
            if(setType == 0) {
                tvList.setText("重新登录");
            }else{
                tvList.setText("返回首页");
            }
        } else if (status != null && status.equals("3")) {
            Glide.with(this).load(R.mipmap.iv_movie_pay_fail).into(iv_state);
            tvState.setText("付款失败");
            tvStateMsg.setText("如已支付，请稍后进入订单查看");
            toolbarTitle.setText("付款失败");
            tvList.setText("查看订单详情");
            tvHome.setVisibility(View.VISIBLE);
            tvHome.setText("返回首页");
        } else if (status != null && status.equals("4")) {
            Glide.with(this).load(R.mipmap.iv_movie_pay_success).into(iv_state);
            tvState.setText("发布成功");
            tvStateMsg.setText("发布成功");
            toolbarTitle.setText("发布成功");
            // tv_home is hidden for status "4", unlike statuses "3" and "5", which show it.
            tvHome.setVisibility(View.GONE);
            tvHome.setText("查看评论详情");
        } else if (status != null && status.equals("5")) {
            Glide.with(this).load(R.mipmap.iv_movie_pay_success).into(iv_state);
            tvState.setText("付款成功");
            tvStateMsg.setText("已付款");
            toolbarTitle.setText("付款成功");
            tvList.setText("查看订单详情");
            tvHome.setVisibility(View.VISIBLE);
            tvHome.setText("返回首页");
        }
        // Runs after the status block and overrides its texts: with status "5" and statusName
        // "vip充值", tvStateMsg ends as "付款成功" rather than "已付款". A missing statusName is null and
        // equals none of the literals, so nothing changes.
        if ("vip充值".equals(getIntent().getStringExtra("statusName"))) {
            toolbarTitle.setText("付款成功");
            tvState.setText("付款成功");
            tvStateMsg.setText("付款成功");
        } else if ("个人认证".equals(getIntent().getStringExtra("statusName"))) {
            toolbarTitle.setText("个人认证");
            tvState.setText("认证成功");
            tvStateMsg.setText("恭喜您 认证成功啦～");
        } else if ("个人认证失败".equals(getIntent().getStringExtra("statusName"))) {
            toolbarTitle.setText("个人认证");
            tvState.setText("认证失败");
            Glide.with(this).load(R.mipmap.icon_failure).into(iv_state);
            tvStateMsg.setText(""+getIntent().getStringExtra("statusMsg"));
            // The failed verification case hides tv_list and shows the ll_btn_check row instead.
            tvList.setVisibility(View.GONE);
            ll_btn_check.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_list, R.id.tv_home,R.id.tv_again,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons in the failure row and the home button only close this screen.
            case R.id.tv_cancel:
            case R.id.tv_again:
            case R.id.tv_home:
                finish();
                break;
            case R.id.tv_list:
                // Statuses "3", "4" and "5" open the order detail screen with the orderId extra
                // and close this one.
                if (status != null && ("3".equals(status) || status.equals("4") || status.equals("5"))) {
                    Intent shopIn = new Intent(StatusSetActivity.this, NewShopOrderDetailActivity.class);
                    shopIn.putExtra("orderId", "" + orderId);
                    startActivity(shopIn);
                    finish();
                } else if (status != null && status.equals("2")) {
                    // Only setType 0 clears the stored login: it resets the login flag, user id,
                    // user data, token, name and type fields, calls exitAll, and then opens the
                    // login screen. Other setType values only finish.
                    if (setType == 0) {
                        ToastUtils.showToastShort("请重新登录");
                        SPUtil.saveboolean("islog", false);
                        SPUtil.saveString("userId", "");
                        SPUtil.saveObjectToShare("user_data", "");
                        SPUtil.saveString("token", "");
                        SPUtil.saveString("userName", "");
                        SPUtil.saveString("per_type", "");
                        SPUtil.saveString("vip_type", "");
                        SPUtil.saveString("status_type", "");
                        SPUtil.saveInt("user_type", 0);
                        MyApplication.getInstance().exitAll();
                        startActivity(new Intent(StatusSetActivity.this, LoginInfoActivity.class));
                    }
                    finish();
                } else {
                    // Reached for status "1", for null and for any unlisted status; the caller
                    // receives RESULT_OK with an empty intent.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }

    @Override
    protected String activityName() {
        return "设置成功";
    }
}
