/*
 * Lists entries from getMyRedMainList with status "1", ten per request, in a RecyclerView that
 * loads more pages on scroll. onCreate binds the views, hides tv_go_btn, builds the adapter chain
 * and requests page one. SwipeToLoadHelper calls onLoad at the list's end, and that requests
 * page_num + 1. A successful response replaces page_num and total_page with the server's values,
 * adds its rows to dataArray and passes the whole list to LikeBusListAdapter. Both callbacks
 * finish with onLoadMoreComplete, which ends the loading state and refreshes the wrapper.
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
import com.cytatia.onlinered.adapter.LikeBusListAdapter;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBusinessLikeListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{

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
    @BindView(R.id.tv_go_btn)
    TextView tv_go_btn;

    /**
     * Inner adapter holding the rows. The RecyclerView shows it through mAdapterWrapper.
     */
    LikeBusListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;


    private int page_size=10;
    /**
     * The page number the last successful response reported. The next load-more asks for one more
     * than this.
     */
    private int page_num=1;
    /**
     * The page count from the last successful response. A value of -1 disables the end-of-list
     * check.
     */
    private int total_page=1;

    /**
     * Rows gathered across pages. It is cleared only when a first-page request succeeds.
     */
    private ArrayList dataArray = new ArrayList();

    private List<String>stringList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        ButterKnife.bind(this);

        toolbar_title.setText("全部");

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Hidden so the shared layout shows only the list, the toolbar and the empty state.
        tv_go_btn.setVisibility(View.GONE);

        setAdapter();
        // Runs after setAdapter, because the callbacks need the wrapper and the helper it creates.
        getMessageData(true);
    }

    /**
     * The wrapper adds the load-more row toggled by setLoadVie. The helper calls back into onLoad.
     * The final setAdapter leaves the wrapper as the list's adapter.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));

        adapter = new LikeBusListAdapter(this);

        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(MyBusinessLikeListActivity.this);
        recyclerView.setAdapter(mAdapterWrapper);

    }

    @Override
    protected String activityName() {
        return "经验公司列表";
    }

    /**
     * true restarts at page one and false continues to the next page.
     */
    protected void startRequest(boolean readCache) {

        getMessageData(readCache);
    }

    /**
     * For example, after a response reporting pageNum 1 and totalPage 3, a load-more sends pageNum
     * "2". Once page_num reaches 3, the check below stops without a request.
     */
    public void getMessageData(final boolean start) {

        Map<String, String> params = new HashMap<>();
        // The same status filter is sent for every page.
        params.put("status", "1");
        params.put("pageSize", "" + page_size);
        if (start) {
            params.put("pageNum", "1");
        } else {
            params.put("pageNum", "" + (page_num + 1));
        }
        // With total_page 4 and page_num 4, no further page is requested. page_num at or above
        // total_page stops loading here.
        if (!start && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        RestClient.apiService().getMyRedMainList(params).enqueue(new Callback<RedMainListBean>() {
            @Override
            public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                // Paging state and rows change only for an accepted response.
                if (RestClient.processResponseError(MyBusinessLikeListActivity.this, response)) {

                    // Stored from the server's answer, not from the requested number.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (start) {
                        // A new first page shows the load row again after an earlier end of list
                        // and discards the old rows.
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);

                    // The empty-state layout ll_non is shown only when nothing has been loaded at
                    // all.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }

                    adapter.setData(dataArray);
                }
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<RedMainListBean> call, Throwable t) {
                // Paging state stays as it was, so the next scroll to the end asks for the same
                // page again.
                RestClient.processNetworkError(MyBusinessLikeListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {

        getMessageData(false);
    }
    /**
     * Called from both network callbacks. The end-of-list return in getMessageData does not call
     * it.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
