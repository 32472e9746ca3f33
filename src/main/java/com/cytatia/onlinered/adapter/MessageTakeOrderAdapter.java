/*
 * Shows a list of message notifications in a RecyclerView and handles taps on each row. setData
 * swaps in the list and an optional AdapterWrapper, and that wrapper is refreshed together with
 * this adapter whenever a message is marked read or deleted. onBindViewHolder draws rows whose
 * activity type is "47" as an order card parsed from JSON, and draws every other row as plain
 * text. Its click listeners go to initSetIntent, which picks a screen or a toast by activity type;
 * to getUpdateSet, which marks an unread ("0") message read on the server; and to deleteDialog,
 * which asks for confirmation before deleteMessage removes the row. The Activity passed to the
 * constructor is used for Glide, dialogs and starting screens.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.DetailTaskActivity;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.activity.MyGiftActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.NewShopOrderDetailActivity;
import com.cytatia.onlinered.activity.NotesDataSaveNewActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.MessagePraiseEntity;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.MyMessageHasReadService;
import com.cytatia.onlinered.net.NSubscriber;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageTakeOrderAdapter extends RecyclerView.Adapter<MessageTakeOrderAdapter.ViewHolder> {
    /**
     * After setData this is the caller's own list object rather than a copy, so deleteMessage's
     * removals also change the caller's list.
     */
    ArrayList<MessagePraiseEntity.Data> commentsData = new ArrayList<>();
    Activity activity;
    private checkInOnclock inOnclock;
    /**
     * May be null; when set, it is notified after every read-mark or delete so that a wrapping
     * adapter redraws too.
     */
    private AdapterWrapper mAdapterWrapper;

    /**
     * Leaves activity null, although binding rows and handling taps both pass activity to Glide,
     * dialogs and intents.
     */
    public MessageTakeOrderAdapter() {
    }

    public MessageTakeOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes a raw ArrayList, so the element type is not checked here; a wrong element type only
     * shows up when onBindViewHolder reads an item.
     */
    public void setData(ArrayList arrayList, AdapterWrapper adapterWrapper) {
        commentsData = arrayList;
        this.mAdapterWrapper = adapterWrapper;
        notifyDataSetChanged();
    }

    public void SetInOnclock(checkInOnclock inOnclock) {
        this.inOnclock = inOnclock;
    }


    @NonNull
    @Override
    public MessageTakeOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent with attachToRoot false, so the RecyclerView
        // attaches it itself; the flag true makes the holder run ButterKnife.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_notify, viewGroup, false);
        return new MessageTakeOrderAdapter.ViewHolder(view, true);
    }

    @Override
    public int getItemCount() {
        return commentsData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Guards against a position beyond the list; such a row is left exactly as its last bind
        // drew it.
        if (i < commentsData.size()) {
            final MessagePraiseEntity.Data dataBean = commentsData.get(i);

            // Both branches set visibility because holders are recycled; "0" shows the unread dot,
            // while null or any other state hides it.
            if (dataBean.getState() != null && dataBean.getState().equals("0")) {
                viewHolder.unread_msg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.unread_msg.setVisibility(View.GONE);
            }
            viewHolder.tv_name.setText(dataBean.getTitle());
            viewHolder.tv_report.setText(dataBean.getTimeline());
            viewHolder.ll_shop_repo.setVisibility(View.VISIBLE);
            viewHolder.iv_title.setImageResource(R.mipmap.img_message_order_take);
            // Activity type "47" turns the row into an order card, hiding the divider and the
            // plain content line and showing the card container tv_ll.
            if (dataBean.getActivity_type() != null && dataBean.getActivity_type().equals("47")) {
                viewHolder.devi_line.setVisibility(View.GONE);
                viewHolder.tv_content.setVisibility(View.GONE);
                viewHolder.tv_ll.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setText(dataBean.getTitle());
                // The card's image and texts are cleared first, so a row with no orderContent
                // shows an empty card.
                Glide.with(activity).clear(viewHolder.iv_classify);
                viewHolder.tv_classify.setText("");
                viewHolder.tv_state.setText("");
                viewHolder.tv_order.setText("");
                // orderContent is a JSON string parsed into OrderContent; any exception while
                // parsing or filling the card is caught and logged, leaving whatever was already
                // set.
                if (dataBean.orderContent != null) {
                    try {
                        Gson gson = new Gson();
                        MessagePraiseEntity.OrderContent orderContent1;
                        orderContent1 = gson.fromJson(dataBean.orderContent, new TypeToken<MessagePraiseEntity.OrderContent>() {
                        }.getType());
                        Glide.with(activity).load(orderContent1.orderImage).into(viewHolder.iv_classify);
                        viewHolder.tv_classify.setText(orderContent1.orderTitle);
                        viewHolder.tv_state.setText(orderContent1.orderStatus);
                        // A non-empty number is shown after a fixed prefix, for example "123"
                        // becomes the prefix followed by "123"; a null or empty number leaves the
                        // line blank.
                        if (orderContent1.orderNumber != null && !orderContent1.orderNumber.isEmpty()) {
                            viewHolder.tv_order.setText("运单编号" + orderContent1.orderNumber);
                        } else {
                            viewHolder.tv_order.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // Undoes the card layout, because a recycled holder may last have shown a type
                // "47" row.
                viewHolder.tv_ll.setVisibility(View.GONE);
                viewHolder.devi_line.setVisibility(View.VISIBLE);
                viewHolder.iv_title.setImageResource(R.mipmap.img_message_order_take);
                viewHolder.tv_name.setText(dataBean.getTitle());
                String comment = "<font color = '#FC0F4A'>@" + dataBean.getCusername() + "</font>：" + dataBean.getCcontent();
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                viewHolder.tv_content.setText(dataBean.getContent());
            }
            // Listeners are replaced on every bind, so each one captures this row's dataBean and
            // position instead of those of a row the holder showed earlier.
            viewHolder.ll_shop_repo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initSetIntent(dataBean, i);
                }
            });
            // The detail button both opens the target and marks an unread message read; the card
            // area only opens it, and the row itself only marks it read.
            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initSetIntent(dataBean, i);
                    if (dataBean.getState() != null && dataBean.getState().equals("0")) {
                        getUpdateSet(dataBean, i);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataBean.getState() != null && dataBean.getState().equals("0")) {
                        getUpdateSet(dataBean, i);
                    }
                }
            });
            // Deletion always goes through the confirmation dialog before any request is made.
            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(dataBean);
                }
            });
        }

    }

    /**
     * Chooses the action by the activity type string; a null type, an unlisted type or a type with
     * an empty case does nothing.
     */
    private void initSetIntent(MessagePraiseEntity.Data myItem, int i) {
        Intent intent = new Intent();
        if (myItem.getActivity_type() != null)
            switch (myItem.getActivity_type()) {
                case "1":
                    break;
                case "14":
                    break;
                case "16":
                    break;
                case "17":
                    // A have_handled value of 1 only shows a toast; this type never opens a
                    // screen.
                    if (Integer.parseInt(myItem.getHave_handled()) == 1) {
                        ToastUtils.showToastShort("已处理过的消息");
                    }
                    break;
                case "19":
                    // The subject id is turned into a string and passed as the order id.
                    go2Detail(myItem.getSubject_id() + "");
                    break;
                case "20":
                    ToastUtils.showToastShort(myItem.getRemark());
                    ToastUtils.showToastShort("复制成功");
                    break;
                case "22":

                    break;
                case "23":
                    // Opens a profile only for a positive to_id; a user_type of 1 picks the
                    // business profile with userType 2, and any other value picks the personal
                    // profile.
                    if (Integer.parseInt(myItem.getTo_id()) > 0) {
                        if (SPUtil.getInt("user_type") == 1) {
                            intent.setClass(activity, MinePersonalBusinessActivity.class);
                            intent.putExtra("userType", 2);
                        } else {
                            intent.setClass(activity, MinePersonalActivity.class);
                        }
                        intent.putExtra("id", Long.parseLong(myItem.getTo_id()));
                        activity.startActivity(intent);
                    }
                    break;
                case "25":
                    break;
                case "26":
                    intent.setClass(activity, MyGiftActivity.class);
                    activity.startActivity(intent);
                    break;
                case "27":
                    break;
                case "28":
                    // Same profile choice as type "23", but without the positive-id check, and it
                    // uses subject_id as the id.
                    if (SPUtil.getInt("user_type") == 1) {
                        intent.setClass(activity, MinePersonalBusinessActivity.class);
                        intent.putExtra("userType", 2);
                    } else {
                        intent.setClass(activity, MinePersonalActivity.class);
                    }
                    intent.putExtra("id", Long.valueOf(myItem.getSubject_id()));
                    activity.startActivity(intent);
                    break;
                case "47":
                    break;
                // Types "204" and "207" share this path and open task details with the subject id
                // as a string "tId".
                case "204":
                case "207":
                    Intent intent1 = new Intent(activity, DetailTaskActivity.class);
                    intent1.putExtra("tId", myItem.getSubject_id() + "");
                    activity.startActivity(intent1);
                    break;
                // Any navigation for this type happens later, inside findVipInfo's response
                // callback.
                case "206":
                    findVipInfo(myItem);

                    break;
                default:
                    break;
            }

    }

    private void go2Detail(String okgo) {
        Intent intent = new Intent(activity, NewShopOrderDetailActivity.class);
        intent.putExtra("orderId", okgo);
        activity.startActivity(intent);
    }

    // Marks the message as read on the server, then refreshes the list
    private void getUpdateSet(MessagePraiseEntity.Data myItem, int i) {
        ApiManager.execute(new MyMessageHasReadService(new NSubscriber<BaseResult>(activity) {
            @Override
            public void _onNext(BaseResult result) {
                // Setting the state to "1" hides the unread dot on redraw and stops later taps
                // from sending the read request again.
                myItem.setState("1");
                notifyDataSetChanged();
                if (mAdapterWrapper != null) {
                    mAdapterWrapper.notifyDataSetChanged();
                }
            }
        }, myItem.getNotify_id() + "", "102"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title)
        ImageView iv_title;
        @BindView(R.id.unread_msg)
        ImageView unread_msg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_report)
        TextView tv_report;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_classify)
        RoundedImageView iv_classify;
        @BindView(R.id.tv_classify)
        TextView tv_classify;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.ll_shop_repo)
        LinearLayout ll_shop_repo;
        @BindView(R.id.btn_detail)
        TextView btn_detail;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.tv_ll)
        LinearLayout tv_ll;
        @BindView(R.id.devi_line)
        View devi_line;


        /**
         * With flag false the view fields stay null; onCreateViewHolder always passes true.
         */
        public ViewHolder(@NonNull View itemView, boolean flag) {
            super(itemView);
            if (flag)
                ButterKnife.bind(this, itemView);
        }
    }

    public interface checkInOnclock {
        void checkIn(String storeId, String taskId);
    }

    /**
     * The dialog cannot be closed by the back key or by an outside touch, so only the cancel or
     * confirm button closes it.
     */
    private void deleteDialog(MessagePraiseEntity.Data dataBean) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("删除");
        tv_content.setText("是否删除该条消息内容\n删除后将无法恢复");
        btn_left.setText("取消");
        btn_left.setTextColor(activity.getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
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
                // The request is sent only after the dialog is dismissed, from the confirm button.
                deleteMessage(dataBean);
            }
        });
        dialog.show();
    }

    private void deleteMessage(MessagePraiseEntity.Data dataBean) {
        // Retrofit runs the request in the background and calls back on the Android main thread,
        // where changing the list and notifying the adapter can be done directly.
        RestClient.apiService().deleteMessage(dataBean.getNotify_id() + "").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The row is removed only when processResponseError returns true; it is removed by
                // object rather than position, so the right entry goes even if the list has
                // shifted since the tap.
                if (RestClient.processResponseError(activity, response)) {
                    commentsData.remove(dataBean);
                    notifyDataSetChanged();
                    if (mAdapterWrapper != null) {
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    private void findVipInfo(MessagePraiseEntity.Data dataBean) {
        HashMap<String, String> map = new HashMap<>();
        // The request is sent with an empty parameter map.
        RestClient.apiService().findVipInfo(map).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                // For retCode 80006 the membership dialog is shown first, and then the response
                // still passes through processResponseError below.
                if (response.body() != null && response.body().getRetCode() == 80006) setVipDialog();

                if (RestClient.processResponseError(activity, response)) {
                    FindVipInfoBean.Data data = response.body().data;

                    // A body without data stops here, so neither the vip flag is saved nor a
                    // screen opened.
                    if (response.body().data == null) return;

                    // The saved "vip_type" follows the server's answer: vip 1 stores "1" and opens
                    // the notes screen for this message's subject id, and any other value stores
                    // "0" and offers membership.
                    if (data.vip == 1) {
                        SPUtil.saveString("vip_type", "1");
                        Intent intent_care = new Intent(activity, NotesDataSaveNewActivity.class);
                        intent_care.putExtra("id", "" + dataBean.getSubject_id());
                        activity.startActivity(intent_care);
                    } else {
                        SPUtil.saveString("vip_type", "0");
                        setVipDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Uses the same dialog layout and no-cancel settings as deleteDialog; confirming opens
     * MyMemberActivity.
     */
    private void setVipDialog() {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
        btn_left.setText("取消");
        btn_left.setTextColor(activity.getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(activity.getResources().getColor(R.color.mainColor));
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
                Intent intent = new Intent(activity, MyMemberActivity.class);
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }
}
