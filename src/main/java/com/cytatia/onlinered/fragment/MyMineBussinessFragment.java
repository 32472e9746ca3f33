/*
 * Shows a paged list of recruitment tasks for one user and lets a membership order be paid through
 * WeChat or Alipay. The list comes from getOccHisList: onResume and nofify reload page 1, and the
 * load-more helper calls onLoad to fetch the next page until page_num reaches total_page, with
 * both taken from each response. Tapping a row opens a prompt that leads to MyMemberActivity. The
 * pay path runs setCreatOrder, then showPayDialog, then getPayData, which hands the server's
 * fields to payForWx or payZhifuBao. The Alipay result returns through mHandler1, while a WeChat
 * result code is read from SPUtil in onResume.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.adapter.MyEnterListAdapter;
import com.cytatia.onlinered.adapter.RecruitListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.RedMainListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMineBussinessFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, MyEnterListAdapter.NotifyList, NewHeaderRefreshView.openClos {

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Sent as the list's type filter; a value of -1 leaves the filter out of the request.
     */
    int status = 0;

    /**
     * Last page number the server reported; a load-more asks for page_num + 1.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Replaced by each response; a load-more is refused once page_num reaches it, unless it is -1.
     */
    private int total_page = 1;
    /**
     * Holds every page received since the last refresh; a refresh clears it before adding page 1.
     */
    protected List<RedMainListBean.Data> dataArray = new ArrayList<>();
    /**
     * Compared with the stored login userId to set isMyRecruitment in each list request.
     */
    private String userId = "";

    private float ptrScrollY;//测量的滑动的距离
    RecruitListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    private Activity mContext;

    @Override
    protected void loadData() {

    }

    /**
     * Used when the platform recreates the fragment; status and userId then come back from the
     * arguments in onCreate.
     */
    public MyMineBussinessFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyMineBussinessFragment(int status, String userId) {
        this.status = status;
        this.userId = userId;
        // Kept in the arguments, which the platform hands back when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Arguments override the constructor's values, so a recreated instance filters and
        // identifies the same user as the first one.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            userId = getArguments().getString("userId");
        }
        // The WeChat API must exist before payForWx runs, which is why it is built here rather
        // than on demand.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are available, since setAdapter and the empty-state setup below
        // touch the bound views.
        setAdapter();
        tv_notfound.setText("暂无招募任务");
        iv_notfound.setImageResource(R.mipmap.notfoundenter);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_shop;
    }

    /**
     * The list adapter is wrapped in AdapterWrapper, which SwipeToLoadHelper drives, and the
     * wrapper is the adapter left on the RecyclerView, so redraws go through
     * mAdapterWrapper.notifyDataSetChanged in onLoadMoreComplete.
     */
    protected void setAdapter() {
        LinearLayoutManager layoutManager= Util.getRecyclerViewManager(false,getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecruitListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.notifyDataSetChanged();
        // Every row click ignores id and position and opens the membership prompt.
        adapter.clickItem(new RecruitListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                setVipDialog();
            }
        });
    }

    /**
     * 请开通会员对话框
     */
    private void setVipDialog() {

        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        dialog.setContentView(LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_message_base, null));
        // Neither an outside tap nor back closes this prompt; only the two buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before starting MyMemberActivity so the prompt is not left showing on
                // return.
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * 创建订单
     **/
    private void setCreatOrder() {
        // Builds the order request from the saved token, a fixed source and the app's version
        // name; a successful reply opens the pay-method dialog with the amount and order id.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString("token"));
        map.put("source", "android");
        PackageInfo info = null;
        String vname="";
        String packageName = MyApplication.getInstance().getPackageName();
        try {
            info = MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            vname = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("vno", vname);

        RestClient.apiService().checkVipCreate(map).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                // The dialog opens only when processResponseError accepts the response and the
                // body is present; otherwise nothing more happens here.
                if (RestClient.processResponseError(getActivity(), response)) {
                    if (response.body() != null) {
                        showPayDialog(response.body().data.payAmount + "", response.body().data.orderId + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * Kept as a field so mHandler1 and onResume can dismiss it once a payment result arrives; each
     * showPayDialog call replaces it.
     */
    Dialog payGetDialog;

    /**
     * 支付方式对话框
     */
    void showPayDialog(String money, final String orderId) {
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View content = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(content);
        // Stretches the content and the window to full screen width, with the window pinned to the
        // bottom.
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        content.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);
        LinearLayout ll_pay_wx = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        final CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        final CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);

        tv_money.setText("￥" + money);
        // Tapping a row checks its box and clears the other, so at most one method is checked.
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Only the WeChat box picks type 2; any other state, including neither box
                // checked, pays with type 3.
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }
            }
        });
        payGetDialog.show();

    }


    public void getPayData(final int payType, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Requests the payment parameters for the order; the reply's data is read as a string map
        // whose keys differ per method.
        map.put("tradeType", "4");
        map.put("payType", payType + "");//2微信 3支付宝
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Unchecked cast: the data is assumed to be a map of strings, keyed as
                    // payForWx or payZhifuBao expect.
                    Map<String, String> map = (Map) response.body().getData();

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

    private IWXAPI api;

    /**
     * Copies the server-signed fields into a WeChat PayReq and sends it; packageValue is fixed.
     * The outcome is picked up later in onResume.
     */
    public void payForWx(Map<String, String> data) {
        PayReq payRequest = new PayReq();
        payRequest.appId = data.get("appid");
        payRequest.partnerId = data.get("partnerid");
        payRequest.prepayId = data.get("prepayid");
        payRequest.nonceStr = data.get("noncestr");
        payRequest.timeStamp = data.get("timestamp");
        payRequest.packageValue = "Sign=WXPay";
        payRequest.sign = data.get("sign");
        payRequest.extData = "app data"; // optional
        api.sendReq(payRequest);
    }


    public void payZhifuBao(Map<String, String> data) {
        // The whole signed order string comes from the "action" entry and is passed unchanged to
        // Alipay.
        final String orderInfo = data.get("action");   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the Alipay flow finishes, which is why it runs on its own
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Posts the result map with what = 1 so it is handled on mHandler1's thread rather
                // than the pay thread.
                mHandler1.sendMessage(msg);

            }
        };
        // 必须异步调用

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so the result dialog and toasts
     * run there; only what = 1 is acted on.
     */
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签

                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        // Closes the pay-method dialog whatever the result, so a retry opens a
                        // fresh one.
                        payGetDialog.dismiss();
                    }
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastUtils.showToastShort("支付成功");
                        // Marks the user as a member in local storage right after Alipay reports
                        // success.
                        SPUtil.saveString("vip_type", "1");


                    } else {
                        // Status 8000 is shown as pending confirmation; any status other than 9000
                        // and 8000 is treated as failure.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        //微信支付返回操作
        int code = SPUtil.getInt("wxCode ");
        if (code == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null && payGetDialog.isShowing()) {
                payGetDialog.dismiss();
            }
        } else if (code == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (code == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Reset to 0 so the same result is not shown again on the next resume.
        SPUtil.saveInt("wxCode ", 0);

        // The list reloads from page 1 on every resume.
        NetworkRequest(true);
    }

    @Override
    public void missTop() {

    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    /**
     * isRefresh true asks for page 1 and replaces dataArray; false asks for page_num + 1 and
     * appends.
     */
    public void NetworkRequest(boolean isRefresh) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (isRefresh) {
            hashMap.put("pageNum", "1");
        } else {
            hashMap.put("pageNum", page_num + 1 + "");
        }

        hashMap.put("pageSize", "" + page_size);
        hashMap.put("userId", userId + "");
        // isMyRecruitment is true only when the listed user is the stored login user.
        if (userId.equals("" + SPUtil.getString("userId"))) {
            hashMap.put("isMyRecruitment", "true");
        } else {
            hashMap.put("isMyRecruitment", "false");
        }
        if (status != -1) {
            hashMap.put("type", status + "");
        }
        // Example: page_num 3 and total_page 3 show "no more data", hide the load view and send
        // nothing; a refresh skips this check.
        if (!isRefresh && total_page != -1) {
            if (page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        RestClient.apiService().getOccHisList(hashMap).enqueue(new Callback<RedMainListBean>() {
            @Override
            public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Paging state is taken from the server rather than counted locally.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    //        返回请求数据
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
                // Called on success, on a rejected response and on failure, so the load-more
                // helper is always released for the next attempt.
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

    public void onLoadMoreComplete() {
        // Clears the helper's loading state, then redraws the wrapper, which also redraws the rows
        // set by adapter.setData.
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void nofify() {
        NetworkRequest(true);
    }
}
