/*
 * Shows the membership page, where the user sees their status, prices and quota figures and can
 * buy or renew membership. On creation it binds the views, then init starts two separate requests.
 * getListVip fills the lower list, and findVipInfo fills the price, status, avatar and quota
 * views. Buying goes setCreatOrder → showPayDialog → getPayData, which fetches signed parameters
 * and hands them to payForWx or payZhifuBao. Alipay results come back through mHandler1, and
 * WeChat results are read in onResume from a stored code; a successful payment on either path
 * refreshes the info and opens StatusSetActivity with request code 101.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.business.VipNameListAdapter;
import com.cytatia.onlinered.adapter.business.VipTaskListAdapter;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.VipBottomListBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MyMemberRedActivity extends BaseActivity {

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.meb_name)
    TextView mebName;
    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_old)
    TextView tv_price_old;
    @BindView(R.id.tv_vip_date)
    TextView tv_vip_date;
    @BindView(R.id.tv_status_vip)
    TextView tv_status_vip;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_task_fresh)
    TextView tvTaskFresh;
    @BindView(R.id.tv_task_check)
    TextView tvTaskCheck;
    @BindView(R.id.tv_check)
    TextView tv_check;

    @BindView(R.id.pay_btn)
    TextView payBtn;

    private VipNameListAdapter listAdapter;
    /**
     * Adapter for recyclerTask; it receives vipTaskList each time a getListVip response succeeds.
     */
    private VipTaskListAdapter listTaskAdapter;

    @BindView(R.id.recycler_vip)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;

    private List<String> vipList = new ArrayList<>();
    /**
     * Working list for the lower RecyclerView; each successful response clears and refills it
     * rather than appending, so repeated loads never duplicate rows.
     */
    private List<VipBottomListBean.Data> vipTaskList = new ArrayList<>();


    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_fresh)
    LinearLayout ll_fresh;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.red_task)
    TextView red_task;


    /**
     * Created in onCreate; payForWx sends through it, so payment can only start after onCreate has
     * run.
     */
    private IWXAPI api;
    private String nickname;
    /**
     * Last info payload from findVipInfo, replaced by every response that has a body, even when
     * that body's data is null.
     */
    private FindVipInfoBean.Data data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made immersive before setContentView; the title padding waits until
        // after ButterKnife.bind, because rlTitle is null until binding.
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);

        setContentView(R.layout.activity_my_member);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rlTitle);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        toolbar.setNavigationIcon(R.mipmap.white_back_bth);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE rather than GONE keeps the space of these two blocks in the layout while
        // hiding them.
        ll_fresh.setVisibility(View.INVISIBLE);
        ll_check.setVisibility(View.INVISIBLE);
        red_task.setText("今日投递");
        tv_check.setText("");
        // init must follow ButterKnife.bind, because it configures the bound RecyclerViews.
        init();

    }


    @Override
    protected String activityName() {
        return "会员中心";
    }


    protected void init() {
        nickname = getIntent().getStringExtra("nickname");

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerTask.setLayoutManager(Util.getRecyclerViewManager(false, this));
        listAdapter = new VipNameListAdapter(this);
        recyclerView.setAdapter(listAdapter);
        listTaskAdapter = new VipTaskListAdapter(this);
        recyclerTask.setAdapter(listTaskAdapter);
        // The two requests run at once, and their callbacks may arrive in either order; each one
        // writes to different views, so the order does not matter.
        getListVip();

        setListVip();
        findVipInfo();

    }

    private void setListVip() {


    }


    /**
     * Holds the payment sheet currently shown so the Alipay handler and onResume can dismiss it
     * after payment; it is null until the first showPayDialog call, and each call replaces it.
     */
    Dialog payGetDialog;

    /**
     * Builds a modal prompt that neither the back key nor an outside tap can close; the right
     * button dismisses it first, then starts the same order flow as the pay button.
     */
    private void setVipEndDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        tvMsg.setText("提示");
        tvContent.setText("您的VIP已到期，是否前往续费");
        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("立即续费");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setCreatOrder();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.pay_btn})
    public void onClick() {
        setCreatOrder();
    }

    /**
     * Asks the server to create a membership order, sending the saved token, a fixed source tag
     * and the app's version name; on success the returned amount and order id open the payment
     * sheet.
     */
    private void setCreatOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString("token"));
        map.put("source", "android");
        String vno = "";
        String packageName = MyApplication.getInstance().getPackageName();
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        try {
            // If the package lookup throws NameNotFoundException, vno stays an empty string and
            // the request is still sent.
            vno = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("vno", vno);
        RestClient.apiService()
                .checkVipCreate(map)
                .enqueue(new retrofit2.Callback<VipCreatOrderBean>() {
                    @Override
                    public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                        // When processResponseError returns false, the callback stops here and no
                        // sheet is shown.
                        if (!RestClient.processResponseError(MyMemberRedActivity.this, response))
                            return;

                        if (response.body() != null) {
                            // Concatenating with an empty string turns whatever type the bean
                            // holds into text, so a numeric amount of 99 becomes "99".
                            showPayDialog(response.body().data.payAmount + "", response.body().data.orderId + "");
                        }
                    }

                    @Override
                    public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                        RestClient.processNetworkError(MyMemberRedActivity.this, t);
                    }
                });
    }


    private void getListVip() {

        RestClient.apiService()
                .getListVipInfo()
                .enqueue(new retrofit2.Callback<VipBottomListBean>() {
                    @Override
                    public void onResponse(Call<VipBottomListBean> call, Response<VipBottomListBean> response) {
                        if (!RestClient.processResponseError(MyMemberRedActivity.this, response))
                            return;
                        // Clearing before addAll makes each response replace the list, so calling
                        // getListVip twice still shows each row once.
                        vipTaskList.clear();
                        vipTaskList.addAll(response.body().data);
                        listTaskAdapter.setData(vipTaskList);
                    }

                    @Override
                    public void onFailure(Call<VipBottomListBean> call, Throwable t) {
                        RestClient.processNetworkError(MyMemberRedActivity.this, t);
                    }
                });
    }

    /**
     * Fetches the member info and rebuilds the page from it; it runs at startup, after a
     * successful payment and when StatusSetActivity returns RESULT_OK.
     */
    private void findVipInfo() {
        HashMap<String, String> map = new HashMap<>();

        RestClient.apiService()
                .findVipRedInfo(map)
                .enqueue(new retrofit2.Callback<FindVipInfoBean>() {
                    @Override
                    public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                        // No processResponseError check is made here, so an error response without
                        // a body simply leaves the page as it was.
                        if (response.body() == null) {
                            return;
                        }
                        // The assignment comes before the null check, so a reply with null data
                        // also clears the previously stored data.
                        data = response.body().data;

                        if (response.body().data == null) {
                            return;
                        }

                        // This expiry check runs for members and non-members alike: any end time
                        // earlier than now switches the button text to renew and shows the end
                        // date.
                        if (data != null && data.vipEndTime != null && !data.vipEndTime.isEmpty()) {

                            long timeVip = Util.getStringToDate(data.vipEndTime, "yyyy-MM-dd");
                            if (timeVip < System.currentTimeMillis()) {
                                payBtn.setText("立即续费");
                                tv_vip_date.setText(data.vipEndTime + "到期");
                            }
                        }

                        // The vip flag is stored as text in preferences; the log line parses it
                        // back with Integer.valueOf, which would throw NumberFormatException on a
                        // non-numeric value.
                        SPUtil.saveString("vip_type", response.body().data.vip + "");
                        Log.e("VIP_TYPE", Integer.valueOf(SPUtil.getString("vip_type")) + "");
                        tv_price.setText(response.body().data.currentPrice + "");
                        tv_price_old.setText("原价¥" + response.body().data.originalCost);
                        // The strike-through paint flag marks the original price as crossed out
                        // next to the current price.
                        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // vip equal to 1 selects the member layout; any other value falls to the
                        // non-member branch.
                        if (response.body().data.vip == 1) {//会员vip
                            llTask.setVisibility(View.VISIBLE);
                            tv_status_vip.setVisibility(View.VISIBLE);
                            mebName.setText(data.nickname);
                            // The response can arrive after the user has left, so the avatar load
                            // is skipped once the activity is finishing.
                            if (!isFinishing()) {
                                // Both disk and memory caching are turned off, so the avatar is
                                // fetched again on every refresh.
                                Glide.with(MyMemberRedActivity.this)
                                        .load(data.headimgurl)
                                        .transform(new GlideCircleTransform(MyMemberRedActivity.this))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(R.mipmap.head_imgb)
                                        .into(userHead);
                            }

                            tv_vip_date.setText(data.vipEndTime + "到期");
                            if (data.vipEndTime != null && !data.vipEndTime.isEmpty()) {
                                long timeVip = Util.getStringToDate(data.vipEndTime, "yyyy-MM-dd");
                                // The end date is compared in milliseconds with now. An expired
                                // membership reveals the pay button and bottom bar and is labelled
                                // expired; an active one is labelled in use; both set the button
                                // to renew.
                                if (timeVip < System.currentTimeMillis()) {//过期到期
                                    payBtn.setVisibility(View.VISIBLE);
                                    rl_bottom.setVisibility(View.VISIBLE);
                                    tv_status_vip.setText("已过期");
                                    payBtn.setText("立即续费");
                                } else {
                                    tv_status_vip.setText("使用中");
                                    payBtn.setText("立即续费");
                                }
                            }

                            tv_vip_date.setTextColor(Color.parseColor("#ff985b1c"));
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_vip);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mebName.setCompoundDrawables(null, null, drawable, null);
                            // A deliveryTask of -1 is shown as unlimited; any other value is shown
                            // as its number, so 5 displays "5".
                            if (data.deliveryTask == -1) {
                                tvTask.setText("不限");
                            } else {
                                tvTask.setText(data.deliveryTask + "");
                            }
                            // The resumeRefresh count goes into tvTaskCheck, whose container
                            // ll_check was made invisible in onCreate.
                            tvTaskCheck.setText(data.resumeRefresh + "");
                        } else {//非会员vip
                            // Non-members see the message line, while the quota block and the
                            // status label are removed from the layout.
                            tv_msg.setVisibility(View.VISIBLE);
                            llTask.setVisibility(View.GONE);
                            tv_status_vip.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                        RestClient.processNetworkError(MyMemberRedActivity.this, t);
                    }
                });

    }

    /**
     * Shows a full-width bottom sheet to choose a payment channel for the given order, with Alipay
     * checked in advance.
     */
    void showPayDialog(String payAmount, String orderId) {
        payGetDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);

        // The content view only has layout params once setContentView has attached it, so this
        // must follow that call.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);

        LinearLayout llPayWx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout llPayZfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        TextView tvMoney = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tvBtn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tvCancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);
        tvMoney.setText("￥" + payAmount);
        cb_z.setChecked(true);
        // Tapping a row checks its own box and unchecks the other, so the two boxes act as a radio
        // pair.
        llPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });

        llPayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGetDialog.dismiss();
            }
        });
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked WeChat box sends payType 2; otherwise 3 is sent. If both boxes end up
                // checked, WeChat wins, and if neither is checked, Alipay is used.
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }

            }
        });
        payGetDialog.show();
    }

    /**
     * Requests signed payment parameters for the order through the given channel, with tradeType
     * fixed to "0", then dispatches on the same payType captured from the call.
     */
    public void getPayData(int payType, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", "0");
        map.put("payType", payType + "");

        RestClient.apiService()
                .payGateWay(map)
                .enqueue(new retrofit2.Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if (!RestClient.processResponseError(MyMemberRedActivity.this, response))
                            return;
                        // The generic payload is cast without a type check to a string map, whose
                        // keys payForWx or payZhifuBao then read.
                        Map<String, String> map = (Map) response.body().getData();
                        if (payType == 2) {//微信
                            payForWx(map);
                        } else if (payType == 3) {//支付宝
                            payZhifuBao(map);
                        } else {
                            ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        RestClient.processNetworkError(MyMemberRedActivity.this, t);
                    }
                });
    }


    /**
     * Copies the server's signed fields into a PayReq and hands it to the WeChat app through api;
     * the outcome is not returned here but is picked up later in onResume.
     */
    public void payForWx(Map<String, String> info) {
        PayReq request = new PayReq();
        request.appId = info.get("appid");
        request.partnerId = info.get("partnerid");
        request.prepayId = info.get("prepayid");
        request.nonceStr = info.get("noncestr");
        request.timeStamp = info.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = info.get("sign");
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    public void payZhifuBao(Map<String, String> map) {
        // The "action" value is passed whole to payV2 as the order string.
        final String payInfo = map.get("action");
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is posted back as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyMemberRedActivity.this);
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

    /**
     * Created with the no-argument constructor while the activity is built, so handleMessage runs
     * on the main thread and may touch views and dialogs.
     */
    private Handler mHandler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The sheet is closed before the result is checked, so it closes whatever the
                    // outcome.
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        // Success refreshes the member info and opens the status screen with
                        // request 101; its RESULT_OK return triggers another refresh in
                        // onActivityResult.
                        findVipInfo();
                        Intent intent = new Intent(MyMemberRedActivity.this, StatusSetActivity.class);
                        intent.putExtra("statusName", "vip充值");
                        startActivityForResult(intent, 101);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");

                        } else {
                            ToastUtils.showToastShort("支付失败");

                        }

                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 returning RESULT_OK refreshes; other codes and results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    findVipInfo();
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the WeChat pay result stored under this key: 1 is handled as success, 2 as
        // failure, 3 as cancel, and any other value does nothing.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null && payGetDialog.isShowing()) {
                payGetDialog.dismiss();
            }
            findVipInfo();
            Intent intent = new Intent(MyMemberRedActivity.this, StatusSetActivity.class);
            intent.putExtra("statusName", "vip充值");
            startActivityForResult(intent, 101);
        } else if (wxCode == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (wxCode == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Resetting the code to 0 means each result is handled once; without it, coming back from
        // StatusSetActivity would run onResume and repeat the success path.
        SPUtil.saveInt("wxCode ", 0);
    }
}
