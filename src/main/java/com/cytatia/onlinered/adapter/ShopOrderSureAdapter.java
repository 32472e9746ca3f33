/*
 * Lists the items of an order being confirmed. Each row shows an image, name, price, quantity and
 * a pipe-joined specification string. setData replaces the backing list and redraws, and
 * onBindViewHolder reads each ShopCarBalanceEntity.OrderItems and fills its row.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.shop.ShopCarBalanceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 订单确认列表
 */
public class ShopOrderSureAdapter extends RecyclerView.Adapter<ShopOrderSureAdapter.ViewHolder> {
    /**
     * Backing list. setData stores the caller's reference here, and getItemCount reports its size.
     */
    List<ShopCarBalanceEntity.OrderItems> mlist = new ArrayList<>();
    Activity mActivity;
    OnItemClickListener onClickListener;

    public ShopOrderSureAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void OnItemClickListen(OnItemClickListener onClickListen) {
        this.onClickListener = onClickListen;
    }

    /**
     * Raw List parameter. Its elements must be ShopCarBalanceEntity.OrderItems, because
     * onBindViewHolder reads them as that type.
     */
    public void setData(List data) {
        this.mlist = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_shop_order_sure, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions past the end of the list leave the row unchanged.
        if (position < mlist.size()) {
            ShopCarBalanceEntity.OrderItems entity = mlist.get(position);
            Glide.with(mActivity).load(entity.productImg).into(holder.image);
            holder.tvGoodName.setText(entity.productName);
            // The price is shown as bare text with no currency sign, while the quantity below gets
            // a "*" prefix.
            holder.tvGoodPrice.setText(""+entity.price);
            holder.tvGoodNum.setText("*"+entity.quantity);
            // A null or empty specification list hides the type label instead of leaving empty
            // text visible.
            if (entity.specificationValues!=null&&entity.specificationValues.size() > 0) {
                holder.tvGoodType.setVisibility(View.VISIBLE);
                // Builds the label by appending each name plus "|" and then dropping the last
                // character: names S and Red give "S|Red|", which becomes "S|Red". The size check
                // above guarantees at least one trailing "|", so substring never gets a negative
                // end index.
                String talk = "";
                for(int i=0;i<entity.specificationValues.size();i++){
                    talk +=  entity.specificationValues.get(i).getName()+"|";
                }
                holder.tvGoodType.setText(talk.substring(0,talk.length()-1));
            }else {
                holder.tvGoodType.setVisibility(View.GONE);
            }
            // The quantity is shown twice: with a "*" prefix in tvGoodNum and as a bare number in
            // tvNum.
            holder.tvNum.setText(""+entity.quantity);

        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Callback type for row clicks; it receives the clicked view and its position.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_num)
        TextView tvGoodNum;
        @BindView(R.id.tv_good_type)
        TextView tvGoodType;
        @BindView(R.id.tv_haveNum)
        TextView tvHaveNum;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
