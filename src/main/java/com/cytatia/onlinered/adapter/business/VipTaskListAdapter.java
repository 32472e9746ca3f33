/*
 * Fills privilege rows. Each VipBottomListBean.Data supplies a privilege name, a text for the
 * common slot and a text for the VIP slot. When a slot's text is empty, its text view is made
 * INVISIBLE and that slot's image view is shown in its place, so each slot shows either text or an
 * image. setData replaces the list and refreshes every row.
 */
package com.cytatia.onlinered.adapter.business;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.VipBottomListBean;

import java.util.ArrayList;
import java.util.List;

public class VipTaskListAdapter extends RecyclerView.Adapter<VipTaskListAdapter.ViewHolder> {

    public List<VipBottomListBean.Data> mData = new ArrayList<>();
    Activity activity;

    public VipTaskListAdapter(Activity activity) {
        this.activity = activity;
    }

    clickItem clickItem;

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void setData(List<VipBottomListBean.Data> mlist) {
        this.mData = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData.size()>0) {

            VipBottomListBean.Data data = mData.get(position);
            holder.tv_sign.setText(data.exclusivePrivilege);
            // The text is set before the visibility checks, so an empty string leaves the text
            // view blank while it is hidden.
            holder.tv_common.setText(data.getDomesticConsumer());
            holder.get_vip.setText(data.vipConsumer);
            // getDomesticConsumer() and vipConsumer must not be null, or isEmpty throws during
            // binding.
            if (!data.getDomesticConsumer().isEmpty()) {
                holder.tv_common.setVisibility(View.VISIBLE);
                holder.iv_center.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the text view's space in the layout, while the image it gives
                // way to switches between GONE and VISIBLE.
                holder.tv_common.setVisibility(View.INVISIBLE);
                holder.iv_center.setVisibility(View.VISIBLE);
            }
            // Example: vipConsumer "" hides get_vip and shows iv_right; a non-empty vipConsumer
            // shows get_vip and sets iv_right to GONE. Both branches set both views, so a recycled
            // holder never keeps the previous row's state.
            if (!data.vipConsumer.isEmpty()) {
                holder.get_vip.setVisibility(View.VISIBLE);
                holder.iv_right.setVisibility(View.GONE);
            } else {
                holder.get_vip.setVisibility(View.INVISIBLE);
                holder.iv_right.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.get_name)
        TextView tv_sign;
        @BindView(R.id.tv_common)
        TextView tv_common;
        @BindView(R.id.get_vip)
        TextView get_vip;
        @BindView(R.id.iv_center)
        ImageView iv_center;
        @BindView(R.id.iv_right)
        ImageView iv_right;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must hold get_name, tv_common, get_vip, iv_center and iv_right,
        // which the holder binds in its constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_layout_task,
                parent, false);
        return new ViewHolder(view);
    }

    public interface NotifyList {
        void nofify();
    }

    public interface clickItem {
        void getId(String id, int pos);
    }

}
