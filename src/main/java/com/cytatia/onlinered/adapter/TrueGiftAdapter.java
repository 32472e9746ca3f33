/*
 * Shows a list of gift orders, one row per GoodOrder, and runs the actions a user can take on each
 * order. A row decides "received" or "sent" by comparing the order's receiver with the userId kept
 * in SPUtil, then shows the other party, the items in a nested TrueGiftItemAdapter, the rounded
 * total and a set of button groups chosen from the status text. Buttons open confirm dialogs, and
 * the dialogs call RestClient endpoints (delete, cancel, meet, remind, done). On success each call
 * reports to the GNotifyImpl given in setData, so setData must run before any action completes.
 * Payment goes from a chooser dialog to the server's pay gateway and then to the WeChat or Alipay
 * SDK; the Alipay result comes back from a worker thread through mHandler.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.GoodLogisticsActivity;
import com.cytatia.onlinered.activity.GoodReviewsActivity;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.shop.GoodOrder;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrueGiftAdapter extends RecyclerView.Adapter<TrueGiftAdapter.ViewHolder> {
    /**
     * Used as the context for inflating, Glide and dialogs, as the starter of other screens, as
     * the target of setResult, and as the Activity that PayTask needs.
     */
    Activity activity;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself. Passing
        // parent still lets the layout's params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_true_gift_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The rows being shown. setData replaces this reference with the caller's list rather than
     * filling it, so the caller and the adapter share one list. deleteOrder removes entries from
     * it.
     */
    List<GoodOrder> chooselist = new ArrayList<>();

    /**
     * Takes a raw List whose elements are later cast to GoodOrder in onBindViewHolder. It also
     * stores the callback that every successful server action and every Alipay success invokes.
     */
    public void setData(List chooselist, GNotifyImpl notifyImpl) {
        this.chooselist = chooselist;
        this.notifyImpl = notifyImpl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so passing a null list to setData makes
        // this throw.
        return chooselist.size();
    }

    /**
     * Overwritten by every onBindViewHolder call, so it only ever refers to the nested adapter of
     * the most recently bound row.
     */
    TrueGiftItemAdapter adapter;
    private GNotifyImpl notifyImpl;

    /**
     * Host callback invoked after the server accepts a change or Alipay reports success, letting
     * the host reload the orders.
     */
    public interface GNotifyImpl {
        void nofify();
    }

    public TrueGiftAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(TrueGiftAdapter.ViewHolder holder, int position) {
        // Only binds positions that exist in the current list.
        if (position < chooselist.size()) {
            GoodOrder entity = chooselist.get(position);
            holder.tv_name.setText(entity.buyerNickName);
            holder.rec.setLayoutManager(new LinearLayoutManager(activity));
            // specialType is turned into text and then parsed. A value that is not integer text,
            // including null, which becomes "null", makes parseInt throw NumberFormatException.
            adapter = new TrueGiftItemAdapter(activity, Integer.parseInt("" + entity.specialType));
            holder.rec.setAdapter(adapter);
            adapter.setData(entity.orderItems, entity.orderId);
            // By default the row shows the buyer's avatar. For a sent gift the branch below
            // replaces it with the receiver's.
            Glide.with(activity).load(entity.buyerHeadimg).transform(new GlideCircleTransform(activity)).placeholder(R.mipmap.head_imgb).into(holder.iv_man);
            // Prefixing "" turns a missing stored userId into the text "null" rather than null, so
            // equals is always called on a non-null receiver against a string. A match means the
            // current user received this gift.
            if (entity.receiver != null && entity.receiver.equals("" + SPUtil.getString("userId"))) {//收到的礼物
                holder.tv_type.setText("收到的礼物");
                holder.tv_type.setBackgroundResource(R.drawable.bg_gift_red);
                holder.tv_type.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                holder.tv_name.setText(entity.buyerNickName);
                Glide.with(activity).load(entity.buyerHeadimg).transform(new GlideCircleTransform(activity)).placeholder(R.mipmap.head_imgb).into(holder.iv_man);

            } else if (entity.receiver != null && !("" + SPUtil.getString("userId")).equals(entity.receiver)) {//送出的礼物
                holder.tv_type.setText("送出的礼物");
                holder.tv_type.setBackgroundResource(R.drawable.bg_gift_blue);
                holder.tv_type.setTextColor(activity.getResources().getColor(R.color.c_4fa1fd));
                holder.tv_name.setText(entity.receiverNickName);
                Glide.with(activity).load(entity.receiverHeadimg).transform(new GlideCircleTransform(activity)).placeholder(R.mipmap.head_imgb).into(holder.iv_man);
            } else {
                holder.tv_type.setText("礼物");
            }
            // Reset to visible on every bind because status case 13 can hide it, and row views are
            // reused between orders.
            holder.tv_state.setVisibility(View.VISIBLE);
            // The colour follows the status text. Completed or shipped and any unlisted status use
            // one colour, pending shipment or payment use another, and cancelled uses grey. A null
            // status keeps the default colour but shows no text update.
            if (entity.status != null) {

                holder.tv_state.setText(entity.status);
                if (entity.status.equals("已完成") || entity.status.equals("已发货")) {
                    holder.tv_state.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                } else if (entity.status.equals("待发货") || entity.status.equals("待付款")) {
                    holder.tv_state.setTextColor(activity.getResources().getColor(R.color.color_FD9010));
                } else if (entity.status.equals("已取消")) {
                    holder.tv_state.setTextColor(activity.getResources().getColor(R.color.color999999));
                } else {
                    holder.tv_state.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                }
            } else {
                holder.tv_state.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            }
            // Rounds the total to two decimals, half up, for display. For example 12.5 shows as
            // "￥12.50" and 7.129 as "￥7.13".
            BigDecimal bigDecimal2 = new BigDecimal(entity.totalPrice);
            holder.tv_jf.setText("￥" + bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP));
            int num = 0;
            // Dereferences orderItems, so an order whose orderItems is null makes binding throw
            // here.
            for (GoodOrder.OrderItems shippingList : entity.orderItems) {
                num += shippingList.quantity;
            }
            // Counts item entries, not quantities. Two entries with quantity 3 each show 2 here.
            holder.tv_goods_num.setText("共" + entity.orderItems.size() + "件商品");
            if (entity.status != null) {
                // Maps the status text to a number that the next switch uses. Text that matches
                // none of the cases leaves -1, which falls to the default branch. The null check
                // above is required because switching on a null String throws.
                int statusType = -1;
                switch (entity.status) {
                    case "已取消":
                        statusType = 0;
                        break;
                    case "待付款":
                        statusType = 1;
                        break;
                    case "待发货":
                        statusType = 2;
                        break;
                    case "已发货":
                        statusType = 3;
                        break;
                    case "已完成":
                        statusType = 4;
                        break;
                    case "已退款":
                        statusType = 5;
                        break;
                    case "已评论":
                        statusType = 6;
                        break;
                    case "已退货":
                        statusType = 7;
                        break;
                    case "暂不发货":
                        statusType = 8;
                        break;
                    case "已删除":
                        statusType = 9;
                        break;
                    case "退货中":
                        statusType = 10;
                        break;
                    case "退货失败":
                        statusType = 11;
                        break;
                    case "等待对方操作":
                        statusType = 12;
                        break;
                    case "等待发货":
                        statusType = 13;
                        break;
                }

                // Each case sets the visibility of the action groups ba1, ba2, ba3, ba6, ba7 and
                // ba8 itself, because a reused row may still show another order's buttons. ba4 is
                // touched only in the default branch.
                switch (statusType) {
                    case 0://已取消 ，显示删除按钮
                        // Cancelled: only the delete group is shown, and its button goes through
                        // showDeleteConfirm before anything is sent.
                        holder.ba1.setVisibility(View.VISIBLE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        holder.delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteConfirm(entity.orderId, entity);
                            }
                        });
                        break;
                    case 1://待付款
                        boolean wb;
                        if (entity.receiver != null) {
                            wb = entity.receiver.equals("" + SPUtil.getString("userId"));
                        }
                        holder.ba1.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.VISIBLE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        // Cancel opens showCancelConfirm, which calls cancelOrder only after the
                        // user confirms.
                        holder.cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCancelConfirm(entity);
                            }
                        });
                        // Pay opens the payment-method dialog. The order is passed along so
                        // getPayData can send its orderId.
                        holder.pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(entity);
                            }
                        });

                        break;
                    case 2://待发货
                        holder.ba1.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.VISIBLE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        // This button shows a local toast and sends no request.
                        holder.tv_refund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToastShort("已通知商家尽快发货");

                            }
                        });
                        break;
                    case 3://已发货
                        holder.ba1.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.VISIBLE);
                        holder.ba7.setVisibility(View.GONE);
                        // Hidden when the user sent the gift. The listener is still attached, and
                        // confirming goes through noSignDone and then doneOrder.
                        if (entity.receiver != null && !("" + SPUtil.getString("userId")).equals(entity.receiver)) {//送出的礼物不显示确认收货

                            holder.confirm.setVisibility(View.GONE);
                        } else {

                            holder.confirm.setVisibility(View.VISIBLE);
                        }
                        holder.confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noSignDone(entity);

                            }
                        });


                        // Opens the logistics screen. orderPerson is "1" when the user sent the
                        // gift, and "0" when the user received it or the receiver is null.
                        holder.product.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //查看物流
                                Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                                intent.putExtra("orderId", entity.orderId);
                                if (entity.receiver != null && !("" + SPUtil.getString("userId")).equals(entity.receiver)) {
                                    intent.putExtra("orderPerson", "1");
                                } else {
                                    intent.putExtra("orderPerson", "0");
                                }

                                activity.startActivity(intent);
                            }
                        });

                        break;
                    case 4://已完成
                        // The review button below passes the whole order as an extra. That
                        // putExtra call compiles only because GoodOrder is Serializable or
                        // Parcelable.
                        if (entity.receiver != null && entity.receiver.equals("" + SPUtil.getString("userId"))) {//收到的订单才显示
                            holder.ba1.setVisibility(View.GONE);
                            holder.ba8.setVisibility(View.VISIBLE);
                            holder.ba2.setVisibility(View.GONE);
                            holder.ba6.setVisibility(View.GONE);
                            holder.ba7.setVisibility(View.GONE);
                            holder.ba3.setVisibility(View.GONE);
                            holder.ba8_del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDeleteConfirm(entity.orderId, entity);
                                }
                            });

                            holder.ba8_pj.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, GoodReviewsActivity.class);
                                    intent.putExtra("GoodEntity", entity);
                                    activity.startActivity(intent);

                                }
                            });
                        } else {//送出的订单
                            // Reached when the gift was sent or the receiver is null. The delete
                            // button in this group is hidden, so only the logistics button is
                            // usable.
                            holder.ba1.setVisibility(View.GONE);
                            holder.ba8.setVisibility(View.GONE);
                            holder.ba2.setVisibility(View.GONE);
                            holder.ba6.setVisibility(View.GONE);
                            holder.ba7.setVisibility(View.VISIBLE);
                            holder.ba3.setVisibility(View.GONE);
                            holder.del_order.setVisibility(View.GONE);
                            holder.del_order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDeleteConfirm(entity.orderId, entity);
                                }
                            });
                            holder.show_order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //查看物流
                                    Intent intent = new Intent(activity, GoodLogisticsActivity.class);
                                    intent.putExtra("orderId", entity.orderId);
                                    if (entity.receiver != null && !("" + SPUtil.getString("userId")).equals(entity.receiver)) {
                                        intent.putExtra("orderPerson", "1");
                                    } else {
                                        intent.putExtra("orderPerson", "0");
                                    }
                                    activity.startActivity(intent);
                                }
                            });
                        }

                        break;
                    // Refunded and commented orders share the cancelled layout: only the delete
                    // group.
                    case 5://已退款
                    case 6://已评论
                        holder.ba1.setVisibility(View.VISIBLE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteConfirm(entity.orderId, entity);
                            }
                        });
                        break;
                    // Returned and held orders show no action group at all.
                    case 7://已退货
                    case 8://暂不发货
                        holder.ba1.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);

                        break;
                    case 9://已删除
                    case 10://退货中
                    case 11://退货失败
                        holder.ba1.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.ba_meet.setVisibility(View.GONE);
                        holder.ba_remind.setVisibility(View.GONE);
                        break;

                    // Waiting for the other party shows the remind group. The status check after
                    // the switch also forces that group visible for this text.
                    case 12://等待对方操作
                        holder.ba1.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.ba_meet.setVisibility(View.GONE);
                        holder.ba_remind.setVisibility(View.VISIBLE);
                        break;
                    case 13://"等待发货"
                        if (entity.canConfirm) {//是否能确认见面
                            holder.tv_state.setVisibility(View.GONE);
                        } else {
                            holder.tv_state.setVisibility(View.VISIBLE);
                        }
                        holder.ba1.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.GONE);

                        holder.ba8.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.ba_meet.setVisibility(View.GONE);
                        holder.ba_remind.setVisibility(View.GONE);
                        break;
                    // Covers -1, the value for unmatched status text.
                    default:

                        holder.ba1.setVisibility(View.GONE);
                        holder.ba2.setVisibility(View.GONE);
                        holder.ba4.setVisibility(View.GONE);
                        holder.ba7.setVisibility(View.GONE);
                        holder.ba8.setVisibility(View.GONE);
                        holder.ba3.setVisibility(View.GONE);
                        holder.ba6.setVisibility(View.GONE);
                        holder.ba_meet.setVisibility(View.GONE);
                        holder.ba_remind.setVisibility(View.GONE);
                        break;
                }
            }
            // ba_meet and ba_remind are decided again here for every row, so the values the switch
            // set for them never last. For example case 12 shows ba_remind, and the remind check
            // below keeps it visible from the status text.
            if (entity.canConfirm) {
                holder.ba_meet.setVisibility(View.VISIBLE);
            } else {
                holder.ba_meet.setVisibility(View.GONE);
            }
            // Remind is shown if the remind flag is true. Otherwise it is shown only for the
            // waiting-for-other-party status, and is hidden when the status is null.
            if (entity.remind) {
                holder.ba_remind.setVisibility(View.VISIBLE);
            } else {
                holder.ba_remind.setVisibility(View.GONE);
                if (entity.status != null) {
                    if (entity.status.equals("等待对方操作")) {
                        holder.ba_remind.setVisibility(View.VISIBLE);
                    } else {
                        holder.ba_remind.setVisibility(View.GONE);
                    }
                }
            }
            // Runs only after Util.checkLogin passes. A user_type of 1 opens the business profile
            // with the buyer's id; any other value opens the personal profile with the celebrity
            // id.
            holder.iv_man.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.checkLogin(activity)) {
                        Intent intent = new Intent();
                        if (SPUtil.getInt("user_type") == 1) {
                            intent.setClass(activity, MinePersonalBusinessActivity.class);
                            intent.putExtra("userType", 2);
                            intent.putExtra("id", Long.valueOf(entity.buyerId));
                        } else {
                            intent.setClass(activity, MinePersonalActivity.class);
                            intent.putExtra("id", Long.valueOf(entity.celebrityId));
                        }
                        activity.startActivity(intent);
                    }

                }
            });
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.checkLogin(activity)) {
                        Intent intent = new Intent();
                        if (SPUtil.getInt("user_type") == 1) {
                            intent.setClass(activity, MinePersonalBusinessActivity.class);
                            intent.putExtra("userType", 2);
                            intent.putExtra("id", Long.valueOf(entity.buyerId));
                        } else {
                            intent.setClass(activity, MinePersonalActivity.class);
                            intent.putExtra("id", Long.valueOf(entity.celebrityId));
                        }
                        activity.startActivity(intent);
                    }
                }
            });

            // Opens the confirm-meeting dialog from noGiftDelete, whose confirm button calls
            // meetOrder.
            holder.tv_meet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noGiftDelete(entity);
                }
            });

            // Sends the remind request straight away, with no confirm dialog.
            holder.tv_mind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindOrder(entity);
                }
            });
        }
    }

    /**
     * Returns the live list the adapter displays, not a copy. Changes made through it appear only
     * after the adapter is notified.
     */
    public List delete() {

        return chooselist;
    }

    /**
     * Only the two buttons can close this dialog, because touching outside and back are both
     * disabled.
     */
    public void showDeleteConfirm(String orderId, GoodOrder entity) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("删除订单");
        if (entity.receiver != null && entity.receiver.equals("" + SPUtil.getString("userId"))) {

        } else if (entity.receiver != null && !("" + SPUtil.getString("userId")).equals(entity.receiver)) {
            tv_content.setText("确定删除该订单？");
        }
        // Whatever the receiver check set, this if/else sets the text again, so the message
        // depends only on whether the status is cancelled. The status must be non-null here or
        // equals throws.
        if (entity.status.equals("已取消")) {
            tv_content.setText("是否删除该订单？");
        } else {
            tv_content.setText("确定删除该订单？");
        }

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends the delete request, so the dialog is gone while the
                // request is in flight.
                dialog.dismiss();
                deleteOrder(orderId, entity);
            }
        });
        dialog.show();
    }

    /**
     * Deletes on the server. The success branch runs only when processResponseError returns true.
     * It sets result code 666 on the activity, removes the order from the shared list by equals,
     * then calls nofify. This method does not call notifyDataSetChanged itself, so the host's
     * callback must refresh the view.
     */
    void deleteOrder(String orderId, GoodOrder entity) {

        RestClient.apiService().GoodOrderDeleteNew(orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    Intent intent = new Intent();
                    activity.setResult(666, intent);
                    chooselist.remove(entity);
                    notifyImpl.nofify();

                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);

            }
        });
    }

    /**
     * Shared between showDialog, which creates it, and getPayData, which dismisses it. getPayData
     * therefore needs showDialog to have run at least once, or dismiss is called on null.
     */
    Dialog dialog;
    /**
     * Created lazily on the first WeChat payment and then reused.
     */
    private IWXAPI api;

    /**
     * Shows the payment chooser as a bottom sheet with Alipay preselected. Tapping either row
     * checks its box and unchecks the other. On confirm, a checked WeChat box wins and sends
     * payType 2; anything else sends payType 3.
     */
    void showDialog(GoodOrder money) {
        dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_new_pay_way, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content width is set to the screen width in pixels, and the window params below make
        // the dialog window fill the screen.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        LinearLayout ll_pay_wx = (LinearLayout) dialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) dialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) dialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) dialog.findViewById(R.id.cb_w);

        TextView tv_money = (TextView) dialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) dialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        // Shows the raw totalPrice, unlike the list row, which rounds it to two decimals.
        tv_money.setText("￥" + money.totalPrice);
        cb_z.setChecked(true);//默认选择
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
                if (cb_w.isChecked()) {

                    getPayData(2, money);
                } else {

                    getPayData(3, money);
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks the server for payment parameters for this order. On success the body's data is cast
     * without a check to a String map, so the server must return string values. payType 2 goes to
     * WeChat and 3 to Alipay. showDialog passes only those two values, so the toast branch is
     * reached only by other callers.
     */
    public void getPayData(final int payType, GoodOrder money) {
        dialog.dismiss();

        Map<String, String> map = new HashMap<>();
        map.put("orderId", money.orderId);
        map.put("tradeType", "4");
        map.put("payType", payType + "");
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(activity, response)) {
                    Map<String, String> data = (Map<String, String>) response.body().getData();

                    if (payType == 2) {//微信
                        payForWx(data);
                    } else if (payType == 3) {//支付宝
                        payZhifuBao(data);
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
     * Fills the WeChat PayReq from the server map's appid, partnerid, prepayid, noncestr,
     * timestamp and sign keys. A missing key leaves that field null.
     */
    public void payForWx(Map<String, String> data) {//调用微信支付
        PayReq req = new PayReq();
        req.appId = data.get("appid");
        req.partnerId = data.get("partnerid");
        req.prepayId = data.get("prepayid");
        req.nonceStr = data.get("noncestr");
        req.timeStamp = data.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = data.get("sign");
        req.extData = "app data"; // optional
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
        }
        // When the WeChat client is absent, only a toast is shown and no request is sent.
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            ToastUtils.showToastShort("您还未安装微信客户端");
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that created the adapter. It handles only what == 1, which payZhifuBao posts with the Alipay
     * result map. Only the success status calls nofify.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝返回的支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        notifyImpl.nofify();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        ToastUtils.showToastShort("支付结果确认中");

                    } else {
                        // 其他值判断为支付失败
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Sends the server's "action" value to Alipay as the order string. payV2 blocks until the user
     * finishes, so it runs on a new thread and hands its result map to mHandler as message 1.
     */
    public void payZhifuBao(Map<String, String> data) {//支付宝支付
        final String payInfo = data.get("action");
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
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Unlike the delete dialog, this one keeps the default cancel behaviour, so back or an outside
     * touch also closes it without cancelling the order.
     */
    public void showCancelConfirm(GoodOrder goodOrder) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(inflate);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("取消订单");
        tv_content.setText("确定取消该订单？");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelOrder(goodOrder);
            }
        });
        dialog.show();
    }

    /**
     * The local list is not changed here. The row updates only if the host's nofify reloads the
     * data.
     */
    void cancelOrder(GoodOrder entity) {

        RestClient.apiService().GoodOrderCancelNew(entity.orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    notifyImpl.nofify();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);

            }
        });
    }

    /**
     * Fields are package-private so the generated binding class in the same package can assign
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_man)
        RoundedImageView iv_man;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_goods_num)
        TextView tv_goods_num;
        @BindView(R.id.tv_jf)
        TextView tv_jf;
        @BindView(R.id.ba1)
        LinearLayout ba1;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.ba2)
        LinearLayout ba2;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.pay)
        TextView pay;
        @BindView(R.id.ba3)
        LinearLayout ba3;
        @BindView(R.id.product)
        TextView product;
        @BindView(R.id.confirm)
        TextView confirm;
        @BindView(R.id.ba7)
        LinearLayout ba7;
        @BindView(R.id.del_order)
        TextView del_order;
        @BindView(R.id.show_order)
        TextView show_order;
        @BindView(R.id.ba6)
        LinearLayout ba6;
        @BindView(R.id.tv_refund)
        TextView tv_refund;
        @BindView(R.id.ba_meet)
        LinearLayout ba_meet;
        @BindView(R.id.ba_remind)
        LinearLayout ba_remind;
        @BindView(R.id.tv_meet)
        TextView tv_meet;
        @BindView(R.id.tv_mind)
        TextView tv_mind;
        @BindView(R.id.ba4)
        LinearLayout ba4;
        @BindView(R.id.ba8)
        LinearLayout ba8;
        @BindView(R.id.ba8_del)
        TextView ba8_del;
        @BindView(R.id.ba8_pj)
        TextView ba8_pj;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the row view. A missing id makes this throw when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Confirm-meeting dialog. The right button dismisses the dialog and calls meetOrder; the left
     * button only dismisses it.
     */
    private void noGiftDelete(GoodOrder goodOrder) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(inflate);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        btn_left.setText("取消");
        btn_left.setTextColor(activity.getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        tv_msg.setText("确认见面");
        tv_content.setText("当双方均点击【确认见面】按钮后\n礼品将安排寄出哦~");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                meetOrder(goodOrder);
            }
        });
        dialog.show();
    }

    /**
     * Reports the meeting confirmation for this order. On success it calls nofify so the host can
     * reload the changed status.
     */
    void meetOrder(GoodOrder entity) {
        RestClient.apiService().GoodOrderMeetingNew(entity.orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    notifyImpl.nofify();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Called straight from the row's remind button. On success it calls nofify; on failure
     * RestClient reports the network error.
     */
    void remindOrder(GoodOrder entity) {
        RestClient.apiService().GoodOrderRemindNew(entity.orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    notifyImpl.nofify();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Confirm-receipt dialog opened from the shipped layout. Only the right button calls
     * doneOrder.
     */
    private void noSignDone(GoodOrder goodOrder) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(inflate);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        btn_left.setText("取消");
        btn_right.setText("确定");
        tv_msg.setText("确认收货");
        tv_content.setText("确认是否收货？");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                doneOrder(goodOrder);
            }
        });
        dialog.show();
    }

    /**
     * Marks the order as received through GoodOrderDone. As with the other actions, the view
     * changes only through nofify.
     */
    void doneOrder(GoodOrder entity) {
        RestClient.apiService().GoodOrderDone(entity.orderId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    notifyImpl.nofify();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }
}
