/*
 * Shows the business wallet: the coin balance and withdrawable amount, fetched again on every
 * resume, and a paged list of recharge or exchange records chosen by two radio tabs. Switching
 * tabs goes through showTab, which clears the shared list and calls getRecords for page 1.
 * Scrolling to the end makes SwipeToLoadHelper call onLoad, which asks getRecords for the next
 * page. Each reply carries the tab it was asked for, so replies for a tab the user has left are
 * dropped. The nested RecordAdapter reads the same list and the current tab flag to draw each row.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.GetShowcoinEntity;
import com.cytatia.onlinered.bean.PopularityDataBean;
import com.cytatia.onlinered.bean.RecordListEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The business wallet (user_type 2; celebrities have MyWalletActivity): the coin (鹿仙贝) balance
 * and the withdrawable amount, read again on every resume, a 充值 button to RechargeActivity, and
 * the paged 充值记录 (rechargeRecord) and 兑换记录 (exchangeRecord, flowers exchanged for coins).
 */
public class NewWalletActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, View.OnClickListener {

    private RadioButton rbLeft;
    private RadioButton rbRight;
    private View llNone;
    private RecordAdapter adapter;
    private AdapterWrapper wrapper;
    private SwipeToLoadHelper loadMoreHelper;
    private final List<RecordListEntity.Data> list = new ArrayList<>();
    /**
     * The last page number the server confirmed; a load-more asks for pageNum + 1, and each
     * successful reply overwrites it with the page the server says it returned.
     */
    private int pageNum = 1;
    /**
     * The page count from the last reply; load-more stops once pageNum reaches it, and a value of
     * -1 skips that check.
     */
    private int totalPage = 1;
    /** Ties a reply to the tab it was asked for, so a late reply of the other tab is dropped. */
    private boolean recharge = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_new_wallet);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(this);
        rbLeft = findViewById(R.id.rb_left);
        rbRight = findViewById(R.id.rb_right);
        llNone = findViewById(R.id.ll_none);
        rbLeft.setOnClickListener(this);
        rbRight.setOnClickListener(this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The adapter is wrapped so the wrapper can add the load-more footer row, and the helper
        // watches the RecyclerView scroll to fire onLoad.
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new RecordAdapter();
        wrapper = new AdapterWrapper(this, adapter);
        loadMoreHelper = new SwipeToLoadHelper(recyclerView, wrapper);
        loadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(wrapper);
        // Starts on the recharge tab; this triggers the first page request, so the list fills
        // without a separate initial call.
        showTab(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both balances are fetched here rather than in onCreate, so returning from
        // RechargeActivity shows the updated figures.
        RestClient.apiService().getShowcoin().enqueue(new Callback<GetShowcoinEntity>() {
            @Override
            public void onResponse(Call<GetShowcoinEntity> call, Response<GetShowcoinEntity> response) {
                // processResponseError returning true is treated as success; on false nothing is
                // written and the previous text stays.
                if (RestClient.processResponseError(NewWalletActivity.this, response)) {
                    ((TextView) findViewById(R.id.tv_coin)).setText("" + response.body().showcoin);
                }
            }

            @Override
            public void onFailure(Call<GetShowcoinEntity> call, Throwable t) {
                RestClient.processNetworkError(NewWalletActivity.this, t);
            }
        });
        // orderType "2": the business side's coins.
        RestClient.apiService().geWithDrawData("2").enqueue(new Callback<PopularityDataBean>() {
            @Override
            public void onResponse(Call<PopularityDataBean> call, Response<PopularityDataBean> response) {
                // The amount is shown only when the body, its data and canUseAmount are all
                // present, so a partial reply leaves the old label in place.
                if (RestClient.processResponseError(NewWalletActivity.this, response) && response.body().data != null
                        && response.body().data.canUseAmount != null) {
                    ((TextView) findViewById(R.id.tv_can_use)).setText("可提现(元):"
                            + Util.changeTransTwo(response.body().data.canUseAmount));
                }
            }

            @Override
            public void onFailure(Call<PopularityDataBean> call, Throwable t) {
                RestClient.processNetworkError(NewWalletActivity.this, t);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_left:
                showTab(true);
                break;
            case R.id.rb_right:
                showTab(false);
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            // The toolbar navigation icon is the only other view given this listener, so any other
            // id closes the screen.
            default:
                finish();
                break;
        }
    }

    /**
     * Clearing the list and notifying before the request matters because onBindViewHolder reads
     * the current tab flag; otherwise old rows would be drawn with the new tab's layout until the
     * reply arrives.
     */
    private void showTab(boolean isRecharge) {
        recharge = isRecharge;
        rbLeft.setTextColor(isRecharge ? Color.parseColor("#FC0F4A") : Color.parseColor("#333333"));
        rbRight.setTextColor(isRecharge ? Color.parseColor("#333333") : Color.parseColor("#FC0F4A"));
        list.clear();
        wrapper.notifyDataSetChanged();
        getRecords(true);
    }

    @Override
    public void onLoad() {
        getRecords(false);
    }

    /** One page of 10; a refresh asks for page 1 and replaces the rows, a load-more appends. */
    private void getRecords(final boolean isRefresh) {
        // No request is made past the last page. For example, with pageNum 3 and totalPage 3 the
        // footer is switched off and loading ends at once, while pageNum 1 and totalPage 3 goes on
        // to request page 2. A refresh always goes through.
        if (!isRefresh && totalPage != -1 && pageNum >= totalPage) {
            wrapper.setLoadVie(false);
            onLoadMoreComplete();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        // A refresh always asks for page 1 whatever pageNum holds, so a tab switch restarts paging
        // even though pageNum still holds the old tab's value until the reply arrives.
        map.put("pageNum", isRefresh ? "1" : "" + (pageNum + 1));
        // Captures the tab at request time; the callbacks compare it with the current flag to
        // detect a tab switch while the call was in flight.
        final boolean asked = recharge;
        Call<RecordListEntity> call = asked ? RestClient.apiService().rechargeRecord(map)
                : RestClient.apiService().exchangeRecord(map);
        call.enqueue(new Callback<RecordListEntity>() {
            @Override
            public void onResponse(Call<RecordListEntity> call, Response<RecordListEntity> response) {
                // A stale reply is ignored entirely. A failed reply for the current tab only stops
                // the loading indicator, leaving the list and paging counters unchanged.
                if (asked != recharge || !RestClient.processResponseError(NewWalletActivity.this, response)) {
                    // The loading indicator is stopped only for the current tab, because the other
                    // tab's own request owns the indicator now.
                    if (asked == recharge) {
                        loadMoreHelper.setLoadMoreFinish();
                    }
                    return;
                }
                pageNum = response.body().pageNum;
                totalPage = response.body().totalPage;
                // On refresh the footer is turned back on with setLoadVie(true) and the old rows
                // are dropped; a load-more appends to what is already there.
                if (isRefresh) {
                    wrapper.setLoadVie(true);
                    list.clear();
                }
                // A missing data array adds nothing but still updates paging and the empty view.
                if (response.body().data != null) {
                    list.addAll(response.body().data);
                }
                // The empty placeholder depends on the whole accumulated list, so it is shown only
                // when even the first page is empty.
                llNone.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<RecordListEntity> call, Throwable t) {
                RestClient.processNetworkError(NewWalletActivity.this, t);
                if (asked == recharge) {
                    loadMoreHelper.setLoadMoreFinish();
                }
            }
        });
    }

    /**
     * Stops the loading indicator and redraws the rows, which is needed both after new rows arrive
     * and when no request is made at the last page.
     */
    private void onLoadMoreComplete() {
        loadMoreHelper.setLoadMoreFinish();
        wrapper.notifyDataSetChanged();
    }

    @Override
    protected String activityName() {
        return "钱包";
    }

    /** Record rows in the wallet row layout (item_my_wallet). */
    class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(NewWalletActivity.this).inflate(R.layout.item_my_wallet, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows are laid out according to the tab flag at bind time, which is why showTab
            // clears the list before changing tabs.
            RecordListEntity.Data data = list.get(position);
            if (recharge) {
                holder.tvName.setText("充值");
                // The pay type is shown in words: "ALIPAY" becomes 支付宝 and "WXPAY" becomes 微信, and
                // any other value shows nothing before the price. For example, WXPAY with
                // pay_amount 6 shows "微信 ￥6".
                holder.tvMessage.setText(("ALIPAY".equals(data.pay_type) ? "支付宝" : "WXPAY".equals(data.pay_type) ? "微信" : "")
                        + " ￥" + data.pay_amount);
            } else {
                holder.tvName.setText("鲜花兑换");
                holder.tvMessage.setText("鲜花 " + data.pay_num);
            }
            holder.tvTime.setText(Util.getTimeFormat(data.create_time, "yyyy/MM/dd HH:mm"));
            // Both tabs show the coins gained from buy_num, so an exchange row with pay_num 10 and
            // buy_num 5 shows "鲜花 10" and "+5鹿仙贝".
            holder.tvMoney.setText("+" + data.buy_num + "鹿仙贝");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvMessage;
            TextView tvTime;
            TextView tvMoney;

            Holder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_name);
                tvMessage = view.findViewById(R.id.tv_message);
                tvTime = view.findViewById(R.id.tv_time);
                tvMoney = view.findViewById(R.id.tv_money);
            }
        }
    }
}
