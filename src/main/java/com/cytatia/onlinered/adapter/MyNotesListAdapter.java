/*
 * Shows NotesMyListBean.Data entries in a RecyclerView with title, circular head image, name, sex
 * and age, place, phone and WeChat. setData swaps in the caller's list and redraws every row.
 * Tapping a row opens NotesDataSaveNewActivity with that entry's id.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.NotesDataSaveNewActivity;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class MyNotesListAdapter extends RecyclerView.Adapter<MyNotesListAdapter.ViewHolder> {

    /**
     * setData holds the caller's list directly, not a copy, so later changes by the caller show up
     * on the next redraw.
     */
    public List<NotesMyListBean.Data> mData = new ArrayList<>();

    Activity activity;
    clickItem clickItem;

    public MyNotesListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(MyNotesListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }


    private NotifyList notifyList;

    public interface NotifyList {
        public void nofify();
    }

    /**
     * Accepts the list by reference; getItemCount then reports its size.
     */
    public void setData(List<NotesMyListBean.Data> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_enter_notes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When the list is empty nothing is bound.
        if (mData.size() > 0) {
            final NotesMyListBean.Data data = mData.get(position);

            holder.tvTitle.setText(data.getTitle());
            Glide.with(activity).load(data.getHead_img()).
                    transform(new GlideCircleTransform(activity)).
                    placeholder( R.mipmap.head_imgb)
                    .into(holder.image);
            holder.tvGoodNum.setText(data.getName());
            // Unlike MyEnterListAdapter, code "0" and unknown codes show only the age, e.g. "25岁",
            // while "1" and "2" add a label, e.g. "女 | 25岁".
            if (data.getSex().equals("0")) {
                holder.tvGoodOld.setText(data.getAge() + "岁");
            } else if (data.getSex().equals("1")) {
                holder.tvGoodOld.setText("男" + " | " + data.getAge() + "岁");
            } else if (data.getSex().equals("2")) {
                holder.tvGoodOld.setText("女" + " | " + data.getAge() + "岁");
            } else {
                holder.tvGoodOld.setText(data.getAge() + "岁");
            }
            holder.tvCity.setText(data.getStay_place() );
            holder.tvPhone.setText(data.getPhone());
            holder.tvWeChat.setText(data.getWechat());

            // The listener is replaced on each bind so a recycled row opens the entry it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, NotesDataSaveNewActivity.class);
                    // The id is read from mData when the row is tapped, using the position this
                    // row was bound with.
                    intent.putExtra("id", mData.get(position).getId() + "");
                    activity.startActivity(intent);
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.image)
        RoundedImageView image;
        @BindView(R.id.tv_good_num)
        TextView tvGoodNum;
        @BindView(R.id.tv_good_old)
        TextView tvGoodOld;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_we_chat)
        TextView tvWeChat;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface clickItem {
        void getId(String id, int position);
    }
}
