/*
 * Lists followed users with a round avatar, nickname and signature, plus an invite button. setData
 * swaps in a new list and redraws every row. Tapping the invite button reports the user's id and
 * row to the registered clickItem listener. Tapping anywhere else on the row opens that user's
 * profile in MinePersonalActivity.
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
import com.cytatia.onlinered.bean.FollowListBean;
import com.cytatia.onlinered.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class InviteDeliverAttentionAdapter extends RecyclerView.Adapter<InviteDeliverAttentionAdapter.ViewHolder> {
    Activity activity;
    private NotifyList notifyList;
    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData replaces the
     * reference rather than copying.
     */
    List<FollowListBean.DataBean> mData = new ArrayList<>();

    clickItem clickItem;

    /**
     * Of these methods, this adapter calls only getId, from the invite button.
     */
    public interface clickItem {
        void getItemClick(String userId, int position, String logoUrl, String userName);

        void getId(String userId, int position);

        void getRefresh(String userId, int position);
    }

    public void clickItem(InviteDeliverAttentionAdapter.clickItem clickItemListener) {

        clickItem = clickItemListener;
    }
    public InviteDeliverAttentionAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * notifyList is kept on the adapter, but nothing in this class calls it.
     */
    public void setData(List<FollowListBean.DataBean> mData, NotifyList notifyList) {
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
        // Captured final so the click handlers below use this row's item as it was at bind time.
        final FollowListBean.DataBean data = mData.get(position);
        // The circular transform crops the avatar round, and head_imgb shows until the load
        // finishes.
        Glide.with(activity).load(data.getHeadimgurl()).transform(new GlideCircleTransform(activity)).placeholder(R.mipmap.head_imgb).into(viewHolder.user_head);
        viewHolder.tv_name.setText(data.getNickname());
        viewHolder.tv_intro.setText(data.getSignature());

        viewHolder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, invite taps do nothing.
                if (clickItem != null) {
                    // The id is converted to a String before it is handed to the listener.
                    clickItem.getId(data.getId()+"", position);

                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MinePersonalActivity.class);
                // The profile screen receives the id as a Long extra under the key "id".
                intent.putExtra("id", Long.valueOf(data.getId()));
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Holds the four row views; the ButterKnife.bind call fills them from the inflated row.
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
     * Lets the host be told to refresh; this adapter stores it but does not invoke it.
     */
    public interface NotifyList {
        void nofify();
    }
}
