/*
 * Shows a paged list of notification messages fetched from the API. It sets the title from the
 * stored user type and has a button that marks every message read. onCreate binds the views, wraps
 * the adapter for swipe-to-load, and loads page 1. Reaching the end of the list calls onLoad,
 * which requests the next page unless the last known page has been reached. Each response updates
 * the page counters, fills dataArray, toggles the empty view and ends the loading state through
 * onLoadMoreComplete.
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
import com.cytatia.onlinered.adapter.MessageTakeOrderAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.MessagePraiseEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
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
 * 接单/收单通知列表页面
 */
public class MessagePraiseListActivity extends BaseActivity implements  SwipeToLoadHelper.LoadMoreListener {


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_none)
    LinearLayout ll_non;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.right_button)
    TextView edit_read;


    /**
     * Number of items asked for per request, sent as pageSize.
     */
    private int page_size = 10;
    /**
     * Last page number reported by the server, not counted locally; load-more asks for this plus
     * one.
     */
    private int page_num = 1;
    /**
     * Page count reported by the server; a value of -1 disables the end-of-data check in
     * getMessageData.
     */
    private int total_page = 1;
    /**
     * Holds the items of every page loaded since the last refresh, in arrival order; the adapter
     * is handed this same list.
     */
    private ArrayList dataArray = new ArrayList();

    MessageTakeOrderAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler);
        ButterKnife.bind(this);
        if(SPUtil.getInt("user_type") == 2){
            toolbar_title.setText("收单通知");
        }else{
            toolbar_title.setText("接单通知");
        }
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit_read.setVisibility(View.VISIBLE);
        edit_read.setText("全部已读");
        setAdapter();
        getMessageData(true);

    }


    /**
     * The view ends up showing mAdapterWrapper, which wraps adapter, and SwipeToLoadHelper watches
     * the view and calls back onLoad through this activity as its listener.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false,this));
        adapter = new MessageTakeOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(MessagePraiseListActivity.this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);


    }

    protected void startRequest(boolean b) {
        getMessageData(b);
    }


    /**
     * With isRefresh true it asks for page 1 and replaces the list; otherwise it asks for page_num
     * + 1 and appends.
     */
    public void getMessageData(final boolean isRefresh){

        HashMap<String, String> params = new HashMap<>();
        params.put("kind", "102");
        params.put("pageSize", this.page_size + "");
        if (isRefresh) {
            params.put("pageNum", 1 + "");
        } else {
            params.put("pageNum", (page_num + 1) + "");
        }
        // The end check comes before the request, so no call is sent once the last page is known.
        // For example, with page_num 3 and total_page 3, it shows a toast, calls setLoadVie(false)
        // and returns; a later refresh calls setLoadVie(true) again.
        if (!isRefresh) {
            if (total_page != -1 &&this. page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }

        RestClient.apiService().getMessageList(params).enqueue(new Callback<MessagePraiseEntity>() {
            @Override
            public void onResponse(Call<MessagePraiseEntity> call, Response<MessagePraiseEntity> response) {
                // The body is read only when processResponseError returns true.
                if (RestClient.processResponseError(MessagePraiseListActivity.this, response)) {
                    MessagePraiseListActivity.this.page_num = response.body().pageNum;
                    MessagePraiseListActivity.this.total_page = response.body().totalPage;
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // The empty view depends on the combined list, so it only appears when nothing
                    // has been loaded since the last refresh.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray,mAdapterWrapper);
                }
                // Runs after success, error and failure alike, so the load-more helper is always
                // released and can fire again.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<MessagePraiseEntity> call, Throwable t) {
                RestClient.processNetworkError(MessagePraiseListActivity.this, t);
                onLoadMoreComplete();
            }
        });

    }


    @Override
    protected String activityName() {
        return "收单通知";
    }

    @Override
    public void onLoad() {
        getMessageData(false);
    }

    /**
     * 加载完毕
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.right_button)
    void getRead(){
        getAllMessage("102");
    }

    /**
     * Sends the same kind, 102, that the list requests. The list is reloaded from page 1 whether
     * the call succeeds or fails.
     */
    private void getAllMessage(String type) {
        RestClient.apiService().notify_AllRead(type).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {

                getMessageData(true);
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {

                getMessageData(true);
                RestClient.processNetworkError(MessagePraiseListActivity.this, t);
            }
        });
    }
}
