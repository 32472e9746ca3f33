package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.onlinered.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain bank names (the bank choice of the card binding) in BankListAdapter's rows (item_note_type).
 * Unlike BankListAdapter, whose rows are bank branches from the server, a tap reports the name
 * itself with its position. Its setData takes names, which BankListAdapter's setData cannot share.
 */
public class BankNameListAdapter extends RecyclerView.Adapter<BankNameListAdapter.ViewHolder> {

    private List<String> mData = new ArrayList<>();
    private Activity activity;
    private clickItem clickItem;

    public interface clickItem {
        void getId(String name, int position);
    }

    public BankNameListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem item) {
        clickItem = item;
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_note_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvFirst.setText(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.getId(mData.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFirst;

        ViewHolder(View view) {
            super(view);
            tvFirst = view.findViewById(R.id.tv_first);
        }
    }
}
