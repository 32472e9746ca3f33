/*
 * Shows a paged list of withdrawal records fetched from the API, with load-more at the bottom of
 * the list. onCreate sets up the window and toolbar, builds the adapters through setAdapter, then
 * requests the first page. When SwipeToLoadHelper calls onLoad, the next page is requested.
 * getMessageData and its callback share page_num, total_page and list, and the response rewrites
 * them, so the next page number comes from the last successful reply.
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
import com.cytatia.onlinered.adapter.MyWalletListAdapter;
import com.cytatia.onlinered.bean.WithDrawListEntity;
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

public class DetailWithdrawActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private MyWalletListAdapter listAdapter;
    /**
     * page_num and total_page hold the page and page count from the last successful response. Both
     * start at 1, so a load-more before any reply is refused, because 1 + 1 > 1.
     */
    private int page_size = 15;
    private int page_num = 1;
    private int total_page = 1;
    private ArrayList dataArray = new ArrayList();
    List<WithDrawListEntity.Data> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_detail_popular_value);
        // Binding must follow setContentView, because the bound views are looked up in the window
        // content it sets.
        ButterKnife.bind(this);
        toolbar_title.setText("提现详情");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWithdrawActivity.this.finish();
            }
        });
        setAdapter();
        getMessageData(true);
    }

    /**
     * The adapter finally attached to the list is mAdapterWrapper, which wraps listAdapter;
     * SwipeToLoadHelper gets the same wrapper and reports load-more requests to this activity
     * through onLoad.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        listAdapter = new MyWalletListAdapter(this);
        mAdapterWrapper = new AdapterWrapper(this, listAdapter);
        recyclerView.setAdapter(listAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    protected void startRequest(boolean show_refresh) {
        getMessageData(show_refresh);
    }

    public void getMessageData(boolean isRefresh) {
        HashMap<String, String> par = new HashMap<>();
         par.put("pageSize", "" + page_size);
         // A refresh always asks for page 1; a load-more asks for the page after the last one
         // received.
         if (isRefresh) {
         par.put("pageNum", "1");
         } else {
         par.put("pageNum", "" + (page_num + 1));
         }
        // Example: after a reply with pageNum 3 and totalPage 3, a load-more computes 4 > 3, shows
        // a short toast and returns without a request. A total_page of -1 turns this stop off.
        if (!isRefresh) {
            if (total_page != -1 && page_num + 1 > total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        RestClient.apiService().withDrawList(par).enqueue(new Callback<WithDrawListEntity>() {
            @Override
            public void onResponse(Call<WithDrawListEntity> call, Response<WithDrawListEntity> response) {
                // Body fields are read only when processResponseError returns true; otherwise only
                // the load-more state is closed.
                if (RestClient.processResponseError(DetailWithdrawActivity.this, response)) {
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // A refresh empties the list before adding, so page 1 replaces the rows
                    // already shown, while a load-more appends to them.
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        list.clear();
                    }
                    list.addAll(response.body().data);
                    listAdapter.setData(list);
                    listAdapter.notifyDataSetChanged();
                    // An empty result hides the recycler and shows the ll_none placeholder
                    // instead.
                    if (list.size() == 0) {
                        ll_non.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                } else {
                    mLoadMoreHelper.setLoadMoreFinish();
                }
            }

            @Override
            public void onFailure(Call<WithDrawListEntity> call, Throwable t) {
                // On failure, page_num and total_page stay unchanged, so the next load-more asks
                // for the same page again.
                RestClient.processNetworkError(DetailWithdrawActivity.this, t);
                mLoadMoreHelper.setLoadMoreFinish();
            }
        });
    }

    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
        mAdapterWrapper.setLoadVie(false);
    }

    @Override
    protected String activityName() {
        return "提现详情";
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
