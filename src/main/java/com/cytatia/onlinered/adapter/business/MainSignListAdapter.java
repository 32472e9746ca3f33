/*
 * Lists string entries, each shown as a label row. An empty string hides the symbol and the label
 * container so the row collapses. setData replaces the held list and refreshes all rows, and a row
 * click goes to the registered clickItem with an empty id and the row position.
 */
package com.cytatia.onlinered.adapter.business;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;

import java.util.ArrayList;
import java.util.List;

public class MainSignListAdapter extends RecyclerView.Adapter<MainSignListAdapter.ViewHolder> {

    /**
     * Held by reference after setData; it must not be null, since getItemCount calls size on it.
     */
    public List<String> mData = new ArrayList<>();
    Activity activity;

    public MainSignListAdapter(Activity activity) {
        this.activity = activity;
    }

    clickItem clickItem;

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void setData(List<String> mlist) {
        this.mData = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData.size()>0) {

            // Example: for entries ["A", ""], row 0 shows "A" with its symbol and label, and row 1
            // sets tv_symbol and layout_label to GONE. GONE removes their space instead of leaving
            // a blank gap.
            if(!"".equals(mData.get(position))){
                holder.tv_sign.setText(mData.get(position));
                // recycled holders may have been hidden by an empty entry
                holder.tv_symbol.setVisibility(View.VISIBLE);
                holder.layout_label.setVisibility(View.VISIBLE);
            }else{
                holder.tv_symbol.setVisibility(View.GONE);
                holder.layout_label.setVisibility(View.GONE);
            }


            // The listener is replaced on each bind so that it reports this row's position; the id
            // argument is always an empty string.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickItem != null) {
                        clickItem.getId("", position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sign)
        TextView tv_sign;
        @BindView(R.id.tv_symbol)
        TextView tv_symbol;
        @BindView(R.id.layout_label)
        LinearLayout layout_label;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_bg,
                parent, false);
        return new ViewHolder(view);
    }

    public interface NotifyList {
        void nofify();
    }

    /**
     * Row click callback; pos is the position the row had when it was bound.
     */
    public interface clickItem {
        void getId(String id, int pos);
    }

}
