/*
 * Lets the user hold up to two images, kept as URL strings, in a grid of square cells, with an add
 * button after them while fewer than two are present. onBindViewHolder sizes each cell, loads
 * either the image or the add icon, and forwards taps to an OnItemClickListener. The delete icon
 * opens a confirmation dialog whose confirm button removes the string from the list and redraws.
 * No server request is made.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ImageMoreAdapter extends RecyclerView.Adapter<ImageMoreAdapter.ViewHolder> {
    List<String> mlist = new ArrayList<>();
    /**
     * Nothing in this class assigns type, so deleteDialog always receives 0 and shows the message
     * for values other than 2.
     */
    private int type = 0;
    Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public ImageMoreAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Keeps the caller's list object, so removals here change it too. Entries past the second are
     * never displayed.
     */
    public void setData(List<String> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ImageMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_aks_aman, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageMoreAdapter.ViewHolder holder, final int position) {
        if (mlist.size() > 0) {//有图
            DisplayMetrics metric = Util.getDisplay(mActivity);
            // Each square cell is a quarter of the screen width left after a 75dp allowance,
            // rounded down by integer division.
            final int width = (metric.widthPixels - Util.dip2px(mActivity, 75)) / 4;
            // While fewer than two entries exist, getItemCount adds a slot at index size, and that
            // slot shows the add icon.
            if (position == mlist.size()) {//添加图片按钮
                Util.setWidthAndHeight(holder.perform_iv, width, width);
                Util.setWidthAndHeight(holder.rl, width, width);
                Glide.with(mActivity).load(R.mipmap.list_icon_add_pictures).into(holder.perform_iv);
                holder.iv_del_thumb.setVisibility(View.GONE);
            } else {//list
                Util.setWidthAndHeight(holder.perform_iv, width, width);
                Util.setWidthAndHeight(holder.rl, width, width);
                holder.iv_del_thumb.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(mlist.get(position)).into(holder.perform_iv);
            }


            // The captured position stays accurate because each removal calls notifyDataSetChanged
            // and all rows are rebound.
            holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        if (position == mlist.size()) {
                            onItemClickListener.setOnItemAdd(holder.itemView, position);
                        } else {
                            onItemClickListener.setOnItem(mlist.get(position));
                        }
                    }
                }
            });

            holder.iv_del_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is notified immediately, before the user confirms or cancels
                    // the dialog.
                    deleteDialog(mlist.get(position), type);
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemDeleteClick(holder.itemView, position);
                    }

                }
            });


        } else {//没图
            // An empty list gives exactly one row, this add button.
            Glide.with(mActivity).load(R.mipmap.list_icon_add_pictures).into(holder.perform_iv);
            holder.iv_del_thumb.setVisibility(View.GONE);
            holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemAdd(holder.perform_iv, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 0 entries give 1 row, 1 gives 2 (image plus add), and 2 or more give 2 with
        // no add slot, so a third URL stays in the list without a cell.
        return mlist.size() < 2 ? mlist.size() + 1 : 2;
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


    /**
     * This dialog also ignores back presses and outside taps, but confirming only edits the local
     * list.
     */
    private void deleteDialog(final String entity, int type) {
        final Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        View v = LayoutInflater.from(mActivity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        tvMsg.setText("删除");
        if (type == 2) {
            tvContent.setText("是否删除该视频\n删除后将无法恢复");
        } else {
            tvContent.setText("是否删除该图片\n删除后将无法恢复");
        }


        btnLeft.setText("取消");
        btnLeft.setTextColor(mActivity.getResources().getColor(R.color.color999999));

        btnRight.setText("确定");
        btnRight.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();


            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // remove(Object) drops the first equal string, so with duplicate URLs the earliest
                // copy is removed, whichever cell was tapped.
                mlist.remove(entity);
                notifyDataSetChanged();
            }
        });

    }

}
