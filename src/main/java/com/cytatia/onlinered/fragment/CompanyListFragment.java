/*
 * Shows a paged list of recruitment entries for a given user id, loaded from getOccHisList, with
 * the same paging scheme as the actor list. A refresh asks for page 1 and replaces the rows, while
 * load-more asks for the next page and appends. status and id come from the arguments. The first
 * load runs once in onActivityCreated, and later reloads come through the NotifyList callback
 * nofify. Each accepted reply sets page_num and total_page, which decide the next page and when
 * load-more stops.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.MyEnterListAdapter;
import com.cytatia.onlinered.adapter.RecruitListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, MyEnterListAdapter.NotifyList, NewHeaderRefreshView.openClos {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Type filter sent with each request; -1 leaves it out.
     */
    int status = 0;
    private Activity mContext;
    private SwipeToLoadHelper mLoadMoreHelper;
    private float ptrScrollY;
    private AdapterWrapper mAdapterWrapper;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    /**
     * Last page number the server reported; load-more requests this plus one.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;
    RecruitListAdapter adapter;
    protected List<RedMainListBean.Data> dataArray = new ArrayList<>();
    /**
     * User whose list is loaded. It is compared with the stored user id to set isMyRecruitment.
     */
    private String id;

    public CompanyListFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so status and id are
     * also kept in the arguments, which it hands back.
     */
    @SuppressLint("ValidFragment")
    public CompanyListFragment(int s, String id) {
        this.status = s;
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("status", s);
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Arguments override the constructor values, and they are the only source after the
        // framework recreates the fragment.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            id = getArguments().getString("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setAdapter();

        tv_notfound.setText("暂无招募任务");
        iv_notfound.setImageResource(R.mipmap.notfoundenter);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        // This is the only automatic load; unlike the actor list, resuming does not reload.
        NetworkRequest(true);
    }

    /**
     * The wrapper around RecruitListAdapter is what stays attached, and the helper reports the end
     * of the list to onLoad.
     */
    protected void setAdapter() {
        LinearLayoutManager manager = Util.getRecyclerViewManager(false, getActivity());
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        adapter = new RecruitListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.notifyDataSetChanged();
        adapter.clickItem(new RecruitListAdapter.clickItem() {
            @Override
            public void getId(String id, int type) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Example: with page_num 1 and total_page 1 after the first reply, a load-more shows the
     * no-more toast and sends nothing. With total_page 4, it sends pageNum 2.
     */
    public void NetworkRequest(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", (page_num + 1) + "");
        }
        map.put("pageSize", page_size + "");
        map.put("userId", id + "");
        // True only when the given id matches the stored user id; a null id is joined as the text
        // null.
        if ((id + "").equals(SPUtil.getString("userId") + "")) {
            map.put("isMyRecruitment", "true");
        } else {
            map.put("isMyRecruitment", "false");
        }
        if (status != -1) {
            map.put("type", status + "");
        }

        // Load-more stops once the reported page reaches total_page. A total_page of -1 disables
        // the stop.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService()
                .getOccHisList(map)
                .enqueue(new Callback<RedMainListBean>() {
                    @Override
                    public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                        // Only an accepted reply changes the paging state or the rows. A refresh
                        // clears old rows only at this point, so they stay visible while the
                        // request is waiting.
                        if (RestClient.processResponseError(getActivity(), response)) {
                            page_num = response.body().pageNum;
                            total_page = response.body().totalPage;
                            if (isRefresh) {
                                dataArray.clear();
                            }
                            dataArray.addAll(response.body().data);
                            adapter.setData(dataArray);
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }
                        }
                        // Resets the load-more state for accepted and rejected replies alike.
                        onLoadMoreComplete();
                    }

                    @Override
                    public void onFailure(Call<RedMainListBean> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
                        onLoadMoreComplete();
                    }
                });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    @Override
    public void nofify() {
        // Reloads from page 1 whenever this NotifyList callback fires.
        NetworkRequest(true);
    }

    /**
     * Ends the helper's loading state and redraws through the attached wrapper.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_company_list;
    }
}
