/*
 * Hosts the task-management screen: a toolbar with back navigation over a TaskManageFragment, plus
 * a publish button that asks the server whether a task may be published. The reply code leads to
 * the publish screen, a verification prompt, a membership prompt, or, when the count is used up, a
 * paid order. The order's amount and id are kept in payNum and orderId and shown in a confirm
 * dialog, then in a payment-method sheet. The chosen method fetches gateway parameters and hands
 * them to the WeChat or Alipay SDK. Alipay results return through mHandler1, which on success
 * stores a vip flag and opens the publish screen with orderId.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.BaseStatus;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
import com.cytatia.onlinered.fragment.TaskManageFragment;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskMannageActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Payment-method sheet built by showPayDialog; kept as a field so the Alipay result handler
     * can close it when payment returns.
     */
    Dialog payGetDialog;
    /**
     * WeChat API handle created in onCreate; payForWx sends through it, so it must exist before
     * any WeChat payment.
     */
    private IWXAPI api;
    /**
     * Id of the order created in vipOrderGet; after a successful Alipay payment the handler passes
     * it to TaskPublishActivity.
     */
    String orderId;
    /**
     * Order amount from vipOrderGet; showPayDialog reads it raw, while payDialog receives it
     * already prefixed with the currency sign.
     */
    double payNum;

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Add the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,new TaskManageFragment()).commit();
        }
        toolbar_title.setText("任务管理");

        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WX_APP_ID");

    }

    /**
     * The generated binding wraps this in a debouncing listener; tv_publish is the only id bound
     * to it.
     */
    @OnClick(R.id.tv_publish)
    public void onClick(View view) {
        switch (view.getId()) {
            //发布任务
            case R.id.tv_publish:
                releaseCheck();
                break;
        }
    }

    /**
     * Asks the server whether publishing is allowed and routes on retCode. A null body returns
     * silently, and any code not listed (for example 80005) does nothing.
     */
    private void releaseCheck() {
        RestClient.apiService().releaseCheck().enqueue(new Callback<BaseStatus>() {
            @Override
            public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
                if (response.body() == null) {
                    return;
                }
                switch (response.body().getRetCode()) {
                    //可以发布
                    case 0:
                        Intent intent = new Intent(TaskMannageActivity.this, TaskPublishActivity.class);
                        startActivity(intent);
                        break;
                    // Reuses the membership dialog with isVip false, whose text says the publish
                    // count is used up.
                    case 80004:
                        setVipDialog(false);
                        break;
                    //身份证信息未认证
                    case 800010:
                        setInformationDialog();
                        break;
                    //会员失效
                    case 80006:
                        setVipDialog(true);
                        break;
                    //次数用完
                    case 80007:
                        // Instead of a prompt, this starts the paid route: create an order, then
                        // show the confirm dialog.
                        vipOrderGet();
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseStatus> call, Throwable t) {
                RestClient.processNetworkError(TaskMannageActivity.this, t);
            }
        });
    }

    /**
     * Checks verification status: status 3 opens the publish screen, and any other value shows the
     * verification prompt. body() is read only when processResponseError returns true.
     */
    private void getVerifyStatusList() {
        RestClient.apiService().checkVerifyStatus().enqueue(new Callback<BaseStatus>() {
            @Override
            public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
                if (RestClient.processResponseError(TaskMannageActivity.this, response)) {
                    if (response.body().status == 3) {
                        Intent intent = new Intent(TaskMannageActivity.this, TaskPublishActivity.class);
                        startActivity(intent);
                    } else {
                        setInformationDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseStatus> call, Throwable t) {
                RestClient.processNetworkError(TaskMannageActivity.this, t);
            }

        });
    }

    /**
     * Confirm dialog showing the formatted amount; orderId is kept and passed on to showPayDialog
     * when the user confirms.
     */
    private void payDialog(String payNum, String orderId) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_task_publish_pay, null);
        dialog.setContentView(contentView);
        // Neither an outside touch nor back closes it, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView title = dialog.findViewById(R.id.tv_msg);
        TextView tvLeft = dialog.findViewById(R.id.btn_left);
        TextView tvRight = dialog.findViewById(R.id.btn_right);
        TextView tv_pay_num = dialog.findViewById(R.id.tv_pay_num);

        tv_pay_num.setText(payNum);

        title.setText("是否付费");
        tvLeft.setText("取消");
        tvLeft.setTextColor(getResources().getColor(R.color.color999999));
        tvRight.setText("立即支付");
        tvRight.setTextColor(getResources().getColor(R.color.mainColor));

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Passes the raw field payNum, not the ￥-prefixed parameter, because showPayDialog
                // adds its own ￥; passing the parameter would show, for example, ￥￥9.9.
                showPayDialog(String.valueOf(TaskMannageActivity.this.payNum),orderId);
            }
        });
        dialog.show();
    }

    /**
     * Prompt for an unverified account. Unlike the other dialogs it keeps the default cancel
     * behaviour, and its right button opens VerifyGetPersonActivity.
     */
    private void setInformationDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);

        TextView title = dialog.findViewById(R.id.tv_msg);
        TextView content = dialog.findViewById(R.id.tv_content);
        TextView tvLeft = dialog.findViewById(R.id.btn_left);
        TextView tvRight = dialog.findViewById(R.id.btn_right);

        title.setText("您还未认证");
        content.setText("为保证内容真实性，需进行认证\n才可发布任务");
        tvLeft.setText("取消");
        tvLeft.setTextColor(getResources().getColor(R.color.color999999));
        tvRight.setText("去认证");
        tvRight.setTextColor(getResources().getColor(R.color.mainColor));

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(TaskMannageActivity.this, VerifyGetPersonActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();

    }

    /**
     * Membership prompt: isVip true means the membership expired, false means the publish count
     * ran out. In both cases the right button opens MyMemberActivity.
     */
    private void setVipDialog(boolean isVip) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView title = dialog.findViewById(R.id.tv_msg);
        TextView content = dialog.findViewById(R.id.tv_content);
        TextView tvLeft = dialog.findViewById(R.id.btn_left);
        TextView tvRight = dialog.findViewById(R.id.btn_right);
        if (isVip){
            title.setText("提示");
            content.setText("您的会员已过期\n前往开通会员，获取更多权限");
            tvRight.setText("前往开通");
        }else {
            title.setText("提示");
            content.setText("您的发布次数已用尽\n开通会员，获取更多权限");
            tvRight.setText("前往开通");
        }

        // The left button's text is not set here, unlike in the other dialogs, so it shows
        // whatever the layout gives it.
        tvLeft.setTextColor(getResources().getColor(R.color.color999999));
        tvRight.setTextColor(getResources().getColor(R.color.mainColor));

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(TaskMannageActivity.this, MyMemberActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Creates a pay order with type "2". When the body has data, the amount and id are stored in
     * the fields before payDialog is shown, because later steps read them from the fields. A
     * missing body or missing data does nothing.
     */
    private void vipOrderGet() {
        Map<String,String> map = new HashMap<>();
        map.put("type","2");
        RestClient.apiService().createPayOrder(map).enqueue(new Callback<CreatePayOrderBean>() {
            @Override
            public void onResponse(Call<CreatePayOrderBean> call, Response<CreatePayOrderBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    payNum = response.body().getData().getPayAmount();
                    orderId = response.body().getData().getOrderId();
                    payDialog("￥"+payNum,orderId);
                }
            }

            @Override
            public void onFailure(Call<CreatePayOrderBean> call, Throwable t) {
                // The null check keeps processNetworkError from receiving a null throwable.
                if (t != null) {
                    RestClient.processNetworkError(TaskMannageActivity.this, t);
                }

            }
        });

    }

    /**
     * Bottom sheet for choosing WeChat or Alipay. It is reassigned to payGetDialog on each call,
     * so the handler can only dismiss the most recent sheet.
     */
    void showPayDialog(String payNum,String orderId) {
        payGetDialog = new Dialog(TaskMannageActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(TaskMannageActivity.this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        // The content view is set to the full display width and the window below to MATCH_PARENT
        // both ways, so the sheet spans the screen and is anchored at the bottom by gravity.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = payGetDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(attributes);
        LinearLayout llPayWx = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout llPayZfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        final CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        final CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tvMoney = payGetDialog.findViewById(R.id.tv_money);
        TextView tvBtn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tvCancel = payGetDialog.findViewById(R.id.tv_cancel);


        tvMoney.setText("￥" + payNum);
        // The two rows act as a radio pair: choosing one clears the other. Neither box is set
        // here, so the starting state comes from the layout.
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
        // Any state where the WeChat box is unchecked, including both unchecked, falls through to
        // Alipay (3).
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2：微信支付，3：支付宝支付
                if (cb_w.isChecked()){
                    getPayData(2,orderId);
                }else {
                    getPayData(3,orderId);
                }
            }
        });
        payGetDialog.show();
    }

    /**
     * Requests payment parameters for orderId with tradeType "6" and the chosen payType, then
     * dispatches the returned data by payType. payType is final so the callback can read it.
     */
    public void getPayData(final int payType,String orderId){
        Map map = new HashMap();
        map.put("orderId",orderId);
        map.put("tradeType", "6");
        map.put("payType", payType + "");
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if(RestClient.processResponseError(TaskMannageActivity.this, response)) {
                    // getData() is cast to a Map that the SDK calls read by string key; a payload
                    // that is not a map would throw ClassCastException here.
                    Map responseBody = (Map) response.body().getData();
                    if (payType == 2){
                        payForWx(responseBody);
                    }else if (payType == 3){
                        payZhifuBao(responseBody);
                    }else {
                        // Reached only if a caller passes a payType other than 2 or 3;
                        // showPayDialog passes only those two.
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(TaskMannageActivity.this, t);
            }
        });
    }

    /**
     * Fills a WeChat PayReq from the gateway map keys (appid, partnerid, prepayid, noncestr,
     * timestamp, sign) and sends it. packageValue is the fixed value the SDK uses for app payment.
     * No result for this request is handled in this class.
     */
    public void payForWx(Map<String, String> param) {


        final PayReq req = new PayReq();
        req.appId = param.get("appid");
        req.partnerId = param.get("partnerid");
        req.prepayId = param.get("prepayid");
        req.nonceStr = param.get("noncestr");
        req.timeStamp = param.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = param.get("sign");
        req.extData = "app data";

        api.sendReq(req);

    }

    /**
     * Takes the order string from the "action" key and runs Alipay's payV2 off the main thread,
     * because payV2 blocks until the user finishes. The result map is posted to mHandler1 with
     * what = 1.
     */
    public void payZhifuBao(Map<String, String> param) {
        final String payInfo = param.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TaskMannageActivity.this);
                // The true argument asks the SDK to show its loading indicator while it works.
                Map<String, String> result = alipay.payV2(payInfo, true);

                android.os.Message msg = new android.os.Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };

        // 在后台线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * touch dialogs, toasts and startActivity.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The method sheet is closed whatever the outcome before the status is
                    // checked.
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        // Marks the stored vip_type as "1", then opens TaskPublishActivity
                        // carrying the paid orderId.
                        SPUtil.saveString("vip_type","1");
                        payGetDialog.dismiss();
                        Intent intent = new Intent(TaskMannageActivity.this,TaskPublishActivity.class);
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        //支付失败
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
            }
        }
    };
}
