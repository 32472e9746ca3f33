/*
 * Shows a list of platform entries, each row giving the platform name in a badge and the value of
 * getFens_num beside it. setData swaps in a new list and redraws every row. onCreateViewHolder
 * inflates a row whose holder records the badge's original look. onBindViewHolder then styles
 * positions 0, 1 and 2 with their own background and text colour and restores that recorded look
 * for all later positions. A row click is passed to the registered clickItem listener with an
 * empty id and the row position.
 */
package com.cytatia.onlinered.adapter.business;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BusinessMainListBean;

import java.util.ArrayList;
import java.util.List;

public class MainPlatformListAdapter extends RecyclerView.Adapter<MainPlatformListAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData runs. setData stores the caller's list
     * by reference rather than copying it, and that list must not be null because getItemCount
     * calls size on it.
     */
    public List<BusinessMainListBean.PlatformData> mData = new ArrayList<>();
    Activity activity;

    public MainPlatformListAdapter(Activity activity) {
        this.activity = activity;
    }

    clickItem clickItem;

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void setData(List<BusinessMainListBean.PlatformData> mlist) {
        this.mData = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding is skipped when the list is empty; getItemCount returns 0 in that case, so no
        // rows are requested.
        if (mData.size()>0) {
            if (position == 0) {
                holder.tv_sign.setBackground(activity.getResources().getDrawable(R.drawable.bg_gift_red));
                holder.tv_sign.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));

            } else if (position == 1) {
                holder.tv_sign.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_3_69c7ff));
                holder.tv_sign.setTextColor(activity.getResources().getColor(R.color.c_69C7FF));

            } else if (position == 2) {
                holder.tv_sign.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_3_b189ff));
                holder.tv_sign.setTextColor(activity.getResources().getColor(R.color.c_B189FF));

            } else {
                // Positions 3 and up fall back to the badge background and colours captured when
                // the holder was built. Without this, a recycled holder that last showed position
                // 0, 1 or 2 would keep that row's styling.
                holder.tv_sign.setBackground(holder.defaultBackground);
                holder.tv_sign.setTextColor(holder.defaultTextColors);
            }
            holder.tv_sign.setText(mData.get(position).getPlatform_name());
            // Concatenating with an empty string turns the value into a String, so the
            // CharSequence form of setText is used.
            holder.tv_num.setText("" + mData.get(position).getFens_num());

            // A new listener is set on every bind, replacing the one left by the holder's previous
            // row. The id argument is always an empty string, so receivers must use pos.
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

        @BindView(R.id.tv_sign)
        TextView tv_sign;
        @BindView(R.id.tv_num)
        TextView tv_num;
        /**
         * Both are read right after binding and before onBindViewHolder restyles the badge, so
         * they keep the layout's own look for the reset branch.
         */
        final Drawable defaultBackground;
        final ColorStateList defaultTextColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBackground = tv_sign.getBackground();
            defaultTextColors = tv_sign.getTextColors();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_bg_platform,
                parent, false);
        return new ViewHolder(view);
    }

    public interface NotifyList {
        void nofify();
    }

    /**
     * Row click callback, registered through the clickItem setter.
     */
    public interface clickItem {
        void getId(String id, int pos);
    }

}
