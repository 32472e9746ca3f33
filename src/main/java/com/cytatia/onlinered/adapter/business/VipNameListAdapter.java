/*
 * Displays a list of strings, one per row, in the get_name text view of item_vip_layout. setData
 * replaces the list and redraws all rows. onBindViewHolder sets only the text.
 */
package com.cytatia.onlinered.adapter.business;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;

import java.util.ArrayList;
import java.util.List;

public class VipNameListAdapter extends RecyclerView.Adapter<VipNameListAdapter.ViewHolder> {

    /**
     * Held by reference once setData runs; it must stay non-null because getItemCount reads its
     * size.
     */
    public List<String> mData = new ArrayList<>();
    Activity activity;

    public VipNameListAdapter(Activity activity) {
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

            // The string is shown as it is, so an empty entry produces a blank row rather than a
            // hidden one.
            holder.tv_sign.setText(mData.get(position));

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.get_name)
        TextView tv_sign;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params without adding it
        // to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_layout,
                parent, false);
        return new ViewHolder(view);
    }

    public interface NotifyList {
        void nofify();
    }

    public interface clickItem {
        void getId(String id, int pos);
    }

}
