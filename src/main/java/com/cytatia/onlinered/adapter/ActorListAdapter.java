/*
 * Shows a list of actors in a RecyclerView, one row per OccActorListBean.Data entry, filled in by
 * onBindViewHolder. Each row shows an avatar, name, province, star mark, gender icon, age, height,
 * constellation and blood type, and hides each optional field when its value is absent. Each row
 * also holds a nested horizontal list of platform logos. A tap opens RedManagementDetailActivity
 * for that actor. The activity passed to the constructor is used for inflating views, loading
 * images with Glide and starting the detail screen for a result.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.RedManagementDetailActivity;
import com.cytatia.onlinered.adapter.business.MyLogoListAdapter;
import com.cytatia.onlinered.bean.OccActorListBean;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ActorListAdapter extends RecyclerView.Adapter<ActorListAdapter.HistoryViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called. setData replaces
     * the reference without copying it, so it must not be null.
     */
    private List<OccActorListBean.Data> trackList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private Activity mContext;
    /**
     * Only read in the click handler to choose the userType extra sent to the detail screen.
     */
    String id;

    public ActorListAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Swaps in the caller's list and redraws every row. Later changes the caller makes to the same
     * list show up only after another notify call.
     */
    public void setData(List<OccActorListBean.Data> trackList) {

        this.trackList = trackList;
        notifyDataSetChanged();
    }


    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HistoryViewHolder historyViewHolder = new HistoryViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_actor_list, parent, false));
        return historyViewHolder;
    }


    @Override
    public int getItemCount() {
        return trackList.size();
    }


    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        // A guard against a position outside the current list. In that case the holder keeps
        // whatever it showed before.
        if (position < trackList.size()) {
            final OccActorListBean.Data data = trackList.get(position);
            // The avatar is cropped with a 10-pixel corner radius, and the launcher icon is shown
            // while it loads or if it fails.
            Glide.with(mContext).load(data.headimgurl).
                    apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch)).into(holder.userHead);
            holder.tvName.setText(data.nickname);
            holder.tvCity.setText(data.province);
            // Only a starMarker of exactly 1 shows the star. Any other value hides it.
            if (data.starMarker == 1) {
                holder.iv_star.setVisibility(View.VISIBLE);
            } else {
                holder.iv_star.setVisibility(View.GONE);
            }
            // The gender icon goes into ivRz: sex 1 shows the boy icon, sex 2 the girl icon, and
            // any other value, such as 0, hides the view.
            if (data.sex == 1) {
                holder.ivRz.setVisibility(View.VISIBLE);
                holder.ivRz.setImageResource(R.mipmap.mine_gender_boy_icon);
            } else if (data.sex == 2) {
                holder.ivRz.setVisibility(View.VISIBLE);
                holder.ivRz.setImageResource(R.mipmap.mine_gender_girl_icon);
            } else {
                holder.ivRz.setVisibility(View.GONE);
            }

            // Age is a string. Null, empty and "0" all hide the label, while for example "25"
            // shows as "25岁". Text is still set in the hidden cases, so a recycled row does not
            // keep an earlier actor's age.
            if (data.age == null || data.age.equals("")) {
                holder.tvOld.setText("未知");
                holder.tvOld.setVisibility(View.GONE);
            } else if (data.age.equals("0")) {
                holder.tvOld.setText(data.age + "岁");
                holder.tvOld.setVisibility(View.GONE);
            } else {
                holder.tvOld.setText(data.age + "岁");
                holder.tvOld.setVisibility(View.VISIBLE);
            }
            // A height of "170" shows as "170cm". When the height is null or empty, the view is
            // only hidden and keeps its old text.
            if (data.height == null || data.height.equals("")) {
                holder.tv_height.setVisibility(View.GONE);
            } else {
                holder.tv_height.setVisibility(View.VISIBLE);
                holder.tv_height.setText(data.height + "cm");
            }
            // The constellation and blood type below follow the same rule: shown with the raw
            // value when it is non-empty, and hidden otherwise.
            if (data.constellation != null && !data.constellation.isEmpty()) {
                holder.get_const.setVisibility(View.VISIBLE);
                holder.get_const.setText(data.constellation);
            } else {
                holder.get_const.setVisibility(View.GONE);
            }
            if (data.bloodType != null && !data.bloodType.isEmpty()) {
                holder.get_bold.setVisibility(View.VISIBLE);
                holder.get_bold.setText(data.bloodType);
            } else {
                holder.get_bold.setVisibility(View.GONE);
            }


            // A fresh layout manager and MyLogoListAdapter are set on every bind, so a recycled
            // row never shows the previous actor's platform list.
            holder.rec_actour.setLayoutManager(Util.getRecyclerViewManager(true, mContext));
            MyLogoListAdapter adapter = new MyLogoListAdapter(mContext);
            holder.rec_actour.setAdapter(adapter);
            adapter.setData(data.platformList);


            // The listener captures this row's data, so a tap always opens the actor bound last to
            // this holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RedManagementDetailActivity.class);
                    // The id is sent as a string. Prefixing an empty string turns a numeric id
                    // such as 42 into "42".
                    intent.putExtra("id", "" + data.id);
                    // userType is 4 when the adapter's id field is non-null, and 3 otherwise.
                    if (id != null) {
                        intent.putExtra("userType", 4);
                    } else {
                        intent.putExtra("userType", 3);
                    }
                    // Request code 109 lets the hosting activity recognise the detail screen's
                    // result in onActivityResult.
                    mContext.startActivityForResult(intent, 109);
                }
            });
        }
    }


    /**
     * The view fields are package-private so the binding class in the same package can assign
     * them.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_sign)
        RecyclerView rec_actour;
        @BindView(R.id.user_head)
        RoundedImageView userHead;
        @BindView(R.id.iv_rz)
        ImageView ivRz;
        @BindView(R.id.iv_star)
        ImageView iv_star;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_old)
        TextView tvOld;
        @BindView(R.id.tv_height)
        TextView tv_height;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.get_const)
        TextView get_const;
        @BindView(R.id.get_bold)
        TextView get_bold;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through ActorListAdapter$HistoryViewHolder_ViewBinding,
            // so every id listed here must exist in item_actor_list.
            ButterKnife.bind(this, itemView);

        }
    }


}
