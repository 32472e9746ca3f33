/*
 * Shows a paged list of orders in a RecyclerView with load-more, filtered by the status passed to
 * the constructor. onActivityCreated sets up the adapters (NewShopOrderAdapter inside an
 * AdapterWrapper, driven by SwipeToLoadHelper), sets the empty-state text and image, then requests
 * page 1. Reaching the end of the list calls onLoad, which requests the next page, and every
 * response or failure ends in onLoadMoreComplete, which stops the loading state. On resume, a
 * stored payment code shows a toast, reloads the list on success and is reset to 0. The adapter
 * can also ask for a reload through nofify.
 */
package com.cytatia.onlinered.fragment.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.NewShopOrderAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.shop.GoodOrderListJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 礼品订单列表
 */
public class NewShopOrderFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, NewShopOrderAdapter.NotifyList {
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Chooses the filter fields NetworkRequest sends: 1 to 4 add order, payment and shipping
     * status values, while 0 or any other value adds none.
     */
    int status = 0;  //默认全部

    public NewShopOrderFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewShopOrderFragment(int status) {
        // Sets the filter used by every request from this instance.
        this.status = status;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_coupon;
    }

    private Activity mContext;
    /**
     * page_num is the last page number the server returned and total_page its reported page count;
     * a total_page of -1 lets load-more go on without limit.
     */
    private int page_num = 1;
    private int page_size = 10;
    private int total_page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the AdapterWrapper built in setAdapter.
        mContext=getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setAdapter();
        tv_notfound.setText("暂无相关订单~");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        NetworkRequest(true);
    }

    private AdapterWrapper mAdapterWrapper;
    NewShopOrderAdapter adapter;

    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new NewShopOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The wrapper is the adapter the list finally shows, so onLoadMoreComplete notifies the
        // wrapper rather than adapter.
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key, trailing space included, must match the one the payment result is saved under;
        // 1 means success and reloads page 1, 2 failure, 3 cancel, and other values show nothing.
        int payCode = SPUtil.getInt("wxCode ");
        if (payCode == 1) {
            ToastUtils.showToastShort("支付成功");
            NetworkRequest(true);
        } else if (payCode == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (payCode == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Reset to 0 so the same result is not announced again on the next resume.
        SPUtil.saveInt("wxCode ", 0);
    }


    protected ArrayList dataArray = new ArrayList();

    /**
     * A refresh requests page 1 and replaces the rows. Load-more requests page_num + 1 (stored 2
     * requests 3) and appends. Load-more stops without a request once page_num reaches
     * total_page.
     */
    public void NetworkRequest(boolean isRefresh) {
        HashMap map = new HashMap();
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", "" + (page_num + 1));
        }
        map.put("pageSize", "" + page_size);
        // Adds this instance's filter; for example, status 3 sends order_status 0, payment_status
        // 1 and shipping_status 1.
        switch (status) {
            case 1:
                map.put("order_status", "0");
                map.put("payment_status", "0");
                break;
            case 2:
                map.put("order_status", "0");
                map.put("payment_status", "1");
                map.put("shipping_status", "0");
                break;
            case 3:
                map.put("order_status", "0");
                map.put("payment_status", "1");
                map.put("shipping_status", "1");
                break;
            case 4:
                map.put("order_status", "0");
                map.put("payment_status", "1");
                map.put("shipping_status", "2");
                break;
        }
        map.put("type", "0");
        // The end check comes after the map is built but before the call, so a blocked load-more
        // sends no request; for example, page_num 3 with total_page 3 shows the no-more toast and
        // turns the load view off.
        if (!isRefresh) {
            if (total_page != -1 && page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        RestClient.apiService().giftGoodOrderList(map).enqueue(new Callback<GoodOrderListJSON>() {
            @Override
            public void onResponse(Call<GoodOrderListJSON> call, Response<GoodOrderListJSON> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Both counters come from the response, so the next load-more asks for the
                    // page after the one the server actually returned.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // A refresh drops the existing rows, while load-more keeps them and appends;
                    // for example, 10 rows plus a second page of 10 gives 20.
                    if (isRefresh)
                        dataArray.clear();
                    dataArray.addAll(response.body().data);
                    // Passes this fragment as the adapter's NotifyList, whose nofify callback
                    // reloads page 1.
                    adapter.setData(dataArray,NewShopOrderFragment.this);
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                }
                // Called whether or not processResponseError accepts the response, so the loading
                // footer stops in both cases.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<GoodOrderListJSON> call, Throwable t) {
                // A network failure leaves the rows and page counters unchanged.
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();

            }
        });
    }
    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * 加载更多
     */
    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    /**
     * 加载完数据
     */
    public void onLoadMoreComplete() {
        // Ends the helper's loading state, then redraws the wrapper so its footer shows that.
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void nofify() {
        NetworkRequest(true);
    }


}
