/*
 * Shows a row of platform logos for a note as small circular images and reports which logo was
 * tapped, by position. The host registers a clickPos callback and supplies rows through setData.
 * Each bind loads logo_url with Glide, sizes the image from the screen width, and sets a click
 * listener that passes the row position to the callback.
 */
package com.cytatia.onlinered.adapter;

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
import com.cytatia.onlinered.bean.NotesDetailBean;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class NotePlatformListAdapter extends RecyclerView.Adapter<NotePlatformListAdapter.ViewHolder> {
    public List<NotesDetailBean.PlatformList> mData = new ArrayList<>();
    /**
     * Tap callback registered through clickPos(...); it stays null until then.
     */
    clickPos clickPos;
    Activity activity;
    private boolean isShow = false;

    public interface clickPos {
        void click(int pos);
    }

    public NotePlatformListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickPos(clickPos clickPos) {
        this.clickPos = clickPos;
    }

    /**
     * Swaps in the list and the flag together and redraws all rows; the list must be non-null for
     * getItemCount.
     */
    public void setData(List<NotesDetailBean.PlatformList> mData, boolean isShow) {
        this.mData = mData;
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundedImageView image;

        /**
         * With isItem false the image field stays null; onCreateViewHolder always passes true.
         */
        public ViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem)
                ButterKnife.bind(this, v);
        }
    }

    @NonNull
    @Override
    public NotePlatformListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_plat_img, parent, false);
        NotePlatformListAdapter.ViewHolder viewHolder = new NotePlatformListAdapter.ViewHolder(item, true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NotePlatformListAdapter.ViewHolder holder, int position) {
        NotesDetailBean.PlatformList platformList = mData.get(position);
        // GlideCircleTransform is applied to the loaded logo, and head_imgb is shown while it
        // loads.
        Glide.with(activity).load(platformList.logo_url)
                .transform(new GlideCircleTransform(activity))
                .placeholder(R.mipmap.head_imgb)
                .into(holder.image);
        // Makes the image a square whose side is 8.8% of the display width; a 1080-pixel-wide
        // screen gives (int) 95.04 = 95 pixels.
        Util.setWidthAndHeight(holder.image, (int) (Util.getDisplay(activity).widthPixels * 0.088), (int) (Util.getDisplay(activity).widthPixels * 0.088));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before clickPos(...) has been called is ignored.
                if (clickPos != null) {
                    clickPos.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
