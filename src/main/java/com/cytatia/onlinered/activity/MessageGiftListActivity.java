/*
 * Shows a paged list of messages of kind "101" and lets the user mark all of them as read.
 * onCreate binds the views, sets up the toolbar, wraps the list adapter in an AdapterWrapper
 * driven by a SwipeToLoadHelper, and requests page one. getMessageData fetches a page with
 * Retrofit, merges it into dataArray, and records page_num and total_page from the reply. onLoad
 * asks for the next page when the helper signals a load-more. The right toolbar button marks every
 * message of that kind as read on the server, then reloads from page one.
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
import com.cytatia.onlinered.adapter.MsgGiftListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.MessagePraiseEntity;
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

public class MessageGiftListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.right_button)
    TextView edit_read;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * Page state comes from the latest successful reply: page_num is the last page loaded and
     * total_page the count reported. A total_page of -1 never blocks a load-more.
     */
    private int page_size = 10;
    private int page_num = 1;
    private int total_page = 1;

    /**
     * Collects each page loaded since the last successful refresh and is handed to the adapter
     * after each reply.
     */
    private ArrayList dataArray = new ArrayList();

    MsgGiftListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler);

        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar_title.setText("礼物消息");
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
     * The last setAdapter call leaves mAdapterWrapper as the RecyclerView's adapter, and the
     * load-more helper drives that same wrapper, so change notifications go through the wrapper.
     */
    protected void setAdapter(){
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new MsgGiftListAdapter(MessageGiftListActivity.this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    protected void startRequest(boolean isRefresh){
        getMessageData(isRefresh);
    }

    /**
     * Example: a first reply with pageNum 1 and totalPage 3 lets load-more request pages 2 and 3;
     * once page_num reaches 3, the next load-more is refused before any request.
     */
    public void getMessageData(final boolean isRefresh)
    {
        Map<String, String> params = new HashMap<>();
        params.put("kind", "101");
        params.put("pageSize", page_size + "");
        if (isRefresh) {
            params.put("pageNum", "1");
        } else {
            // Asks for one page past the last page received, so page_num must come from a
            // successful reply for this to move forward.
            params.put("pageNum", (page_num + 1) + "");
        }
        // A load-more whose next page is past total_page sends no request. It calls
        // setLoadVie(false) on the wrapper instead.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getMessageList(params).enqueue(new Callback<MessagePraiseEntity>() {
            @Override
            public void onResponse(Call<MessagePraiseEntity> call, Response<MessagePraiseEntity> response) {
                if(RestClient.processResponseError(MessageGiftListActivity.this, response)) {
                    // Page state is updated only on an accepted reply, so a failed load-more
                    // leaves it unchanged and the next load-more asks for the same page again.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // The list is cleared only when the refresh reply arrives, so old items stay
                    // on screen if the request fails. setLoadVie(true) turns loading back on after
                    // the last-page guard turned it off.
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // The empty placeholder shows when no items remain after merging.
                    if(dataArray.size() > 0)
                    {
                        ll_non.setVisibility(View.GONE);
                    }else{
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray, mAdapterWrapper);
                    onLoadMoreComplete();
                } else {
                    // A rejected reply still ends the loading state, so the helper can trigger
                    // another load.
                    mLoadMoreHelper.setLoadMoreFinish();
                }
            }
            @Override
            public void onFailure(Call<MessagePraiseEntity> call, Throwable t) {
                RestClient.processNetworkError(MessageGiftListActivity.this, t);
                mLoadMoreHelper.setLoadMoreFinish();
            }
        });
    }

    @Override
    public void onLoad() {
        getMessageData(false);
    }

    /**
     * Ends the helper's loading state and then refreshes the wrapper, which renders the merged
     * list.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String activityName() {
        return "礼物通知";
    }

    /**
     * Uses the same kind as the list query, then reloads page one after success so the read states
     * shown come from the server.
     */
    @OnClick(R.id.right_button)
    void getRead(){
        getAllMessage("101");
    }

    private void getAllMessage(String kind){
        RestClient.apiService().notify_AllRead(kind).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if(RestClient.processResponseError(MessageGiftListActivity.this, response))
                {
                    getMessageData(true);
                }
            }
            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MessageGiftListActivity.this, t);
            }
        });
    }
}
