/*
 * Shows the user's own posts as a paged list that reloads from page one on refresh and appends
 * later pages as the user scrolls. onCreate binds views, then setAdapter wires
 * AllRednetListAdapter, AdapterWrapper and SwipeToLoadHelper, then the first page is requested.
 * getMessageData builds the page request, calls getMyRedMainList asynchronously and fills
 * dataArray, while SwipeToLoadHelper calls onLoad to ask for the next page. page_num and
 * total_page are shared state taken from each server reply, and each reply or network failure ends
 * with onLoadMoreComplete.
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
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.adapter.rednet.AllRednetListAdapter;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPostListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_button)
    TextView right_button;
    AllRednetListAdapter adapter;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;

    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private int page_size = 10;//每页条数
    /**
     * Holds the last page the server reported, not the page about to be requested; total_page
     * starts at 1, so a load-more that arrives before the first reply is stopped by the guard in
     * getMessageData.
     */
    private int page_num = 1;//当前页码
    private int total_page = 1;//总页数
    /**
     * Accumulates rows across pages; it is cleared only when a refresh reply arrives, so the old
     * rows stay on screen until then.
     */
    private ArrayList dataArray = new ArrayList();
    private List<String> stringList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        ButterKnife.bind(this);

        toolbar_title.setText("全部");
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
     * Builds the adapter chain: AllRednetListAdapter holds the rows, AdapterWrapper wraps it, and
     * SwipeToLoadHelper watches the RecyclerView and calls onLoad through the listener set here.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new AllRednetListAdapter(this, mAdapterWrapper);
        recyclerView.setAdapter(adapter);

        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);

        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);

        // The last setAdapter call decides what the list shows: the wrapper, which draws the inner
        // adapter's rows.
        recyclerView.setAdapter(mAdapterWrapper);

        // getFresh from the adapter reloads the list from page one; the other two callbacks do
        // nothing.
        adapter.clickItem(new AllRednetListAdapter.clickItem() {
            @Override
            public void getFresh(String item) {
                getMessageData(true);
            }

            @Override
            public void getCheck(String item, int chexkPosition) {

            }

            @Override
            public void getId(String item, int position) {

            }
        });
    }
    protected void startRequest(boolean isClearData) {
        getMessageData(isClearData);
    }

    /**
     * Requests page one when isRefresh is true, otherwise page page_num + 1.
     */
    public void getMessageData(final boolean isRefresh) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", page_size + "");
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", page_num + 1 + "");
        }
        // Stops paging at the last reported page: after a reply with pageNum 3 and totalPage 3,
        // the next onLoad would ask for page 4, so it shows a toast and calls setLoadVie(false)
        // without sending a request; a total_page of -1 skips this check.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        Call<RedMainListBean> call = RestClient.apiService().getMyRedMainList(map);
        call.enqueue(new Callback<RedMainListBean>() {
            @Override
            public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                // Reply fields are read only when processResponseError returns true.
                if (RestClient.processResponseError(MyPostListActivity.this, response)) {
                    // The page counters come from the server reply rather than being incremented
                    // here, so a refresh sets page_num to whatever page the server returned.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // ll_non is shown when the accumulated list is empty and hidden otherwise.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray, null,false);
                }
                // Reached on every reply. It ends the helper's loading state and redraws the
                // wrapper.
                onLoadMoreComplete();
            }
            @Override
            public void onFailure(Call<RedMainListBean> call, Throwable t) {
                RestClient.processNetworkError(MyPostListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    /**
     * Runs after each reply or failure so the helper accepts the next load-more and the wrapper
     * redraws.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Opens MainRedNetActivity and closes this screen, so going back does not return here.
     */
    @OnClick(R.id.tv_go_btn)
    void toGo() {
        startActivity(new Intent(this, MainRedNetActivity.class));
        finish();
    }
    /**
     * SwipeToLoadHelper calls this when the user scrolls to the end of the list; it asks for the
     * next page.
     */
    @Override
    public void onLoad() {
            getMessageData(false);
    }
    @Override
    protected String activityName() {
        return "经验公司列表";
    }

}
