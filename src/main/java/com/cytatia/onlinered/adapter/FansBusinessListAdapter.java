/*
 * Shows follow entries as rows with a name, profile text, round avatar, gender icon and follow
 * button, and lets the user follow, open a profile or drop a row. setData supplies the list and an
 * optional AdapterWrapper. onBindViewHolder styles each row from its entry and wires the handlers
 * that call deleteDialog, doFollow or doFollowBus, or start MinePersonalActivity. Follow requests
 * run asynchronously through RestClient. On success they set followStatus to 0 and refresh this
 * adapter and the wrapper, so the button disappears on rebind.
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
import com.cytatia.onlinered.bean.FallowListEntity;
import com.cytatia.onlinered.bean.LittleEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansBusinessListAdapter extends RecyclerView.Adapter<FansBusinessListAdapter.ViewHolder> {

    OnItemClickListener onClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before setData. After setData this is the caller's
     * own list object, so removals in deleteDialog change that list too.
     */
    List<FallowListEntity.Data> mlist = new ArrayList<>();
    Activity mActivity;
    /**
     * Null until setData. When set, it is refreshed after each accepted follow reply.
     */
    private AdapterWrapper mAdapterWrapper;

    public FansBusinessListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Keeps the list reference as given and redraws every row. list must not be null, because
     * getItemCount calls size() on it.
     */
    public void setData(List<FallowListEntity.Data> list, AdapterWrapper adapterWrapper) {
        this.mlist = list;
        this.mAdapterWrapper = adapterWrapper;
        this.notifyDataSetChanged();
    }

    @Override
    public FansBusinessListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FansBusinessListAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_fans_business, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final FansBusinessListAdapter.ViewHolder holder, int position) {
        // Captured final so the click and long-click handlers below act on the entry bound here.
        final FallowListEntity.Data emConversation = mlist.get(position);
        holder.contentSex.setText(emConversation.name);
        holder.lastTxt.setText(emConversation.companyProfile);



        // Gender comes as a string. "1" shows the boy icon, "2" the girl icon, and null or any
        // other value hides the icon. The null checks run before equals.
        if (emConversation.sex != null && emConversation.sex.equals("1")) {
            holder.imgSex.setImageResource(R.mipmap.mine_gender_boy_icon);
            holder.imgSex.setVisibility(View.VISIBLE);
        } else {
            if (emConversation.sex != null && emConversation.sex.equals("2")) {
                holder.imgSex.setImageResource(R.mipmap.mine_gender_girl_icon);
                holder.imgSex.setVisibility(View.VISIBLE);
            } else {
                holder.imgSex.setVisibility(View.GONE);
            }
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head_imgb)
                .centerCrop();
        // Crops the avatar to a circle and caches both the source and the transformed image on
        // disk. head_imgb is shown if loading fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mActivity)
                .load(emConversation.headimgurl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .error(R.mipmap.head_imgb)
                .into(holder.getIv);

        // Returning true consumes the long press, so the row's click handler does not also open
        // the profile.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteDialog(emConversation);
                return true;
            }
        });

        // followStatus 1 shows the red follow button and 0 hides it. Any other value leaves the
        // button as the holder last had it.
        if (emConversation.followStatus == 1) {
            holder.tv_btn.setBackgroundResource(R.drawable.bg_btn_red);
            holder.tv_btn.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_btn.setText("关注");
            holder.tv_btn.setVisibility(View.VISIBLE);
        } else if (emConversation.followStatus == 0) {
            holder.tv_btn.setVisibility(View.GONE);
        }

        // Taps act only while followStatus is 1. Entries with perType 2 follow by user_id through
        // doFollowBus; all others follow by id through doFollow.
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emConversation.followStatus == 1) {
                    if (emConversation.perType == 2) {
                        doFollowBus(position, emConversation);
                    } else {
                        doFollow(position, emConversation.id + "");
                    }
                }
            }
        });
        //不显示分割线
        if (position == mlist.size() - 1) {
            // With 5 entries, only position 4 reaches here. The else branch restores the divider
            // on a holder reused from a former last row.
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MinePersonalActivity.class);
                // The later put of userType wins. A viewer with user_type 1 sets 2, but a perType
                // 2 entry then sets 7. With neither condition, no userType extra is sent.
                if (SPUtil.getInt("user_type") == 1) {
                    intent.putExtra("userType", 2);
                }
                if (emConversation.perType == 2) {
                    intent.putExtra("userType", 7);
                }
                intent.putExtra("id", Long.valueOf(emConversation.id));
                mActivity.startActivity(intent);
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
        @BindView(R.id.content_sex)
        TextView contentSex;

        @BindView(R.id.img_sex)
        ImageView imgSex;

        @BindView(R.id.last_txt)
        TextView lastTxt;

        @BindView(R.id.tv_btn)
        TextView tv_btn;

        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks before dropping a row. The dialog ignores back presses and outside taps, so only its
     * two buttons close it. Confirming removes the entry from mlist by equals and redraws all
     * rows; no request is sent from here.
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

    /**
     * Follows by id. The entry is read from mlist when the call is made, so the callback updates
     * that object even if the list changes while the request runs.
     */
    public void doFollow(int position, String id) {
        final FallowListEntity.Data entry = mlist.get(position);
        Call<LittleEntity> call = RestClient.apiService().followcreate(id);

        call.enqueue(new Callback<LittleEntity>() {
            @Override
            public void onResponse(Call<LittleEntity> call, Response<LittleEntity> response) {
                // Only a reply that processResponseError accepts marks the entry followed (0),
                // which hides its button on the next bind.
                if (RestClient.processResponseError(mActivity, response)) {
                    entry.followStatus = 0;
                    notifyDataSetChanged();
                    if (mAdapterWrapper != null) {
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<LittleEntity> call, Throwable t) {
                // A network failure is reported through RestClient and leaves followStatus
                // unchanged, so the button stays visible.
                RestClient.processNetworkError(mActivity, t);
            }
        });
    }

    //关注企业
    public void doFollowBus(final int position, final FallowListEntity.Data data) {
        // Converts user_id to text by concatenation and sends it under the key userId through
        // followcreateMap. position is not read.
        Map<String, String> map = new HashMap<>();
        map.put("userId", data.user_id + "");
        Call<LittleEntity> call = RestClient.apiService().followcreateMap(map);

        call.enqueue(new Callback<LittleEntity>() {
            @Override
            public void onResponse(Call<LittleEntity> call, Response<LittleEntity> response) {
                // Handles the reply as doFollow does: marks the entry followed and redraws both
                // adapters.
                if (RestClient.processResponseError(mActivity, response)) {
                    data.followStatus = 0;
                    notifyDataSetChanged();
                    if (mAdapterWrapper != null) {
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<LittleEntity> call, Throwable t) {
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
