/*
 * Shows a list of gift records, either received (type 0) or given (any other type), fetched ten
 * rows at a time and appended as the user scrolls. The popularity panel is shown only when the
 * stored user_type is 1. onActivityCreated wires the RecyclerView through an AdapterWrapper and a
 * SwipeToLoadHelper, then sends the first request. Later pages arrive through onLoad, and each
 * processed success or network failure ends in onLoadMoreComplete. The exchange button chains a
 * convertible check, an account check and a conversion dialog before convert posts the amount and
 * searchNum reloads the figures.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.DetailPopularValueActivity;
import com.cytatia.onlinered.activity.DetailWithdrawActivity;
import com.cytatia.onlinered.activity.WithDrawActivity;
import com.cytatia.onlinered.adapter.FictitiousListSendAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.FlowersChangeListEntity;
import com.cytatia.onlinered.bean.OpenAccountBean;
import com.cytatia.onlinered.bean.PopularityDataBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LoadMoreListener so the SwipeToLoadHelper built in setAdapter can call onLoad when
 * the user scrolls to the end of the list.
 */
public class FictitiousListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener {
    /**
     * Backs the list only when type is 0; setAdapter leaves it null for other types, and only
     * addczData writes rows into it.
     */
    FictitiousListSendAdapter adapter;
    /**
     * Backs the list for any non-zero type and is filled only by addxfData.
     */
    FictitiousListSendAdapter adapterList;
    View contentView;
    Unbinder unbinder;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Wraps whichever adapter matches type and is the adapter finally attached to the
     * RecyclerView; setLoadVie on it turns the load-more footer on or off.
     */
    private AdapterWrapper mAdapterWrapper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_pop)
    TextView tvPop;
    @BindView(R.id.pop_btn)
    TextView popBtn;
    @BindView(R.id.tv_pop_draw)
    TextView tvPopDraw;
    @BindView(R.id.pop_btn_draw)
    TextView popBtnDraw;
    @BindView(R.id.view_center)
    View viewCenter;

    /**
     * Holds the page number reported by the last successful response, not a local counter; a
     * load-more asks for page_num + 1, so after page 3 it sends pageNum=4.
     */
    private int page_num = 1;
    /**
     * Page count from the last response; with both fields starting at 1, a load-more before any
     * response finds 1 >= 1 and sends nothing.
     */
    private int total_page = 1;
    /**
     * Accumulates received-gift rows across pages; it is cleared only when a refresh response
     * arrives.
     */
    List<FlowersChangeListEntity.Data> czlist = new ArrayList<>();
    /**
     * Same role as czlist for given-gift rows.
     */
    List<FlowersChangeListEntity.Data> xflist = new ArrayList<>();
    /**
     * Set only by the one-argument constructor; the empty constructor leaves it 0, which selects
     * the received list.
     */
    int type;// 0收到的礼物  1 赠送的

    public FictitiousListFragment() {
    }

    /**
     * Android recreates fragments through the empty constructor, so after recreation type falls
     * back to 0.
     */
    @SuppressLint("ValidFragment")
    public FictitiousListFragment(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Text of detail.popularValueT from the last successful searchNum.
     */
    String num;
    String todayNum;

    /**
     * The label and panel depend on the stored user_type rather than on type, so both list kinds
     * show the same header for a given user.
     */
    @Override
    protected void loadData() {
        if (SPUtil.getInt("user_type") == 1) {
            tvReceiver.setText("我收到的礼物");
            llPop.setVisibility(View.VISIBLE);
        } else {
            tvReceiver.setText("我送出的礼物");
            llPop.setVisibility(View.GONE);
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the first fetch, because the response callbacks call setData on the
        // adapter and setLoadMoreFinish on mLoadMoreHelper.
        setAdapter();
        if (type == 0) {
            searchNum(1);
            addczData(true);
        } else {
            addxfData(true);
        }

    }

    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        if (type == 0) {
            adapter = new FictitiousListSendAdapter(getActivity());
            mAdapterWrapper = new AdapterWrapper(getActivity(), adapter);
            recyclerView.setAdapter(adapter);
            // The helper watches recyclerView and drives the footer through the wrapper;
            // registering this routes its load-more events to onLoad.
            mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
            mLoadMoreHelper.setLoadMoreListener(this);
            // The wrapper replaces the adapter set earlier, so the RecyclerView shows the rows
            // together with the footer.
            recyclerView.setAdapter(mAdapterWrapper);
        } else {
            adapterList = new FictitiousListSendAdapter(getActivity());
            mAdapterWrapper = new AdapterWrapper(getActivity(), adapterList);
            recyclerView.setAdapter(adapter);
            mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
            mLoadMoreHelper.setLoadMoreListener(this);
            recyclerView.setAdapter(mAdapterWrapper);
        }

    }

    /**
     * Repeats the first load: page 1 of the current list and, for type 0, the popularity figures
     * as well.
     */
    protected void startRefresh() {
        if (type == 0) {
            searchNum(1);
            addczData(true);
        } else {
            addxfData(true);
        }

    }

    /**
     * Passing false asks for the next page instead of page 1.
     */
    @Override
    public void onLoad() {
        if (type == 0)
            addczData(false);
        else
            addxfData(false);
    }

    //获取人气值数据
    void searchNum(int forResult) {
        // Fills the today, total and amount views and stores detail for dialogConvert; it runs
        // only for type 0 lists and after a successful convert.
        RestClient.apiService().getQueryPopular().enqueue(new Callback<PopularityDataBean>() {
            @Override
            public void onResponse(Call<PopularityDataBean> call, Response<PopularityDataBean> response) {
                // The body is read only when this returns true; otherwise the views keep their
                // previous values.
                if (RestClient.processResponseError(getActivity(), response)) {
                    detail = response.body().data;
                    num = detail.popularValueT + "";
                    tvTodayNum.setText("今日 +" + num);
                    tvPop.setText(detail.popularValue + "");
                    tvPopDraw.setText(detail.amount + "");
                }

            }

            @Override
            public void onFailure(Call<PopularityDataBean> call, Throwable e) {
                RestClient.processNetworkError(getActivity(), e);
            }
        });
    }


    /**
     * A refresh requests page 1 but clears czlist only once the response arrives, so the old rows
     * stay visible while it loads.
     */
    private void addczData(boolean isRefulsh) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        if (isRefulsh)
            map.put("pageNum", 1 + "");
        else
            map.put("pageNum", (page_num + 1) + "");


        // Once page_num reaches total_page, the footer is switched off and no request is sent. A
        // total_page of -1 is treated as having no known end. Refreshes always go through.
        if (!isRefulsh && total_page != -1 && page_num >= total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getMyReceiveFlowersRecord(map).enqueue(new Callback<FlowersChangeListEntity>() {
            @Override
            public void onResponse(Call<FlowersChangeListEntity> call, Response<FlowersChangeListEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Paging follows the server: both fields are overwritten from the body, so the
                    // next load-more derives its page from what was actually returned.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // Turning the footer back on undoes an earlier end-of-list setLoadVie(false),
                    // so paging works again after a refresh.
                    if (isRefulsh) {
                        mAdapterWrapper.setLoadVie(true);
                        czlist.clear();
                    }
                    czlist.addAll(response.body().data);
                    adapter.setData(czlist,type);
                    adapter.notifyDataSetChanged();

                    // The check runs on the merged list, so an empty later page leaves the rows
                    // already shown and keeps the empty view hidden.
                    if (czlist.size() == 0) {
                        ll_none.setVisibility(View.VISIBLE);
                        tv_notfound.setText("暂无新相关内容");
                    } else {
                        ll_none.setVisibility(View.GONE);
                    }

                    // Releases the loader so that the next scroll to the end can trigger onLoad
                    // again.
                    onLoadMoreComplete();

                }
            }

            // The loader is also released when the request fails.
            @Override
            public void onFailure(Call<FlowersChangeListEntity> call, Throwable e) {
                RestClient.processNetworkError(getActivity(), e);
                onLoadMoreComplete();
            }
        });

    }

    /**
     * Mirrors addczData for given gifts, using getMyGiveFlowersRecord, xflist and adapterList with
     * the same paging rules.
     */
    private void addxfData(boolean isRefulsh) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        if (isRefulsh)
            map.put("pageNum", 1 + "");
        else
            map.put("pageNum", (page_num + 1) + "");


        if (!isRefulsh && total_page != -1 && page_num >= total_page) {
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getMyGiveFlowersRecord(map).enqueue(new Callback<FlowersChangeListEntity>() {
            @Override
            public void onResponse(Call<FlowersChangeListEntity> call, Response<FlowersChangeListEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isRefulsh) {
                        mAdapterWrapper.setLoadVie(true);
                        xflist.clear();
                    }
                    xflist.addAll(response.body().data);
                    adapterList.setData(xflist,type);
                    adapterList.notifyDataSetChanged();

                    if (xflist.size() == 0) {
                        ll_none.setVisibility(View.VISIBLE);
                        tv_notfound.setText("暂无新相关内容");
                    } else {
                        ll_none.setVisibility(View.GONE);
                    }

                    onLoadMoreComplete();

                }
            }

            @Override
            public void onFailure(Call<FlowersChangeListEntity> call, Throwable e) {
                RestClient.processNetworkError(getActivity(), e);
                onLoadMoreComplete();
            }
        });
    }



    /**
     * Finishes the helper's loading state first, then notifies the wrapper so the header and
     * footer redraw with the new rows.
     */
    public void onLoadMoreComplete() {
        //关闭load more
        mLoadMoreHelper.setLoadMoreFinish();

        //刷新header footer
        mAdapterWrapper.notifyDataSetChanged();

    }

    @Override
    protected int provideContentViewId() {

        return R.layout.fragment_my_fict_gift;
    }

    /**
     * Stays null until the first successful searchNum; dialogConvert checks it before computing a
     * preview.
     */
    private PopularityDataBean.Detail detail;

    /**
     * The two buttons start server checks, while the two figures open their detail screens.
     */
    @OnClick({R.id.pop_btn, R.id.pop_btn_draw, R.id.tv_pop, R.id.tv_pop_draw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_btn:
                getIsConvert();
                break;
            case R.id.pop_btn_draw:
                getIsAccount(2);
                break;
            case R.id.tv_pop:
                Intent intent = new Intent(getActivity(), DetailPopularValueActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_pop_draw:
                intent = new Intent(getActivity(), DetailWithdrawActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * The parameter hides the field type, so this method reads the caller's value: 1 from the
     * exchange flow opens the conversion dialog, and any other value (2 from pop_btn_draw) opens
     * WithDrawActivity with tag "money".
     */
    private void getIsAccount(int type) {
        RestClient.apiService().getIsOpenAccount().enqueue(new Callback<OpenAccountBean>() {
            @Override
            public void onResponse(Call<OpenAccountBean> call, Response<OpenAccountBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Status "1" lets the action proceed; any other status shows chooseDialog with
                    // the URL taken from the response.
                    if (response.body().getStatus().equals("1")) {
                        if (type == 1) {
                            dialogConvert();
                        } else {
                            Intent intent = new Intent(getActivity(), WithDrawActivity.class);
                            intent.putExtra("tag", "money");
                            startActivity(intent);
                        }

                    } else

                        //弹窗
                        chooseDialog(response.body().getUrl());
                }
            }

            @Override
            public void onFailure(Call<OpenAccountBean> call, Throwable e) {
                RestClient.processNetworkError(getActivity(), e);
            }
        });
    }

    //判断是否关闭了人气值兑换功能
    private void getIsConvert() {
        // Only status "1" continues to the account check with 1; any other status shows the
        // server's message in a one-button notice.
        RestClient.apiService().getIsConvertible().enqueue(new Callback<OpenAccountBean>() {
            @Override
            public void onResponse(Call<OpenAccountBean> call, Response<OpenAccountBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    if (response.body().getStatus().equals("1")) {
                        getIsAccount(1);
                    } else
                        chooseConvertDialog(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<OpenAccountBean> call, Throwable e) {
                RestClient.processNetworkError(getActivity(), e);
            }
        });
    }

    /**
     * The dialog can be closed only with its buttons. The right button dismisses it and copies url
     * through Util.copy, showing a toast only when the copy returns true.
     */
    private void chooseDialog(String url) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        tvMsg.setText("未开通资金管理账号");
        tv_content.setText("需要在管理后台中，开通资金管理账号功能");

        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("前往开通");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Util.copy(getActivity(), url))
                    Util.toast(getActivity(), "复制成功");
            }
        });

        dialog.show();
    }

    /**
     * Reuses the two-button layout as a one-button notice by hiding the left button and the centre
     * divider.
     */
    private void chooseConvertDialog(String str) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);

        tvMsg.setText("温馨提示");
        tv_content.setText(str);

        View centerView = dialog.findViewById(R.id.view_center);

        btnLeft.setVisibility(View.GONE);
        centerView.setVisibility(View.GONE);
        btnRight.setText("知道了");

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds the exchange dialog, whose preview text follows the typed amount; confirming hands
     * the typed string to convert.
     */
    private void dialogConvert() {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_convert, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText et_num = (EditText) dialog.findViewById(R.id.et_num);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);

        tvMsg.setText("确定兑换？");
        // The preview multiplies the whole balance by withdrawRatio: a popularValue of 200 at a
        // ratio of 0.1 gives 20.0, which is passed as a string to Util.changeTransTwo. Without
        // detail, a fixed zero preview is shown.
        if (detail != null)
            tv_content.setText(detail.popularValue + "人气值 =" + Util.changeTransTwo(""+ (detail.popularValue *  detail.withdrawRatio)) + "元\n" + "是否进行兑换？");
        else
            tv_content.setText("0人气值 = 0元\n" + "是否进行兑换？");


        // Recomputes the preview on each edit, and returns to the full-balance preview when the
        // field is cleared.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // popularity data not loaded yet, nothing to convert against
                if (detail == null)
                    return;
                // A typed 50 at a ratio of 0.1 gives 50 * 0.1 = 5.0 for the preview.
                if (et_num.getText().toString().trim().length() > 0)
                    tv_content.setText(et_num.getText().toString().trim() + "人气值 =" + Util.changeTransTwo(""+ ( Integer.valueOf(et_num.getText().toString().trim()) * Double.valueOf(detail.withdrawRatio))) + "元\n" + "是否进行兑换？");
                else
                    tv_content.setText(detail.popularValue + "人气值 =" + Util.changeTransTwo(""+ ( detail.popularValue *  detail.withdrawRatio)) + "元\n" + "是否进行兑换？");
            }
        });

        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_num.getText().toString().trim();
                // Only the exact strings "" and "0" are rejected; any other input is sent as
                // typed.
                if ("".equals(s) || "0".equals(s)) {
                    ToastUtils.showToastShort("请输入人气值");
                    return;
                }
                // The dialog closes straight after the request is queued, whatever the outcome of
                // the request.
                convert(s);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Posts the typed popularity value as a string; on success it shows a toast and calls
     * searchNum so the panel shows the new balance.
     */
    private void convert(String num) {

        Map<String, Object> map = new HashMap<>();
        map.put("popularValue", num);
        RestClient.apiService().applyWithDraw(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    ToastUtils.showToastShort("兑换成功");

                    searchNum(1);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable e) {
                RestClient.processNetworkError(getActivity(), e);
            }
        });
    }


}
