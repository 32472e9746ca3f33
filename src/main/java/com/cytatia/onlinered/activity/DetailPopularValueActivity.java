/*
 * Shows the user's popularity value records as a paged list with load-more. onCreate sets up the
 * status bar and toolbar, binds views, builds the adapter chain and fetches page 1. When the list
 * is scrolled to the end, SwipeToLoadHelper calls onLoad, which fetches page page_num + 1. Each
 * response overwrites page_num and total_page with the server's values and appends its records to
 * dataArray. A refresh clears dataArray first.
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
import com.cytatia.onlinered.adapter.PopularValuesListAdapter;
import com.cytatia.onlinered.bean.PopularValueRecordBean;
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

public class DetailPopularValueActivity extends BaseActivity implements  SwipeToLoadHelper.LoadMoreListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    PopularValuesListAdapter adapter;
    private AdapterWrapper mAdapterWrapper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Sent as pageSize on every request.
     */
    private int page_size=15;
    /**
     * Last page number reported by the server; a load-more asks for page_num + 1.
     */
    private int page_num=1;
    /**
     * Page count reported by the server; a value of -1 turns off the no-more-pages check.
     */
    private int total_page=1;
    /**
     * Holds the rows of every page loaded so far and is passed to the adapter each time; a refresh
     * clears it.
     */
    private ArrayList dataArray=new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_detail_popular_value);
        ButterKnife.bind(this);
        toolbar_title.setText("人气值详情");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setAdapter();
        getMessageData(true);

    }

    /**
     * The list adapter is wrapped in AdapterWrapper and SwipeToLoadHelper watches the recycler
     * through that wrapper; the wrapper is set last, so it is what the RecyclerView shows.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new PopularValuesListAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    protected void startRequest(boolean isPush) {
        getMessageData(isPush);
    }

    /**
     * Example: with page_num 2 and total_page 3, a load-more requests pageNum 3; after that
     * response page_num is 3, so the next load-more stops at the check below without a request.
     */
    public void getMessageData(final boolean isRefresh) {
        HashMap map=new HashMap();
        map.put("pageSize",""+page_size);
        if (isRefresh){
            map.put("pageNum","1");
        }else {
            map.put("pageNum",""+(page_num+1));
        }
        // A refresh is never blocked here; only load-more stops once the last known page has been
        // reached.
        if(!isRefresh&&total_page!=-1&&page_num>=total_page){
            ToastUtils.showToastShort("没有更多数据");
            // Hides the load-more view so no further loads are offered until a refresh turns it
            // back on.
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getPopularValueRecord(map).enqueue(new Callback<PopularValueRecordBean>() {
            @Override
            public void onResponse(Call<PopularValueRecordBean> call, Response<PopularValueRecordBean> response) {
                // With no body, only the loading state is ended; the rows and page counters stay
                // as they were.
                if(response.body()==null){
                    mLoadMoreHelper.setLoadMoreFinish();
                    return;
                }
                page_num = response.body().getPageNum();
                total_page=response.body().getTotalPage();
                // A refresh shows the load-more view again and drops the old rows before adding
                // page 1.
                if (isRefresh) {
                    mAdapterWrapper.setLoadVie(true);
                    dataArray.clear();
                }
                dataArray.addAll(response.body().getData());
                // The empty placeholder appears only when no rows are loaded across all pages.
                if (dataArray.size() > 0) {
                    ll_non.setVisibility(View.GONE);
                } else {
                    ll_non.setVisibility(View.VISIBLE);
                }
                adapter.setData(dataArray, null, false);
                // Ends the loading state and redraws through the wrapper, the adapter the
                // RecyclerView is displaying.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<PopularValueRecordBean> call, Throwable t) {
                // page_num is not advanced on failure, so the next load-more requests the same
                // page again.
                RestClient.processNetworkError(DetailPopularValueActivity.this, t);
                mLoadMoreHelper.setLoadMoreFinish();
            }
        });
    }
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }
    @Override
    protected String activityName() {
        return "人气值详情";
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onLoad() {
        getMessageData(false);
    }
}
