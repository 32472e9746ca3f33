/*
 * Shows a paged list of push entries for the id passed in the launching Intent, loading twenty
 * rows per request into a RecyclerView. onCreate binds the views, builds the adapter chain and
 * requests page one. When the list is scrolled to its end, SwipeToLoadHelper calls onLoad, which
 * asks for the page after page_num. Each successful response updates page_num and total_page from
 * the body, appends rows to dataArray and hands the whole list to the adapter. Both response
 * callbacks then call onLoadMoreComplete so the helper leaves its loading state.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.InviteMorePushListAdapter;
import com.cytatia.onlinered.bean.FindRecommendPushListEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MorePushSuccessPersonActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Inner adapter that is given dataArray. It is wrapped by mAdapterWrapper, which is what the
     * RecyclerView finally displays.
     */
    InviteMorePushListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;


    /**
     * Sent as pageSize on every request.
     */
    private int page_size=20;
    /**
     * The last page number the server reported, not the one requested. A load-more asks for
     * page_num + 1.
     */
    private int page_num=1;
    /**
     * The server's page count. A value of -1 bypasses the end-of-list stop in getMessageData.
     */
    private int total_page=1;
    /**
     * Sent as "id". If the Intent has no such extra, string concatenation sends the text "null".
     */
    String identity_id;

    /**
     * Holds rows from every page loaded so far. It is cleared only when a first-page request
     * succeeds.
     */
    private ArrayList dataArray = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_push);
        ButterKnife.bind(this);

        SystemBarHelper.setHeightAndPadding(this,rl_title);
        toolbar_title.setText("推送投递");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read before the first request, because getMessageData puts it into the parameters.
        identity_id=getIntent().getStringExtra("identity_id");

        // Must run before getMessageData, since both the callbacks and the end-of-list path use
        // mAdapterWrapper and mLoadMoreHelper.
        setAdapter();
        getMessageData(true);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * InviteMorePushListAdapter is wrapped by AdapterWrapper, which owns the load-more row that
     * setLoadVie toggles. SwipeToLoadHelper watches the RecyclerView and reports back through
     * onLoad. The last setAdapter call leaves the wrapper as the adapter the list shows.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));

        adapter = new InviteMorePushListAdapter(this);
        recyclerView.setAdapter(adapter);

        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(MorePushSuccessPersonActivity.this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    @Override
    protected String activityName() {
        return "我的关注";
    }


    /**
     * Passes the flag straight through, so true reloads page one and false loads the next page.
     */
    protected void startRequest(boolean readCache) {
        getMessageData(readCache);
    }

    /**
     * With start true, requests page 1 and replaces the list on success. With start false,
     * requests page_num + 1 and appends. For example, after a response with pageNum 2, a load-more
     * sends pageNum "3".
     */
    public void getMessageData(final boolean start) {

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "" + page_size);
        params.put("id", ""+identity_id);
        if (start) {
            params.put("pageNum", "1");
        } else {
            params.put("pageNum", "" + (page_num + 1));
        }
        // This compares the last returned page, not the one about to be requested. With total_page
        // 3 and page_num 3, no page 4 is requested. The check stops once page_num reaches
        // total_page, and then it hides the load row without sending a request.
        if (!start && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }

        RestClient.apiService().getIsPushList(params).enqueue(new Callback<FindRecommendPushListEntity>() {
            @Override
            public void onResponse(Call<FindRecommendPushListEntity> call, Response<FindRecommendPushListEntity> response) {
                // Only a response accepted here changes paging state or rows.
                if (RestClient.processResponseError(MorePushSuccessPersonActivity.this, response)) {

                    // Taken from the body rather than from the request, so the next load-more
                    // follows the server's numbering.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (start) {
                        // A fresh first page turns the load row back on, which the end-of-list
                        // branch may have hidden, and drops the old rows.
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }

                    dataArray.addAll(response.body().data);
                    // ll_non is the empty-state view. It appears only when no rows have
                    // accumulated after this response.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }

                    adapter.setData(dataArray);
                }
                // Finishes the helper's loading state, then refreshes the wrapper so any new
                // rows appear.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<FindRecommendPushListEntity> call, Throwable t) {
                // Leaves page_num and the rows unchanged, so the next onLoad asks for the same
                // page again.
                RestClient.processNetworkError(MorePushSuccessPersonActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {

        getMessageData(false);
    }

    /**
     * Reached from both network callbacks but not from the end-of-list return in getMessageData,
     * which only hides the load row.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }
}
