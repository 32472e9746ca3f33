/*
 * Shows industry entries as rows in a RecyclerView. setData replaces the backing list and redraws
 * every row. onBindViewHolder styles each row by the entry's selected flag and shows its name. A
 * tap reports only the row position to the listener set through OnItemClickListen. The adapter
 * never changes any entry's selection itself, so a caller that wants to change the highlight must
 * update the beans and call setData again.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.IndustryListBean;

import java.util.ArrayList;
import java.util.List;

public class DialogTradeItemAdapter extends RecyclerView.Adapter<DialogTradeItemAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is first called.
     */
    List<IndustryListBean.Data> mlist = new ArrayList<>();
    Activity mActivity;
    OnItemClickListener onClickListener;

    public DialogTradeItemAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void OnItemClickListen(OnItemClickListener listener) {
        onClickListener = listener;

    }

    /**
     * Takes a raw List and keeps the caller's reference without copying it. Later changes to that
     * list show only after another notify, and a null list makes getItemCount throw.
     */
    public void setData(List list) {

        mlist = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_dialog_show_buy_pm, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both branches set the background and the text colour. Holders are recycled, so a row
        // that was once highlighted would otherwise keep its highlight.
        if (mlist.get(position).isSelected()){
            holder.ll.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_find_head_r));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.mainColor));
        }else {
            holder.ll.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_find_head_g));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.color333333));
        }
        // The string concatenation turns a null industryName into the visible text "null" instead
        // of throwing.
        holder.tv_seat.setText(""+mlist.get(position).industryName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    // Sends the position that was captured when this row was bound, and nothing
                    // else; the listener reads the entry from its own copy of the data.
                    onClickListener.setOnItemClick(position);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public interface OnItemClickListener {
        void setOnItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_seat)
        TextView tv_seat;
        @BindView(R.id.iv_seat)
        ImageView iv_seat;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rl)
        RelativeLayout rl;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding, which throws
            // if any of the five ids is absent from item_dialog_show_buy_pm.
            ButterKnife.bind(this, itemView);

        }
    }
}
