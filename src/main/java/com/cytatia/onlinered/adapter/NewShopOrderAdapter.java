/*
 * Lists shop orders, one row per GoodOrder. Each row shows a nested item list, an item count, a
 * price, the status text and action buttons chosen by that status. A tapped action opens a
 * confirmation dialog, and confirming it sends one order request through RestClient; a successful
 * reply calls NotifyList so the owner reloads the list. Paying opens a bottom sheet that picks
 * WeChat or Alipay, asks payGateWay for payment parameters and passes them to the matching SDK.
 * Alipay's result comes back through mHandler.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.GoodLogisticsActivity;
import com.cytatia.onlinered.activity.GoodReviewsActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.shop.GoodOrder;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewShopOrderAdapter extends RecyclerView.Adapter<NewShopOrderAdapter.ViewHolder> {

    clickItem clickItem;
    /**
     * Confirmation dialog built most recently by noGiftDelete, showMsg, showDeleteConfirm,
     * noSignDone or showCancelConfirm. Their buttons dismiss whatever this field holds when they
     * are tapped, and getPayData dismisses it if it is set.
     */
    private Dialog dialog;
    /**
     * Read by getItemCount and onBindViewHolder. setData replaces the whole reference.
     */
    public ArrayList<GoodOrder> mData = new ArrayList<>();

    public void clickItem(com.cytatia.onlinered.adapter.NewShopOrderAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    private NotifyList notifyList;
    Activity activity;
    /**
     * WeChat API handle, created on the first payForWx call and reused on later calls.
     */
    private IWXAPI api;

    /**
     * The activity inflates every dialog, starts the logistics and review screens, receives
     * RestClient's error handling and runs Alipay's PayTask.
     */
    public NewShopOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here. Call this before any row action or Alipay payment, because a success calls
     * notifyList, which is only set here.
     */
    public void setData(ArrayList<GoodOrder> mData_add, NotifyList onnotify) {
        this.mData = mData_add;
        notifyList = onnotify;
        notifyDataSetChanged();
    }


    /**
     * Inflated with the parent but attachToRoot false, so the row gets RecyclerView layout params
     * and RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_shop_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these package-private fields in the constructor, through the holder's
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.tv_all_num)
        TextView tv_all_num;
        @BindView(R.id.tv_all_price)
        TextView tv_all_price;
        @BindView(R.id.tv_cancel_btn)
        TextView tv_cancel_btn;
        @BindView(R.id.tv_pay_btn)
        TextView tv_pay_btn;
        @BindView(R.id.tv_del_btn)
        TextView tv_del_btn;

        @BindView(R.id.tv_evaluate_btn)
        TextView tv_evaluate_btn;
        @BindView(R.id.tv_refund_btn)
        TextView tv_refund_btn;
        @BindView(R.id.tv_remind_btn)
        TextView tv_remind_btn;
        @BindView(R.id.tv_logistics_btn)
        TextView tv_logistics_btn;
        @BindView(R.id.tv_confirm_btn)
        TextView tv_confirm_btn;
        @BindView(R.id.tv_ing_btn)
        TextView tv_ing_btn;
        @BindView(R.id.tv_re_btn)
        TextView tv_re_btn;
        @BindView(R.id.tv_look_btn)
        TextView tv_look_btn;
        @BindView(R.id.iv_meet)
        ImageView iv_meet;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A Handler built with no looper argument uses the looper of the thread that constructs the
     * adapter. payZhifuBao's worker thread posts message 1 here, so the toasts and notifyList run
     * on that thread instead of the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the map returned by PayTask.payV2. Status "9000" toasts success
                    // and reloads through notifyList. "8000" only toasts that the result is still
                    // being confirmed, with no reload. Any other status toasts failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功   确认是否成功
                        ToastUtils.showToastShort("支付成功");
                        //回调刷新
                        notifyList.nofify();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Sets every part of the row on each call, because a recycled holder still carries the
     * previous order's visibility and listeners. All action buttons are hidden first, and the
     * status switch then shows only this order's buttons.
     */
    @Override
    public void onBindViewHolder(com.cytatia.onlinered.adapter.NewShopOrderAdapter.ViewHolder holder, int position) {
        if (mData.size() > 0) {
            GoodOrder entity = mData.get(position);
            // orderItems must be non-null here and in the loop below. An empty list hides the
            // nested list. Its rows open the order detail.
            if (entity.orderItems.size() > 0) {
                holder.rec.setVisibility(View.VISIBLE);
                // A new layout manager and a new nested adapter are made on each bind, so a
                // recycled row keeps nothing from the earlier order's items.
                holder.rec.setLayoutManager(new LinearLayoutManager(activity));
                // specialType must be a numeric string, or parseInt throws NumberFormatException.
                // The nested adapter gets it as an int, while the check below compares the same
                // string with "4".
                TrueGiftItemAdapter items = new TrueGiftItemAdapter(activity, Integer.parseInt(entity.specialType));
                holder.rec.setAdapter(items);
                items.setData(entity.orderItems, entity.orderId);
            } else {
                holder.rec.setVisibility(View.GONE);
            }
            // specialType must be non-null here too. Only "4" shows iv_meet, and every other value
            // hides it, so a recycled row is reset.
            if (entity.specialType.equals("4")) {
                holder.iv_meet.setVisibility(View.VISIBLE);
            } else {
                holder.iv_meet.setVisibility(View.GONE);
            }


            int totalSum = 0;
            for (GoodOrder.OrderItems item : entity.orderItems) {
                totalSum += item.quantity;
            }

            // The count is the number of item lines, not the summed quantities: two lines with
            // quantities 3 and 1 show 2.
            holder.tv_all_num.setText("共" + entity.orderItems.size() + "件商品 合计：");
            // The price is rounded half-up to two places before it is shown, so 10.5 reads ￥10.50
            // and 12 reads ￥12.00.
            BigDecimal b1 = new BigDecimal(entity.totalPrice);
            holder.tv_all_price.setText("￥" + b1.setScale(2, BigDecimal.ROUND_HALF_UP));
            // The same status text chooses the buttons below, so it must match the case labels
            // character for character.
            holder.tv_order_state.setText(entity.status);

            holder.tv_refund_btn.setVisibility(View.GONE);
            holder.tv_remind_btn.setVisibility(View.GONE);
            holder.tv_logistics_btn.setVisibility(View.GONE);
            holder.tv_confirm_btn.setVisibility(View.GONE);
            holder.tv_ing_btn.setVisibility(View.GONE);
            holder.tv_del_btn.setVisibility(View.GONE);
            holder.tv_evaluate_btn.setVisibility(View.GONE);
            holder.tv_cancel_btn.setVisibility(View.GONE);
            holder.tv_pay_btn.setVisibility(View.GONE);
            holder.tv_re_btn.setVisibility(View.GONE);
            holder.tv_look_btn.setVisibility(View.GONE);
            // Statuses are matched exactly, and a status not listed leaves every action button
            // hidden. A null status would throw NullPointerException in this switch.
            switch (entity.status) {
                case "等待对方操作":
                    holder.tv_re_btn.setVisibility(View.VISIBLE);
                    break;
                case "等待确认见面":
                    holder.tv_look_btn.setVisibility(View.VISIBLE);
                    break;
                case "待发货":
                    holder.tv_remind_btn.setVisibility(View.VISIBLE);
                    break;
                case "已取消":
                    holder.tv_del_btn.setVisibility(View.VISIBLE);
                    break;
                case "已退款":
                    holder.tv_del_btn.setVisibility(View.VISIBLE);
                    break;
                case "已发货":
                    holder.tv_logistics_btn.setVisibility(View.VISIBLE);
                    holder.tv_confirm_btn.setVisibility(View.VISIBLE);

                    // Confirm receipt stays visible only when myOrderFlag is true, which overrides
                    // the VISIBLE set just above. Logistics stays visible either way.
                    if (entity.myOrderFlag) {
                        holder.tv_confirm_btn.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_confirm_btn.setVisibility(View.GONE);
                    }
                    break;

                // Both pending-payment spellings share this branch.
                case "待支付":
                case "待付款":

                        //收礼方不显示取消和付款按钮
                        if (entity.receiver != null && entity.receiver.equals("" + SPUtil.getString("userId"))) {
                            holder.tv_cancel_btn.setVisibility(View.GONE);
                            holder.tv_pay_btn.setVisibility(View.GONE);
                        } else {
                            holder.tv_cancel_btn.setVisibility(View.VISIBLE);
                            holder.tv_pay_btn.setVisibility(View.VISIBLE);
                        }
                    break;
                case "已完成":
                    holder.tv_evaluate_btn.setVisibility(View.VISIBLE);
                    holder.tv_logistics_btn.setVisibility(View.VISIBLE);
                    holder.tv_del_btn.setVisibility(View.VISIBLE);

                    // Evaluate stays visible only when myOrderFlag is true. Logistics and delete
                    // remain visible either way.
                    if (entity.myOrderFlag) {
                        holder.tv_evaluate_btn.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_evaluate_btn.setVisibility(View.GONE);
                    }
                    break;
                case "已评论":
                    holder.tv_del_btn.setVisibility(View.VISIBLE);
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.tv_refund_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.tv_remind_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToastShort("已通知商家尽快发货");
                }
            });
            // Each listener captures this bind's entity. Because every bind replaces the
            // listeners, a recycled row always acts on the order it currently shows.
            holder.tv_re_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMsg(entity.orderId);
                }
            });
            holder.tv_logistics_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                    intent.putExtra("orderId", entity.orderId);
                    // orderPerson is "0" when the order has no receiver or the current user is the
                    // receiver, and "1" otherwise. The logistics screen receives it together with
                    // orderId.
                    if (entity.receiver == null || ("" + SPUtil.getString("userId")).equals(entity.receiver)) {
                        intent.putExtra("orderPerson", "0");
                    } else {
                        intent.putExtra("orderPerson", "1");
                    }
                    activity.startActivity(intent);
                }
            });
            holder.tv_confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noSignDone(entity.orderId);
                }
            });
            holder.tv_del_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(entity.orderId);
                }
            });
            holder.tv_evaluate_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GoodReviewsActivity.class);
                    // The whole GoodOrder goes into the intent as an extra, so it must be
                    // Serializable or Parcelable.
                    intent.putExtra("GoodEntity", entity);
                    activity.startActivity(intent);
                }
            });
            holder.tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelConfirm(entity.orderId);
                }
            });
            holder.tv_look_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noGiftDelete(entity.orderId);
                }
            });
            holder.tv_pay_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay sheet shows totalPrice as raw text, not the two-place form used in
                    // the row.
                    showDialog("" + entity.totalPrice, entity.orderId);
                }
            });
        }
    }

    /**
     * Asks the user to confirm the meeting. Confirming dismisses the dialog and calls meetOrder,
     * and the left button only dismisses. Back and outside touches are disabled, so one of the two
     * buttons has to close it.
     */
    private void noGiftDelete(String orderId) {

        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.btn_right);

        tv_left.setText("取消");
        tv_left.setTextColor(activity.getResources().getColor(R.color.color999999));
        tv_right.setText("确定");
        tv_msg.setText("确认见面");
        tv_content.setText("当双方均点击【确认见面】按钮后\n礼品将安排寄出哦~");

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                meetOrder(orderId);

            }
        });

        dialog.show();

    }

    /**
     * Sends the meeting confirmation for the order. The shared callback reloads the list only on
     * success.
     */
    void meetOrder(String orderId) {
        RestClient.apiService().GoodOrderMeetingNew(orderId).enqueue(refreshOnSuccess());
    }

    /**
     * Uses the same dialog layout as the other confirmations but keeps the layout's own button
     * labels. Confirming sends a reminder to the other party through remindOrder.
     */
    public void showMsg(String orderId) {

        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.btn_right);


        tv_msg.setText("提醒对方");
        tv_content.setText("提醒对方【确认见面】~");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                remindOrder(orderId);

            }
        });

        dialog.show();
    }

    /**
     * Sends the reminder request. A successful reply reloads the list like the other actions.
     */
    void remindOrder(String orderId) {
        RestClient.apiService().GoodOrderRemindNew(orderId).enqueue(refreshOnSuccess());
    }

    /**
     * The confirm button dismisses the dialog and calls deleteOrder. The cancel button only
     * dismisses it.
     */
    public void showDeleteConfirm(String orderId) {//确认删除订单

        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.btn_right);


        tv_msg.setText("删除订单");
        tv_content.setText("确定删除该订单？");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteOrder(orderId);

            }
        });

        dialog.show();
    }

    /**
     * Deletes the order on the server. The row disappears only when notifyList reloads the data
     * after success.
     */
    void deleteOrder(String orderId) {
        RestClient.apiService().GoodOrderDeleteNew(orderId).enqueue(refreshOnSuccess());
    }

    /**
     * Confirming dismisses the dialog and calls doneOrder, which marks the order as received.
     */
    private void noSignDone(String orderId) {//确认收货

        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.btn_right);


        tv_left.setText("取消");
        tv_right.setText("确定");
        tv_msg.setText("确认收货");
        tv_content.setText("确认是否收货？");

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doneOrder(orderId);
            }
        });

        dialog.show();


    }

    /**
     * On success the list reloads, so the row shows the status the server now reports.
     */
    void doneOrder(String orderId) {
        RestClient.apiService().GoodOrderDone(orderId).enqueue(refreshOnSuccess());
    }

    /**
     * Confirming dismisses the dialog and calls cancelOrder. The left button only dismisses it.
     */
    public void showCancelConfirm(String orderId) {

        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.btn_right);


        tv_msg.setText("取消订单");
        tv_content.setText("确定取消该订单？");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelOrder(orderId);

            }
        });

        dialog.show();
    }

    /**
     * Cancels the order on the server, then reloads the list through the shared callback.
     */
    void cancelOrder(String orderId) {
        RestClient.apiService().GoodOrderCancelNew(orderId).enqueue(refreshOnSuccess());
    }

    /**
     * Builds a full-width pay sheet at the bottom of the screen, with Alipay checked first. Each
     * row tap checks its own box and unchecks the other. The pay button sends 2 when WeChat is
     * checked and 3 otherwise. This dialog is a local, not the shared field, so the pay button
     * dismisses it itself.
     */
    void showDialog(String price, String orderId) {

        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_new_pay_way, null);
        dialog.setContentView(contentView);
        // The content width is set to the screen width in pixels, and the window is set to
        // MATCH_PARENT below, so the sheet spans the screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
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
        tv_money.setText("￥" + price);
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
                dialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //2 微信支付  3 支付宝
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }

            }
        });


        dialog.show();
    }

    /**
     * Sends orderId, a fixed tradeType of "4" and the chosen payType to payGateWay. When
     * processResponseError accepts the reply, the body's data is read as a string map and routed
     * by payType. Any other payType only shows a toast. Network failures go to
     * processNetworkError.
     */
    public void getPayData(final int payType, String orderId) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", "4");
        map.put("payType", payType + "");

        RestClient.apiService().payGateWay(map).enqueue(new retrofit2.Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                Map<String, String> map;
                if (RestClient.processResponseError(activity, response)) {
                    // Unchecked cast: payForWx and payZhifuBao read the entries of this map as
                    // strings.
                    map = (Map) response.body().getData();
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
                RestClient.processNetworkError(activity, t);
            }
        });

    }

    /**
     * Copies the gateway's lower-case keys into a PayReq with packageValue fixed to "Sign=WXPay".
     * If WeChat is not installed, the method only shows a toast and sends nothing.
     */
    public void payForWx(Map<String, String> map) {
        PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = map.get("sign");
        req.extData = "app data";

        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        }
        if (api.isWXAppInstalled()) {

            api.sendReq(req);
        } else {
            ToastUtils.showToastShort("您还未安装微信客户端");
        }
    }

    /**
     * The Alipay order string comes from the "action" key. payV2 blocks until the Alipay flow
     * ends, so it runs on a new thread, and the true argument asks the SDK to show its loading
     * view. The result map returns to mHandler as message 1.
     */
    public void payZhifuBao(Map<String, String> map) {
        final String payInfo = map.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);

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

    /** A row's order action: on success the list is loaded again through notifyList. */
    private Callback<BaseJSON> refreshOnSuccess() {
        // Each request gets a new callback. A rejected response or a network failure does not
        // reload the list.
        return new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    notifyList.nofify();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        };
    }

    /**
     * Takes an order id and a row position. It is stored through clickItem(...).
     */
    public interface clickItem {
        void getId(String orderId, int position);
    }

    /**
     * Called after an Alipay payment succeeds ("9000") and after a row's order action succeeds.
     */
    public interface NotifyList {
        void nofify();
    }
}
