/*
 * Shows the user's collection list, loaded from getCollectionList ten rows at a time, with
 * load-more at the end. onCreate inflates the layout that includes a search toolbar, hides its
 * search icon, builds the wrapped adapter and requests page 1. getMessageData builds the query,
 * refuses a load-more past the last page, and on a good response merges rows into dataArray and
 * passes that list to FavouriteListAdapter. SwipeToLoadHelper calls onLoad for each further page,
 * and the page_num and total_page from each response decide what the next call asks for.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.FavouriteListAdapter;
import com.cytatia.onlinered.bean.CollectionListBean;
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
 * 我的收藏
 */
public class MyFavouriteListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<String> stringList = new ArrayList<>();
    @BindView(R.id.ll_not_msg)
    LinearLayout ll_not_msg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private int page_size = 10;
    /**
     * Both start at 1, so a load-more that fires before the first response is refused by the page
     * guard, since 1 >= 1.
     */
    private int page_num = 1;
    private int total_page = 1;
    /**
     * Holds the rows of every page since the last refresh; the same list is handed to the adapter
     * each time.
     */
    private ArrayList dataArray = new ArrayList<>();
    FavouriteListAdapter adapter ;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.right_button)
    TextView right_button;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.tv_not_msg)
    TextView tv_not_msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler_search);
        ButterKnife.bind(this);
        // The search layout has a search icon that this screen does not use, so it is hidden.
        iv_search.setVisibility(View.GONE);
        toolbar_title.setText("我的收藏");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_notfound.setText("暂无收藏");
        // setAdapter has to run before the first request, which uses mAdapterWrapper and
        // mLoadMoreHelper.
        setAdapter();
        getMessageData(true);
    }
    /**
     * FavouriteListAdapter receives the rows, AdapterWrapper wraps it for SwipeToLoadHelper, and
     * this activity is the load-more listener. The wrapper is the adapter left on the
     * RecyclerView.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new FavouriteListAdapter(this);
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
        // Only pageSize and pageNum are sent. For example, with page_num 3 a load-more asks for
        // pageNum "4", while a refresh always asks for "1".
        map.put("pageSize", page_size+"");
        if(isRefresh) {//默认第一页开始,刷新默认是10条
            map.put("pageNum", 1 + "");
        }else{
            map.put("pageNum", page_num+1+"");
        }
        // A load-more request is dropped once page_num reaches total_page. With
        // total_page 2, that means page_num 2.
        if(!isRefresh&&total_page!=-1&&page_num>=total_page){
            ToastUtils.showToastShort("没有更多数据");
            // The method returns without a request, so no callback runs. setLoadVie(false) is
            // passed, and a later refresh passes true.
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getCollectionList(map).enqueue(new Callback<CollectionListBean>() {
            @Override
            public void onResponse(Call<CollectionListBean> call, Response<CollectionListBean> response) {
                // The body is read only when processResponseError accepts the response; otherwise
                // the list stays as it was.
                if (RestClient.processResponseError(MyFavouriteListActivity.this, response)) {
                    // Both paging values are replaced from the body.
                    page_num = response.body().getPageNum();
                    total_page = response.body().getTotalPage();
                    // A refresh clears earlier rows so page 1 replaces them; a load-more appends
                    // to them.
                    if(isRefresh){
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().getData());
                    // The empty state depends on the merged list, so an empty page leaves
                    // ll_not_msg hidden when earlier rows exist. When it is shown, tv_not_msg gets
                    // the message; this is a different view from tv_notfound, which was set in
                    // onCreate.
                    if(dataArray.size()>0){
                        ll_not_msg.setVisibility(View.GONE);
                    }else{
                        ll_not_msg.setVisibility(View.VISIBLE);
                        tv_not_msg.setText("暂无收藏");
                    }
                    adapter.setData(dataArray);
                }
                // This runs after success, rejection and failure alike, so SwipeToLoadHelper's
                // load always ends and the wrapper redraws.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<CollectionListBean> call, Throwable t) {
                RestClient.processNetworkError(MyFavouriteListActivity.this, t);
                onLoadMoreComplete();
            }
        });

    }


    /**
     * SwipeToLoadHelper calls this for the next page, through the listener set in setAdapter.
     */
    @Override
    public void onLoad() {
        getMessageData(false);
    }

    public void onLoadMoreComplete() {
        // The wrapper is notified rather than FavouriteListAdapter, because the wrapper is what
        // the RecyclerView displays.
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
