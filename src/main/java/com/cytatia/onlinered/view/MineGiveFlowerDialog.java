/*
 * Bottom-sheet dialog for picking a number of flowers to give, from 1 up to 520, either with five
 * preset tiles or with a seek bar, and showing the coin cost at 10 coins per flower. On creation
 * it builds the views and then fetches the coin balance into coinNum, which the confirm path
 * compares against the cost. Confirming opens a second dialog: with enough coins the count goes to
 * the registered click callback, otherwise a third dialog offers RechargeActivity. Separate
 * helpers place a coin-paid order or create a payment order and hand it to Alipay (on a worker
 * thread, with the result returned through mHandler) or to WeChat. The constructor needs an
 * Activity context, and onCreate must build the UI before getCoin's callback writes to it.
 */
package com.cytatia.onlinered.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MyWalletActivity;
import com.cytatia.onlinered.activity.NewWalletActivity;
import com.cytatia.onlinered.activity.RechargeActivity;
import com.cytatia.onlinered.bean.AliPayBiEntity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.GetShowcoinEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.widget.IndicatorSeekBar;
import com.cytatia.onlinered.view.widget.OnSeekChangeListener;
import com.cytatia.onlinered.view.widget.SeekParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineGiveFlowerDialog extends Dialog {

    private View view;
    private Context context;
    /**
     * Holds the same object as context, cast once here and used for resource lookups in the
     * balance checks.
     */
    Activity activity;

    /**
     * Five preset tiles, each with its own label and icon below, plus a balance tile that opens
     * the wallet.
     */
    LinearLayout ll_one, ll_two, ll_three, ll_four, ll_five, ll_yue;
    TextView tv_one, tv_two, tv_three, tv_four, tv_five;
    TextView tv_pay;
    private IWXAPI api;
    ImageView iv_one, iv_two, iv_three, iv_four, iv_five;
    /**
     * Set by the preset tiles to the chosen count as text; the confirm path reads the seek bar's
     * progress instead.
     */
    String flowers = "";
    TextView remain_money, flower_all;
    private IndicatorSeekBar sb_quota;
    /**
     * Last value seen while dragging; a dragged 0 is stored as 1, so the smallest count handled by
     * the listener is 1.
     */
    int progress = 1;
    /**
     * Equal to the largest preset (520), so tapping the fifth tile moves the bar to its end.
     */
    int max = 520;
    /**
     * Receives the confirmed count as decimal text; while it is null, confirming with enough coins
     * does nothing and the confirm dialog stays open.
     */
    click click;

    /**
     * The cast below throws ClassCastException if the dialog is built from a non-Activity context
     * such as the application context.
     */
    public MineGiveFlowerDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        activity = (Activity) this.context;
    }

    public void click(click click) {
        this.click = click;
    }

    public interface click {
        void clickBtn(String flowers);
    }

    /**
     * Coin balance from getCoin; it stays 0 until that response arrives, so confirming earlier
     * takes the insufficient-balance branch for any count of 1 or more.
     */
    int coinNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API object is only created here, so payForWx works only after the dialog has
        // been created.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        initUi();
        // Runs after initUi because its callback writes to remain_money and tv_pay, which are
        // looked up there.
        getCoin();
    }

    boolean isOnLongClick;

    @SuppressLint("NewApi")
    private void initUi() {
        // Inflated with no parent, so the dialog window's attributes set below control the sheet's
        // position and width.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_flower_send_new, null);

        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pins the sheet to the bottom of the screen and stretches it to the full display width.
        params.gravity = Gravity.BOTTOM;
        params.width = Util.getDisplay((Activity) context).widthPixels;
        window.setAttributes(params);

        tv_pay = findViewById(R.id.btn_sure);
        remain_money = findViewById(R.id.remain_money);
        flower_all = findViewById(R.id.flower_all);
        ll_one = findViewById(R.id.ll_one);
        ll_three = findViewById(R.id.ll_three);
        ll_two = findViewById(R.id.ll_two);
        ll_four = findViewById(R.id.ll_four);
        ll_five = findViewById(R.id.ll_five);
        ll_yue = findViewById(R.id.ll_yue);

        iv_one = findViewById(R.id.img_one);
        iv_two = findViewById(R.id.img_two);
        iv_three = findViewById(R.id.img_three);
        iv_four = findViewById(R.id.img_four);
        iv_five = findViewById(R.id.img_five);

        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);
        tv_five = findViewById(R.id.tv_five);

        sb_quota = findViewById(R.id.percent_indicator);
        // The maximum is set before the progress, so the starting value of 1 shows a total of 10
        // coins at the end of initUi.
        sb_quota.setMax(max);
        sb_quota.setProgress(1);

        // Each preset tile highlights itself in red, grays the other four, refreshes the total and
        // moves the bar to its count; for example, this tile gives 19 flowers, 190 coins.
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowers = "19";
                changeUiR(ll_one, tv_one, iv_one);
                changeUiG(ll_two, tv_two, iv_two);
                changeUiG(ll_three, tv_three, iv_three);
                changeUiG(ll_four, tv_four, iv_four);
                changeUiG(ll_five, tv_five, iv_five);
                hideInPut();
                sb_quota.setProgress(19);
            }
        });
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowers = "59";
                changeUiR(ll_two, tv_two, iv_two);
                changeUiG(ll_one, tv_one, iv_one);
                changeUiG(ll_three, tv_three, iv_three);
                changeUiG(ll_four, tv_four, iv_four);
                changeUiG(ll_five, tv_five, iv_five);
                hideInPut();
                sb_quota.setProgress(59);
            }
        });
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowers = "199";
                changeUiR(ll_three, tv_three, iv_three);
                changeUiG(ll_two, tv_two, iv_two);
                changeUiG(ll_one, tv_one, iv_one);
                changeUiG(ll_four, tv_four, iv_four);
                changeUiG(ll_five, tv_five, iv_five);
                hideInPut();
                sb_quota.setProgress(199);
            }
        });
        ll_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowers = "299";
                changeUiR(ll_four, tv_four, iv_four);
                changeUiG(ll_two, tv_two, iv_two);
                changeUiG(ll_three, tv_three, iv_three);
                changeUiG(ll_one, tv_one, iv_one);
                changeUiG(ll_five, tv_five, iv_five);
                hideInPut();
                sb_quota.setProgress(299);
            }
        });
        ll_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowers = "520";
                changeUiR(ll_five, tv_five, iv_five);
                changeUiG(ll_two, tv_two, iv_two);
                changeUiG(ll_three, tv_three, iv_three);
                changeUiG(ll_four, tv_four, iv_four);
                changeUiG(ll_one, tv_one, iv_one);
                hideInPut();
                sb_quota.setProgress(520);
            }
        });
        // A fresh confirmation dialog is built each time the button is pressed, and it shows the
        // current seek bar count.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(context, R.style.BottomDialog);
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message_base, null);
                dialog.setContentView(contentView);

                dialog.show();
                TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                TextView tv_content = dialog.findViewById(R.id.tv_content);
                TextView btn_left = dialog.findViewById(R.id.btn_left);
                TextView btn_right = dialog.findViewById(R.id.btn_right);
                tv_msg.setText("是否赠送");
                tv_content.setText(sb_quota.getProgress() + "朵鲜花");
                btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The balance is re-checked here against the live count: with coinNum 500
                        // and a count of 59, 590 > 500, so the button turns gray and a short toast
                        // appears.
                        if (coinNum >= sb_quota.getProgress() * 10) {
                            tv_pay.setTextColor(activity.getResources().getColor(R.color.white));
                            tv_pay.setBackgroundResource(R.drawable.bg_mine_red);
                        } else {
                            ToastUtils.showToastShort("余额不足");
                            tv_pay.setTextColor(activity.getResources().getColor(R.color.color999999));
                            tv_pay.setBackgroundResource(R.drawable.bg_find_head_g);
                        }
                        // each flower costs 10 coins
                        if (coinNum < sb_quota.getProgress() * 10) {
                            // Nested insufficient-balance dialog: the left button closes it and
                            // the confirm dialog, while the right button also closes this sheet
                            // and opens RechargeActivity.
                            Dialog dialog_ = new Dialog(context, R.style.BottomDialog);
                            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message_base, null);
                            dialog_.setContentView(contentView);
                            dialog_.show();
                            TextView tv_msg = dialog_.findViewById(R.id.tv_msg);
                            TextView btn_left = dialog_.findViewById(R.id.btn_left);
                            TextView btn_right = dialog_.findViewById(R.id.btn_right);
                            tv_msg.setText("余额不足");
                            btn_left.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog_.dismiss();
                                    dialog.dismiss();
                                }
                            });
                            btn_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog_.dismiss();
                                    Intent intent = new Intent(context, RechargeActivity.class);
                                    context.startActivity(intent);
                                    // Unqualified, this dismiss() closes the outer flower dialog,
                                    // not either of the nested ones.
                                    dismiss();
                                }
                            });
                        } else {
                            // Only a positive count is passed on, and the confirm dialog is closed
                            // only when a callback is registered; a count of 199 arrives as the
                            // text "199".
                            if (sb_quota.getProgress() > 0) {
                                if (click != null) {
                                    dialog.dismiss();
                                    click.clickBtn(sb_quota.getProgress() + "");
                                }
                            }
                        }

                    }
                });

            }
        });

        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored user_type of 2 opens NewWalletActivity and any other value opens
                // MyWalletActivity; the sheet closes in both cases.
                if (SPUtil.getInt("user_type") == 2) {
                    Intent intent = new Intent(context, NewWalletActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MyWalletActivity.class);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });

        sb_quota.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // A 0 from the bar is replaced by 1 and written back, so the bar never settles on
                // zero flowers while dragging.
                if (seekParams.progress == 0) {
                    progress = 1;
                } else {
                    progress = seekParams.progress;
                }
                sb_quota.setProgress(progress);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                sb_quota.getMeasuredWidth();
                // Only the exact preset values 19, 59, 199, 299 and 520 highlight a tile; any
                // other value grays all five. Every branch calls hideInPut, which keeps the coin
                // total in step with the bar.
                if (progress == 19) {
                    changeUiR(ll_one, tv_one, iv_one);
                    changeUiG(ll_two, tv_two, iv_two);
                    changeUiG(ll_three, tv_three, iv_three);
                    changeUiG(ll_four, tv_four, iv_four);
                    changeUiG(ll_five, tv_five, iv_five);
                    hideInPut();
                } else if (progress == 59) {
                    changeUiR(ll_two, tv_two, iv_two);
                    changeUiG(ll_one, tv_one, iv_one);
                    changeUiG(ll_three, tv_three, iv_three);
                    changeUiG(ll_four, tv_four, iv_four);
                    changeUiG(ll_five, tv_five, iv_five);
                    hideInPut();
                } else if (progress == 199) {
                    changeUiR(ll_three, tv_three, iv_three);
                    changeUiG(ll_two, tv_two, iv_two);
                    changeUiG(ll_one, tv_one, iv_one);
                    changeUiG(ll_four, tv_four, iv_four);
                    changeUiG(ll_five, tv_five, iv_five);
                    hideInPut();
                } else if (progress == 299) {
                    changeUiR(ll_four, tv_four, iv_four);
                    changeUiG(ll_two, tv_two, iv_two);
                    changeUiG(ll_three, tv_three, iv_three);
                    changeUiG(ll_one, tv_one, iv_one);
                    changeUiG(ll_five, tv_five, iv_five);
                    hideInPut();
                } else if (progress == 520) {
                    changeUiR(ll_five, tv_five, iv_five);
                    changeUiG(ll_two, tv_two, iv_two);
                    changeUiG(ll_three, tv_three, iv_three);
                    changeUiG(ll_four, tv_four, iv_four);
                    changeUiG(ll_one, tv_one, iv_one);
                    hideInPut();
                } else {
                    changeUiG(ll_five, tv_five, iv_five);
                    changeUiG(ll_two, tv_two, iv_two);
                    changeUiG(ll_three, tv_three, iv_three);
                    changeUiG(ll_four, tv_four, iv_four);
                    changeUiG(ll_one, tv_one, iv_one);
                    hideInPut();
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // Sets the first coin total from the starting progress, 1 × 10 = 10.
        flower_all.setText(sb_quota.getProgress() * 10 + "");

    }


    /**
     * Posts a coin-paid flower order with an empty receiveId; because of the string concatenation,
     * a null count or order id is sent as the text "null".
     */
    void buyFlowerByCoin(String flowersNum, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", "");
        params.put("flowersNum", "" + flowersNum);
        params.put("orderId", "" + orderId);

        RestClient.apiService()
                .giveFlowerByShowCoin(params)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // A true result from processResponseError is treated as success: a toast
                        // is shown and the sheet closes.
                        if (RestClient.processResponseError(context, response)) {
                            ToastUtils.showToastShort("兑换成功");
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(context, t);
                    }
                });
    }

    /**
     * Selected style: red label, red flower icon loaded through Glide, and a red ring background.
     */
    void changeUiR(LinearLayout ll, TextView tv, ImageView iv) {
        tv.setTextColor(context.getResources().getColor(R.color.color_fc0f4a));
        Glide.with(context).load(R.mipmap.img_sflower_red).into(iv);
        ll.setBackground(context.getResources().getDrawable(R.drawable.bg_ring_red_choose));
    }

    /**
     * Unselected style: dark label, gray flower icon and a gray ring; together with changeUiR it
     * keeps exactly one tile highlighted after a preset match.
     */
    void changeUiG(LinearLayout ll, TextView tv, ImageView iv) {
        tv.setTextColor(context.getResources().getColor(R.color.color333333));
        Glide.with(context).load(R.mipmap.img_sflower_gray).into(iv);
        ll.setBackground(context.getResources().getDrawable(R.drawable.bg_ring_gray));
    }

    /**
     * Does two jobs for every selection path: it rewrites the coin total as progress × 10 and
     * hides the soft keyboard using the sheet's window token.
     */
    void hideInPut() {
        flower_all.setText(sb_quota.getProgress() * 10 + "");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 隐藏输入法
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Fetches the coin balance, shows it, and enables or disables the confirm button against the
     * count at the moment the response arrives; with a balance of 15 and a count of 1, 10 ≤ 15, so
     * the button stays active. Later moves of the bar do not repeat this check.
     */
    void getCoin() {
        RestClient.apiService()
                .getShowcoin()
                .enqueue(new Callback<GetShowcoinEntity>() {
                    @Override
                    public void onResponse(Call<GetShowcoinEntity> call, Response<GetShowcoinEntity> response) {
                        if (RestClient.processResponseError(context, response)) {
                            // The body is read without a null check, on the basis that a true
                            // result from processResponseError means a body is present.
                            coinNum = response.body().showcoin;
                            remain_money.setText("余额：" + coinNum);
                            if (coinNum >= sb_quota.getProgress() * 10) {
                                tv_pay.setTextColor(activity.getResources().getColor(R.color.white));
                                tv_pay.setBackgroundResource(R.drawable.bg_mine_red);
                                tv_pay.setClickable(true);
                            } else {
                                tv_pay.setTextColor(activity.getResources().getColor(R.color.color999999));
                                tv_pay.setBackgroundResource(R.drawable.bg_find_head_g);
                                tv_pay.setClickable(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetShowcoinEntity> call, Throwable t) {
                        RestClient.processNetworkError(context, t);
                    }
                });
    }

    /**
     * Creates a payment order on the server and then, from the returned data map, starts Alipay
     * for type "3" or WeChat for type "2"; the response is dropped for any other type.
     */
    void payMovie(String type, String orderId) {

        Map<String, String> params = new HashMap<>();
        params.put("tradeType", "8");
        params.put("payType", "" + type);
        params.put("orderId", "" + orderId);
        params.put("couponId", "");

        RestClient.apiService()
                .payFlowerCreate(params)
                .enqueue(new Callback<AliPayBiEntity>() {
                    @Override
                    public void onResponse(Call<AliPayBiEntity> call, Response<AliPayBiEntity> response) {
                        if (RestClient.processResponseError(context, response)) {
                            // Unchecked cast: the data field must arrive as a string-to-string
                            // map, or a ClassCastException can occur when the map's values are
                            // read by the payment helpers.
                            Map<String, String> data = (Map<String, String>) response.body().data;
                            if (type.equals("3")) {
                                payZhifuBao(data);
                            } else if (type.equals("2")) {
                                payForWx(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AliPayBiEntity> call, Throwable t) {
                        RestClient.processNetworkError(context, t);
                    }
                });
    }

    /**
     * Gives up with a toast when WeChat is not installed; otherwise it copies the server-signed
     * fields into a PayReq and sends it through the API created in onCreate.
     */
    public void payForWx(Map<String, String> paramMap) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort("您还没有安装微信客户端");
            return;
        }

        PayReq request = new PayReq();
        request.appId = paramMap.get("appid");
        request.partnerId = paramMap.get("partnerid");
        request.prepayId = paramMap.get("prepayid");
        request.nonceStr = paramMap.get("noncestr");
        request.timeStamp = paramMap.get("timestamp");
        // The WeChat SDK expects this fixed package value for app payments, not a value taken from
        // the server map.
        request.packageValue = "Sign=WXPay";
        request.sign = paramMap.get("sign");
        request.extData = "app data";
        api.sendReq(request);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //表示支付成功
                        ToastUtils.showToastShort("支付成功");
                        dismiss();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
            }
        }
    };

    public void payZhifuBao(Map<String, String> paramMap) {

        // The order string Alipay needs is read from the "action" key of the server's data map.
        final String payInfo = paramMap.get("action");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes paying, which is why it runs on a new
                // thread and sends its result back as a message instead of touching views
                // directly.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
