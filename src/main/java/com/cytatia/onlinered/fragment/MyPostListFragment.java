/*
 * Shows a paged list of RedMainListBean rows from getMyRedMainList, with pull-to-refresh at the
 * top and load-more at the bottom. Both gestures go through NetworkRequest. A refresh asks for
 * page 1 and replaces dataArray, while a load-more asks for page_num + 1 and appends to it. Each
 * accepted response overwrites page_num and total_page, which decide whether the next load-more is
 * sent, and the empty-state layout follows whether dataArray has rows. onResume starts a refresh,
 * so the list reloads each time the fragment resumes.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.rednet.AllRednetListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the callbacks it implements, only onLoad does any work; open, cloase and missTop are empty.
 */
public class MyPostListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {
    /**
     * Rows from every page fetched so far; emptied only when a refresh response arrives, and
     * passed whole to the adapter after each accepted response.
     */
    protected List<RedMainListBean.Data> dataArray = new ArrayList();
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.nsc)
    NestedScrollView nsc;
    AllRednetListAdapter adapter;
    //没有数据显示的视图
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    private Activity mContext;
    private AdapterWrapper mAdapterWrapper;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Page number from the last accepted response; a load-more asks for this plus one.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * With the starting values page_num 1 and total_page 1, a load-more before any response stops
     * at the paging guard without a request.
     */
    private int total_page = 1;
    private IWXAPI api;
    /**
     * Latest vertical offset of nsc, which checkCanDoRefresh reads so a pull only refreshes when
     * the scroll view is at its top.
     */
    private float ptrScrollY;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SwipeToLoadHelper mLoadMoreHelper;

    public MyPostListFragment() {
    }

    /**
     * status chooses the status filter that NetworkRequest sends, and brandid is sent as
     * celebrity_id; the no-arg constructor leaves status 0 and id null.
     */
    @SuppressLint("ValidFragment")
    public MyPostListFragment(int id, String brandid) {
        this.status = id;
        this.id = brandid;
    }

    int status = 0;
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
    }


    protected int provideContentViewId() {
        return R.layout.fragment_my_coupon;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Outer scroll view drives paging: reaching its bottom requests the next page.
        nsc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ptrScrollY = scrollY;
                // Bottom means the child's height minus the view's height, e.g. a 2400 px child in
                // a 1600 px view matches only at scrollY 800; any other offset does not call
                // onLoad.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                    onLoad();
            }
        });
        NewHeaderRefreshView header = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Any offset above zero vetoes the pull, so dragging down mid-list scrolls instead
                // of refreshing.
                if (ptrScrollY > 0)
                    return false;
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        setAdapter();
        tv_notfound.setText("暂无收到报名");
        iv_notfound.setImageResource(R.mipmap.notfoundenter);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
    }

    /**
     * The RecyclerView has nested scrolling off and a layout manager set to auto-measure, so the
     * list lays out at full height and scrolls with the outer NestedScrollView.
     */
    protected void setAdapter() {
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagers = Util.getRecyclerViewManager(false, getActivity());
        layoutManagers.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManagers);
        adapter = new AllRednetListAdapter(getActivity(), mAdapterWrapper);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // This last call decides what the RecyclerView shows: mAdapterWrapper, which wraps adapter
        // and is shared with mLoadMoreHelper.
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.notifyDataSetChanged();
        // An item's getFresh callback reloads from page 1; getCheck and getId do nothing here.
        adapter.clickItem(new AllRednetListAdapter.clickItem() {
            @Override
            public void getFresh(String brandId) {
                NetworkRequest(true);
            }

            @Override
            public void getCheck(String s, int position) {

            }

            @Override
            public void getId(String id, int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkRequest(true);
    }

    @Override
    protected void loadData() {

    }


    /**
     * Builds string query params. isRefresh asks for pageNum 1, otherwise page_num + 1, e.g. 3
     * once page 2 is loaded. status 0 sends status "0", status 1 sends "3", and any other status
     * sends no status param. celebrity_id is added only when id is non-null.
     */
    public void NetworkRequest(boolean isRefresh) {
        HashMap map = new HashMap();
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", "" + (page_num + 1));
        }
        map.put("pageSize", "" + page_size);
        if (status == 0) {
            map.put("status", "" + status);
        } else if (status == 1) {
            map.put("status", "3");
        }
        if (id != null) {
            map.put("celebrity_id", "" + id);
        }
        // Stops paging once page_num reaches total_page. A total_page of -1 skips this check.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            // No request follows, so the load-more view and any refresh header are ended here
            // instead of in a callback.
            mAdapterWrapper.setLoadVie(false);
            ptrMain.refreshComplete();
            return;
        }

        RestClient.apiService().getMyRedMainList(map).enqueue(new Callback<RedMainListBean>() {
            @Override
            public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                // Only a response that processResponseError accepts changes paging and data; both
                // indicators are ended after any response so neither stays active.
                if (RestClient.processResponseError(getActivity(), response)) {
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // The old rows are cleared only once the new page has arrived, so the list
                    // stays filled until then.
                    if (isRefresh) {
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);

                    adapter.setData(dataArray, null, false);
                    // The empty-state layout shows only when no rows remain after the merge.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                }
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<RedMainListBean> call, Throwable t) {
                // A network failure leaves dataArray, page_num and total_page as they were.
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    /**
     * Called after each response or failure: marks the helper's load as finished and redraws the
     * wrapper so its load-more view updates.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }
}
