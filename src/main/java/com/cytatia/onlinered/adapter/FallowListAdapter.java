/*
 * Renders a list of followed users. setData swaps in the list and redraws. onBindViewHolder fills
 * each row with the nickname, a gender icon, the signature or a default text, a circular avatar
 * loaded through Glide, a follow-state button and a divider. A tap on the row opens
 * MinePersonalActivity with the user's id and a userType. deleteDialog asks for confirmation and
 * then removes one bean from the same list and redraws.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.bean.FollowListBean;

import java.util.ArrayList;
import java.util.List;

public class FallowListAdapter extends RecyclerView.Adapter<FallowListAdapter.ViewHolder> {
    /**
     * Begins empty so the list reports zero rows until setData is called.
     */
    List<FollowListBean.DataBean> mlist = new ArrayList<>();
    Activity mActivity;

    OnItemClickListener onClickListener;

    public FallowListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener listener) {
        onClickListener = listener;

    }

    /**
     * Stores the caller's list itself. Later removals by deleteDialog therefore change that same
     * list.
     */
    public void setData(List<FollowListBean.DataBean> list) {

        mlist = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_message_fallow, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // This bean is captured by the click listener below, so the tap uses the data this row was
        // bound with.
        FollowListBean.DataBean emConversation = mlist.get(position);

        holder.contentSex.setText(emConversation.getNickname());
        // Sex 0 hides the icon, 1 shows the boy icon, and any other value shows the girl icon; for
        // example, 2 gives the girl icon.
        if (emConversation.getSex()!=0){
            holder.img_sex.setVisibility(View.VISIBLE);
            if (emConversation.getSex()==1){
                holder.img_sex.setImageResource(R.mipmap.mine_gender_boy_icon);
            }else {
                holder.img_sex.setImageResource(R.mipmap.mine_gender_girl_icon);
            }

        }else {
            holder.img_sex.setVisibility(View.GONE);
        }

        // Only an empty string gets the default text. A null signature is passed straight to
        // setText.
        if (!"".equals(emConversation.getSignature())) {
            holder.lastTxt.setText(emConversation.getSignature());
        } else {
            holder.lastTxt.setText("该用户很懒暂未设置个性签名");
        }



        // Set visible first, then possibly hidden below. If followStatus is neither 0 nor 1, the
        // button stays visible with whatever style the recycled holder had last.
        holder.tv_btn.setVisibility(View.VISIBLE);

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.head_imgb).centerCrop();
        // Crops the avatar to a circle and caches it on disk. The error drawable head_imgb is
        // shown if the load fails.
        RequestOptions apply = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mActivity)
                .load(emConversation.getHeadimgurl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(apply)
                .error(R.mipmap.head_imgb)
                .into(holder.getIv);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Status 1 shows the red follow button. Status 0 hides the button, but it still gets the
        // grey "followed" style and text.
        if (emConversation.followStatus == 1) {
            holder.tv_btn.setVisibility(View.VISIBLE);
            holder.tv_btn.setBackgroundResource(R.drawable.bg_btn_red);
            holder.tv_btn.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_btn.setText("关注");
        } else if (emConversation.followStatus == 0) {
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_btn.setBackgroundResource(R.drawable.bg_round_b2b2);
            holder.tv_btn.setTextColor(mActivity.getResources().getColor(R.color.c_b2b2b2));
            holder.tv_btn.setText("已关注");
        }


        // Hides the divider only under the last row. Removal goes through notifyDataSetChanged, so
        // every row is rebound and a new last row loses its divider.
        if (position == mlist.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }


        holder.layout_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Sets the row's only working click action, replacing the earlier empty listener on
        // itemView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MinePersonalActivity.class);
                // The id extra is put as a Long. The receiving activity must read it as a long.
                intent.putExtra("id", Long.valueOf(mlist.get(position).getId()));
                int userType = 5;
                intent.putExtra("userType",userType);
                // userType defaults to 5. When perType is 2, the second putExtra call overwrites
                // the key with 7.
                if (emConversation.perType==2){
                      userType = 7;
                    intent.putExtra("userType",userType);
                }
                mActivity.startActivity(intent);

            }
        });
    }



    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public interface OnItemClickListener {
        void setOnItemClick(View view, int pos);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content_sex)
        TextView contentSex;
        @BindView(R.id.last_txt)
        TextView lastTxt;

        @BindView(R.id.get_iv)
        ImageView getIv;
        @BindView(R.id.tv_btn)
        TextView tv_btn;
        @BindView(R.id.img_sex)
        ImageView img_sex;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.layout_chat)
        LinearLayout layout_chat;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Shows a bottom-styled confirmation dialog that can't be closed by a touch outside it or by
     * back. Only the two buttons close it.
     */
    private void deleteDialog(FollowListBean.DataBean emConversation) {
        final Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);

        tv_msg.setText("删除");
        tv_content.setText("是否删除该条消息内容\n删除后将无法恢复");

        btn_left.setText("取消");
        btn_left.setTextColor(mActivity.getResources().getColor(R.color.color999999));

        btn_right.setText("确定");
        btn_right.setTextColor(mActivity.getResources().getColor(R.color.mainColor));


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
                // Removes the first element equal to the bean, then rebinds all rows so positions
                // and dividers match the shorter list.
                mlist.remove(emConversation);
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }
}
