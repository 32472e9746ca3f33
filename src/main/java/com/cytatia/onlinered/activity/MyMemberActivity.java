/*
 * Shows the user's membership status, price and task counts, and runs a VIP purchase through an
 * order request, a pay-method dialog and then either the WeChat or the Alipay SDK. onCreate binds
 * the views and calls init, which installs two list adapters and starts the asynchronous
 * getListVip and findVipInfo requests. The pay button, or the renew button of the expiry dialog,
 * calls setCreatOrder, whose order id and amount feed showPayDialog, then getPayData with pay type
 * 2 or 3, then payForWx or payZhifuBao. The Alipay result comes back through mHandler1, and the
 * WeChat result is read in onResume from an int preference; both success paths refresh with
 * findVipInfo and open StatusSetActivity with request code 101.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views bound by ButterKnife, the two list adapters, the last membership data, the
 * WeChat API handle and the current pay dialog, which the callbacks below share.
 */
public class MyMemberActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.tv_status_vip)
    TextView tv_status_vip;
    @BindView(R.id.tv_price_old)
    TextView tv_price_old;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_vip_date)
    TextView tv_vip_date;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_task_fresh)
    TextView tvTaskFresh;
    @BindView(R.id.tv_task_check)
    TextView tvTaskCheck;
    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.meb_name)
    TextView mebName;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.recycler_vip)
    RecyclerView recyclerView;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    private List<String> vipList = new ArrayList<String>();
    private VipNameListAdapter listAdapter;
    private VipTaskListAdapter listTaskAdapter;

    private String nickname;
    /**
     * Last membership data from findVipInfo; it is assigned before the null check there, so it can
     * be null after a response without data.
     */
    private FindVipInfoBean.Data data;
    /**
     * Created in onCreate and used only by payForWx to hand a PayReq to WeChat.
     */
    private IWXAPI api;

    /**
     * The same list instance is cleared and refilled on each getListVip response and then passed
     * to the task adapter.
     */
    private List<VipBottomListBean.Data> vipTaskList = new ArrayList<VipBottomListBean.Data>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is set up before setContentView, and setHeightAndPadding runs only after
        // ButterKnife.bind because rlTitle is null until binding.
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_my_member);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this,rlTitle);
        // The handle is created once per activity instance; payForWx depends on it being set
        // before any payment starts.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        toolbar.setNavigationIcon(R.mipmap.white_back_bth);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
    }

    @Override
    protected String activityName() {
        return "会员中心";
    }


    /**
     * Layout managers and adapters are attached before the requests start, so the response
     * callbacks can fill the lists straight away.
     */
    protected void init() {
        nickname = this.getIntent().getStringExtra("nickname");

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        recyclerTask.setLayoutManager(Util.getRecyclerViewManager(false, this));
        listAdapter = new VipNameListAdapter(this);
        recyclerView.setAdapter(listAdapter);
        listTaskAdapter = new VipTaskListAdapter(this);
        recyclerTask.setAdapter(listTaskAdapter);
        // Both requests are enqueued and return asynchronously in either order; each callback
        // writes only its own views.
        getListVip();
        setListVip();
        findVipInfo();
    }

    /**
     * Each tap creates a new order on the server, even if a pay dialog was opened before.
     */
    @OnClick(R.id.pay_btn)
    public void onClick() {
        setCreatOrder();
    }

    /**
     * Asks an expired member to renew; the dialog cannot be closed by back or an outside touch, so
     * one of the two buttons must be used.
     */
    private void setVipEndDialog() {
        Dialog Dialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_message_base, null);
        Dialog.setContentView(contentView);
        Dialog.setCanceledOnTouchOutside(false);
        Dialog.setCancelable(false);

        TextView tv_msg = Dialog.findViewById(R.id.tv_msg);
        TextView tv_content = Dialog.findViewById(R.id.tv_content);
        TextView btn_left = Dialog.findViewById(R.id.btn_left);
        TextView btn_right = Dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText("您的VIP已到期，是否前往续费");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("立即续费");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before ordering, so the pay dialog opened by the order
                // callback is the only one shown.
                Dialog.dismiss();
                setCreatOrder();
            }
        });
        Dialog.show();
    }

    /**
     * Sends the saved token, the fixed source "android" and the app's versionName as "vno" to
     * create a VIP order, then opens the pay dialog with the returned amount and order id.
     */
    private void setCreatOrder() {
        Map<String, String> tmp = new HashMap<>();
        tmp.put("token", SPUtil.getString("token"));
        tmp.put("source", "android");

        String name = MyApplication.getInstance().getPackageName();
        String version="";
        // If the package lookup throws NameNotFoundException, the stack trace is printed and "vno"
        // is sent as an empty string.
        try {
            PackageInfo packageInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(name,0);
            version= packageInfo.versionName;//这个是版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tmp.put("vno", version);

        Call<VipCreatOrderBean> call = RestClient.apiService().checkVipCreate(tmp);
        call.enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                // The pay dialog opens only when processResponseError returns true and the body is
                // not null.
                if (RestClient.processResponseError(MyMemberActivity.this, response)) {
                    if (response.body() != null) {
                        showPayDialog(response.body().data.payAmount + "", response.body().data.orderId +"");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(MyMemberActivity.this, t);
            }
        });
    }

    private void setListVip() {

    }

    /**
     * Loads the task list shown below the membership card; on a successful response the old rows
     * are replaced, not appended.
     */
    private void getListVip() {

        Call<VipBottomListBean> call = RestClient.apiService().getListVipInfo();
        call.enqueue(new Callback<VipBottomListBean>() {
            @Override
            public void onResponse(Call<VipBottomListBean> call, Response<VipBottomListBean> response) {
                if (RestClient.processResponseError(MyMemberActivity.this, response)) {

                    vipTaskList.clear();
                    vipTaskList.addAll(response.body().data);
                    listTaskAdapter.setData(vipTaskList);

                }
            }

            @Override
            public void onFailure(Call<VipBottomListBean> call, Throwable t) {
                RestClient.processNetworkError(MyMemberActivity.this, t);
            }
        });

    }

    /**
     * Requests membership info with an empty parameter map and fills the price, status, head image
     * and task counts from the result.
     */
    private void findVipInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        Call<FindVipInfoBean> vipInfoBeanCall = RestClient.apiService().findVipInfo(hashMap);
        vipInfoBeanCall.enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                data = response.body().data;
                if (response.body().data == null) {
                    return;
                }
                // The vip flag is stored as a string under "vip_type" and read back as an int just
                // for the log line.
                SPUtil.saveString("vip_type", response.body().data.vip + "");
                Log.e("VIP_TYPE", Integer.valueOf(SPUtil.getString("vip_type")) + "");
                tv_price.setText(response.body().data.currentPrice + "");
                tv_price_old.setText("原价¥" + response.body().data.originalCost);
                // Marks the original price as struck through next to the current price.
                tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Only a vip value of 1 shows the task block and status label; any other value
                // shows the message and hides both.
                if (response.body().data.vip == 1) {
                    tv_msg.setVisibility(View.GONE);
                    llTask.setVisibility(View.VISIBLE);
                    tv_status_vip.setVisibility(View.VISIBLE);
                    mebName.setText(data.nickname);
                    // The Glide load starts only while the activity is not finishing; memory and
                    // disk caches are both skipped, so the head image is fetched again on every
                    // refresh.
                    if(!isFinishing()){
                        Glide.with(MyMemberActivity.this).load(data.headimgurl).transform(new GlideCircleTransform(MyMemberActivity.this)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.head_imgb).into(userHead);
                    }

                    tv_vip_date.setText(data.vipEndTime + "到期");
                    // When the parsed end date lies before the current time the status reads
                    // expired and the message is shown; otherwise it reads in use, and both
                    // branches show the renew button.
                    if(!data.vipEndTime.isEmpty()) {
                        if (Util.getStringToDate(data.vipEndTime, "yyyy-MM-dd") < System.currentTimeMillis()) {
                            payBtn.setVisibility(View.VISIBLE);
                            rl_bottom.setVisibility(View.VISIBLE);
                            tv_status_vip.setText("已过期");
                            payBtn.setText("立即续费");
                            tv_msg.setVisibility(View.VISIBLE);
                        } else {
                            payBtn.setVisibility(View.VISIBLE);
                            rl_bottom.setVisibility(View.VISIBLE);
                            tv_status_vip.setText("使用中");
                            payBtn.setText("立即续费");
                        }
                    }

                    tv_vip_date.setTextColor(Color.parseColor("#ff985b1c"));
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to its minimum size first or the icon would not appear.
                    Drawable nav_up = getResources().getDrawable(R.mipmap.icon_vip);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    mebName.setCompoundDrawables(null, null, nav_up, null);
                    tvTask.setText(data.task + "");
                    tvTaskFresh.setText(data.refreshTask + "");
                    tvTaskCheck.setText(data.num + "");
                } else {
                    tv_msg.setVisibility(View.VISIBLE);
                    llTask.setVisibility(View.GONE);
                    tv_status_vip.setVisibility(View.GONE);

                }
                // Runs after the vip branch, so any response with a past end date opens the
                // renewal dialog whatever the vip flag is.
                if(data!=null&&data.vipEndTime!=null){
                    if (!data.vipEndTime.isEmpty()&&Util.getStringToDate(data.vipEndTime, "yyyy-MM-dd") < System.currentTimeMillis()) {
                        setVipEndDialog();
                    }
                }

            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(MyMemberActivity.this, t);
            }
        });
    }


    /**
     * Kept as a field so the Alipay handler and onResume can dismiss it after payment; each call
     * to showPayDialog replaces the reference.
     */
    Dialog payGetDialog;
    //选择支付方式
    void showPayDialog(String money, String orderId) {
        payGetDialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        // The content view is already attached by setContentView, so its layout params exist and
        // their width is set to the screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        //设置Dialog的宽度为全屏
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //点击外部Dialog消失
        payGetDialog.setCanceledOnTouchOutside(true);
        // The window is pinned to the bottom and sized to match the parent in both directions.
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);
        LinearLayout ll_pay_wx = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + money);
        // Alipay starts checked; the two row listeners keep exactly one box checked by setting one
        // and clearing the other.
        cb_z.setChecked(true);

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
            public void onClick(View v) {
                payGetDialog.dismiss();
            }
        });

        // Pay type 2 is chosen when the WeChat box is checked and 3 otherwise, so with the default
        // state the order goes to Alipay.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_w.isChecked()) {
                    getPayData(2,orderId);
                } else {
                    getPayData(3,orderId);
                }
            }
        });
        payGetDialog.show();

    }
    /**
     * Asks the gateway for the SDK parameters of an order, with tradeType fixed at "0", and passes
     * them to the matching SDK by pay type.
     */
    public void getPayData(int payType, String orderId) {
        Map<String, String> map = new HashMap();
        map.put("orderId", orderId);
        map.put("tradeType", "0");
        map.put("payType", payType +"");

        Call<BaseResult> call = RestClient.apiService().payGateWay(map);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(MyMemberActivity.this, response)) {
                    // The response data is cast to a string map whose keys must match those read
                    // by payForWx (appid, partnerid and so on) or payZhifuBao (action).
                    Map<String,String> datas=(Map<String,String>)response.body().getData();
                    if(payType==2){
                        payForWx(datas);
                    }else if(payType==3){
                        payZhifuBao(datas);
                    }
                    else{
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

                RestClient.processNetworkError(MyMemberActivity.this, t);
            }
        });
    }

    /**
     * Copies the gateway fields into a PayReq with the fixed package value "Sign=WXPay" and sends
     * it; the outcome is not returned here but picked up in onResume.
     */
    public void payForWx(Map<String, String> map){
        PayReq request = new PayReq();
        request.appId = map.get("appid");
        request.partnerId = map.get("partnerid");
        request.prepayId = map.get("prepayid");
        request.nonceStr = map.get("noncestr");
        request.timeStamp =map.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = map.get("sign");
        request.extData = "app data";
        api.sendReq(request);
    }

    /**
     * Built with the no-argument Handler constructor while the activity is created on the main
     * thread, so handleMessage runs on the main thread and may touch views and dialogs.
     */
    private Handler mHandler1 = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the result map from PayTask.payV2, posted by payZhifuBao with
                    // what set to 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if(payGetDialog!=null&&payGetDialog.isShowing()){
                        payGetDialog.dismiss();
                    }
                    // The return value is not used; only the status code below decides the
                    // outcome.
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        ToastUtils.showToastShort("支付成功");
                        // The refresh and the status screen start together; request code 101 makes
                        // onActivityResult refresh once more when that screen returns RESULT_OK.
                        findVipInfo();
                        Intent intent = new Intent(MyMemberActivity.this, StatusSetActivity.class);
                        intent.putExtra("statusName","vip充值");
                        MyMemberActivity.this.startActivityForResult(intent,101);
                    } else if(TextUtils.equals(resultStatus, "8000")) {
                        // Status "8000" only shows a pending toast and leaves the pay dialog
                        // closed without a refresh.
                        ToastUtils.showToastShort("支付结果确认中");
                    }else{
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
     * is handed back to the main thread through mHandler1.
     */
    public void payZhifuBao(Map<String, String> data){
        final String orderInfo = data.get("action");   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyMemberActivity.this);
                // The second argument true lets the SDK show its own loading indicator while it
                // works.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                android.os.Message msg = new android.os.Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only the pair RESULT_OK and request code 101 triggers a refresh; every other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case 101:
                        findVipInfo();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    //不同步，根据微信handel处理结果。
    @Override
    public void onResume() {
        super.onResume();
        int state=SPUtil.getInt("wxCode ");
        if(state==1) {
            ToastUtils.showToastShort("支付成功");
            // On success the pay dialog is closed and the same refresh and status screen as the
            // Alipay path follow.
            if(payGetDialog!=null&&payGetDialog.isShowing()){
                payGetDialog.dismiss();
            }
            findVipInfo();
            Intent intent = new Intent(MyMemberActivity.this, StatusSetActivity.class);
            intent.putExtra("statusName","vip充值");
            MyMemberActivity.this.startActivityForResult(intent,101);

        }else if(state==2){
            ToastUtils.showToastShort("支付失败");
        }else if(state==3){
            ToastUtils.showToastShort("支付取消");
        }
        // The flag is reset to 0 under the same key it was read from, so each WeChat result is
        // acted on only once.
        SPUtil.saveInt("wxCode ",0);
    }

}
