/*
 * Shows a paged list of fans fetched from getMyFallowList, ten rows per page, with load-more at
 * the end of the list. onCreate binds the views, builds the adapter chain in setAdapter and fires
 * the first refresh. Later pages come from SwipeToLoadHelper calling onLoad. getMessageData is the
 * one request path: it builds the query map, checks the page guard, and on a good response merges
 * rows into dataArray and hands that list to the adapter. page_num and total_page are overwritten
 * by each accepted response and decide the page the next request asks for.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.FansListAdapter;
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

/**
 * 粉丝列表
 */
public class MyFallowListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<String> stringList = new ArrayList<>();
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private int page_size = 10;
    /**
     * Both start at 1, so a load-more that fires before the first response arrives is refused by
     * the page guard, since 1 >= 1.
     */
    private int page_num = 1;
    private int total_page = 1;
    /**
     * Holds the rows of every page loaded since the last refresh; the same list object is passed
     * to the adapter on each response.
     */
    private ArrayList dataArray = new ArrayList<>();
    FansListAdapter adapter ;
    @BindView(R.id.right_button) TextView right_button;
    @BindView(R.id.tv_notfound) TextView tv_notfound;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler);
        // ButterKnife.bind must follow setContentView because it looks the @BindView ids up in the
        // inflated layout, and the toolbar and text calls below depend on those fields.
        ButterKnife.bind(this);
        toolbar_title.setText("粉丝");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_notfound.setText("暂无粉丝");
        // setAdapter has to run before the first request, because getMessageData and its callback
        // use mAdapterWrapper and mLoadMoreHelper.
        setAdapter();
        getMessageData(true);
    }
    /**
     * FansListAdapter receives the rows, AdapterWrapper wraps it for SwipeToLoadHelper, and this
     * activity is registered as the load-more listener. The wrapper is the adapter left on the
     * RecyclerView after the last setAdapter call.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FansListAdapter(this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }
    /**
     * Passing true reloads from page 1; passing false asks for the page after page_num.
     */
    protected void startRequest(boolean isHeaderRefresh) {
        getMessageData(isHeaderRefresh);
    }
    public void getMessageData(final boolean isRefresh) {
        // All query values are strings. For example, with page_num 2 a load-more sends pageSize
        // "10" and pageNum "3", while a refresh always sends pageNum "1".
        HashMap map = new HashMap();
        map.put("kind", "2");
        map.put("pageSize", page_size+"");
        if(isRefresh) {//默认第一页开始,刷新默认是10条
            map.put("pageNum", 1 + "");
        }else{
            map.put("pageNum", page_num+1+"");
        }
        // The request is skipped once page_num has reached total_page. With total_page 3,
        // that means page_num 3 or more. A refresh is never skipped.
        if(!isRefresh&&total_page!=-1&&page_num>=total_page){
            // No request is made, so no callback follows. setLoadVie(false) is passed to the
            // wrapper, and a later refresh passes true again.
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        // Retrofit's enqueue runs the call off the main thread and delivers onResponse or
        // onFailure on Android's main thread, so views and dataArray are only touched from that
        // thread.
        RestClient.apiService().getMyFallowList(map).enqueue(new Callback<FallowListEntity>() {
            @Override
            public void onResponse(Call<FallowListEntity> call, Response<FallowListEntity> response) {
                // The body is read only when processResponseError returns true; otherwise the list
                // keeps its current rows.
                if (RestClient.processResponseError(MyFallowListActivity.this, response)) {
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // A refresh clears the earlier rows before adding, so page 1 replaces them; a
                    // load-more appends.
                    if(isRefresh){
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // The empty view depends on the merged list, so a load-more page with zero
                    // rows keeps it hidden when earlier rows exist.
                    if(dataArray.size()>0){
                        ll_non.setVisibility(View.GONE);
                    }else{
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray);
                }
                // This runs after accepted and rejected responses, and also in onFailure, so
                // SwipeToLoadHelper always learns that the load has ended.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<FallowListEntity> call, Throwable t) {
                RestClient.processNetworkError(MyFallowListActivity.this, t);
                onLoadMoreComplete();
            }
        });

    }


    /**
     * SwipeToLoadHelper calls this through the listener registered in setAdapter, to fetch the
     * next page.
     */
    @Override
    public void onLoad() {
        getMessageData(false);
    }

    public void onLoadMoreComplete() {
        // notifyDataSetChanged goes to the wrapper, because the wrapper is the adapter attached to
        // the RecyclerView.
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected String activityName() {
        return "粉丝列表";
    }
}
