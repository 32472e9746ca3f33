/*
 * Shows a list of banks by name in a RecyclerView. Each row uses the item_note_type layout, and
 * its text comes from getBank_lname. setData replaces the list and redraws it. A tap on a row is
 * passed to the listener registered through clickItem, which receives only the row position.
 */
package com.cytatia.onlinered.adapter;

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
import com.cytatia.onlinered.bean.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setData. setData replaces it with the caller's list
     * without copying, so the list must not be null.
     */
    public List<BankListBean.BankList> mData = new ArrayList<>();
    Activity activity;

    public BankListAdapter(Activity activity) {
        this.activity = activity;
    }

    private NotifyList notifyList;
    public interface NotifyList{
        void nofify();
    }
    


    /**
     * The single tap listener. Registering another replaces it, and with none registered, taps do
     * nothing.
     */
    clickItem clickItem;
    public interface clickItem {
        void getId(String id,int position);
    }
    public void clickItem(clickItem item){
        clickItem=item;
    }

    public void setData(List<BankListBean.BankList> mData) {
        this.mData = mData;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored activity.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_note_type, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are bound only while the list is non-empty. The framework asks only for positions
        // below getItemCount.
        if (mData.size() > 0) {
            holder.tvFirst.setText(mData.get(position).getBank_lname());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem!=null){
                        // The id argument is always an empty string, so the listener has to look
                        // up the bank by position in mData.
                        clickItem.getId("",position);
                    }
                }
            });
        }



    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_first)
        TextView tvFirst;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
