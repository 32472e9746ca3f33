/*
 * Lets the user buy coins in fixed amounts and pay through WeChat or Alipay. Tapping an amount
 * tile highlights it and opens a bottom pay dialog. Pressing pay creates an order on the server,
 * then fetches the payment parameters for that order, and hands them to the chosen SDK. Alipay's
 * result comes back through mHandler. WeChat's result is read from SPUtil in onResume. The loading
 * dialog from noTouch blocks the screen while an order is in flight. onTouch removes it on every
 * error path and on each resume.
 */
package com.cytatia.onlinered.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.CreatedOrderEntity;
import com.cytatia.onlinered.bean.GetShowcoinEntity;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.DataBuryingPointUtil;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_c6)
    ImageView iv_c6;
    @BindView(R.id.iv_c30)
    ImageView iv_c30;
    @BindView(R.id.iv_c98)
    ImageView iv_c98;
    @BindView(R.id.iv_c168)
    ImageView iv_c168;
    @BindView(R.id.iv_c288)
    ImageView iv_c288;
    @BindView(R.id.iv_c588)
    ImageView iv_c588;
    @BindView(R.id.user_head)
    ImageView user_head;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    /**
     * Filled by initBusInfo; only the head image URL is read here.
     */
    private PersonalUser personalUser;
    private Dialog paydialog = null;
    /**
     * Holds the id of the most recently created order; it is overwritten on each successful
     * createOrder.
     */
    private String orderId = "";
    private IWXAPI api;

    /**
     * Coin amount for the current selection, ten times the yuan price; set in showPayDialog and
     * read when reporting success.
     */
    private int rmb;

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge2);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The WeChat API object is used only by payForWx to send the pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initBusInfo();
    }

    /**
     * Reports rmb as the event value, so it reflects the last tile tapped before payment.
     */
    void rechargeBuryingPoint() {
        DataBuryingPointUtil.buryingPointValue(this, "New_Recharge_Click_RechargeNum", rmb + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming, for example after returning from a pay app, unlocks the screen, clears any
        // tile highlight and refreshes the coin balance.
        canClick = true;
        onTouch();
        reSet();
        getCoin();
        // Closes a pay dialog left open before leaving for the payment app.
        if (paydialog != null && paydialog.isShowing()) {
            paydialog.cancel();
        }
        // 1, 2 and 3 map to the success, failure and cancel messages; any other value, including
        // 0, shows nothing.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            rechargeBuryingPoint();
            ToastUtils.showToastShort("支付成功");
            paysuccess();
        } else if (wxCode == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (wxCode == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Resetting to 0 means the same WeChat result is reported on one resume only, not on later
        // ones.
        SPUtil.saveInt("wxCode ", 0);
    }

    /**
     * Passes type "1" and the coin count (for example 300 for the 30 tile) to the success screen.
     */
    void paysuccess() {
        Intent intent = new Intent(this, ChangeSuccessActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("showcoin", rmb);
        startActivity(intent);
    }

    /**
     * Loads the unselected image into all six tiles; every tile handler calls this first so that
     * only one tile is ever highlighted.
     */
    void reSet() {
        Glide.with(this).load(R.mipmap.img_cz_6_w).into(iv_c6);
        Glide.with(this).load(R.mipmap.img_cz_30_w).into(iv_c30);
        Glide.with(this).load(R.mipmap.img_cz_98_w).into(iv_c98);

        Glide.with(this).load(R.mipmap.img_cz_168_w).into(iv_c168);
        Glide.with(this).load(R.mipmap.img_cz_288_w).into(iv_c288);
        Glide.with(this).load(R.mipmap.img_cz_588_w).into(iv_c588);
    }

    /**
     * Each tile handler follows the same pattern: reset all tiles, load the selected image into
     * this one, then open the pay dialog with that tile's yuan price.
     */
    @OnClick(R.id.iv_c6)
    void c6() {
        reSet();
        Glide.with(this).load(R.mipmap.img_cz_6_y).into(iv_c6);
        showPayDialog(6);
    }

    @OnClick(R.id.iv_c30)
    void c30() {
        reSet();
        Glide.with(this).load(R.mipmap.img_cz_30_y).into(iv_c30);
        showPayDialog(30);
    }

    @OnClick(R.id.iv_c98)
    void c98() {
        reSet();
        Glide.with(this).load(R.mipmap.img_cz_98_y).into(iv_c98);
        showPayDialog(98);
    }

    @OnClick(R.id.iv_c168)
    void c168() {
        reSet();
        Glide.with(this).load(R.mipmap.img_cz_168_y).into(iv_c168);
        showPayDialog(168);
    }

    @OnClick(R.id.iv_c288)
    void c288() {
        reSet();
        Glide.with(this).load(R.mipmap.img_cz_288_y).into(iv_c288);
        showPayDialog(288);
    }

    @OnClick(R.id.iv_c588)
    void c588() {
        reSet();
        Glide.with(this).load(R.mipmap.img_cz_588_y).into(iv_c588);
        showPayDialog(588);
    }

    void showPayDialog(int money) {
        // Coins are ten per yuan; for example, the 588 tile gives rmb = 5880.
        rmb = money * 10;
        paydialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_bottom, null);
        paydialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the dialog content to the full screen width, so the bottom-gravity window
        // spans the screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        paydialog.setCanceledOnTouchOutside(true);
        paydialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout wxLayout = paydialog.findViewById(R.id.ll_wx);
        CheckBox cb_wx = paydialog.findViewById(R.id.cb_wx);
        LinearLayout zfbLayout = paydialog.findViewById(R.id.ll_zfb);
        CheckBox cb_zfb = paydialog.findViewById(R.id.cb_zfb);
        LinearLayout jfLayout = paydialog.findViewById(R.id.ll_jf);
        CheckBox cb_jf = paydialog.findViewById(R.id.cb_jf);
        TextView tv_pay = paydialog.findViewById(R.id.tv_pay);
        // The button always shows the yuan price with ".00", for example "30.00" for the 30 tile.
        tv_pay.setText("支付（" + money + ".00元）");

        // Selecting WeChat unchecks only the Alipay box, while selecting Alipay unchecks both of
        // the other boxes.
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_wx.setChecked(true);
                cb_zfb.setChecked(false);
                tv_pay.setText("支付（" + money + ".00元）");
            }
        });

        zfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
                cb_jf.setChecked(false);
                tv_pay.setText("支付（" + money + ".00元）");
            }
        });

        // Only the WeChat and Alipay boxes lead to an order; WeChat is checked first. If neither
        // is checked, no request is made, but canClick is still cleared.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canClick = false;
                if (cb_wx.isChecked()) {
                    noTouch();
                    createOrder(2, money);
                } else if (cb_zfb.isChecked()) {
                    noTouch();
                    createOrder(3, money);
                }
            }
        });

        // Any dismissal, including an outside touch, drops the tile highlight.
        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                reSet();
                if (paydialog != null) {
                    paydialog.cancel();
                }
            }
        });
        paydialog.show();
    }

    /**
     * Set to false while a payment request is pending and back to true when it fails or the
     * activity resumes.
     */
    boolean canClick = true;
    /**
     * Loading dialog, built lazily by noTouch and reused afterwards.
     */
    Dialog noneDialog = null;

    /**
     * type 2 means WeChat and type 3 means Alipay; the same code is passed on to getPayData once
     * the order exists.
     */
    void createOrder(int type, int money) {
        Map<String, String> map = new HashMap<>();
        // The server's payType codes differ from the local type codes: Alipay (3) sends "1", and
        // anything else sends "2".
        if (type == 3) map.put("payType", "1");
        else map.put("payType", "2");
        map.put("payAmount", money + "");
        map.put("mobileVno", "9.0");
        // buyNum is the coin count, for example "300" when money is 30, matching rmb.
        map.put("buyNum", (money * 10 + ""));
        RestClient.apiService()
                .showcoinOrderCreate(map)
                .enqueue(new Callback<CreatedOrderEntity>() {
                    @Override
                    public void onResponse(Call<CreatedOrderEntity> call, Response<CreatedOrderEntity> response) {
                        // The body is read only when processResponseError returns true; a false
                        // result just unlocks the screen.
                        if (RestClient.processResponseError(RechargeActivity.this, response)) {
                            // A nonzero retCode means the server refused the order, and its
                            // message is shown to the user.
                            if (response.body().getRetCode() == 0) {
                                // The order id from the response is the only link to the payment
                                // gateway call that follows.
                                orderId = response.body().data.orderId;
                                if (type == 2) {
                                    getPayData(2, orderId);
                                } else if (type == 3) {
                                    getPayData(3, orderId);
                                }
                            } else {
                                canClick = true;
                                onTouch();
                                ToastUtils.showToastShort(response.body().getMsg());
                            }
                        } else {
                            canClick = true;
                            onTouch();
                        }
                    }

                    @Override
                    public void onFailure(Call<CreatedOrderEntity> call, Throwable throwable) {
                        canClick = true;
                        onTouch();
                        RestClient.processNetworkError(RechargeActivity.this, throwable);
                    }
                });
    }

    /**
     * 获取支付数据
     */
    public void getPayData(final int payType, String orderId) {
        // Asks the payment gateway for the SDK parameters of an existing order; payType here is
        // the local code (2 or 3), not the server code used in createOrder.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", "2");
        map.put("payType", payType + "");

        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(RechargeActivity.this, response)) {
                    // The data field is treated as a string map; payForWx and payZhifuBao pick
                    // their keys out of it.
                    Map<String, String> payData = (Map<String, String>) response.body().getData();
                    Log.i("TAG", ">>>>>支付内容>>>>>>>:" + payData);
                    if (payType == 2) {
                        payForWx(payData);
                    } else if (payType == 3) {
                        payZhifuBao(payData);
                    } else {
                        // This branch does not unlock the screen; the loading dialog stays up
                        // until onTouch runs on the next resume.
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                } else {
                    canClick = true;
                    onTouch();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable throwable) {
                canClick = true;
                onTouch();
                RestClient.processNetworkError(RechargeActivity.this, throwable);
            }
        });
    }

    /**
     * 微信支付
     */
    public void payForWx(Map<String, String> payData) {
        // Copies the gateway's fields into a WeChat PayReq; packageValue and extData are fixed
        // here rather than taken from the response.
        PayReq request = new PayReq();
        request.appId = payData.get("appid");
        request.partnerId = payData.get("partnerid");
        request.prepayId = payData.get("prepayid");
        request.nonceStr = payData.get("noncestr");
        request.timeStamp = payData.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = payData.get("sign");
        request.extData = "app data";
        // Only starts the WeChat app; the outcome is not returned here but read in onResume.
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    public void payZhifuBao(Map<String, String> payData) {
        // Alipay needs just the single "action" string from the gateway data.
        final String payInfo = payData.get("action");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The task is given this activity as its context.
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // what = 1 is the only message code that mHandler acts on.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用，结果通过 mHandler 返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the UI thread and
     * can show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) { // 支付宝返回的支付结果
                // Wraps the raw result map so that the status code can be read from it.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    rechargeBuryingPoint();
                    ToastUtils.showToastShort("支付成功");
                    paysuccess();
                } else {
                    // "8000"代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        // 其他值视为支付失败
                        ToastUtils.showToastShort("支付失败");
                    }
                }
            }
        }
    };

    /**
     * Refreshes the displayed coin balance; on success it writes the server value into tv_money,
     * and on failure it leaves the old text.
     */
    void getCoin() {
        RestClient.apiService()
                .getShowcoin()
                .enqueue(new Callback<GetShowcoinEntity>() {
                    @Override
                    public void onResponse(Call<GetShowcoinEntity> call, Response<GetShowcoinEntity> response) {
                        if (RestClient.processResponseError(RechargeActivity.this, response)) {
                            tv_money.setText(response.body().showcoin + "");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetShowcoinEntity> call, Throwable throwable) {
                        RestClient.processNetworkError(RechargeActivity.this, throwable);
                    }
                });
    }

    /**
     * Loads the user's avatar into user_head with a circle crop, showing a placeholder until the
     * image arrives.
     */
    private void initBusInfo() {
        RestClient.apiService()
                .getBusinessInfo()
                .enqueue(new Callback<PersonalJson>() {
                    @Override
                    public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                        if (RestClient.processResponseError(RechargeActivity.this, response)) {
                            // personalUser is only set here, when the response is accepted.
                            personalUser = response.body().getData();
                            Glide.with(RechargeActivity.this)
                                    .load(personalUser.getHeadimgurl())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.head_imgb))
                                    .into(user_head);
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonalJson> call, Throwable throwable) {
                        RestClient.processNetworkError(RechargeActivity.this, throwable);
                    }
                });
    }

    /**
     * Safe to call repeatedly: it does nothing unless the loading dialog exists and is showing.
     */
    public void onTouch() {
        if (noneDialog != null && noneDialog.isShowing()) {
            noneDialog.cancel();
        }
    }

    /**
     * Shows a transparent dialog holding an animated loading GIF that covers the screen during a
     * payment request.
     */
    public void noTouch() {
        if (noneDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View loadingView = inflater.inflate(R.layout.rechargeloadingdialog, null);
            builder.setView(loadingView);
            // Cancelable, so the back key can close it even while a request is still pending.
            builder.setCancelable(true);
            ImageView iv = loadingView.findViewById(R.id.iv);
            Glide.with(this).asGif()
                    .load(R.mipmap.laoding)
                    .into(iv);
            noneDialog = builder.create();
            // The transparent background leaves only the GIF visible.
            noneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Showing a dialog on a finishing activity can fail, so that case is skipped.
        if (!isFinishing()) noneDialog.show();
    }
}
