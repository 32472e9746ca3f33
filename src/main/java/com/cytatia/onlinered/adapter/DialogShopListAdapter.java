/*
 * Lists product specifications: each row shows the specification's name above a three-column grid
 * of its values, run by a nested DialogShopItemAdapter. A tap on a value goes from the inner
 * adapter's listener back into this adapter. This adapter rejects values with no stock, marks the
 * tapped value as the only selected one and redraws the grid. It then reports the specification
 * name and row position through the onClic callback.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.shop.GoodShopDetailEntity;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogShopListAdapter extends RecyclerView.Adapter<DialogShopListAdapter.ViewHolder> {

    private Activity context;
    private List<GoodShopDetailEntity.Specifications> list = new ArrayList<>();

    onClic clic;

    public void clickItem(onClic clic) {
        this.clic = clic;
    }

    public interface onClic {
        void getId(String id, int position);
    }

    public DialogShopListAdapter(Context context) {
        // The Context must be an Activity. Any other Context fails this cast with
        // ClassCastException.
        this.context = (Activity) context;
    }

    /**
     * Takes a raw List. Its elements must be Specifications, as onBindViewHolder reads them.
     */
    public void setData(List data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout parameters declared on the row's root in XML are not
        // applied.
        return new ViewHolder(View.inflate(context, R.layout.item_shop_car_list, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new layout manager and a new inner adapter are made on every bind, so a recycled row
        // drops its old grid. Selection survives only because it is stored in the value objects.
        holder.shopItemList.setLayoutManager(new GridLayoutManager(context, 3));
        if (list.size() > 0) {
            GoodShopDetailEntity.Specifications shopCarClassity = list.get(position);
            holder.shopItemName.setText(shopCarClassity.getSpecification().getName());

            DialogShopItemAdapter dialogShopItemAdapter = new DialogShopItemAdapter(context);
            holder.shopItemList.setAdapter(dialogShopItemAdapter);
            dialogShopItemAdapter.setData(shopCarClassity.getSpecificationValues());

            dialogShopItemAdapter.OnItemClickListen(new DialogShopItemAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClick(int position1) {
                    // A value with stock of 0 or less cannot be selected. A toast names the
                    // specification and the handler returns before any value changes, without
                    // redrawing or reporting.
                    if (((GoodShopDetailEntity.SpecificationValues) shopCarClassity.getSpecificationValues().get(position1)).getStock()<=0){
                        ToastUtils.showToastShort("暂时没有该"+shopCarClassity.getSpecification().getName()+"了");
                        return;
                    }
                    // Single choice: the tapped value is set selected and every other value is
                    // cleared. For example, tapping index 2 of 4 leaves only index 2 selected.
                    for (int i = 0; i < shopCarClassity.getSpecificationValues().size(); i++) {
                        if (i==position1){
                            ((GoodShopDetailEntity.SpecificationValues) shopCarClassity.getSpecificationValues().get(i)).setSelected(true);

                        }else {
                            ((GoodShopDetailEntity.SpecificationValues) shopCarClassity.getSpecificationValues().get(i)).setSelected(false);
                        }
                    }
                    // Redraws only the inner grid. The outer row is left as it is.
                    dialogShopItemAdapter.notifyDataSetChanged();
                    if (clic!=null){
                        // Passes the outer row position, not position1. The callback learns which
                        // specification changed but not which value was chosen.
                        clic.getId(shopCarClassity.getSpecification().getName(),position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_item_name)
        TextView shopItemName;
        @BindView(R.id.shop_item_list)
        RecyclerView shopItemList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
