/*
 * Shows a post's pictures as a read-only grid of square thumbnails with rounded corners, one cell
 * per entry and no add slot. setData supplies the list, onBindViewHolder sizes each cell to a
 * quarter of the usable screen width and loads the picture URL, and a tap on a picture passes that
 * URL to the OnItemClickListener.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.PostDetailBean;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    List<PostDetailBean.Columns> mlist = new ArrayList<>();
    Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public ImageListAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Keeps the caller's list object and rebinds all rows.
     */
    public void setData(List<PostDetailBean.Columns> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ImageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_aks_aman, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageListAdapter.ViewHolder holder, final int position) {
        if (mlist.size() > 0) {//有图
            DisplayMetrics metric = Util.getDisplay(mActivity);
            // Uses the same cell rule as the upload grid: screen width minus 75dp, split four ways
            // with integer division.
            final int width = (metric.widthPixels - Util.dip2px(mActivity, 75)) / 4;

            Util.setWidthAndHeight(holder.perform_iv, width, width);
            Util.setWidthAndHeight(holder.rl, width, width);
            // The delete icon is hidden for every row, so its click listener below receives no
            // taps while the icon is gone.
            holder.iv_del_thumb.setVisibility(View.GONE);

            // The loaded bitmap gets 10-pixel rounded corners, and the ic_launch mipmap shows
            // until the picture arrives.
            Glide.with(mActivity).load(mlist.get(position).getPic_url()).transform(new RoundedCorners(10)).placeholder(R.mipmap.ic_launch).into(holder.perform_iv);


            holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getItemCount equals the list size, so position is always below size here
                        // and a tap reports the picture's URL.
                        if (position == mlist.size()) {
                            onItemClickListener.setOnItemAdd(holder.itemView, position);
                        } else {
                            onItemClickListener.setOnItem(mlist.get(position).getPic_url());
                        }
                    }
                }
            });

            holder.iv_del_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemDeleteClick(holder.itemView, position);
                    }

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // There is no extra slot: an empty list shows no rows, so every bound row passes the size
        // check in onBindViewHolder.
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundedImageView perform_iv;
        @BindView(R.id.iv_del_thumb)
        ImageView iv_del_thumb;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public interface OnItemClickListener {
        void setOnItem(String url);

        void setOnItemAdd(View view, int position);

        void setOnItemDeleteClick(View view, int position);
    }
}
