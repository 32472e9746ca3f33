/*
 * Displays the line items of a goods order (GoodOrderEntity.OrderItems) as read-only rows with
 * image, name, price, quantity and specification text. setData swaps the backing list and redraws.
 * onCreateViewHolder inflates item_in_shop_order, and onBindViewHolder fills each row and hides
 * its order-type label.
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
import com.cytatia.onlinered.bean.GoodOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderDetailItemAdapter extends RecyclerView.Adapter<ShopOrderDetailItemAdapter.ViewHolder> {
    public  List<GoodOrderEntity.OrderItems> mData = new ArrayList<>();
    Activity activity;

    public ShopOrderDetailItemAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Raw List parameter. Its elements must be OrderItems, because onBindViewHolder reads them as
     * that type.
     */
    public void setData(List mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_in_shop_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mData.size() > 0) {
            GoodOrderEntity.OrderItems entity = mData.get(position);
            Glide.with(activity).load(entity.productImg).into(holder.image);
            holder.tv_good_name.setText(entity.productName);
            // Price and quantity are shown with a prefix, so price 12.5 and quantity 2 appear as
            // "￥12.5" and "*2".
            holder.tv_good_price.setText("￥"+entity.price);
            holder.tv_good_num.setText("*"+entity.quantity);
            // When the specification value is null or empty the view is cleared explicitly, so a
            // recycled row never keeps the previous item's specification.
            if(entity.specificationValueNames!=null&&!entity.specificationValueNames.isEmpty()){
                holder.tv_good_sku.setText(""+entity.specificationValueNames);
            }else {
                holder.tv_good_sku.setText("");
            }
            // The order-type label is hidden for every row in this list.
            holder.tv_order_type.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_good_name)
        TextView tv_good_name;
        @BindView(R.id.tv_good_price)
        TextView tv_good_price;
        @BindView(R.id.tv_good_num)
        TextView tv_good_num;
        @BindView(R.id.tv_good_sku)
        TextView tv_good_sku;
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
