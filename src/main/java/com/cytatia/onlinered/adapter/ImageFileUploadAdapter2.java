/*
 * Shows a user's images or videos as a grid of square thumbnails, with a trailing add button
 * unless eight entries are present. setData supplies the list and a type, onBindViewHolder sizes
 * each cell and routes taps to an OnItemClickListener, and the delete icon opens a confirmation
 * dialog. Confirming either drops the entry from the list alone or, depending on flag, first asks
 * the server to delete it and drops it only on a successful reply. Both paths then redraw the
 * whole grid.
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
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageFileUploadAdapter2 extends RecyclerView.Adapter<ImageFileUploadAdapter2.ViewHolder> {
    /**
     * setData stores the caller's list object itself, so removals made by the delete paths also
     * change that caller's list.
     */
    List<PersonalUser.ImageVideoBean> mlist = new ArrayList<>();
    /**
     * Passed to deleteDialog, where the value 2 picks one message text and any other value picks
     * the other.
     */
    private int type = 0;
    Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Null when the one-argument constructor is used. The confirm button compares it with the
     * empty string to choose local or server deletion.
     */
    String flag;

    public ImageFileUploadAdapter2(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ImageFileUploadAdapter2(Activity mActivity, String flag) {
        this.mActivity = mActivity;
        this.flag = flag;
    }

    /**
     * Replaces the whole list, keeps mType for the delete dialog, and rebinds every row.
     */
    public void setData(List<PersonalUser.ImageVideoBean> mlist, int mType) {
        this.mlist = mlist;
        this.type = mType;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ImageFileUploadAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_aks_aman, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageFileUploadAdapter2.ViewHolder holder, final int position) {
        if (mlist.size() > 0) {//有图
            DisplayMetrics metric = Util.getDisplay(mActivity);
            // Four square cells share the screen width after a 75dp allowance. For example, on a
            // 1080-pixel screen where dip2px gives 225, 855 / 4 rounds down to 213 pixels per
            // cell.
            final int width = (metric.widthPixels - Util.dip2px(mActivity, 75)) / 4;
            // With eight entries getItemCount drops the add slot, so every position bound here is
            // an image.
            if (mlist.size() == 8) {
                Util.setWidthAndHeight(holder.perform_iv, width, width);
                Util.setWidthAndHeight(holder.rl, width, width);
                Glide.with(mActivity).load(mlist.get(position).url).into(holder.perform_iv);
                holder.iv_del_thumb.setVisibility(View.VISIBLE);
            }
            // getItemCount adds one slot after the last entry, so position == size marks that
            // trailing cell, which shows the add icon with the delete icon hidden.
            if (position == mlist.size()) {//添加图片按钮
                Util.setWidthAndHeight(holder.perform_iv, width, width);
                Util.setWidthAndHeight(holder.rl, width, width);
                Glide.with(mActivity).load(R.mipmap.list_icon_add_pictures).into(holder.perform_iv);
                holder.iv_del_thumb.setVisibility(View.GONE);
            } else {//list
                Util.setWidthAndHeight(holder.perform_iv, width, width);
                Util.setWidthAndHeight(holder.rl, width, width);
                holder.iv_del_thumb.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(mlist.get(position).url).into(holder.perform_iv);
            }


            // position is captured at bind time. It stays accurate because every removal calls
            // notifyDataSetChanged, which rebinds all rows with their current positions.
            holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        if (position == mlist.size()) {
                            onItemClickListener.setOnItemAdd(holder.itemView, position);
                        } else {
                            onItemClickListener.setOnItem(mlist.get(position).url);
                        }
                    }
                }
            });

            holder.iv_del_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told at once, before the dialog is answered, so
                    // setOnItemDeleteClick fires even when the user then cancels.
                    deleteDialog(mlist.get(position), type);
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemDeleteClick(holder.itemView, position);
                    }

                }
            });


        } else {//没图
            // An empty list still yields one row, this lone add button, because getItemCount
            // returns size + 1.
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
        // For example, 3 entries give 4 rows (3 images plus add), 0 entries give 1, and 8 give 8
        // with no add slot.
        return mlist.size() == 8 ? mlist.size() : mlist.size() + 1;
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
     * The dialog ignores back presses and outside taps, so only its two buttons close it. entity
     * is the bean tied to the tapped cell.
     */
    private void deleteDialog(final PersonalUser.ImageVideoBean entity, int type) {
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
                // Any flag other than the empty string, null included, removes the entry locally
                // only. An empty flag sends the server delete request instead.
                dialog.dismiss();
                if (!"".equals(flag)) {
                    // remove(Object) drops the first element equal to entity, and then every row
                    // is rebound.
                    mlist.remove(entity);
                    notifyDataSetChanged();
                } else {
                    deleteMessage(entity);
                }
            }
        });

    }


    /**
     * enqueue runs the request asynchronously, and the numeric id is sent as a string.
     */
    private void deleteMessage(final PersonalUser.ImageVideoBean entity) {
        RestClient.apiService().getImgVideoDelete(entity.id + "").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The entry leaves the list only when processResponseError returns true; otherwise
                // the grid stays as it was.
                if (RestClient.processResponseError(mActivity, response)) {
                    mlist.remove(entity);
                    notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable e) {
                // A network failure leaves the list unchanged and hands the error to
                // processNetworkError.
                RestClient.processNetworkError(mActivity, e);

            }
        });
    }
}
