/*
 * Shows shop goods as rows with an image, name, sales count and price, and opens
 * ShopNewDetailActivity for the tapped item. setData stores the given list as the backing list and
 * redraws everything. onBindViewHolder reads each GoodListJson, loads its image with Glide and
 * fills the text views.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.ShopNewDetailActivity;
import com.cytatia.onlinered.bean.shop.GoodShopListEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopListNewAdapter extends RecyclerView.Adapter<ShopListNewAdapter.ViewHolder> {
        public  List<GoodShopListEntity.GoodListJson> listData = new ArrayList<>();
        Activity activity;

    public ShopListNewAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Accepts a raw List and stores the reference. Callers must pass GoodListJson elements,
     * because onBindViewHolder reads each element as that type.
     */
    public void setData(List list) {
            this.listData = list;
            notifyDataSetChanged();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = View.inflate(activity, R.layout.item_shop_list_new, null);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions at or beyond the list size are skipped, and that row keeps whatever it
            // last showed.
            if (position < listData.size()) {
                GoodShopListEntity.GoodListJson entity = listData.get(position);
                Glide.with(activity).load(entity.image)
                        .into(holder.perform_iv);
                holder.tv_shop_name.setText(entity.name);
                // The sales count gets a fixed suffix, so sales 25 displays as "25人付款". The price
                // gets a leading ¥, so 9.9 displays as "¥9.9".
                holder.tv_num.setText(entity.sales+"人付款");
                holder.tv_price.setText("¥"+(entity.price));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ShopNewDetailActivity.class);
                        // The item id is sent as a String extra under the key "id", so the detail
                        // activity has to read it as a String.
                        intent.putExtra("id",""+entity.id);
                        activity.startActivity(intent);
                    }
                });
            }
        }

        /**
         * Returns the default type, so all rows share one layout and one holder class.
         */
        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.perform_iv)
            ImageView perform_iv;
            @BindView(R.id.tv_shop_name)
            TextView tv_shop_name;
            @BindView(R.id.tv_price)
            TextView tv_price;
            @BindView(R.id.tv_num)
            TextView tv_num;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

}
