/*
 * Shows a list of NotesMyListBean.Data entries in a RecyclerView, one row each with head image,
 * name, sex and age, place, phone and WeChat. Tapping a row opens NotesDataSaveNewActivity and
 * reports the entry as read, but only when the stored vip_type is "1"; otherwise a membership
 * dialog is shown. The pending and delete buttons each open a non-cancelable confirm dialog, then
 * call the server. A successful delete removes the entry from mData, and a successful pending adds
 * its id to mPendingIds; both then redraw this adapter and the optional wrapper. Rows are
 * recycled, so every bind resets listeners, the unread dot and the background.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.NotesDataSaveNewActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEnterListAdapter extends RecyclerView.Adapter<MyEnterListAdapter.ViewHolder> {

    /**
     * setData stores the caller's list itself, so deleteMessage's remove also shrinks that
     * caller's list.
     */
    public List<NotesMyListBean.Data> mData = new ArrayList<>();

    /** Ids of entries marked pending, so bound rows show the grey background. */
    private final Set<String> mPendingIds = new HashSet<>();

    Activity activity;
    /**
     * Optional listener; only getRefresh is called here, after a successful pending request.
     */
    clickItem clickItem;

    public MyEnterListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(MyEnterListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Set through setData and may be null; it gets the same full refresh as this adapter after
     * delete and pending.
     */
    private AdapterWrapper mAdapterWrapper;

    private NotifyList notifyList;

    public interface NotifyList {
        public void nofify();
    }

    /**
     * Replaces the list reference without copying it and redraws all rows.
     */
    public void setData(List<NotesMyListBean.Data> data, NotifyList notifyList, AdapterWrapper adapterWrapper) {
        mData = data;
        this.notifyList = notifyList;
        mAdapterWrapper = adapterWrapper;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_enter_del, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list nothing is bound, so the holder keeps whatever it showed before.
        if (mData.size() > 0) {
            final NotesMyListBean.Data data = mData.get(position);

            // The image is drawn as a circle, with the head_imgb placeholder shown until the load
            // finishes.
            Glide.with(activity).load(data.getHead_img()).
                    transform(new GlideCircleTransform(activity)).
                    placeholder( R.mipmap.head_imgb)
                    .into(holder.image);
            holder.tvGoodNum.setText(data.getName());
            // Sex codes "1" and "2" give their own labels; "0" and any other code share the "未知"
            // label. Example: sex "1", age 25 gives "男 | 25岁".
            if (data.getSex().equals("0")) {
                holder.tvGoodOld.setText("未知" + " | " + data.getAge() + "岁");
            } else if (data.getSex().equals("1")) {
                holder.tvGoodOld.setText("男" + " | " + data.getAge() + "岁");
            } else if (data.getSex().equals("2")) {
                holder.tvGoodOld.setText("女" + " | " + data.getAge() + "岁");
            } else {
                holder.tvGoodOld.setText("未知" + " | " + data.getAge() + "岁");
            }
            holder.tvCity.setText(data.getStay_place() );
            holder.tvPhone.setText(data.getPhone());
            holder.tvWeChat.setText(data.getWechat());

            // The listener is set again on every bind so a recycled holder acts on the entry it
            // now shows.
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SPUtil.getString("vip_type").equals("1")) {
                        Intent intent = new Intent(activity, NotesDataSaveNewActivity.class);
                        // Both ids are turned into strings by appending "", so a null backups id
                        // arrives as the text "null".
                        intent.putExtra("id", data.getId() + "");
                        intent.putExtra("backupsId", data.resume_backups_id + "");
                        activity.startActivity(intent);

                        // Only the server is told; is_read is not changed locally, so the unread
                        // dot stays until the list is rebound with new data.
                        isRead(String.valueOf(data.getId()));
                    } else {
                        setVipDialog();
                    }

                }
            });

            // A confirmed pending change records the entry id, and the row colour is set on bind.
            holder.btn_under.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    underDialog(data, holder.ll_bg);
                }
            });
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog(data);
                }
            });
            // is_read 0 shows the dot; any other value hides it.
            if (data.is_read == 0) {
                holder.unread_msg.setVisibility(View.VISIBLE);
            } else {
                holder.unread_msg.setVisibility(View.GONE);
            }
            // Both branches are needed because holders are recycled: without the else, a row once
            // painted grey would stay grey for a non-pending entry. Example: ids {"7"} are
            // pending; the row for id 7 gets color_e5e5e5, and the row for id 8 gets back its
            // layout background.
            if (mPendingIds.contains(data.getId() + "")) {
                holder.ll_bg.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.color_e5e5e5)));
            } else {
                holder.ll_bg.setBackground(holder.defaultBg);
            }

        }
    }


    /**
     * Builds a bottom dialog that neither the back key nor an outside tap can close, so only its
     * two buttons end it. The right button confirms and starts deleteMessage after dismissing.
     */
    private void deleteDialog(NotesMyListBean.Data entity) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView msgView = dialog.findViewById(R.id.tv_msg);
        TextView contentView2 = dialog.findViewById(R.id.tv_content);
        TextView leftButton = dialog.findViewById(R.id.btn_left);
        TextView rightButton = dialog.findViewById(R.id.btn_right);

        msgView.setText("删除");
        contentView2.setText("是否删除该条内容\n删除后将无法恢复");
        leftButton.setText("取消");
        leftButton.setTextColor(activity.getResources().getColor(R.color.color999999));
        rightButton.setText("确定");
        rightButton.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteMessage(entity);
            }
        });
        dialog.show();
    }


    /**
     * Same dialog layout as deleteDialog; the right button opens MyMemberActivity.
     */
    private void isVip() {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView msgView = dialog.findViewById(R.id.tv_msg);
        TextView contentView2 = dialog.findViewById(R.id.tv_content);
        TextView leftButton = dialog.findViewById(R.id.btn_left);
        TextView rightButton = dialog.findViewById(R.id.btn_right);

        msgView.setText("尚未开通会员");
        contentView2.setText("当前不可查看网红信息");
        leftButton.setText("取消");
        leftButton.setTextColor(activity.getResources().getColor(R.color.color999999));
        rightButton.setText("确定");
        rightButton.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, MyMemberActivity.class);
                activity.startActivity(intent);
            }
        });
        dialog.show();

    }

    /**
     * Asks the server to delete the entry by its id as a string; the list only changes once the
     * response succeeds.
     */
    private void deleteMessage(NotesMyListBean.Data entity) {
        RestClient.apiService().getBossDelete(entity.getId() + "").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // A true result from processResponseError is treated as success. remove(Object)
                // drops the first element equal to entity, then the whole list is redrawn.
                if (RestClient.processResponseError(activity, response)) {
                    mData.remove(entity);
                    notifyDataSetChanged();
                    if (mAdapterWrapper != null) {
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // On a network failure the error is only reported, and mData and the rows stay as
                // they were.
                RestClient.processNetworkError(activity, t);

            }
        });
    }

    /**
     * Same non-cancelable dialog as deleteDialog; confirming passes the entry and its row layout
     * on to underMessage.
     */
    private void underDialog(NotesMyListBean.Data entity, LinearLayout ll_bg) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView msgView = dialog.findViewById(R.id.tv_msg);
        TextView contentView2 = dialog.findViewById(R.id.tv_content);
        TextView leftButton = dialog.findViewById(R.id.btn_left);
        TextView rightButton = dialog.findViewById(R.id.btn_right);

        msgView.setText("待定");
        contentView2.setText("是否确认待定");
        leftButton.setText("取消");
        leftButton.setTextColor(activity.getResources().getColor(R.color.color999999));
        rightButton.setText("确定");
        rightButton.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                underMessage(entity, ll_bg);
            }
        });
        dialog.show();
    }

    /**
     * On success, the entry id is recorded as pending and rows are redrawn with the grey background. After
     * that, clickItem.getRefresh receives the entry id and 0 as the position.
     */
    private void underMessage(NotesMyListBean.Data entity, LinearLayout ll_bg) {
        RestClient.apiService().getBossUndeter(entity.getId() + "").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    // Because mPendingIds is a set, confirming the same entry again adds nothing
                    // new.
                    mPendingIds.add(entity.getId() + "");
                    notifyDataSetChanged();
                    if (mAdapterWrapper != null) {
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                    if (clickItem != null) {
                        clickItem.getRefresh(entity.getId() + "", 0);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);

            }
        });
    }

    /**
     * Tells the server the entry was opened. A response, success or not, is ignored, and only
     * network failures are reported.
     */
    private void isRead(String id) {
        RestClient.apiService().isRead(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {

            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }


    /**
     * Holds one row's widgets, filled by ButterKnife.bind from the ids in the annotations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.tv_good_num)
        TextView tvGoodNum;
        @BindView(R.id.tv_good_old)
        TextView tvGoodOld;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_we_chat)
        TextView tvWeChat;
        @BindView(R.id.btn_under)
        Button btn_under;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.unread_msg)
        ImageView unread_msg;

        /**
         * The row's own background, restored by onBindViewHolder when the entry is not pending.
         */
        Drawable defaultBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, before any bind could set the grey colour, so it is the
            // background from the layout.
            defaultBg = ll_bg.getBackground();
        }
    }

    /**
     * Callback set through clickItem(...); this adapter calls only getRefresh, with the entry id
     * and 0.
     */
    public interface clickItem {
        void getId(String id, int position);

        void getRefresh(String id, int position);
    }

    /**
     * Shown when a row is tapped while vip_type is not "1"; confirming opens MyMemberActivity, and
     * cancelling only closes the dialog.
     */
    private void setVipDialog() {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView msgView = dialog.findViewById(R.id.tv_msg);
        TextView contentView2 = dialog.findViewById(R.id.tv_content);
        TextView leftButton = dialog.findViewById(R.id.btn_left);
        TextView rightButton = dialog.findViewById(R.id.btn_right);

        msgView.setText("是否开通会员特权");
        contentView2.setText("前往开通");
        leftButton.setText("取消");
        leftButton.setTextColor(activity.getResources().getColor(R.color.color999999));
        rightButton.setText("确定");
        rightButton.setTextColor(activity.getResources().getColor(R.color.mainColor));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(activity, MyMemberActivity.class);
                activity.startActivity(intent);

            }
        });
        dialog.show();
    }
}
