/*
 * Lists the accounts the user follows, loaded from getFollowList ten at a time, with load-more and
 * a search entry. onCreate binds the views, builds the wrapped adapter and requests page 1;
 * SwipeToLoadHelper calls onLoad for later pages. getMessageData builds the query, refuses a
 * load-more once page_num reaches total_page, and on a good response merges rows into dataArray
 * and hands that list to FallowListAdapter. A click on the search icon opens
 * SearchMyFallowListActivity.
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
import com.cytatia.onlinered.adapter.FallowListAdapter;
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

/**
 * 我的关注
 */
public class MyFollowListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private int page_size = 10;
    /**
     * Both start at 1, so a load-more before the first response is refused by the page guard,
     * since 1 >= 1.
     */
    private int page_num = 1;
    private int total_page = 1;
    /**
     * Holds the rows of every page since the last refresh; the same list is passed to the adapter
     * each time.
     */
    private ArrayList dataArray = new ArrayList<>();
    FallowListAdapter adapter ;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_business_fans);
        // Binding must follow setContentView; it also attaches the click handlers that lead to
        // onViewClicked.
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
        // setAdapter must come first, because the request and its callback use mAdapterWrapper and
        // mLoadMoreHelper.
        setAdapter();
        getMessageData(true);
    }
    /**
     * FallowListAdapter receives the rows, AdapterWrapper wraps it for SwipeToLoadHelper, and this
     * activity listens for load-more. The wrapper is the adapter the RecyclerView keeps.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FallowListAdapter(this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }
    protected void startRequest(boolean isHeaderRefresh) {
        getMessageData(isHeaderRefresh);
    }
    public void getMessageData(final boolean isRefresh) {
        HashMap map = new HashMap();
        // For example, with page_num 1 and total_page 4 a load-more sends pageNum "2"; once a
        // response sets page_num to 4, the guard stops further load-more calls.
        map.put("pageSize", page_size+"");
        if(isRefresh) {//默认第一页开始,刷新默认是10条
            map.put("pageNum", 1 + "");
        }else{
            map.put("pageNum", page_num+1+"");
        }
        // A load-more request is dropped once page_num reaches total_page. A refresh
        // always goes out.
        if(!isRefresh&&total_page!=-1&&page_num>=total_page){
            ToastUtils.showToastShort("没有更多数据");
            // No request is made and no callback follows. setLoadVie(false) is passed, and a later
            // refresh passes true again.
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Retrofit delivers onResponse or onFailure on Android's main thread, so the views and
        // dataArray are changed only there.
        RestClient.apiService().getFollowList(map).enqueue(new Callback<FollowListBean>() {
            @Override
            public void onResponse(Call<FollowListBean> call, Response<FollowListBean> response) {
                // The body is read only if processResponseError accepts the response; otherwise
                // the rows stay unchanged.
                if (RestClient.processResponseError(MyFollowListActivity.this, response)) {
                    // Both values overwrite the local paging state, so the page number the server
                    // reports, not a local count, decides the next request.
                    page_num = response.body().getPage_num();
                    total_page = response.body().getTotal_page();
                    // A refresh clears earlier rows so page 1 replaces them; a load-more appends.
                    if(isRefresh){
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().getData());
                    // The empty view follows the merged list, so an empty later page does not show
                    // it when rows already exist.
                    if(dataArray.size()>0){
                        ll_non.setVisibility(View.GONE);
                    }else{
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray);
                }
                // This runs after accepted and rejected responses and in onFailure, so the
                // load-more state always ends.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<FollowListBean> call, Throwable t) {
                RestClient.processNetworkError(MyFollowListActivity.this, t);
                onLoadMoreComplete();
            }
        });

    }


    /**
     * SwipeToLoadHelper calls this to request the next page.
     */
    @Override
    public void onLoad() {
        getMessageData(false);
    }

    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The view binding routes both iv_search and tv_go_btn here, and the switch tells them apart
     * by view id.
     */
    @OnClick({R.id.iv_search, R.id.tv_go_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(this,SearchMyFallowListActivity.class));
                break;
        }
    }

    @Override
    protected String activityName() {
        return "我的关注";
    }
}
