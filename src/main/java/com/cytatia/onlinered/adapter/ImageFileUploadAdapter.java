/*
 * Shows a grid of uploaded images or videos, with one extra tile at the end for adding more, and
 * lets the user delete items after confirming in a dialog. setData supplies the list and a type;
 * type 2 switches the dialog text to video. getItemCount is always one more than the list size, so
 * the last position is the add tile. Taps go to an OnItemClickListener: the add tile calls
 * setOnItemAdd and an item calls setOnItem with its url. The delete icon opens deleteDialog and
 * also calls setOnItemDeleteClick. On confirm, flag decides whether the item is only removed from
 * the list or deleted through the server.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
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

public class ImageFileUploadAdapter extends RecyclerView.Adapter<ImageFileUploadAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    List<PersonalUser.ImageVideoBean> mlist = new ArrayList<>();

    Activity mActivity;
    private int type = 0;
    /**
     * Null when the adapter is built with the one-argument constructor; read only when a delete is
     * confirmed.
     */
    String flag;

    public ImageFileUploadAdapter(Activity mActivity){
        this.mActivity=mActivity;
    }

    public ImageFileUploadAdapter(Activity mActivity,String flag){
        this.mActivity=mActivity;
        this.flag=flag;
    }

    /**
     * Keeps the caller's list object, so removals made after a confirmed delete also change the
     * caller's list.
     */
    public void setData(List<PersonalUser.ImageVideoBean> list, int type) {
        this.mlist=list;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_aks_aman, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list the only row is the add tile, handled by the else branch, which
        // leaves the tile at its layout size.
        if (mlist.size() > 0) {
            //总宽
            final int screenWidth = Util.getDisplay(mActivity).widthPixels;
            //每个加图片的宽
            final int image_add = (int) (screenWidth - Util.dip2px(mActivity, 75)) / 4;
            // A position equal to the list size is the add tile: it shows the add icon and hides
            // the delete icon, while every other position shows its item's url with the delete
            // icon visible.
            if (position == mlist.size()) {
                // The image and its container become squares of side (screen width minus
                // dip2px(75)) / 4 in integer division. For example, a width of 1080 and a dip2px
                // result of 225 give 855 / 4 = 213 pixels.
                Util.setWidthAndHeight(holder.perform_iv, image_add, image_add);
                Util.setWidthAndHeight(holder.rl, image_add, image_add);
                Glide.with(mActivity)
                        .load(R.mipmap.list_icon_add_pictures)
                        .into(holder.perform_iv);
                holder.iv_del_thumb.setVisibility(View.GONE);
            } else {
                Util.setWidthAndHeight(holder.perform_iv, image_add, image_add);
                Util.setWidthAndHeight(holder.rl, image_add, image_add);
                holder.iv_del_thumb.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .load(mlist.get(position).url)
                        .into(holder.perform_iv);
            }
            // The add tile hands over the row view and its position; any other tile passes only
            // its item's url.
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

            // The listener is notified as soon as the dialog opens, before the user confirms or
            // cancels, so it must not assume the item is gone.
            holder.iv_del_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(mlist.get(position), type);

                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemDeleteClick(holder.itemView, position);
                    }
                }
            });
        } else {
            Glide.with(mActivity)
                    .load(R.mipmap.list_icon_add_pictures)
                    .into(holder.perform_iv);
            holder.iv_del_thumb.setVisibility(View.GONE);
            // Here the image view itself is passed to setOnItemAdd rather than the row view.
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
        // The extra slot is the add tile; it exists even when the list is empty, giving a single
        // row.
        return mlist.size() + 1;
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
        void setOnItem(String file);

        void setOnItemAdd(View view, int position);

        void setOnItemDeleteClick(View view, int position);
    }

    private void deleteDialog(PersonalUser.ImageVideoBean entity, int type) {
        // The dialog cannot be closed by touching outside or pressing back; only its two buttons
        // dismiss it.
        Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);

        tv_msg.setText("删除");
        // Only type 2 uses the video wording; every other type shows the image wording.
        if (type == 2) {
            tv_content.setText("是否删除该视频\n删除后将无法恢复");
        } else {
            tv_content.setText("是否删除该图片\n删除后将无法恢复");
        }
        btn_left.setText("取消");
        btn_left.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));

        btn_left.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     dialog.dismiss();
                 }
             }
        );

        btn_right.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Any flag other than the empty string, including null from the one-argument
                     // constructor, only removes the item from the list and redraws. An empty flag
                     // sends the deletion to the server instead.
                     dialog.dismiss();
                     //修改图片对象
                     if(!"".equals(flag)){
                         mlist.remove(entity);
                         notifyDataSetChanged();
                     }else{
                         //删除数据
                         deleteMessage(entity);
                     }
                 }
             }
        );
    }

    /**
     * 删除
     */
    private void deleteMessage(PersonalUser.ImageVideoBean image) {
        // The item's id is sent as a string. The item is removed and the grid redrawn only when
        // RestClient.processResponseError returns true for the response; otherwise the list stays
        // as it was.
        RestClient.apiService().getImgVideoDelete(image.id+"").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(mActivity, response)) {
                    mlist.remove(image);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // On a network failure the list is left unchanged and the error is handed to
                // RestClient.processNetworkError.
                RestClient.processNetworkError(mActivity, t);
            }
        });
    }

}
