/*
 * Lists withdrawal records in a wallet screen. Each row shows the remark, the withdrawal message,
 * the creation time, and the amount received as a negative figure. The host passes the activity
 * used for inflation and calls setData whenever the list changes. Binding reads only the row at
 * the given position.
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
import com.cytatia.onlinered.bean.WithDrawListEntity;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MyWalletListAdapter extends RecyclerView.Adapter<MyWalletListAdapter.ViewHolder> {
    List<WithDrawListEntity.Data> mlist = new ArrayList<>();
    Activity mActivity;
    OnItemClickListener onClickListener;

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyWalletListAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v, int position);
    }

    /**
     * Keeps the given list itself and refreshes every row; a null list would make getItemCount
     * throw.
     */
    public void setData(List<WithDrawListEntity.Data> datas) {
        mlist = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_wallet,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind reads one row by position; a position outside mlist would throw
        // IndexOutOfBoundsException.
        final WithDrawListEntity.Data data=mlist.get(position);
        holder.tvName.setText(data.remark);
        holder.tv_message.setText(data.withdraw_msg);
        // Util.getTimeFormat formats createTime with the pattern yyyy/MM/dd HH:mm: a four-digit
        // year, two-digit month and day, and 24-hour time.
        holder.tvTime.setText(Util.getTimeFormat(data.createTime,"yyyy/MM/dd HH:mm"));
        // Prefixes the amount with a minus and the yuan sign, so an amount of 50.00 is shown as
        // "-￥50.00".
        holder.tvMoney.setText("-￥"+data.actual_arrival_amount);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_message)
        TextView tv_message;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
