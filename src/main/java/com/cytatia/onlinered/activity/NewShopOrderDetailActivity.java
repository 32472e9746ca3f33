/*
 * Shows one shop order, fetched by the id passed in the launching intent, and offers the actions
 * its status allows. getDetail requests the order, fills the header, item list and price fields,
 * hides every optional section and button, and then a switch on orderStatus turns back on only
 * what that status permits. Each follow-up action (cancel, confirm receipt, remind, meet, delete)
 * sends its own request and then either calls getDetail again or closes the screen. Unpaid orders
 * run a one-second Timer whose ticks pass through mTimeHandler to redraw a countdown and to cancel
 * the order when time runs out. Payment first asks the server for signed data and then hands it to
 * the WeChat or Alipay SDK: Alipay results come back through mHandler, and WeChat results are read
 * from a stored code in onResume.
 */
package com.cytatia.onlinered.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ShopOrderDetailItemAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.GoodOrderEntity;
import com.cytatia.onlinered.bean.ShunfengEntity;
import com.cytatia.onlinered.bean.shop.GoodOrder;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewShopOrderDetailActivity extends BaseActivity {
    @Override
    protected String activityName() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_identity)
    LinearLayout ll_identity;
    @BindView(R.id.tv_order_identity)
    TextView tv_order_identity;
    /**
     * Payment-method dialog built by showDialog. It is kept in a field so that getPayData can
     * dismiss it; the confirm dialogs use local variables instead.
     */
    Dialog dialog;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_address_tag)
    TextView tv_address_tag;
    @BindView(R.id.tv_logistics_name)
    TextView tv_logistics_name;
    @BindView(R.id.tv_logistics_phone)
    TextView tv_logistics_phone;
    @BindView(R.id.tv_logistics_msg)
    TextView tv_logistics_msg;
    @BindView(R.id.ll_logistics)
    LinearLayout ll_logistics;
    @BindView(R.id.tv_logistics_time)
    TextView tv_logistics_time;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    @BindView(R.id.tv_logistics_money)
    TextView tv_logistics_money;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.tv_pj_btn)
    TextView tv_pj_btn;
    @BindView(R.id.tv_del_btn)
    TextView tv_del_btn;
    @BindView(R.id.tv_tuik_btn)
    TextView tv_tuik_btn;
    @BindView(R.id.tv_cancel_btn)
    TextView tv_cancel_btn;
    @BindView(R.id.tv_tixing_btn)
    TextView tv_tixing_btn;
    @BindView(R.id.tv_pay_btn)
    TextView tv_pay_btn;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_wait_time)
    TextView tv_wait_time;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.rec)
    RecyclerView rec;
    /**
     * A new adapter is created on each detail load that has at least one item. When a later load
     * returns no items, the previous adapter and its rows stay on screen.
     */
    ShopOrderDetailItemAdapter adapter;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_chakanwuliu)
    TextView tv_chakanwuliu;
    @BindView(R.id.tv_mind)
    TextView tv_mind;
    @BindView(R.id.tv_meet)
    TextView tv_meet;
    @BindView(R.id.tv_get_btn)
    TextView tv_get_btn;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.iv_order_type)
    ImageView iv_order_type;
    /**
     * Read from the launching intent's "orderId" extra. Every request on this screen is keyed by
     * it, so if the extra is missing, all of them use null.
     */
    String orderId;
    @BindView(R.id.pay_state)
    TextView pay_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shop_order_detail);
        // Binding must happen before any bound view is touched, including the toolbar setup below
        // and the views written in getDetail's callback.
        ButterKnife.bind(this);
        // WeChat API handle used by payForWx, which recreates it if it is null.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        orderId = getIntent().getStringExtra("orderId");

        toolbar.setNavigationIcon(R.mipmap.lbsback);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // First fetch. The framework calls onResume right after onCreate, so a second fetch
        // follows immediately, and later returns to this screen refresh through onResume alone.
        getDetail();
    }

    /**
     * Latest order detail from the server. It is null until the first successful response. The
     * delete dialog, the review conversion and the logistics click read it without a check, while
     * the pay button checks it first.
     */
    GoodOrderEntity.OrderDetail goodOrderEntity;

    /**
     * Fetches the order and redraws the whole screen from it. It is called again after every
     * action that changes the order, so the visible state must depend only on the newest response
     * and never on what an earlier load showed.
     */
    void getDetail() {
        RestClient.apiService().productOrderDetail(orderId).enqueue(new Callback<GoodOrderEntity>() {
            @Override
            public void onResponse(Call<GoodOrderEntity> call, Response<GoodOrderEntity> response) {
                // The body is read only when processResponseError returns true. Otherwise every
                // view keeps what the previous load put there.
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    goodOrderEntity = response.body().orderDetail;
                    tv_all_money.setText("￥" + goodOrderEntity.totalPrice);
                    tv_logistics_money.setText("￥" + goodOrderEntity.postFee);
                    tv_pay_money.setText("￥" + goodOrderEntity.payFee);
                    tv_order_id.setText("" + goodOrderEntity.orderSn);
                    // Hidden by default; only the 待支付 and 待发货 branches show the status icon again
                    // and choose its drawable.
                    iv_order_type.setVisibility(View.INVISIBLE);
                    // The identity row appears only for a non-null, non-empty identifier.
                    if (goodOrderEntity.identifier != null && !goodOrderEntity.identifier.isEmpty()) {
                        ll_identity.setVisibility(View.VISIBLE);
                        tv_order_identity.setText(goodOrderEntity.identifier);
                    } else {
                        ll_identity.setVisibility(View.GONE);
                    }

                    // A missing or empty buyer memo shows the placeholder 暂无 instead of a blank
                    // line.
                    if (goodOrderEntity.buyerMemo != null && !goodOrderEntity.buyerMemo.equals("")) {
                        tv_tips.setText(goodOrderEntity.buyerMemo);
                    } else {
                        tv_tips.setText("暂无");
                    }
                    tv_order_time.setText(Util.getTimeFormat(goodOrderEntity.orderCreated, "yyyy.MM.dd  HH:mm"));
                    // The item list is rebuilt only when there is at least one item; a null or
                    // empty list leaves the RecyclerView as it was.
                    if (goodOrderEntity.orderItems != null && goodOrderEntity.orderItems.size() > 0) {
                        rec.setLayoutManager(new LinearLayoutManager(NewShopOrderDetailActivity.this));
                        adapter = new ShopOrderDetailItemAdapter(NewShopOrderDetailActivity.this);
                        rec.setAdapter(adapter);
                        adapter.setData(goodOrderEntity.orderItems);
                    }
                    // Every optional section and action starts hidden here, so a refresh after a
                    // status change cannot leave buttons from the previous status visible. The
                    // switch below reveals only what the current status allows.
                    ll_address.setVisibility(View.GONE);
                    ll_logistics.setVisibility(View.GONE);
                    tv_pj_btn.setVisibility(View.GONE);
                    tv_del_btn.setVisibility(View.GONE);
                    tv_tuik_btn.setVisibility(View.GONE);
                    tv_cancel_btn.setVisibility(View.GONE);
                    tv_tixing_btn.setVisibility(View.GONE);
                    tv_pay_btn.setVisibility(View.GONE);
                    tv_get_btn.setVisibility(View.GONE);
                    tv_wait_time.setVisibility(View.INVISIBLE);
                    tv_chakanwuliu.setVisibility(View.GONE);
                    tv_mind.setVisibility(View.GONE);
                    tv_meet.setVisibility(View.GONE);
                    // Stops any countdown left from an earlier load. Only the two unpaid branches
                    // start a fresh one, so a paid, cancelled or finished order no longer ticks
                    // after the refresh.
                    stopTimer();
                    // The raw status text is the fallback label. The default branch and the two
                    // meeting branches leave it as received.
                    tv_order_type.setText("" + goodOrderEntity.orderStatus);
                    // Matching uses the exact status text sent by the server. An unlisted value
                    // falls to default, where every action stays hidden; only tv_meet and tv_mind
                    // can still appear, because the flags after the switch decide those two.
                    switch (goodOrderEntity.orderStatus) {
                        case "待支付":
                            iv_order_type.setVisibility(View.VISIBLE);
                            iv_order_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_order_for_payment));
                            if (!goodOrderEntity.specialType.equals("4")) {
                                tv_order_type.setText("待付款");
                            } else {
                                tv_order_type.setText("等待确认见面");
                            }
                            tv_order_type.setText("待付款");
                            pay_state.setText("待付款：");
                            tv_wait_time.setVisibility(View.VISIBLE);
                            tv_wait_time.setText("订单还有自动关闭");
                            // Countdown base is orderCreated divided by 1000 and cast to int.
                            // mTimeHandler subtracts it from the current timestamp on each tick.
                            createTime = (int) (goodOrderEntity.orderCreated / 1000);
                            // setUpTimer ignores the call while a timer exists; the stopTimer call
                            // above has already cleared any old one.
                            setUpTimer(tv_wait_time);
                            ll_pay_time.setVisibility(View.GONE);
                            ll_pay_type.setVisibility(View.GONE);
                            tv_cancel_btn.setVisibility(View.VISIBLE);
                            tv_pay_btn.setVisibility(View.VISIBLE);
                            break;
                        case "待发货":
                            if (!goodOrderEntity.specialType.equals("4")) {
                                tv_order_type.setText("等待卖家发货");
                            } else {
                                tv_order_type.setText("等待确认见面");
                            }
                            iv_order_type.setVisibility(View.VISIBLE);
                            iv_order_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_order_for_car));
                            tv_order_type.setText("等待卖家发货");
                            tv_tixing_btn.setVisibility(View.VISIBLE);
                            ll_pay_type.setVisibility(View.VISIBLE);
                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(Util.getTimeFormat(goodOrderEntity.pay_time, "yyyy.MM.dd  HH:mm"));
                            tv_pay_type.setVisibility(View.VISIBLE);
                            // A pay_type of "1" shows 支付宝 and any other non-null value shows 微信. A
                            // null pay_type switches the prefix to 待付款： and leaves tv_pay_type
                            // with whatever text it held before.
                            if (goodOrderEntity.pay_type != null) {
                                pay_state.setText("已付款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }
                            ll_logistics.setVisibility(View.VISIBLE);
                            tv_logistics_type.setText("等待发货");
                            tv_logistics_time.setText(Util.getTimeFormat(goodOrderEntity.orderCreated, "yyyy.MM.dd  HH:mm"));
                            // myOrderFlag alone decides whether the receiver name, phone and
                            // address appear for an order awaiting shipment.
                            if (goodOrderEntity.myOrderFlag) {
                                ll_address.setVisibility(View.VISIBLE);
                                tv_logistics_name.setText(goodOrderEntity.receiverName);
                                tv_logistics_phone.setText(goodOrderEntity.receiverPhone);
                                tv_logistics_msg.setText(goodOrderEntity.receiverProvince + goodOrderEntity.receiverCity + goodOrderEntity.receiverAddr);
                            } else {
                                ll_address.setVisibility(View.GONE);
                            }

                            break;
                        case "已发货":
                            if (!goodOrderEntity.specialType.equals("4")) {
                                tv_order_type.setText("卖家已发货");
                            } else {
                                tv_order_type.setText("等待确认见面");
                            }
                            tv_order_type.setText("卖家已发货");
                            tv_get_btn.setVisibility(View.VISIBLE);
                            tv_tuik_btn.setVisibility(View.GONE);
                            tv_wait_time.setVisibility(View.VISIBLE);
                            // The delivery estimate is the server's takeDate formatted as a date
                            // only.
                            tv_wait_time.setText("预计" + Util.getTimeFormat(goodOrderEntity.takeDate, "yyyy.MM.dd") + "送达");
                            // Counts as the receiver when receiver is null or equals the stored
                            // userId. The "" prefix turns a missing userId into a string, so
                            // equals is always called on a non-null value.
                            if (goodOrderEntity.receiver == null || ("" + SPUtil.getString("userId")).equals(goodOrderEntity.receiver)) {
                                tv_get_btn.setVisibility(View.VISIBLE);
                                ll_address.setVisibility(View.VISIBLE);
                                tv_logistics_name.setText(goodOrderEntity.receiverName);
                                tv_logistics_phone.setText(goodOrderEntity.receiverPhone);
                                tv_logistics_msg.setText(goodOrderEntity.receiverProvince + goodOrderEntity.receiverCity + goodOrderEntity.receiverAddr);
                            } else {
                                tv_get_btn.setVisibility(View.GONE);
                                ll_address.setVisibility(View.GONE);
                            }
                            // Runs asynchronously. On success it makes ll_logistics visible and
                            // replaces its time and type text with courier data, after this switch
                            // has already finished.
                            getLogistics();
                            ll_pay_type.setVisibility(View.VISIBLE);
                            tv_pay_type.setVisibility(View.VISIBLE);
                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(Util.getTimeFormat(goodOrderEntity.pay_time, "yyyy.MM.dd  HH:mm"));
                            if (goodOrderEntity.pay_type != null) {
                                pay_state.setText("已付款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }
                            tv_chakanwuliu.setVisibility(View.VISIBLE);
                            break;
                        case "已完成":
                            if (!goodOrderEntity.specialType.equals("4")) {
                                tv_order_type.setText("交易成功");
                            } else {
                                tv_order_type.setText("等待确认见面");
                            }
                            // Same receiver rule as for shipped orders: only the receiver sees the
                            // review button, the delivered logistics row and the address.
                            if (goodOrderEntity.receiver == null || ("" + SPUtil.getString("userId")).equals(goodOrderEntity.receiver)) {
                                tv_pj_btn.setVisibility(View.VISIBLE);
                                ll_logistics.setVisibility(View.VISIBLE);
                                ll_address.setVisibility(View.VISIBLE);
                                tv_logistics_type.setText("已送达");
                                tv_logistics_time.setText(Util.getTimeFormat(goodOrderEntity.orderCreated, "yyyy.MM.dd  HH:mm"));
                                tv_logistics_name.setText(goodOrderEntity.receiverName);
                                tv_logistics_phone.setText(goodOrderEntity.receiverPhone);
                                tv_logistics_msg.setText(goodOrderEntity.receiverProvince + goodOrderEntity.receiverCity + goodOrderEntity.receiverAddr);
                            } else {
                                tv_pj_btn.setVisibility(View.GONE);
                                ll_logistics.setVisibility(View.GONE);
                                ll_address.setVisibility(View.GONE);
                            }
                            tv_order_type.setText("交易成功");
                            ll_pay_type.setVisibility(View.VISIBLE);
                            tv_pay_type.setVisibility(View.VISIBLE);
                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(Util.getTimeFormat(goodOrderEntity.pay_time, "yyyy.MM.dd  HH:mm"));
                            if (goodOrderEntity.pay_type != null) {
                                pay_state.setText("已付款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }
                            tv_del_btn.setVisibility(View.VISIBLE);
                            tv_chakanwuliu.setVisibility(View.VISIBLE);

                            break;
                        case "已取消":
                            if (!goodOrderEntity.specialType.equals("4")) {
                                tv_order_type.setText("交易关闭");
                            } else {
                                tv_order_type.setText("等待确认见面");
                            }
                            tv_order_type.setText("交易关闭");
                            if (goodOrderEntity.pay_type != null) {
                                pay_state.setText("已付款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }
                            ll_pay_type.setVisibility(View.GONE);
                            ll_pay_time.setVisibility(View.GONE);
                            tv_del_btn.setVisibility(View.VISIBLE);
                            break;
                        case "已退款":
                            if (!goodOrderEntity.specialType.equals("4")) {
                                tv_order_type.setText("已退款");
                            } else {
                                tv_order_type.setText("等待确认见面");
                            }
                            tv_order_type.setText("已退款");
                            ll_pay_type.setVisibility(View.VISIBLE);
                            tv_pay_type.setVisibility(View.VISIBLE);
                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(Util.getTimeFormat(goodOrderEntity.pay_time, "yyyy.MM.dd  HH:mm"));
                            if (goodOrderEntity.pay_type != null) {
                                // A refunded order with a known pay type uses the 已退款： prefix in
                                // place of 已付款：.
                                pay_state.setText("已退款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }
                            tv_del_btn.setVisibility(View.VISIBLE);
                            break;
                        case "已评论":
                            if (!goodOrderEntity.specialType.equals("4")) {
                                tv_order_type.setText("已评论");
                            } else {
                                tv_order_type.setText("等待确认见面");
                            }
                            tv_order_type.setText("已评论");
                            if (goodOrderEntity.pay_type != null) {
                                pay_state.setText("已付款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }
                            ll_pay_type.setVisibility(View.VISIBLE);
                            tv_pay_type.setVisibility(View.VISIBLE);
                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(Util.getTimeFormat(goodOrderEntity.pay_time, "yyyy.MM.dd  HH:mm"));
                            // Repeats the pay-type choice, but here a null pay_type maps to 微信. In
                            // this branch the label is therefore always set, instead of keeping
                            // old text.
                            if (goodOrderEntity.pay_type == null || !goodOrderEntity.pay_type.equals("1")) {
                                tv_pay_type.setText("微信");
                            } else {
                                tv_pay_type.setText("支付宝");
                            }
                            tv_del_btn.setVisibility(View.VISIBLE);
                            break;
                        // The tv_meet and tv_mind choices in this branch and in 等待确认见面 are
                        // replaced by the canConfirm and remind flags after the switch.
                        case "等待对方操作":
                            tv_meet.setVisibility(View.GONE);
                            tv_mind.setVisibility(View.VISIBLE);
                            ll_pay_type.setVisibility(View.VISIBLE);
                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(Util.getTimeFormat(goodOrderEntity.pay_time, "yyyy.MM.dd  HH:mm"));
                            tv_pay_type.setVisibility(View.VISIBLE);
                            if (goodOrderEntity.pay_type != null) {
                                pay_state.setText("已付款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }

                            break;
                        // Behaves like 待支付, starting the same countdown and showing cancel and
                        // pay, but without the status icon.
                        case "待付款":
                            tv_order_type.setText("待付款");
                            pay_state.setText("待付款：");
                            tv_wait_time.setVisibility(View.VISIBLE);
                            tv_wait_time.setText("订单还有自动关闭");
                            createTime = (int) (goodOrderEntity.orderCreated / 1000);
                            setUpTimer(tv_wait_time);
                            ll_pay_time.setVisibility(View.GONE);
                            ll_pay_type.setVisibility(View.GONE);
                            tv_cancel_btn.setVisibility(View.VISIBLE);
                            tv_pay_btn.setVisibility(View.VISIBLE);
                            break;
                        case "等待确认见面":
                            tv_meet.setVisibility(View.VISIBLE);
                            tv_mind.setVisibility(View.GONE);
                            ll_pay_type.setVisibility(View.VISIBLE);
                            ll_pay_time.setVisibility(View.VISIBLE);
                            tv_pay_time.setText(Util.getTimeFormat(goodOrderEntity.pay_time, "yyyy.MM.dd  HH:mm"));
                            tv_pay_type.setVisibility(View.VISIBLE);
                            if (goodOrderEntity.pay_type != null) {
                                pay_state.setText("已付款：");
                                if (goodOrderEntity.pay_type.equals("1")) {
                                    tv_pay_type.setText("支付宝");
                                } else {
                                    tv_pay_type.setText("微信");
                                }
                            } else {
                                pay_state.setText("待付款：");
                            }

                            break;
                        default:

                            break;
                    }
                    // Applied after the switch, these flags override whatever any branch chose for
                    // tv_meet and tv_mind. The server flags alone therefore decide whether those
                    // two buttons appear.
                    if (goodOrderEntity.canConfirm) {
                        tv_meet.setVisibility(View.VISIBLE);
                    } else {
                        tv_meet.setVisibility(View.GONE);
                    }
                    if(goodOrderEntity.remind){
                        tv_mind.setVisibility(View.VISIBLE);
                    }else{
                        tv_mind.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodOrderEntity> call, Throwable t) {
                // On a network failure the screen keeps its previous content; only the shared
                // error handling runs.
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

    private IWXAPI api;


    @Override
    public void onResume() {
        super.onResume();
        // Reads a result code stored under "wxCode ", trailing space included; the key must match
        // exactly where the code is saved. 1 opens the status screen with status "5" and closes
        // this one, 2 and 3 only show a toast, and 0 or any other value does nothing.
        int code = SPUtil.getInt("wxCode ");
        if (code == 1) {
            ToastUtils.showToastShort("支付成功");
            Intent intent = new Intent(NewShopOrderDetailActivity.this, StatusSetActivity.class);
            intent.putExtra("status", "5");
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else if (code == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (code == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Reset to 0 so a stored result is reported once, on the first resume after it was
        // written.
        SPUtil.saveInt("wxCode ", 0);
        // Refreshes on every resume, so changes made on other screens are shown when the user
        // returns here.
        getDetail();
    }

    /**
     * Countdown base set by getDetail for unpaid orders; mTimeHandler reads it on every tick.
     */
    int createTime;

    /**
     * Created during field initialisation, which runs on the main thread, so ticks posted from the
     * Timer thread are handled where views may be changed. Messages carry what 1 and the TextView
     * to update as obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                TextView tv = (TextView) msg.obj;
                long time = 900;
                long remainderSurplusTime;
                // Example: createTime 1000 and a timestamp of 1300 give 900 − (1300 − 1000) = 600,
                // so hour is "10" and minutes is "0", and the text reads 剩10分00秒自动关闭.
                remainderSurplusTime = (time - (Util.getTimeStamp() - createTime));

                // The (int) cast applies before the division. hour gets the quotient by 60, shown
                // before 分, and minutes gets the remainder, shown before 秒.
                String hour = "" + (int) remainderSurplusTime / 60;
                String minutes = "" + (int) remainderSurplusTime % 60;
                // Past the limit, the timer != null check lets only the first late tick cancel the
                // order: stopTimer clears the field and removes queued ticks, so later ticks
                // cannot send a second cancel.
                if (remainderSurplusTime < 0) {
                    if (timer != null) {
                        stopTimer();
                        cancelOrder();
                    }
                } else {
                    // Values below 10 get a leading zero, so each field shows two digits; for
                    // example 65 becomes 01分05秒.
                    tv.setText("剩" + (Integer.parseInt(hour) < 10 ? "0" + hour : hour) + "分" + (Integer.parseInt(minutes) < 10 ? "0" + minutes : minutes) + "秒自动关闭");
                }
            }
        }
    };


    /**
     * Non-null only while a countdown is running; setUpTimer and the tick handler both test it.
     */
    Timer timer = null;

    /**
     * Starts a countdown unless one already exists. The first tick is posted at once (delay 0) and
     * the rest every 1000 ms, so the text updates without waiting a second.
     */
    public void setUpTimer(TextView textView) {
        if (timer != null)
            return;
        TimerTask tTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = textView;
                mTimeHandler.sendMessage(msg);
            }
        };
        // Runs as a daemon thread, so the timer alone does not keep the process alive.
        timer = new Timer(true);

        timer.schedule(tTask, 0, 1000);
    }

    /**
     * Can be called when no timer exists, in which case only the message queue is cleared.
     * Removing what 1 drops ticks already queued, so none arrives after a stop.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTimeHandler.removeMessages(1);
    }

    @Override
    public void onDestroy() {
        // Stops the timer thread so it no longer posts ticks to this handler once the activity is
        // gone.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Cancels the order on the server. It is reached from the cancel dialog and from the countdown
     * running out; on success getDetail redraws the screen with the new status and leaves the
     * timer stopped.
     */
    void cancelOrder() {
        RestClient.apiService().GoodOrderCancelNew(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    getDetail();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

    /**
     * Delete confirmation that can be closed only with its buttons, since touching outside and
     * back are both disabled. The orderId parameter shadows the field; onViewClicked passes the
     * field.
     */
    public void showDeleteConfirm(String orderId) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_no = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("删除订单");
        if (goodOrderEntity.receiver != null && !("" + SPUtil.getString("userId")).equals(goodOrderEntity.receiver)) {
            tv.setText("确定删除该订单？");
        } else if (goodOrderEntity.orderStatus.equals("已发货")) {
            tv.setText("确定已经收到货\n收货后完成此订单");
        } else {
            tv.setText("确定删除该订单？");
        }
        // This check runs last and decides the message that is shown: cancelled orders get the
        // question wording and every other status gets the confirm-delete wording.
        if (goodOrderEntity.orderStatus.equals("已取消")) {
            tv.setText("是否删除该订单？");
        } else {
            tv.setText("确定删除该订单？");
        }
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the request so it does not stay open while the
                // request runs; the outcome is handled in deleteOrder.
                dialog.dismiss();
                deleteOrder(orderId);
            }
        });
        dialog.show();
    }

    /**
     * On success, returns result code 666 with an empty intent to the caller and closes. On an
     * error response or a network failure the screen stays open.
     */
    void deleteOrder(String orderId) {
        RestClient.apiService().GoodOrderDeleteNew(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    Intent intent = new Intent();
                    setResult(666, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

    /**
     * Single click handler for the listed views. Each case opens another screen, shows a confirm
     * dialog or sends a request.
     */
    @OnClick({R.id.ll_logistics,R.id.tv_pj_btn, R.id.tv_del_btn, R.id.tv_cancel_btn, R.id.tv_get_btn, R.id.tv_chakanwuliu, R.id.tv_meet, R.id.tv_mind, R.id.tv_tixing_btn, R.id.tv_pay_btn, R.id.tv_tuik_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pj_btn:
                // Converts the order detail into a GoodOrder for the review screen. buyerId and
                // each item's price and totalPrice are parsed from strings, so a null or
                // non-numeric value throws here before the review screen opens.
                Intent intent3 = new Intent(NewShopOrderDetailActivity.this, GoodReviewsActivity.class);
                GoodOrder goodOrder = new GoodOrder();
                goodOrder.orderId = (goodOrderEntity.orderId);
                goodOrder.buyerId = Long.parseLong(goodOrderEntity.buyerId);
                goodOrder.orderItems = new ArrayList<>();
                // A null item list gives the review screen an empty list instead of null.
                if (goodOrderEntity.orderItems != null) {
                    for (GoodOrderEntity.OrderItems item : goodOrderEntity.orderItems) {
                        GoodOrder.OrderItems orderItem = new GoodOrder.OrderItems();
                        orderItem.categoryName = item.categoryName;
                        orderItem.orderItemId = (item.orderItemId);
                        orderItem.price = Double.parseDouble(item.price);
                        orderItem.productId = item.productId;
                        orderItem.productImg = (item.productImg);
                        orderItem.productName = (item.productName);
                        orderItem.quantity = item.quantity;
                        orderItem.totalPrice = Double.parseDouble(item.totalPrice);
                        orderItem.sn = item.sn;
                        orderItem.specificationValueNames = item.specificationValueNames;
                        goodOrder.orderItems.add(orderItem);
                    }
                }
                intent3.putExtra("GoodEntity", goodOrder);
                startActivity(intent3);
                break;
            case R.id.tv_del_btn:
                showDeleteConfirm(orderId);
                break;
            case R.id.tv_cancel_btn:
                showCancelConfirm();
                break;
            case R.id.tv_get_btn:
                noSignDone();
                break;
            case R.id.tv_chakanwuliu:
            case R.id.ll_logistics:
                // Nothing opens for an order still awaiting shipment.
                if("待发货".equals(goodOrderEntity.orderStatus)){
                    return;
                }
                Intent intent5 = new Intent(this, GoodLogisticsActivity.class);
                intent5.putExtra("orderId", orderId);
                // Same receiver rule as in getDetail: orderPerson "0" is sent for the receiver and
                // "1" for anyone else.
                if (goodOrderEntity.receiver == null || ("" + SPUtil.getString("userId")).equals(goodOrderEntity.receiver)) {
                    intent5.putExtra("orderPerson","0");
                }else{
                    intent5.putExtra("orderPerson","1");
                }
                startActivity(intent5);
                break;
            case R.id.tv_meet:
                meetOrder();
                break;
            case R.id.tv_mind:
                remindOrder();
                break;
            case R.id.tv_tixing_btn:
                // Shows a local toast only; no request reaches the server.
                ToastUtils.showToastShort("已通知商家尽快发货");
                break;
            case R.id.tv_pay_btn:
                // The pay dialog reads goodOrderEntity, so it stays closed until a detail load has
                // succeeded.
                if (goodOrderEntity != null) {
                    showDialog();
                }
                break;
        }
    }

    public void showCancelConfirm() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_no = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("取消订单");
        tv.setText("确定取消该订单？");
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelOrder();
            }
        });
        dialog.show();
    }


    /**
     * Bottom payment sheet stretched to the full screen width. Tapping a row checks its box and
     * unchecks the other. Confirming sends payWay 2 only when the WeChat box is checked; otherwise
     * it sends 3, the Alipay path.
     */
    void showDialog() {
        dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        LinearLayout ll_pay_wx = (LinearLayout) dialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) dialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) dialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) dialog.findViewById(R.id.cb_w);
        TextView tv_money = (TextView) dialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) dialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        // The sheet shows totalPrice from the last loaded detail.
        tv_money.setText("￥" + goodOrderEntity.totalPrice);
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cb_w.isChecked()) {
                    getPayData(2);
                } else {
                    getPayData(3);
                }

            }
        });
        dialog.show();
    }

    /**
     * Requests signed payment data for this order with tradeType "4" and the chosen payWay. A
     * response for 2 goes to WeChat, 3 to Alipay, and any other value only shows a toast.
     */
    public void getPayData(final int payWay) {
        // Relies on showDialog having set the dialog field first.
        dialog.dismiss();
        Map<String, String> maps = new HashMap<>();
        maps.put("orderId", orderId);
        maps.put("tradeType", "4");
        maps.put("payType", payWay + "");
        RestClient.apiService().payGateWay(maps).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    // The response data is cast to a string map; payForWx and payZhifuBao read
                    // their keys from it.
                    Map<String, String> payMap = (Map<String, String>) response.body().getData();
                    if (payWay == 2) {
                        payForWx(payMap);
                    } else if (payWay == 3) {
                        payZhifuBao(payMap);
                    } else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

    public void payForWx(Map<String, String> payMap) {

        // Each PayReq field is copied from the server's signed map by its lowercase key,
        // unchanged.
        PayReq request = new PayReq();
        request.appId = payMap.get("appid");

        request.partnerId = payMap.get("partnerid");
        request.prepayId = payMap.get("prepayid");
        request.nonceStr = payMap.get("noncestr");
        request.timeStamp = payMap.get("timestamp");
        // Fixed package value that the WeChat SDK expects for app payment requests.
        request.packageValue = "Sign=WXPay";
        request.sign = payMap.get("sign");
        request.extData = "app data";
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }
        // Without the WeChat client only a toast is shown. Otherwise sendReq hands the request to
        // WeChat, and the outcome is read later in onResume from the stored wxCode value.
        if (!api.isWXAppInstalled()) {//检测是否安装微信客户端
            ToastUtils.showToastShort("您还未安装微信客户端");
        } else {
            api.sendReq(request);
        }
    }

    public void payZhifuBao(Map<String, String> payMaps) {

        // The Alipay order string comes from the "action" entry of the server map.
        final String orderInfo = payMaps.get("action");
        // payV2 blocks while the Alipay flow runs, so it is called on a new worker thread. That
        // thread posts the result map to mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NewShopOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handler created on the main thread for Alipay results. It is separate from mTimeHandler, so
     * both can use what 1 without mixing up their messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status "9000" shows success, opens the status screen with status "5" and this
                // orderId, then closes this one. "8000" shows a pending notice, and every other
                // status counts as failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToastShort("支付成功");
                    Intent intent = new Intent(NewShopOrderDetailActivity.this, StatusSetActivity.class);
                    intent.putExtra("status", "5");
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showToastShort("支付结果确认中");
                } else {
                    ToastUtils.showToastShort("支付失败");
                }
            }
        }
    };

    /**
     * Sends a remind request for this order and, on success, reloads the detail so the buttons
     * match the new state.
     */
    void remindOrder() {
        RestClient.apiService().GoodOrderRemindNew(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    getDetail();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

    /**
     * Queries courier data for this order. On success it shows the logistics row with the
     * courier's createDate and shipperName; on any failure the row keeps the text getDetail wrote.
     */
    void getLogistics() {
        RestClient.apiService().expressQueryKdn("" + orderId).enqueue(new Callback<ShunfengEntity>() {
            @Override
            public void onResponse(Call<ShunfengEntity> call, Response<ShunfengEntity> response) {
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    ll_logistics.setVisibility(View.VISIBLE);
                    ShunfengEntity.Data data = response.body().data;
                    tv_logistics_time.setText(data.createDate);
                    tv_logistics_type.setText(data.shipperName);
                }
            }

            @Override
            public void onFailure(Call<ShunfengEntity> call, Throwable t) {
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

    /**
     * Confirm-receipt dialog with 取消 and 确定 buttons; it can be closed only with these, and 确定
     * calls doneOrder.
     */
    private void noSignDone() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_no = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.btn_right);
        tv_no.setText("取消");
        tv_yes.setText("确定");
        tv_msg.setText("确认收货");
        tv.setText("确认是否收货？");
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                doneOrder();
            }
        });
        dialog.show();
    }

    /**
     * Marks the order received on the server and, on success, reloads the detail so the status and
     * buttons update.
     */
    void doneOrder() {
        RestClient.apiService().GoodOrderDone(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    getDetail();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

    /**
     * Confirms the meeting for this order and, on success, reloads the detail; tv_meet then
     * follows the new canConfirm flag.
     */
    void meetOrder() {
        RestClient.apiService().GoodOrderMeetingNew(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(NewShopOrderDetailActivity.this, response)) {
                    getDetail();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(NewShopOrderDetailActivity.this, t);
            }
        });
    }

}
