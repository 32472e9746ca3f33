/*
 * Shows search-history strings in a RecyclerView, one TextView per row, and never shows more than
 * ten rows. setData replaces the backing list and triggers a full redraw. onCreateViewHolder
 * inflates item_search_type rows, and onBindViewHolder fills them and forwards row taps to the
 * optional clickItem listener registered through clickItem(...).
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

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryListAdapter extends RecyclerView.Adapter<SearchHistoryListAdapter.ViewHolder> {
    /**
     * setData stores the caller's list reference directly, so later changes the caller makes to
     * that list appear after the next redraw.
     */
    public List<String> mData = new ArrayList<>();
    Activity activity;

    private NotifyList notifyList;

    clickItem clickItem;

    public SearchHistoryListAdapter(Activity activity) {
        this.activity = activity;
    }


    public void clickItem(SearchHistoryListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void setData(List<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With 15 stored entries only positions 0 to 9 are shown; lists of ten or fewer entries
        // are shown whole.
        if (mData.size() > 10) {
            return 10;
        }
        return mData.size();
    }


    @Override
    public void onBindViewHolder(SearchHistoryListAdapter.ViewHolder viewHolder, final int position) {
        if (mData.size() > 0) {
            viewHolder.tvFirst.setText(mData.get(position));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until a listener has been set with clickItem(...); the id
                    // argument is a constant literal, so the listener should rely on the position.
                    if (clickItem != null) {
                        clickItem.getId("", position);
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

    /**
     * Callback for row taps; it receives the tapped adapter position.
     */
    public interface clickItem {
        void getId(String id, int position);
    }


    public interface NotifyList {
        void nofify();
    }
}
