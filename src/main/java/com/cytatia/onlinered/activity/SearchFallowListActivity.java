/*
 * Runs the search over a business's fans and shows the results in a paged list. setAdapter builds
 * the list with this activity as its load-more listener. getMessageData either starts a new search
 * (flag true), storing the keyword and asking for page 1, or asks for the page after the last one
 * the server reported and appends it to dataArray. Every success, error and network failure ends
 * in onLoadMoreComplete, so the load-more footer always stops spinning.
 */
package com.cytatia.onlinered.activity;

import android.view.View;

import com.cytatia.onlinered.adapter.FansBusinessListAdapter;
import com.cytatia.onlinered.bean.FallowListEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search in a business's fans (BusinessFallowListActivity): the search screen of the follow list,
 * with its history chips and layout (and its binding, found through the superclass), searching
 * getBusinessFansList (kind 2) instead and showing the rows as the fans list does. Later pages
 * keep the keyword of the search.
 */
public class SearchFallowListActivity extends SearchMyFallowListActivity {

    private FansBusinessListAdapter adapter;
    private AdapterWrapper wrapper;
    /**
     * Registered with this activity as the load-more listener, and told the load is finished
     * through setLoadMoreFinish.
     */
    private SwipeToLoadHelper loadMoreHelper;
    /**
     * All rows loaded so far for the current keyword; a new search clears it, each later page is
     * appended.
     */
    private ArrayList dataArray = new ArrayList();
    /**
     * Set from the server's reply, not counted up locally, so the next page asked for is always
     * the reported page plus one.
     */
    private int pageNum = 1;
    /**
     * A value of -1 turns off the end-of-list check in getMessageData.
     */
    private int totalPage = 1;
    /**
     * Saved only when a new search starts, so load-more requests reuse the keyword of that search.
     */
    private String keyWord = "";

    @Override
    protected void setAdapter() {
        recycler_list.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FansBusinessListAdapter(this);
        wrapper = new AdapterWrapper(this, adapter);
        loadMoreHelper = new SwipeToLoadHelper(recycler_list, wrapper);
        loadMoreHelper.setLoadMoreListener(this);
        recycler_list.setAdapter(wrapper);
    }

    /**
     * For example, with pageNum 2 and totalPage 5 a load-more asks for page 3; with pageNum 5 and
     * totalPage 5 it shows the no-more toast and sends no request.
     */
    @Override
    public void getMessageData(final boolean flag, String key) {
        if (flag) {
            keyWord = key;
        } else if (totalPage != -1 && pageNum >= totalPage) {
            ToastUtils.showToastShort("没有更多数据");
            // The footer is hidden at the last page and turned back on only when a new search
            // succeeds.
            wrapper.setLoadVie(false);
            onLoadMoreComplete();
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("kind", "2");
        maps.put("pageSize", "10");
        maps.put("pageNum", flag ? "1" : "" + (pageNum + 1));
        // An empty keyword leaves the parameter out, so the server gets no keyword filter.
        if (!keyWord.isEmpty()) {
            maps.put("keyWord", keyWord);
        }
        RestClient.apiService().getBusinessFansList(maps).enqueue(new Callback<FallowListEntity>() {
            @Override
            public void onResponse(Call<FallowListEntity> call, Response<FallowListEntity> response) {
                // On an error reply the loaded rows and page counters stay as they were.
                if (!RestClient.processResponseError(SearchFallowListActivity.this, response)) {
                    onLoadMoreComplete();
                    return;
                }
                pageNum = response.body().pageNum;
                totalPage = response.body().totalPage;
                // On a new search the old rows are dropped only after the reply arrives, so a
                // failed search keeps the previous results.
                if (flag) {
                    wrapper.setLoadVie(true);
                    dataArray.clear();
                }
                dataArray.addAll(response.body().data);
                adapter.setData(dataArray, wrapper);
                onLoadMoreComplete();
                // Hides the search panel and the type list, then shows the result list or the
                // empty view, depending on whether any rows were loaded.
                ll_search.setVisibility(View.GONE);
                recyclerType.setVisibility(View.GONE);
                recycler_list.setVisibility(dataArray.size() > 0 ? View.VISIBLE : View.GONE);
                ll_none.setVisibility(dataArray.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<FallowListEntity> call, Throwable t) {
                RestClient.processNetworkError(SearchFallowListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoadMoreComplete() {
        loadMoreHelper.setLoadMoreFinish();
        wrapper.notifyDataSetChanged();
    }
}
