/*
 * Renders selectable specification values, one item_dialog_show_buy_pm row each, showing the name
 * with a highlight when the value is marked selected. Selection state lives in the value objects,
 * not in the adapter. A tap only reports its position to the registered listener. The listener set
 * by DialogShopListAdapter updates the flags and redraws.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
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
import com.cytatia.onlinered.bean.shop.GoodShopDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class DialogShopItemAdapter extends RecyclerView.Adapter<DialogShopItemAdapter.ViewHolder> {
    /**
     * Starts empty, so the count is 0 before setData.
     */
    List<GoodShopDetailEntity.SpecificationValues> mlist = new ArrayList<>();
    Activity mActivity;
   OnItemClickListener onClickListener;
    public DialogShopItemAdapter(Activity activity) {
        this.mActivity=activity;
    }

    public interface OnItemClickListener{
        void setOnItemClick(int position);
    }
    public void OnItemClickListen(OnItemClickListener onClickListener){
        this.onClickListener=onClickListener;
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes a raw List. Its elements must be SpecificationValues, since onBindViewHolder reads
     * them as that type.
     */
    public void setData(List mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_dialog_show_buy_pm,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the background and text color, so a recycled row never keeps the other
        // state.
        if (mlist.get(position).isSelected()){
            holder.ll.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_find_head_r));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.mainColor));
        }else {
            holder.ll.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_find_head_g));
            holder.tv_seat.setTextColor(mActivity.getResources().getColor(R.color.color333333));
        }

        // Appending an empty string turns a null name into the text null.
        holder.tv_seat.setText(mlist.get(position).getName()+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. Taps do nothing until
                // OnItemClickListen has registered a listener.
                if (onClickListener!=null){
                    onClickListener.setOnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
}
