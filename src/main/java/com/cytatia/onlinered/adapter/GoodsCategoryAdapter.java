/*
 * Shows occupation entries as selectable text tags in a RecyclerView. setData replaces the list
 * and redraws every row. Each bind styles a tag from that item's own isSelected flag and reports
 * taps by position through the listener registered with OnItemClickListen. The adapter never
 * changes the selection itself, so a caller that wants a tap to move the highlight must update the
 * items' flags and call setData or refresh.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.OccupationListBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryAdapter extends RecyclerView.Adapter<GoodsCategoryAdapter.ViewHolder> {
    OnItemClickListener onClickListener;
    List<OccupationListBean.Data> mlist = new ArrayList<>();
    Activity mActivity;

    public GoodsCategoryAdapter(Activity mActivity){
        this.mActivity=mActivity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list object; a null list would make getItemCount throw.
     */
    public void setData(List<OccupationListBean.Data> list) {
        this.mlist=list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_task_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Selected items get the highlight background and the main colour, others the normal
        // background and grey. Both branches set both the background and the text colour, so a
        // recycled view never keeps the previous row's style.
        if (mlist.get(position).isSelected()) {
            holder.tv_seat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_platfrom_select));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.mainColor));
        } else {
            holder.tv_seat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_platfrom_nor));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        }
        // Appending an empty string turns a null name into the text "null" instead of failing.
        holder.tv_seat.setText(mlist.get(position).getName()+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener has been registered.
                if (onClickListener!=null) onClickListener.setOnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_seat)
        TextView tv_seat;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void setOnItemClick(int position);
    }

}
