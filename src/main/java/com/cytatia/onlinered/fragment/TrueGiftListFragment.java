/*
 * Shows a paged list of gift orders loaded from the server: type 0 sends "type" 1 and type 1 sends
 * "type" 2. setAdapter wraps TrueGiftAdapter in an AdapterWrapper for the footer, and
 * SwipeToLoadHelper calls onLoad when the list reaches its end. Each onResume first shows a toast
 * for any stored payment result, then reloads page one. onLoad fetches the next page. Responses
 * replace or extend dataArray, update page_num and total_page, and toggle the empty view.
 * onLoadMoreComplete resets the loader and shows the footer only once at least ten items are
 * loaded.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.TrueGiftAdapter;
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

public class TrueGiftListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, TrueGiftAdapter.GNotifyImpl {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  TrueGiftAdapter adapter;

  @BindView(R.id.ll_none)
  LinearLayout ll_none;
  @BindView(R.id.tv_receiver)
  TextView tv_receiver;
  /**
   * 0 or 1, set by TrueGiftFragment and kept in the arguments. Without arguments it stays 0.
   */
  int type;
  /**
   * page_num and total_page are overwritten from each successful response. A total_page of -1
   * disables the "no more data" check.
   */
  int page_num=1,page_size=10,total_page=1;
  private AdapterWrapper mAdapterWrapper;
  private SwipeToLoadHelper mLoadMoreHelper;
  /**
   * Holds every row loaded since the last refresh.
   */
  private ArrayList dataArray = new ArrayList();

  /**
   * The platform recreates the fragment through this constructor, and onCreate then reads type
   * from the arguments.
   */
  public TrueGiftListFragment() {
  }

  @SuppressLint("ValidFragment")
  public TrueGiftListFragment(int type) {
    this.type = type;
    // Kept in the arguments, which the platform hands back when it recreates the fragment.
    Bundle args = new Bundle();
    args.putInt("type", type);
    setArguments(args);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Restores type after recreation, when only the no-argument constructor has run.
      type = getArguments().getInt("type");
    }
  }

  @Override
  protected void loadData() {
    if (SPUtil.getInt("user_type") == 1) {
      tv_receiver.setText("我收到的礼物");
    } else {
      tv_receiver.setText("我送出的礼物");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setAdapter();

  }

  protected void setAdapter() {
    recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
    adapter = new TrueGiftAdapter(getActivity());
    mAdapterWrapper = new AdapterWrapper(getActivity(), adapter);
    recyclerView.setAdapter(adapter);
    mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
    mLoadMoreHelper.setLoadMoreListener(this);
    // The wrapper ends up as the RecyclerView's adapter, so the footer row managed by the wrapper
    // is shown under the gift rows.
    recyclerView.setAdapter(mAdapterWrapper);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_my_gift_receiver;
  }

  View contentView;

  @Override
  public void onResume() {
    super.onResume();

    // The key includes a trailing space, so any code that writes it must use the same key. A value
    // of 1, 2 or 3 picks the toast, and the reset to 0 below makes each result show only once.
    int payResult = SPUtil.getInt("wxCode ");
    if (payResult == 1) {
      ToastUtils.showToastShort("支付成功");
    } else if (payResult == 2) {
      ToastUtils.showToastShort("支付失败");
    } else if (payResult == 3) {
      ToastUtils.showToastShort("支付取消");
    }
    SPUtil.saveInt("wxCode ", 0);
    // Every resume reloads from page one and replaces the list.
    NetworkRequest(true);
  }

  @Override
  public void onLoad() {
    NetworkRequest(false);
  }

  public void NetworkRequest(final boolean isRefresh) {

    HashMap map = new HashMap();
    // A refresh asks for page "1". A load-more asks for page_num + 1, e.g. page_num 1 gives "2".
    if (isRefresh)
      map.put("pageNum", "1");
    else
      map.put("pageNum", "" + (page_num + 1));
    map.put("pageSize", "" + page_size);
    if (type == 0) {
      map.put("order_status" , "");
      map.put("payment_status" , "");
      map.put("shipping_status" , "");
    }else if (type == 1) {
      map.put("order_status" , "0");
      map.put("payment_status" , "0");
    } else if (type == 2) {
      map.put(
              "order_status" , "0");
      map.put("payment_status" , "1");
      map.put("shipping_status" , "1");
    } else if (type == 3) {
      map.put("order_status" , "0");
      map.put("payment_status" , "1");
      map.put("shipping_status" , "2");
    } else if (type == 4) {
      map.put("order_status" , "0");
      map.put("payment_status" , "1");
      map.put("shipping_status" , "2");
    }

      map.put("order_status" , "");
      map.put("payment_status" , "");
      map.put("shipping_status" , "");




    // Types other than 0 and 1 send no "type" entry.
    if (type == 0) {
      map.put("type", "1");
    } else if (type == 1) {
      map.put("type", "2");
    }
    // With page_num 2 and total_page 2, a load-more shows a toast and hides the footer without
    // sending a request.
    if (!isRefresh) {
      if (total_page!=-1&&page_num >= total_page) {
        ToastUtils.showToastShort("没有更多数据");
        mAdapterWrapper.setLoadVie(false);
        return;
      }
    }
    RestClient.apiService().giftGoodOrderList(map).enqueue(new Callback<GoodOrderListJSON>() {
      @Override
      public void onResponse(Call<GoodOrderListJSON> call, Response<GoodOrderListJSON> response) {
        // The counters and the list change only when processResponseError returns true. The loader
        // is reset either way.
        if (RestClient.processResponseError(getActivity(), response)) {
          page_num = response.body().pageNum;
          total_page = response.body().totalPage;

          if (isRefresh) {
            // Clearing on refresh makes a reload replace the rows instead of appending duplicates.
            dataArray.clear();
          }
          dataArray.addAll(response.body().data);

          // Passing this lets the adapter call nofify, which reloads from page one.
          adapter.setData(dataArray, TrueGiftListFragment.this);
          if (dataArray.size() > 0) {
            ll_none.setVisibility(View.GONE);
          } else {
            ll_none.setVisibility(View.VISIBLE);
          }
        }
        onLoadMoreComplete();
      }

      @Override
      public void onFailure(Call<GoodOrderListJSON> call, Throwable t) {
        RestClient.processNetworkError(getActivity(), t);
        onLoadMoreComplete();
      }
    });
  }

  public void onLoadMoreComplete() {
    mLoadMoreHelper.setLoadMoreFinish();
    mAdapterWrapper.notifyDataSetChanged();
    // More than 9 means at least one full page of page_size 10, e.g. 7 rows hide the footer and 10
    // show it.
    if (dataArray.size() > 9) {
      mAdapterWrapper.setLoadVie(true);
    } else {
      mAdapterWrapper.setLoadVie(false);
    }
  }

  @Override
  public void nofify() {
    NetworkRequest(true);
  }

}
