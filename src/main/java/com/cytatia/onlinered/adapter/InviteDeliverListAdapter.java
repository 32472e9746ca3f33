/*
 * Lists recommended users who can be pushed, each row showing a round avatar, nickname, signature
 * and a push button whose label and colour depend on the item's status. setData replaces the list
 * and redraws. A push-button tap reports user_id and the row to the registered listener. A tap on
 * the rest of the row opens the profile in MinePersonalActivity using the item's id.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.bean.FindRecommendPushListEntity;
import com.cytatia.onlinered.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送列表
 */
public class InviteDeliverListAdapter extends RecyclerView.Adapter<InviteDeliverListAdapter.ViewHolder> {
    Activity activity;
    /**
     * Typed with TaskManageListAdapter's NotifyList, not the one nested in this class; it is
     * stored by setData but not called here.
     */
    private TaskManageListAdapter.NotifyList notifyList;
    /**
     * Public and replaced by reference in setData, so code outside this class can read or change
     * the list the adapter displays.
     */
    public List<FindRecommendPushListEntity.Data> mData = new ArrayList<>();

    /**
     * Also TaskManageListAdapter's listener type, so callers register that interface's
     * implementation.
     */
    TaskManageListAdapter.clickItem clickItem;



    public void clickItem(TaskManageListAdapter.clickItem clickItemListener) {

        clickItem = clickItemListener;
    }
    public InviteDeliverListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<FindRecommendPushListEntity.Data> mData, TaskManageListAdapter.NotifyList notifyList) {
        this.mData = mData;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invite_diliver_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Final so the click handlers keep this row's item.
        final FindRecommendPushListEntity.Data data = mData.get(position);
        Glide.with(activity).load(data.head_portrait_url).transform(new GlideCircleTransform(activity)).placeholder(R.mipmap.head_imgb).into(viewHolder.user_head);
        viewHolder.tv_name.setText(data.nickname);
        viewHolder.tv_intro.setText(data.signature);
        // Status 0 shows the pushed label in grey; any other status shows the push label in red.
        // The button stays clickable in both cases.
        if (data.status== 0){
            viewHolder.tv_invite.setText("已推送");
            viewHolder.tv_invite.setTextColor(activity.getResources().getColor(R.color.color_B0B2B7));
        }else {
            viewHolder.tv_invite.setText("推送");
            viewHolder.tv_invite.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        }
        viewHolder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    // The listener gets user_id, while the row tap below opens the profile by id;
                    // these are different fields of the item.
                    clickItem.getId(data.user_id + "", position);

                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MinePersonalActivity.class);
                // The profile screen receives the item's id as a Long extra under the key "id".
                intent.putExtra("id", Long.valueOf(data.id));
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Four row views filled by the ButterKnife.bind call from invite_diliver_list_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_head)
        RoundedImageView user_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.tv_invite)
        TextView tv_invite;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Declared here, but the adapter's fields and setters take TaskManageListAdapter's NotifyList
     * instead.
     */
    public interface NotifyList {
        void nofify();
    }

    /**
     * Declared here, but the adapter's listener field and clickItem() take TaskManageListAdapter's
     * clickItem instead.
     */
    public interface clickItem {
        void getId(String userId, int position);

        void getItemClick(String userId, int position, String logoUrl, String userName);

        void getRefresh(String userId, int position);
    }
}
