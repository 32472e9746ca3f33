/*
 * Shows the signed-in user's followed list as a paged RecyclerView with pull-to-load-more.
 * onCreate builds the adapter chain and requests page 1. Each later page is requested from
 * SwipeToLoadHelper's onLoad callback through getMessageData. That method sends the page request
 * over RestClient and appends the results to dataArray, which holds every page loaded so far.
 * page_num and total_page are taken from each server response and decide whether another load-more
 * request is sent. Every response path ends in onLoadMoreComplete, which re-arms the helper.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.FallowListBusinessAdapter;
import com.cytatia.onlinered.bean.FollowListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFollowListBusinessActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_not_msg)
    LinearLayout ll_not_msg;//未获取到数据
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    FallowListBusinessAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Rows asked for per request, sent as pageSize.
     */
    private int page_size = 10;
    private int page_num = 1;
    private int total_page = 1;
    /**
     * Holds the rows of every page loaded since the last refresh; the whole list is handed to the
     * adapter after each response.
     */
    private ArrayList dataArray = new ArrayList();
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;

    @Override
    protected String activityName() {
        return "我的关注";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler_search);
        ButterKnife.bind(this);
        toolbar_title.setText("我的关注");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_notfound.setText("暂无关注");
        // The adapter chain must exist before the first request, because the response writes into
        // adapter and mAdapterWrapper.
        setAdapter();
        getMessageData(true);
    }

    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FallowListBusinessAdapter(MyFollowListBusinessActivity.this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The last setAdapter call is the one that stays, so the list displays the wrapper, which
        // wraps adapter and carries the footer that mLoadMoreHelper drives.
        recyclerView.setAdapter(mAdapterWrapper);
    }

    protected void startRequest(boolean isRefresh) {
        getMessageData(isRefresh);
    }

    /**
     * A refresh always asks for page 1, while load-more asks for the page after the last one the
     * server reported. For example, with page_num 2 and total_page 3, load-more requests page 3;
     * the response sets page_num to 3, so the next load-more stops at the check below. A
     * total_page of -1 skips that check.
     */
    public void getMessageData(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", page_size + "");
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", (page_num + 1) + "");
        }
        // Load-more stops, with a toast and the footer turned off, once the stored page number
        // reaches total_page.
        if (!isRefresh && total_page != -1) {
            if (page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        Call<FollowListBean> c2 = RestClient.apiService().getFollowsList(map);
        c2.enqueue(new Callback<FollowListBean>() {
            @Override
            public void onResponse(Call<FollowListBean> call, Response<FollowListBean> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onLoadMoreComplete();
                    return;
                }
                // The counters come from the server's reply rather than being incremented here, so
                // a repeated or failed load-more does not skip a page.
                page_num = response.body().getPage_num();
                total_page = response.body().getTotal_page();
                // A refresh turns the footer back on and drops old rows before appending, so page
                // 1 replaces the list instead of adding to it.
                if (isRefresh) {
                    mAdapterWrapper.setLoadVie(true);
                    dataArray.clear();
                }
                dataArray.addAll(response.body().getData());
                // An empty result after a refresh shows the "no data" panel; otherwise the panel
                // is hidden.
                if (dataArray.size() > 0) {
                    ll_not_msg.setVisibility(View.GONE);
                } else {
                    ll_not_msg.setVisibility(View.VISIBLE);
                }
                adapter.setData(dataArray);
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<FollowListBean> call, Throwable t) {
                // On failure the list and page counters stay unchanged.
                RestClient.processNetworkError(MyFollowListBusinessActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper when the list is scrolled to the footer.
        getMessageData(false);
    }

    /**
     * Runs after every outcome, including errors and an empty body, so the helper leaves its
     * loading state and can fire onLoad again. The wrapper is then redrawn.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_search, R.id.tv_btn})
    public void onViewClicked(View view) {
        // Both bound views are routed here, but only iv_search has a case.
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(MyFollowListBusinessActivity.this, SearchFallowBusinessListActivity.class));
                break;
        }
    }
}
