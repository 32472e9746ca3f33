/*
 * Shows a paged list of the user's notes fetched from the server, with load-more at the bottom of
 * the list. onCreate binds the views, builds the adapter chain and requests the first page at
 * once. getMessageData sends either a refresh for page 1 or a request for the next page. Its
 * callback stores the server's pageNum and totalPage, which decide whether the next load-more is
 * sent at all. Rows build up in dataArray, which a refresh clears first, and the empty-state view
 * appears when the list ends up empty.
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
import com.cytatia.onlinered.adapter.MyNotesListAdapter;
import com.cytatia.onlinered.bean.NotesMyListBean;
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

public class MyNotesAllListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener{
    MyNotesListAdapter adapter;


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_button)
    TextView right_button;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private int page_size = 10;//每页几个数据
    private int page_num = 1; //当前页数
    /**
     * Starting equal to page_num means a load-more that fires before the first response is
     * refused: page_num 1 >= total_page 1.
     */
    private int total_page = 1;//总共几页
    /**
     * Every row received since the last refresh, in arrival order; the adapter is handed this same
     * list after each response.
     */
    private ArrayList dataArray = new ArrayList();

    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_base_recycler);
        ButterKnife.bind(this);
        toolbar_title.setText( "全部");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyNotesAllListActivity.this.finish();
            }
        });
        setAdapter();
        getMessageData(true);
    }

    /**
     * The last setAdapter call decides, so the recycler ends up showing mAdapterWrapper. The
     * wrapper wraps adapter, and SwipeToLoadHelper gets both the recycler and the wrapper so it
     * can drive the load footer.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new MyNotesListAdapter(MyNotesAllListActivity.this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(MyNotesAllListActivity.this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(MyNotesAllListActivity.this);
        //绑定
        recyclerView.setAdapter(mAdapterWrapper);
    }

    protected void startRequest(boolean isRefresh) {
        getMessageData(isRefresh);
    }


    public void getMessageData(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", page_size + "");
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            // A load-more asks for the page after the last one the server reported: with page_num
            // 2 the request carries pageNum 3.
            map.put("pageNum", page_num + 1 + "");
        }
        // No request is sent for a load-more once page_num has reached total_page. The toast shows
        // and the load indicator is hidden instead.
        if (isRefresh == false && total_page != -1) {
            if (page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        RestClient.apiService().getMyNotesList(map).enqueue(new Callback<NotesMyListBean>() {
            @Override
            public void onResponse(Call<NotesMyListBean> call, Response<NotesMyListBean> response) {
                if (RestClient.processResponseError(MyNotesAllListActivity.this, response)) {
                    // The server's pageNum and totalPage replace the local counters, so the next
                    // load-more is computed from what was actually returned.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isRefresh) {
                        // On refresh the old rows are dropped before the new page is appended, so
                        // page 1 replaces the list instead of being added to it.
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }

                    dataArray.addAll(response.body().data);

                    if (dataArray.size() > 0) {
                        ll_non.setVisibility(View.GONE);
                    } else {
                        ll_non.setVisibility(View.VISIBLE);
                    }

                    adapter.setData(dataArray);

                    // Runs after the data is set, so the footer resets and the wrapper redraws
                    // with the new rows.
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<NotesMyListBean> call, Throwable t) {
                // On a network failure only the error handler runs; the page counters and the list
                // keep their previous values.
                RestClient.processNetworkError(MyNotesAllListActivity.this, t);
            }
        });


    }

    @Override
    public void onLoad() {
    }

    //加载刷新结束
    public void onLoadMoreComplete() {
        // Called after each successful response, whether refresh or load-more. It lets the helper
        // accept the next load-more and hides the footer item.
        mLoadMoreHelper.setLoadMoreFinish();
        //是否加载完成
        mAdapterWrapper.setLoadItemState(false);
        mAdapterWrapper.notifyDataSetChanged();
        mAdapterWrapper.setLoadVie(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String activityName() {
        return "经验公司列表";
    }
}
