/*
 * Lists notification messages in a RecyclerView, one row each. A row with activity_type "47" shows
 * an order card parsed from a JSON string, and any other row shows plain notice text. Taps open
 * screens picked by activity_type, mark unread messages read on the server, or delete a message
 * after a confirmation dialog. setData supplies the list and an optional wrapper adapter, and the
 * wrapper is refreshed with this adapter after each server success. Glide, intents, dialogs and
 * requests all use the activity given to the one-argument constructor.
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
import com.cytatia.onlinered.activity.CompanyDetailInfoActivity;
import com.cytatia.onlinered.activity.DetailPopularValueActivity;
import com.cytatia.onlinered.activity.DetailTaskActivity;
import com.cytatia.onlinered.activity.DetailWithdrawActivity;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.activity.MyGiftActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.MyMemberRedActivity;
import com.cytatia.onlinered.activity.NewShopOrderDetailActivity;
import com.cytatia.onlinered.activity.NotesDataSaveNewActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.MessagePraiseEntity;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.MyMessageHasReadService;
import com.cytatia.onlinered.net.NSubscriber;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.view.SwipeMenuLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageNotifyListAdapter extends RecyclerView.Adapter<MessageNotifyListAdapter.ViewHolder> {

    /**
     * Context for image loading, starting screens, building dialogs and the network subscriber.
     */
    Activity activity;
    /**
     * setData swaps this for the caller's list object itself, so deleteMessage's removal also
     * changes that list.
     */
    ArrayList<MessagePraiseEntity.Data> commentsData = new ArrayList<>();
    /**
     * Optional; when set, it is refreshed after the list changes, and null skips that step.
     */
    private AdapterWrapper mAdapterWrapper;

    private checkInOnclock inOnclock;

    public MessageNotifyListAdapter() {

    }

    public MessageNotifyListAdapter(Activity activity) {
        this.activity = activity;

    }

    /**
     * The raw ArrayList must hold only MessagePraiseEntity.Data items, or the cast in
     * onBindViewHolder fails; the whole list redraws.
     */
    public void setData(ArrayList commentsData, AdapterWrapper mAdapterWrapper) {
        this.commentsData = commentsData;
        this.mAdapterWrapper = mAdapterWrapper;
        notifyDataSetChanged();
    }

    public interface checkInOnclock {
        void checkIn(String activitySubjectId,String activityId);
    }

    public void SetInOnclock(checkInOnclock inOnclock) {
        this.inOnclock = inOnclock;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_notify, viewGroup, false);
        // Passing true makes the holder bind its fields; with false they stay null and binding a
        // row would throw.
        ViewHolder vh = new ViewHolder(v, true);
        return vh;
    }

    @Override
    public int getItemCount() {
        return commentsData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Skips binding when the position is past the end of the list.
        if (position < commentsData.size()) {
            final MessagePraiseEntity.Data entity = commentsData.get(position);

            // State is compared as a string, so a null or any value other than "0" hides the
            // unread dot.
            if (entity.getState() != null && entity.getState().equals("0")) {
                //未读消息
                holder.unread_msg.setVisibility(View.VISIBLE);
            } else {
                holder.unread_msg.setVisibility(View.GONE);
            }
            holder.tv_name.setText(entity.getTitle());
            holder.tv_report.setText(entity.getTimeline());

            // The card container is shown in both branches; only its inner parts change.
            holder.ll_shop_repo.setVisibility(View.VISIBLE);
            // Order messages hide the divider and text content and show tv_ll instead; every other
            // type does the reverse.
            if (entity.getActivity_type() != null && entity.getActivity_type().equals("47")) {
                holder.devi_line.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);
                holder.tv_ll.setVisibility(View.VISIBLE);
                //显示订单消息的详情
                holder.iv_title.setImageResource(R.mipmap.img_message_order);
                holder.tv_name.setText(entity.getTitle());

                // orderContent is a JSON string parsed on every bind. The card views are cleared
                // first, so a row whose orderContent is null or fails to parse shows an empty card.
                Glide.with(activity).clear(holder.iv_classify);
                holder.tv_classify.setText("");
                holder.tv_state.setText("");
                holder.tv_order.setText("");
                // Fields set before an exception stay shown, so a failure partway fills only part
                // of the card.
                if (entity.orderContent != null) {
                    try {
                        Gson gson = new Gson();
                        MessagePraiseEntity.OrderContent orderContent = gson.fromJson(entity.orderContent, new TypeToken<MessagePraiseEntity.OrderContent>() {
                        }.getType());
                        Glide.with(activity).load(orderContent.orderImage).into(holder.iv_classify);
                        holder.tv_classify.setText(orderContent.orderTitle);
                        holder.tv_state.setText(orderContent.orderStatus);
                        // A waybill number is shown with a text prefix only when present and
                        // non-empty; otherwise the line stays blank.
                        if (orderContent.orderNumber != null && !orderContent.orderNumber.isEmpty()) {
                            holder.tv_order.setText("运单编号" + orderContent.orderNumber);
                        } else {
                            holder.tv_order.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.tv_ll.setVisibility(View.GONE);
                //显示全部
                holder.devi_line.setVisibility(View.VISIBLE);
                holder.iv_title.setImageResource(R.mipmap.img_message_notice);
                holder.tv_name.setText(entity.getTitle());
                String html = "<font color = '#FC0F4A'>" + "@" + entity.getCusername() + "</font>：" + entity.getCcontent();
                holder.tv_content.setVisibility(View.VISIBLE);
                // Shows the message's content field as plain text.
                holder.tv_content.setText(entity.getContent());
            }

            // Listeners are set on every bind so they capture this row's entity. Tapping the title
            // opens the sender's profile from from_id, which must be a numeric string; user_type 1
            // opens the business profile with userType 2.
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUtil.getInt("user_type") == 1) {
                        Intent intent = new Intent(activity, MinePersonalBusinessActivity.class);
                        intent.putExtra("userType", 2);
                        intent.putExtra("id", Long.parseLong(entity.getFrom_id()));
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, MinePersonalActivity.class);
                        intent.putExtra("id", Long.parseLong(entity.getFrom_id()));
                        activity.startActivity(intent);
                    }
                }
            });
            // Tapping the card only navigates; it does not mark the message read.
            holder.ll_shop_repo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initSetIntent(entity,position);
                }
            });
            // The detail button navigates first, then marks the message read if its state is "0".
            holder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initSetIntent(entity,position);
                    if (entity.getState() != null && entity.getState().equals("0")) {
                        getUpdateSet(entity, position);
                    }
                }
            });

            // Tapping elsewhere on the row only marks an unread message read, with no navigation.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (entity.getState() != null && entity.getState().equals("0")) {
                        getUpdateSet(entity, position);
                    }
                }
            });
            // Delete always goes through a confirmation dialog before any request.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(entity);
                }
            });
        }
    }

    /**
     * Chooses a screen or toast from activity_type; a null type, and any type without a case, does
     * nothing. String extras built as "" + subject_id carry the text "null" when subject_id is
     * null.
     */
    private void initSetIntent(MessagePraiseEntity.Data data,int position){
        Intent intent = new Intent();
        if (data.getActivity_type() != null) {
            switch (data.getActivity_type()){
                case "12":
                case "13":
                case "17":
                    // For types 12, 13 and 17 a handled flag of 1 shows a toast; any other value
                    // opens nothing. have_handled must be numeric or parseInt throws.
                    if (Integer.parseInt(data.getHave_handled()) == 1) {
                        ToastUtils.showToastShort("已处理过的消息");
                        return;
                    }
                    break;
                case "202":
                    //跳转到我的礼物
                    intent.setClass(activity, MyGiftActivity.class);
                    activity.startActivity(intent);
                    break;
                case "203":
                    //跳转到个人主页
                    if (data.getSubject_id() != null) {
                        // Opens a profile only for a positive numeric subject_id; "0" or a
                        // negative id does nothing.
                        if (Integer.parseInt(data.getSubject_id()) > 0) {
                            if ((SPUtil.getInt("user_type") == 1)) {
                                intent.setClass(activity, MinePersonalBusinessActivity.class);
                                intent.putExtra("userType", 2);
                            } else {
                                intent.setClass(activity, MinePersonalActivity.class);
                            }
                            intent.putExtra("id", Long.parseLong(data.getSubject_id()));
                            activity.startActivity(intent);
                        }
                    }
                    break;
                case "206":
                    //所属便签
                    Intent intent2 = new Intent(activity, NotesDataSaveNewActivity.class);
                    intent2.putExtra("id", "" + data.getSubject_id());
                    //未读信息
                    intent2.putExtra("isNews", "1");
                    activity.startActivity(intent2);
                    break;
                case "208":
                    //人气值
                    Intent intent3 = new Intent(activity, DetailPopularValueActivity.class);
                    activity.startActivity(intent3);
                    break;
                case "211":
                    //提现
                    Intent intent5 = new Intent(activity, DetailWithdrawActivity.class);
                    activity.startActivity(intent5);
                    break;
                // Type 27 is matched but takes no action.
                case "27":
                    break;
                case "28":
                    // Same profile choice as type 203, but without the positive-id check, so "0"
                    // still opens a screen.
                    if (SPUtil.getInt("user_type") == 1) {
                        intent.setClass(activity, MinePersonalBusinessActivity.class);
                        intent.putExtra("userType", 2);
                    } else {
                        intent.setClass(activity, MinePersonalActivity.class);
                    }
                    // A null subject_id opens nothing. Otherwise it must be a numeric string, or
                    // Long.valueOf throws.
                    if (data.getSubject_id() != null) {
                        intent.putExtra("id", Long.valueOf(data.getSubject_id()));
                        activity.startActivity(intent);
                    }
                    break;
                case "213":
                    //会员
                    if (SPUtil.getInt("user_type") == 1) {
                        //商家
                        Intent intent4 = new Intent(activity, MyMemberRedActivity.class);
                        activity.startActivity(intent4);

                    } else {
                        Intent intent4 = new Intent(activity, MyMemberActivity.class);
                        //用户
                        activity.startActivity(intent4);
                    }
                    break;
                case "214":
                    //跳转商家
                    intent.setClass(activity, CompanyDetailInfoActivity.class);
                    // Unlike the profile cases, the company id is passed as a String extra, not a
                    // long.
                    intent.putExtra("id",data.getSubject_id());
                    activity.startActivity(intent);
                    break;
                case "19":
                    //跳转详情
                    go2Detail("" + data.getSubject_id());
                    break;
                case "204":
                case "205":
                    // Types 204, 205 and 215 all open task detail with subject_id as tId.
                    Intent intent1 = new Intent(activity, DetailTaskActivity.class);
                    intent1.putExtra("tId", "" + data.getSubject_id());
                    activity.startActivity(intent1);
                    break;
                case "215":
                    //任务详情
                    intent.setClass(activity, DetailTaskActivity.class);
                    intent.putExtra("tId", "" + data.getSubject_id());
                    activity.startActivity(intent);
                    break;
                case "216":
                    //所属便签
                    intent.setClass(activity, NotesDataSaveNewActivity.class);
                    intent.putExtra("id", "" + data.getSubject_id());
                    intent.putExtra("isNews", "1");
                    activity.startActivity(intent);
                    break;
                case "20":
                    //提示备注
                    ToastUtils.showToastShort(data.getRemark());
                    break;
            }
        }
    }

    /**
     * Opens the order detail screen for the given order id string.
     */
    private void go2Detail(String orderId) {
        Intent intent = new Intent(activity, NewShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }


    /**
     * Sends the notify id, plus the fixed "100" argument, to the has-read service. Only on success
     * is the local state set to "1", so the unread dot stays until the server replies. The whole
     * list and the wrapper are then redrawn; the position argument is not used.
     */
    private void getUpdateSet(final MessagePraiseEntity.Data entity, final int position) {

        ApiManager
                .execute(new MyMessageHasReadService(new NSubscriber<BaseResult>(activity) {
                    @Override
                    public void _onNext(BaseResult comments) {
                        entity.setState("1");
                        notifyDataSetChanged();

                        if (mAdapterWrapper != null)
                            mAdapterWrapper.notifyDataSetChanged();

                    }
                }, entity.getNotify_id() + "", "100"));

    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so only its two buttons close
     * it. The left button cancels and the right one deletes.
     */
    private void deleteDialog(final MessagePraiseEntity.Data entity) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        final TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);

        tvMsg.setText("删除");
        tvContent.setText("是否删除该条消息内容\n删除后将无法恢复");
        btnLeft.setText("取消");
        btnLeft.setTextColor(activity.getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the request keeps the dialog from waiting on the network.
                dialog.dismiss();
                deleteMessage(entity);
            }
        });

        dialog.show();
    }

    /**
     * Sends the delete asynchronously; the row is removed only when the response check returns
     * true. On a network failure the error goes to processNetworkError and the list is unchanged.
     */
    private void deleteMessage(final MessagePraiseEntity.Data entity) {
        Call<BaseJSON> call = RestClient.apiService().deleteMessage("" + entity.getNotify_id());
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    // Removes by equality with the captured entity; if it is already gone, nothing
                    // is removed but the views still refresh.
                    commentsData.remove(entity);
                    notifyDataSetChanged();

                    if (mAdapterWrapper != null)
                        mAdapterWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Fields are not private so the binding class in this package can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_swipe)
        SwipeMenuLayout ll_swipe;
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
         * isItem controls whether the fields are bound; this adapter always passes true.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
