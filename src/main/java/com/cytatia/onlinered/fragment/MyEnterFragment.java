/*
 * Shows a paged list of sign-up records inside a pull-to-refresh scroll view, fetched with
 * getBusAllList using this fragment's status and the host activity's "tId" extra, ten records per
 * page. Pull-down, onResume and the adapter's nofify callback reload page 1 and replace the list;
 * reaching the bottom of the scroll view requests the next page and appends it. page_num,
 * total_page and dataArray are shared between these paths and updated only from successful
 * responses. An item tap opens a dialog leading to MyMemberActivity. A payment chain runs from
 * showPayDialog through getPayData to the WeChat or Alipay SDK, with results reported through
 * mHandler1 or a preference that onResume reads.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MyEnterNameActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.adapter.MyEnterListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the load-more listener for SwipeToLoadHelper (onLoad), the list adapter's refresh
 * callback (nofify) and the header view's open/close listener.
 */
public class MyEnterFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, MyEnterListAdapter.NotifyList, NewHeaderRefreshView.openClos {

    private AdapterWrapper mAdapterWrapper;
    MyEnterListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_none)
    LinearLayout llNone;//没有数据盒子
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.nsc)
    NestedScrollView nsc;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    /**
     * Last vertical offset reported by nsc; checkCanDoRefresh reads it so a pull-down only starts
     * a refresh when the content is scrolled to the very top.
     */
    private float ptrScrollY;

    private Activity mContext;
    /**
     * Sent as the "status" request parameter and copied into MyEnterNameActivity.page on item
     * refresh; stays 0 when the no-argument constructor is used.
     */
    int status = 0;

    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * Page number the server last returned, not the next one to fetch: load-more asks for page_num
     * + 1.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Compared with page_num to stop paging; a value of -1 switches that check off.
     */
    private int total_page = 1;
    /**
     * Accumulates pages in order; it is cleared only when a refresh (page 1) response succeeds.
     */
    protected List<NotesMyListBean.Data> dataArray = new ArrayList<>();
    private IWXAPI api;
    /**
     * Kept as a field so the Alipay handler and onResume can dismiss the payment sheet after a
     * result.
     */
    Dialog payGetDialog;

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so status falls
     * back to 0 in that case.
     */
    @SuppressLint("ValidFragment")
    public MyEnterFragment(int status) {
        this.status = status;
    }

    public MyEnterFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fires onLoad when the scroll offset equals content height minus viewport height, e.g.
        // child 2400 px and viewport 1600 px triggers at scrollY 800; repeated hits are stopped by
        // the page guard in NetworkRequest.
        nsc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ptrScrollY = scrollY;
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    onLoad();
                }
            }
        });
        // The same header object is installed as the header view and as a UI handler, so it both
        // appears and receives the pull state changes.
        final NewHeaderRefreshView headerView = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                //下拉刷新
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (ptrScrollY > 0) {
                    //已经滚动则不能刷新
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        // Runs here because it needs the bound views, which exist only after the view is created.
        setAdapter();
        tv_notfound.setText("暂无收到报名");
        iv_notfound.setImageResource(R.mipmap.notfoundenter);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_coupon;
    }


    @Override
    protected void loadData() {
    }

    /**
     * The RecyclerView ends up showing mAdapterWrapper, which wraps adapter and carries the footer
     * that SwipeToLoadHelper controls. Its own nested scrolling is off, so nsc does the scrolling
     * and its bottom detection drives paging.
     */
    protected void setAdapter() {
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager lm = Util.getRecyclerViewManager(false, getActivity());
        lm.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(lm);
        adapter = new MyEnterListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.notifyDataSetChanged();
        // getId ignores the id and position and always shows the membership dialog; getRefresh
        // asks the host activity to redraw with this fragment's status as its page.
        adapter.clickItem(new MyEnterListAdapter.clickItem() {
            @Override
            public void getId(String id, int pos) {
                setVipDialog();
            }

            @Override
            public void getRefresh(String id, int pos) {
                if (getActivity() instanceof MyEnterNameActivity) {
                    ((MyEnterNameActivity) getActivity()).page = status;
                    ((MyEnterNameActivity) getActivity()).setContent();
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog, so only its two buttons close it; the right button also
     * opens MyMemberActivity.
     */
    private void setVipDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btn_1 = dialog.findViewById(R.id.btn_left);
        TextView btn_2 = dialog.findViewById(R.id.btn_right);
        tvMsg.setText("是否开通会员特权");
        tvContent.setText("前往开通");
        btn_1.setText("取消");
        btn_1.setTextColor(getResources().getColor(R.color.color999999));
        btn_2.setText("确定");
        btn_2.setTextColor(getResources().getColor(R.color.mainColor));
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);

            }
        });
        dialog.show();
    }

    private void setCreatOrder() {
        Map<String, String> mp = new HashMap<>();
        mp.put("token", SPUtil.getString("token"));
        mp.put("source", "android");
        String pkgName = MyApplication.getInstance().getPackageName();
        String versionName = "";
        try {
            versionName = MyApplication.getInstance().getPackageManager().
                    getPackageInfo(pkgName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mp.put("vno", versionName);
        RestClient.apiService().checkVipCreate(mp).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {

                if (RestClient.processResponseError(getActivity(), response) && response.body() != null) {
                    showPayDialog(response.body().data.payAmount + "",
                            response.body().data.orderId + "");
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);

            }
        });
    }

    /**
     * Full-width bottom sheet for choosing a payment method. The two rows act as a radio pair by
     * checking one box and clearing the other; the pay button sends type 2 when the WeChat box is
     * checked and type 3 otherwise, so Alipay is used when neither is checked.
     */
    void showPayDialog(String amount, String orderId) {
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(dialogView);
        // The view width comes from the display metrics and the window is set to MATCH_PARENT so
        // the sheet spans the whole screen.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);

        LinearLayout ll_wx = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_zfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + amount);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payGetDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微信 2  支付宝 3
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }
            }
        });
        payGetDialog.show();
    }

    /**
     * Posts the order id, the fixed tradeType "4" and the pay type to payGateWay; on success the
     * response data is cast to a string map and passed to the SDK call for that type. The toast
     * branch is reached only if a type other than 2 or 3 is passed in.
     */
    public void getPayData(final int payType, String orderId) {
        Map<String, String> map = new HashMap();
        map.put("orderId", orderId);
        map.put("tradeType", "4");
        map.put("payType", payType + "");
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {

                if (RestClient.processResponseError(getActivity(), response)) {
                    Map<String, String> map = (Map<String, String>) response.body().getData();
                    if (payType == 2) {
                        payForWx(map);
                    } else if (payType == 3) {
                        payZhifuBao(map);
                    } else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * Copies the server-signed fields into a PayReq and sends it through the WeChat API; no result
     * returns here, and onResume later reads the outcome from the "wxCode " preference.
     */
    public void payForWx(Map<String, String> map) {

        PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = map.get("sign");
        req.extData = "app data"; // optional
        api.sendReq(req);
    }

    /**
     * Reads the order string from the "action" key and runs payV2 on a new thread, then posts the
     * result map to mHandler1 with what = 1 so it is handled on the main thread.
     */
    public void payZhifuBao(Map<String, String> map) {
        final String payInfo = map.get("action");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the fragment; dialog and toast work in handleMessage therefore runs there.
     */
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null) {
                        if (payGetDialog.isShowing()) {
                            payGetDialog.dismiss();
                        }
                    }
                    // 支付宝返回此次支付结果
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        // The "vip_type" preference is set only for the success status; the
                        // pending and failure branches leave it unchanged.
                        SPUtil.saveString("vip_type", "1");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }


                default:
                    break;
            }
        }
    };

    /**
     * Shows a toast for the stored WeChat result codes 1, 2 and 3, then resets the value to 0 so
     * each result is shown once. The list is reloaded from page 1 on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null) {
                if (payGetDialog.isShowing()) {
                    payGetDialog.dismiss();
                }
            }
        } else if (wxCode == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (wxCode == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        SPUtil.saveInt("wxCode ", 0);
        NetworkRequest(true);
    }

    /**
     * resh true requests page 1 and replaces the list; false requests page_num + 1 and appends.
     * For load-more the guard returns early without a request, e.g. page_num 3 and total_page 3
     * shows "no more data", hides the footer and ends any refresh.
     */
    public void NetworkRequest(boolean resh) {
        HashMap<String, String> params = new HashMap();

        if (resh) {
            params.put("pageNum", "1");
        } else {
            params.put("pageNum", (page_num + 1) + "");
        }

        params.put("pageSize", page_size + "");
        params.put("status", status + "");
        // Taken from the host activity's intent; 0 when the extra is missing.
        params.put("recruitment_id", getActivity().getIntent().getLongExtra("tId", 0) + "");
        if (!resh) {

            if (total_page!=-1&&page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                ptrMain.refreshComplete();
                return;
            }
        }
        RestClient.apiService().getBusAllList(params).enqueue(new Callback<NotesMyListBean>() {

            @Override
            public void onResponse(Call<NotesMyListBean> call, Response<NotesMyListBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Both counters come from the response, so the next load-more asks for the
                    // server's page plus one.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (resh) {
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    adapter.setData(dataArray, MyEnterFragment.this, mAdapterWrapper);
                    // The empty-state box is shown only when the accumulated list has no items.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                }
                // Called after both successful and failed responses so the footer and the header
                // spinner always stop.
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }

            @Override
            public void onFailure(Call<NotesMyListBean> call, Throwable t) {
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

    /**
     * Resets the helper's loading state and redraws through the wrapper, which also owns the
     * footer row.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void nofify() {
        NetworkRequest(true);
    }

    /**
     * Header callbacks from openClos; they take no action here.
     */
    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }


}
