/*
 * Shows a paged list of kind-100 system notices, marks them all read on request, and keeps sign-in
 * state for list items. setAdapter registers a callback that stores checkId and msgId whenever the
 * adapter calls checkIn, and it builds the wrapped adapter; onCreate then loads page 1.
 * getMessageData appends pages to dataArray until page_num reaches total_page, and each reply or
 * failure ends in onLoadMoreComplete. The location callbacks fill or clear la and lo, and
 * getThisAddress records a fix before passing the stored ids on to doClickin.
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

import com.amap.api.location.AMapLocation;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.MessageNotifyListAdapter;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通知列表
 */
public class MessageNotifyListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {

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
    private AdapterWrapper mAdapterWrapper;//加上更多
    private SwipeToLoadHelper mLoadMoreHelper;
    MessageNotifyListAdapter adapter;

    private int page_size = 10;//当前页请求的条数
    private int page_num = 1;//当前加载的页码
    private int total_page = 1;//总页数
    /**
     * The only store of shown items: cleared on refresh, appended to on load more, and handed to
     * adapter.setData after each good reply.
     */
    private ArrayList dataArray = new ArrayList();

    /**
     * Latitude and longitude as text; empty until a fix arrives and reset to empty when location
     * is closed or fails.
     */
    String la = "";
    String lo = "";
    /**
     * Set together with msgId by the adapter's checkIn callback; both stay null until that
     * callback runs.
     */
    String checkId;//签到id用于签到
    String msgId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler);
        ButterKnife.bind(this);
        toolbar_title.setText("系统通知");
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
        startRequest(true);
    }

    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, MessageNotifyListActivity.this));
        adapter = new MessageNotifyListAdapter(this);
        // The callback only records the ids; they are used later, when getThisAddress receives a
        // location.
        adapter.SetInOnclock(new MessageNotifyListAdapter.checkInOnclock() {
            @Override
            public void checkIn(String id,String contentId) {
                checkId = id;
                msgId =  contentId;
            }
        });
        recyclerView.setAdapter(adapter);

        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The wrapper is the adapter finally shown, and the helper drives load more through it by
        // calling onLoad on this activity.
        recyclerView.setAdapter(mAdapterWrapper);

    }

    protected void startRequest(boolean isReflesh) {
        getMessageData(isReflesh);
    }

    /**
     * 查询信息
     */
    public void getMessageData(final boolean isReflesh) {

        // Query map with kind, pageSize and pageNum, all as strings; kind "100" selects this list.
        final HashMap qp = new HashMap<>();
        /**
         * 101  是获取小鹿仙
         * 100  是获取系统通知
         */
        qp.put("kind", "100");
        qp.put("pageSize", "" + page_size);

        // Example: after page 2 has loaded, load more sends pageNum 3, while a refresh always
        // sends 1.
        if (isReflesh) {
            qp.put("pageNum", "1");
        } else {
            qp.put("pageNum", "" + (page_num + 1));
        }

        // Skipped only for load more, once page_num reaches total_page; a total_page of -1 never
        // stops it.
        if (!isReflesh) {
            if (total_page != -1 && page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        RestClient.apiService().getMessageList(qp).enqueue(new Callback<MessagePraiseEntity>() {
            @Override
            public void onResponse(Call<MessagePraiseEntity> call, Response<MessagePraiseEntity> response) {
                if (RestClient.processResponseError(MessageNotifyListActivity.this, response)) {
                    // The reply's paging replaces the local values, so after a refresh page_num
                    // holds whatever page the server returned.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // A refresh re-enables the load-more footer and drops old items before the new
                    // page is appended.
                    if (isReflesh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // Example: a refresh returning no data leaves dataArray empty, so the empty
                    // view ll_non is shown.
                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(dataArray, mAdapterWrapper);
                }
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<MessagePraiseEntity> call, Throwable t) {
                // On failure the error is reported and dataArray is unchanged, but the loading
                // state is still ended.
                RestClient.processNetworkError(MessageNotifyListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        getMessageData(false);
    }

    /**
     * Redraws through the wrapper, because that is the adapter set on the RecyclerView.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Resuming does not reload; the list is fetched only in onCreate, by load more, and after
        // mark-all-read succeeds.
        super.onResume();
    }


    /**
     * 关闭定位
     */
    @Override
    public void closeLocation() {
       // Clears only the coordinates; checkId and msgId keep their last values.
       la = "";
        lo = "";
    }

    /**
     * 定位成功，记录经纬度后签到
     */
    public void getThisAddress(AMapLocation location) {
        //得到定位信息
        lo = "" + location.getLongitude();
        la = "" + location.getLatitude();
        // Passes the ids last stored by checkIn; if the callback never ran, both arguments are
        // null.
        doClickin(checkId,msgId);
    }

    /**
     * 获取失败
     */
    public void getThisFailed() {
        // Same reset as closeLocation, for a failed fix.
        la = "";
        lo = "";
    }

    /**
     * 全部已读
     */
    @OnClick(R.id.right_button)
    void getRead() {
        // Sends the request without checking for unread items; "100" matches the kind used by
        // getMessageData.
        getAllMessage("100");
    }
    void doClickin(String id ,String msgId){}
    /**
     * 将该类型的全部消息标记为已读
     *
     * @param pos 消息类型
     */
    private void getAllMessage(String pos) {
        // pos goes to notify_AllRead unchanged; only a good reply reloads page 1, and a failure
        // just reports the error.
        RestClient.apiService().notify_AllRead(pos).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MessageNotifyListActivity.this, response)) {
                    getMessageData(true);//再次接口调用
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MessageNotifyListActivity.this, t);
            }
        });
    }

    @Override
    protected String activityName() {
        return "回复我的";
    }
}
