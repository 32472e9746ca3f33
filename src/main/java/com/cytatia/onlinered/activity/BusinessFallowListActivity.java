/*
 * Shows a paged list of fans in a RecyclerView, fetching pages from getBusinessFansList with kind
 * set to 2. onCreate binds the views, builds the adapter chain in setAdapter and then requests
 * page one. When the list is scrolled to its end, SwipeToLoadHelper calls onLoad, which asks for
 * the next page. Each successful response sets page_num and total_page from the server and either
 * replaces dataArray (on refresh) or extends it, then passes it to the adapter. Tapping the search
 * icon opens SearchFallowListActivity.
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
import com.cytatia.onlinered.adapter.FansBusinessListAdapter;
import com.cytatia.onlinered.bean.FallowListEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessFallowListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_button)
    TextView right_button;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;

    FansBusinessListAdapter adapter;
    private int page_size = 10;
    /**
     * Holds the page number the server last reported, so a load-more requests page_num + 1.
     */
    private int page_num = 1;
    /**
     * Starts at 1, which together with page_num 1 means a load-more is refused until a response
     * supplies the real count.
     */
    private int total_page = 1;
    /**
     * Collects the items of every page loaded so far, and is emptied only when a refresh succeeds.
     */
    private ArrayList dataArray = new ArrayList();

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_business_fans);
        // Must follow setContentView, because binding looks up the views in the layout that call
        // installs.
        ButterKnife.bind(this);
        toolbar_title.setText("我的粉丝");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_notfound.setText("暂无粉丝");
        // Runs before the first request, since the response callback uses adapter, mAdapterWrapper
        // and mLoadMoreHelper.
        setAdapter();
        getMessageData(true);
    }

    /**
     * The RecyclerView ends up showing mAdapterWrapper, which wraps the plain adapter;
     * SwipeToLoadHelper watches the list through that wrapper and reports to this activity's
     * onLoad.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FansBusinessListAdapter(this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    protected void startRequest(boolean isRefresh) {
        getMessageData(isRefresh);
    }

    /**
     * Example: a refresh always sends pageNum 1, and a load-more with page_num at 2 sends pageNum
     * 3.
     */
    public void getMessageData(final boolean isRefresh) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("kind","2");
        paramMap.put("pageSize", page_size + "");
        if (isRefresh) {
            paramMap.put("pageNum", "1");
        } else {
            paramMap.put("pageNum", page_num + 1 + "");
        }
        // A total_page of -1 disables this stop. With total_page 3, it blocks a load once
        // page_num is 3.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            // The wrapper is given false here and given true again on a successful refresh, so a
            // refresh undoes this end-of-list state.
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        Call<FallowListEntity> call = RestClient.apiService().getBusinessFansList(paramMap);
        call.enqueue(new Callback<FallowListEntity>() {
            @Override
            public void onResponse(Call<FallowListEntity> call, Response<FallowListEntity> response) {
                // The body is read only when processResponseError returns true; otherwise only the
                // loading state is ended.
                if (RestClient.processResponseError(BusinessFallowListActivity.this, response)) {
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        // The list is cleared after the response arrives rather than before the
                        // request, so the old rows stay visible while a refresh is in flight.
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // The empty-state layout depends on the whole accumulated list, so a refresh
                    // that returns nothing shows it again.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray, mAdapterWrapper);
                    onLoadMoreComplete();
                } else {
                    mLoadMoreHelper.setLoadMoreFinish();
                }
            }

            @Override
            public void onFailure(Call<FallowListEntity> call, Throwable t) {
                RestClient.processNetworkError(BusinessFallowListActivity.this, t);
                // On a network failure, data and page counters are left unchanged, so the next
                // scroll to the end asks for the same page again.
                mLoadMoreHelper.setLoadMoreFinish();
            }
        });
    }

    @Override
    public void onLoad() {
        getMessageData(false);
    }

    public void onLoadMoreComplete() {
        // Ends the loading state and then redraws through the wrapper, which is the adapter the
        // RecyclerView actually shows.
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    protected String activityName() {
        return "粉丝列表";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_search, R.id.tv_go_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchFallowListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
