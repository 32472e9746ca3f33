/*
 * Shows a wallet screen with two parts: a header with balance, pending and total-income amounts
 * that initHead loads once, and a paged withdrawal list that addxfData loads into a shared list
 * feeding the adapter. The RecyclerView is wrapped so that SwipeToLoadHelper can call onLoad for
 * the next page, and every list request ends in onLoadMoreComplete to release that loading state.
 * A month picked in ChooseMonthDialog is written into tv_wallet, and that text then filters a
 * fresh page-one request. The withdraw button first asks the server whether a fund account exists,
 * then opens either the withdraw screen or a prompt to open an account.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.MyWalletListAdapter;
import com.cytatia.onlinered.bean.AccountMessageBean;
import com.cytatia.onlinered.bean.OpenAccountBean;
import com.cytatia.onlinered.bean.WithDrawListEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.Datas;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.wheel.dialog.ChooseMonthDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWalletActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MyWalletListAdapter listAdapter;
    @BindView(R.id.right_button)
    TextView right_button;
    @BindView(R.id.tv_pop)
    TextView tvPop;
    @BindView(R.id.pop_btn)
    TextView popBtn;
    @BindView(R.id.tv_pop_draw)
    TextView tvPopDraw;
    @BindView(R.id.pop_btn_draw)
    TextView popBtnDraw;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_sum_get)
    TextView tv_sum_get;
    @BindView(R.id.tv_cash_out)
    TextView tv_cash_out;
    /**
     * Account summary from the last successful initHead response, or null until one arrives.
     */
    private AccountMessageBean detail;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    //刷新 加载更多
    private int page_num = 1;
    /**
     * Last page count reported by the server. A value of -1 turns off the end-of-list check in
     * addxfData. The initial 1, together with page_num 1, makes any load-more before the first
     * response return without a request.
     */
    private int total_page = 1;
    /**
     * Holds the rows of all loaded pages. It is cleared only on a successful refresh and is handed
     * to the adapter after each response.
     */
    List<WithDrawListEntity.Data> list = new ArrayList<>();
    /**
     * Current year, set in onCreate. When the month dialog returns no year, the fallback year is
     * derived from it.
     */
    private int mYear = 1900;//时间
    /**
     * Year and month last picked in the month dialog; they are written together into tv_wallet.
     */
    private int mYear1 = 1900;//时间
    private int mMonth1 = 1;
    private int mDay1 = 1;
    /**
     * Builder for the month picker, created anew on each tap of tv_wallet.
     */
    ChooseMonthDialog.Builder dialog;

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_new);
        ButterKnife.bind(this);
        toolbar_title.setText("钱包");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The year is read as the first four characters of the formatted date, so this pattern
        // must keep yyyy at the front.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date_1 = sdf.format(new Date(System.currentTimeMillis()));
        mYear = Integer.parseInt(date_1.substring(0, 4));

        // initView runs before addxfData because the request callbacks update the adapters that
        // initView creates.
        initView();
        initHead();
        addxfData(true);
    }

    /**
     * Wraps listAdapter in AdapterWrapper and attaches SwipeToLoadHelper to the wrapper. The
     * wrapper is the adapter the RecyclerView keeps at the end, so both the load-more state and
     * the rows are shown through it.
     */
    private void initView() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        listAdapter = new MyWalletListAdapter(this);
        recyclerView.setAdapter(listAdapter);
        mAdapterWrapper = new AdapterWrapper(this, listAdapter);
        recyclerView.setAdapter(listAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * SwipeToLoadHelper calls this when the user reaches the end of the list, and it requests the
     * page after page_num.
     */
    @Override
    public void onLoad() {
        addxfData(false);
    }

    /**
     * Ends the helper's loading state and redraws the wrapper. Every path out of addxfData reaches
     * this, including the early exit and network failure, so the list is not left in its loading
     * state.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * Builds the query for one page of ten rows. A refresh asks for page 1 and replaces the list
     * on success, while a load-more asks for page_num + 1 and appends to it. Example: with
     * page_num 2 and total_page 3, a load-more sends pageNum 3. Once page_num is 3, the next page
     * would be 4, which is more than 3, so the call returns without a request.
     */
    private void addxfData(final boolean isRefulsh) {
        HashMap map = new HashMap<>();
        map.put("pageSize", "" + 10);
        if (isRefulsh) {
            map.put("pageNum", "" + 1);
        } else {
            map.put("pageNum", "" + (page_num + 1));
        }
        // The date filter is sent only when tv_wallet holds a picked month in yyyy-MM form. Its
        // default label or empty text means no filter.
        if (!tv_wallet.getText().toString().equals("本月") && !tv_wallet.getText().toString().isEmpty()) {
            map.put("startAndEndTime", "" + tv_wallet.getText().toString());
        }
        // This check runs after the map is built, so on the early exit the map is simply dropped.
        if (!isRefulsh && total_page != -1 && page_num + 1 > total_page) {
            onLoadMoreComplete();
            return;
        }
        RestClient.apiService().withDrawList(map).enqueue(new Callback<WithDrawListEntity>() {
            @Override
            public void onResponse(Call<WithDrawListEntity> call, Response<WithDrawListEntity> response) {
                if (RestClient.processResponseError(MyWalletActivity.this, response)) {
                    // The server's pageNum and totalPage replace the local values, so the next
                    // load-more continues from the page the server actually returned.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isRefulsh) {
                        // Only a refresh resets the wrapper's load view and empties the list, so
                        // later pages append to what is already shown.
                        mAdapterWrapper.setLoadVie(true);
                        list.clear();
                    }
                    // A missing or empty amount, or one that is not above zero, shows a fixed
                    // zero. A positive amount is shown exactly as the server sent it, without
                    // reformatting.
                    if (response.body().withdrawDeposit == null || response.body().withdrawDeposit.isEmpty()) {
                        tv_cash_out.setText("提现(元):0.00");
                    } else {
                        if (Double.parseDouble(response.body().withdrawDeposit) > 0) {
                            tv_cash_out.setText("提现(元):" + response.body().withdrawDeposit);
                        } else {
                            tv_cash_out.setText("提现(元):0.00");
                        }
                    }
                    list.addAll(response.body().data);
                    listAdapter.setData(list);
                    listAdapter.notifyDataSetChanged();
                    // ll_none replaces the list only when no rows have been loaded at all.
                    if (list.size() == 0) {
                        ll_none.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        ll_none.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // This runs whether or not processResponseError accepted the response, so the
                // helper is released in both cases.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<WithDrawListEntity> call, Throwable t) {
                RestClient.processNetworkError(MyWalletActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }


    /**
     * Fetches the account summary once per onCreate. Each of the three amounts is shown in
     * Util.changeTransTwo's format when it is positive, and as fixed zero text otherwise. Every
     * amount goes through Double.parseDouble, so each one must arrive as a numeric string.
     */
    private void initHead() {
        RestClient.apiService().geWithLookData().enqueue(new Callback<AccountMessageBean>() {
            @Override
            public void onResponse(Call<AccountMessageBean> call, Response<AccountMessageBean> response) {
                if (RestClient.processResponseError(MyWalletActivity.this, response)) {
                    detail = response.body();
                    if (Double.parseDouble(detail.getAcctAvailBal()) > 0) {
                        tvPop.setText(Util.changeTransTwo("" + detail.getAcctAvailBal()));
                    } else {
                        tvPop.setText("0.00");
                    }

                    if (Double.parseDouble(detail.getPendingAmount()) > 0) {
                        tvPopDraw.setText(Util.changeTransTwo("" + detail.getPendingAmount()));
                    } else {
                        tvPopDraw.setText("0.0");
                    }
                    if (Double.parseDouble(detail.getGeneralIncome()) > 0) {
                        tv_sum_get.setText(Util.changeTransTwo("" + detail.getGeneralIncome()));
                    } else {
                        tv_sum_get.setText("0.0");
                    }

                }
            }

            @Override
            public void onFailure(Call<AccountMessageBean> call, Throwable t) {
                RestClient.processNetworkError(MyWalletActivity.this, t);
            }
        });


    }

    /**
     * Routes taps from the four bound views. The listeners and their debouncing are set up in
     * MyWalletActivity_ViewBinding.
     */
    @OnClick({R.id.pop_btn, R.id.pop_btn_draw, R.id.tv_wallet, R.id.tv_bank_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_btn:
                //立即提现
                getIsAccount();
                break;
            case R.id.pop_btn_draw:
                //开通资金账户
                startActivity(new Intent(MyWalletActivity.this, BankCardAddActivity.class));
                break;
            case R.id.tv_wallet:
                dialog = new ChooseMonthDialog.Builder(MyWalletActivity.this);
                dialog.setBirthdayListener(new ChooseMonthDialog.Builder.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month) {
                        // The dialog's year and month strings end in a unit suffix character. When
                        // both are present, the builder joins them with a dash after removing that
                        // last character from each.
                        StringBuilder builder = new StringBuilder();
                        if (year != null && month != null) {
                            builder.append(year.substring(0, year.length() - 1)).append("-").append(month.substring(0, month.length() - 1));
                        }
                        // A null year falls back to four years before mYear, and a null month
                        // falls back to Datas.getTimesYue(). A suffix is removed only when it is
                        // present.
                        if (year != null) {
                            if (year.contains("年")) {
                                year = year.substring(0, year.length() - 1);
                            }
                        } else {
                            year = "" + (mYear - 4);
                        }
                        if (month != null) {
                            if (month.contains("月")) {
                                month = month.substring(0, month.length() - 1);
                            }
                        } else {
                            month = Datas.getTimesYue();
                        }
                        // Both values must parse as integers. The format pads them, so month 5
                        // with a four-digit year becomes yyyy-05, and that text becomes the
                        // startAndEndTime filter of the refresh below.
                        mYear1 = Integer.parseInt(year);
                        mMonth1 = Integer.parseInt(month);
                        tv_wallet.setText(String.format("%04d-%02d", mYear1, mMonth1));
                        addxfData(true);
                    }
                });
                dialog.setClickListenerCancel(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.create().show();
                break;
            case R.id.tv_bank_card:
                chooseCard();
                break;
        }
    }

    /**
     * Asks the server whether a fund account is open. Status "1" opens WithDrawActivity with tag
     * "money", and any other status shows the prompt from chooseDialog. The status must be
     * non-null for equals to be called.
     */
    private void getIsAccount() {
        RestClient.apiService().getIsOpenAccount().enqueue(new Callback<OpenAccountBean>() {
            @Override
            public void onResponse(Call<OpenAccountBean> call, Response<OpenAccountBean> response) {
                if (RestClient.processResponseError(MyWalletActivity.this, response)) {
                    //1 已开通
                    if (response.body().getStatus().equals("1")) {
                        Intent intenttixian = new Intent(MyWalletActivity.this, WithDrawActivity.class);
                        intenttixian.putExtra("tag", "money");
                        startActivity(intenttixian);
                    } else {
                        chooseDialog(response.body().getUrl());
                    }
                }
            }

            @Override
            public void onFailure(Call<OpenAccountBean> call, Throwable t) {
                RestClient.processNetworkError(MyWalletActivity.this, t);
            }
        });
    }

    /**
     * Shows a prompt that cannot be dismissed by the back key or an outside touch, so the user
     * must pick a button. The left button only closes it, and the right one closes it and opens
     * BankCardAddActivity.
     */
    private void chooseDialog(String url) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView bt1 = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView bt2 = (TextView) dialog.findViewById(R.id.tv_content);
        TextView bt3 = (TextView) dialog.findViewById(R.id.btn_left);
        TextView bt4 = (TextView) dialog.findViewById(R.id.btn_right);
        bt1.setText("提示");
        bt2.setText("未开通资金账户，开通资金管理账号功能");
        bt3.setText("取消");
        bt3.setTextColor(getResources().getColor(R.color.color999999));
        bt4.setText("前往开通");
        bt4.setTextColor(getResources().getColor(R.color.mainColor));
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MyWalletActivity.this, BankCardAddActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Kept in a field so the option listeners below can cancel the current instance. Each call to
     * chooseCard replaces it.
     */
    Dialog chooseCardDialog = null;

    void chooseCard() {
        chooseCardDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_sex, null);
        chooseCardDialog.setContentView(view);
        // The inflated root is stretched to the screen width, and the window is placed at the
        // bottom with full width and wrapped height, so the dialog appears as a bottom sheet.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        chooseCardDialog.setCanceledOnTouchOutside(true);
        chooseCardDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = chooseCardDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseCardDialog.getWindow().setAttributes(lp);

        TextView text1 = (TextView) chooseCardDialog.findViewById(R.id.tv_no_limit);
        TextView text2 = (TextView) chooseCardDialog.findViewById(R.id.tv_tip);
        TextView text3 = (TextView) chooseCardDialog.findViewById(R.id.tv_delete);
        TextView text4 = (TextView) chooseCardDialog.findViewById(R.id.tv_miss);
        text1.setText("全部");
        text2.setText("收入");
        text3.setText("提现");
        // Each of the four options only cancels the dialog.
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseCardDialog != null) {
                    chooseCardDialog.cancel();
                }
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseCardDialog != null) {
                    chooseCardDialog.cancel();
                }
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseCardDialog != null) {
                    chooseCardDialog.cancel();
                }
            }
        });
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseCardDialog != null) {
                    chooseCardDialog.cancel();
                }
            }
        });
        chooseCardDialog.show();
    }
}
