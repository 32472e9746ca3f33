/*
 * Shows salary-type options as labelled tiles, highlighting those whose isSelected() is true. Taps
 * on a whole row report its position to the registered OnItemClickListener. The adapter never
 * flips any selection flag itself, so the caller must update the beans and call setData or notify
 * to move the highlight.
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
import com.cytatia.onlinered.bean.SalaryTypeListBean;

import java.util.ArrayList;
import java.util.List;

public class SalaryTypeListAdapter extends RecyclerView.Adapter<SalaryTypeListAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * Empty until setData, so no rows are shown before data arrives; setData keeps the caller's
     * list object.
     */
    List<SalaryTypeListBean.DataBean> mlist = new ArrayList<>();
    int index = 0;
    OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void setOnItemClick(int pos);
    }

    public SalaryTypeListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Registers the tap callback; while none is set, taps do nothing.
     */
    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Swaps in the new list reference and redraws every row; a null list would make getItemCount
     * throw.
     */
    public void setData(List<SalaryTypeListBean.DataBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mActivity);
        View view = mLayoutInflater.inflate(R.layout.item_task_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Sets background and text colour in both branches, so recycled tiles always reflect the
        // current bean's flag.
        if (mlist.get(position).isSelected()) {
            holder.tv_seat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_salary_unit_select));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.tv_seat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_platfrom_nor));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        }

        // Concatenating with "" turns a null name into the text "null" rather than throwing.
        holder.tv_seat.setText(mlist.get(position).getName() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Passes the position captured when this row was bound.
                    onClickListener.setOnItemClick(position);
                }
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
}
