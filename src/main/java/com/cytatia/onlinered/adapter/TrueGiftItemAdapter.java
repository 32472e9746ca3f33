/*
 * Lists the items of one shop order in a RecyclerView. setData supplies the item list and the
 * order id, and onBindViewHolder fills each row's name, spec text, price, quantity and image.
 * Clicking any row opens the order detail screen for that single stored order id. The specialType
 * fixed at construction decides, for every row alike, whether iv_meet is visible. Until setData
 * runs, the list is empty and no rows are bound.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.NewShopOrderDetailActivity;
import com.cytatia.onlinered.bean.shop.GoodOrder;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TrueGiftItemAdapter extends RecyclerView.Adapter<TrueGiftItemAdapter.ViewHolder>{

    /**
     * Starts empty, so getItemCount returns 0 before setData. setData then stores the caller's
     * list object itself, not a copy.
     */
    List<GoodOrder.OrderItems> mlist = new ArrayList<>();
    Activity mActivity;
    int specialType;
    String orderId;

    public TrueGiftItemAdapter(Activity mActivity, int specialType){
        this.mActivity = mActivity;
        this.specialType = specialType;
    }

    /**
     * The raw List is assigned unchecked, so its elements must be GoodOrder.OrderItems or
     * onBindViewHolder fails on the cast. notifyDataSetChanged rebinds all rows, which also gives
     * their click listeners the new orderId.
     */
    public void setData(List list, String orderId){
        mlist = list;
        this.orderId = orderId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_true_gift,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodOrder.OrderItems bean = mlist.get(position);
        holder.tv_name.setText(bean.productName);

        // A null spec string and an empty one both end up as blank text. Setting it explicitly
        // also clears text left over from a recycled row.
        if (bean.specificationValueNames!=null && !bean.specificationValueNames.equals("")){
            holder.tv_sku.setText(bean.specificationValueNames);
        }else {
            holder.tv_sku.setText("");
        }
        // The price is turned into a string before formatting, so a price of 12.5 reaches
        // Util.changeTransTwo as "12.5", and the result is shown after a yuan sign.
        holder.tv_jf.setText("￥"+ Util.changeTransTwo(bean.price+""));
        // A quantity of 3 is shown as *3.
        holder.tv_size.setText("*"+bean.quantity);
        Glide.with(mActivity).load(bean.productImg).into(holder.iv_man);

        // A specialType of 4 shows iv_meet on every row, and any other value hides it.
        if (specialType==4){
            holder.iv_meet.setVisibility(View.VISIBLE);
        }else {
            holder.iv_meet.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind. It reads the adapter's orderId when clicked, so
        // every row opens the detail of the same order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, NewShopOrderDetailActivity.class);
                intent.putExtra("orderId",orderId);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_man)
        RoundedImageView iv_man;
        @BindView(R.id.tv_jf)
        TextView tv_jf;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_sku)
        TextView tv_sku;
        @BindView(R.id.iv_meet)
        ImageView iv_meet;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching ViewBinding constructor, which assigns the six @BindView fields.
            // They have no access modifier so that the binding class in this package can write
            // them.
            ButterKnife.bind(this,itemView);
        }
    }
}
