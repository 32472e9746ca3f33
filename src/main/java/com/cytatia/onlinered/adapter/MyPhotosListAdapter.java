/*
 * Shows a user's photos or videos as rounded thumbnails in a RecyclerView and routes taps
 * according to whose list it is. The caller fixes the owner id, the photo or video mode and the
 * PerformShowSeatImg callback at construction, then supplies rows through setData.
 * onBindViewHolder compares the owner id with the "userId" stored in SPUtil. On the signed-in
 * user's own list a tap opens a player or a photo-browser activity directly. On another user's
 * list the tap is passed to PerformShowSeatImg instead.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.PersonalPhotosListActivity;
import com.cytatia.onlinered.activity.SuperPlayActivity;
import com.cytatia.onlinered.bean.MineMoreListBean;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ButtonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyPhotosListAdapter extends RecyclerView.Adapter<MyPhotosListAdapter.ViewHolder> {
    /**
     * Rows read at bind time and at tap time; setData stores the caller's list reference itself.
     */
    List<MineMoreListBean.Data> mlist = new ArrayList<>();
    Activity mActivity;
    /**
     * Owner of the listed media; it is compared with the stored login id to choose the own-list or
     * other-user branch in onBindViewHolder.
     */
    private String userId;
    /**
     * When true, rows are videos: thumbnails come from coverImagesUrl and the video icon is shown.
     * When false, rows are photos loaded from url.
     */
    private boolean isVideo=false;
    OnItemClickListener onClickListener;
    MineMoreListBean.Data mineCenterBean;
    /**
     * Receives taps on rows of another user's list; when it is null those taps have no effect.
     */
    PerformShowSeatImg performShowSeatImg;

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyPhotosListAdapter(Activity activity, String userId, boolean isVideo, PerformShowSeatImg performShowSeatImg) {
        this.mActivity = activity;
        this.userId = userId;
        this.isVideo=isVideo;
        this.performShowSeatImg=performShowSeatImg;
    }

    /**
     * Callback for the other-user branch; it gets the tapped item view and the row's url, id and
     * visible values, plus the cover URL for videos.
     */
    public interface PerformShowSeatImg {
        void showBigVideo(View view,String url,String id,String visible,String coverUrl);
        void showBigImg(View view,String url,String id,String visible);
    }

    /**
     * Replaces the list and redraws every row; datas must not be null, because getItemCount calls
     * size() on it.
     */
    public void setData(List<MineMoreListBean.Data> datas) {
        mlist = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_photos_video,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Prefixing "" turns a null stored id into the string "null", so the comparison does not
        // throw when nothing is stored, but userId itself must be non-null. For example, owner
        // "42" with stored "42" takes the own-list branch.
        if(userId.equals(""+SPUtil.getString("userId"))){
            // Own list: the add area is hidden and tv_verify is left as the layout sets it. The
            // other-user branch hides tv_verify instead.
            holder.add_ll.setVisibility(View.GONE);
            mineCenterBean = mlist.get(position);
            if(isVideo){
                holder.video_iv.setVisibility(View.VISIBLE);
                // RoundedCorners(10) rounds the decoded bitmap's corners with a 10-pixel radius,
                // and ic_launch is shown until the image arrives.
                Glide.with(mActivity).load(mlist.get(position).coverImagesUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch))
                        .into(holder.perform_iv);
            }else {
                holder.video_iv.setVisibility(View.GONE);
                Glide.with(mActivity).load(mlist.get(position).url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch))
                        .into(holder.perform_iv);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Videos open SuperPlayActivity with the cover and play URLs; photos open
                    // PersonalPhotosListActivity for browsing.
                    if(isVideo){
                        Intent intent = new Intent(mActivity, SuperPlayActivity.class);
                        intent.putExtra("videoPhoto",mlist.get(position).coverImagesUrl);
                        intent.putExtra("playUrl",mlist.get(position).url);
                        mActivity.startActivity(intent);
                    }else {
                        // Collects the url of every row, not just the tapped one, so the browser
                        // can page through all photos starting at index posit.
                        List<String> listData=new ArrayList<>();
                        for(int i=0;i<mlist.size();i++){
                            listData.add(mlist.get(i).url);
                        }
                        Intent intent = new Intent(mActivity, PersonalPhotosListActivity.class);
                        // Lists go into the intent through the Serializable overload of putExtra,
                        // so the runtime list and its elements must be serializable when the
                        // intent is delivered.
                        intent.putExtra("listData", (Serializable) listData);
                        intent.putExtra("listPhoto", (Serializable) mlist);
                        intent.putExtra("userId",userId);
                        intent.putExtra("posit", position);
                        // Request code 1234 lets the host activity tell this browser's result
                        // apart in onActivityResult.
                        mActivity.startActivityForResult(intent,1234);
                    }
                }
            });
        }else {
            // Another user's list: tv_verify is hidden and the add area is left as the layout sets
            // it.
            holder.tv_verify.setVisibility(View.GONE);
            mineCenterBean = mlist.get(position);
            if(isVideo){
                holder.video_iv.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(mlist.get(position).coverImagesUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch))
                        .into(holder.perform_iv);
            }else {
                holder.video_iv.setVisibility(View.GONE);
                Glide.with(mActivity).load(mlist.get(position).url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch))
                        .into(holder.perform_iv);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //忽略快速重复点击
                    if (ButtonUtils.isFastDoubleClick(holder.itemView.getId())) return;
                    if(isVideo){
                        if(performShowSeatImg!=null){
                            // The tapped row's url, id, visible flag and cover URL are read from
                            // mlist at tap time, using the position captured at bind.
                            performShowSeatImg.showBigVideo(holder.itemView,mlist.get(position).url,mlist.get(position).id,mlist.get(position).visible,mlist.get(position).coverImagesUrl);
                        }
                    }else {
                        if(performShowSeatImg!=null){
                            performShowSeatImg.showBigImg(holder.itemView,mlist.get(position).url,mlist.get(position).id,mlist.get(position).visible);
                        }
                    }
                }
            });
        }

        // Runs in both branches, so more_picture is hidden on every row.
        holder.more_picture.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The row count is mlist.size() whether or not an id is stored.
        if(SPUtil.getString("userId")!=null){
            return mlist.size();
        }else {
            return mlist.size();
        }
    }

    /**
     * Hook for view, add and delete taps, each with the row position; it is registered through
     * OnItemClickListen.
     */
    public interface OnItemClickListener {
        void setOnViewClick(View v ,int position);
        void setOnItemAddClick(View v ,int position);
        void setOnItemDeleteClick(View v ,int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_ll)
        LinearLayout add_ll;
        @BindView(R.id.perform_iv)
        RoundedImageView perform_iv;
        @BindView(R.id.bg_iv)
        RoundedImageView bg_iv;
        @BindView(R.id.video_iv)
        ImageView video_iv;
        @BindView(R.id.more_picture)
        TextView more_picture;
        @BindView(R.id.tv_verify)
        TextView tv_verify;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
