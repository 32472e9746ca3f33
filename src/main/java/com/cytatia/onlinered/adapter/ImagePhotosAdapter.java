/*
 * Shows up to nine photo or video thumbnails from a user's profile in a RecyclerView and routes
 * taps to the right screen. The owner of the profile gets a viewer activity for the whole list. A
 * visitor's taps go to the PerformShowSeatImg callback, and a visitor may also see a lock overlay.
 * setData replaces the list and whether the "more" mask is shown, then redraws everything.
 * onBindViewHolder and getItemCount both compare the profile's userId with the logged-in id from
 * SPUtil, so userId must not be null.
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
import com.cytatia.onlinered.activity.MyPhotosListActivity;
import com.cytatia.onlinered.activity.PersonalPhotosListActivity;
import com.cytatia.onlinered.activity.SuperPlayActivity;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ButtonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagePhotosAdapter extends RecyclerView.Adapter<ImagePhotosAdapter.ViewHolder> {
    /**
     * Replaced wholesale by setData. Click handlers read this field when tapped, so they see the
     * list that is current at click time.
     */
    List<PersonalUser.ImageVideoBean> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;
    boolean isShowMore = false; //是否显示蒙版
    private boolean isVideo = false;
    Activity mActivity;
    private String userId;
    private int userType;
    PerformShowSeatImg performShowSeatImg;
    /**
     * Overwritten with the row's item on every bind, so it only holds the most recently bound
     * item.
     */
    PersonalUser.ImageVideoBean mineCenterBean;
    private PersonalUser entityGet;

    /**
     * isVideo picks cover-image thumbnails plus the play icon over plain photo URLs; userType and
     * userId together decide owner or visitor behaviour in onBindViewHolder.
     */
    public  ImagePhotosAdapter(Activity activity,String userId,PerformShowSeatImg performShowSeatImg,boolean isVideo,PersonalUser entityGet,int userType){
        mActivity=activity;
        this.userId=userId;
        this.isVideo=isVideo;
        this.performShowSeatImg=performShowSeatImg;
        this.entityGet=entityGet;
        this.userType=userType;
    }

    public void OnItemClickListen(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    /**
     * The list must implement Serializable, as ArrayList does, because owner-mode clicks cast it
     * to Serializable to put it in an Intent.
     */
    public void setData (List<PersonalUser.ImageVideoBean> mlist, boolean isShowMore) {
        this.mlist = mlist;
        this.isShowMore = isShowMore;
        notifyDataSetChanged();
    }
    /**
     * Callbacks for view, delete and add clicks on an item; this adapter stores the listener but
     * its own click handlers do not call it.
     */
    public interface OnItemClickListener {
        void setOnViewClick(View view, int position);

        void setOnItemDeleteClick(View view, int position);

        void setOnItemAddClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_my_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Owner mode requires userType below 2 and userId equal to the stored login id. For
        // example, userType 1 with matching ids takes this branch, while userType 2 with matching
        // ids takes the visitor branch.
        if (userType<2&&userId.equals(SPUtil.getString("userId")+"")){
            // The add-item cell is hidden in owner mode; the visitor branch leaves its visibility
            // as the layout or a recycled holder set it.
            holder.add_ll.setVisibility(View.GONE);
            mineCenterBean= mlist.get(position);
            mineCenterBean.getIs_verify();
            holder.tv_verify.setVisibility(View.GONE);
            if (isVideo){
                holder.video_iv.setVisibility(View.VISIBLE);
                // Videos show their cover image with 10-pixel rounded corners and the launcher
                // icon as a placeholder until it loads.
                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch);
                Glide.with(mActivity)
                        .load(mlist.get(position).coverImagesUrl)
                        .apply(options1)
                        .into(holder.perform_iv);
            }else {
                holder.video_iv.setVisibility(View.GONE);
                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch);
                Glide.with(mActivity)
                        .load(mlist.get(position).url)
                        .apply(options1)
                        .into(holder.perform_iv);
            }


            // position is captured at bind time, so a tap uses that index into mlist even if items
            // shift before the row is rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isVideo){
                        Intent intent=new Intent(mActivity,SuperPlayActivity.class);
                        intent.putExtra("superUrl",mlist.get(position).url);
                        intent.putExtra("playUrl",mlist.get(position).url);
                        intent.putExtra("videoPhoto",mlist.get(position).coverImagesUrl);
                        // The full item list and the tapped index travel with the Intent, so the
                        // player can move between videos.
                        intent.putExtra("listPerson", (Serializable) mlist);
                        intent.putExtra("userId",userId);
                        intent.putExtra("posit",position);
                        mActivity.startActivity(intent);
                    }else {
                        // The viewer receives every photo URL in list order plus the tapped index,
                        // not just the one photo.
                        List<String> listData=new ArrayList<>();
                        for (int i=0;i<mlist.size();i++){
                            listData.add(mlist.get(i).url);
                        }
                        Intent intent=new Intent(mActivity, PersonalPhotosListActivity.class);
                        intent.putExtra("listData", (Serializable) listData);
                        intent.putExtra("listPerson", (Serializable) mlist);
                        intent.putExtra("userId",userId);
                        intent.putExtra("posit",position);
                        // Started for a result with request code 1234, so the hosting activity
                        // receives the viewer's result in onActivityResult.
                        mActivity.startActivityForResult(intent,1234);
                    }
                }
            });
        }else {
            holder.tv_verify.setVisibility(View.GONE);
            mineCenterBean=mlist.get(position);
            if (isVideo){
                holder.video_iv.setVisibility(View.VISIBLE);
                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch);
                Glide.with(mActivity)
                        .load(mlist.get(position).coverImagesUrl)
                        .apply(options1).into(holder.perform_iv);
            }else {
                holder.video_iv.setVisibility(View.GONE);
                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch);
                Glide.with(mActivity)
                        .load(mlist.get(position).url)
                        .apply(options1).into(holder.perform_iv);
            }
            // The lock overlay is hidden when the stored per_type is "2" or the stored user_type
            // is 2, and shown otherwise. For example, per_type "1" with user_type 1 shows the
            // lock.
            if (SPUtil.getString("per_type").equals("2")){
                holder.bg_iv.setVisibility(View.GONE);
            }else{
                if (SPUtil.getInt("user_type")==2){
                    holder.bg_iv.setVisibility(View.GONE);
                }else {
                    holder.bg_iv.setVisibility(View.VISIBLE);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps on the same item within the guard window are ignored, so two
                    // big-view callbacks cannot open at once.
                    if (!ButtonUtils.isFastDoubleClick(holder.itemView.getId())) {
                        if (isVideo){
                            // Without a callback, a visitor's tap does nothing. Videos also pass
                            // the position; images pass only url, id and visibility.
                            if (performShowSeatImg!=null)
                                performShowSeatImg.showBigVideo(holder.itemView,mlist.get(position).url,mlist.get(position).id,mlist.get(position).visible,position);
                        }else {
                            if (performShowSeatImg!=null)
                                performShowSeatImg.showBigImg(holder.itemView,mlist.get(position).url,mlist.get(position).id,mlist.get(position).visible);
                        }
                    }

                }
            });
        }

        // getItemCount never exceeds 9, so position 8 is the last visible cell and the only one
        // that can carry the "more" mask.
        if (isShowMore) {
            if (position == 8) {
                holder.more_picture.setVisibility(View.VISIBLE);
            } else {
                holder.more_picture.setVisibility(View.GONE);
            }
        } else {
            holder.more_picture.setVisibility(View.GONE);
        }

        // Set on every row, but it only matters where the mask is visible.
        holder.more_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(mActivity, MyPhotosListActivity.class);
                // On the viewer's own profile, the page receives entityGet's id as userId and the
                // profile id as idString; for anyone else it receives only userId. The type extra
                // is "2" for videos and "1" for photos.
                if (userId.equals(SPUtil.getString("userId")+"")){
                    intent.putExtra("userId",entityGet.getId()+"");
                    intent.putExtra("idString",userId+"");
                }else {
                    intent.putExtra("userId",userId);
                }
                if (isVideo){
                    intent.putExtra("type","2");
                }else {
                    intent.putExtra("type","1");
                }
                intent.putExtra("isLook",entityGet.isLook);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches cap the count at nine: 12 items show 9, 9 items show 9 and 5 items show 5.
        if (SPUtil.getString("userId")!=null){
            if (userId.equals(SPUtil.getString("userId")+"")){
                return mlist.size()>8?9:mlist.size();
            }else {
                return mlist.size()>9?9:mlist.size();
            }
        }else {
            return mlist.size()>9?9:mlist.size();
        }
    }

    /**
     * Holds the six row views; the ButterKnife.bind call fills them and throws if any id is
     * missing from item_my_photos.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.video_iv)
        ImageView video_iv;
        @BindView(R.id.add_ll)
        LinearLayout add_ll;
        @BindView(R.id.perform_iv)
        RoundedImageView perform_iv; //演出剧照
        @BindView(R.id.bg_iv)
        RoundedImageView bg_iv; //锁
        @BindView(R.id.more_picture)
        TextView more_picture;
        @BindView(R.id.tv_verify)
        TextView tv_verify;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
        }
    }

    /**
     * Lets the host show a tapped visitor-mode image or video in a large view.
     */
    public interface PerformShowSeatImg{
        void showBigImg(View view,String url,String id,String visible);
        void showBigVideo(View view,String url,String id,String visible,int position);

    }
}
