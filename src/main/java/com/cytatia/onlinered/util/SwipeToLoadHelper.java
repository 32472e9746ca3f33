package com.cytatia.onlinered.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Load more on scroll: when the list is scrolled so that its last row (the AdapterWrapper's
 * footer) shows, the listener's onLoad runs once; setLoadMoreFinish allows the next one.
 */
public class SwipeToLoadHelper extends RecyclerView.OnScrollListener {

    public interface LoadMoreListener {
        void onLoad();
    }

    private final AdapterWrapper adapterWrapper;
    private LoadMoreListener listener;
    private boolean loading;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        this.adapterWrapper = adapterWrapper;
        recyclerView.addOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /** Ends the running load, so the next scroll to the end loads again. */
    public void setLoadMoreFinish() {
        loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loading || listener == null || dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last >= 0 && last == adapterWrapper.getItemCount() - 1) {
            loading = true;
            listener.onLoad();
        }
    }
}
