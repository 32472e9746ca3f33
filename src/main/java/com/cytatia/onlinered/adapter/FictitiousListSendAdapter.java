/*
 * Lists records of FlowersChangeListEntity.Data. Each row shows a nickname, a sex icon, a round
 * avatar, a certification badge, a signed amount and a formatted time. setData swaps in a new list
 * together with a type: type 0 shows amounts with "+", and any other type shows them with "-".
 * Tapping the avatar checks the login first, then opens either the business or the personal
 * profile page, depending on the stored user_type.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.bean.FlowersChangeListEntity;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FictitiousListSendAdapter extends RecyclerView.Adapter<FictitiousListSendAdapter.ViewHolder> {
    Activity activity;
    /**
     * Replaced by reference in setData and never copied. getItemCount reads its size, so it must
     * not be null.
     */
    public List<FlowersChangeListEntity.Data> mData = new ArrayList<>();

    String tag;
    boolean isFromOrder;
    boolean isFromPay;
    IntSetDefault setDefault;

    public FictitiousListSendAdapter(Activity activity) {
        this.activity = activity;

    }

    /**
     * Selects the sign shown before each amount. It is set together with the list so both change
     * in a single redraw.
     */
    private int type = 0;
    public void setData(List<FlowersChangeListEntity.Data> data,int type) {
        this.mData = data;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fictitious, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards against a position outside the current list and leaves the row unchanged in that
        // case.
        if(position<mData.size()){
            final  FlowersChangeListEntity.Data entity=mData.get(position);
            holder.tv_name.setText(entity.nickname);
            //设置性别
            if ("1".equals(entity.sex)) {
                holder.iv_sex.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.mine_gender_boy_icon).into(holder.iv_sex);
            } else if ("2".equals(entity.sex)) {
                holder.iv_sex.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.mine_gender_girl_icon).into(holder.iv_sex);
            } else {
                holder.iv_sex.setVisibility(View.GONE);
            }
            // The avatar is cropped to a circle, and the placeholder image shows while it loads.
            Glide.with(activity).load(entity.headimgurl)
                    .transform(new GlideCircleTransform(activity))
                    .placeholder(R.mipmap.head_imgb)
                    .into(holder.user_head);
            if (entity.is_renzhen == 1) {
                holder.iv_rz.setVisibility(View.VISIBLE);
            } else {
                holder.iv_rz.setVisibility(View.GONE);
            }
            // Every branch of this check sets the badge's visibility, so it decides the final
            // state over the is_renzhen check above. A value of 7 shows the level badge, 1 to 6
            // show the plain badge, and anything else hides it.
            if (7 == entity.isCertification) {
                holder.iv_rz.setImageResource(R.mipmap.round_v_level);
                holder.iv_rz.setVisibility(View.VISIBLE);
            } else if (entity.isCertification < 7 && entity.isCertification >= 1) {
                holder.iv_rz.setImageResource(R.mipmap.round_v);
                holder.iv_rz.setVisibility(View.VISIBLE);
            } else {
                holder.iv_rz.setVisibility(View.GONE);
            }
            // For example, allNum 5 shows "+5" when type is 0 and "-5" for any other type.
            if(type==0){
                holder.tv_btn.setText("+"+entity.allNum);
            }else{
                holder.tv_btn.setText("-"+entity.allNum);
            }
            //时间要解析
            holder.tv_time.setText(Util.getTimeFormat(entity.createTime,"yyyy/MM/dd HH:mm"));

            holder.user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failed login check ends the tap without opening any page.
                    if (!Util.checkLogin(activity)) {
                        return;
                    }
                    Intent intent = new Intent();
                    // A stored user_type of 1 opens the business profile with userType 2 added to
                    // the intent. Any other value opens the personal profile.
                    if (SPUtil.getInt("user_type") == 1) {
                        intent.setClass(activity, MinePersonalBusinessActivity.class);
                        intent.putExtra("userType", 2);
                    } else {
                        intent.setClass(activity, MinePersonalActivity.class);
                    }

                    // The record's id is passed as a Long extra under "id".
                    intent.putExtra("id", Long.valueOf(entity.id));
                    activity.startActivity(intent);
                }
            });
        }
    }

    public interface IntSetDefault {
        void setDefault();
    }

    /**
     * ButterKnife.bind fills these six fields from the row view. The bind throws if
     * item_fictitious lacks any of the ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_head)
        ImageView user_head;
        @BindView(R.id.iv_rz)
        ImageView iv_rz;
        @BindView(R.id.iv_sex)
        ImageView iv_sex;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_btn)
        TextView tv_btn;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
