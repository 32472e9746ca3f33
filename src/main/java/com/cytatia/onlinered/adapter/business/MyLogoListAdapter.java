/*
 * Shows platform logos: Glide loads each PlatformBean's logoUrl into the row image with a
 * transform applied, and a placeholder shows until the image arrives. setData swaps the list and
 * refreshes every row, and a row click passes the position to the registered clickItem.
 */
package com.cytatia.onlinered.adapter.business;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.base.PlatformBean;
import com.cytatia.onlinered.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class MyLogoListAdapter extends RecyclerView.Adapter<MyLogoListAdapter.ViewHolder> {

    /**
     * Held by reference after setData; a null list would make getItemCount throw.
     */
    public List<PlatformBean> mData = new ArrayList<>();
    Activity activity;

    public MyLogoListAdapter(Activity activity) {
        this.activity = activity;
    }

    clickItem clickItem;

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void setData(List<PlatformBean> mlist) {
        this.mData = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData.size()>0) {
            PlatformBean bean = mData.get(position);

            // Glide ties the request to the activity's lifecycle. Loading into holder.image
            // replaces any earlier request on that recycled view, so a slow image from an older
            // row does not land in this one.
            Glide.with(activity)
                    .load(bean.logoUrl)
                    .transform(new GlideCircleTransform(activity))
                    .placeholder(R.mipmap.head_imgb)
                    .into(holder.image);
            // Each bind sets a fresh listener for this position; the id passed is always empty.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickItem != null) {
                        clickItem.getId("", position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_logo,
                parent, false);
        return new ViewHolder(view);
    }

    public interface NotifyList {
        void nofify();
    }

    /**
     * Click callback; callers receive the row position rather than a bean, and look the bean up in
     * mData themselves.
     */
    public interface clickItem {
        void getId(String id, int pos);
    }

}
