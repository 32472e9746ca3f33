/*
 * Shows the user's bound bank card or, when the server returns none, an add-card panel, and drives
 * the paid add-card flow. getBankInfo fills the card views and stores the account number that
 * deleteBankInfo later unbinds. Tapping add runs getBankStatusCode, which sends the user to
 * certification, straight to BankCardBindActivity, or through a fee dialog. The fee path runs
 * getDialog, then vipOrderGet, then showPayDialog, then getPayData, which hands the returned
 * parameters to WeChat or Alipay. Alipay results come back through mHandler1 and WeChat results
 * through a code read from SPUtil in onResume; success on either path opens BankCardBindActivity,
 * and payGetDialog is shared so both paths can dismiss the payment sheet.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BankInfoBean;
import com.cytatia.onlinered.bean.BankStatusGetBean;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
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

/**
 * 银行卡信息
 */

public class BankCardAddActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_user)
    TextView bankUser;
    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.delete_card)
    TextView deleteCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    /**
     * Payment sheet from the latest showPayDialog call; each call replaces it, and the Alipay
     * handler and onResume dismiss it only if it is still showing.
     */
    Dialog payGetDialog;
    /**
     * Amount of the last created order, set together with orderId when vipOrderGet gets a reply
     * with data.
     */
    double payNum;
    /**
     * Created in onCreate, so payForWx must not run before onCreate.
     */
    private IWXAPI api;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // in the content view.
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankCardAddActivity.this.finish();
            }
        });
        // The add panel stays hidden until getBankInfo reports that no card is bound.
        ll_add.setVisibility(View.GONE);
        getBankInfo();
    }

    /**
     * Fee confirmation dialog shown when getBankStatusCode sees order status 2. Confirming creates
     * the order through vipOrderGet; cancelling only closes the dialog.
     */
    private void getDialog() {
        final Dialog dialog = new Dialog(BankCardAddActivity.this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_btn1 = dialog.findViewById(R.id.btn_left);
        TextView tv_btn2 = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        // Html.fromHtml lets the fee amount render in the highlight colour inside the sentence.
        tv_content.setText(Html.fromHtml("绑定银行卡需收取<font color = '#FC3D6C'>2</font>元鉴权费"));
        tv_btn1.setText("取消");
        tv_btn1.setTextColor(getResources().getColor(R.color.color999999));
        tv_btn2.setText("确定");
        tv_btn2.setTextColor(getResources().getColor(R.color.mainColor));
        tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is closed before the request, so it is gone when the payment sheet
                // opens.
                dialog.dismiss();
                vipOrderGet();
            }
        });
        dialog.show();
    }

    /**
     * Creates a payment order of type "8" on the server; when the reply carries data, its amount
     * and id are stored and passed to showPayDialog. A reply without a body or data does nothing,
     * so the user sees no feedback.
     */
    private void vipOrderGet() {

        Map<String, String> args = new HashMap<>();
        args.put("type", "8" + "");
        RestClient.apiService().createPayOrder(args).enqueue(new Callback<CreatePayOrderBean>() {
            @Override
            public void onResponse(Call<CreatePayOrderBean> call, Response<CreatePayOrderBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    payNum = response.body().getData().getPayAmount();
                    orderId = response.body().getData().getOrderId();
                    // payNum is a double, so concatenation formats it by Java's double rules; for
                    // example, 2.0 shows as "￥2.0".
                    showPayDialog(payNum + "", orderId);
                }
            }

            @Override
            public void onFailure(Call<CreatePayOrderBean> call, Throwable t) {
                if (t != null) {
                    RestClient.processNetworkError(BankCardAddActivity.this, t);
                }
            }
        });
    }

    /**
     * Bottom sheet where the user picks WeChat or Alipay for orderId, with pay_money shown after
     * the yuan sign. The confirm button starts getPayData and leaves the sheet open until a result
     * path dismisses it.
     */
    void showPayDialog(String pay_money, final String orderId) {
        payGetDialog = new Dialog(this, R.style.BottomDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(view);

        // Widens the content to the screen width in pixels; with the MATCH_PARENT window
        // attributes below, the sheet fills the screen and is anchored to the bottom.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = BankCardAddActivity.this.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams a = payGetDialog.getWindow().getAttributes();
        a.width = WindowManager.LayoutParams.MATCH_PARENT;
        a.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(a);

        final LinearLayout ll_wx = payGetDialog.findViewById(R.id.ll_pay_wx);
        final LinearLayout ll_zfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        final CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        final CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + pay_money);
        // Alipay is the default choice. Tapping a row checks its box and unchecks the other one.
        cb_z.setChecked(true);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        ll_zfb.setOnClickListener(new View.OnClickListener() {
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

        // payType 2 routes to WeChat and 3 to Alipay in getPayData; when the WeChat box is not
        // checked, the choice falls through to Alipay.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Asks the payment gateway for client pay parameters for orderId, with tradeType "6" and the
     * chosen payType, then dispatches the returned data map to the matching SDK call. From
     * showPayDialog only 2 or 3 arrive; any other value only shows a toast asking the user to
     * contact support.
     */
    public void getPayData(final int payType, String orderId) {
        Map args = new HashMap<>();
        args.put("orderId", orderId);
        args.put("tradeType", "6");
        args.put("payType", payType + "");
        RestClient.apiService().payGateWay(args).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // A true result from processResponseError is taken as a usable reply, and only
                // then is the body's data read.
                if (RestClient.processResponseError(BankCardAddActivity.this, response)) {
                    // The data is used as a raw Map of strings, keyed by the names that payForWx
                    // and payZhifuBao look up.
                    Map map = (Map) response.body().getData();
                    if (payType == 2) {
                        payForWx(map);
                    } else if (payType == 3) {
                        payZhifuBao(map);
                    } else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(BankCardAddActivity.this, t);
            }
        });
    }

    /**
     * Builds a WeChat PayReq from the gateway map keys appid, partnerid, prepayid, noncestr,
     * timestamp and sign, then sends it through api. The outcome is not returned here; onResume
     * picks it up.
     */
    public void payForWx(Map<String, String> map) {
        PayReq request = new PayReq();
        request.appId = map.get("appid");
        request.partnerId = map.get("partnerid");
        request.prepayId = map.get("prepayid");
        request.nonceStr = map.get("noncestr");
        request.timeStamp = map.get("timestamp");
        // The package value is a fixed string rather than a value from the map.
        request.packageValue = "Sign=WXPay";
        request.sign = map.get("sign");
        request.extData = "app data";
        api.sendReq(request);
    }

    /**
     * Reads the Alipay order string from the "action" key and runs PayTask.payV2 on a new thread,
     * because payV2 blocks until the Alipay flow ends. The result map is posted to mHandler1 as
     * message 1.
     */
    public void payZhifuBao(Map<String, String> map) {
        final String payInfo = map.get("action");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BankCardAddActivity.this);
                // The second argument, true, lets the SDK show its loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's looper and handleMessage can touch views and start activities.
     */
    private Handler mHandler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Status "9000" opens BankCardBindActivity, "8000" shows a toast saying the
                    // payment result is being confirmed, and any other status shows "payment
                    // failed". The sheet is dismissed first in every case.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(BankCardAddActivity.this, BankCardBindActivity.class);
                        startActivity(intent);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared click handler for the delete link and the add button, both wired in
     * BankCardAddActivity_ViewBinding.
     */
    @OnClick({R.id.delete_card, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_card:
                deleteDialog();
                break;
            case R.id.tv_add:
                getBankStatusCode();
                break;
        }
    }

    /**
     * Asks for confirmation, warning that withdrawals are not possible after the card is deleted;
     * confirming calls deleteBankInfo.
     */
    private void deleteDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        // Back presses and outside taps are disabled, so only the two buttons close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_btn1 = dialog.findViewById(R.id.btn_left);
        TextView tv_btn2 = dialog.findViewById(R.id.btn_right);

        tv_msg.setText("提示");
        tv_content.setText("删除银行卡后，无法提现");
        tv_btn1.setText("取消");
        tv_btn1.setTextColor(getResources().getColor(R.color.color999999));
        tv_btn2.setText("确定");
        tv_btn2.setTextColor(getResources().getColor(R.color.color_fc0f4a));

        tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteBankInfo();
            }
        });
    }

    /**
     * Loads the bound card. A body with data shows the card panel and fills it; otherwise the add
     * panel is shown. On a network failure the panels keep their current state.
     */
    public void getBankInfo() {
        RestClient.apiService().getBankMsgInfo().enqueue(new Callback<BankInfoBean>() {
            @Override
            public void onResponse(Call<BankInfoBean> call, Response<BankInfoBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    BankInfoBean.InfoData infoData = response.body().getData();
                    ll_add.setVisibility(View.GONE);
                    llCard.setVisibility(View.VISIBLE);
                    if (infoData != null) {
                        // A colour from the server may lack the hash; for example, "FC3D6C"
                        // becomes "#FC3D6C" before Color.parseColor. A null or empty colour leaves
                        // the background unchanged.
                        if (infoData.getColour() != null && !"".equals(infoData.getColour())) {
                            if (infoData.getColour().contains("#")) {
                                ivHead.setBackgroundColor(Color.parseColor(infoData.getColour()));
                            } else {
                                ivHead.setBackgroundColor(Color.parseColor("#" + infoData.getColour()));
                            }
                        }
                        // The full account number is kept for deleteBankInfo, while the card view
                        // shows getLikeMemberAcctNo instead.
                        bankCode = infoData.getMemberAcctNo();
                        cardNumber.setText(infoData.getLikeMemberAcctNo());
                        bankName.setText(infoData.getBankName());
                        bankUser.setText(infoData.getBankTypeStr());
                    }
                } else {
                    ll_add.setVisibility(View.VISIBLE);
                    llCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BankInfoBean> call, Throwable t) {
                RestClient.processNetworkError(BankCardAddActivity.this, t);
            }
        });

    }

    /**
     * Stays empty until getBankInfo loads a card.
     */
    private String bankCode = "";

    /**
     * Unbinds the card stored in bankCode. On success it reloads through getBankInfo, so the
     * panels switch to the add state when the server no longer returns a card.
     */
    public void deleteBankInfo() {
        RestClient.apiService().unBindBank(bankCode + "").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(BankCardAddActivity.this, response)) {
                    getBankInfo();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(BankCardAddActivity.this, t);
            }
        });
    }

    /**
     * Runs on every return to this screen, including after the WeChat app or BankCardBindActivity,
     * so it checks for a WeChat pay result and also refreshes the card info.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The key "wxCode ", with its trailing space, must match exactly wherever the code is
        // stored. Values 1, 2 and 3 show success, failure and cancel; any other value shows
        // nothing.
        int code = SPUtil.getInt("wxCode ");
        if (code == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null && payGetDialog.isShowing()) {
                payGetDialog.dismiss();
            }
            Intent intent = new Intent(BankCardAddActivity.this, BankCardBindActivity.class);
            startActivity(intent);
        } else if (code == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (code == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Reset to 0 so the same result is not reported again on the next resume.
        SPUtil.saveInt("wxCode ", 0);
        getBankInfo();
    }

    /**
     * Label this screen supplies to BaseActivity.
     */
    @Override
    protected String activityName() {
        return "银行卡";
    }

    /**
     * Fetches certification and order status to decide where the add button leads. The checks run
     * in order: authentication status 3 asks for merchant certification, and 4 opens
     * BankCardBindActivity with the bindUnionPay extra. Next, order status 2 asks the user to pay
     * the fee, and every other case opens BankCardBindActivity without extras.
     */
    public void getBankStatusCode() {
        RestClient.apiService().getAuthStatus().enqueue(new Callback<BankStatusGetBean>() {
            @Override
            public void onResponse(Call<BankStatusGetBean> call, Response<BankStatusGetBean> response) {
                if (RestClient.processResponseError(BankCardAddActivity.this, response)) {
                    BankStatusGetBean.Data bankData = response.body().getData();
                    if (bankData.getAuthenticationStatus() == 3) {
                        setInformationDialog();
                    } else if (bankData.getAuthenticationStatus() == 4) {
                        Intent intent = new Intent(BankCardAddActivity.this, BankCardBindActivity.class);
                        intent.putExtra("bindData", bankData.bindUnionPay);
                        startActivity(intent);
                    } else if (bankData.getOrderStatus() == 2) {
                        getDialog();
                    } else {
                        Intent intent = new Intent(BankCardAddActivity.this, BankCardBindActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BankStatusGetBean> call, Throwable t) {
                RestClient.processNetworkError(BankCardAddActivity.this, t);
            }
        });

    }

    /**
     * Tells the user that merchant qualification certification is needed to add a card; the
     * confirm button opens VerifyGetPersonActivity.
     */
    private void setInformationDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_btn1 = dialog.findViewById(R.id.btn_left);
        TextView tv_btn2 = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText("添加银行卡，需进行商家资质认证");
        tv_btn1.setText("取消");
        tv_btn1.setTextColor(getResources().getColor(R.color.color999999));
        tv_btn2.setText("前往认证");
        tv_btn2.setTextColor(getResources().getColor(R.color.mainColor));
        tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(BankCardAddActivity.this, VerifyGetPersonActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
