/*
 * Shows goods in a two-column grid, loaded a page at a time and filtered by a kind and a hot
 * value. loadData builds the adapter chain and fetches page one. After that, the load-more helper
 * calls onLoad, which asks getData for the page after page_num until total_page is reached. Each
 * accepted reply updates both counters and either replaces or extends list, which the adapter
 * renders.
 */
package com.cytatia.onlinered.fragment.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ShopListNewAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.shop.GoodShopListEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopMainItemFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener{
    /**
     * Rows requested per page.
     */
    final int itemPerPage = 10;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    ShopListNewAdapter adapter;
    List<GoodShopListEntity.GoodListJson> list = new ArrayList<>();
    /**
     * Kind filter. At 0 no kind parameter is sent; any other value is sent as kind.
     */
    int orderType = 0;
    /**
     * Always sent as the hot parameter; empty unless set by the constructor.
     */
    private String hot = "";
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private int page_num = 1;
    private int total_page = 1;
    private Context mcontext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    public ShopMainItemFragment() {

    }

    @SuppressLint("ValidFragment")
    public ShopMainItemFragment(int orderType, String hot) {
        // Sets the filters that every later getData call reads.
        this.orderType = orderType;
        this.hot = hot;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity, which setAdapter passes to the wrapper adapter.
        mcontext = getActivity();
    }

    protected void loadData() {
        setAdapter();
        getData(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void setAdapter() {
        // The wrapper ends up attached to the grid and is driven by the load-more helper, while
        // the inner adapter holds the rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShopListNewAdapter(getActivity());
        mAdapterWrapper = new AdapterWrapper(mcontext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    private void getData(boolean isRefresh) {
        // Every request sorts by hot. Load-more asks for page_num + 1 without changing page_num,
        // so a failed request leaves the counter as it was. For example, page_num 2 requests page
        // 3, and the reply sets page_num to 3.
        Map<String, String> maps = new HashMap<>();
        maps.put("pageSize", itemPerPage + "");

        if (orderType != 0) {
            maps.put("kind", orderType + "");
        }

        maps.put("hot", hot + "");

        maps.put("sort", "hot");
        if (isRefresh) {
            maps.put("pageNum", "1");
        } else {
            maps.put("pageNum", (page_num + 1) + "");
        }


        // Load-more is skipped once the last loaded page number reaches total_page. A
        // total_page of -1 turns the check off.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            // The toast tells the user the end is reached, and no request is sent.
            ToastUtils.showToastShort("没有更多数据");
            onLoadMoreComplete();
            return;
        }

        RestClient.apiService()
                .getGoodNewList(maps)
                .enqueue(new Callback<GoodShopListEntity>() {
                    @Override
                    public void onResponse(Call<GoodShopListEntity> call, Response<GoodShopListEntity> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            if (isRefresh) {
                                list.clear();
                            }
                            // A refresh clears the list first so page one replaces the old rows;
                            // load-more appends.
                            list.addAll(response.body().data);
                            page_num = response.body().pageNum;
                            total_page = response.body().totalPage;
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            if (list.size() > 0) {
                                ll_non.setVisibility(View.GONE);
                            } else {
                                ll_non.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs on success and failure alike, so the helper's loading state always
                        // ends.
                        onLoadMoreComplete();
                    }

                    @Override
                    public void onFailure(Call<GoodShopListEntity> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
                        onLoadMoreComplete();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onLoad() {
        // Called by the load-more helper; fetches the next page.
        getData(false);
    }

    public void onLoadMoreComplete() {
        // Ends the helper's loading state and redraws the wrapped grid so that new rows appear.
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_shop;
    }
}
