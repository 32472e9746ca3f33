/*
 * Wraps another adapter: the wrapper reports one more row than the wrapped adapter, and that last
 * row has its own view type, so onCreateViewHolder and onBindViewHolder build and bind the footer
 * themselves and hand every other row to the wrapped adapter unchanged. The footer's state lives
 * in two flags that the setters change and showFooter applies to the footer view last bound,
 * whether the setter or the bind comes first.
 */
package com.cytatia.onlinered.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list adapter with one load-more footer row after its items. setLoadVie shows or hides
 * the footer; setLoadItemState switches it between "loading" (spinner) and "no more data".
 * Changes reported by the wrapped adapter are passed on.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter must not use this value as one of its own view types, or its rows at
     * that type would be built and bound as footers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter adapter;
    /**
     * Both flags start true, so a footer bound before any setter call is shown, with the spinner
     * and the loading text.
     */
    private boolean showLoad = true;
    private boolean loading = true;
    /** The footer row last bound, updated in place by the setters. */
    private LinearLayout footer;

    public AdapterWrapper(Context context, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Positions can be passed on unchanged because the wrapped rows keep the same positions in
        // the wrapper and the footer always comes after them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A range move has no single matching notification (notifyItemMoved moves one
                // item), so the whole list is reported as changed.
                notifyDataSetChanged();
            }
        });
    }

    /** Shows or hides the footer row. */
    public void setLoadVie(boolean show) {
        showLoad = show;
        showFooter();
    }

    /** true: the footer shows the spinner and "正在加载..."; false: "没有更多数据". */
    public void setLoadItemState(boolean loading) {
        this.loading = loading;
        showFooter();
    }

    private void showFooter() {
        // Before the footer's first bind the setters only record the flags; onBindViewHolder
        // applies them once the footer view exists.
        if (footer == null) {
            return;
        }
        // A GONE row still takes its height in a RecyclerView, so the hidden footer gets height 0.
        ViewGroup.LayoutParams lp = footer.getLayoutParams();
        lp.height = showLoad ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        footer.setLayoutParams(lp);
        footer.setVisibility(showLoad ? View.VISIBLE : View.GONE);
        // Child 0 is the ProgressBar and child 1 the TextView, in the order onCreateViewHolder
        // adds them; changing that order breaks this line and the cast below.
        footer.getChildAt(0).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) footer.getChildAt(1)).setText(loading ? "正在加载..." : "没有更多数据");
    }

    @Override
    public int getItemCount() {
        // For example, 10 wrapped items give 11 rows with the footer at position 10; an empty
        // wrapped adapter gives just the footer at position 0.
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout view = new LinearLayout(context);
            view.setGravity(Gravity.CENTER);
            // Sizes are in dp turned into pixels: at density 2 the row is at least 80 px high and
            // the spinner 40 x 40 px.
            view.setMinimumHeight((int) (40 * density));
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
            TextView tip = new TextView(context);
            tip.setPadding((int) (8 * density), 0, 0, 0);
            view.addView(tip);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            footer = (LinearLayout) holder.itemView;
            showFooter();
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            // The footer has no partial update, so a bind with payloads rebinds it fully.
            onBindViewHolder(holder, position);
        } else {
            adapter.onBindViewHolder(holder, position, payloads);
        }
    }

    /** In a grid the footer spans the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The layout manager must be set on the RecyclerView before this adapter, otherwise it is
        // null here and the footer takes a single cell.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3 the footer takes all 3 spans; every other position
                    // keeps the span size the earlier lookup gave it.
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }
}
