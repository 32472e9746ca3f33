/*
 * Shows follow entries as rows with a name, profile text, round avatar, auth badge and follow
 * button, and lets the user follow or unfollow, open a business profile or drop a row.
 * onBindViewHolder styles each row from its entry and wires the handlers. The button tap goes
 * through btnFollow, which checks login and may ask for confirmation before calling doFollowBus.
 * The reply decides the new followStatus, and the rebind after notifyDataSetChanged turns that
 * into the button's look. gzdialog holds the latest confirmation dialog so its buttons can close
 * it.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.bean.FallowListEntity;
import com.cytatia.onlinered.bean.LittleEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {

    OnItemClickListener onClickListener;
    /**
     * Starts empty, so no rows show before setData. setData swaps in the caller's list object
     * itself.
     */
    List<FallowListEntity.Data> mlist = new ArrayList<>();
    Activity mActivity;
    /**
     * The confirmation dialog most recently built by btnFollow. Each new dialog replaces the
     * reference.
     */
    Dialog gzdialog;

    public FansListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * list must not be null, because getItemCount and onBindViewHolder call into it. Every row is
     * redrawn.
     */
    public void setData(List<FallowListEntity.Data> list) {
        this.mlist = list;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_message_fallow, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FallowListEntity.Data emConversation = mlist.get(position);
        holder.contentSex.setText(emConversation.name);
        holder.lastTxt.setText(emConversation.companyProfile);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head_imgb)
                .centerCrop();
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);

        // Status 3 shows the personal-auth badge. Every other value hides it, which also clears a
        // badge left on a reused holder.
        if (emConversation.status == 3){
            holder.iv_personal_auth.setVisibility(View.VISIBLE);
        }else{
            holder.iv_personal_auth.setVisibility(View.GONE);
        }

        Glide.with(mActivity)
                .load(emConversation.headimgurl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .error(R.mipmap.head_imgb)
                .into(holder.getIv);

        // Consuming the long press keeps the row's click handler from also opening the profile.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteDialog(emConversation);
                return true;
            }
        });

        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps that ButtonUtils.isFastDoubleClick flags for this id are dropped
                // before any dialog or request.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_btn))
                    return;
                // Passes this holder's own tv_btn, so the reply can restyle the button directly,
                // along with the entry.
                btnFollow(holder.tv_btn, emConversation);
            }
        });

        //不显示分割线
        if (position == mlist.size() - 1) {
            // With 3 entries, only position 2 gets here. The else branch puts the divider back on
            // holders reused from a former last row.
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // 1未关注，0已关注
        if (emConversation.followStatus == 1) {
            holder.tv_btn.setBackgroundResource(R.drawable.bg_btn_red);
            holder.tv_btn.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_btn.setText("关注");
            holder.tv_btn.setVisibility(View.VISIBLE);
        } else if (emConversation.followStatus == 0) {
            // Followed rows get the grey followed style but stay hidden, so only rows not yet
            // followed show a button. Values other than 0 and 1 keep the holder's previous button
            // state.
            holder.tv_btn.setBackgroundResource(R.drawable.bg_round_b2b2);
            holder.tv_btn.setTextColor(mActivity.getResources().getColor(R.color.c_b2b2b2));
            holder.tv_btn.setText("已关注");
            holder.tv_btn.setVisibility(View.GONE);
        }
        // Tapping the row or the avatar opens MinePersonalBusinessActivity with user_id as a Long
        // and userType 2. Nothing happens when user_id is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emConversation.user_id != null) {
                    Intent intent = new Intent(mActivity, MinePersonalBusinessActivity.class);
                    intent.putExtra("id", Long.valueOf(emConversation.user_id));
                    intent.putExtra("userType", 2);
                    mActivity.startActivity(intent);
                }
            }
        });
        holder.layout_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emConversation.user_id != null) {
                    Intent intent = new Intent(mActivity, MinePersonalBusinessActivity.class);
                    intent.putExtra("id", Long.valueOf(emConversation.user_id));
                    intent.putExtra("userType", 2);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.get_iv)
        ImageView getIv;
        @BindView(R.id.iv_personal_auth)
        ImageView iv_personal_auth;
        @BindView(R.id.content_sex)
        TextView contentSex;

        @BindView(R.id.last_txt)
        TextView lastTxt;

        @BindView(R.id.tv_btn)
        TextView tv_btn;

        @BindView(R.id.line)
        View line;
        @BindView(R.id.layout_head)
        RelativeLayout layout_head;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks before dropping a row. Back presses and outside taps are ignored, so only the two
     * buttons close the dialog. Confirming removes the entry from mlist by equals and redraws
     * every row, without sending a request.
     */
    private void deleteDialog(final FallowListEntity.Data conversation) {
        final Dialog bottomDialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_message_base, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setCancelable(false);

        TextView tv_msg = (TextView) bottomDialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) bottomDialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) bottomDialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) bottomDialog.findViewById(R.id.btn_right);

        tv_msg.setText("删除");
        tv_content.setText("是否删除该条消息内容\n删除后将无法恢复");
        btnLeft.setText("取消");
        btnLeft.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(mActivity.getResources().getColor(R.color.mainColor));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                mlist.remove(conversation);
                notifyDataSetChanged();
            }
        });

        bottomDialog.show();
    }

    //关注
    private void btnFollow(final TextView tv_btn, final FallowListEntity.Data data) {
        // Does nothing unless Util.checkLogin passes. If the button already shows the followed
        // label, a confirmation dialog opens, and back press can cancel it. Otherwise doFollowBus
        // runs at once.
        if (Util.checkLogin(mActivity)) {
            if (tv_btn.getText().equals("已关注")) {
                final Dialog bottomDialog = new Dialog(mActivity, R.style.BottomDialog);
                View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_message_base, null);
                bottomDialog.setContentView(contentView);
                bottomDialog.setCancelable(true);

                TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
                TextView btnRight = (TextView) contentView.findViewById(R.id.btn_right);
                TextView btnLeft = (TextView) contentView.findViewById(R.id.btn_left);

                tv_content.setText("是否确定取消关注");
                gzdialog = bottomDialog;
                // Clears the dialog window's own background so only the inflated layout's
                // background is drawn.
                gzdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                gzdialog.show();
                // Confirm closes the dialog and then sends the request; cancel only closes it.
                // These listeners are attached after show, but they only run on later taps.
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gzdialog.dismiss();
                        doFollowBus(data, tv_btn);
                    }
                });
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gzdialog.dismiss();
                    }
                });

            } else {
                doFollowBus(data, tv_btn);
            }
        }
    }

    //关注企业
    public void doFollowBus(final FallowListEntity.Data data, final TextView tv_btn) {
        // The same request is sent for both follow and unfollow. The reply's data, handled below,
        // tells which state the user ended in.
        Call<LittleEntity> call = RestClient.apiService().followcreates(data.user_id + "");

        call.enqueue(new Callback<LittleEntity>() {
            @Override
            public void onResponse(Call<LittleEntity> call, Response<LittleEntity> response) {
                // Replies that processResponseError rejects leave the button and followStatus
                // untouched.
                if (RestClient.processResponseError(mActivity, response)) {
                    // A reply of "0" means the user is now followed: the button is styled as
                    // followed and hidden. Any other value, including null, restores the follow
                    // style and leaves visibility as it was. data.followStatus keeps the new
                    // state, and the rows are bound again, in case tv_btn now shows another row.
                    if (response.body().data != null && response.body().data.equals("0")) {
                        tv_btn.setBackgroundResource(R.drawable.bg_round_b2b2);
                        tv_btn.setTextColor(mActivity.getResources().getColor(R.color.c_b2b2b2));
                        tv_btn.setText("已关注");
                        tv_btn.setVisibility(View.GONE);
                        data.followStatus = 0;
                    } else {
                        tv_btn.setBackgroundResource(R.drawable.bg_btn_red);
                        tv_btn.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));
                        tv_btn.setText("关注");
                        data.followStatus = 1;
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LittleEntity> call, Throwable t) {
                // On a network failure the button and followStatus stay as they were.
                RestClient.processNetworkError(mActivity, t);
            }
        });
    }

    //单击事件
    public interface OnItemClickListener {
        /**
         * Click callback that takes the clicked view and its adapter position.
         */
        void setOnItemClick(View v, int position);
    }

}
