/*
 * Shows a paged list of kind-101 messages and lets the user mark all of them read. onCreate binds
 * the views, builds the adapter chain in setAdapter and asks for page 1, and onResume asks for
 * page 1 again each time the screen returns. getMessageData builds the query and refuses load more
 * after the last page. On a good reply it stores pageNum and totalPage, replaces or extends
 * dataArray and listData, and hands dataArray to the adapter. onLoad, the SwipeToLoadHelper
 * callback, requests the next page, and each reply or failure ends in onLoadMoreComplete.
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
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.MessageGoodListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.MessageGoodEntity;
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
 * 通知列表
 */
public class MessageGoodListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.right_button)
    TextView edit_read;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * This is the adapter the RecyclerView finally shows; its setLoadVie flag is turned off at the
     * last page and back on by a refresh.
     */
    private AdapterWrapper mAdapterWrapper;//加上更多
    private SwipeToLoadHelper mLoadMoreHelper;
    MessageGoodListAdapter adapter;
    /**
     * Holds the same items as dataArray in typed form, so getRead can inspect each item's state.
     */
    List<MessageGoodEntity.Data> listData = new ArrayList<>();

    private int page_size = 10;//当前页请求的条数
    /**
     * Overwritten from each good reply's pageNum, so load more asks for the page after the one the
     * server last returned.
     */
    private int page_num = 1;//当前加载的页码
    /**
     * Starts at 1, so a load more before any reply arrives finds page_num 1 >= 1 and shows the
     * end-of-list toast.
     */
    private int total_page = 1;//总页数
    /**
     * Untyped list passed to adapter.setData; cleared on refresh and appended to on load more.
     */
    private ArrayList dataArray = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler);
        ButterKnife.bind(this);
        toolbar_title.setText("小鹿仙");
        edit_read.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //全部已读
        edit_read.setVisibility(View.VISIBLE);
        edit_read.setText("全部已读");
        setAdapter();
        getMessageData(true);
    }

    /**
     * The RecyclerView ends up showing mAdapterWrapper around adapter; SwipeToLoadHelper gets the
     * same wrapper and this activity as its listener, which is how onLoad is reached.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, MessageGoodListActivity.this));
        adapter = new MessageGoodListAdapter(this);

        recyclerView.setAdapter(adapter);

        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

    }

    protected void startRequest(boolean isReflesh) {
        getMessageData(isReflesh);
    }

    /**
     * 查询信息
     */
    public void getMessageData(final boolean isReflesh) {

        final HashMap qp = new HashMap<>();
        /**
         * 101  是获取小鹿仙
         * 100  是获取系统通知
         */
        qp.put("kind", "101");
        qp.put("pageSize", "" + page_size);

        // Example: a refresh always asks for page 1; with page_num at 2 after earlier loads, load
        // more asks for page 3.
        if (isReflesh) {
            qp.put("pageNum", "1");
        } else {
            qp.put("pageNum", "" + (page_num + 1));
        }

        if (!isReflesh) {
            // Only load more is checked: a refresh is always sent. It stops once page_num has
            // reached total_page, and a total_page of -1 never stops it.
            if (total_page != -1 && page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        RestClient.apiService().getMessageGoodList(qp).enqueue(new Callback<MessageGoodEntity>() {
            @Override
            public void onResponse(Call<MessageGoodEntity> call, Response<MessageGoodEntity> response) {
                if (RestClient.processResponseError(MessageGoodListActivity.this, response)) {
                    // Server values replace the local paging state before the data is merged, so a
                    // refresh resets the next load-more target too.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // A refresh re-enables the load-more footer and empties both lists so the new
                    // first page replaces old items instead of adding to them.
                    if (isReflesh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                        listData.clear();
                    }
                    dataArray.addAll(response.body().data);
                    listData.addAll(response.body().data);
                    // Example: a refresh whose data is empty leaves dataArray with no items, so
                    // the empty view ll_non is shown.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray, mAdapterWrapper);
                }
                // Ends the load-more state after any new data has been handed to the adapter.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<MessageGoodEntity> call, Throwable t) {
                // On network failure the error is reported, both lists stay unchanged, and the
                // loading state is still ended.
                RestClient.processNetworkError(MessageGoodListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        getMessageData(false);
    }

    /**
     * Redraws through mAdapterWrapper because that wrapper, not the inner adapter, is set on the
     * RecyclerView.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity resumes, including straight after onCreate has
        // sent its own refresh.
        startRequest(true);
    }

    /**
     * 全部已读
     */
    @OnClick(R.id.right_button)
    void getRead() {
        /**
         * 只有存在未读消息时才请求全部已读
         */
        boolean state = false;
        // Example: with item states "1", null and "0", the loop stops at the third item and sends
        // the request; an empty list or no "0" state sends nothing.
        if (listData.size() > 0) {
            for (MessageGoodEntity.Data item:listData){
                if (item.getState()!=null&&item.getState().equals("0")){
                    state=true;
                    break;
                }
            }
            if (state) {
                getAllMessage();
            }

        }
    }

    /**
     * 将全部消息标记为已读
     */
    private void getAllMessage() {
        // Sends an empty string and the same kind "101" as the list query; only a good reply
        // reloads page 1, and a failure just reports the error.
        RestClient.apiService().getMessageGoodRead("", "101").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MessageGoodListActivity.this, response)) {
                    startRequest(true);//再次接口调用
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MessageGoodListActivity.this, t);
            }
        });
    }

    @Override
    protected String activityName() {
        return "回复我的";
    }
}
